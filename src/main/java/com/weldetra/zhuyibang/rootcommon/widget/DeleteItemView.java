/*
 * Compound item view that inflates gv_delete_item, which holds an image, a clear button and a name
 * label. Taps on the image and on the clear button go to an ItemDeleteCallBack together with the
 * stored position. Images load through ImageViewUtils with 4 passed as the rounding argument, and
 * setUrl keeps the last URL for getUrl.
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

public class DeleteItemView extends RelativeLayout {
    private ImageView avatar, clearButton;
    private TextView nameView;
    private int position;
    /**
     * Null until setCallBack is called; taps are ignored while it is null.
     */
    private ItemDeleteCallBack callBack;
    private String url;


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

    public void setCallBack(int position, ItemDeleteCallBack callBack) {
        this.position = position;
        this.callBack = callBack;
    }


    public void setClearVisibility(int visibility) {
        if (clearButton != null)
            clearButton.setVisibility(visibility);
    }


    public void setIv_avatar(ImageView iv_avatar) {
        this.avatar = iv_avatar;
    }

    /**
     * A null path leaves the current image unchanged.
     */
    public void setPath(String path) {
        if (path != null) {
            ImageViewUtils.setGlideFileImageRound(path, avatar,4,R.mipmap.message_push_error);
        }
    }

    public void setPath(int image) {
        avatar.setImageResource(image);
    }




    /**
     * The position stored here is replaced by the one passed to setCallBack.
     */
    public DeleteItemView(Context context, int pos) {
        this(context, null);
        this.position = pos;
    }

    public DeleteItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must contain iv_avatar and iv_clear, since both get listeners without null
        // checks.
        View view = LayoutInflater.from(context).inflate(R.layout.gv_delete_item, null);
        avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        clearButton = (ImageView) view.findViewById(R.id.iv_clear);
        nameView = (TextView) view.findViewById(R.id.tv_name);

        // The callback and position are read at tap time, so setCallBack can come after
        // construction.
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
        // A null url is kept as the stored value, but the loader receives an empty string.
        this.url = url;
        if (url != null) {
            ImageViewUtils.setGlideUrlImageRound(url, avatar,4);
        } else {
            ImageViewUtils.setGlideUrlImageRound("", avatar,4);
        }

    }
    /**
     * Passes radius together with 4 to ImageViewUtils.
     */
    public void setUrl(String url, int radius) {
        this.url = url;
        if (url != null) {
            ImageViewUtils.setGlideUrlImageRound(url, avatar,radius,4);
        } else {
            ImageViewUtils.setGlideUrlImageRound("", avatar,radius,4);
        }

    }
    /**
     * Receives the position of the item whose image or clear button was tapped.
     */
    public interface ItemDeleteCallBack {
        void onClearClick(int position);

        void onAvatarClick(int position);

    }


}
