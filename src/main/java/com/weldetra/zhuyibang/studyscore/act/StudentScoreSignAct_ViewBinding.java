/*
 * Connects `StudentScoreSignAct` to its layout: the constructor looks up each view in `source` by
 * id, stores it in the activity's field, and routes the back, cancel, reset and confirm views to
 * `onViewClicked`. `unbind` reverses all of this and can run just once, after which the activity's
 * view fields are null.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class StudentScoreSignAct_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  private StudentScoreSignAct target;

  /**
   * The four clickable views are kept so `unbind` can remove their listeners.
   */
  private View ivBtnTitleBarLeftView;
  private View tvBtnCancleView;
  private View tvBtnResertView;
  private View tvBtnSignConfirmView;

  public StudentScoreSignAct_ViewBinding(StudentScoreSignAct target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with the quoted description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    ivBtnTitleBarLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // which guards the confirm flow against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvGstureName = Utils.findRequiredViewAsType(source, R.id.tv_gsture_name, "field 'mTvGstureName'", GestureOverlayView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancle, "field 'mTvBtnCancle' and method 'onViewClicked'");
    target.mTvBtnCancle = Utils.castView(view, R.id.tv_btn_cancle, "field 'mTvBtnCancle'", TextView.class);
    tvBtnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_resert, "field 'mTvBtnResert' and method 'onViewClicked'");
    target.mTvBtnResert = Utils.castView(view, R.id.tv_btn_resert, "field 'mTvBtnResert'", TextView.class);
    tvBtnResertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sign_confirm, "field 'mTvBtnSignConfirm' and method 'onViewClicked'");
    target.mTvBtnSignConfirm = Utils.castView(view, R.id.tv_btn_sign_confirm, "field 'mTvBtnSignConfirm'", TextView.class);
    tvBtnSignConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentScoreSignAct target = this.target;
    // Calling `unbind` twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mTvGstureName = null;
    target.mTvBtnCancle = null;
    target.mTvBtnResert = null;
    target.mTvBtnSignConfirm = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    ivBtnTitleBarLeftView.setOnClickListener(null);
    ivBtnTitleBarLeftView = null;
    tvBtnCancleView.setOnClickListener(null);
    tvBtnCancleView = null;
    tvBtnResertView.setOnClickListener(null);
    tvBtnResertView = null;
    tvBtnSignConfirmView.setOnClickListener(null);
    tvBtnSignConfirmView = null;
  }
}
