/*
 * Binds splash-screen banner items to full-size, center-cropped image views. Each item picks its
 * image source from its type and from which of URL or file path is set.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.adapter.IxviVelBillViewHolder;
import com.weldetra.zhuyibang.rootcommon.bean.StartImageListBean;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 启动页 banner广告
 */

public class StartImageBannerAdapter extends BannerAdapter<StartImageListBean, IxviVelBillViewHolder> {
    public StartImageBannerAdapter(List<StartImageListBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(IxviVelBillViewHolder holder, StartImageListBean data, int position, int size) {
        // A null item sets nothing, so the holder keeps whatever it showed before.
        if (data != null) {
            // Type 1 loads a bundled resource id; every other type goes to the URL or file branch.
            if (data.getTypeImage() == 1) {
                //使用的是本地资源
                ImageViewUtils.setGlideResourceImage( holder.imageView,data.getResourceId());
            } else {
                //使用的是本地文件
                String filePath = data.getFilePath();
                //使用的是 网络串
                String imageUrl = data.getImageUrl();
                // The URL is used only when it is non-empty and the file path is empty. If both
                // are set, the file wins. If both are empty, the file loader still runs with the
                // empty path and ic_start_1.
                if (!TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(filePath)) {
                    ImageViewUtils.setGlideUrlImageScare(imageUrl, holder.imageView, R.mipmap.ic_start_1, 2);
                } else {
                    //使用本地的当文件
                    ImageViewUtils.setGlideFileImage(filePath, holder.imageView, R.mipmap.ic_start_1);
                }
            }

        }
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
