/*
 * Connects MainTabWorkSpaceFrag to its layout: the constructor looks up each annotated view in the
 * given root, assigns it to the fragment's field, and wires the add button's clicks to
 * onViewClicked. unbind reverses this by nulling those fields and removing the click listener, and
 * it may run only once per binding.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainTabWorkSpaceFrag_ViewBinding implements Unbinder {
  private MainTabWorkSpaceFrag target;

  private View addButtonView;

  public MainTabWorkSpaceFrag_ViewBinding(final MainTabWorkSpaceFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.mEtWorkSpaceSearch = Utils.findRequiredViewAsType(source, R.id.et_work_space_search, "field 'mEtWorkSpaceSearch'", EditText.class);
    target.mRlWorkSpaceHead = Utils.findRequiredViewAsType(source, R.id.rl_work_space_head, "field 'mRlWorkSpaceHead'", LinearLayout.class);
    target.mRlvMainTabWorkSpace = Utils.findRequiredViewAsType(source, R.id.rlv_main_tab_work_space, "field 'mRlvMainTabWorkSpace'", RecyclerView.class);
    target.mSrfMainTabWorkSpace = Utils.findRequiredViewAsType(source, R.id.srf_main_tab_work_space, "field 'mSrfMainTabWorkSpace'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightAdd = Utils.castView(view, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd'", ImageView.class);
    // Kept so unbind can remove the listener from the same view after the fragment's field is
    // nulled.
    addButtonView = view;
    // The debouncing listener drops repeat clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainTabWorkSpaceFrag target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWorkSpaceSearch = null;
    target.mRlWorkSpaceHead = null;
    target.mRlvMainTabWorkSpace = null;
    target.mSrfMainTabWorkSpace = null;
    target.mIvBtnTitleBarRightAdd = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
