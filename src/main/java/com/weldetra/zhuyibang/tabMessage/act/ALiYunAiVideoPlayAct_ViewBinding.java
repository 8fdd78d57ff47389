/*
 * Binds the layout views of ALiYunAiVideoPlayAct into that activity's fields and sends clicks on
 * three image buttons to its onViewClicked, in the ButterKnife binding pattern. The constructor
 * looks up each view by id in the given root view and casts it to the declared field type. It also
 * keeps the three clickable views so unbind can later detach their listeners. unbind must be
 * called at most once; it nulls the activity's fields and removes the listeners, so the views stop
 * referencing the activity.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.telteZa.widget.AliyunVodPlayerView;

public class ALiYunAiVideoPlayAct_ViewBinding implements Unbinder {
  private ALiYunAiVideoPlayAct target;
  /**
   * Kept only so unbind can clear their click listeners, since the activity's own fields are
   * nulled first and would no longer reach them.
   */
  private View titleBarLeftView;
  private View aiAgreeView;
  private View aiDisagreeView;

  public ALiYunAiVideoPlayAct_ViewBinding(final ALiYunAiVideoPlayAct target, View view) {
    this.target = target;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    View leftButton = Utils.findRequiredView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(leftButton, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    this.titleBarLeftView = leftButton;
    // All three listeners forward to the same onViewClicked, which has to tell the buttons apart
    // by the clicked view's id; the debouncing base class filters rapid repeat clicks.
    leftButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(view, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(view, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(view, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mRlAliPlayerRootView = Utils.findRequiredViewAsType(view, R.id.rl_ali_palyer_root_view, "field 'mRlAliPlayerRootView'", RelativeLayout.class);
    target.mAliVideoView = Utils.findRequiredViewAsType(view, R.id.ali_video_view, "field 'mAliVideoView'", AliyunVodPlayerView.class);
    View button = Utils.findRequiredView(view, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree' and method 'onViewClicked'");
    target.mIvBtnAiAgree = Utils.castView(button, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree'", ImageView.class);
    this.aiAgreeView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local button is reused for the disagree view, and the agree view stays reachable through
    // aiAgreeView.
    button = Utils.findRequiredView(view, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree' and method 'onViewClicked'");
    target.mIvBtnAiDisagree = Utils.castView(button, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree'", ImageView.class);
    this.aiDisagreeView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAiAgreeAndDisagree = Utils.findRequiredViewAsType(view, R.id.ll_ai_agree_and_disagree, "field 'mLlAiAgreeAndDisagree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ALiYunAiVideoPlayAct target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mIvBtnTitleBarLeft = null;
      target.mTvTitleBar = null;
      target.mTvBtnTitleBarRight = null;
      target.mIvBtnTitleBarRight = null;
      target.mRlHead = null;
      target.mRlAliPlayerRootView = null;
      target.mAliVideoView = null;
      target.mIvBtnAiAgree = null;
      target.mIvBtnAiDisagree = null;
      target.mLlAiAgreeAndDisagree = null;
      // Each anonymous listener captures the activity, so removing it keeps the views from holding
      // the activity after unbinding.
      this.titleBarLeftView.setOnClickListener(null);
      this.titleBarLeftView = null;
      this.aiAgreeView.setOnClickListener(null);
      this.aiAgreeView = null;
      this.aiDisagreeView.setOnClickListener(null);
      this.aiDisagreeView = null;
    }
  }
}
