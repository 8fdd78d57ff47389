/*
 * Connects an AddAdviceProblemSheetAct to the views under a layout root. The constructor looks up
 * each view by resource id and stores it in the matching field of the activity. It gives seven of
 * those views debounced click listeners, and every one of them calls the activity's onViewClicked
 * with the clicked view. Those seven views are also kept in this object's own fields, so unbind
 * can detach their listeners after the activity's fields are cleared. unbind undoes the
 * constructor and may run only once per instance.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddAdviceProblemSheetAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private AddAdviceProblemSheetAct target;

  /**
   * This field and the six below hold the clickable views so unbind can remove their listeners. By
   * that point the matching fields on target have already been set to null.
   */
  private View viewTitleBarLeft;

  private View viewAdviceAlarm;

  private View viewMoreContentExpend;

  private View viewRelatedModules;

  private View viewSubmit;

  private View viewEmailClear;

  private View viewPhoneClear;

  /**
   * source is the root searched for every id. The findRequired calls throw when an id is absent or
   * the view has another class, so a layout without one of these views fails here rather than
   * leaving a field null.
   */
  public AddAdviceProblemSheetAct_ViewBinding(final AddAdviceProblemSheetAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the plain View is also needed to attach
    // a listener and to keep in a field. The quoted description is used only in the exception
    // message.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // The debounced listener drops a repeat click that comes before it re-enables itself, so a
    // quick double tap reaches onViewClicked once. All seven listeners call the same method with
    // the view, so the activity has to tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_advice_alarm, "field 'mTvBtnAdviceAlarm' and method 'onViewClicked'");
    target.mTvBtnAdviceAlarm = Utils.castView(view, R.id.tv_btn_advice_alarm, "field 'mTvBtnAdviceAlarm'", TextView.class);
    viewAdviceAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAdviceCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_advice_current_count, "field 'mTvAdviceCurrentCount'", TextView.class);
    target.mEtAdviceMethods = Utils.findRequiredViewAsType(source, R.id.et_advice_methods, "field 'mEtAdviceMethods'", EditText.class);
    target.mMgvAdvicePicture = Utils.findRequiredViewAsType(source, R.id.mgv_advice_picture, "field 'mMgvAdvicePicture'", MyGridView.class);
    target.mTvAdviceExpendAndCloseTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_expend_and_close_title, "field 'mTvAdviceExpendAndCloseTitle'", TextView.class);
    target.mIvAdviceExpendAndClose = Utils.findRequiredViewAsType(source, R.id.iv_advice_expend_and_close, "field 'mIvAdviceExpendAndClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_advice_more_content_expend, "field 'mLlBtnAdviceMoreContentExpend' and method 'onViewClicked'");
    target.mLlBtnAdviceMoreContentExpend = Utils.castView(view, R.id.ll_btn_advice_more_content_expend, "field 'mLlBtnAdviceMoreContentExpend'", LinearLayout.class);
    viewMoreContentExpend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTflCategoryLabels = Utils.findRequiredViewAsType(source, R.id.tfl_category_labels, "field 'mTflCategoryLabels'", TagFlowLayout.class);
    target.mTvAdviceRelatedModulesTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_related_modules_title, "field 'mTvAdviceRelatedModulesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_advice_related_modules, "field 'mLlBtnAdviceRelatedModules' and method 'onViewClicked'");
    target.mLlBtnAdviceRelatedModules = Utils.castView(view, R.id.ll_btn_advice_related_modules, "field 'mLlBtnAdviceRelatedModules'", LinearLayout.class);
    viewRelatedModules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAdviceEmail = Utils.findRequiredViewAsType(source, R.id.et_advice_email, "field 'mEtAdviceEmail'", EditText.class);
    target.mEtAdvicePhone = Utils.findRequiredViewAsType(source, R.id.et_advice_phone, "field 'mEtAdvicePhone'", EditText.class);
    // The view with id tv_btn_submit is stored in mTvBtnLogin, so code that reads that field gets
    // this submit button.
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnLogin' and method 'onViewClicked'");
    target.mTvBtnLogin = Utils.castView(view, R.id.tv_btn_submit, "field 'mTvBtnLogin'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAdviceMoreContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_advice_more_content_layout, "field 'mLlAdviceMoreContentLayout'", LinearLayout.class);
    target.mEtAdviceTitle = Utils.findRequiredViewAsType(source, R.id.et_advice_title, "field 'mEtAdviceTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_email_clear, "field 'mIvBtnEmailClear' and method 'onViewClicked'");
    target.mIvBtnEmailClear = Utils.castView(view, R.id.iv_btn_email_clear, "field 'mIvBtnEmailClear'", ImageView.class);
    viewEmailClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_phone_clear, "field 'mIvBtnPhoneClear' and method 'onViewClicked'");
    target.mIvBtnPhoneClear = Utils.castView(view, R.id.iv_btn_phone_clear, "field 'mIvBtnPhoneClear'", ImageView.class);
    viewPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then sets each clickable view's listener to null. The
   * views then stop referring to the anonymous listeners, which hold the activity.
   */
  @Override
  public void unbind() {
    AddAdviceProblemSheetAct target = this.target;
    // The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mTvBtnAdviceAlarm = null;
    target.mTvAdviceCurrentCount = null;
    target.mEtAdviceMethods = null;
    target.mMgvAdvicePicture = null;
    target.mTvAdviceExpendAndCloseTitle = null;
    target.mIvAdviceExpendAndClose = null;
    target.mLlBtnAdviceMoreContentExpend = null;
    target.mTflCategoryLabels = null;
    target.mTvAdviceRelatedModulesTitle = null;
    target.mLlBtnAdviceRelatedModules = null;
    target.mEtAdviceEmail = null;
    target.mEtAdvicePhone = null;
    target.mTvBtnLogin = null;
    target.mLlAdviceMoreContentLayout = null;
    target.mEtAdviceTitle = null;
    target.mIvBtnEmailClear = null;
    target.mIvBtnPhoneClear = null;

    // Each view is reached through this object's own field, because the activity's fields were
    // nulled above.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewAdviceAlarm.setOnClickListener(null);
    viewAdviceAlarm = null;
    viewMoreContentExpend.setOnClickListener(null);
    viewMoreContentExpend = null;
    viewRelatedModules.setOnClickListener(null);
    viewRelatedModules = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewEmailClear.setOnClickListener(null);
    viewEmailClear = null;
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
  }
}
