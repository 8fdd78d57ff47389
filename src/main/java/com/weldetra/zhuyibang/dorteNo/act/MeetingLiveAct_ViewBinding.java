/*
 * Connects a MeetingLiveAct to the views of its inflated layout. The constructor looks up each
 * required view under source by id, casts it and writes it into the target's fields, and installs
 * a click listener on seven of them. Every listener forwards to the single target.onViewClicked,
 * so that method has to tell the buttons apart by the clicked view. The constructor must run after
 * the layout exists under source. unbind may run only once afterwards; it clears the target's
 * fields and detaches the listeners through the views this class kept.
 */
package com.weldetra.zhuyibang.dorteNo.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.NoScrollViewPager;

public class MeetingLiveAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MeetingLiveAct target;

  /**
   * This and the six fields below hold only the clickable views, so unbind can remove their
   * listeners without a second lookup; views with no listener are not kept here.
   */
  private View ivBtnTitleBarLeftView;

  private View tvBtnTitleBarRightView;

  private View cvBtnMeetingLiveLineView;

  private View cvBtnMeetingActivityView;

  private View llBtnNaviLivePreviewView;

  private View llBtnNaviLivingView;

  private View llBtnNaviLivePlaybackView;

  /**
   * source is the view tree searched by id, and target receives the results. A missing id or a
   * view of the wrong class makes the Utils lookup throw IllegalStateException, and the
   * description string names the field.
   */
  public MeetingLiveAct_ViewBinding(final MeetingLiveAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped view is
    // needed both for the cast and for the listener below.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    ivBtnTitleBarLeftView = view;
    // DebouncingOnClickListener calls doClick for a click and drops repeats that arrive before it
    // re-enables itself, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and need no entry in the fields
    // above.
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    tvBtnTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mNsvpCntentMeetingLive = Utils.findRequiredViewAsType(source, R.id.nsvp_cntent_meeting_live, "field 'mNsvpCntentMeetingLive'", NoScrollViewPager.class);
    target.mIvMeetingLiveLine = Utils.findRequiredViewAsType(source, R.id.iv_meeting_live_line, "field 'mIvMeetingLiveLine'", ImageView.class);
    target.mTvMeetingLiveLine = Utils.findRequiredViewAsType(source, R.id.tv_meeting_live_line, "field 'mTvMeetingLiveLine'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_btn_meeting_live_line, "field 'mCvBtnMeetingLiveLine' and method 'onViewClicked'");
    target.mCvBtnMeetingLiveLine = Utils.castView(view, R.id.cv_btn_meeting_live_line, "field 'mCvBtnMeetingLiveLine'", CardView.class);
    cvBtnMeetingLiveLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvMeetingActivity = Utils.findRequiredViewAsType(source, R.id.iv_meeting_activity, "field 'mIvMeetingActivity'", ImageView.class);
    target.mTvMeetingActivity = Utils.findRequiredViewAsType(source, R.id.tv_meeting_activity, "field 'mTvMeetingActivity'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_btn_meeting_activity, "field 'mCvBtnMeetingActivity' and method 'onViewClicked'");
    target.mCvBtnMeetingActivity = Utils.castView(view, R.id.cv_btn_meeting_activity, "field 'mCvBtnMeetingActivity'", CardView.class);
    cvBtnMeetingActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_navi_live_preview, "field 'mLlBtnNaviLivePreview' and method 'onViewClicked'");
    target.mLlBtnNaviLivePreview = Utils.castView(view, R.id.ll_btn_navi_live_preview, "field 'mLlBtnNaviLivePreview'", LinearLayout.class);
    llBtnNaviLivePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_navi_living, "field 'mLlBtnNaviLiving' and method 'onViewClicked'");
    target.mLlBtnNaviLiving = Utils.castView(view, R.id.ll_btn_navi_living, "field 'mLlBtnNaviLiving'", LinearLayout.class);
    llBtnNaviLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_navi_live_playback, "field 'mLlBtnNaviLivePlayback' and method 'onViewClicked'");
    target.mLlBtnNaviLivePlayback = Utils.castView(view, R.id.ll_btn_navi_live_playback, "field 'mLlBtnNaviLivePlayback'", LinearLayout.class);
    llBtnNaviLivePlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The drawer is bound last, and its lookup fails the same way as the others if the layout
    // lacks the id.
    target.mDrawerLayoutMeetingLive = Utils.findRequiredViewAsType(source, R.id.drawer_layout_meeting_live, "field 'mDrawerLayoutMeetingLive'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MeetingLiveAct target = this.target;
    // A second call to unbind hits this check, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture target directly, so clearing them below is what stops clicks from
    // reaching the released activity; nulling these fields only drops the activity's references to
    // its views.
    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mNsvpCntentMeetingLive = null;
    target.mIvMeetingLiveLine = null;
    target.mTvMeetingLiveLine = null;
    target.mCvBtnMeetingLiveLine = null;
    target.mIvMeetingActivity = null;
    target.mTvMeetingActivity = null;
    target.mCvBtnMeetingActivity = null;
    target.mLlBtnNaviLivePreview = null;
    target.mLlBtnNaviLiving = null;
    target.mLlBtnNaviLivePlayback = null;
    target.mDrawerLayoutMeetingLive = null;

    // None of these references is null here, because the constructor either assigned all seven or
    // threw before returning.
    ivBtnTitleBarLeftView.setOnClickListener(null);
    ivBtnTitleBarLeftView = null;
    tvBtnTitleBarRightView.setOnClickListener(null);
    tvBtnTitleBarRightView = null;
    cvBtnMeetingLiveLineView.setOnClickListener(null);
    cvBtnMeetingLiveLineView = null;
    cvBtnMeetingActivityView.setOnClickListener(null);
    cvBtnMeetingActivityView = null;
    llBtnNaviLivePreviewView.setOnClickListener(null);
    llBtnNaviLivePreviewView = null;
    llBtnNaviLivingView.setOnClickListener(null);
    llBtnNaviLivingView = null;
    llBtnNaviLivePlaybackView.setOnClickListener(null);
    llBtnNaviLivePlaybackView = null;
  }
}
