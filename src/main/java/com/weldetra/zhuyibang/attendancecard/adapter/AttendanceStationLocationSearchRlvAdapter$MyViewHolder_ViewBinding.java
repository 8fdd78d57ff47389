/*
 * Fills the five view fields of a search result row holder from its item view, and clears them
 * again. The constructor finds each id in source and throws if a view is missing or has the wrong
 * type. unbind nulls this.target first and then each field of the holder, so calling it a second
 * time throws IllegalStateException.
 */
package com.weldetra.zhuyibang.attendancecard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AttendanceStationLocationSearchRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AttendanceStationLocationSearchRlvAdapter$MyViewHolder target;

  public AttendanceStationLocationSearchRlvAdapter$MyViewHolder_ViewBinding(AttendanceStationLocationSearchRlvAdapter$MyViewHolder target,
      View source) {
    this.target = target;

    target.mItemIvLocationIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_location_icon, "field 'mItemIvLocationIcon'", ImageView.class);
    target.mItemIvLocationTitle = Utils.findRequiredViewAsType(source, R.id.item_iv_location_title, "field 'mItemIvLocationTitle'", TextView.class);
    target.mItemIvLocationAddress = Utils.findRequiredViewAsType(source, R.id.item_iv_location_address, "field 'mItemIvLocationAddress'", TextView.class);
    // mItemLine is taken as a plain View, with no type check.
    target.mItemLine = Utils.findRequiredView(source, R.id.item_line, "field 'mItemLine'");
    target.mLlItemSelectLocationRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_location_root, "field 'mLlItemSelectLocationRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceStationLocationSearchRlvAdapter$MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIvLocationIcon = null;
    target.mItemIvLocationTitle = null;
    target.mItemIvLocationAddress = null;
    target.mItemLine = null;
    target.mLlItemSelectLocationRoot = null;
  }
}
