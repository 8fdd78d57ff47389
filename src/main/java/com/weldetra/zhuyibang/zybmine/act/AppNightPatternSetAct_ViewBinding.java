/*
 * Connects AppNightPatternSetAct's fields to the views under the given layout root, sends clicks
 * on six of them to its onViewClicked, and undoes all of this in unbind. The constructor fetches
 * every view by id. findRequiredView and findRequiredViewAsType throw if a view is missing or has
 * the wrong type, so a layout that drops an id fails at bind time rather than later. Clickable
 * views are kept in private fields because unbind needs them after the target's fields are
 * cleared. unbind may run once; a second call throws.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AppNightPatternSetAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private AppNightPatternSetAct target;

  /**
   * The clickable views are held here so unbind can remove their listeners; each one is the same
   * instance as one of the target's fields.
   */
  private View viewTitleBarLeft;

  private View viewTitleBarRight;

  private View viewCloseOpen;

  private View viewCustomPattern;

  private View viewNightPattern;

  private View viewFinish;

  public AppNightPatternSetAct_ViewBinding(final AppNightPatternSetAct target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener are fetched with findRequiredView and then castView, so one
    // reference is both stored here and cast for the field. The description string appears in the
    // error if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // Each listener captures target and forwards the clicked view, and onViewClicked switches on
    // its id. DebouncingOnClickListener ignores clicks that arrive before its posted re-enable
    // runs, and this gate is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are fetched and type-checked in one call.
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mIvBtnTitleBarRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    // The follow-system switch is an ImageView whose selected state carries the setting.
    view = Utils.findRequiredView(source, R.id.iv_btn_close_open, "field 'mSwtFllowSystem' and method 'onViewClicked'");
    target.mSwtFllowSystem = Utils.castView(view, R.id.iv_btn_close_open, "field 'mSwtFllowSystem'", ImageView.class);
    viewCloseOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCustomPattern = Utils.findRequiredViewAsType(source, R.id.iv_custom_pattern, "field 'mIvCustomPattern'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_custom_pattern, "field 'mLlBtnCustomPattern' and method 'onViewClicked'");
    target.mLlBtnCustomPattern = Utils.castView(view, R.id.ll_btn_custom_pattern, "field 'mLlBtnCustomPattern'", LinearLayout.class);
    viewCustomPattern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvNightParttern = Utils.findRequiredViewAsType(source, R.id.iv_night_parttern, "field 'mIvNightParttern'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_night_pattern, "field 'mLlBtnNightPattern' and method 'onViewClicked'");
    target.mLlBtnNightPattern = Utils.castView(view, R.id.ll_btn_night_pattern, "field 'mLlBtnNightPattern'", LinearLayout.class);
    viewNightPattern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container of the manual pattern rows, whose visibility the activity toggles.
    target.mLlNightPatternView = Utils.findRequiredViewAsType(source, R.id.ll_night_pattern_view, "field 'mLlNightPatternView'", LinearLayout.class);
    // Finish button; it shares the confirm branch of onViewClicked with the right title-bar text
    // button bound above.
    view = Utils.findRequiredView(source, R.id.tv_btn_finish, "field 'mTvBtnFinish' and method 'onViewClicked'");
    target.mTvBtnFinish = Utils.castView(view, R.id.tv_btn_finish, "field 'mTvBtnFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFollowSystemTitle = Utils.findRequiredViewAsType(source, R.id.tv_follow_system_title, "field 'mTvFollowSystemTitle'", TextView.class);
    target.mTvFollowSystemDescrible = Utils.findRequiredViewAsType(source, R.id.tv_follow_system_describle, "field 'mTvFollowSystemDescrible'", TextView.class);
    target.mTvChangeDarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_dark_title, "field 'mTvChangeDarkTitle'", TextView.class);
    target.mTvCustomDarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_dark_title, "field 'mTvCustomDarkTitle'", TextView.class);
    target.mTvNightDarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_night_dark_title, "field 'mTvNightDarkTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AppNightPatternSetAct target = this.target;
    // A second unbind fails fast here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the activity from holding these views.
    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mIvBtnTitleBarRightTwo = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mSwtFllowSystem = null;
    target.mIvCustomPattern = null;
    target.mLlBtnCustomPattern = null;
    target.mIvNightParttern = null;
    target.mLlBtnNightPattern = null;
    target.mLlNightPatternView = null;
    target.mTvBtnFinish = null;
    target.mTvFollowSystemTitle = null;
    target.mTvFollowSystemDescrible = null;
    target.mTvChangeDarkTitle = null;
    target.mTvCustomDarkTitle = null;
    target.mTvNightDarkTitle = null;

    // The listeners are removed because each anonymous listener holds target; left in place, they
    // would keep the activity reachable from its views.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewCloseOpen.setOnClickListener(null);
    viewCloseOpen = null;
    viewCustomPattern.setOnClickListener(null);
    viewCustomPattern = null;
    viewNightPattern.setOnClickListener(null);
    viewNightPattern = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
