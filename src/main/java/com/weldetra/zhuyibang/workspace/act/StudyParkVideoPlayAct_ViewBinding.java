/*
 * Butter Knife binding for StudyParkVideoPlayAct: the constructor finds each required view in the
 * source by id, casts it and stores it in the activity's fields. The two title bar buttons also
 * get debounced click listeners that forward to target.onViewClicked, and those two views are kept
 * here as well. unbind then nulls every activity field and detaches both listeners. It may run
 * only once, because the cleared target field marks the binding as spent.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.MyWaterTextView;

public class StudyParkVideoPlayAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind call fail instead of clearing twice.
   */
  private StudyParkVideoPlayAct target;

  /**
   * Kept here because unbind nulls the activity's own field first and still needs this view to
   * detach its listener.
   */
  private View titleBarLeftView;

  private View titleBarRightView;

  public StudyParkVideoPlayAct_ViewBinding(final StudyParkVideoPlayAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // The debouncing listener drops repeat taps until it re-enables itself, so a quick double tap
    // reaches onViewClicked only once; the same handler serves both buttons and can tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and cast that the two buttons above do in
    // separate steps, since only those buttons also need the raw view for a listener.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mSurfaceViewPlay = Utils.findRequiredViewAsType(source, R.id.video_view_play, "field 'mSurfaceViewPlay'", VideoView.class);
    target.mCpvStudyTime = Utils.findRequiredViewAsType(source, R.id.cpv_study_time, "field 'mCpvStudyTime'", CircleProgressView.class);
    target.mTvPdfLookTime = Utils.findRequiredViewAsType(source, R.id.tv_pdf_look_time, "field 'mTvPdfLookTime'", TextView.class);
    target.mTvWaterBg = Utils.findRequiredViewAsType(source, R.id.tv_water_bg, "field 'mTvWaterBg'", MyWaterTextView.class);
    target.mIvStudyParkVideoLoading = Utils.findRequiredViewAsType(source, R.id.iv_study_park_video_loading, "field 'mIvStudyParkVideoLoading'", ImageView.class);
    target.mLlStudyParkProgressContainer = Utils.findRequiredViewAsType(source, R.id.ll_study_park_progress_container, "field 'mLlStudyParkProgressContainer'", LinearLayout.class);
    target.mRlStudyParkVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_study_park_video_container, "field 'mRlStudyParkVideoContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyParkVideoPlayAct target = this.target;
    // Guards against a double unbind, which would otherwise leave target null and fail on the
    // field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mLlStudyParkProgressContainer = null;
    target.mRlStudyParkVideoContainer = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping the activity reachable after unbind.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
