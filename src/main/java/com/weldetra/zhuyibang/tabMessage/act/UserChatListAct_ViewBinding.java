/*
 * Connects UserChatListAct's view fields and click handler to a layout. The constructor looks up
 * each view by id in source, casts it to the field's type and assigns it to target. For the six
 * clickable views, it also keeps its own reference and installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this: it nulls the activity's fields, detaches those
 * listeners and drops its own references, and it may be called only once.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserChatListAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private UserChatListAct target;

  /**
   * Kept, like the other view fields below, only so unbind can remove the click listener from this
   * view.
   */
  private View viewTitleBarLeft;

  private View viewTitleBarRight;

  private View viewChatVoiceOrText;

  private View viewChatFace;

  private View viewChatMultimedia;

  private View viewChatSend;

  public UserChatListAct_ViewBinding(final UserChatListAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // Debounced, so a second tap right after the first is dropped; the clicked view is passed on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight' and method 'onViewClicked'");
    target.mIvBtnTitleBarRight = Utils.castView(view, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRlvChatMessage = Utils.findRequiredViewAsType(source, R.id.rlv_chat_message, "field 'mRlvChatMessage'", RecyclerView.class);
    target.mSflChatMessage = Utils.findRequiredViewAsType(source, R.id.sfl_chat_message, "field 'mSflChatMessage'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText' and method 'onViewClicked'");
    target.mIvBtnChatVoiceOrText = Utils.castView(view, R.id.iv_btn_chat_voice_or_text, "field 'mIvBtnChatVoiceOrText'", ImageView.class);
    viewChatVoiceOrText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtChatContent = Utils.findRequiredViewAsType(source, R.id.et_chat_content, "field 'mEtChatContent'", EditText.class);
    target.mRlChatInput = Utils.findRequiredViewAsType(source, R.id.rl_chat_input, "field 'mRlChatInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_face, "field 'mIvBtnChatFace' and method 'onViewClicked'");
    target.mIvBtnChatFace = Utils.castView(view, R.id.iv_btn_chat_face, "field 'mIvBtnChatFace'", ImageView.class);
    viewChatFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia' and method 'onViewClicked'");
    target.mIvBtnChatMultimedia = Utils.castView(view, R.id.iv_btn_chat_multimedia, "field 'mIvBtnChatMultimedia'", ImageView.class);
    viewChatMultimedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onViewClicked'");
    target.mBtnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'", Button.class);
    viewChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlChatMultiAndSend = Utils.findRequiredViewAsType(source, R.id.rl_chat_multi_and_send, "field 'mRlChatMultiAndSend'", RelativeLayout.class);
    // This container is where UserChatListAct places its emotion fragment.
    target.mFlEmogeLayout = Utils.findRequiredViewAsType(source, R.id.fl_chart_input_view, "field 'mFlEmogeLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserChatListAct target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mRlvChatMessage = null;
    target.mSflChatMessage = null;
    target.mIvBtnChatVoiceOrText = null;
    target.mEtChatContent = null;
    target.mRlChatInput = null;
    target.mIvBtnChatFace = null;
    target.mIvBtnChatMultimedia = null;
    target.mBtnChatSend = null;
    target.mRlChatMultiAndSend = null;
    target.mFlEmogeLayout = null;

    // Listeners are removed so these views no longer call into the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewChatVoiceOrText.setOnClickListener(null);
    viewChatVoiceOrText = null;
    viewChatFace.setOnClickListener(null);
    viewChatFace = null;
    viewChatMultimedia.setOnClickListener(null);
    viewChatMultimedia = null;
    viewChatSend.setOnClickListener(null);
    viewChatSend = null;
  }
}
