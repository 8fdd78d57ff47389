/*
 * Connects IxviVelListAct's fields to the views under a root view, and later detaches them. The
 * constructor finds each id under source, casts it to the field's type and stores it on the
 * target. The left and right title-bar views also get a click listener that forwards to
 * onViewClicked. unbind() may run once: it nulls every field, removes both listeners and drops the
 * target.
 */
package com.weldetra.zhuyibang.ixviVel.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds IxviVelListAct's views by id. Every view is required, so a layout missing any of these
 * ids fails at bind time with an exception naming the field.
 */
public class IxviVelListAct_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind(); after that it is null, which is how a second unbind() is
   * detected.
   */
  private IxviVelListAct target;

  /**
   * These are kept so unbind() can remove the listener from the same view it was set on.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnTitleBarRight;

  public IxviVelListAct_ViewBinding(final IxviVelListAct target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view's error reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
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
    target.mRlvDorteNo = Utils.findRequiredViewAsType(source, R.id.rlv_meeting_centre, "field 'mRlvDorteNo'", RecyclerView.class);
    target.mSflDorteNo = Utils.findRequiredViewAsType(source, R.id.sfl_meeting_centre, "field 'mSflDorteNo'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout_meet, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    IxviVelListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mRlvDorteNo = null;
    target.mSflDorteNo = null;
    target.mEmptyLayout = null;

    // Each listener captures target, so clearing them stops the views from keeping the activity
    // reachable.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnTitleBarRight.setOnClickListener(null);
    viewTvBtnTitleBarRight = null;
  }
}
