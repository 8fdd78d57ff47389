/*
 * Connects MineStepNumberFrag's annotated fields to views found by id in the inflated layout, and
 * routes clicks on the back arrow, the date row and the introduce row to onViewClicked through
 * debouncing listeners. unbind reverses this by setting every bound field to null and removing the
 * three listeners.
 */
package com.weldetra.zhuyibang.mineStep.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineStepNumberFrag_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private MineStepNumberFrag target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are set to null.
   */
  private View titleBarLeftView;

  private View selectDateView;

  private View stepNumberIntroduceView;

  /**
   * Each required lookup throws if the id is not in the layout. The description string names the
   * field, and the method where one exists, in that error. Fields and listeners are filled in
   * layout-id order from the source view.
   */
  public MineStepNumberFrag_ViewBinding(final MineStepNumberFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the next frame,
    // so a double tap on the back arrow does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Does the lookup and the cast in one step, with the class argument checking that the view has
    // the declared type.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", AppCompatTextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mIv_steps_bg = Utils.findRequiredViewAsType(source, R.id.iv_steps_bg, "field 'mIv_steps_bg'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'mTvSelectDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_select_date, "field 'mLlBtnSelectDate' and method 'onViewClicked'");
    target.mLlBtnSelectDate = Utils.castView(view, R.id.ll_btn_select_date, "field 'mLlBtnSelectDate'", LinearLayout.class);
    selectDateView = view;
    // The date row uses the same handler, and onViewClicked tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserPositionName = Utils.findRequiredViewAsType(source, R.id.tv_user_position_name, "field 'mTvUserPositionName'", TextView.class);
    target.mTvStepDate = Utils.findRequiredViewAsType(source, R.id.tv_step_date, "field 'mTvStepDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_step_number_introduce, "field 'mLlBtnStepNumberIntroduce' and method 'onViewClicked'");
    target.mLlBtnStepNumberIntroduce = Utils.castView(view, R.id.ll_btn_step_number_introduce, "field 'mLlBtnStepNumberIntroduce'", LinearLayout.class);
    stepNumberIntroduceView = view;
    // The introduce row is bound to onViewClicked like the other two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCurrentDaySteps = Utils.findRequiredViewAsType(source, R.id.tv_current_day_steps, "field 'mTvCurrentDaySteps'", TextView.class);
    target.mTvCurrentDayStepsNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_day_steps_number, "field 'mTvCurrentDayStepsNumber'", TextView.class);
    target.mRlvDayStepsNumber = Utils.findRequiredViewAsType(source, R.id.rlv_day_steps_number, "field 'mRlvDayStepsNumber'", RecyclerView.class);
    target.mSrfDayStepsNumber = Utils.findRequiredViewAsType(source, R.id.srf_day_steps_number, "field 'mSrfDayStepsNumber'", SmartRefreshLayout.class);
    target.mll_header_view_layout = Utils.findRequiredViewAsType(source, R.id.ll_header_view_layout, "field 'mll_header_view_layout'", LinearLayout.class);
    target.mrl_title_head_Toolbar = Utils.findRequiredViewAsType(source, R.id.rl_title_head_toolbar, "field 'mrl_title_head_Toolbar'", Toolbar.class);
    target.mrl_title_head = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'mrl_title_head'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout_steps_number, "field 'mEmptyLayout'", TextView.class);
  }

  /**
   * A second call throws because target is already null. Setting the fragment's fields to null is
   * what makes its null checks return early after the view is destroyed.
   */
  @Override
  public void unbind() {
    MineStepNumberFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mIvUserIcon = null;
    target.mIv_steps_bg = null;
    target.mTvUserName = null;
    target.mTvSelectDate = null;
    target.mLlBtnSelectDate = null;
    target.mTvUserPositionName = null;
    target.mTvStepDate = null;
    target.mLlBtnStepNumberIntroduce = null;
    target.mTvCurrentDaySteps = null;
    target.mTvCurrentDayStepsNumber = null;
    target.mRlvDayStepsNumber = null;
    target.mSrfDayStepsNumber = null;
    target.mll_header_view_layout = null;
    target.mrl_title_head_Toolbar = null;
    target.mrl_title_head = null;
    target.mEmptyLayout = null;

    // Removes the listeners so the kept views no longer call into the fragment, then drops the
    // references.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    stepNumberIntroduceView.setOnClickListener(null);
    stepNumberIntroduceView = null;
  }
}
