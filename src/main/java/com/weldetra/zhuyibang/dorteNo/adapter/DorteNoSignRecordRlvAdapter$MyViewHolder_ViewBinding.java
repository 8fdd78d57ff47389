/*
 * Links a sign-record row holder's view fields to the views in its item layout, and later releases
 * them. The constructor looks up each id in source and assigns the typed view to the holder's
 * matching field. unbind may then be called once, after which this object holds no holder and
 * every field it set is null again.
 */
package com.weldetra.zhuyibang.dorteNo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;

public class DorteNoSignRecordRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, so null here means the
   * bindings were already cleared.
   */
  private DorteNoSignRecordRlvAdapter.MyViewHolder target;

  @UiThread
  public DorteNoSignRecordRlvAdapter$MyViewHolder_ViewBinding(DorteNoSignRecordRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to be of the given class.
    // Otherwise it throws with the quoted field description, so a layout that drops or retypes a
    // view fails when the row is created.
    target.mItemIvDorteNo = Utils.findRequiredViewAsType(source, R.id.item_iv_meeting_centre, "field 'mItemIvDorteNo'", ImageView.class);
    target.mItemTvDorteNoTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_title, "field 'mItemTvDorteNoTitle'", TextView.class);
    target.mItemTvDorteNoTopicTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_topic_title, "field 'mItemTvDorteNoTopicTitle'", TextView.class);
    target.mItemTvDorteNoTime = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_time, "field 'mItemTvDorteNoTime'", TextView.class);
    target.mItemTvDorteNoSignAddressRemark = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_sign_address_remark, "field 'mItemTvDorteNoSignAddressRemark'", TextView.class);
    target.mItemTvDorteNoSignTime = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_centre_sign_time, "field 'mItemTvDorteNoSignTime'", TextView.class);
    target.mRlDorteNoRootView = Utils.findRequiredViewAsType(source, R.id.rl_meeting_centre_root_view, "field 'mRlDorteNoRootView'", RoundLinearlayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DorteNoSignRecordRlvAdapter.MyViewHolder target = this.target;
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the holder's references to the row's views.
    target.mItemIvDorteNo = null;
    target.mItemTvDorteNoTitle = null;
    target.mItemTvDorteNoTopicTitle = null;
    target.mItemTvDorteNoTime = null;
    target.mItemTvDorteNoSignAddressRemark = null;
    target.mItemTvDorteNoSignTime = null;
    target.mRlDorteNoRootView = null;
  }
}
