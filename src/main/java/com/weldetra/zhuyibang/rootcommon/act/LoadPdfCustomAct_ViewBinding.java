/*
 * Connects LoadPdfCustomAct's layout to its fields. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it. It also attaches debounced click listeners to
 * four buttons, each forwarding to onViewClicked. Those four views are kept here so unbind can
 * detach their listeners. unbind may run only once: it clears every target field and listener, and
 * a second call throws.
 */
package com.weldetra.zhuyibang.rootcommon.act;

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
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.SuperTbsReaderView;

public class LoadPdfCustomAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private LoadPdfCustomAct target;

  /**
   * This and the three view fields below are held only so unbind can remove the listeners set in
   * the constructor.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnTitleBarRight;

  private View viewIvBtnAiAgree;

  private View viewIvBtnAiDisagree;

  public LoadPdfCustomAct_ViewBinding(final LoadPdfCustomAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // needed it; castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap is not delivered twice to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one call.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    // The right title text button is wired to the same onViewClicked handler as the image buttons.
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTvBtnTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mWbPdfContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_web, "field 'mWbPdfContainer'", FrameLayout.class);
    target.mCpvStudyTime = Utils.findRequiredViewAsType(source, R.id.cpv_study_time, "field 'mCpvStudyTime'", CircleProgressView.class);
    target.mTvPdfLookTime = Utils.findRequiredViewAsType(source, R.id.tv_pdf_look_time, "field 'mTvPdfLookTime'", TextView.class);
    target.mRlPdfViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_pdf_view_layout, "field 'mRlPdfViewLayout'", RelativeLayout.class);
    target.mRlPrograssView = Utils.findRequiredViewAsType(source, R.id.rl_prograss_view, "field 'mRlPrograssView'", RelativeLayout.class);
    target.mLlPdfViewContent = Utils.findRequiredViewAsType(source, R.id.ll_pdf_view_content, "field 'mLlPdfViewContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree' and method 'onViewClicked'");
    target.mIvBtnAiAgree = Utils.castView(view, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree'", ImageView.class);
    viewIvBtnAiAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree' and method 'onViewClicked'");
    target.mIvBtnAiDisagree = Utils.castView(view, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree'", ImageView.class);
    viewIvBtnAiDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAiAgreeAndDisagree = Utils.findRequiredViewAsType(source, R.id.ll_ai_agree_and_disagree, "field 'mLlAiAgreeAndDisagree'", LinearLayout.class);
    // The layout's view must be a SuperTbsReaderView or the cast check fails.
    target.mTbsPdfView = Utils.findRequiredViewAsType(source, R.id.tbs_pdf_view, "field 'mTbsPdfView'", SuperTbsReaderView.class);
  }

  @Override
  public void unbind() {
    LoadPdfCustomAct target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mWbPdfContainer = null;
    target.mCpvStudyTime = null;
    target.mTvPdfLookTime = null;
    target.mRlPdfViewLayout = null;
    target.mRlPrograssView = null;
    target.mLlPdfViewContent = null;
    target.mIvBtnAiAgree = null;
    target.mIvBtnAiDisagree = null;
    target.mLlAiAgreeAndDisagree = null;
    target.mTbsPdfView = null;

    // Listeners are removed through the saved views, which remain reachable even though the
    // target's fields are already null.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnTitleBarRight.setOnClickListener(null);
    viewTvBtnTitleBarRight = null;
    viewIvBtnAiAgree.setOnClickListener(null);
    viewIvBtnAiAgree = null;
    viewIvBtnAiDisagree.setOnClickListener(null);
    viewIvBtnAiDisagree = null;
  }
}
