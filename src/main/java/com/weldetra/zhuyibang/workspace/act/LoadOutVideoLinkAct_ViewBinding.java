/*
 * Looks up the views of a LoadOutVideoLinkAct layout, stores them in that activity's fields and
 * sends clicks on the two title-bar buttons to its onViewClicked, following Butter Knife's
 * Unbinder contract. The constructor does every lookup at once against an already inflated source
 * view, and unbind later undoes the work. The two private View fields keep hold of the clickable
 * views so their listeners can still be removed after the activity's own fields have been nulled.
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
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.DragFloatProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;

public class LoadOutVideoLinkAct_ViewBinding implements Unbinder {
  private LoadOutVideoLinkAct target;

  private View viewTitleBarLeft;

  private View viewTitleBarRight;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from source or
   * the view has another type. The layout and the activity's field types must therefore agree. A
   * failure partway through leaves the earlier fields assigned and the later ones unset.
   */
  public LoadOutVideoLinkAct_ViewBinding(final LoadOutVideoLinkAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // The same onViewClicked receives the clicked view from both buttons, so it must tell them
    // apart by id. The debouncing base class suppresses rapid repeat clicks.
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
    // From here on, views are only assigned and get no listener here, so any click handling for
    // them has to be set up by the activity itself.
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mWbPdf = Utils.findRequiredViewAsType(source, R.id.web_view_study_park, "field 'mWbPdf'", LollipopFixedWebView.class);
    target.mRl_prograss_view = Utils.findRequiredViewAsType(source, R.id.rl_prograss_view, "field 'mRl_prograss_view'", DragFloatProgressView.class);
    target.mCpvStudyTime = Utils.findRequiredViewAsType(source, R.id.cpv_study_time, "field 'mCpvStudyTime'", CircleProgressView.class);
    target.mTvPdfLookTime = Utils.findRequiredViewAsType(source, R.id.tv_pdf_look_time, "field 'mTvPdfLookTime'", TextView.class);
    target.mTvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'mTvStudyTitle'", TextView.class);
    target.mTvStudyMinitunes = Utils.findRequiredViewAsType(source, R.id.tv_study_minitunes, "field 'mTvStudyMinitunes'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.rl_pdf_view_layout, "field 'mFrameLayout'", RelativeLayout.class);
    target.mLlPdfViewContent = Utils.findRequiredViewAsType(source, R.id.ll_pdf_view_content, "field 'mLlPdfViewContent'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing this.target before anything else makes a second unbind throw
    // IllegalStateException instead of nulling fields again.
    LoadOutVideoLinkAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mWbPdf = null;
    target.mRl_prograss_view = null;
    target.mCpvStudyTime = null;
    target.mTvPdfLookTime = null;
    target.mTvStudyTitle = null;
    target.mTvStudyMinitunes = null;
    target.mFrameLayout = null;
    target.mLlPdfViewContent = null;
    target.mEmptyLayout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer keep it reachable.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
  }
}
