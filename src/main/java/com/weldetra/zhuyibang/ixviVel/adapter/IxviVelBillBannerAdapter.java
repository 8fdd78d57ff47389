/*
 * Supplies banner pages: each IxviVelBillBean is shown in a full-size, center-cropped ImageView
 * that gets the bean's getDownLoadDrawable() picture with rounded corners. onCreateHolder builds
 * only the bare view and onBindView only swaps its image, so a holder can be reused for any page.
 */
package com.weldetra.zhuyibang.ixviVel.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldetra.zhuyibang.ixviVel.bean.IxviVelBillBean;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class IxviVelBillBannerAdapter extends BannerAdapter<IxviVelBillBean, IxviVelBillViewHolder> {

    public IxviVelBillBannerAdapter(List<IxviVelBillBean> mDatas) {
        super(mDatas);
    }

    @Override
    public IxviVelBillViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated. IxviVelBillViewHolder casts it back to
        // ImageView.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new IxviVelBillViewHolder(imageView);
    }

    @Override
    public void onBindView(IxviVelBillViewHolder holder, IxviVelBillBean data, int position, int size) {
        // The 20 is the corner argument passed to setGlideBitmapImageRound.
        ImageViewUtils.setGlideBitmapImageRound(holder.imageView, data.getDownLoadDrawable(), 20);
    }
}
