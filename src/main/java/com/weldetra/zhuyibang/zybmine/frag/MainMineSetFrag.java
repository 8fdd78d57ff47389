/*
 * A settings screen fragment that inflates its layout once and binds its views with ButterKnife,
 * then fills in titles, the version line and the notification status, localising text through the
 * downloaded language map when the device language is not Chinese. Taps go through onViewClicked,
 * which opens other screens or starts one of two flows. The first flow is confirm dialog, then
 * clearCache, then a repository call, then cookie clearing and a language map reload. The second
 * is checkResetPwd, then either the reset screen or a tip dialog. Rx subscriptions are collected
 * in compositeDisposable and the ButterKnife binding in unbinder, and onDestroyView releases both.
 */
package com.weldetra.zhuyibang.zybmine.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.MyNoAnimationRefreshHeader;
import com.weldetra.zhuyibang.zybmine.act.AppLanguageSetAct;
import com.weldetra.zhuyibang.zybmine.act.AppNightPatternSetAct;
import com.weldetra.zhuyibang.zybmine.act.ResetPwdAct;
import com.weldetra.zhuyibang.zybmine.bean.CheckResetPwdBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.repository.account.MineRepository;
import app.repository.account.ResetPwdRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MainMineSetFrag extends LoadingFragment {
    /**
     * Holds the clearCache subscription; onDestroyView calls clear() rather than dispose(), so the
     * container still accepts new subscriptions if the view is created again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Kept across view recreation so the layout is inflated only once for the fragment's lifetime.
     */
    private View rootView;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_code_title)
    TextView mTvCodeTitle;
    @BindView(R.id.ll_btn_tab_mine_code)
    LinearLayout mLlBtnTabIxviVel;
    @BindView(R.id.tv_advice_title)
    TextView mTvAdviceTitle;
    @BindView(R.id.ll_btn_tab_mine_advice_retroaction)
    LinearLayout mLlBtnTabMineAdviceRetroaction;
    @BindView(R.id.tv_clear_cache_title)
    TextView mTvClearCacheTitle;
    @BindView(R.id.tv_resert_pwd_title)
    TextView mTvResertPwdTitle;
    @BindView(R.id.ll_btn_tab_mine_clear_cache)
    LinearLayout mLlBtnTabMineClearCache;
    @BindView(R.id.ll_btn_tab_mine_resert_pwd)
    LinearLayout mLlBtnTabMineResertPwd;
    @BindView(R.id.sfl_tab_mine)
    SmartRefreshLayout mSflTabMine;
    @BindView(R.id.ll_btn_tab_mine_new_version_check)
    LinearLayout mLlBtnTabMineNewVersionCheck;
    @BindView(R.id.tv_notify_status)
    TextView mTvNotifyStatus;
    @BindView(R.id.tv_notify_set_title)
    TextView mTvNotifySetTitle;
    @BindView(R.id.ll_btn_tab_mine_set_notify)
    LinearLayout mLlBtnTabMineSetNotify;
    @BindView(R.id.tv_new_version_check_title)
    TextView mTvNewVersionCheckTitle;
    @BindView(R.id.tv_test_version)
    TextView mTvTestVersion;
    @BindView(R.id.tv_local_file_count)
    TextView mTvLocalFileCount;
    @BindView(R.id.tv_mine_local_file)
    TextView mTvMineLocalFile;
    @BindView(R.id.ll_btn_tab_mine_local_file)
    LinearLayout mLlBtnTabMineLocalFile;
    @BindView(R.id.tv_current_language)
    TextView mTvCurrentLanguage;
    @BindView(R.id.tv_mine_language_change)
    TextView mTvMineLanguageChange;
    @BindView(R.id.ll_btn_tab_mine_language_change)
    LinearLayout mLlBtnTabMineLanguageChange;
    @BindView(R.id.tv_pc_login_title)
    TextView mTvPcLoginTitle;
    @BindView(R.id.ll_btn_tab_mine_pc_login)
    LinearLayout mLlBtnTabMinePcLogin;
    @BindView(R.id.ll_btn_update)
    LinearLayout mLlBtnUpdate;
    @BindView(R.id.tv_pattern_type)
    TextView mTvPatternType;
    @BindView(R.id.tv_pattern_type_title)
    TextView mtv_pattern_type_title;

    @BindView(R.id.ll_btn_tab_app_night_pattern)
    LinearLayout mLlBtnTabAppNightPattern;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_main_mine_set, container, false);
        }
        // A reused rootView may still be attached to the previous container, and Android refuses
        // to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinding each time points the @BindView fields at rootView again; the returned Unbinder
        // is kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, rootView);
        Logutils.i("MainMineSetFrag", "==initView==");
        return rootView;
    }

    @Override
    protected void initData() {
        // Order matters: initTitle sets the resource title, and updateVersionText then replaces it
        // with the language map value when the language is not Chinese.
        initLongClickListener();
        initRefresh();
        initTitle();
        updateVersionText();
        // Removes any downloaded update APK left in the cache each time this screen's data is
        // initialised.
        FileUtils.deleteCacheApk();
    }


    /**
     * 语言包重新初始化
     */
    private void reloadLanguageMap() {
        // Only a BaseAppAct host can refresh the language map; any other host, or a null activity
        // (which fails instanceof), makes this a no-op.
        FragmentActivity act = getActivity();
        if (act instanceof BaseAppAct) {
            BaseAppAct baseApp = (BaseAppAct) act;
            baseApp.downloadLanguageMap();
        }
    }

    /**
     * 重置密码校验结果
     */
    private void checkResetPwd() {
        // The loading indicator is dismissed in both callbacks; on a network error nothing else is
        // shown to the user.
        showLoading(false, "");
        ResetPwdRepository.checkResetPwd(new INetResultLister() {
            @Override
            public void netError(Throwable e, String error, int code) {
                cancelLoading();

            }

            @Override
            public void netSuccess(Result result) {
                cancelLoading();
                // The result payload is cast to CheckResetPwdBean; if resets are enabled the reset
                // screen opens, otherwise the server's tip text is shown in a dialog.
                CheckResetPwdBean bean = (CheckResetPwdBean) result.data;
                if (bean.isEnabled()) {
                    ResetPwdAct.launch(getActivity());
                } else {
                    showTipDialog(bean.getTip());
                }
            }
        });

    }


    /**
     * 清除应用缓存相关信息
     */
    private void clearCache() {
        showLoading(false, "");
        // Success and failure both clear WebView cookies, dismiss loading and reload the language
        // map, so cookies are wiped even when the server call fails; the toast appears only when
        // result.code is 0.
        Disposable disposable = MineRepository.clearCache().subscribe(result -> {
            WebViewUtils.clearAllCookie();
            cancelLoading();
            if (result.code == 0) {
                CustomToast.makeText(result.message).show();
            }
            reloadLanguageMap();
        }, throwable -> {
            WebViewUtils.clearAllCookie();
            cancelLoading();
            throwable.printStackTrace();
            reloadLanguageMap();
        });
        // Registering the subscription lets onDestroyView stop a pending result from touching
        // views that are gone.
        compositeDisposable.add(disposable);
    }


    /**
     * Builds the version line from the binding and session flags in AppState. For example, with
     * version 2.3.1, isBound true and hasSession false, it gives the current-version label
     * followed by ":V2.3.1". When isBound is false, pendingCount picks the suffix: 0 or 1 gives
     * none, 2 gives the test-version text, and 3 gives "(UAT)". Any other count leaves the text
     * empty.
     */
    private void updateVersionText() {
        String version = PhoneInfoUtils.getVersion();
        String currVer = "";
        if (AppState.isBound) {
            if (AppState.hasSession) {
                currVer = getString(R.string.string_current_version) + ":V" + version + getString(R.string.string_test_version_text);
            } else {
                currVer = getString(R.string.string_current_version) + ":V" + version;
            }
        } else {
            if (AppState.pendingCount == 1 || AppState.pendingCount == 0) {
                currVer = getString(R.string.string_current_version) + ":V" + version;
            }
            if (AppState.pendingCount == 2) {
                currVer = getString(R.string.string_current_version) + ":V" + version + getString(R.string.string_test_version_text);
            }
            if (AppState.pendingCount == 3) {
                currVer = getString(R.string.string_current_version) + ":V" + version + "(UAT)";
            }
        }
        // For non-Chinese languages each row title is looked up in the language map by its
        // app_me_* key, with the resource string as fallback. The version line is then rebuilt
        // through the same branches, using the app_me_newest_version label and the English test
        // suffix.
        if (!LanguageUtils.isCN()) {
            mTvCodeTitle.setText(GsonUtil.getLanguageMapValue("app_me_exclusive_code", getString(R.string.string_mine_code)));
            mTvAdviceTitle.setText(GsonUtil.getLanguageMapValue("app_me_advice", getString(R.string.string_advice_retroaction)));
            mTvClearCacheTitle.setText(GsonUtil.getLanguageMapValue("app_me_cache_clear", getString(R.string.string_clear_cash)));
            mTvNotifySetTitle.setText(GsonUtil.getLanguageMapValue("app_me_notification_set", getString(R.string.string_set_notify)));
            mTvNewVersionCheckTitle.setText(GsonUtil.getLanguageMapValue("app_me_new_version_check", getString(R.string.string_new_version_check)));
            mTvMineLanguageChange.setText(GsonUtil.getLanguageMapValue("app_me_language_change", getString(R.string.string_language_change)));
            mTvPcLoginTitle.setText(GsonUtil.getLanguageMapValue("app_me_pc_login", getString(R.string.string_pc_login)));
            mTvTitleBar.setText(GsonUtil.getLanguageMapValue("app_me_setting", getString(R.string.string_set)));
            mTvResertPwdTitle.setText(GsonUtil.getLanguageMapValue("app_me_password_reset", getString(R.string.string_resert_pwd)));
            mtv_pattern_type_title.setText(GsonUtil.getLanguageMapValue("app_me_dark_night", getString(R.string.string_night_pattern)));

            if (AppState.isBound) {
                if (AppState.hasSession) {
                    currVer = GsonUtil.getLanguageMapValue("app_me_newest_version", getString(R.string.string_current_version)) + ":V" + version + getString(R.string.string_test_version_text_en);
                } else {
                    currVer = GsonUtil.getLanguageMapValue("app_me_newest_version", getString(R.string.string_current_version)) + ":V" + version;
                }
            } else {
                if (AppState.pendingCount == 1 || AppState.pendingCount == 0) {
                    currVer = GsonUtil.getLanguageMapValue("app_me_newest_version", getString(R.string.string_current_version)) + ":V" + version;
                }
                if (AppState.pendingCount == 2) {
                    currVer = GsonUtil.getLanguageMapValue("app_me_newest_version", getString(R.string.string_current_version)) + ":V" + version + getString(R.string.string_test_version_text_en);
                }
                if (AppState.pendingCount == 3) {
                    currVer = GsonUtil.getLanguageMapValue("app_me_newest_version", getString(R.string.string_current_version)) + ":V" + version + "(UAT)";
                }
            }
        }
        // By this point currVer holds either the Chinese or the localised form, depending on which
        // branches ran above.
        mTvTestVersion.setText(currVer);
    }


    /**
     * The pull-to-refresh reloads nothing: the listener only ends the refresh after 100 ms, so the
     * gesture is purely visual, and load-more is turned off.
     */
    private void initRefresh() {
        mSflTabMine.setRefreshHeader(new MyNoAnimationRefreshHeader(getActivity(), R.color.color_advice_moduls_bg));
        mSflTabMine.setEnableLoadMore(false);
        mSflTabMine.setOnRefreshListener( refreshLayout -> {
            mSflTabMine.finishRefresh(100);
        });
    }

    private void initLongClickListener() {
        // Long-pressing the version-check row asks the host activity to open the download URL with
        // empty strings and false. Returning true consumes the long press so no ordinary click
        // follows.
        mLlBtnTabMineNewVersionCheck.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof BaseAppAct) {
                    BaseAppAct baseAppAct = (BaseAppAct) activity;
                    baseAppAct.openDownloadUrl(baseAppAct, "", "", false);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields must not be used until createView binds them again.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // clear() cancels any clearCache request still running, so its callbacks cannot run
        // against the destroyed view.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * 重新获取通知栏的权限
     */
    @Override
    public void onResume() {
        // The status is read again on every resume, so the label updates after the user returns
        // from the system notification settings opened by the notify row.
        super.onResume();
        String isOpened = "";
        // areNotificationsEnabled reflects the app-level notification switch; the label is then
        // localised through the language map when the language is not Chinese.
        if (!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            isOpened = getString(R.string.string_un_open);
            if (!LanguageUtils.isCN()) {
                isOpened = GsonUtil.getLanguageMapValue("app_me_notification_close", isOpened);
            }
        } else {
            isOpened = getString(R.string.string_opened);
            if (!LanguageUtils.isCN()) {
                isOpened = GsonUtil.getLanguageMapValue("app_me_notification_opened", isOpened);
            }
        }
        mTvNotifyStatus.setText(isOpened);
    }

    private void initTitle() {
        mTvTitleBar.setText(R.string.string_set);
    }


    /**
     * Arguments are attached only when given, so a null bundle leaves getArguments() null.
     */
    public static MainMineSetFrag newInstance(Bundle args) {
        MainMineSetFrag fragment = new MainMineSetFrag();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    /**
     * Assigned in createView and released in onDestroyView; it is null until the first view has
     * been created.
     */
    Unbinder unbinder;

    @OnClick({R.id.iv_btn_title_bar_left, R.id.ll_btn_tab_mine_new_version_check, R.id.ll_btn_tab_mine_local_file,
            R.id.ll_btn_tab_mine_language_change, R.id.ll_btn_tab_mine_code, R.id.ll_btn_update, R.id.ll_btn_tab_mine_advice_retroaction,
            R.id.ll_btn_tab_mine_clear_cache, R.id.ll_btn_tab_mine_resert_pwd, R.id.ll_btn_tab_mine_set_notify, R.id.ll_btn_tab_app_night_pattern})
    public void onViewClicked(View view) {
        // When TwoClickTools.isOneseconds() reports true, the tap is dropped before any action
        // runs.
        if (TwoClickTools.isOneseconds()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_tab_app_night_pattern:
                //夜间模式设置
                AppNightPatternSetAct.start(getActivity());
                break;
            case R.id.iv_btn_title_bar_left:
                // The back arrow closes the whole host activity rather than popping this fragment.
                getActivity().finish();
                break;
            case R.id.ll_btn_tab_mine_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_btn_tab_mine_language_change:
                //跳转多语言
                AppLanguageSetAct.start(getActivity());
                break;
            case R.id.ll_btn_tab_mine_resert_pwd:
                // 密码重置
                checkResetPwd();
                break;
            case R.id.ll_btn_tab_mine_set_notify:
                // 跳转推送信息设置
                AppInfoUtil.startNotifacation(getActivity());
                break;
            case R.id.ll_btn_update:
                //检测版本更新
                if (getActivity() instanceof BaseAppAct) {
                    BaseAppAct baseAppAct = (BaseAppAct) getActivity();
                    if (baseAppAct != null) {
                        baseAppAct.checkAppUpdate(true);
                    }
                }
                break;
        }
    }

    /**
     * 显示错误dialog
     */
    public void showTipDialog(String msg) {
        // The button label switches to an English resource for non-Chinese languages instead of
        // using the language map as the other texts do.
        String btnText = getString(R.string.string_confirm);
        if (!LanguageUtils.isCN()) {
            btnText = getString(R.string.string_confirm_en);
        }
        // The null callback means pressing the button only closes the dialog.
        DialogShowUtils.showAlertDialogWarnCertern(getActivity(), msg, "", 0.8f, 60, View.GONE, btnText, null);
    }


    /**
     * clearCache runs only from the dialog's onFinish callback, so the cache is cleared only after
     * the user confirms; the message is localised the same way as the row titles.
     */
    private void showClearCacheDialog() {
        String message = getString(R.string.string_confirm_clear_cache);
        if (!LanguageUtils.isCN()) {
            message = GsonUtil.getLanguageMapValue("app_me_confirm_clear_cache", message);
        }
        DialogShowUtils.showAlertDialog(getActivity(), message, "", 0.6f, 66, View.GONE, new ErrorCallback() {
            @Override
            public void onFinish() {
                clearCache();
            }
        });
    }

}
