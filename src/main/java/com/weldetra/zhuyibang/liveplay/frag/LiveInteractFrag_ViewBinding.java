/*
 * Wires a LiveInteractFrag to the views of its layout and sends clicks on five of those views to
 * the fragment's onViewClicked. The constructor looks up each view by id under the source view,
 * casts it to its field's type and stores it on the target. The five clickable views are also kept
 * here so that unbind can later detach their listeners. The constructor must run before unbind,
 * and unbind works only once.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.widget.FlyHeartView;

public class LiveInteractFrag_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and also serves as the marker that the bindings are already cleared.
   */
  private LiveInteractFrag target;

  /**
   * These five view fields exist only so unbind can remove click listeners; for the agree button
   * this is the only reference kept, since the target gets no field for it.
   */
  private View contentView;

  private View topMessageView;

  private View topMessageExamView;

  private View sendMessageView;

  private View agreeView;

  public LiveInteractFrag_ViewBinding(final LiveInteractFrag target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, findRequiredView throws, and the message includes this
    // string. The string names both the field and the method because this view feeds both.
    view = Utils.findRequiredView(source, R.id.rl_meeting_live_content_view, "field 'mRl_meeting_live_content_view' and method 'onViewClicked'");
    target.mRl_meeting_live_content_view = Utils.castView(view, R.id.rl_meeting_live_content_view, "field 'mRl_meeting_live_content_view'", RelativeLayout.class);
    contentView = view;
    // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so the target has to tell the views apart from
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_top_message, "field 'mLlLiveTopMessage' and method 'onViewClicked'");
    target.mLlLiveTopMessage = Utils.castView(view, R.id.ll_live_top_message, "field 'mLlLiveTopMessage'", LinearLayout.class);
    topMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need a field but no click listener.
    target.mtVLiveTopMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_top_message_title, "field 'mtVLiveTopMessageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_top_message_eaxm, "field 'mLlLiveTopMessageExam' and method 'onViewClicked'");
    target.mLlLiveTopMessageExam = Utils.castView(view, R.id.ll_live_top_message_eaxm, "field 'mLlLiveTopMessageExam'", LinearLayout.class);
    topMessageExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLiveTopMessageExamTiitle = Utils.findRequiredViewAsType(source, R.id.tv_live_top_message_exam_title, "field 'mTvLiveTopMessageExamTiitle'", TextView.class);
    target.mTvLiveTopMessageExamTime = Utils.findRequiredViewAsType(source, R.id.tv_live_top_message_exam_time, "field 'mTvLiveTopMessageExamTime'", TextView.class);
    target.mTvLiveplayerChatMessageComeIn = Utils.findRequiredViewAsType(source, R.id.tv_liveplayer_chat_message_come_in, "field 'mTvLiveplayerChatMessageComeIn'", TextView.class);
    target.mRlvLiveplayerMessageContainer = Utils.findRequiredViewAsType(source, R.id.rlv_liveplayer_message_container, "field 'mRlvLiveplayerMessageContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage' and method 'onViewClicked'");
    target.mTvBtnLivepalyerSendMessage = Utils.castView(view, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlLiveplayerSendView = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_send_view, "field 'mLlLiveplayerSendView'", LinearLayout.class);
    target.mFlLiveplayInputView = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_input_view, "field 'mFlLiveplayInputView'", FrameLayout.class);
    target.mflowLikeView_liveplayer_agree = Utils.findRequiredViewAsType(source, R.id.flowLikeView_liveplayer_agree, "field 'mflowLikeView_liveplayer_agree'", FlyHeartView.class);
    // This is a method-only binding, so there is no castView and no target field for this view.
    view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveInteractFrag target = this.target;
    // A second unbind call fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call stops at the guard above.
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds on to the layout.
    target.mRl_meeting_live_content_view = null;
    target.mLlLiveTopMessage = null;
    target.mtVLiveTopMessageTitle = null;
    target.mLlLiveTopMessageExam = null;
    target.mTvLiveTopMessageExamTiitle = null;
    target.mTvLiveTopMessageExamTime = null;
    target.mTvLiveplayerChatMessageComeIn = null;
    target.mRlvLiveplayerMessageContainer = null;
    target.mTvBtnLivepalyerSendMessage = null;
    target.mLlLiveplayerSendView = null;
    target.mFlLiveplayInputView = null;
    target.mflowLikeView_liveplayer_agree = null;

    // Each listener holds the target, so removing it stops the views from keeping the fragment
    // reachable.
    contentView.setOnClickListener(null);
    contentView = null;
    topMessageView.setOnClickListener(null);
    topMessageView = null;
    topMessageExamView.setOnClickListener(null);
    topMessageExamView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
