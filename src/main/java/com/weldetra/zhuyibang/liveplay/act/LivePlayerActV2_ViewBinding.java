/*
 * Binds the views of a live-player layout to fields of LivePlayerActV2 and wires fourteen
 * clickable views to its single onViewClicked handler. The constructor looks up each view by id
 * inside source and casts it to its widget type before storing it on the target. For each
 * clickable view it also keeps the view in a private field here, so its listener can be removed
 * later. unbind reverses all of this: it nulls every target field and detaches every listener, and
 * it may run only once per binding. Every lookup is required, so the constructor fails unless the
 * layout under source already contains all these ids.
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
import com.weldetra.zhuyibang.rootcommon.widget.DragFloatProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivePlayerActV2_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which also serves as the
     * flag that the bindings were already cleared.
     */
    private LivePlayerActV2 target;

    /**
     * These fields hold the clickable views only so unbind can detach their listeners. For the
     * agree and brief views the target has no matching field, so these references are their only
     * handle.
     */
    private View viewTitleBarLeft;
    private View viewLiveUserIcon;
    private View viewBarrage;
    private View viewSendMessageLand;
    private View viewMeetingLiveContent;
    private View viewLiveTopMessage;
    private View viewNoticeLookDetail;
    private View viewFloatNoticeExam;
    private View viewSendMessage;
    private View viewLiveplayGift;
    private View viewLiveplayFile;
    private View viewLiveplayShare;
    private View viewLiveplayAgree;
    private View viewLiveBrief;

    /**
     * A missing id, or a view that is not the expected class, makes the lookup throw
     * IllegalStateException with the quoted field or method description in the message. A layout
     * change that drops or retypes one of these views therefore fails here at bind time, not at
     * first use.
     */
    public LivePlayerActV2_ViewBinding(LivePlayerActV2 target, View source) {
        this.target = target;

        // This is reused for every clickable view: it holds the raw lookup result long enough to
        // cast it, remember it in a private field and attach its listener.
        View view;
        // Views that need both a typed field and a listener take this two-step form of
        // findRequiredView then castView. The uncast View is what gets stored for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewTitleBarLeft = view;
        // DebouncingOnClickListener drops further clicks until its reset is posted back to the
        // main thread, so a fast double tap runs onViewClicked once. Every listener here forwards
        // the clicked view to the same target method, so the activity must tell the sources apart
        // by that view.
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
        // These are display-only views: findRequiredViewAsType does the lookup and the cast in one
        // call and attaches no listener, so unbind only has to null these fields.
        target.mTv_user_icon = Utils.findRequiredViewAsType(source, R.id.tv_user_icon, "field 'mTv_user_icon'", TextView.class);
        target.mTvLiveUserName = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name, "field 'mTvLiveUserName'", TextView.class);
        target.mTvLiveUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_live_user_position, "field 'mTvLiveUserPosition'", TextView.class);
        target.mTvLiveLookPersonCounts = Utils.findRequiredViewAsType(source, R.id.tv_live_look_person_counts, "field 'mTvLiveLookPersonCounts'", TextView.class);
        target.mTvLiveLookLikes = Utils.findRequiredViewAsType(source, R.id.tv_live_look_likes, "field 'mTvLiveLookLikes'", TextView.class);
        target.mTll_live_look_likes_view = Utils.findRequiredViewAsType(source, R.id.ll_live_look_likes_view, "field 'mTll_live_look_likes_view'", LinearLayout.class);
        // The Full-suffixed views are a second set of header widgets bound alongside the plain
        // ones, so both sets must exist in the same layout for binding to succeed.
        target.mIvLiveUserIconFull = Utils.findRequiredViewAsType(source, R.id.iv_live_user_icon_full, "field 'mIvLiveUserIconFull'", ImageView.class);
        target.mTv_user_iconFull = Utils.findRequiredViewAsType(source, R.id.tv_user_icon_full, "field 'mTv_user_iconFull'", TextView.class);
        target.mTvLiveUserNameFull = Utils.findRequiredViewAsType(source, R.id.tv_live_user_name_full, "field 'mTvLiveUserNameFull'", TextView.class);
        target.mTvLiveUserPositionFull = Utils.findRequiredViewAsType(source, R.id.tv_live_user_position_full, "field 'mTvLiveUserPositionFull'", TextView.class);
        target.mTvLiveLookPersonCountsFull = Utils.findRequiredViewAsType(source, R.id.tv_live_look_person_counts_full, "field 'mTvLiveLookPersonCountsFull'", TextView.class);
        target.mTvLiveComeInFull = Utils.findRequiredViewAsType(source, R.id.tv_live_come_in_full, "field 'mTvLiveComeInFull'", TextView.class);
        target.mtvLiveLikesFull = Utils.findRequiredViewAsType(source, R.id.tv_live_likes_full, "field 'mtvLiveLikesFull'", TextView.class);
        target.mll_live_likes_full = Utils.findRequiredViewAsType(source, R.id.ll_live_likes_full, "field 'mll_live_likes_full'", LinearLayout.class);
        // Like every clickable view here, this one ends up in three places: the typed target
        // field, the private view field, and the listener, which keeps a reference to target.
        view = Utils.findRequiredView(source, R.id.iv_liveplayer_btn_barrage, "field 'mIvliveplayer_btn_barrage' and method 'onViewClicked'");
        target.mIvliveplayer_btn_barrage = Utils.castView(view, R.id.iv_liveplayer_btn_barrage, "field 'mIvliveplayer_btn_barrage'", ImageView.class);
        viewBarrage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mllLikesLandView = Utils.findRequiredViewAsType(source, R.id.ll_likes_land_view, "field 'mllLikesLandView'", LinearLayout.class);
        // This is a second send-message button, separate from tv_btn_livepalyer_send_message bound
        // further down. Both go to onViewClicked, so the handler sees two distinct views for
        // sending.
        view = Utils.findRequiredView(source, R.id.tv_btn_livepalyer_send_message_land, "field 'mTvBtnLivepalyerSendMessageLand' and method 'onViewClicked'");
        target.mTvBtnLivepalyerSendMessageLand = Utils.castView(view, R.id.tv_btn_livepalyer_send_message_land, "field 'mTvBtnLivepalyerSendMessageLand'", TextView.class);
        viewSendMessageLand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlvLiveplayerBarrageLand = Utils.findRequiredViewAsType(source, R.id.rlv_liveplayer_barrage_land, "field 'mRlvLiveplayerBarrageLand'", RecyclerView.class);
        target.mLlLiveplayerPersonView = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_person_view, "field 'mLlLiveplayerPersonView'", LinearLayout.class);
        target.mLiveplayerIvRoot = Utils.findRequiredViewAsType(source, R.id.liveplayer_iv_root, "field 'mLiveplayerIvRoot'", ImageView.class);
        target.mTv_metting_live_status = Utils.findRequiredViewAsType(source, R.id.tv_metting_live_status, "field 'mTv_metting_live_status'", TextView.class);
        // Unlike the plain layout lookups around it, this RelativeLayout is also a click source,
        // so it goes through the cast-and-listen path.
        view = Utils.findRequiredView(source, R.id.rl_meeting_live_content_view, "field 'mRlMeetingLiveContentView' and method 'onViewClicked'");
        target.mRlMeetingLiveContentView = Utils.castView(view, R.id.rl_meeting_live_content_view, "field 'mRlMeetingLiveContentView'", RelativeLayout.class);
        viewMeetingLiveContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlMeetingLiveFullTitleView = Utils.findRequiredViewAsType(source, R.id.rl_meeting_live_full_title_view, "field 'mRlMeetingLiveFullTitleView'", RelativeLayout.class);
        target.mLiveplayer_ll_menu_layout = Utils.findRequiredViewAsType(source, R.id.liveplayer_ll_menu_layout, "field 'mLiveplayer_ll_menu_layout'", LinearLayout.class);
        // The id carries a _v2 suffix while the field name does not. When renaming, remember that
        // the id picks the view and the quoted string only names the field in error messages.
        target.mFlLiveplayInputViewFull = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_input_view_full_v2, "field 'mFlLiveplayInputViewFull'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_live_top_message, "field 'mLlLiveTopMessage' and method 'onViewClicked'");
        target.mLlLiveTopMessage = Utils.castView(view, R.id.ll_live_top_message, "field 'mLlLiveTopMessage'", LinearLayout.class);
        viewLiveTopMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mtVLiveTopMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_top_message_title, "field 'mtVLiveTopMessageTitle'", TextView.class);
        target.mTvLiveplayerChatMessageComeIn = Utils.findRequiredViewAsType(source, R.id.tv_liveplayer_chat_message_come_in, "field 'mTvLiveplayerChatMessageComeIn'", TextView.class);
        // The button that shows notice details is bound both as a typed TextView field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_btn_notice_look_detail, "field 'mTv_btn_notice_look_detail' and method 'onViewClicked'");
        target.mTv_btn_notice_look_detail = Utils.castView(view, R.id.tv_btn_notice_look_detail, "field 'mTv_btn_notice_look_detail'", TextView.class);
        viewNoticeLookDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is cast to DragFloatProgressView, so castView throws if the layout puts any other
        // class at this id, even a sibling widget type.
        view = Utils.findRequiredView(source, R.id.dfl_float_view_notice_exam, "field 'mdfl_float_view_notice_exam' and method 'onViewClicked'");
        target.mdfl_float_view_notice_exam = Utils.castView(view, R.id.dfl_float_view_notice_exam, "field 'mdfl_float_view_notice_exam'", DragFloatProgressView.class);
        viewFloatNoticeExam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The message RecyclerView is only bound as a field. Any adapter or layout manager setup
        // is left to the target.
        target.mRlvLiveplayerMessageContainer = Utils.findRequiredViewAsType(source, R.id.rlv_liveplayer_message_container, "field 'mRlvLiveplayerMessageContainer'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage' and method 'onViewClicked'");
        target.mTvBtnLivepalyerSendMessage = Utils.castView(view, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage'", TextView.class);
        viewSendMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlLiveplayerSendView = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_send_view, "field 'mLlLiveplayerSendView'", LinearLayout.class);
        // The gift, file and share buttons that follow use the same pattern: a typed ImageView
        // field plus a debounced listener, each with its own private handle.
        view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_gift, "field 'mIv_btn_liveplay_gift' and method 'onViewClicked'");
        target.mIv_btn_liveplay_gift = Utils.castView(view, R.id.iv_btn_liveplay_gift, "field 'mIv_btn_liveplay_gift'", ImageView.class);
        viewLiveplayGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_file, "field 'mIv_btn_liveplay_file' and method 'onViewClicked'");
        target.mIv_btn_liveplay_file = Utils.castView(view, R.id.iv_btn_liveplay_file, "field 'mIv_btn_liveplay_file'", ImageView.class);
        viewLiveplayFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_share, "field 'mIv_btn_liveplay_share' and method 'onViewClicked'");
        target.mIv_btn_liveplay_share = Utils.castView(view, R.id.iv_btn_liveplay_share, "field 'mIv_btn_liveplay_share'", ImageView.class);
        viewLiveplayShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // FlyHeartView and SmartRefreshLayout are bound as fields only. They get no listener, so
        // they have no private handle and unbind just nulls them.
        target.mflowLikeView_liveplayer_agree = Utils.findRequiredViewAsType(source, R.id.flowLikeView_liveplayer_agree, "field 'mflowLikeView_liveplayer_agree'", FlyHeartView.class);
        target.msfl_message_container = Utils.findRequiredViewAsType(source, R.id.sfl_message_container, "field 'msfl_message_container'", SmartRefreshLayout.class);
        // This is a method-only binding: the view gets a listener but no target field. It is
        // reachable only through viewLiveplayAgree, and unbind has nothing on the target to null
        // for it.
        view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_agree, "method 'onViewClicked'");
        viewLiveplayAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The brief button is also method-only. Its description string names only the method, so
        // an error for a missing id would mention onViewClicked rather than a field.
        view = Utils.findRequiredView(source, R.id.ll_btn_live_brief, "method 'onViewClicked'");
        viewLiveBrief = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // This reads target into a local and clears the field before any other work, so a second
        // call finds null and throws instead of touching the views again.
        LivePlayerActV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned on target is nulled here, so the activity no longer
        // holds these views after unbinding. A field added to the constructor needs a matching
        // line here.
        target.mIvBtnTitleBarLeft = null;
        target.mIvLiveUserIcon = null;
        target.mTv_user_icon = null;
        target.mTvLiveUserName = null;
        target.mTvLiveUserPosition = null;
        target.mTvLiveLookPersonCounts = null;
        target.mTvLiveLookLikes = null;
        target.mTll_live_look_likes_view = null;
        target.mIvLiveUserIconFull = null;
        target.mTv_user_iconFull = null;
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
        target.mRlMeetingLiveContentView = null;
        target.mRlMeetingLiveFullTitleView = null;
        target.mLiveplayer_ll_menu_layout = null;
        target.mFlLiveplayInputViewFull = null;
        target.mLlLiveTopMessage = null;
        target.mtVLiveTopMessageTitle = null;
        target.mTvLiveplayerChatMessageComeIn = null;
        target.mTv_btn_notice_look_detail = null;
        target.mdfl_float_view_notice_exam = null;
        target.mRlvLiveplayerMessageContainer = null;
        target.mTvBtnLivepalyerSendMessage = null;
        target.mLlLiveplayerSendView = null;
        target.mIv_btn_liveplay_gift = null;
        target.mIv_btn_liveplay_file = null;
        target.mIv_btn_liveplay_share = null;
        target.mflowLikeView_liveplayer_agree = null;
        target.msfl_message_container = null;

        // Each listener keeps a reference to target, so detaching it removes the view's path back
        // to the activity. The private reference is cleared after the call because the call needs
        // it.
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
        viewLiveUserIcon.setOnClickListener(null);
        viewLiveUserIcon = null;
        viewBarrage.setOnClickListener(null);
        viewBarrage = null;
        viewSendMessageLand.setOnClickListener(null);
        viewSendMessageLand = null;
        viewMeetingLiveContent.setOnClickListener(null);
        viewMeetingLiveContent = null;
        viewLiveTopMessage.setOnClickListener(null);
        viewLiveTopMessage = null;
        viewNoticeLookDetail.setOnClickListener(null);
        viewNoticeLookDetail = null;
        viewFloatNoticeExam.setOnClickListener(null);
        viewFloatNoticeExam = null;
        viewSendMessage.setOnClickListener(null);
        viewSendMessage = null;
        viewLiveplayGift.setOnClickListener(null);
        viewLiveplayGift = null;
        viewLiveplayFile.setOnClickListener(null);
        viewLiveplayFile = null;
        viewLiveplayShare.setOnClickListener(null);
        viewLiveplayShare = null;
        // The two method-only views are detached here as well, even though the target never had
        // fields for them.
        viewLiveplayAgree.setOnClickListener(null);
        viewLiveplayAgree = null;
        viewLiveBrief.setOnClickListener(null);
        viewLiveBrief = null;
    }
}
