/*
 * Connects AddressBookListAct to its inflated layout. The constructor finds the view for each
 * @BindView field, casts it to the field's type and stores it, then hooks the back and search
 * buttons to the activity's onViewClicked. It keeps those two buttons so that unbind can detach
 * their listeners after clearing every field, and unbind may run only once per binding.
 */
package com.weldetra.zhuyibang.addressbook.act;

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

public class AddressBookListAct_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private AddressBookListAct target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View viewIvBtnTitleBarLeft;
    private View viewIvBtnTitleBarRightSearch;

    public AddressBookListAct_ViewBinding(final AddressBookListAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id, so a missing
        // view fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewIvBtnTitleBarLeft = view;
        // The debouncing listener ignores clicks that follow the first one too quickly, so a fast
        // double tap does not finish the screen or open search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast, and a view of another class
        // throws with the field name.
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch' and method 'onViewClicked'");
        target.mIvBtnTitleBarRightSearch = Utils.castView(view, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch'", ImageView.class);
        viewIvBtnTitleBarRightSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvBtnTitleBarRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd'", ImageView.class);
        target.mRlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'mRlTitleHead'", RelativeLayout.class);
        target.mRlvAddressBookDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.rlv_address_book_department_title, "field 'mRlvAddressBookDepartmentTitle'", RecyclerView.class);
        target.mRlvAddressBookDepartment = Utils.findRequiredViewAsType(source, R.id.rlv_address_book_department, "field 'mRlvAddressBookDepartment'", RecyclerView.class);
        target.mSrfAddressBookDepartment = Utils.findRequiredViewAsType(source, R.id.srf_address_book_department, "field 'mSrfAddressBookDepartment'", SmartRefreshLayout.class);
        target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
        target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mWsbUserList = Utils.findRequiredViewAsType(source, R.id.wsb_user_list, "field 'mWsbUserList'", WaveSideBar.class);
    }

    /**
     * Clears every field and both listeners so that the activity no longer refers to the views; a
     * second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        AddressBookListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mIvBtnTitleBarRightSearch = null;
        target.mIvBtnTitleBarRightAdd = null;
        target.mRlTitleHead = null;
        target.mRlvAddressBookDepartmentTitle = null;
        target.mRlvAddressBookDepartment = null;
        target.mSrfAddressBookDepartment = null;
        target.mIvSearchNoData = null;
        target.mTvSearchNoData = null;
        target.mRlNoData = null;
        target.mWsbUserList = null;

        viewIvBtnTitleBarLeft.setOnClickListener(null);
        viewIvBtnTitleBarLeft = null;
        viewIvBtnTitleBarRightSearch.setOnClickListener(null);
        viewIvBtnTitleBarRightSearch = null;
    }
}
