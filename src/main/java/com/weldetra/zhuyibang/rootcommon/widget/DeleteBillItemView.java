/*
 * Compound item view that inflates a caller-chosen layout holding an image, a clear button, a name
 * label and an optional video thumbnail. Taps on the image and on the clear button go to the
 * BillDeleteCallBack given to setCallBack, together with the stored position. Images load through
 * ImageViewUtils with 8 passed as the rounding argument, and setUrl keeps the last URL for getUrl.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;

public class DeleteBillItemView extends RelativeLayout {
    private ImageView avatar, clearButton;
    private TextView nameView;
    private int position;
    /**
     * Null until setCallBack is called; taps are ignored while it is null.
     */
    private BillDeleteCallBack callBack;
    private String url;
    /**
     * Layout inflated in the constructor. It must contain iv_avatar and iv_clear, since both get
     * listeners without null checks, while iv_video_thumbnail may be absent.
     */
    private int layoutId;
    private ImageView videoThumbnail;


    public ImageView getIv_avatar() {
        return avatar;
    }


    public ImageView getIv_clear() {
        return clearButton;
    }

    public int getPosition() {
        return position;
    }


    public String getUrl() {
        return url;
    }

    public void setBitmap(Bitmap bitmap) {
        avatar.setImageBitmap(bitmap);
    }

    /**
     * The position stored here is what both callback methods receive.
     */
    public void setCallBack(int position, BillDeleteCallBack callBack) {
        this.position = position;
        this.callBack = callBack;
    }


    public void setClearVisibility(int visibility) {
        if (clearButton != null)
            clearButton.setVisibility(visibility);
    }
    /**
     * Has an effect only when the layout contains iv_video_thumbnail.
     */
    public void setIvVideoThumbnail(int visibility) {
        if (videoThumbnail != null)
            videoThumbnail.setVisibility(visibility);
    }


    public void setIv_avatar(ImageView iv_avatar) {
        this.avatar = iv_avatar;
    }

    /**
     * A null path leaves the current image unchanged; otherwise the file loads with the
     * message_push_error mipmap passed along.
     */
    public void setPath(String path) {
        if (path != null) {
            ImageViewUtils.setGlideFileImageRound(path, avatar,8,R.mipmap.message_push_error);
        }
    }

    public void setPath(int image) {
        avatar.setImageResource(image);
    }




    /**
     * The position set here is replaced by the one passed to setCallBack.
     */
    public DeleteBillItemView(Context context, int pos, int layoutId) {
        this(context, null,layoutId);
        this.position = pos;
    }

    public DeleteBillItemView(Context context, AttributeSet attrs, int layoutId) {
        this(context, attrs, 0,layoutId);
    }

    public DeleteBillItemView(Context context, AttributeSet attrs, int defStyleAttr, int layoutId) {
        super(context, attrs, defStyleAttr);
        this.layoutId=layoutId;
        // Inflated without a parent and then added with addView, so the item's children sit inside
        // this RelativeLayout.
        View view = LayoutInflater.from(context).inflate(this.layoutId, null);
        avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        clearButton = (ImageView) view.findViewById(R.id.iv_clear);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        videoThumbnail = (ImageView) view.findViewById(R.id.iv_video_thumbnail);


        // The callback and position are read at tap time, not when the listener is attached, so
        // setCallBack may come after construction.
        avatar.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onAvatarClick(position);
            }

        });


        clearButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClearClick(position);
            }

        });
        addView(view);
    }


    /**
     * 给控件赋值
     *
     * @param url
     */
    public void setTv_name(String url) {
        nameView.setVisibility(VISIBLE);
        nameView.setText(url);
    }

    /**
     * 给控件赋值
     *
     * @param url
     */
    public void setUrl(String url) {
        // A null url is stored as null, but the loader receives an empty string.
        this.url = url;
        if (url != null) {
            ImageViewUtils.setGlideUrlImageRound(url, avatar,8);
        } else {
            ImageViewUtils.setGlideUrlImageRound("", avatar,8);
        }

    }
    /**
     * Works like setUrl(String), but passes radius together with 8.
     */
    public void setUrl(String url, int radius) {
        this.url = url;
        if (url != null) {
            ImageViewUtils.setGlideUrlImageRound(url, avatar,radius,8);
        } else {
            ImageViewUtils.setGlideUrlImageRound("", avatar,radius,8);
        }

    }
    /**
     * Receives the position of the item whose image or clear button was tapped.
     */
    public interface BillDeleteCallBack {
        void onClearClick(int position);

        void onAvatarClick(int position);

    }


}
