/*
 * Binds the fragment's annotated view fields to views found by id in the given root, and routes
 * clicks on the back and search icons to onViewClicked. Each lookup throws an exception naming the
 * field if the view is missing or has the wrong type, so the layout must contain all eleven ids.
 * unbind reverses the work: it nulls every field, removes both click listeners, and may be called
 * only once.
 */
package com.weldetra.zhuyibang.addressbook.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.WaveSideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressBookUserInfoSkipListFrag_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AddressBookUserInfoSkipListFrag target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTitleBarLeft;

  private View viewTitleBarRightSearch;

  public AddressBookUserInfoSkipListFrag_ViewBinding(final AddressBookUserInfoSkipListFrag target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // Clicks pass through a debouncing listener, which filters rapid repeated taps before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightSearch = Utils.castView(view, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch'", ImageView.class);
    viewTitleBarRightSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvBtnTitleBarRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd'", ImageView.class);
    target.mRlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'mRlTitleHead'", RelativeLayout.class);
    target.mRlvAddressBookDepartment = Utils.findRequiredViewAsType(source, R.id.rlv_user_list, "field 'mRlvAddressBookDepartment'", RecyclerView.class);
    target.mSrfAddressBookDepartment = Utils.findRequiredViewAsType(source, R.id.sfl_user_list, "field 'mSrfAddressBookDepartment'", SmartRefreshLayout.class);
    target.mWsbUserList = Utils.findRequiredViewAsType(source, R.id.wsb_user_list, "field 'mWsbUserList'", WaveSideBar.class);
    target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
    target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookUserInfoSkipListFrag target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mIvBtnTitleBarRightSearch = null;
    target.mIvBtnTitleBarRightAdd = null;
    target.mRlTitleHead = null;
    target.mRlvAddressBookDepartment = null;
    target.mSrfAddressBookDepartment = null;
    target.mWsbUserList = null;
    target.mIvSearchNoData = null;
    target.mTvSearchNoData = null;
    target.mRlNoData = null;

    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRightSearch.setOnClickListener(null);
    viewTitleBarRightSearch = null;
  }
}
