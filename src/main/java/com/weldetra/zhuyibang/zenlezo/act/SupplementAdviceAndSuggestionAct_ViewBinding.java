/*
 * Connects the advice-and-suggestion screen to its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and hooks seven of them to one click
 * method on the activity. unbind undoes all of that. The seven clickable views are also kept here,
 * because unbind needs them to detach their listeners after the activity's own fields are cleared.
 * The layout must already exist under source when the constructor runs, and unbind may run only
 * once per instance.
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

public class SupplementAdviceAndSuggestionAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SupplementAdviceAndSuggestionAct target;

  /**
   * Each of the seven View fields below holds a clickable view found in the constructor, kept only
   * so unbind can remove its click listener.
   */
  private View titleLeftView;

  private View alarmView;

  private View expendView;

  private View relatedModulesView;

  private View submitView;

  private View emailClearView;

  private View phoneClearView;

  /**
   * Lookups run in a fixed sequence, and the first id missing from source makes the Butter Knife
   * lookup throw, leaving the activity's later fields unset. The quoted description strings name
   * the field and method and only appear in that failure message.
   */
  public SupplementAdviceAndSuggestionAct_ViewBinding(SupplementAdviceAndSuggestionAct target,
      View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, so the same View can be stored in
    // the typed field and also kept untyped for the listener. Plain fields use
    // findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven handlers forward to the same onViewClicked with the clicked view, so the
        // activity has to tell the buttons apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_advice_alarm, "field 'mTvBtnAdviceAlarm' and method 'onViewClicked'");
    target.mTvBtnAdviceAlarm = Utils.castView(view, R.id.tv_btn_advice_alarm, "field 'mTvBtnAdviceAlarm'", TextView.class);
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAdviceCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_advice_current_count, "field 'mTvAdviceCurrentCount'", TextView.class);
    target.mEtAdviceMethods = Utils.findRequiredViewAsType(source, R.id.et_advice_methods, "field 'mEtAdviceMethods'", EditText.class);
    target.mMgvAdvicePicture = Utils.findRequiredViewAsType(source, R.id.mgv_advice_picture, "field 'mMgvAdvicePicture'", MyGridView.class);
    target.mTvAdviceExpendAndCloseTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_expend_and_close_title, "field 'mTvAdviceExpendAndCloseTitle'", TextView.class);
    target.mIvAdviceExpendAndClose = Utils.findRequiredViewAsType(source, R.id.iv_advice_expend_and_close, "field 'mIvAdviceExpendAndClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_advice_more_content_expend, "field 'mLlBtnAdviceMoreContentExpend' and method 'onViewClicked'");
    target.mLlBtnAdviceMoreContentExpend = Utils.castView(view, R.id.ll_btn_advice_more_content_expend, "field 'mLlBtnAdviceMoreContentExpend'", LinearLayout.class);
    expendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTflCategoryLabels = Utils.findRequiredViewAsType(source, R.id.tfl_category_labels, "field 'mTflCategoryLabels'", TagFlowLayout.class);
    target.mTvAdviceRelatedModulesTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_related_modules_title, "field 'mTvAdviceRelatedModulesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_advice_related_modules, "field 'mLlBtnAdviceRelatedModules' and method 'onViewClicked'");
    target.mLlBtnAdviceRelatedModules = Utils.castView(view, R.id.ll_btn_advice_related_modules, "field 'mLlBtnAdviceRelatedModules'", LinearLayout.class);
    relatedModulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAdviceEmail = Utils.findRequiredViewAsType(source, R.id.et_advice_email, "field 'mEtAdviceEmail'", EditText.class);
    target.mEtAdvicePhone = Utils.findRequiredViewAsType(source, R.id.et_advice_phone, "field 'mEtAdvicePhone'", EditText.class);
    // Stored in mTvBtnLogin under the id tv_btn_submit; renaming the field means updating this
    // assignment, the description text and the matching line in unbind together.
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnLogin' and method 'onViewClicked'");
    target.mTvBtnLogin = Utils.castView(view, R.id.tv_btn_submit, "field 'mTvBtnLogin'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAdviceMoreContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_advice_more_content_layout, "field 'mLlAdviceMoreContentLayout'", LinearLayout.class);
    target.mEtAdviceTitle = Utils.findRequiredViewAsType(source, R.id.et_advice_title, "field 'mEtAdviceTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_email_clear, "field 'mIvBtnEmailClear' and method 'onViewClicked'");
    target.mIvBtnEmailClear = Utils.castView(view, R.id.iv_btn_email_clear, "field 'mIvBtnEmailClear'", ImageView.class);
    emailClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_phone_clear, "field 'mIvBtnPhoneClear' and method 'onViewClicked'");
    target.mIvBtnPhoneClear = Utils.castView(view, R.id.iv_btn_phone_clear, "field 'mIvBtnPhoneClear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and then the listeners on the seven kept views, so neither
   * the activity nor this binding keeps references into the view tree.
   */
  @Override
  public void unbind() {
    SupplementAdviceAndSuggestionAct target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // already cleared state.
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

    // Setting each listener to null drops the anonymous listener, which holds the activity, so the
    // views no longer keep the activity reachable.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
    expendView.setOnClickListener(null);
    expendView = null;
    relatedModulesView.setOnClickListener(null);
    relatedModulesView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    emailClearView.setOnClickListener(null);
    emailClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
  }
}
