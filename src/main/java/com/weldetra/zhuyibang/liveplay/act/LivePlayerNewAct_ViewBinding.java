/*
 * Connects LivePlayerNewAct to its inflated layout. The constructor looks up each required view in
 * source by resource id, checks its type and stores it in a field of the target. Four of those
 * views also get a debounced click listener that forwards to target.onViewClicked, and they are
 * kept in this binder's own fields so their listeners can be detached later. unbind works once
 * after construction: it nulls every field it set on the target and removes the listeners, and a
 * repeat call throws IllegalStateException.
 */
package com.weldetra.zhuyibang.liveplay.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LivePlayerNewAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here as its marker that
   * bindings were already cleared.
   */
  private LivePlayerNewAct target;

  /**
   * Private references kept only so unbind can remove the click listeners set in the constructor;
   * the target has its own typed fields for the same views.
   */
  private View titleBarLeftView;
  private View liveUserIconView;
  private View barrageView;

  private View sendMessageLandView;

  public LivePlayerNewAct_ViewBinding(LivePlayerNewAct target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // from source, so a layout lacking the id fails at bind time rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws IllegalStateException with the
    // field description on a mismatch.
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // Butterknife's debouncing listener drops a click that arrives before the re-enable it posted
    // after the previous click has run, so a fast double tap reaches onViewClicked once; the
    // clicked view is passed along so the one handler can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, remember and listen sequence as the title bar button, applied to the user
    // icon.
    view = Utils.findRequiredView(source, R.id.iv_live_user_icon, "field 'mIvLiveUserIcon' and method 'onViewClicked'");
    target.mIvLiveUserIcon = Utils.castView(view, R.id.iv_live_user_icon, "field 'mIvLiveUserIcon'", ImageView.class);
    liveUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and type check in one call; views bound this way get
    // no listener and need no extra reference for unbind.
    target.mTvLiveUserName = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name, "field 'mTvLiveUserName'", TextView.class);
    target.mTvLiveUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_live_user_position, "field 'mTvLiveUserPosition'", TextView.class);
    target.mTvLiveLookPersonCounts = Utils.findRequiredViewAsType(source, R.id.tv_live_look_person_counts, "field 'mTvLiveLookPersonCounts'", TextView.class);
    target.mTvLiveLookLikes = Utils.findRequiredViewAsType(source, R.id.tv_live_look_likes, "field 'mTvLiveLookLikes'", TextView.class);
    target.mTll_live_look_likes_view = Utils.findRequiredViewAsType(source, R.id.ll_live_look_likes_view, "field 'mTll_live_look_likes_view'", LinearLayout.class);
    target.mIvLiveUserIconFull = Utils.findRequiredViewAsType(source, R.id.iv_live_user_icon_full, "field 'mIvLiveUserIconFull'", ImageView.class);
    target.mTvLiveUserNameFull = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name_full, "field 'mTvLiveUserNameFull'", TextView.class);
    target.mTvLiveUserPositionFull = Utils.findRequiredViewAsType(source, R.id.tv_live_user_position_full, "field 'mTvLiveUserPositionFull'", TextView.class);
    target.mTvLiveLookPersonCountsFull = Utils.findRequiredViewAsType(source, R.id.tv_live_look_person_counts_full, "field 'mTvLiveLookPersonCountsFull'", TextView.class);
    target.mTvLiveComeInFull = Utils.findRequiredViewAsType(source, R.id.tv_live_come_in_full, "field 'mTvLiveComeInFull'", TextView.class);
    target.mtvLiveLikesFull = Utils.findRequiredViewAsType(source, R.id.tv_live_likes_full, "field 'mtvLiveLikesFull'", TextView.class);
    target.mll_live_likes_full = Utils.findRequiredViewAsType(source, R.id.ll_live_likes_full, "field 'mll_live_likes_full'", LinearLayout.class);
    // The barrage button follows the same pattern, with its reference held in barrageView for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.iv_liveplayer_btn_barrage, "field 'mIvliveplayer_btn_barrage' and method 'onViewClicked'");
    target.mIvliveplayer_btn_barrage = Utils.castView(view, R.id.iv_liveplayer_btn_barrage, "field 'mIvliveplayer_btn_barrage'", ImageView.class);
    barrageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mllLikesLandView = Utils.findRequiredViewAsType(source, R.id.ll_likes_land_view, "field 'mllLikesLandView'", LinearLayout.class);
    // The id and field are spelled livepalyer; the description string only shows up in error
    // messages, but the id must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.tv_btn_livepalyer_send_message_land, "field 'mTvBtnLivepalyerSendMessageLand' and method 'onViewClicked'");
    target.mTvBtnLivepalyerSendMessageLand = Utils.castView(view, R.id.tv_btn_livepalyer_send_message_land, "field 'mTvBtnLivepalyerSendMessageLand'", TextView.class);
    sendMessageLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlvLiveplayerBarrageLand = Utils.findRequiredViewAsType(source, R.id.rlv_liveplayer_barrage_land, "field 'mRlvLiveplayerBarrageLand'", RecyclerView.class);
    target.mLlLiveplayerPersonView = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_person_view, "field 'mLlLiveplayerPersonView'", LinearLayout.class);
    target.mLiveplayerIvRoot = Utils.findRequiredViewAsType(source, R.id.liveplayer_iv_root, "field 'mLiveplayerIvRoot'", ImageView.class);
    target.mTv_metting_live_status = Utils.findRequiredViewAsType(source, R.id.tv_metting_live_status, "field 'mTv_metting_live_status'", TextView.class);
    target.mRlMeetingLiveFullTitleView = Utils.findRequiredViewAsType(source, R.id.rl_meeting_live_full_title_view, "field 'mRlMeetingLiveFullTitleView'", RelativeLayout.class);
    target.mLlMeetingLiveContentView = Utils.findRequiredViewAsType(source, R.id.ll_meeting_live_content_view, "field 'mLlMeetingLiveContentView'", LinearLayout.class);
    target.mIndicatorLivePlayer = Utils.findRequiredViewAsType(source, R.id.indicator_live_player, "field 'mIndicatorLivePlayer'", MagicIndicator.class);
    target.mVpLivePlayer = Utils.findRequiredViewAsType(source, R.id.vp_live_player, "field 'mVpLivePlayer'", ViewPager.class);
    target.mLiveplayer_ll_menu_layout = Utils.findRequiredViewAsType(source, R.id.liveplayer_ll_menu_layout, "field 'mLiveplayer_ll_menu_layout'", LinearLayout.class);
    target.mFlLiveplayInputViewFull = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_input_view_full, "field 'mFlLiveplayInputViewFull'", FrameLayout.class);
  }

  /**
   * Reads target into a local before clearing the field, so a second call fails the null check and
   * throws before any view is touched.
   */
  @Override
  public void unbind() {
    LivePlayerNewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder itself stops holding the activity.
    this.target = null;

    // Nulling each typed field drops the activity's hold on the views; this list has to mirror
    // every assignment in the constructor or a view stays referenced.
    target.mIvBtnTitleBarLeft = null;
    target.mIvLiveUserIcon = null;
    target.mTvLiveUserName = null;
    target.mTvLiveUserPosition = null;
    target.mTvLiveLookPersonCounts = null;
    target.mTvLiveLookLikes = null;
    target.mTll_live_look_likes_view = null;
    target.mIvLiveUserIconFull = null;
    target.mTvLiveUserNameFull = null;
    target.mTvLiveUserPositionFull = null;
    target.mTvLiveLookPersonCountsFull = null;
    target.mTvLiveComeInFull = null;
    target.mtvLiveLikesFull = null;
    target.mll_live_likes_full = null;
    target.mIvliveplayer_btn_barrage = null;
    target.mllLikesLandView = null;
    target.mTvBtnLivepalyerSendMessageLand = null;
    target.mRlvLiveplayerBarrageLand = null;
    target.mLlLiveplayerPersonView = null;
    target.mLiveplayerIvRoot = null;
    target.mTv_metting_live_status = null;
    target.mRlMeetingLiveFullTitleView = null;
    target.mLlMeetingLiveContentView = null;
    target.mIndicatorLivePlayer = null;
    target.mVpLivePlayer = null;
    target.mLiveplayer_ll_menu_layout = null;
    target.mFlLiveplayInputViewFull = null;

    // Each anonymous listener captured the constructor's target, so removing it breaks the path
    // from the views back to the activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    liveUserIconView.setOnClickListener(null);
    liveUserIconView = null;
    barrageView.setOnClickListener(null);
    barrageView = null;

    sendMessageLandView.setOnClickListener(null);
    sendMessageLandView = null;
  }
}
