/*
 * Binds a smaller set of live-player views to LivePlayerMainActivity: display views go into typed
 * fields, and five clickable views send every click to target.onViewClicked through debouncing
 * listeners. The constructor fills the fields and records each clickable view privately. unbind,
 * which may run once, nulls the fields and detaches the five listeners.
 */
package com.weldetra.zhuyibang.liveplay.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.widget.FlyHeartView;

public class LivePlayerMainActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this to mark the binding finished, so a second unbind sees null and throws.
   */
  private LivePlayerMainActivity target;

  /**
   * These are the clickable views kept only for unbind. The agree button's handle lives only here,
   * because the target has no field for it.
   */
  private View viewSendMessage;
  private View viewFlowLike;
  private View viewTitleBarLeft;
  private View viewLiveUserIcon;
  private View viewLiveplayAgree;

  /**
   * target is declared final because the anonymous listeners below capture it. Each lookup is
   * required, so a missing id, or a view of another class, throws IllegalStateException naming the
   * quoted field.
   */
  public LivePlayerMainActivity_ViewBinding(final LivePlayerMainActivity target, View source) {
    this.target = target;

    View view;
    target.mRlvLiveplayerMessageContainer = Utils.findRequiredViewAsType(source, R.id.rlv_liveplayer_message_container, "field 'mRlvLiveplayerMessageContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage' and method 'onViewClicked'");
    target.mTvBtnLivepalyerSendMessage = Utils.castView(view, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage'", TextView.class);
    viewSendMessage = view;
    // The debouncing listener drops repeat clicks until its reset is posted back to the main
    // thread. It passes the clicked view on, so the activity can tell this button from the other
    // four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlLiveplayerSendView = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_send_view, "field 'mLlLiveplayerSendView'", LinearLayout.class);
    // This binds fl_liveplay_input_view, not the _v2 id that LivePlayerActV2 uses, so each
    // activity needs a layout with its own id.
    target.mFlLiveplayInputView = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_input_view, "field 'mFlLiveplayInputView'", FrameLayout.class);
    // This FlyHeartView is both a typed field and a click source, so it takes the
    // findRequiredView-then-castView path and is remembered in viewFlowLike for unbinding.
    view = Utils.findRequiredView(source, R.id.flowLikeView_liveplayer_agree, "field 'mflowLikeView_liveplayer_agree' and method 'onViewClicked'");
    target.mflowLikeView_liveplayer_agree = Utils.castView(view, R.id.flowLikeView_liveplayer_agree, "field 'mflowLikeView_liveplayer_agree'", FlyHeartView.class);
    viewFlowLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_user_icon, "field 'mIvLiveUserIcon' and method 'onViewClicked'");
    target.mIvLiveUserIcon = Utils.castView(view, R.id.iv_live_user_icon, "field 'mIvLiveUserIcon'", ImageView.class);
    viewLiveUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header and meeting views from here on are display-only: each is one typed lookup with no
    // listener.
    target.mTvLiveUserName = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name, "field 'mTvLiveUserName'", TextView.class);
    target.mTvLiveUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_live_user_position, "field 'mTvLiveUserPosition'", TextView.class);
    target.mTvLiveLookPersonCounts = Utils.findRequiredViewAsType(source, R.id.tv_live_look_person_counts, "field 'mTvLiveLookPersonCounts'", TextView.class);
    target.mIvLiveUserIconFull = Utils.findRequiredViewAsType(source, R.id.iv_live_user_icon_full, "field 'mIvLiveUserIconFull'", ImageView.class);
    target.mTvLiveUserNameFull = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name_full, "field 'mTvLiveUserNameFull'", TextView.class);
    target.mTvLiveUserPositionFull = Utils.findRequiredViewAsType(source, R.id.tv_live_user_position_full, "field 'mTvLiveUserPositionFull'", TextView.class);
    target.mTvLiveLookPersonCountsFull = Utils.findRequiredViewAsType(source, R.id.tv_live_look_person_counts_full, "field 'mTvLiveLookPersonCountsFull'", TextView.class);
    target.mLlLiveplayerPersonView = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_person_view, "field 'mLlLiveplayerPersonView'", LinearLayout.class);
    target.mLiveplayerIvRoot = Utils.findRequiredViewAsType(source, R.id.liveplayer_iv_root, "field 'mLiveplayerIvRoot'", ImageView.class);
    target.mTv_metting_live_status = Utils.findRequiredViewAsType(source, R.id.tv_metting_live_status, "field 'mTv_metting_live_status'", TextView.class);
    // In this binding the meeting content layout is a plain field with no listener, so taps on it
    // do not reach onViewClicked through this class.
    target.mRlMeetingLiveContentView = Utils.findRequiredViewAsType(source, R.id.rl_meeting_live_content_view, "field 'mRlMeetingLiveContentView'", RelativeLayout.class);
    target.mRlMeetingLiveFullTitleView = Utils.findRequiredViewAsType(source, R.id.rl_meeting_live_full_title_view, "field 'mRlMeetingLiveFullTitleView'", RelativeLayout.class);
    // This is a method-only binding: only viewLiveplayAgree keeps this view, and the target has no
    // field for it to null.
    view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_agree, "method 'onViewClicked'");
    viewLiveplayAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // This reads and clears target first, so the once-only check holds from the start of the call.
    LivePlayerMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls all nineteen fields the constructor set on target. Each new field bound above
    // needs a matching line here.
    target.mRlvLiveplayerMessageContainer = null;
    target.mTvBtnLivepalyerSendMessage = null;
    target.mLlLiveplayerSendView = null;
    target.mFlLiveplayInputView = null;
    target.mflowLikeView_liveplayer_agree = null;
    target.mIvBtnTitleBarLeft = null;
    target.mIvLiveUserIcon = null;
    target.mTvLiveUserName = null;
    target.mTvLiveUserPosition = null;
    target.mTvLiveLookPersonCounts = null;
    target.mIvLiveUserIconFull = null;
    target.mTvLiveUserNameFull = null;
    target.mTvLiveUserPositionFull = null;
    target.mTvLiveLookPersonCountsFull = null;
    target.mLlLiveplayerPersonView = null;
    target.mLiveplayerIvRoot = null;
    target.mTv_metting_live_status = null;
    target.mRlMeetingLiveContentView = null;
    target.mRlMeetingLiveFullTitleView = null;

    // Detaching each listener drops its reference to the activity. The private handle is cleared
    // afterwards, because setOnClickListener needs the view still referenced.
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewFlowLike.setOnClickListener(null);
    viewFlowLike = null;
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewLiveUserIcon.setOnClickListener(null);
    viewLiveUserIcon = null;
    viewLiveplayAgree.setOnClickListener(null);
    viewLiveplayAgree = null;
  }
}
