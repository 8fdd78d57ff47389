/*
 * Binds LiveRePlayActV2's fields to views in the inflated layout by resource id and routes clicks
 * on ten of them through debounced listeners to target.onViewClicked. Eight clickable views also
 * get typed fields on the target, while the agree and brief views are looked up only for their
 * listener. All ten clickable views are remembered in this binder so unbind can detach their
 * listeners after nulling the target's fields. unbind works once and throws IllegalStateException
 * on a repeat call.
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
import com.weldetra.zhuyibang.telteZa.widget.AliYunViewV2.AliyunVodPlayerViewV2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRePlayActV2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind, whose null check depends on it.
   */
  private LiveRePlayActV2 target;

  /**
   * Ten private references used only to remove click listeners in unbind; for agreeView and
   * briefView these are the only stored references to their views.
   */
  private View titleBarLeftView;
  private View liveUserIconView;
  private View meetingLiveContentView;
  private View liveTopMessageView;
  private View noticeLookDetailView;
  private View sendMessageView;
  private View giftView;
  private View fileView;
  private View agreeView;
  private View briefView;

  public LiveRePlayActV2_ViewBinding(LiveRePlayActV2 target, View source) {
    this.target = target;

    View view;
    // Plain lookups with a type check; a missing id or wrong view class throws
    // IllegalStateException during construction.
    target.mrl_root_view = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mrl_root_view'", RelativeLayout.class);
    target.mll_liveplayer_person_view = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_person_view, "field 'mll_liveplayer_person_view'", LinearLayout.class);
    // Lookup, cast, remembered reference and debounced click forwarding, repeated below for each
    // clickable view.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // The debouncing listener ignores clicks arriving before the re-enable it posted after an
    // earlier click has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_user_icon, "field 'mIvLiveUserIcon' and method 'onViewClicked'");
    target.mIvLiveUserIcon = Utils.castView(view, R.id.iv_live_user_icon, "field 'mIvLiveUserIcon'", ImageView.class);
    liveUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv_user_icon = Utils.findRequiredViewAsType(source, R.id.tv_user_icon, "field 'mTv_user_icon'", TextView.class);
    target.mTvLiveUserName = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name, "field 'mTvLiveUserName'", TextView.class);
    target.mTvLiveUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_live_user_position, "field 'mTvLiveUserPosition'", TextView.class);
    // The player view is checked against AliyunVodPlayerViewV2, so the view at ali_video_view must
    // be that class or a subclass.
    target.mAliVideoView = Utils.findRequiredViewAsType(source, R.id.ali_video_view, "field 'mAliVideoView'", AliyunVodPlayerViewV2.class);
    // The content container is itself clickable; its clicks reach the same onViewClicked as the
    // buttons, which receives the view to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_meeting_live_content_view, "field 'mRlMeetingLiveContentView' and method 'onViewClicked'");
    target.mRlMeetingLiveContentView = Utils.castView(view, R.id.rl_meeting_live_content_view, "field 'mRlMeetingLiveContentView'", RelativeLayout.class);
    meetingLiveContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlvLiveplayerMessageContainer = Utils.findRequiredViewAsType(source, R.id.rlv_liveplayer_message_container, "field 'mRlvLiveplayerMessageContainer'", RecyclerView.class);
    // Field and id names differ here: the refresh layout's id is sfl_message_container.
    target.mSflLiveplayerMessageContainer = Utils.findRequiredViewAsType(source, R.id.sfl_message_container, "field 'mSflLiveplayerMessageContainer'", SmartRefreshLayout.class);
    // The id carries a _v2 suffix that the field name lacks, so a layout offering only
    // fl_liveplay_input_view_full will not satisfy this lookup.
    target.mFlLiveplayInputViewFull = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_input_view_full_v2, "field 'mFlLiveplayInputViewFull'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_live_top_message, "field 'mLlLiveTopMessage' and method 'onViewClicked'");
    target.mLlLiveTopMessage = Utils.castView(view, R.id.ll_live_top_message, "field 'mLlLiveTopMessage'", LinearLayout.class);
    liveTopMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtVLiveTopMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_top_message_title, "field 'mtVLiveTopMessageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_notice_look_detail, "field 'mTv_btn_notice_look_detail' and method 'onViewClicked'");
    target.mTv_btn_notice_look_detail = Utils.castView(view, R.id.tv_btn_notice_look_detail, "field 'mTv_btn_notice_look_detail'", TextView.class);
    noticeLookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage' and method 'onViewClicked'");
    target.mTvBtnLivepalyerSendMessage = Utils.castView(view, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLiveplayerSendView = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_send_view, "field 'mLlLiveplayerSendView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_gift, "field 'mIv_btn_liveplay_gift' and method 'onViewClicked'");
    target.mIv_btn_liveplay_gift = Utils.castView(view, R.id.iv_btn_liveplay_gift, "field 'mIv_btn_liveplay_gift'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_file, "field 'mIv_btn_liveplay_file' and method 'onViewClicked'");
    target.mIv_btn_liveplay_file = Utils.castView(view, R.id.iv_btn_liveplay_file, "field 'mIv_btn_liveplay_file'", ImageView.class);
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click method uses this view, so the description names no field and no cast is done;
    // the reference lives solely in agreeView.
    view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same listener-only binding as the agree button, for ll_btn_live_brief.
    view = Utils.findRequiredView(source, R.id.ll_btn_live_brief, "method 'onViewClicked'");
    briefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Validates, then clears the target reference, its nineteen typed fields and the ten listeners,
   * in that order; once target is null a second call throws before touching anything.
   */
  @Override
  public void unbind() {
    LiveRePlayActV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing, so the binder drops its own reference to the activity.
    this.target = null;

    target.mrl_root_view = null;
    target.mll_liveplayer_person_view = null;
    target.mIvBtnTitleBarLeft = null;
    target.mIvLiveUserIcon = null;
    target.mTv_user_icon = null;
    target.mTvLiveUserName = null;
    target.mTvLiveUserPosition = null;
    target.mAliVideoView = null;
    target.mRlMeetingLiveContentView = null;
    target.mRlvLiveplayerMessageContainer = null;
    target.mSflLiveplayerMessageContainer = null;
    target.mFlLiveplayInputViewFull = null;
    target.mLlLiveTopMessage = null;
    target.mtVLiveTopMessageTitle = null;
    target.mTv_btn_notice_look_detail = null;
    target.mTvBtnLivepalyerSendMessage = null;
    target.mLlLiveplayerSendView = null;
    target.mIv_btn_liveplay_gift = null;
    target.mIv_btn_liveplay_file = null;

    // The anonymous listeners hold the target activity, so each is detached; agreeView and
    // briefView need this step even though the target has no fields for them.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    liveUserIconView.setOnClickListener(null);
    liveUserIconView = null;
    meetingLiveContentView.setOnClickListener(null);
    meetingLiveContentView = null;
    liveTopMessageView.setOnClickListener(null);
    liveTopMessageView = null;
    noticeLookDetailView.setOnClickListener(null);
    noticeLookDetailView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    briefView.setOnClickListener(null);
    briefView = null;
  }
}
