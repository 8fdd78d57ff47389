/*
 * Connects AdviceRetrocationTypeAct's fields to its layout views and sends taps on four of them,
 * the back arrow, the right title text and the two type rows, to the activity's single
 * onViewClicked, which tells them apart by view id. A required view that is missing or of the
 * wrong type makes construction throw. unbind clears every field and detaches the four listeners,
 * and can run only once.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AdviceRetrocationTypeAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private AdviceRetrocationTypeAct target;

  /**
   * These four keep the clickable views so unbind can still remove their listeners after the
   * activity's fields are set to null.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnTitleBarRight;

  private View viewLlBtnAdviceAndSuggestion;

  private View viewLlBtnProblemSheet;

  /**
   * Clickable views go through findRequiredView and then castView so the same View both fills a
   * field and takes a listener; views with no click handler use findRequiredViewAsType in one
   * step.
   */
  public AdviceRetrocationTypeAct_ViewBinding(final AdviceRetrocationTypeAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // Each listener is a DebouncingOnClickListener, so a quick second tap on any of these views is
    // dropped until the first has been handled; all four pass the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTvBtnTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    // mTvBtnAdviceAlarm is bound to its field and gets no listener.
    target.mTvBtnAdviceAlarm = Utils.findRequiredViewAsType(source, R.id.tv_btn_advice_alarm, "field 'mTvBtnAdviceAlarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_advice_and_suggestion, "field 'mLlBtnAdviceAndSuggestion' and method 'onViewClicked'");
    target.mLlBtnAdviceAndSuggestion = Utils.castView(view, R.id.ll_btn_advice_and_suggestion, "field 'mLlBtnAdviceAndSuggestion'", LinearLayout.class);
    viewLlBtnAdviceAndSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_problem_sheet, "field 'mLlBtnProblemSheet' and method 'onViewClicked'");
    target.mLlBtnProblemSheet = Utils.castView(view, R.id.ll_btn_problem_sheet, "field 'mLlBtnProblemSheet'", LinearLayout.class);
    viewLlBtnProblemSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceRetrocationTypeAct target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mTvBtnAdviceAlarm = null;
    target.mLlBtnAdviceAndSuggestion = null;
    target.mLlBtnProblemSheet = null;

    // Listeners are removed through the kept views, not the target's fields, because those fields
    // were set to null just above.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnTitleBarRight.setOnClickListener(null);
    viewTvBtnTitleBarRight = null;
    viewLlBtnAdviceAndSuggestion.setOnClickListener(null);
    viewLlBtnAdviceAndSuggestion = null;
    viewLlBtnProblemSheet.setOnClickListener(null);
    viewLlBtnProblemSheet = null;
  }
}
