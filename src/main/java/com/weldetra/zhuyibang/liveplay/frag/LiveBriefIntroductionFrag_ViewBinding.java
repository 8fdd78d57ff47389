/*
 * Fills LiveBriefIntroductionFrag's five view fields from an inflated view and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's widget type.
 * unbind nulls those fields and drops the target, so one binding can be released only once.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class LiveBriefIntroductionFrag_ViewBinding implements Unbinder {
  private LiveBriefIntroductionFrag target;

  public LiveBriefIntroductionFrag_ViewBinding(LiveBriefIntroductionFrag target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.mIvBriefLiveUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_brief_live_user_icon, "field 'mIvBriefLiveUserIcon'", ImageView.class);
    target.mTvBriefliveUserName = Utils.findRequiredViewAsType(source, R.id.tv_brieflive_user_name, "field 'mTvBriefliveUserName'", TextView.class);
    target.mTvBriefliveTitle = Utils.findRequiredViewAsType(source, R.id.tv_brieflive_title, "field 'mTvBriefliveTitle'", TextView.class);
    target.mTvBriefLiveType = Utils.findRequiredViewAsType(source, R.id.tv_brief_live_type, "field 'mTvBriefLiveType'", TextView.class);
    target.mTvBriefLiveSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_brief_live_synopsis, "field 'mTvBriefLiveSynopsis'", EditText.class);
  }

  @Override
  public void unbind() {
    LiveBriefIntroductionFrag target = this.target;
    // The target is nulled on the first call, so a second unbind on the same binding throws; each
    // createView makes a fresh binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBriefLiveUserIcon = null;
    target.mTvBriefliveUserName = null;
    target.mTvBriefliveTitle = null;
    target.mTvBriefLiveType = null;
    target.mTvBriefLiveSynopsis = null;
  }
}
