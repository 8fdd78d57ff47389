/*
 * Looks up the views of a StudyParkH5WebTBSAct layout, stores them in the activity's fields and
 * sends clicks on seven buttons to one onViewClicked. It mirrors the binding used for
 * StudyParkH5WebAct: the same ids and fields for the title bar, agree/disagree pair, share and
 * close controls. The one difference is that mFrameLayout comes from fl_frame_layout as a
 * RelativeLayout. The constructor binds everything at once against an inflated source view, and
 * unbind, allowed once, nulls the fields and removes the listeners held through the private View
 * fields.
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

public class StudyParkH5WebTBSAct_ViewBinding implements Unbinder {
  private StudyParkH5WebTBSAct target;

  private View viewTitleBarLeft;

  private View viewTitleBarRight;

  private View viewAiAgree;

  private View viewAiDisagree;

  private View viewTitleBarLeftClose;

  private View viewTitleWebShare;

  private View viewTitleWebClose;

  /**
   * Lookups happen in the order written, and each throws IllegalStateException naming the field
   * when the id is absent or the view type differs. A failure stops binding midway, with only the
   * earlier fields assigned.
   */
  public StudyParkH5WebTBSAct_ViewBinding(final StudyParkH5WebTBSAct target, View source) {
    this.target = target;

    View view;
    target.mfl_content_web = Utils.findRequiredViewAsType(source, R.id.fl_content_web, "field 'mfl_content_web'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the activity
    // dispatches on its id. The debouncing base class suppresses rapid repeat clicks.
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
    // The agree and disagree buttons are bound individually with their own listeners, while the
    // enclosing LinearLayout at the next binding gets none.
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
    // Unlike the other web activity's binding, this id is fl_frame_layout cast to RelativeLayout.
    // The activity's mFrameLayout field must accept a RelativeLayout despite its name.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_frame_layout, "field 'mFrameLayout'", RelativeLayout.class);
    target.mLlTitleWebShareView = Utils.findRequiredViewAsType(source, R.id.ll_title_web_share_view, "field 'mLlTitleWebShareView'", LinearLayout.class);
    // The share and close buttons are required lookups, so the layout must contain them even when
    // their container is not shown.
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
    // Nulling this.target before clearing fields means a second call throws IllegalStateException
    // rather than repeating the work.
    StudyParkH5WebTBSAct target = this.target;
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

    // Detaching each listener frees the anonymous class that captured the activity. The stored
    // Views are all non-null because the constructor either set every one or threw before this
    // object was usable.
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
