/*
 * Connects an AddressBookStarUserInfoListFrag to the views under a layout root and later detaches
 * it. The constructor finds each required view by id in source, casts it to the field's type and
 * assigns it to the target. The back arrow, the search icon and the no-data area also get
 * debounced click listeners that call target.onViewClicked. unbind reverses this once: it nulls
 * every view field, removes the three listeners, and throws if called again.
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

public class AddressBookStarUserInfoListFrag_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind can be recognised and rejected.
   */
  private AddressBookStarUserInfoListFrag target;

  /**
   * References to the clickable views are kept here so unbind can remove their listeners without
   * going through the target's fields, which it nulls first.
   */
  private View viewTitleBarLeft;

  private View viewTitleBarRightSearch;

  private View viewNoData;

  public AddressBookStarUserInfoListFrag_ViewBinding(
      final AddressBookStarUserInfoListFrag target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw an exception whose text includes this field and method
    // description, so layout changes that drop the view fail at bind time.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // Repeat taps in quick succession are suppressed by the debouncing listener before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightSearch = Utils.castView(view, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch'", ImageView.class);
    viewTitleBarRightSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd'", ImageView.class);
    // The title head is cast to RelativeLayout here, so the layout's rl_title_head must be that
    // type for this fragment.
    target.mRlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'mRlTitleHead'", RelativeLayout.class);
    target.mRlvStarUserList = Utils.findRequiredViewAsType(source, R.id.rlv_star_user_list, "field 'mRlvStarUserList'", RecyclerView.class);
    target.mSflStarUserList = Utils.findRequiredViewAsType(source, R.id.sfl_star_user_list, "field 'mSflStarUserList'", SmartRefreshLayout.class);
    target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
    target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_data, "field 'mRlNoData' and method 'onViewClicked'");
    target.mRlNoData = Utils.castView(view, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    viewNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The side bar is bound last; setupList attaches its index listener only after binding.
    target.mWsbStarUserList = Utils.findRequiredViewAsType(source, R.id.wsb_star_user_list, "field 'mWsbStarUserList'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    AddressBookStarUserInfoListFrag target = this.target;
    // Rejecting the second call prevents setOnClickListener from being invoked on the view
    // references below, which are null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mIvBtnTitleBarRightSearch = null;
    target.mIvBtnTitleBarRightAdd = null;
    target.mRlTitleHead = null;
    target.mRlvStarUserList = null;
    target.mSflStarUserList = null;
    target.mIvSearchNoData = null;
    target.mTvSearchNoData = null;
    target.mRlNoData = null;
    target.mWsbStarUserList = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the fragment.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRightSearch.setOnClickListener(null);
    viewTitleBarRightSearch = null;
    viewNoData.setOnClickListener(null);
    viewNoData = null;
  }
}
