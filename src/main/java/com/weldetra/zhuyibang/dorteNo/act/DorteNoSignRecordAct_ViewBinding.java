/*
 * Fills the sign-record activity's view fields from a root view and forwards taps on the title
 * bar's left icon and right text to its onViewClicked, then reverses both on unbind. The
 * constructor must run once against a root holding every listed id. unbind may follow at most
 * once, and after it the activity's bound fields are null.
 */
package com.weldetra.zhuyibang.dorteNo.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for DorteNoSignRecordAct. It fills the activity's view fields from the
 * layout and routes both title-bar clicks to onViewClicked. Views with listeners are kept here so
 * unbind can detach them.
 */
public class DorteNoSignRecordAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof of a second call.
   */
  private DorteNoSignRecordAct target;

  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnTitleBarRight;

  /**
   * Each lookup throws, naming the field from its description string, if the id is absent or the
   * view has another type. A layout change that drops one of these views therefore breaks here,
   * not later.
   */
  public DorteNoSignRecordAct_ViewBinding(final DorteNoSignRecordAct target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same object is cast into the field and also kept in
    // viewIvBtnTitleBarLeft so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTvBtnTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    // The RecyclerView and refresh layout are looked up by the meeting-centre ids, so renaming
    // those layout ids must be mirrored here.
    target.mRlvDorteNo = Utils.findRequiredViewAsType(source, R.id.rlv_meeting_centre, "field 'mRlvDorteNo'", RecyclerView.class);
    target.mSflDorteNo = Utils.findRequiredViewAsType(source, R.id.sfl_meeting_centre, "field 'mSflDorteNo'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout_meet, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    DorteNoSignRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mRlvDorteNo = null;
    target.mSflDorteNo = null;
    target.mEmptyLayout = null;

    // Each anonymous listener holds the activity, so detaching them stops these views from keeping
    // it referenced after unbind.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnTitleBarRight.setOnClickListener(null);
    viewTvBtnTitleBarRight = null;
  }
}
