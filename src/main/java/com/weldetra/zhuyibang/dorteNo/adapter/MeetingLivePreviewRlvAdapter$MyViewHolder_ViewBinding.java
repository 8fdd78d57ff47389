/*
 * Fills the eight view fields of a live-preview row holder from its item layout, and clears them
 * again. The constructor looks up each id in source and casts the view to the stated type:
 * RoundRectImageView, TextView or LinearLayout. unbind may be called only once, and it returns
 * every field it set to null.
 */
package com.weldetra.zhuyibang.dorteNo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.RoundRectImageView;

public class MeetingLivePreviewRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MeetingLivePreviewRlvAdapter.MyViewHolder target;

  @UiThread
  public MeetingLivePreviewRlvAdapter$MyViewHolder_ViewBinding(MeetingLivePreviewRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description. The row then fails at creation rather than later during a bind.
    target.mItemIvMeetingLive = Utils.findRequiredViewAsType(source, R.id.item_iv_meeting_live, "field 'mItemIvMeetingLive'", RoundRectImageView.class);
    target.mItemTvMeetingLiveTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_live_title, "field 'mItemTvMeetingLiveTitle'", TextView.class);
    target.mItemTvMeetingLivePerson = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_live_person, "field 'mItemTvMeetingLivePerson'", TextView.class);
    target.mItemTvMeetingLiveTime = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_live_time, "field 'mItemTvMeetingLiveTime'", TextView.class);
    target.mItemLlMeetingLiveTimeCountsView = Utils.findRequiredViewAsType(source, R.id.item_ll_meeting_live_time_counts_view, "field 'mItemLlMeetingLiveTimeCountsView'", LinearLayout.class);
    target.mItemLlMeetingLiveTimeView = Utils.findRequiredViewAsType(source, R.id.item_ll_meeting_live_time_view, "field 'mItemLlMeetingLiveTimeView'", LinearLayout.class);
    target.mItemTvMeetingLivePreviewCounts = Utils.findRequiredViewAsType(source, R.id.item_tv_meeting_live_preview_counts, "field 'mItemTvMeetingLivePreviewCounts'", TextView.class);
    target.mItemTvBtnMeetingLivePreview = Utils.findRequiredViewAsType(source, R.id.item_tv_btn_meeting_live_preview, "field 'mItemTvBtnMeetingLivePreview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingLivePreviewRlvAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the holder's fields are null, so any later bind through them would throw a
    // NullPointerException.
    target.mItemIvMeetingLive = null;
    target.mItemTvMeetingLiveTitle = null;
    target.mItemTvMeetingLivePerson = null;
    target.mItemTvMeetingLiveTime = null;
    target.mItemLlMeetingLiveTimeCountsView = null;
    target.mItemLlMeetingLiveTimeView = null;
    target.mItemTvMeetingLivePreviewCounts = null;
    target.mItemTvBtnMeetingLivePreview = null;
  }
}
