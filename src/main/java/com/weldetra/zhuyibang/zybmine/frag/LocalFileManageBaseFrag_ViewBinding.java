/*
 * Binds the fragment's view fields to views in the inflated layout and wires eight clickable views
 * to its onViewClicked handler; unbind reverses both. ButterKnife.bind finds this class by the
 * target class name plus the _ViewBinding suffix, searching superclasses, so concrete subclasses
 * of the fragment reach it. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener.
 */
package com.weldetra.zhuyibang.zybmine.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * description : 本地文件管理
 */
public class LocalFileManageBaseFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private LocalFileManageBaseFrag target;

  /**
   * These fields hold the views that received click listeners, separately from the target's
   * fields, so the listeners can still be removed after the target's references are cleared.
   */
  private View viewTitleBarLeft;

  private View viewSearchClear;

  private View viewFileManage;

  private View viewLocalFileAll;

  private View viewLocalFileAllCheck;

  private View viewLookUploadMethods;

  private View viewConfirm;

  private View viewTitleBarRight;

  @UiThread
  public LocalFileManageBaseFrag_ViewBinding(final LocalFileManageBaseFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in its message; castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // Each listener forwards to onViewClicked through a debouncing wrapper, so a rapid second tap
    // on any bound view is ignored until the main thread has processed the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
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
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mEtLocalFileSearch = Utils.findRequiredViewAsType(source, R.id.et_local_file_search, "field 'mEtLocalFileSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_local_file_search_clear, "field 'mIvBtnLocalFileSearchClear' and method 'onViewClicked'");
    target.mIvBtnLocalFileSearchClear = Utils.castView(view, R.id.iv_btn_local_file_search_clear, "field 'mIvBtnLocalFileSearchClear'", ImageView.class);
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The file-manage button gets a listener like the others; what it triggers is decided by the
    // switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_btn_file_manage, "field 'mTvBtnFileManage' and method 'onViewClicked'");
    target.mTvBtnFileManage = Utils.castView(view, R.id.tv_btn_file_manage, "field 'mTvBtnFileManage'", TextView.class);
    viewFileManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlFileSearchView = Utils.findRequiredViewAsType(source, R.id.ll_file_search_view, "field 'mLlFileSearchView'", LinearLayout.class);
    target.mRlvLocalFileManage = Utils.findRequiredViewAsType(source, R.id.rlv_local_file_manage, "field 'mRlvLocalFileManage'", RecyclerView.class);
    target.mSflLocalFileMamage = Utils.findRequiredViewAsType(source, R.id.sfl_local_file_mamage, "field 'mSflLocalFileMamage'", SmartRefreshLayout.class);
    target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
    target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);

    view = Utils.findRequiredView(source, R.id.ll_btn_look_upload_methods, "field 'mll_btn_look_upload_methods' and method 'onViewClicked'");
    target.mll_btn_look_upload_methods = Utils.castView(view, R.id.ll_btn_look_upload_methods, "field 'mll_btn_look_upload_methods'", LinearLayout.class);
    this.viewLookUploadMethods = view;
    // The anonymous listeners capture the constructor's final target parameter rather than the
    // field, so they keep the fragment reachable until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    // The select-all icon and its text label both forward to onViewClicked, which routes both to
    // onTitleAction.
    view = Utils.findRequiredView(source, R.id.cb_local_file_all, "field 'mCbLocalFileAll' and method 'onViewClicked'");
    target.mCbLocalFileAll = Utils.castView(view, R.id.cb_local_file_all, "field 'mCbLocalFileAll'", ImageView.class);
    viewLocalFileAllCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_local_file_all, "field 'mTvBtnLocalFileAll' and method 'onViewClicked'");
    target.mTvBtnLocalFileAll = Utils.castView(view, R.id.tv_btn_local_file_all, "field 'mTvBtnLocalFileAll'", TextView.class);
    viewLocalFileAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBtnLocalFileSelected = Utils.findRequiredViewAsType(source, R.id.tv_btn_local_file_selected, "field 'mTvBtnLocalFileSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'onViewClicked'");
    target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlMulitySelectView = Utils.findRequiredViewAsType(source, R.id.ll_mulity_select_view, "field 'mLlMulitySelectView'", LinearLayout.class);
    // This container gets no listener, so unbind only clears its field.
    target.mLlMulitySelectAllView = Utils.findRequiredViewAsType(source, R.id.ll_select_all_view, "field 'mLlMulitySelectAllView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocalFileManageBaseFrag target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment lives on; the fragment's
    // null check in finishRefresh covers this state.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mEtLocalFileSearch = null;
    target.mIvBtnLocalFileSearchClear = null;
    target.mTvBtnFileManage = null;
    target.mLlFileSearchView = null;
    target.mRlvLocalFileManage = null;
    target.mSflLocalFileMamage = null;
    target.mIvSearchNoData = null;
    target.mTvSearchNoData = null;
    target.mRlNoData = null;
    target.mll_btn_look_upload_methods = null;
    target.mCbLocalFileAll = null;
    target.mTvBtnLocalFileAll = null;
    target.mTvBtnLocalFileSelected = null;
    target.mTvBtnConfirm = null;
    target.mLlMulitySelectView = null;
    target.mLlMulitySelectAllView = null;

    // Listeners are detached so the views no longer hold the fragment through the captured target;
    // every saved view was assigned in the constructor, so none is null here.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewFileManage.setOnClickListener(null);
    viewFileManage = null;
    viewLocalFileAll.setOnClickListener(null);
    viewLocalFileAll = null;
    viewLocalFileAllCheck.setOnClickListener(null);
    viewLocalFileAllCheck = null;
    viewLookUploadMethods.setOnClickListener(null);
    viewLookUploadMethods = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
  }
}
