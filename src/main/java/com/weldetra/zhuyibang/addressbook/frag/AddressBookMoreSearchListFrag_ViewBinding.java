/*
 * Binds the search fragment's views from a source view by id into its fields, and sends taps on
 * the clear button, the cancel button and the no-data view to onViewClicked. unbind later reverses
 * both steps and may run only once.
 */
package com.weldetra.zhuyibang.addressbook.frag;

import android.view.View;
import android.widget.EditText;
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

public class AddressBookMoreSearchListFrag_ViewBinding implements Unbinder {
    private AddressBookMoreSearchListFrag target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View clearButtonView;

    private View cancelButtonView;

    private View noDataView;

    public AddressBookMoreSearchListFrag_ViewBinding(final AddressBookMoreSearchListFrag target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the given field description when the id is absent from
        // the source view or the view has the wrong type.
        target.mEtAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.et_address_book_search, "field 'mEtAddressBookSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_address_book_search_clear, "field 'mIvBtnAddressBookSearchClear' and method 'onViewClicked'");
        target.mIvBtnAddressBookSearchClear = Utils.castView(view, R.id.iv_btn_address_book_search_clear, "field 'mIvBtnAddressBookSearchClear'", ImageView.class);
        clearButtonView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_address_book_search_cancle, "field 'mTvBtnAddressBookSearchCancle' and method 'onViewClicked'");
        target.mTvBtnAddressBookSearchCancle = Utils.castView(view, R.id.tv_btn_address_book_search_cancle, "field 'mTvBtnAddressBookSearchCancle'", TextView.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No cast is needed here, because this field is a plain View.
        target.mVSearchLine = Utils.findRequiredView(source, R.id.v_search_line, "field 'mVSearchLine'");
        target.mRlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'mRlTitleHead'", LinearLayout.class);
        target.mRlvAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.rlv_address_book_search, "field 'mRlvAddressBookSearch'", RecyclerView.class);
        target.mSrfAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.srf_address_book_search, "field 'mSrfAddressBookSearch'", SmartRefreshLayout.class);
        target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
        target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_no_data, "field 'mRlNoData' and method 'onViewClicked'");
        target.mRlNoData = Utils.castView(view, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        noDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddressBookMoreSearchListFrag target = this.target;
        // target is nulled first, so a second unbind call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAddressBookSearch = null;
        target.mIvBtnAddressBookSearchClear = null;
        target.mTvBtnAddressBookSearchCancle = null;
        target.mVSearchLine = null;
        target.mRlTitleHead = null;
        target.mRlvAddressBookSearch = null;
        target.mSrfAddressBookSearch = null;
        target.mIvSearchNoData = null;
        target.mTvSearchNoData = null;
        target.mRlNoData = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbinding.
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        noDataView.setOnClickListener(null);
        noDataView = null;
    }
}
