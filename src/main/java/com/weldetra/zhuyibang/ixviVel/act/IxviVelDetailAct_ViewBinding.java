/*
 * Fills IxviVelDetailAct's view fields from the inflated layout and wires its click handling. The
 * constructor looks up each required view by id and casts it to the field's type. For six
 * clickable ids it installs a debouncing listener that forwards to target.onViewClicked, which
 * switches on the view id. Those six views are kept so unbind can detach their listeners. unbind
 * nulls every bound field on the target and every held view, and throws if the bindings were
 * already cleared.
 */
package com.weldetra.zhuyibang.ixviVel.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds IxviVelDetailAct's views and routes every listed click view to onViewClicked, which
 * switches on the view id.
 */
public class IxviVelDetailAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value is how a repeated unbind is detected.
   */
  private IxviVelDetailAct target;

  /**
   * This and the next five view fields are held only so unbind can remove the click listener set
   * on each.
   */
  private View viewTitleBarLeft;

  private View viewTitleBarRight;

  private View viewShareWxFriend;

  private View viewShareWxFriendCircle;

  private View viewDingdingFriend;

  /**
   * The share icon has no field in the activity, so this is the only reference kept to it.
   */
  private View viewShare;

  public IxviVelDetailAct_ViewBinding(final IxviVelDetailAct target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method, so a layout missing this id raises an error
    // that points at them.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // ButterKnife's debouncing listener drops a click arriving before the previous one has
    // settled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one call, and no extra reference is
    // kept.
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_code_bill_share_wx_friend, "field 'mLlBtnCodeBillShareWxFriend' and method 'onViewClicked'");
    target.mLlBtnCodeBillShareWxFriend = Utils.castView(view, R.id.ll_btn_code_bill_share_wx_friend, "field 'mLlBtnCodeBillShareWxFriend'", LinearLayout.class);
    viewShareWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_code_bill_share_wx_friend_ciecle, "field 'mLlBtnCodeBillShareWxFriendCiecle' and method 'onViewClicked'");
    target.mLlBtnCodeBillShareWxFriendCiecle = Utils.castView(view, R.id.ll_btn_code_bill_share_wx_friend_ciecle, "field 'mLlBtnCodeBillShareWxFriendCiecle'", LinearLayout.class);
    viewShareWxFriendCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_code_dingding_friend, "field 'mLlBtnCodeDingdingFriend' and method 'onViewClicked'");
    target.mLlBtnCodeDingdingFriend = Utils.castView(view, R.id.ll_btn_code_dingding_friend, "field 'mLlBtnCodeDingdingFriend'", LinearLayout.class);
    viewDingdingFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBannerIxviVel = Utils.findRequiredViewAsType(source, R.id.banner_mine_code, "field 'mBannerIxviVel'", Banner.class);
    target.mSflIxviVelDetail = Utils.findRequiredViewAsType(source, R.id.sfl_mine_code_detail, "field 'mSflIxviVelDetail'", SmartRefreshLayout.class);
    target.mTvIxviVelDescrible = Utils.findRequiredViewAsType(source, R.id.tv_mine_code_describle, "field 'mTvIxviVelDescrible'", TextView.class);
    target.mTvIxviVelSlipe = Utils.findRequiredViewAsType(source, R.id.tv_mine_code_slipe, "field 'mTvIxviVelSlipe'", TextView.class);
    // Bound for its click only: no field is assigned, and the listener forwards to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_btn_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IxviVelDetailAct target = this.target;
    // A second unbind fails here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released before the fields are reset.
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mLlBtnCodeBillShareWxFriend = null;
    target.mLlBtnCodeBillShareWxFriendCiecle = null;
    target.mLlBtnCodeDingdingFriend = null;
    target.mBannerIxviVel = null;
    target.mSflIxviVelDetail = null;
    target.mTvIxviVelDescrible = null;
    target.mTvIxviVelSlipe = null;

    // Each held view loses its listener before its reference is dropped, so later clicks cannot
    // reach the released activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewShareWxFriend.setOnClickListener(null);
    viewShareWxFriend = null;
    viewShareWxFriendCircle.setOnClickListener(null);
    viewShareWxFriendCircle = null;
    viewDingdingFriend.setOnClickListener(null);
    viewDingdingFriend = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
