/*
 * Connects AdviceRetrocationHistoryAct's view fields to the views in its layout and routes taps on
 * the back arrow to its onViewClicked; ButterKnife.bind in the activity creates it, and unbind
 * undoes the work.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AdviceRetrocationHistoryAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AdviceRetrocationHistoryAct target;

  /**
   * Kept so unbind can remove the listener set on it after the activity's field is nulled.
   */
  private View viewIvBtnTitleBarLeft;

  public AdviceRetrocationHistoryAct_ViewBinding(final AdviceRetrocationHistoryAct target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent from the layout; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // it posts after a click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mVpAdviceHistory = Utils.findRequiredViewAsType(source, R.id.vp_advice_history, "field 'mVpAdviceHistory'", ViewPager.class);
    target.mIndicatorAdviceHistory = Utils.findRequiredViewAsType(source, R.id.indicator_advice_history, "field 'mIndicatorAdviceHistory'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    AdviceRetrocationHistoryAct target = this.target;
    // After the first call target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mVpAdviceHistory = null;
    target.mIndicatorAdviceHistory = null;

    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
  }
}
