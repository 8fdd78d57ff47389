/*
 * Describes one bill image entry: where to fetch it (url, ossId), its QR code text and placement,
 * a further file URL, and slots for a downloaded Bitmap and a BillPicPositionBean that callers
 * fill in. The class only stores and returns these values.
 */
package com.weldetra.zhuyibang.ixviVel.bean;

import android.graphics.Bitmap;

import com.weldetra.zhuyibang.taskManage.bean.BillPicPositionBean;

public class IxviVelBillBean {

    private String url;
    private int id;
    private String ossId;
    private String qrCodePlace;

    /**
     * qrCode and qrCodePlace are separate Strings, and nothing here ties the code text to its
     * place.
     */
    private String qrCode;

    private String billIxviVelFileUrl;

    /**
     * Keeps a strong reference to the Bitmap, so its pixels stay in memory while this bean is
     * reachable or until the field is set to null.
     */
    private Bitmap downLoadDrawable;

    private BillPicPositionBean mBillPicPositionBean;

    public String getBillIxviVelFileUrl() {
        return billIxviVelFileUrl;
    }

    public BillPicPositionBean getBillPicPositionBean() {
        return mBillPicPositionBean;
    }

    public Bitmap getDownLoadDrawable() {
        return downLoadDrawable;
    }

    public int getId() {
        return id;
    }

    public String getOssId() {
        return ossId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrCodePlace() {
        return qrCodePlace;
    }

    public String getUrl() {
        return url;
    }

    public void setBillIxviVelFileUrl(String billIxviVelFileUrl) {
        this.billIxviVelFileUrl = billIxviVelFileUrl;
    }

    public void setBillPicPositionBean(BillPicPositionBean billPicPositionBean) {
        mBillPicPositionBean = billPicPositionBean;
    }

    public void setDownLoadDrawable(Bitmap downLoadDrawable) {
        this.downLoadDrawable = downLoadDrawable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOssId(String ossId) {
        this.ossId = ossId;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setQrCodePlace(String qrCodePlace) {
        this.qrCodePlace = qrCodePlace;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
