/*
 * Describes one bill picture: its url and ids, where and which QR code goes on it, a custom bill
 * file url, an optional position bean and a downloaded Bitmap. Parcelable support carries only the
 * five strings. A copy rebuilt from a Parcel therefore has id 0, no position bean and no bitmap.
 */
package com.weldetra.zhuyibang.taskManage.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class TaskDetailBillPicBean implements Parcelable {

    /**
     * Not parcelled; for example, a bean with id 7 comes back from createFromParcel with id 0.
     */
    private int id;
    private String url;
    //账单图片id
    private String ossId;

    //二维码位置
    private String qrCodePlace;

    //二维码小图片
    private String qrCode;

    //我的账单客制化二维码放置图片url
    private String billIxviVelFileUrl;

    public String getBillIxviVelFileUrl() {
        return billIxviVelFileUrl;
    }

    public void setBillIxviVelFileUrl(String billIxviVelFileUrl) {
        this.billIxviVelFileUrl = billIxviVelFileUrl;
    }

    /**
     * Not written to the Parcel, so it is null after a round trip.
     */
    private  BillPicPositionBean mBillPicPositionBean;

    public BillPicPositionBean getBillPicPositionBean() {
        return mBillPicPositionBean;
    }

    public void setBillPicPositionBean(BillPicPositionBean billPicPositionBean) {
        mBillPicPositionBean = billPicPositionBean;
    }

    //下载的账单图片 Bitmap 对象（不参与序列化）
    private transient Bitmap downLoadDrawable;

    public String getQrCodePlace() {
        return qrCodePlace;
    }

    public void setQrCodePlace(String qrCodePlace) {
        this.qrCodePlace = qrCodePlace;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Null until setDownLoadDrawable is called; transient keeps it out of Java serialization, and
     * it is not parcelled either.
     */
    public Bitmap getDownLoadDrawable() {
        return downLoadDrawable;
    }

    public void setDownLoadDrawable(Bitmap downLoadDrawable) {
        this.downLoadDrawable = downLoadDrawable;
    }

    public String getOssId() {
        return ossId;
    }

    public void setOssId(String ossId) {
        this.ossId = ossId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TaskDetailBillPicBean() {
    }


    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order url, ossId, qrCodePlace, qrCode, billIxviVelFileUrl must match the reads
        // in the Parcel constructor; swapping two lines would put each string into the wrong
        // field.
        dest.writeString(this.url);
        dest.writeString(this.ossId);
        dest.writeString(this.qrCodePlace);
        dest.writeString(this.qrCode);
        dest.writeString(this.billIxviVelFileUrl);
    }

    protected TaskDetailBillPicBean(Parcel in) {
        this.url = in.readString();
        this.ossId = in.readString();
        this.qrCodePlace = in.readString();
        this.qrCode = in.readString();
        this.billIxviVelFileUrl = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds single beans and sized arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<TaskDetailBillPicBean> CREATOR = new Parcelable.Creator<TaskDetailBillPicBean>() {
        @Override
        public TaskDetailBillPicBean createFromParcel(Parcel source) {
            return new TaskDetailBillPicBean(source);
        }

        @Override
        public TaskDetailBillPicBean[] newArray(int size) {
            return new TaskDetailBillPicBean[size];
        }
    };
}
