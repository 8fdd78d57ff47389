/*
 * Connects an AddressBookSearchListFrag to the views under a layout root and later detaches it.
 * The constructor looks up each required view by id in source, casts it to the field's type and
 * stores it on the target. For the clear button, the cancel button and the no-data area it also
 * installs a click listener that forwards to target.onViewClicked. unbind may run only once after
 * construction: it nulls every view field on the target and removes the three listeners, and a
 * second call throws.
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

public class AddressBookSearchListFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private AddressBookSearchListFrag target;

  /**
   * Views that received click listeners are also kept here, so unbind can still detach their
   * listeners after the target's fields have been nulled.
   */
  private View viewSearchClear;

  private View viewSearchCancel;

  private View viewNoData;

  public AddressBookSearchListFrag_ViewBinding(final AddressBookSearchListFrag target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source, and the description string
    // names the field in that error, so a layout lacking any of these views cannot be bound at
    // all.
    target.mEtAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.et_address_book_search, "field 'mEtAddressBookSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_address_book_search_clear, "field 'mIvBtnAddressBookSearchClear' and method 'onViewClicked'");
    target.mIvBtnAddressBookSearchClear = Utils.castView(view, R.id.iv_btn_address_book_search_clear, "field 'mIvBtnAddressBookSearchClear'", ImageView.class);
    viewSearchClear = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a quick
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_address_book_search_cancle, "field 'mTvBtnAddressBookSearchCancle' and method 'onViewClicked'");
    target.mTvBtnAddressBookSearchCancle = Utils.castView(view, R.id.tv_btn_address_book_search_cancle, "field 'mTvBtnAddressBookSearchCancle'", TextView.class);
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVSearchLine = Utils.findRequiredView(source, R.id.v_search_line, "field 'mVSearchLine'");
    target.mRlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'mRlTitleHead'", LinearLayout.class);
    target.mRlvAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.rlv_address_book_search, "field 'mRlvAddressBookSearch'", RecyclerView.class);
    target.mSrfAddressBookSearch = Utils.findRequiredViewAsType(source, R.id.srf_address_book_search, "field 'mSrfAddressBookSearch'", SmartRefreshLayout.class);
    target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
    target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
    // The whole no-data area is clickable and shares onViewClicked with the two buttons, so the
    // handler must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_no_data, "field 'mRlNoData' and method 'onViewClicked'");
    target.mRlNoData = Utils.castView(view, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    viewNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlvAddressBookSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlv_address_book_search_history, "field 'mRlvAddressBookSearchHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressBookSearchListFrag target = this.target;
    // Failing fast here keeps a second unbind from calling setOnClickListener on the fields below,
    // which the first call already set to null.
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
    target.mRlvAddressBookSearchHistory = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which reach
    // the fragment through the captured target.
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewNoData.setOnClickListener(null);
    viewNoData = null;
  }
}
