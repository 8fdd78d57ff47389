/*
 * Connects a StudyParkH5WebTestAct to the views inside a given root view and later undoes that
 * link. The constructor looks up each view by resource id and stores it in the matching field of
 * the target. For nine clickable views it also installs a debouncing listener that forwards the
 * click to target.onViewClicked, and keeps a private reference to each so the listener can be
 * removed. unbind may be called only once after construction; it nulls the target's view fields,
 * detaches the listeners and drops its own references.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;

public class StudyParkH5WebTestAct_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null value doubles as the marker that
   * bindings were already cleared.
   */
  private StudyParkH5WebTestAct target;

  /**
   * Clickable views kept here only so unbind can detach their listeners, since the target's own
   * fields are nulled first and these become the only remaining handles.
   */
  private View ivBtnTitleBarLeftView;
  private View tvBtnTitleBarRightView;
  private View ivBtnTitleBarRightView;
  private View ivBtnTitleBarRightTwoView;
  private View ivBtnAiAgreeView;
  private View ivBtnAiDisagreeView;
  private View ivBtnTitleBarLeftCloseView;
  private View tvBtnTitleWebShareView;
  private View tvBtnTitleWebCloseView;

  /**
   * source must contain every listed id. findRequiredView throws IllegalStateException naming the
   * field if an id is missing, and castView throws if the view has another type. A layout that
   * drops or retypes a view therefore fails here instead of leaving a null field.
   */
  public StudyParkH5WebTestAct_ViewBinding(StudyParkH5WebTestAct target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is fetched untyped once, cast for the
    // target's field, and kept untyped for listener removal.
    View view;
    target.webViewCapticalMap = Utils.findRequiredViewAsType(source, R.id.web_view_study_park, "field 'webViewCapticalMap'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    ivBtnTitleBarLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset has run on
    // the main thread, so a quick double tap yields one onViewClicked call. Its enabled flag is
    // static, so a tap on another bound button in the same frame is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine buttons share this one handler, which receives the clicked view so it can tell
        // them apart.
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    tvBtnTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight' and method 'onViewClicked'");
    target.mIvBtnTitleBarRight = Utils.castView(view, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    ivBtnTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightTwo = Utils.castView(view, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo'", ImageView.class);
    ivBtnTitleBarRightTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Containers such as this one are only looked up and get no listener, so unbind merely nulls
    // their fields.
    target.mrlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mrlTitleHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree' and method 'onViewClicked'");
    target.mIvBtnAiAgree = Utils.castView(view, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree'", ImageView.class);
    ivBtnAiAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree' and method 'onViewClicked'");
    target.mIvBtnAiDisagree = Utils.castView(view, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree'", ImageView.class);
    ivBtnAiDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlAiAgreeAndDisagree = Utils.findRequiredViewAsType(source, R.id.ll_ai_agree_and_disagree, "field 'mLlAiAgreeAndDisagree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeftClose = Utils.castView(view, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    ivBtnTitleBarLeftCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up without a listener, like the layouts above; only the share and close text buttons
    // below take clicks.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mLlTitleWebShareView = Utils.findRequiredViewAsType(source, R.id.ll_title_web_share_view, "field 'mLlTitleWebShareView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_web_share, "field 'mTvBtnTitleWebShare' and method 'onViewClicked'");
    target.mTvBtnTitleWebShare = Utils.castView(view, R.id.tv_btn_title_web_share, "field 'mTvBtnTitleWebShare'", TextView.class);
    tvBtnTitleWebShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_title_web_close, "field 'mTvBtnTitleWebClose' and method 'onViewClicked'");
    target.mTvBtnTitleWebClose = Utils.castView(view, R.id.tv_btn_title_web_close, "field 'mTvBtnTitleWebClose'", TextView.class);
    tvBtnTitleWebCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StudyParkH5WebTestAct target = this.target;
    // A second call fails fast here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so even if a later step throws, a retry still hits the
    // guard above.
    this.target = null;

    // Releases every view field the constructor set, so the activity no longer references the view
    // hierarchy.
    target.webViewCapticalMap = null;
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRightTwo = null;
    target.mrlTitleHead = null;
    target.mIvBtnAiAgree = null;
    target.mIvBtnAiDisagree = null;
    target.mLlAiAgreeAndDisagree = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mEmptyLayout = null;
    target.mLlTitleWebShareView = null;
    target.mTvBtnTitleWebShare = null;
    target.mTvBtnTitleWebClose = null;

    // Each anonymous listener captured target. Removing it stops a click that arrives after unbind
    // from still calling onViewClicked and keeping the activity reachable through the view.
    ivBtnTitleBarLeftView.setOnClickListener(null);
    ivBtnTitleBarLeftView = null;
    tvBtnTitleBarRightView.setOnClickListener(null);
    tvBtnTitleBarRightView = null;
    ivBtnTitleBarRightView.setOnClickListener(null);
    ivBtnTitleBarRightView = null;
    ivBtnTitleBarRightTwoView.setOnClickListener(null);
    ivBtnTitleBarRightTwoView = null;
    ivBtnAiAgreeView.setOnClickListener(null);
    ivBtnAiAgreeView = null;
    ivBtnAiDisagreeView.setOnClickListener(null);
    ivBtnAiDisagreeView = null;
    ivBtnTitleBarLeftCloseView.setOnClickListener(null);
    ivBtnTitleBarLeftCloseView = null;
    tvBtnTitleWebShareView.setOnClickListener(null);
    tvBtnTitleWebShareView = null;
    tvBtnTitleWebCloseView.setOnClickListener(null);
    // After this, every reference taken in the constructor has been released, and this object
    // holds no views or target.
    tvBtnTitleWebCloseView = null;
  }
}
