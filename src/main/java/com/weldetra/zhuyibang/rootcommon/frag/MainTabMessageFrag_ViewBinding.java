/*
 * Connects the views of a layout to fields of a MainTabMessageFrag, and later disconnects them.
 * The constructor looks up each view by resource id from the given root view and stores it on the
 * fragment. It also attaches click listeners to three of those views, the search icon, the add
 * icon and the status row, and all three call the fragment's single onViewClicked. unbind reverses
 * this: it nulls every field and removes the three listeners, and it may run only once per
 * binding.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainTabMessageFrag_ViewBinding implements Unbinder {
  /**
   * This is set while the binding is live and nulled by unbind, so a second unbind call can be
   * detected.
   */
  private MainTabMessageFrag target;

  /**
   * This is kept only so that unbind can remove the click listener from this view.
   */
  private View viewTitleBarRightSearch;

  private View viewTitleBarRightAdd;

  private View viewBtnStatus;

  public MainTabMessageFrag_ViewBinding(final MainTabMessageFrag target, View source) {
    this.target = target;

    View view;
    target.mIvTitleBarLeftPoint = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_left_point, "field 'mIvTitleBarLeftPoint'", ImageView.class);
    target.mTvTitleBarLeftMessageStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left_message_status, "field 'mTvTitleBarLeftMessageStatus'", AppCompatTextView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    // The description string is used by ButterKnife in the error it throws if the id is absent
    // from the layout, so it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightSearch = Utils.castView(view, R.id.iv_btn_title_bar_right_search, "field 'mIvBtnTitleBarRightSearch'", ImageView.class);
    viewTitleBarRightSearch = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners pass the clicked view itself, so onViewClicked has to tell the
        // search icon, the add icon and the status row apart, for example by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightAdd = Utils.castView(view, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd'", ImageView.class);
    viewTitleBarRightAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlMessageHead = Utils.findRequiredViewAsType(source, R.id.rl_message_head, "field 'mRlMessageHead'", RelativeLayout.class);
    target.mRlMessageHeadView = Utils.findRequiredViewAsType(source, R.id.rl_message_head_view, "field 'mRlMessageHeadView'", RelativeLayout.class);
    target.mRlvMainTabMessage = Utils.findRequiredViewAsType(source, R.id.rlv_main_tab_message, "field 'mRlvMainTabMessage'", RecyclerView.class);
    target.mSrfMainTabMessage = Utils.findRequiredViewAsType(source, R.id.srf_main_tab_message, "field 'mSrfMainTabMessage'", SmartRefreshLayout.class);
    target.mLlMessageRootView = Utils.findRequiredViewAsType(source, R.id.ll_messge_root_view, "field 'mLlMessageRootView'", LinearLayout.class);
    target.mIvSearchNoData = Utils.findRequiredViewAsType(source, R.id.iv_search_no_data, "field 'mIvSearchNoData'", ImageView.class);
    target.mTvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_no_data, "field 'mTvSearchNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    // This is the third and last clickable view, and it follows the same find, cast, store and
    // listen sequence as the two title bar icons.
    view = Utils.findRequiredView(source, R.id.ll_btn_status_view, "field 'mll_btn_status_view' and method 'onViewClicked'");
    target.mll_btn_status_view = Utils.castView(view, R.id.ll_btn_status_view, "field 'mll_btn_status_view'", LinearLayout.class);
    viewBtnStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainTabMessageFrag target = this.target;
    // A second unbind call, or a call made after the target was cleared, fails here before
    // anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any repeat call.
    this.target = null;

    target.mIvTitleBarLeftPoint = null;
    target.mTvTitleBarLeftMessageStatus = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRightSearch = null;
    target.mIvBtnTitleBarRightAdd = null;
    target.mRlMessageHead = null;
    target.mRlMessageHeadView = null;
    target.mRlvMainTabMessage = null;
    target.mSrfMainTabMessage = null;
    target.mLlMessageRootView = null;
    target.mIvSearchNoData = null;
    target.mTvSearchNoData = null;
    target.mRlNoData = null;
    target.mll_btn_status_view = null;

    // Each listener captures the fragment, so it is detached before the stored view is dropped,
    // and a late click can no longer reach a fragment whose fields are null.
    viewTitleBarRightSearch.setOnClickListener(null);
    viewTitleBarRightSearch = null;
    viewTitleBarRightAdd.setOnClickListener(null);
    viewTitleBarRightAdd = null;
    viewBtnStatus.setOnClickListener(null);
    viewBtnStatus = null;
  }
}
