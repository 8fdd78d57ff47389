/*
 * Binds main-page banner items to full-size, center-cropped image views. Each one is loaded from
 * the item's image URL through the rounded Glide loader, with 20 as the last argument. Holders are
 * built in code, not inflated from a layout.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldetra.zhuyibang.ixviVel.adapter.IxviVelBillViewHolder;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.workspace.bean.TabWorkSpaceBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 主页面banner数据适配
 */

public class TabWorkSpaceBannerAdapter extends BannerAdapter<TabWorkSpaceBannerBean, IxviVelBillViewHolder> {
    public TabWorkSpaceBannerAdapter(List<TabWorkSpaceBannerBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(IxviVelBillViewHolder holder, TabWorkSpaceBannerBean data, int position, int size) {
        // Each item must be non-null here, since its URL is read without a check.
        ImageViewUtils.setGlideUrlImageRound(data.getImageUrl(),holder.imageView,20);
    }

    @Override
    public IxviVelBillViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //通过裁剪实现全屏
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new IxviVelBillViewHolder(imageView);
    }
}
