/*
 * Binds a fragment's screen widgets to its fields and routes their clicks to one handler, then
 * undoes all of that on demand. The constructor looks up each widget by resource id in the given
 * root view, casts it where a field needs a specific type, and stores it in the fragment. Every
 * clickable widget gets a debouncing listener that calls the fragment's onViewClicked with the
 * clicked view, and is also kept in a private field of this binder. unbind() must run at most
 * once; it clears the fragment's fields, then detaches each stored listener, so binding and
 * unbinding pair up one to one.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The fragment keeps this object as an Unbinder and calls unbind() when its views go away; until
 * then the binder holds a reference to the fragment through target.
 */
public class MainTabMineFrag_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() uses its null state to detect
     * a second call.
     */
    private MainTabMineFrag target;

    /**
     * These raw View references exist only so unbind() can remove the click listeners later; they
     * hold the same objects as the matching fragment fields, but typed as plain View.
     */
    private View viewIvBtnTitleBarLeft;
    private View viewLlBtnTabMineVisitingCard;
    private View viewLlBtnTabMineCollection;
    private View viewLlBtnTabMineMyStudy;
    private View viewLlBtnTabMineAdviceRetroaction;
    private View viewLlBtnTabMineAboutUs;
    private View viewLlBtnTabMineSet;
    private View viewLlBtnUserInfo;
    private View viewLlBtnTabMineClearCache;
    private View viewLlBtnUpdate;
    private View viewLlBtnReportRelationship;
    private View viewLlBtnTabIxviVel;
    private View viewLlBtnTabMineCurrentSteps;
    private View viewLlBtnTabMineShareAppCode;
    private View viewLlBtnTabMineLanguageChange;
    private View viewTvBtnOutLogin;
    private View viewTvBtnUserSecrete;
    /**
     * This and the next two fields are the only references to their views: the fragment has no
     * field for them, they are bound just for their click listeners.
     */
    private View viewLlBtnTabMineSetNotify;
    private View viewLlBtnTabMinePcLogin;
    private View viewLlBtnTabMineLocalFile;

    /**
     * source is the root view to search, normally the fragment's inflated layout; every lookup
     * below is required, so the layout must contain every id used here or construction fails part
     * way with some fields already set.
     */
    public MainTabMineFrag_ViewBinding(final MainTabMineFrag target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and the quoted
        // description names the field and method so the error message says which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout declares a
        // different widget type for this id, instead of failing later with a ClassCastException.
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        // Stored before the listener is set, so unbind() can reach this exact view even though the
        // fragment field may be cleared first.
        viewIvBtnTitleBarLeft = view;
        // Each listener captures target, and the fragment receives the clicked View itself, so one
        // handler serves all widgets here. DebouncingOnClickListener drops a second click that
        // arrives before its re-enable runs on the main thread, so a double tap fires
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType performs the lookup and the type check in one call; it is used
        // for widgets that need a field but no click listener.
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mRlHeadView = Utils.findRequiredViewAsType(source, R.id.rl_head_view, "field 'mRlHeadView'", RelativeLayout.class);
        target.mTvTabMineUserName = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine_user_name, "field 'mTvTabMineUserName'", TextView.class);
        target.mTvTabMineUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine_user_department, "field 'mTvTabMineUserDepartment'", TextView.class);
        target.mTvTabMineUserDuty = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine_user_duty, "field 'mTvTabMineUserDuty'", TextView.class);
        target.mIvBtnUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_btn_user_icon, "field 'mIvBtnUserIcon'", ImageView.class);
        // Same find, cast, store, listen pattern as the title bar button, here with LinearLayout
        // as the required type.
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_visiting_card, "field 'mLlBtnTabMineVisitingCard' and method 'onViewClicked'");
        target.mLlBtnTabMineVisitingCard = Utils.castView(view, R.id.ll_btn_tab_mine_visiting_card, "field 'mLlBtnTabMineVisitingCard'", LinearLayout.class);
        viewLlBtnTabMineVisitingCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_collection, "field 'mLlBtnTabMineCollection' and method 'onViewClicked'");
        target.mLlBtnTabMineCollection = Utils.castView(view, R.id.ll_btn_tab_mine_collection, "field 'mLlBtnTabMineCollection'", LinearLayout.class);
        viewLlBtnTabMineCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_my_study, "field 'mLlBtnTabMineMyStudy' and method 'onViewClicked'");
        target.mLlBtnTabMineMyStudy = Utils.castView(view, R.id.ll_btn_tab_mine_my_study, "field 'mLlBtnTabMineMyStudy'", LinearLayout.class);
        viewLlBtnTabMineMyStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_advice_retroaction, "field 'mLlBtnTabMineAdviceRetroaction' and method 'onViewClicked'");
        target.mLlBtnTabMineAdviceRetroaction = Utils.castView(view, R.id.ll_btn_tab_mine_advice_retroaction, "field 'mLlBtnTabMineAdviceRetroaction'", LinearLayout.class);
        viewLlBtnTabMineAdviceRetroaction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_about_us, "field 'mLlBtnTabMineAboutUs' and method 'onViewClicked'");
        target.mLlBtnTabMineAboutUs = Utils.castView(view, R.id.ll_btn_tab_mine_about_us, "field 'mLlBtnTabMineAboutUs'", LinearLayout.class);
        viewLlBtnTabMineAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_set, "field 'mLlBtnTabMineSet' and method 'onViewClicked'");
        target.mLlBtnTabMineSet = Utils.castView(view, R.id.ll_btn_tab_mine_set, "field 'mLlBtnTabMineSet'", LinearLayout.class);
        viewLlBtnTabMineSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up after the settings row it belongs to, but only as a field, so changing its
        // text needs no listener work.
        target.mtv_tab_mine_set = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine_set, "field 'mtv_tab_mine_set'", TextView.class);
        // The refresh container must be a SmartRefreshLayout in the layout; a plain layout with
        // this id would fail the type check.
        target.mSflTabMine = Utils.findRequiredViewAsType(source, R.id.sfl_tab_mine, "field 'mSflTabMine'", SmartRefreshLayout.class);
        // The user info row is clickable as a whole, while the name, department, duty and icon
        // views above are bound without listeners, so taps on them reach this row's handler only
        // if the row encloses them in the layout.
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info, "field 'mLlBtnUserInfo' and method 'onViewClicked'");
        target.mLlBtnUserInfo = Utils.castView(view, R.id.ll_btn_user_info, "field 'mLlBtnUserInfo'", LinearLayout.class);
        viewLlBtnUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTestVersion = Utils.findRequiredViewAsType(source, R.id.tv_test_version, "field 'mTvTestVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_clear_cache, "field 'mLlBtnTabMineClearCache' and method 'onViewClicked'");
        target.mLlBtnTabMineClearCache = Utils.castView(view, R.id.ll_btn_tab_mine_clear_cache, "field 'mLlBtnTabMineClearCache'", LinearLayout.class);
        viewLlBtnTabMineClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNotifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_notify_status, "field 'mTvNotifyStatus'", TextView.class);
        // This row is bound without a listener, while ll_btn_update below gets one; a tap here
        // reaches onViewClicked only if it falls inside that clickable view.
        target.mLlBtnTabMineNewVersionCheck = Utils.findRequiredViewAsType(source, R.id.ll_btn_tab_mine_new_version_check, "field 'mLlBtnTabMineNewVersionCheck'", LinearLayout.class);
        // The description text must match the field name mll_btn_update, since it is what appears
        // in the exception message when the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_btn_update, "field 'mll_btn_update' and method 'onViewClicked'");
        target.mll_btn_update = Utils.castView(view, R.id.ll_btn_update, "field 'mll_btn_update'", LinearLayout.class);
        viewLlBtnUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_report_relationship, "field 'mLlBtnReportRelationship' and method 'onViewClicked'");
        target.mLlBtnReportRelationship = Utils.castView(view, R.id.ll_btn_report_relationship, "field 'mLlBtnReportRelationship'", LinearLayout.class);
        viewLlBtnReportRelationship = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The resource id ll_btn_tab_mine_code is stored in the field mLlBtnTabIxviVel, so
        // searching by the field name will not find the id and the reverse.
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_code, "field 'mLlBtnTabIxviVel' and method 'onViewClicked'");
        target.mLlBtnTabIxviVel = Utils.castView(view, R.id.ll_btn_tab_mine_code, "field 'mLlBtnTabIxviVel'", LinearLayout.class);
        viewLlBtnTabIxviVel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_current_steps, "field 'mLlBtnTabMineCurrentSteps' and method 'onViewClicked'");
        target.mLlBtnTabMineCurrentSteps = Utils.castView(view, R.id.ll_btn_tab_mine_current_steps, "field 'mLlBtnTabMineCurrentSteps'", LinearLayout.class);
        viewLlBtnTabMineCurrentSteps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_share_app_code, "field 'mLlBtnTabMineShareAppCode' and method 'onViewClicked'");
        target.mLlBtnTabMineShareAppCode = Utils.castView(view, R.id.ll_btn_tab_mine_share_app_code, "field 'mLlBtnTabMineShareAppCode'", LinearLayout.class);
        viewLlBtnTabMineShareAppCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id tv_current_day_steps differs from the field name mTvCurrentSteps; both must be
        // changed together if either is renamed.
        target.mTvCurrentSteps = Utils.findRequiredViewAsType(source, R.id.tv_current_day_steps, "field 'mTvCurrentSteps'", TextView.class);
        // The fragment field is mLlBtnTabAppLanguageChange while the private listener field is
        // viewLlBtnTabMineLanguageChange; unbind() clears each under its own name.
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_language_change, "field 'mLlBtnTabAppLanguageChange' and method 'onViewClicked'");
        target.mLlBtnTabAppLanguageChange = Utils.castView(view, R.id.ll_btn_tab_mine_language_change, "field 'mLlBtnTabAppLanguageChange'", LinearLayout.class);
        viewLlBtnTabMineLanguageChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The block of title text views below takes no clicks, so each is a single typed lookup;
        // reordering these lines has no effect on behavior beyond which missing id is reported
        // first.
        target.mTvCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.tv_current_language, "field 'mTvCurrentLanguage'", TextView.class);
        target.mTvCurrentDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_day_title, "field 'mTvCurrentDayTitle'", TextView.class);
        target.mTvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'mTvCodeTitle'", TextView.class);
        target.mTvAdviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_title, "field 'mTvAdviceTitle'", TextView.class);
        target.mTv_clear_cache_title = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache_title, "field 'mTv_clear_cache_title'", TextView.class);
        target.mTvNotifySetTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_set_title, "field 'mTvNotifySetTitle'", TextView.class);
        target.mTvNewVersionCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_version_check_title, "field 'mTvNewVersionCheckTitle'", TextView.class);
        target.mTvMineLanguageChange = Utils.findRequiredViewAsType(source, R.id.tv_mine_language_change, "field 'mTvMineLanguageChange'", TextView.class);
        target.mTvPcLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_pc_login_title, "field 'mTvPcLoginTitle'", TextView.class);
        target.mTvShareAppCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_app_code_title, "field 'mTvShareAppCodeTitle'", TextView.class);
        // A TextView used as a button; it gets the same listener pattern as the layout rows.
        view = Utils.findRequiredView(source, R.id.tv_btn_out_login, "field 'mTvBtnOutLogin' and method 'onViewClicked'");
        target.mTvBtnOutLogin = Utils.castView(view, R.id.tv_btn_out_login, "field 'mTvBtnOutLogin'", TextView.class);
        viewTvBtnOutLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_user_secrete, "field 'mTvBtnUserSecrete' and method 'onViewClicked'");
        // The required type is AppCompatTextView, narrower than TextView, so the layout must
        // declare an AppCompat text view for this id, which happens when an AppCompat inflater
        // creates it.
        target.mTvBtnUserSecrete = Utils.castView(view, R.id.tv_btn_user_secrete, "field 'mTvBtnUserSecrete'", AppCompatTextView.class);
        viewTvBtnUserSecrete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTv_relationship_title = Utils.findRequiredViewAsType(source, R.id.tv_relationship_title, "field 'mTv_relationship_title'", TextView.class);
        target.mtv_mine_local_file = Utils.findRequiredViewAsType(source, R.id.tv_mine_local_file, "field 'mtv_mine_local_file'", TextView.class);
        target.mtv_local_file_count = Utils.findRequiredViewAsType(source, R.id.tv_local_file_count, "field 'mtv_local_file_count'", TextView.class);
        // The description mentions only the method, since nothing is assigned to the fragment; the
        // view is kept only in viewLlBtnTabMineSetNotify so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_set_notify, "method 'onViewClicked'");
        viewLlBtnTabMineSetNotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Listener-only binding like the notify row: the fragment learns of this view only through
        // the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_pc_login, "method 'onViewClicked'");
        viewLlBtnTabMinePcLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last listener-only binding; a missing ll_btn_tab_mine_local_file still throws here,
        // after every earlier field has been assigned.
        view = Utils.findRequiredView(source, R.id.ll_btn_tab_mine_local_file, "method 'onViewClicked'");
        viewLlBtnTabMineLocalFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears fields first and listeners second; every stored view must be non-null here, which
     * holds because the constructor either set all of them or threw before returning.
     */
    @Override
    public void unbind() {
        // Copied to a local because the field is nulled on the next lines while the fragment is
        // still needed for clearing its fields.
        MainTabMineFrag target = this.target;
        // A second call finds target already null and throws, so callers must pair each binding
        // with exactly one unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any other work, so even if a later line threw, a retry would report the
        // bindings as cleared rather than run again.
        this.target = null;

        // Clearing these fields drops the fragment's references to the old views, so a fragment
        // that outlives its view does not keep the whole view tree reachable.
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mRlHeadView = null;
        target.mTvTabMineUserName = null;
        target.mTvTabMineUserDepartment = null;
        target.mTvTabMineUserDuty = null;
        target.mIvBtnUserIcon = null;
        target.mLlBtnTabMineVisitingCard = null;
        target.mLlBtnTabMineCollection = null;
        target.mLlBtnTabMineMyStudy = null;
        target.mLlBtnTabMineAdviceRetroaction = null;
        target.mLlBtnTabMineAboutUs = null;
        target.mLlBtnTabMineSet = null;
        target.mtv_tab_mine_set = null;
        target.mSflTabMine = null;
        target.mLlBtnUserInfo = null;
        target.mTvTestVersion = null;
        target.mLlBtnTabMineClearCache = null;
        target.mTvNotifyStatus = null;
        target.mLlBtnTabMineNewVersionCheck = null;
        target.mll_btn_update = null;
        target.mLlBtnReportRelationship = null;
        target.mLlBtnTabIxviVel = null;
        target.mLlBtnTabMineCurrentSteps = null;
        target.mLlBtnTabMineShareAppCode = null;
        target.mTvCurrentSteps = null;
        target.mLlBtnTabAppLanguageChange = null;
        target.mTvCurrentLanguage = null;
        target.mTvCurrentDayTitle = null;
        target.mTvCodeTitle = null;
        target.mTvAdviceTitle = null;
        target.mTv_clear_cache_title = null;
        target.mTvNotifySetTitle = null;
        target.mTvNewVersionCheckTitle = null;
        target.mTvMineLanguageChange = null;
        target.mTvPcLoginTitle = null;
        target.mTvShareAppCodeTitle = null;
        target.mTvBtnOutLogin = null;
        target.mTvBtnUserSecrete = null;
        target.mTv_relationship_title = null;
        target.mtv_mine_local_file = null;
        // The listener-only views have no fragment field, so nothing about them is cleared here;
        // they are handled in the listener block below.
        target.mtv_local_file_count = null;

        // Removing the listener releases the anonymous listener, which captured target; without
        // this the view would keep the fragment reachable through it. Each view field is then
        // nulled so this binder releases the view too.
        viewIvBtnTitleBarLeft.setOnClickListener(null);
        viewIvBtnTitleBarLeft = null;
        viewLlBtnTabMineVisitingCard.setOnClickListener(null);
        viewLlBtnTabMineVisitingCard = null;
        viewLlBtnTabMineCollection.setOnClickListener(null);
        viewLlBtnTabMineCollection = null;
        viewLlBtnTabMineMyStudy.setOnClickListener(null);
        viewLlBtnTabMineMyStudy = null;
        viewLlBtnTabMineAdviceRetroaction.setOnClickListener(null);
        viewLlBtnTabMineAdviceRetroaction = null;
        viewLlBtnTabMineAboutUs.setOnClickListener(null);
        viewLlBtnTabMineAboutUs = null;
        viewLlBtnTabMineSet.setOnClickListener(null);
        viewLlBtnTabMineSet = null;
        viewLlBtnUserInfo.setOnClickListener(null);
        viewLlBtnUserInfo = null;
        viewLlBtnTabMineClearCache.setOnClickListener(null);
        viewLlBtnTabMineClearCache = null;
        viewLlBtnUpdate.setOnClickListener(null);
        viewLlBtnUpdate = null;
        viewLlBtnReportRelationship.setOnClickListener(null);
        viewLlBtnReportRelationship = null;
        // Cleared under the binder's own field name, which matches the fragment's mLlBtnTabIxviVel
        // binding made from ll_btn_tab_mine_code.
        viewLlBtnTabIxviVel.setOnClickListener(null);
        viewLlBtnTabIxviVel = null;
        viewLlBtnTabMineCurrentSteps.setOnClickListener(null);
        viewLlBtnTabMineCurrentSteps = null;
        viewLlBtnTabMineShareAppCode.setOnClickListener(null);
        viewLlBtnTabMineShareAppCode = null;
        viewLlBtnTabMineLanguageChange.setOnClickListener(null);
        viewLlBtnTabMineLanguageChange = null;
        viewTvBtnOutLogin.setOnClickListener(null);
        viewTvBtnOutLogin = null;
        viewTvBtnUserSecrete.setOnClickListener(null);
        viewTvBtnUserSecrete = null;
        // These last three views were bound only for clicks, so this is the sole cleanup they get;
        // adding a new listener in the constructor needs a matching pair of lines here.
        viewLlBtnTabMineSetNotify.setOnClickListener(null);
        viewLlBtnTabMineSetNotify = null;
        viewLlBtnTabMinePcLogin.setOnClickListener(null);
        viewLlBtnTabMinePcLogin = null;
        viewLlBtnTabMineLocalFile.setOnClickListener(null);
        viewLlBtnTabMineLocalFile = null;
    }
}
