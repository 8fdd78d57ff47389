/*
 * Fills the five view fields of one row holder in the station location selection list from its
 * item view, and clears them again later. The constructor finds each view by id in source and
 * throws if one is missing. unbind nulls this.target first and then the holder's fields, so a
 * second unbind call throws IllegalStateException.
 */
package com.weldetra.zhuyibang.attendancecard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AttendanceSelectStationLocationRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AttendanceSelectStationLocationRlvAdapter.MyViewHolder target;

  public AttendanceSelectStationLocationRlvAdapter$MyViewHolder_ViewBinding(AttendanceSelectStationLocationRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mItemIvLocationIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_location_icon, "field 'mItemIvLocationIcon'", ImageView.class);
    target.mItemIvLocationTitle = Utils.findRequiredViewAsType(source, R.id.item_iv_location_title, "field 'mItemIvLocationTitle'", TextView.class);
    target.mItemIvLocationAddress = Utils.findRequiredViewAsType(source, R.id.item_iv_location_address, "field 'mItemIvLocationAddress'", TextView.class);
    // mItemLine is stored as a plain View, so no type cast is checked for it.
    target.mItemLine = Utils.findRequiredView(source, R.id.item_line, "field 'mItemLine'");
    target.mLlItemSelectLocationRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_location_root, "field 'mLlItemSelectLocationRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceSelectStationLocationRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIvLocationIcon = null;
    target.mItemIvLocationTitle = null;
    target.mItemIvLocationAddress = null;
    target.mItemLine = null;
    target.mLlItemSelectLocationRoot = null;
  }
}
