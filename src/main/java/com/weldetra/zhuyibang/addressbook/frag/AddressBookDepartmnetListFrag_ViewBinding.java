/*
 * Connects AddressBookDepartmnetListFrag to its layout. The constructor looks up each required
 * view by id under the given root, casts it and assigns it to the fragment's field, and makes the
 * back and search buttons forward clicks to onViewClicked. Those two buttons are also kept here so
 * unbind can detach their listeners. unbind drops the fragment reference first, so a second call
 * fails, and then nulls every bound field.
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

public class AddressBookDepartmnetListFrag_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value marks the bindings as
     * cleared.
     */
    private AddressBookDepartmnetListFrag target;

    /**
     * Kept only so unbind can remove the click listener from these views.
     */
    private View viewTitleBarLeft;
    private View viewTitleBarRightSearch;

    public AddressBookDepartmnetListFrag_ViewBinding(final AddressBookDepartmnetListFrag target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this description, when the id is
        // missing from the layout, so every view bound here must exist in it.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewTitleBarLeft = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked only once.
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
        target.mRlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'mRlTitleHead'", RelativeLayout.class);
        target.mRlvAddressBookDepartment = Utils.findRequiredViewAsType(source, R.id.rlv_address_book_department, "field 'mRlvAddressBookDepartment'", RecyclerView.class);
        target.mSrfAddressBookDepartment = Utils.findRequiredViewAsType(source, R.id.srf_address_book_department, "field 'mSrfAddressBookDepartment'", SmartRefreshLayout.class);
        target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
        target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mWsbUserList = Utils.findRequiredViewAsType(source, R.id.wsb_user_list, "field 'mWsbUserList'", WaveSideBar.class);
    }

    @Override
    public void unbind() {
        AddressBookDepartmnetListFrag target = this.target;
        // A second call finds target already null and fails here instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mIvBtnTitleBarRightSearch = null;
        target.mIvBtnTitleBarRightAdd = null;
        target.mRlTitleHead = null;
        target.mRlvAddressBookDepartment = null;
        target.mSrfAddressBookDepartment = null;
        target.mIvSearchNoData = null;
        target.mTvSearchNoData = null;
        target.mRlNoData = null;
        target.mWsbUserList = null;

        // Removing the listeners means the button views no longer hold the fragment through the
        // anonymous click classes.
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
        viewTitleBarRightSearch.setOnClickListener(null);
        viewTitleBarRightSearch = null;
    }

}
