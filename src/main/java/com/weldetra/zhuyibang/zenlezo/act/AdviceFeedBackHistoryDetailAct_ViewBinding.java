/*
 * Connects the activity's annotated fields and click handler to its layout. ButterKnife.bind(this)
 * builds this binder, whose constructor finds each view by id in the source view, casts it to the
 * field's type and stores it on the target. The back button and both bottom buttons get debouncing
 * click listeners that all forward to onViewClicked. The binder keeps those three views so unbind
 * can remove the listeners, and unbind nulls every field and may run only once.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdviceFeedBackHistoryDetailAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private AdviceFeedBackHistoryDetailAct target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View titleBarLeftView;

  private View supplementalMaterialsView;

  private View closeSheetView;

  public AdviceFeedBackHistoryDetailAct_ViewBinding(final AdviceFeedBackHistoryDetailAct target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // Every click funnels into onViewClicked, which branches on the view id; rapid repeated clicks
    // are debounced by this listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvAdviceSheetNumber = Utils.findRequiredViewAsType(source, R.id.tv_advice_sheet_number, "field 'mTvAdviceSheetNumber'", TextView.class);
    target.mRlvAdviceSheetDetail = Utils.findRequiredViewAsType(source, R.id.rlv_advice_sheet_detail, "field 'mRlvAdviceSheetDetail'", RecyclerView.class);
    target.mSrfAdviceSheetDetail = Utils.findRequiredViewAsType(source, R.id.srf_advice_sheet_detail, "field 'mSrfAdviceSheetDetail'", SmartRefreshLayout.class);
    target.mTvAdviceDetailClosed = Utils.findRequiredViewAsType(source, R.id.tv_advice_detail_closed, "field 'mTvAdviceDetailClosed'", TextView.class);
    // Same steps as the back button: look up, cast, keep for unbind, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_advice_detail_supplemental_materials, "field 'mTvBtnAdviceDetailSupplementalMaterials' and method 'onViewClicked'");
    target.mTvBtnAdviceDetailSupplementalMaterials = Utils.castView(view, R.id.tv_btn_advice_detail_supplemental_materials, "field 'mTvBtnAdviceDetailSupplementalMaterials'", TextView.class);
    supplementalMaterialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button also only forwards to onViewClicked; the confirmation dialog is opened from
    // there.
    view = Utils.findRequiredView(source, R.id.tv_btn_advice_detail_close_sheet, "field 'mTvBtnAdviceDetailCloseSheet' and method 'onViewClicked'");
    target.mTvBtnAdviceDetailCloseSheet = Utils.castView(view, R.id.tv_btn_advice_detail_close_sheet, "field 'mTvBtnAdviceDetailCloseSheet'", TextView.class);
    closeSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAdviceSupplementalMaterials = Utils.findRequiredViewAsType(source, R.id.ll_advice_supplemental_materials, "field 'mLlAdviceSupplementalMaterials'", LinearLayout.class);
  }

  /**
   * Clears the target reference first, so a second call finds null and throws instead of touching
   * the fields again.
   */
  @Override
  public void unbind() {
    AdviceFeedBackHistoryDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity is null; finishRefresh checks its layout field
    // for this case.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mTvAdviceSheetNumber = null;
    target.mRlvAdviceSheetDetail = null;
    target.mSrfAdviceSheetDetail = null;
    target.mTvAdviceDetailClosed = null;
    target.mTvBtnAdviceDetailSupplementalMaterials = null;
    target.mTvBtnAdviceDetailCloseSheet = null;
    target.mLlAdviceSupplementalMaterials = null;

    // Listeners are removed through the kept views because the target's fields were already nulled
    // above.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    supplementalMaterialsView.setOnClickListener(null);
    supplementalMaterialsView = null;
    closeSheetView.setOnClickListener(null);
    closeSheetView = null;
  }
}
