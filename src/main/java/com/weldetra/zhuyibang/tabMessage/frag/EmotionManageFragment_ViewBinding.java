/*
 * Connects EmotionManageFragment to its layout. The constructor looks up each view by id in
 * source, checks its type and stores it in the matching field of the target. It also gives the
 * five clickable views a debouncing listener that forwards to onViewClicked. References to those
 * five views are kept here as well, because unbind nulls the target's fields yet still has to
 * detach the listeners. unbind may run only once per binding.
 */
package com.weldetra.zhuyibang.tabMessage.frag;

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

public class EmotionManageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private EmotionManageFragment target;

  /**
   * One reference per clickable view, each set in the constructor alongside the matching target
   * field.
   */
  private View voiceOrTextView;
  private View faceView;
  private View multimediaView;
  private View sendView;
  private View menuView;

  public EmotionManageFragment_ViewBinding(final EmotionManageFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException with the quoted description when the id is
    // absent or the view has the wrong type, so a layout change fails here rather than later.
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    // Click-bound views are found first and cast separately, because the untyped view is also
    // needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText' and method 'onViewClicked'");
    target.mIvBtnChatVoiceOrText = Utils.castView(view, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText'", ImageView.class);
    voiceOrTextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtChatContent = Utils.findRequiredViewAsType(source, R.id.et_chat_content, "field 'mEtChatContent'", EditText.class);
    target.mRlChatInput = Utils.findRequiredViewAsType(source, R.id.rl_chat_input, "field 'mRlChatInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_face, "field 'mIvBtnChatFace' and method 'onViewClicked'");
    target.mIvBtnChatFace = Utils.castView(view, R.id.iv_btn_chat_face, "field 'mIvBtnChatFace'", ImageView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia' and method 'onViewClicked'");
    target.mIvBtnChatMultimedia = Utils.castView(view, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia'", ImageView.class);
    multimediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onViewClicked'");
    target.mBtnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmotionManageFragment target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above stops any repeat call.
    this.target = null;

    // Nulling the fields drops the fragment's hold on views from a destroyed layout.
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

    // Detaching the listeners ends their hold on the target, which each anonymous listener
    // captured.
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
  }
}
