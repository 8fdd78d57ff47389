/*
 * Binds StudentAppealDetailAct's annotated view fields to the views of a source layout and
 * forwards clicks on five views (the back icon, the agree and disagree areas, the reback button
 * and the withdraw-appeal button) to onViewClicked. The constructor looks up each view by id and
 * casts the ones that back fields to the field's type. The reback and withdraw views are looked up
 * only for their listeners and are not stored on the target. References to all five clickable
 * views are kept so unbind can remove their listeners, and unbind can run only once.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentAppealDetailAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null here means the bindings were already cleared, and any later unbind call
   * throws.
   */
  private StudentAppealDetailAct target;

  /**
   * These five view fields exist only so unbind can reach the clickable views and detach their
   * listeners.
   */
  private View ivBtnTitleBarLeftView;

  private View rlBtnAgreeView;

  private View rlBtnDisagreeView;

  private View tvBtnRebackView;

  private View tvBtnBackoutAppealView;

  public StudentAppealDetailAct_ViewBinding(final StudentAppealDetailAct target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id throws during construction, with the description
    // text naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    ivBtnTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlvScoreAppealDetail = Utils.findRequiredViewAsType(source, R.id.rlv_score_appeal_detail, "field 'mRlvScoreAppealDetail'", RecyclerView.class);
    target.mSflScoreAppealDetail = Utils.findRequiredViewAsType(source, R.id.sfl_score_appeal_detail, "field 'mSflScoreAppealDetail'", SmartRefreshLayout.class);
    target.mIvAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    target.mIvAgreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_agree_title, "field 'mIvAgreeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_agree, "field 'mRlBtnAgree' and method 'onViewClicked'");
    target.mRlBtnAgree = Utils.castView(view, R.id.rl_btn_agree, "field 'mRlBtnAgree'", RelativeLayout.class);
    rlBtnAgreeView = view;
    // With the debounced listener, a rapid double tap within its window reaches onViewClicked
    // once, so agree is not submitted twice in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvDisagree = Utils.findRequiredViewAsType(source, R.id.iv_disagree, "field 'mIvDisagree'", ImageView.class);
    target.mIvDisagreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_disagree_title, "field 'mIvDisagreeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_disagree, "field 'mRlBtnDisagree' and method 'onViewClicked'");
    target.mRlBtnDisagree = Utils.castView(view, R.id.rl_btn_disagree, "field 'mRlBtnDisagree'", RelativeLayout.class);
    rlBtnDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSubmitBtnView = Utils.findRequiredViewAsType(source, R.id.ll_submit_btn_view, "field 'mLlSubmitBtnView'", LinearLayout.class);
    target.mll_backout_view = Utils.findRequiredViewAsType(source, R.id.ll_backout_view, "field 'mll_backout_view'", LinearLayout.class);
    // The description mentions only the method because this view has no field; it is kept in
    // tvBtnRebackView solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_reback, "method 'onViewClicked'");
    tvBtnRebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_backout_appeal, "method 'onViewClicked'");
    tvBtnBackoutAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudentAppealDetailAct target = this.target;
    // Fails on a second unbind call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlvScoreAppealDetail = null;
    target.mSflScoreAppealDetail = null;
    target.mIvAgree = null;
    target.mIvAgreeTitle = null;
    target.mRlBtnAgree = null;
    target.mIvDisagree = null;
    target.mIvDisagreeTitle = null;
    target.mRlBtnDisagree = null;
    target.mLlSubmitBtnView = null;
    target.mll_backout_view = null;

    // Each stored view's listener is detached before its reference is dropped, releasing the
    // anonymous listeners that capture the target.
    ivBtnTitleBarLeftView.setOnClickListener(null);
    ivBtnTitleBarLeftView = null;
    rlBtnAgreeView.setOnClickListener(null);
    rlBtnAgreeView = null;
    rlBtnDisagreeView.setOnClickListener(null);
    rlBtnDisagreeView = null;
    tvBtnRebackView.setOnClickListener(null);
    tvBtnRebackView = null;
    tvBtnBackoutAppealView.setOnClickListener(null);
    tvBtnBackoutAppealView = null;
  }
}
