/*
 * Looks up the three text views of a MinCodeListRlvAdapter row by resource ID and stores them in
 * the view holder's fields, then nulls those fields again on unbind. The constructor must run
 * before unbind, and unbind succeeds only once per instance.
 */
package com.weldetra.zhuyibang.ixviVel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MinCodeListRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MinCodeListRlvAdapter.MyViewHolder target;

  @UiThread
  public MinCodeListRlvAdapter$MyViewHolder_ViewBinding(MinCodeListRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the row layout lacks the ID or the
    // view found there has another type.
    target.mItemTvScanCodeActivityTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_scan_code_activity_title, "field 'mItemTvScanCodeActivityTitle'", TextView.class);
    target.mItemTvScanCodeActivityContent = Utils.findRequiredViewAsType(source, R.id.item_tv_scan_code_activity_content, "field 'mItemTvScanCodeActivityContent'", TextView.class);
    target.mItemTvScanCodeNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_scan_code_number, "field 'mItemTvScanCodeNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MinCodeListRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvScanCodeActivityTitle = null;
    target.mItemTvScanCodeActivityContent = null;
    target.mItemTvScanCodeNumber = null;
  }
}
