/*
 * Connects the views of LiveplayerImputManageFragment's input layout to its fields and sends
 * clicks from five of those views to the fragment's onViewClicked. The constructor finds each
 * required view in the source, casts it and stores it on the fragment. For the clickable ones it
 * also keeps its own reference and attaches a debouncing listener. unbind clears the fragment's
 * fields, then removes and drops those listeners. It runs once per binding; a second call throws.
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

public class LiveplayerImputManageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null also signals that the bindings are already cleared.
   */
  private LiveplayerImputManageFragment target;

  /**
   * This field and the four below hold the clickable views, so unbind can still reach them after
   * the fragment's fields are nulled.
   */
  private View viewVoiceOrText;

  private View viewChatFace;

  private View viewChatMultimedia;

  private View viewChatSend;

  private View viewMessageMenu;

  public LiveplayerImputManageFragment_ViewBinding(final LiveplayerImputManageFragment target,
      View source) {
    this.target = target;

    View view;
    // Plain required lookups like this one fail at bind time if the id is missing or the view has
    // another type, so the fragment's fields are never left null by the binding.
    target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
    target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
    // The description names both the field and the click handler, because this one view serves
    // both purposes.
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText' and method 'onViewClicked'");
    target.mIvBtnChatVoiceOrText = Utils.castView(view, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText'", ImageView.class);
    viewVoiceOrText = view;
    // Every listener here calls the same onViewClicked, which tells the buttons apart by view id;
    // rapid repeat clicks are dropped by the debouncing base class.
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
    viewChatFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia' and method 'onViewClicked'");
    target.mIvBtnChatMultimedia = Utils.castView(view, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia'", ImageView.class);
    viewChatMultimedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send button is the only source of message sending in the fragment, through its
    // btn_chat_send branch.
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onViewClicked'");
    target.mBtnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'", Button.class);
    viewChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlChatMultiAndSend = Utils.findRequiredViewAsType(source, R.id.rl_chat_multi_and_send, "field 'mRlChatMultiAndSend'", RelativeLayout.class);
    target.mllSoftImputContainer = Utils.findRequiredViewAsType(source, R.id.ll_soft_imput_container, "field 'mllSoftImputContainer'", LinearLayout.class);
    target.mBtnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'mBtnVoice'", RecordVoiceButton.class);
    // The menu button is bound and clickable, although the fragment hides it in setupVoiceInput.
    view = Utils.findRequiredView(source, R.id.iv_btn_message_menu, "field 'mBtnMessageMenu' and method 'onViewClicked'");
    target.mBtnMessageMenu = Utils.castView(view, R.id.iv_btn_message_menu, "field 'mBtnMessageMenu'", ImageView.class);
    viewMessageMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveplayerImputManageFragment target = this.target;
    // Copying target to a local first lets the method clear the field at once and still work with
    // the fragment below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the destroyed view tree from the fragment, which may outlive
    // its view.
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

    // The listeners hold the fragment. Removing them, and then the references, ends the link
    // between the old views and the fragment.
    viewVoiceOrText.setOnClickListener(null);
    viewVoiceOrText = null;
    viewChatFace.setOnClickListener(null);
    viewChatFace = null;
    viewChatMultimedia.setOnClickListener(null);
    viewChatMultimedia = null;
    viewChatSend.setOnClickListener(null);
    viewChatSend = null;
    viewMessageMenu.setOnClickListener(null);
    viewMessageMenu = null;
  }
}
