/*
 * Connects LoadTbsPdfAct's annotated fields and click method to its layout. The constructor looks
 * up each required view in source by id, casts it and assigns it to the activity, and routes both
 * title-bar buttons to onViewClicked through debouncing listeners. It keeps those two button views
 * so unbind can detach their listeners. unbind clears the fields and the listeners, and a second
 * call throws IllegalStateException.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.SuperTbsReaderView;

public class LoadTbsPdfAct_ViewBinding implements Unbinder {
  private LoadTbsPdfAct target;

  private View ivBtnTitleBarLeftView;

  private View tvBtnTitleBarRightView;

  public LoadTbsPdfAct_ViewBinding(final LoadTbsPdfAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, using this description in its error, so a
    // layout without these ids breaks binding at creation.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    ivBtnTitleBarLeftView = view;
    // Rapid repeat taps are dropped, so the button finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    target.mWbPdf = Utils.findRequiredViewAsType(source, R.id.wb_pdf, "field 'mWbPdf'", SuperTbsReaderView.class);
    target.mCpvStudyTime = Utils.findRequiredViewAsType(source, R.id.cpv_study_time, "field 'mCpvStudyTime'", CircleProgressView.class);
    target.mTvPdfLookTime = Utils.findRequiredViewAsType(source, R.id.tv_pdf_look_time, "field 'mTvPdfLookTime'", TextView.class);
    target.mRlPdfViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_pdf_view_layout, "field 'mRlPdfViewLayout'", RelativeLayout.class);
    target.mLlPdfViewContent = Utils.findRequiredViewAsType(source, R.id.ll_pdf_view_content, "field 'mLlPdfViewContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadTbsPdfAct target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mWbPdf = null;
    target.mCpvStudyTime = null;
    target.mTvPdfLookTime = null;
    target.mRlPdfViewLayout = null;
    target.mLlPdfViewContent = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // activity.
    ivBtnTitleBarLeftView.setOnClickListener(null);
    ivBtnTitleBarLeftView = null;
    tvBtnTitleBarRightView.setOnClickListener(null);
    tvBtnTitleBarRightView = null;
  }
}
