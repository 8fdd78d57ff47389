/*
 * Populates a DorteNoRlvAdapter.MyViewHolder from its item view in the constructor and releases
 * those references in unbind, which may run only once per instance.
 */
package com.weldetra.zhuyibang.dorteNo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;

/**
 * Fills the eight view fields of DorteNoRlvAdapter.MyViewHolder from one item view. None of
 * them gets a listener.
 */
public class DorteNoRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private DorteNoRlvAdapter.MyViewHolder target;

  public DorteNoRlvAdapter$MyViewHolder_ViewBinding(DorteNoRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the item layout or the
    // view is not of the listed class, so a changed layout fails when the holder is created rather
    // than when it is bound.
    target.mItemIvDorteNo = Utils.findRequiredViewAsType(source, R.id.item_iv_meeting_centre, "field 'mItemIvDorteNo'", ImageView.class);
    target.mItemTvDorteNoTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_title, "field 'mItemTvDorteNoTitle'", TextView.class);
    target.mItemTvDorteNoTopicTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_topic_title, "field 'mItemTvDorteNoTopicTitle'", TextView.class);
    target.mItemTvDorteNoTime = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_time, "field 'mItemTvDorteNoTime'", TextView.class);
    target.mItemTvDorteNoSignAddressRemark = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_sign_address_remark, "field 'mItemTvDorteNoSignAddressRemark'", TextView.class);
    target.mItemTvDorteNoSignCounts = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_sign_counts, "field 'mItemTvDorteNoSignCounts'", TextView.class);
    target.mItemTvBtnDorteNoSign = Utils.findRequiredViewAsType(source, R.id.item_tv_btn_meeting_centre_sign, "field 'mItemTvBtnDorteNoSign'", TextView.class);
    target.mRlDorteNoRootView = Utils.findRequiredViewAsType(source, R.id.rl_meeting_centre_root_view, "field 'mRlDorteNoRootView'", RoundLinearlayout.class);
  }

  @Override
  public void unbind() {
    DorteNoRlvAdapter.MyViewHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder object outlive its views without keeping them reachable.
    target.mItemIvDorteNo = null;
    target.mItemTvDorteNoTitle = null;
    target.mItemTvDorteNoTopicTitle = null;
    target.mItemTvDorteNoTime = null;
    target.mItemTvDorteNoSignAddressRemark = null;
    target.mItemTvDorteNoSignCounts = null;
    target.mItemTvBtnDorteNoSign = null;
    target.mRlDorteNoRootView = null;
  }
}
