/*
 * Connects LiveplayerImputManageFullFragment to its layout through ButterKnife. The constructor
 * looks up each required view in source, casts it and stores it in the fragment's field. For every
 * clickable view it attaches a debouncing listener that forwards the click to onViewClicked, and
 * it keeps that view so the listener can be removed later. unbind nulls the fragment fields,
 * detaches every listener and throws if called a second time.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.emoge.NoHorizontalScrollerViewPager;
import com.weldetra.zhuyibang.tabMessage.widget.RecordVoiceButton;

public class LiveplayerImputManageFullFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private LiveplayerImputManageFullFragment target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View voiceOrTextView;
  private View faceView;
  private View multimediaView;
  private View sendView;
  private View menuView;
  private View emptyLayoutView;

  public LiveplayerImputManageFullFragment_ViewBinding(final LiveplayerImputManageFullFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type; the quoted text names
    // the field in that error.
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    View view;
    // Looked up and cast in separate steps because the raw view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText' and method 'onViewClicked'");
    target.mIvBtnChatVoiceOrText = Utils.castView(view, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText'", ImageView.class);
    voiceOrTextView = view;
    // The debouncing listener ignores further clicks until the current one's frame has passed,
    // then forwards to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtChatContent = Utils.findRequiredViewAsType(source, R.id.et_chat_content, "field 'mEtChatContent'", EditText.class);
    target.mRlChatInput = Utils.findRequiredViewAsType(source, R.id.rl_chat_input, "field 'mRlChatInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_face, "field 'mIvBtnChatFace' and method 'onViewClicked'");
    target.mIvBtnChatFace = Utils.castView(view, R.id.iv_btn_chat_face, "field 'mIvBtnChatFace'", ImageView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia' and method 'onViewClicked'");
    target.mIvBtnChatMultimedia = Utils.castView(view, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia'", ImageView.class);
    multimediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onViewClicked'");
    target.mBtnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlChatMultiAndSend = Utils.findRequiredViewAsType(source, R.id.rl_chat_multi_and_send, "field 'mRlChatMultiAndSend'", RelativeLayout.class);
    target.mllSoftImputContainer = Utils.findRequiredViewAsType(source, R.id.ll_soft_imput_container, "field 'mllSoftImputContainer'", LinearLayout.class);
    target.mBtnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'mBtnVoice'", RecordVoiceButton.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_message_menu, "field 'mBtnMessageMenu' and method 'onViewClicked'");
    target.mBtnMessageMenu = Utils.castView(view, R.id.iv_btn_message_menu, "field 'mBtnMessageMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id has no field, only the click handler, so no cast is done.
    view = Utils.findRequiredView(source, R.id.ll_empty_layout, "method 'onViewClicked'");
    emptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveplayerImputManageFullFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // The fragment fields are nulled so the fragment holds no views once its view is destroyed.
    target.vpEmotionviewLayout = null;
    target.llEmotionLayout = null;
    target.mIvBtnChatVoiceOrText = null;
    target.mEtChatContent = null;
    target.mRlChatInput = null;
    target.mIvBtnChatFace = null;
    target.mIvBtnChatMultimedia = null;
    target.mBtnChatSend = null;
    target.mRlChatMultiAndSend = null;
    target.mllSoftImputContainer = null;
    target.mBtnVoice = null;
    target.mBtnMessageMenu = null;

    // Listeners are removed because each one captures the fragment as target.
    voiceOrTextView.setOnClickListener(null);
    voiceOrTextView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    multimediaView.setOnClickListener(null);
    multimediaView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
  }
}
