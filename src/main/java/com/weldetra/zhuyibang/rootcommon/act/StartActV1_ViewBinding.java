/*
 * Binds StartActV1's four views from the inflated layout and sends clicks on the quick-experience
 * text view to onViewClicked. The required-view helpers make a missing or mistyped view fail at
 * bind time. The clickable view is kept in a field so unbind can detach its listener.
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

public class StartActV1_ViewBinding implements Unbinder {
  private StartActV1 target;

  private View quickExperienceView;

  public StartActV1_ViewBinding(final StartActV1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_quick_experience_show, "field 'mTvBtnQuickExperienceShow' and method 'onViewClicked'");
    target.mTvBtnQuickExperienceShow = Utils.castView(view, R.id.tv_btn_quick_experience_show, "field 'mTvBtnQuickExperienceShow'", TextView.class);
    quickExperienceView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so rapid
    // taps do not call enterApp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mIvStartBg = Utils.findRequiredViewAsType(source, R.id.iv_start_bg, "field 'mIvStartBg'", ImageView.class);
    target.miv_start_company_logo = Utils.findRequiredViewAsType(source, R.id.iv_start_company_logo, "field 'miv_start_company_logo'", ImageView.class);
    target.mrl_root_view = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mrl_root_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartActV1 target = this.target;
    // The target is nulled first, so a second unbind throws; then the view fields and the listener
    // are cleared so nothing refers to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBtnQuickExperienceShow = null;
    target.mIvStartBg = null;
    target.miv_start_company_logo = null;
    target.mrl_root_view = null;

    quickExperienceView.setOnClickListener(null);
    quickExperienceView = null;
  }
}
