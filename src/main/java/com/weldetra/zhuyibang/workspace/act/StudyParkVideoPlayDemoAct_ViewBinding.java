/*
 * Binds the views of a video-playing screen to fields of a StudyParkVideoPlayDemoAct and wires
 * five of them to its single click handler. The constructor looks each view up by resource id
 * under a root view, casts it, and stores it in the target. It keeps the clickable views in its
 * own fields so that unbind can later detach their listeners. unbind then clears the target's view
 * fields and can run only once per binding.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.MyWaterTextView;

/**
 * Description Demo Act of View's Binding with View's ID by ButterKnife
 */
public class StudyParkVideoPlayDemoAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind sets it to null, so a null value here means the bindings
   * were already cleared.
   */
  private StudyParkVideoPlayDemoAct target;

  /**
   * Keeps the raw clickable views only so unbind can remove their listeners; views without a click
   * handler are written into the target and not kept here.
   */
  private View titleBarLeftView;
  private View titleBarRightView;
  private View playButtonView;
  private View allScreenButtonView;
  private View containerBackButtonView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class makes the constructor
   * throw and the screen is not bound. The quoted strings name the field and method and only feed
   * those error messages.
   */
  public StudyParkVideoPlayDemoAct_ViewBinding(final StudyParkVideoPlayDemoAct target, View source) {
    this.target = target;

    // Lookup and cast are done as two steps here, unlike the plain fields below, because the
    // uncast View is also needed to attach the listener.
    View view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // All five listeners forward to the same target.onViewClicked with the clicked view, so that
    // method has to tell the buttons apart, for example by v.getId(). The debouncing base class
    // drops a repeat click that lands before it re-enables itself, so a quick double tap calls
    // onViewClicked once.
    titleBarLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // findRequiredViewAsType does the required lookup and the cast in one call for views that get
    // no click handler.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    titleBarRightView = view;
    titleBarRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the text variant of the right title-bar button gets a listener. This image variant is
    // bound as a field alone.
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mSurfaceViewPlay = Utils.findRequiredViewAsType(source, R.id.video_view_play, "field 'mSurfaceViewPlay'", SurfaceView.class);
    target.mCpvStudyTime = Utils.findRequiredViewAsType(source, R.id.cpv_study_time, "field 'mCpvStudyTime'", CircleProgressView.class);
    target.mTvPdfLookTime = Utils.findRequiredViewAsType(source, R.id.tv_pdf_look_time, "field 'mTvPdfLookTime'", TextView.class);
    target.mTvWaterBg = Utils.findRequiredViewAsType(source, R.id.tv_water_bg, "field 'mTvWaterBg'", MyWaterTextView.class);
    target.mIvStudyParkVideoLoading = Utils.findRequiredViewAsType(source, R.id.iv_study_park_video_loading, "field 'mIvStudyParkVideoLoading'", ImageView.class);
    // The play button follows the same lookup, cast and keep pattern as the title-bar buttons, so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tb_btn_study_park_paly, "field 'mTbBtnStudyParkPaly' and method 'onViewClicked'");
    target.mTbBtnStudyParkPaly = Utils.castView(view, R.id.tb_btn_study_park_paly, "field 'mTbBtnStudyParkPaly'", ImageView.class);
    playButtonView = view;
    playButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSbStudyParkProgress = Utils.findRequiredViewAsType(source, R.id.sb_study_park_progress, "field 'mSbStudyParkProgress'", SeekBar.class);
    target.mTvStudyParkTime = Utils.findRequiredViewAsType(source, R.id.tv_study_park_time, "field 'mTvStudyParkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_study_park_all_screen, "field 'mIvBtnStudyParkAllScreen' and method 'onViewClicked'");
    target.mIvBtnStudyParkAllScreen = Utils.castView(view, R.id.iv_btn_study_park_all_screen, "field 'mIvBtnStudyParkAllScreen'", ImageView.class);
    allScreenButtonView = view;
    allScreenButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlStudyParkProgressContainer = Utils.findRequiredViewAsType(source, R.id.ll_study_park_progress_container, "field 'mLlStudyParkProgressContainer'", LinearLayout.class);
    target.mRlStudyParkVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_study_park_video_container, "field 'mRlStudyParkVideoContainer'", RelativeLayout.class);
    target.mLlStudyParkTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_study_park_title_container, "field 'mLlStudyParkTitleContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_btn_study_park_container_back, "field 'mTbBtnStudyParkContainerBack' and method 'onViewClicked'");
    target.mTbBtnStudyParkContainerBack = Utils.castView(view, R.id.tb_btn_study_park_container_back, "field 'mTbBtnStudyParkContainerBack'", ImageView.class);
    containerBackButtonView = view;
    containerBackButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStudyParkContainerTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_park_container_title, "field 'mTvStudyParkContainerTitle'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call has already set target to
   * null.
   */
  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other work, so the guard holds even
    // if a later step throws.
    StudyParkVideoPlayDemoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the screen object from keeping the view tree reachable after
    // unbinding.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mSurfaceViewPlay = null;
    target.mCpvStudyTime = null;
    target.mTvPdfLookTime = null;
    target.mTvWaterBg = null;
    target.mIvStudyParkVideoLoading = null;
    target.mTbBtnStudyParkPaly = null;
    target.mSbStudyParkProgress = null;
    target.mTvStudyParkTime = null;
    target.mIvBtnStudyParkAllScreen = null;
    target.mLlStudyParkProgressContainer = null;
    target.mRlStudyParkVideoContainer = null;
    target.mLlStudyParkTitleContainer = null;
    target.mTbBtnStudyParkContainerBack = null;
    target.mTvStudyParkContainerTitle = null;

    // The listeners capture target, so removing them breaks the view-to-screen reference. The five
    // fields are non-null here because the constructor either set all of them or threw.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    allScreenButtonView.setOnClickListener(null);
    allScreenButtonView = null;
    containerBackButtonView.setOnClickListener(null);
    containerBackButtonView = null;
  }
}
