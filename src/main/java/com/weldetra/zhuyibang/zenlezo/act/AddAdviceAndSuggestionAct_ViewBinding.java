/*
 * Looks up the views of an AddAdviceAndSuggestionAct screen inside a given root view, stores them
 * in the activity's fields, and sends clicks on seven of them to the activity's single
 * onViewClicked method. The constructor does all lookups and listener wiring at once. It also
 * keeps the seven clickable views in its own fields, so unbind can detach their listeners after
 * the activity's fields have been nulled. unbind reverses everything and may succeed only once per
 * instance, because it clears target and a second call throws.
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

public class AddAdviceAndSuggestionAct_ViewBinding implements Unbinder {
  /**
   * Receives every bound view and click; a null value here means unbind has already run.
   */
  private AddAdviceAndSuggestionAct target;

  /**
   * Each of these seven fields holds one clickable view for the whole binding lifetime, so unbind
   * can reach it independently of the activity's field.
   */
  private View viewTitleBarLeft;

  private View viewAdviceAlarm;

  private View viewMoreContentExpend;

  private View viewRelatedModules;

  private View viewSubmit;

  private View viewEmailClear;

  private View viewPhoneClear;

  /**
   * source is the root that is searched by resource id. Every lookup is required: a missing id
   * throws at once, and the quoted text names the field and method to report in that error.
   */
  public AddAdviceAndSuggestionAct_ViewBinding(final AddAdviceAndSuggestionAct target,
      View source) {
    this.target = target;

    View view;
    // The raw View is fetched before casting because the same object is also saved in
    // viewTitleBarLeft and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been processed, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward to this same method with the clicked view, so the activity
        // must tell them apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // For views without click handling, lookup and cast happen in one call; a view of the wrong
    // class fails here, naming the field, rather than later in the activity.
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
    // The submit button's id is bound to the field mTvBtnLogin, and the error text refers to that
    // field name, so renaming either side means changing this line too.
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
    // The email and phone clear icons also route to onViewClicked, alongside the submit and expand
    // buttons, so any new id check in the activity must not collide with these.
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

  @Override
  public void unbind() {
    AddAdviceAndSuggestionAct target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an activity that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the state is already marked unbound even if a later line
    // throws.
    this.target = null;

    // Dropping these references means the activity no longer holds views from the torn-down
    // hierarchy; code that uses the fields after unbind will see null.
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

    // Each listener captures target, so clearing it breaks the link from the views back to the
    // activity; it uses the saved views because the activity's fields are already null.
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
