/*
 * Connects AddressBookUserInfoListFrag's annotated fields to views in its inflated layout, and
 * sends clicks on the left and search title-bar buttons to onViewClicked. The constructor looks up
 * each view by id; a view that is missing or of the wrong type raises an error. It also records
 * the two clickable views so that unbind can detach their listeners. unbind clears every bound
 * field and works only once per binding.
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

public class AddressBookUserInfoListFrag_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks this binding as cleared.
     */
    private AddressBookUserInfoListFrag target;

    /**
     * Kept only so that unbind can remove the click listener set on it here.
     */
    private View leftButtonView;
    private View searchButtonView;

    public AddressBookUserInfoListFrag_ViewBinding(final AddressBookUserInfoListFrag target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first, so the same object can be cast into the field and also
        // given a listener. The description string goes into the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        leftButtonView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handlers are found and type-checked in a single call.
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch' and method 'onViewClicked'");
        target.mIvBtnTitleBarRightSearch = Utils.castView(view, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch'", ImageView.class);
        searchButtonView = view;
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
        AddressBookUserInfoListFrag target = this.target;
        // A second unbind throws instead of quietly doing nothing.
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

        // The listeners are removed so that the views no longer reach the fragment through the
        // anonymous listeners.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
