/*
 * Holds the ImageView made by IxviVelBillBannerAdapter; the constructor casts its view, so it
 * accepts only an ImageView.
 */
package com.weldetra.zhuyibang.ixviVel.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class IxviVelBillViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public IxviVelBillViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
