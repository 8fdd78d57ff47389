/*
 * Wires an AiLoadHtmlWebAct instance to its inflated layout. The constructor looks up each
 * required view by resource id, casts it to the declared widget type and stores it in the
 * activity's fields. For the five clickable views it also installs a debouncing listener that
 * passes the tapped view to the activity's onViewClicked, so one handler serves them all and tells
 * them apart by view id. The same clickable views are kept in this object's own fields so that
 * unbind can detach their listeners later. unbind may run once after construction; it nulls the
 * activity's view fields and removes the listeners.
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
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;

public class AiLoadHtmlWebAct_ViewBinding implements Unbinder {
  private AiLoadHtmlWebAct target;

  /**
   * The clickable views are held here as well as in the activity, because unbind nulls the
   * activity fields first and still needs these references to remove the listeners.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnTitleBarRight;

  private View viewIvBtnAiAgree;

  private View viewIvBtnAiDisagree;

  private View viewIvBtnTitleBarLeftClose;

  public AiLoadHtmlWebAct_ViewBinding(final AiLoadHtmlWebAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so the layout must contain every id listed here; the quoted text only names the field
    // in that error message.
    target.webViewCapticalMap = Utils.findRequiredViewAsType(source, R.id.web_view_study_park, "field 'webViewCapticalMap'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTvBtnTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right title-bar image and the header container are bound for access only; no listener is
    // set on them.
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mrlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mrlTitleHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree' and method 'onViewClicked'");
    target.mIvBtnAiAgree = Utils.castView(view, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree'", ImageView.class);
    viewIvBtnAiAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree' and method 'onViewClicked'");
    target.mIvBtnAiDisagree = Utils.castView(view, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree'", ImageView.class);
    viewIvBtnAiDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAiAgreeAndDisagree = Utils.findRequiredViewAsType(source, R.id.ll_ai_agree_and_disagree, "field 'mLlAiAgreeAndDisagree'", LinearLayout.class);
    // The empty-state layout and the feedback row are plain lookups, so taps on them never reach
    // onViewClicked.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeftClose = Utils.castView(view, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    viewIvBtnTitleBarLeftClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so a second call finds null
    // and throws instead of touching the views twice.
    AiLoadHtmlWebAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewCapticalMap = null;
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mrlTitleHead = null;
    target.mIvBtnAiAgree = null;
    target.mIvBtnAiDisagree = null;
    target.mLlAiAgreeAndDisagree = null;
    target.mEmptyLayout = null;
    target.mIvBtnTitleBarLeftClose = null;

    // The listeners are removed through this object's own copies, because the activity's
    // references to the same views were already nulled above.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnTitleBarRight.setOnClickListener(null);
    viewTvBtnTitleBarRight = null;
    viewIvBtnAiAgree.setOnClickListener(null);
    viewIvBtnAiAgree = null;
    viewIvBtnAiDisagree.setOnClickListener(null);
    viewIvBtnAiDisagree = null;
    viewIvBtnTitleBarLeftClose.setOnClickListener(null);
    viewIvBtnTitleBarLeftClose = null;
  }
}
