/*
 * Connects the views of LiveInteractRePlayFrag's layout to that fragment's fields and sends clicks
 * from five of those views to its single onViewClicked method. The constructor does all of the
 * lookups against the given source view and attaches the click listeners. unbind undoes this. It
 * clears the fragment's view fields and then detaches every listener it attached. Call the
 * constructor once per inflated layout and unbind once after it; a second unbind throws.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.widget.FlyHeartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveInteractRePlayFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private LiveInteractRePlayFrag target;

  /**
   * This field and the four below hold the clickable views, so unbind can remove their listeners
   * after the fragment's own fields have been cleared.
   */
  private View viewLiveTopMessage;

  private View viewMessageContainer;

  private View viewLiveTopMessageExam;

  private View viewSendMessage;

  private View viewAgree;

  public LiveInteractRePlayFrag_ViewBinding(final LiveInteractRePlayFrag target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that ButterKnife produces when the id is
    // missing from the layout. The lookup fails instead of returning null.
    view = Utils.findRequiredView(source, R.id.ll_live_top_message, "field 'mLlLiveTopMessage' and method 'onViewClicked'");
    target.mLlLiveTopMessage = Utils.castView(view, R.id.ll_live_top_message, "field 'mLlLiveTopMessage'", LinearLayout.class);
    viewLiveTopMessage = view;
    // Every listener here forwards to the same onViewClicked, so that method has to branch on the
    // view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookup and cast in one step; a view of another type fails here rather than later at
    // use.
    target.mtVLiveTopMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_top_message_title, "field 'mtVLiveTopMessageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_top_message_eaxm, "field 'mLlLiveTopMessageExam' and method 'onViewClicked'");
    target.mLlLiveTopMessageExam = Utils.castView(view, R.id.ll_live_top_message_eaxm, "field 'mLlLiveTopMessageExam'", LinearLayout.class);
    viewLiveTopMessageExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLiveTopMessageExamTiitle = Utils.findRequiredViewAsType(source, R.id.tv_live_top_message_exam_title, "field 'mTvLiveTopMessageExamTiitle'", TextView.class);
    target.mTvLiveTopMessageExamTime = Utils.findRequiredViewAsType(source, R.id.tv_live_top_message_exam_time, "field 'mTvLiveTopMessageExamTime'", TextView.class);
    target.mRlvLiveplayerMessageContainer = Utils.findRequiredViewAsType(source, R.id.rlv_liveplayer_message_container, "field 'mRlvLiveplayerMessageContainer'", RecyclerView.class);
    // The refresh layout around the message list is clickable too, so taps on the list area also
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.sfl_liveplayer_message_container, "field 'mSflLiveplayerMessageContainer' and method 'onViewClicked'");
    target.mSflLiveplayerMessageContainer = Utils.castView(view, R.id.sfl_liveplayer_message_container, "field 'mSflLiveplayerMessageContainer'", SmartRefreshLayout.class);
    viewMessageContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage' and method 'onViewClicked'");
    target.mTvBtnLivepalyerSendMessage = Utils.castView(view, R.id.tv_btn_livepalyer_send_message, "field 'mTvBtnLivepalyerSendMessage'", TextView.class);
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLiveplayerSendView = Utils.findRequiredViewAsType(source, R.id.ll_liveplayer_send_view, "field 'mLlLiveplayerSendView'", LinearLayout.class);
    target.mFlLiveplayInputView = Utils.findRequiredViewAsType(source, R.id.fl_liveplay_input_view, "field 'mFlLiveplayInputView'", FrameLayout.class);
    target.mflowLikeView_liveplayer_agree = Utils.findRequiredViewAsType(source, R.id.flowLikeView_liveplayer_agree, "field 'mflowLikeView_liveplayer_agree'", FlyHeartView.class);
    // The agree button has no fragment field; it is looked up only to attach a click listener, and
    // viewAgree is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_btn_liveplay_agree, "method 'onViewClicked'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveInteractRePlayFrag target = this.target;
    // Reading target first and then nulling it makes a second call fail fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its hold on the old view tree, so the views can be
    // freed after the view is destroyed.
    target.mLlLiveTopMessage = null;
    target.mtVLiveTopMessageTitle = null;
    target.mLlLiveTopMessageExam = null;
    target.mTvLiveTopMessageExamTiitle = null;
    target.mTvLiveTopMessageExamTime = null;
    target.mRlvLiveplayerMessageContainer = null;
    target.mSflLiveplayerMessageContainer = null;
    target.mTvBtnLivepalyerSendMessage = null;
    target.mLlLiveplayerSendView = null;
    target.mFlLiveplayInputView = null;
    target.mflowLikeView_liveplayer_agree = null;

    // Each anonymous listener holds the fragment. Removing the listeners cuts the path from the
    // views back to the fragment.
    viewLiveTopMessage.setOnClickListener(null);
    viewLiveTopMessage = null;
    viewLiveTopMessageExam.setOnClickListener(null);
    viewLiveTopMessageExam = null;
    viewMessageContainer.setOnClickListener(null);
    viewMessageContainer = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
