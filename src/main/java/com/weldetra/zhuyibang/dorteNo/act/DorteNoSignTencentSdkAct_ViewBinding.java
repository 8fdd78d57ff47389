/*
 * Fills the sign activity's title bar, sign card, location, meeting-detail and refresh views from
 * a root view. It forwards taps on the back arrow, sign button and re-location button to
 * onViewClicked. The constructor binds views in layout order and fails at the first id that is
 * missing or of the wrong class. unbind nulls every field, then strips the three listeners, and
 * may run only once.
 */
package com.weldetra.zhuyibang.dorteNo.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.RoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for DorteNoSignTencentSdkAct. It fills the activity's view fields and
 * sends clicks from three views to onViewClicked: the back arrow, the sign button and the
 * re-location button. Only those three are stored, because only they need their listeners cleared
 * in unbind.
 */
public class DorteNoSignTencentSdkAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private DorteNoSignTencentSdkAct target;

  private View viewIvBtnTitleBarLeft;

  private View viewLlBtnDorteNoSign;

  private View viewLlBtnDorteNoSignReLocation;

  /**
   * target is final so the anonymous listeners can call it. They keep calling that activity even
   * after this.target is nulled, until unbind detaches them.
   */
  public DorteNoSignTencentSdkAct_ViewBinding(final DorteNoSignTencentSdkAct target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // Debounced, so taps in quick succession on any of the three views produce a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mIvAttendanceLocationing = Utils.findRequiredViewAsType(source, R.id.iv_meeting_centre_sign_locationing, "field 'mIvAttendanceLocationing'", ImageView.class);
    target.mIvDorteNoBg = Utils.findRequiredViewAsType(source, R.id.iv_meeting_centre_bg, "field 'mIvDorteNoBg'", RoundRectImageView.class);
    // Bound as a TextClock, so the layout element with this id must be a TextClock or a subclass,
    // or castView throws.
    target.mTvDorteNoSignTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_sign_time, "field 'mTvDorteNoSignTime'", TextClock.class);
    // Cast to RelativeLayout, so the element with this id must be one. The same View is kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_meeting_centre_sign, "field 'mLlBtnDorteNoSign' and method 'onViewClicked'");
    target.mLlBtnDorteNoSign = Utils.castView(view, R.id.ll_btn_meeting_centre_sign, "field 'mLlBtnDorteNoSign'", RelativeLayout.class);
    viewLlBtnDorteNoSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDorteNoSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_sign_status, "field 'mTvDorteNoSignStatus'", TextView.class);
    target.mTvDorteNoSignLocation = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_sign_location, "field 'mTvDorteNoSignLocation'", TextView.class);
    // This one is cast to LinearLayout. Like the sign button and back arrow, it routes to the
    // single onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ll_btn_meeting_centre_sign_re_location, "field 'mLlBtnDorteNoSignReLocation' and method 'onViewClicked'");
    target.mLlBtnDorteNoSignReLocation = Utils.castView(view, R.id.ll_btn_meeting_centre_sign_re_location, "field 'mLlBtnDorteNoSignReLocation'", LinearLayout.class);
    viewLlBtnDorteNoSignReLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDorteNoSignReLocation = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_sign_re_location, "field 'mTvDorteNoSignReLocation'", TextView.class);
    target.mTvDorteNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_title, "field 'mTvDorteNoTitle'", TextView.class);
    target.mTvDorteNoTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_topic_title, "field 'mTvDorteNoTopicTitle'", TextView.class);
    target.mTvDorteNoTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_time, "field 'mTvDorteNoTime'", TextView.class);
    target.mTvDorteNoSignAddressRemark = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_sign_address_remark, "field 'mTvDorteNoSignAddressRemark'", TextView.class);
    target.mTvDorteNoSignCounts = Utils.findRequiredViewAsType(source, R.id.tv_meeting_centre_sign_counts, "field 'mTvDorteNoSignCounts'", TextView.class);
    // The refresh layout and nested scroll view are bound last. A missing id here still aborts
    // after every earlier field has already been assigned.
    target.mSflDorteNoSign = Utils.findRequiredViewAsType(source, R.id.sfl_meeting_centre_sign, "field 'mSflDorteNoSign'", SmartRefreshLayout.class);
    target.mLlScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'mLlScrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DorteNoSignTencentSdkAct target = this.target;
    // A second call throws here instead of repeating the nulling, which would fail anyway on the
    // already-null listener handles.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mIvAttendanceLocationing = null;
    target.mIvDorteNoBg = null;
    target.mTvDorteNoSignTime = null;
    target.mLlBtnDorteNoSign = null;
    target.mTvDorteNoSignStatus = null;
    target.mTvDorteNoSignLocation = null;
    target.mLlBtnDorteNoSignReLocation = null;
    target.mTvDorteNoSignReLocation = null;
    target.mTvDorteNoTitle = null;
    target.mTvDorteNoTopicTitle = null;
    target.mTvDorteNoTime = null;
    target.mTvDorteNoSignAddressRemark = null;
    target.mTvDorteNoSignCounts = null;
    target.mSflDorteNoSign = null;
    target.mLlScrollview = null;

    // Runs after the fields are nulled. Each stored view is detached and its handle dropped, so no
    // listener keeps the activity referenced through these views.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewLlBtnDorteNoSign.setOnClickListener(null);
    viewLlBtnDorteNoSign = null;
    viewLlBtnDorteNoSignReLocation.setOnClickListener(null);
    viewLlBtnDorteNoSignReLocation = null;
  }
}
