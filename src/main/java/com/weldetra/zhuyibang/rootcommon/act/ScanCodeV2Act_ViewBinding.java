/*
 * Wires ScanCodeV2Act to its layout. The constructor looks up each bound view by ID, casts it into
 * the matching field, and routes both title-bar buttons to onViewClicked through debouncing click
 * listeners. unbind reverses that, nulling the fields and listeners.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class ScanCodeV2Act_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private ScanCodeV2Act target;

  /**
   * Kept so unbind can remove the click listeners; the two view fields hold the left and right
   * title-bar buttons.
   */
  private View leftButtonView;

  private View rightButtonView;

  public ScanCodeV2Act_ViewBinding(final ScanCodeV2Act target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the ID is missing from the layout, naming the field and
    // method in its message.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    leftButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps finishes the screen or
    // opens the gallery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mfl_scan_root_prew = Utils.findRequiredViewAsType(source, R.id.fl_scan_root_prew, "field 'mfl_scan_root_prew'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScanCodeV2Act target = this.target;
    // A second unbind throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mfl_scan_root_prew = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
