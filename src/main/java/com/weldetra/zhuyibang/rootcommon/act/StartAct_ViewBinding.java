/*
 * Binds StartAct's views, including a banner and its container, and routes three clickable text
 * views to a single onViewClicked(View) method, which has to tell them apart by the view it
 * receives. Every view is looked up with the required-view helpers, so a layout lacking any of
 * these ids fails as soon as binding runs. Each clickable view is kept in its own field so unbind
 * can remove its listener; unbind then clears all target fields and refuses a second call.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.youth.banner.Banner;

public class StartAct_ViewBinding implements Unbinder {
  private StartAct target;

  private View quickExperienceView;

  private View startInView;

  private View jumpTimeView;

  public StartAct_ViewBinding(final StartAct target, View source) {
    this.target = target;

    View view;
    // The field and the click handler come from this one lookup, so the description names both for
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_btn_quick_experience_show, "field 'mTvBtnQuickExperienceShow' and method 'onViewClicked'");
    target.mTvBtnQuickExperienceShow = Utils.castView(view, R.id.tv_btn_quick_experience_show, "field 'mTvBtnQuickExperienceShow'", TextView.class);
    quickExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvStartBg = Utils.findRequiredViewAsType(source, R.id.iv_start_bg, "field 'mIvStartBg'", ImageView.class);
    target.miv_start_company_logo = Utils.findRequiredViewAsType(source, R.id.iv_start_company_logo, "field 'miv_start_company_logo'", ImageView.class);
    target.mrl_root_view = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mrl_root_view'", RelativeLayout.class);
    target.mBannerStart = Utils.findRequiredViewAsType(source, R.id.banner_start, "field 'mBannerStart'", Banner.class);
    target.mRl_start_banner = Utils.findRequiredViewAsType(source, R.id.rl_start_banner, "field 'mRl_start_banner'", RelativeLayout.class);
    // Same pattern as above; the shared handler receives this view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_btn_start_in, "field 'mTvBtnStartIn' and method 'onViewClicked'");
    target.mTvBtnStartIn = Utils.castView(view, R.id.tv_btn_start_in, "field 'mTvBtnStartIn'", TextView.class);
    startInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_jump_time, "field 'mtv_btn_jump_time' and method 'onViewClicked'");
    target.mtv_btn_jump_time = Utils.castView(view, R.id.tv_btn_jump_time, "field 'mtv_btn_jump_time'", TextView.class);
    jumpTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartAct target = this.target;
    // Nulling target first marks the binding as used up, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBtnQuickExperienceShow = null;
    target.mIvStartBg = null;
    target.miv_start_company_logo = null;
    target.mrl_root_view = null;
    target.mBannerStart = null;
    target.mRl_start_banner = null;
    target.mTvBtnStartIn = null;
    target.mtv_btn_jump_time = null;

    // The listeners capture the target, so removing them from the views stops the views from
    // holding the activity.
    quickExperienceView.setOnClickListener(null);
    quickExperienceView = null;
    startInView.setOnClickListener(null);
    startInView = null;
    jumpTimeView.setOnClickListener(null);
    jumpTimeView = null;
  }
}
