/*
 * Binds MainMineSetFrag's layout views to its fields and sends clicks from eleven rows and buttons
 * to the fragment's onViewClicked through Butter Knife's debouncing listener. The constructor
 * looks up each required view by id and casts it to the field's widget type. It also keeps a
 * private reference to every clickable view. unbind nulls the fragment's view fields and removes
 * those click listeners. The target reference is cleared as unbinding starts, so a second unbind
 * throws instead of running again.
 */
package com.weldetra.zhuyibang.zybmine.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainMineSetFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already unbound.
   */
  private MainMineSetFrag target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its click listener
   * later.
   */
  private View titleBarLeftView;

  private View resetPwdView;

  private View codeView;

  private View adviceView;

  private View notifySetView;

  private View clearCacheView;

  private View updateView;

  private View languageChangeView;

  private View localFileView;

  private View pcLoginView;

  private View nightPatternView;

  /**
   * source must contain every id looked up here; a missing one makes findRequiredView throw, and
   * the description string names the field (and method) in that error.
   */
  public MainMineSetFrag_ViewBinding(final MainMineSetFrag target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped and then cast, because the plain View is also needed to
    // attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    // Same view as mIvBtnTitleBarLeft, held here so unbind can detach its listener.
    titleBarLeftView = view;
    // DebouncingOnClickListener ignores clicks that come before it re-enables itself after the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls this same method with itself as the argument, so
        // onViewClicked can tell them apart only by the view passed in.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one step; no listener is set and no extra reference
    // is kept.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvResertPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_resert_pwd_title, "field 'mTvResertPwdTitle'", TextView.class);
    // The reset-password row follows the same pattern: find, cast, keep and attach the debounced
    // click.
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_resert_pwd, "field 'mLlBtnTabMineResertPwd' and method 'onViewClicked'");
    target.mLlBtnTabMineResertPwd = Utils.castView(view, R.id.ll_btn_tab_mine_resert_pwd, "field 'mLlBtnTabMineResertPwd'", LinearLayout.class);
    resetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'mTvCodeTitle'", TextView.class);
    // The field mLlBtnTabIxviVel is bound to the id ll_btn_tab_mine_code; the names differ, so
    // trace this row by its id.
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_code, "field 'mLlBtnTabIxviVel' and method 'onViewClicked'");
    target.mLlBtnTabIxviVel = Utils.castView(view, R.id.ll_btn_tab_mine_code, "field 'mLlBtnTabIxviVel'", LinearLayout.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvAdviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_title, "field 'mTvAdviceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_advice_retroaction, "field 'mLlBtnTabMineAdviceRetroaction' and method 'onViewClicked'");
    target.mLlBtnTabMineAdviceRetroaction = Utils.castView(view, R.id.ll_btn_tab_mine_advice_retroaction, "field 'mLlBtnTabMineAdviceRetroaction'", LinearLayout.class);
    adviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The notify row binds two text views before its clickable container; only the container gets
    // a click listener.
    target.mTvNotifySetTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_set_title, "field 'mTvNotifySetTitle'", TextView.class);
    target.mTvNotifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_notify_status, "field 'mTvNotifyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_set_notify, "field 'mLlBtnTabMineSetNotify' and method 'onViewClicked'");
    target.mLlBtnTabMineSetNotify = Utils.castView(view, R.id.ll_btn_tab_mine_set_notify, "field 'mLlBtnTabMineSetNotify'", LinearLayout.class);
    notifySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvClearCacheTitle = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache_title, "field 'mTvClearCacheTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_clear_cache, "field 'mLlBtnTabMineClearCache' and method 'onViewClicked'");
    target.mLlBtnTabMineClearCache = Utils.castView(view, R.id.ll_btn_tab_mine_clear_cache, "field 'mLlBtnTabMineClearCache'", LinearLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvNewVersionCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_version_check_title, "field 'mTvNewVersionCheckTitle'", TextView.class);
    target.mTvTestVersion = Utils.findRequiredViewAsType(source, R.id.tv_test_version, "field 'mTvTestVersion'", TextView.class);
    // The click handler sits on ll_btn_update, while the ll_btn_tab_mine_new_version_check row
    // below is bound with no listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_update, "field 'mLlBtnUpdate' and method 'onViewClicked'");
    target.mLlBtnUpdate = Utils.castView(view, R.id.ll_btn_update, "field 'mLlBtnUpdate'", LinearLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain LinearLayout with no click handler and no saved reference, so unbind only
    // nulls the fragment's field.
    target.mLlBtnTabMineNewVersionCheck = Utils.findRequiredViewAsType(source, R.id.ll_btn_tab_mine_new_version_check, "field 'mLlBtnTabMineNewVersionCheck'", LinearLayout.class);
    target.mTvMineLanguageChange = Utils.findRequiredViewAsType(source, R.id.tv_mine_language_change, "field 'mTvMineLanguageChange'", TextView.class);
    target.mTvCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.tv_current_language, "field 'mTvCurrentLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_language_change, "field 'mLlBtnTabMineLanguageChange' and method 'onViewClicked'");
    target.mLlBtnTabMineLanguageChange = Utils.castView(view, R.id.ll_btn_tab_mine_language_change, "field 'mLlBtnTabMineLanguageChange'", LinearLayout.class);
    languageChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The local file row binds its title and count text views here; the clickable container comes
    // next.
    target.mTvMineLocalFile = Utils.findRequiredViewAsType(source, R.id.tv_mine_local_file, "field 'mTvMineLocalFile'", TextView.class);
    target.mTvLocalFileCount = Utils.findRequiredViewAsType(source, R.id.tv_local_file_count, "field 'mTvLocalFileCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_local_file, "field 'mLlBtnTabMineLocalFile' and method 'onViewClicked'");
    target.mLlBtnTabMineLocalFile = Utils.castView(view, R.id.ll_btn_tab_mine_local_file, "field 'mLlBtnTabMineLocalFile'", LinearLayout.class);
    localFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPcLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_pc_login_title, "field 'mTvPcLoginTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_pc_login, "field 'mLlBtnTabMinePcLogin' and method 'onViewClicked'");
    target.mLlBtnTabMinePcLogin = Utils.castView(view, R.id.ll_btn_tab_mine_pc_login, "field 'mLlBtnTabMinePcLogin'", LinearLayout.class);
    pcLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The night-pattern row's two text views are bound before its clickable container, matching
    // the other rows.
    target.mTvPatternType = Utils.findRequiredViewAsType(source, R.id.tv_pattern_type, "field 'mTvPatternType'", TextView.class);
    target.mtv_pattern_type_title = Utils.findRequiredViewAsType(source, R.id.tv_pattern_type_title, "field 'mtv_pattern_type_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_tab_app_night_pattern, "field 'mLlBtnTabAppNightPattern' and method 'onViewClicked'");
    target.mLlBtnTabAppNightPattern = Utils.castView(view, R.id.ll_btn_tab_app_night_pattern, "field 'mLlBtnTabAppNightPattern'", LinearLayout.class);
    nightPatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout is bound last and, like the other display views, gets no click listener.
    target.mSflTabMine = Utils.findRequiredViewAsType(source, R.id.sfl_tab_mine, "field 'mSflTabMine'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before other work, so a second call
    // hits the null check and throws instead of running again.
    MainMineSetFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to these views; each field set in
    // the constructor is cleared here.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mTvResertPwdTitle = null;
    target.mLlBtnTabMineResertPwd = null;
    target.mTvCodeTitle = null;
    target.mLlBtnTabIxviVel = null;
    target.mTvAdviceTitle = null;
    target.mLlBtnTabMineAdviceRetroaction = null;
    target.mTvNotifySetTitle = null;
    target.mTvNotifyStatus = null;
    target.mLlBtnTabMineSetNotify = null;
    target.mTvClearCacheTitle = null;
    target.mLlBtnTabMineClearCache = null;
    target.mTvNewVersionCheckTitle = null;
    target.mTvTestVersion = null;
    target.mLlBtnUpdate = null;
    target.mLlBtnTabMineNewVersionCheck = null;
    target.mTvMineLanguageChange = null;
    target.mTvCurrentLanguage = null;
    target.mLlBtnTabMineLanguageChange = null;
    target.mTvMineLocalFile = null;
    target.mTvLocalFileCount = null;
    target.mLlBtnTabMineLocalFile = null;
    target.mTvPcLoginTitle = null;
    target.mLlBtnTabMinePcLogin = null;
    target.mTvPatternType = null;
    target.mtv_pattern_type_title = null;
    target.mLlBtnTabAppNightPattern = null;
    target.mSflTabMine = null;

    // Listeners are removed before each saved view is dropped. None of these views is null here,
    // since the constructor either set all eleven or threw.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    adviceView.setOnClickListener(null);
    adviceView = null;
    notifySetView.setOnClickListener(null);
    notifySetView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    languageChangeView.setOnClickListener(null);
    languageChangeView = null;
    localFileView.setOnClickListener(null);
    localFileView = null;
    pcLoginView.setOnClickListener(null);
    pcLoginView = null;
    nightPatternView.setOnClickListener(null);
    nightPatternView = null;
  }
}
