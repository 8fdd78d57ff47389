/*
 * Holds the five views of one location search row, each field tagged with its layout id so a
 * binder can fill it from an item view.
 */
package com.weldetra.zhuyibang.attendancecard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weldetra.zhuyibang.R;

class AttendanceStationLocationSearchRlvAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_iv_location_icon)
    ImageView mItemIvLocationIcon;

    @BindView(R.id.item_iv_location_title)
    TextView mItemIvLocationTitle;

    @BindView(R.id.item_iv_location_address)
    TextView mItemIvLocationAddress;

    @BindView(R.id.item_line)
    View mItemLine;

    @BindView(R.id.ll_item_select_location_root)
    LinearLayout mLlItemSelectLocationRoot;

    protected AttendanceStationLocationSearchRlvAdapter$MyViewHolder() {
        super(null);
    }
}
