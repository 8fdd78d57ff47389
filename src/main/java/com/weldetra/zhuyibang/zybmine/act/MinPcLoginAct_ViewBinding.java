/*
 * Attaches MinPcLoginAct's six fields to views under the given root and sends clicks on the back
 * and right title-bar buttons to onViewClicked. Every lookup requires the id to exist with the
 * declared type, or the constructor throws. unbind reverses this once and throws if called again.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MinPcLoginAct_ViewBinding implements Unbinder {
  private MinPcLoginAct target;

  /**
   * Kept so unbind can detach the listeners after the target's fields are nulled.
   */
  private View viewTitleBarLeft;

  private View viewTitleBarRight;

  public MinPcLoginAct_ViewBinding(final MinPcLoginAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // The listener captures target and forwards the view; clicks are debounced through
    // ButterKnife's shared gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    // No click listener is set on the address view here; the activity attaches its long-press
    // handler itself.
    target.mTvBtnPcLoginUrl = Utils.findRequiredViewAsType(source, R.id.tv_btn_pc_login_url, "field 'mTvBtnPcLoginUrl'", TextView.class);
    target.mtv_markdown_test = Utils.findRequiredViewAsType(source, R.id.tv_markdown_test, "field 'mtv_markdown_test'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MinPcLoginAct target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mTvBtnPcLoginUrl = null;
    target.mtv_markdown_test = null;

    // Removing the listeners drops their hold on the activity, so its views no longer keep it
    // reachable.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
  }
}
