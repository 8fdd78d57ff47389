/*
 * Binds MainTabAddressBookFrag's view fields by looking up each id in the given root view, and
 * sends clicks on the search and add icons to the fragment's onViewClicked through
 * DebouncingOnClickListener. unbind reverses this once, clearing the fragment's fields and both
 * listeners.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainTabAddressBookFrag_ViewBinding implements Unbinder {
  private MainTabAddressBookFrag target;

  /**
   * Kept so unbind can remove the listeners that were attached in the constructor.
   */
  private View viewSearch;

  private View viewAdd;

  public MainTabAddressBookFrag_ViewBinding(final MainTabAddressBookFrag target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the text names the field for the
    // error message.
    target.mTvTitleBarLeftMessageStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left_message_status, "field 'mTvTitleBarLeftMessageStatus'", TextView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightSearch = Utils.castView(view, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch'", ImageView.class);
    viewSearch = view;
    // Both icons use the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightAdd = Utils.castView(view, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlMessageHead = Utils.findRequiredViewAsType(source, R.id.rl_message_head, "field 'mRlMessageHead'", RelativeLayout.class);
    target.mRlMessageHeadView = Utils.findRequiredViewAsType(source, R.id.rl_address_head_view, "field 'mRlMessageHeadView'", RelativeLayout.class);
    target.mRlvMainTabAddressBook = Utils.findRequiredViewAsType(source, R.id.rlv_main_tab_address_book, "field 'mRlvMainTabAddressBook'", RecyclerView.class);
    target.mSrfMainTabAddressBook = Utils.findRequiredViewAsType(source, R.id.srf_main_tab_address_book, "field 'mSrfMainTabAddressBook'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainTabAddressBookFrag target = this.target;
    // A second unbind throws; clearing target first drops this binder's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarLeftMessageStatus = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRightSearch = null;
    target.mIvBtnTitleBarRightAdd = null;
    target.mRlMessageHead = null;
    target.mRlMessageHeadView = null;
    target.mRlvMainTabAddressBook = null;
    target.mSrfMainTabAddressBook = null;

    // Removing the listeners stops the views from holding the fragment through the click
    // callbacks.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
