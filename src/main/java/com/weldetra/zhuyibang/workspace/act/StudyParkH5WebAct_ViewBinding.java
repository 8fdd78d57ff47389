/*
 * Looks up the views of a StudyParkH5WebAct layout, stores them in the activity's fields and sends
 * clicks on seven buttons (title bar, agree/disagree pair, left close, share and close) to a
 * single onViewClicked. The constructor runs every lookup eagerly against an inflated source view.
 * unbind must be called at most once; it nulls the fields and detaches the listeners. Each
 * clickable view is also kept in a private field of this object, so detaching works even after the
 * activity's references are cleared.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;

public class StudyParkH5WebAct_ViewBinding implements Unbinder {
  private StudyParkH5WebAct target;

  private View viewTitleBarLeft;

  private View viewTitleBarRight;

  private View viewAiAgree;

  private View viewAiDisagree;

  private View viewTitleBarLeftClose;

  private View viewTitleWebShare;

  private View viewTitleWebClose;

  /**
   * Lookups run in the order written. A missing id or a mismatched view type throws
   * IllegalStateException naming the field, leaving earlier assignments in place and later ones
   * unset. The layout must therefore contain every id used below.
   */
  public StudyParkH5WebAct_ViewBinding(final StudyParkH5WebAct target, View source) {
    this.target = target;

    View view;
    target.mfl_content_web = Utils.findRequiredViewAsType(source, R.id.fl_content_web, "field 'mfl_content_web'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // Every listener forwards the clicked view to the same onViewClicked, which has to branch on
    // the view's id. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mrlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mrlTitleHead'", RelativeLayout.class);
    // The agree and disagree buttons each get their own stored View and listener, while their
    // container at the next binding is assigned without one. This lets the activity show or hide
    // the pair as a unit.
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree' and method 'onViewClicked'");
    target.mIvBtnAiAgree = Utils.castView(view, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree'", ImageView.class);
    viewAiAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree' and method 'onViewClicked'");
    target.mIvBtnAiDisagree = Utils.castView(view, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree'", ImageView.class);
    viewAiDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAiAgreeAndDisagree = Utils.findRequiredViewAsType(source, R.id.ll_ai_agree_and_disagree, "field 'mLlAiAgreeAndDisagree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeftClose = Utils.castView(view, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    viewTitleBarLeftClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // mFrameLayout comes from fl_content_web_video and is cast to FrameLayout, so the activity's
    // field must accept that type.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content_web_video, "field 'mFrameLayout'", FrameLayout.class);
    target.mLlTitleWebShareView = Utils.findRequiredViewAsType(source, R.id.ll_title_web_share_view, "field 'mLlTitleWebShareView'", LinearLayout.class);
    // The share and close buttons are looked up separately from their container
    // mLlTitleWebShareView. Both go through findRequiredView, so the layout must include them even
    // when they are hidden.
    view = Utils.findRequiredView(source, R.id.tv_btn_title_web_share, "field 'mTvBtnTitleWebShare' and method 'onViewClicked'");
    target.mTvBtnTitleWebShare = Utils.castView(view, R.id.tv_btn_title_web_share, "field 'mTvBtnTitleWebShare'", TextView.class);
    viewTitleWebShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_title_web_close, "field 'mTvBtnTitleWebClose' and method 'onViewClicked'");
    target.mTvBtnTitleWebClose = Utils.castView(view, R.id.tv_btn_title_web_close, "field 'mTvBtnTitleWebClose'", TextView.class);
    viewTitleWebClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first makes a repeated unbind fail fast
    // with IllegalStateException.
    StudyParkH5WebAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfl_content_web = null;
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mrlTitleHead = null;
    target.mIvBtnAiAgree = null;
    target.mIvBtnAiDisagree = null;
    target.mLlAiAgreeAndDisagree = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mEmptyLayout = null;
    target.mFrameLayout = null;
    target.mLlTitleWebShareView = null;
    target.mTvBtnTitleWebShare = null;
    target.mTvBtnTitleWebClose = null;

    // Clearing each listener releases the anonymous class that captured the activity, so the views
    // no longer keep it reachable. Every stored View is non-null here because the constructor
    // either assigned all of them or threw.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewAiAgree.setOnClickListener(null);
    viewAiAgree = null;
    viewAiDisagree.setOnClickListener(null);
    viewAiDisagree = null;
    viewTitleBarLeftClose.setOnClickListener(null);
    viewTitleBarLeftClose = null;
    viewTitleWebShare.setOnClickListener(null);
    viewTitleWebShare = null;
    viewTitleWebClose.setOnClickListener(null);
    viewTitleWebClose = null;
  }
}
