/*
 * Drives the "mine" tab: it shows the signed-in user's profile, notification state and settings
 * entries, and routes each entry's click to a page, dialog or request. onCreate restores a cached
 * profile from shared preferences, createView and initView build and bind the view once, and
 * loadData either shows the cached profile or fetches a new one, after which the relationship and
 * step uploads follow. EventBus events and onResume decide when the profile is fetched again.
 * Logout is a chain of two requests that ends in the login screen, and every request handle is
 * collected in one CompositeDisposable that onDestroyView clears.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.zenlezo.act.AdviceRetrocationTypeAct;
import com.weldetra.zhuyibang.ixviVel.act.IxviVelListAct;
import com.weldetra.zhuyibang.mineStep.act.MineStepAct;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.LoginActV2;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.bean.ReportRelationShipBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.bean.ChangeTenanetRefreshEventBean;
import com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.zybmine.act.AppLanguageSetAct;
import com.weldetra.zhuyibang.zybmine.act.MinPcLoginAct;
import com.weldetra.zhuyibang.zybmine.act.MinShareAppCodeAct;
import com.weldetra.zhuyibang.zybmine.act.MineSetAct;
import com.weldetra.zhuyibang.zybmine.act.MineUserInfoAct;
import com.weldetra.zhuyibang.zybmine.bean.UpdateHeadImageEventBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.repository.account.MineRepository;
import app.addressbook.repository.AddressBookRepository;
import app.step.repository.StepSportRepository;

import app.permission.request.PermissionRequest2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the "mine" tab; the ButterKnife-bound views below exist only between
 * ButterKnife.bind in initView and unbinder.unbind in onDestroyView, so callbacks arriving outside
 * that window must not touch them without a null check.
 */
public class MainTabMineFrag extends BaseWorkFrag {

    @BindView(R.id.sfl_tab_mine)
    SmartRefreshLayout mSflTabMine;
    @BindView(R.id.rl_head_view)
    RelativeLayout mRlHeadView;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.tv_test_version)
    TextView mTvTestVersion;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.ll_btn_user_info)
    LinearLayout mLlBtnUserInfo;
    @BindView(R.id.iv_btn_user_icon)
    ImageView mIvBtnUserIcon;
    @BindView(R.id.tv_tab_mine_user_name)
    TextView mTvTabMineUserName;
    @BindView(R.id.tv_tab_mine_user_department)
    TextView mTvTabMineUserDepartment;
    @BindView(R.id.tv_tab_mine_user_duty)
    TextView mTvTabMineUserDuty;
    @BindView(R.id.ll_btn_report_relationship)
    LinearLayout mLlBtnReportRelationship;
    @BindView(R.id.tv_btn_user_secrete)
    AppCompatTextView mTvBtnUserSecrete;
    @BindView(R.id.tv_clear_cache_title)
    TextView mTv_clear_cache_title;
    @BindView(R.id.tv_notify_set_title)
    TextView mTvNotifySetTitle;
    @BindView(R.id.tv_notify_status)
    TextView mTvNotifyStatus;
    @BindView(R.id.tv_new_version_check_title)
    TextView mTvNewVersionCheckTitle;
    @BindView(R.id.tv_mine_language_change)
    TextView mTvMineLanguageChange;
    @BindView(R.id.tv_share_app_code_title)
    TextView mTvShareAppCodeTitle;
    @BindView(R.id.ll_btn_tab_mine_code)
    LinearLayout mLlBtnTabIxviVel;
    @BindView(R.id.ll_btn_tab_mine_advice_retroaction)
    LinearLayout mLlBtnTabMineAdviceRetroaction;
    @BindView(R.id.ll_btn_tab_mine_clear_cache)
    LinearLayout mLlBtnTabMineClearCache;
    @BindView(R.id.ll_btn_tab_mine_new_version_check)
    LinearLayout mLlBtnTabMineNewVersionCheck;
    @BindView(R.id.ll_btn_tab_mine_language_change)
    LinearLayout mLlBtnTabAppLanguageChange;
    @BindView(R.id.ll_btn_tab_mine_share_app_code)
    LinearLayout mLlBtnTabMineShareAppCode;
    @BindView(R.id.tv_tab_mine_set)
    TextView mtv_tab_mine_set;
    /**
     * Set by the two EventBus handlers, consumed by onResume to reload the profile, and reset to
     * false in every onPause.
     */
    private boolean needRefresh = false;
    Unbinder unbinder;
    /**
     * True when the cached profile is stale or missing; loadCachedUserInfo reads it with a default
     * of true and a successful loadUserInfo sets it to false.
     */
    private boolean isRefreshUserInfo;
    /**
     * Last known profile, taken first from the JSON cache in shared preferences and replaced by
     * each successful network load.
     */
    private AddressBookUserInfoDetailBean userInfo;
    /**
     * Stays null until loadRelationship succeeds; the relationship click shows it directly when
     * set and fetches it otherwise.
     */
    private ReportRelationShipBean reportRelationShip;
    /**
     * Holds the handle of every request this fragment starts so that onDestroyView can cancel them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Inflated once and kept, so a recreated view reuses the same layout instance instead of
     * inflating it again.
     */
    private View rootView;
    @BindView(R.id.tv_code_title)
    TextView mTvCodeTitle;
    @BindView(R.id.tv_advice_title)
    TextView mTvAdviceTitle;
    @BindView(R.id.tv_relationship_title)
    TextView mTv_relationship_title;
    @BindView(R.id.tv_pc_login_title)
    TextView mTvPcLoginTitle;
    @BindView(R.id.tv_btn_out_login)
    TextView mTvBtnOutLogin;
    @BindView(R.id.ll_btn_update)
    LinearLayout mll_btn_update;
    @BindView(R.id.tv_current_day_steps)
    TextView mTvCurrentSteps;
    @BindView(R.id.tv_current_language)
    TextView mTvCurrentLanguage;
    @BindView(R.id.tv_current_day_title)
    TextView mTvCurrentDayTitle;
    @BindView(R.id.ll_btn_tab_mine_current_steps)
    LinearLayout mLlBtnTabMineCurrentSteps;
    @BindView(R.id.ll_btn_tab_mine_my_study)
    LinearLayout mLlBtnTabMineMyStudy;
    @BindView(R.id.ll_btn_tab_mine_collection)
    LinearLayout mLlBtnTabMineCollection;
    @BindView(R.id.ll_btn_tab_mine_visiting_card)
    LinearLayout mLlBtnTabMineVisitingCard;
    @BindView(R.id.tv_local_file_count)
    TextView mtv_local_file_count;
    @BindView(R.id.tv_mine_local_file)
    TextView mtv_mine_local_file;
    @BindView(R.id.ll_btn_tab_mine_set)
    LinearLayout mLlBtnTabMineSet;
    @BindView(R.id.ll_btn_tab_mine_about_us)
    LinearLayout mLlBtnTabMineAboutUs;

    public MainTabMineFrag() {
        new ArrayList<>();
    }

    /**
     * Arguments are attached only when non-null, so getArguments() stays null for a fragment built
     * with newInstance(null).
     */
    public static MainTabMineFrag newInstance(Bundle args) {
        MainTabMineFrag instance = new MainTabMineFrag();
        if (args != null) {
            instance.setArguments(args);
        }
        return instance;
    }

    /**
     * Fetches the profile for AppState.loginType and, on success, caches it as JSON, clears the
     * stale flag and publishes it to AppState.addressBookUser before binding it. Each of the three
     * outcomes stops the pull-to-refresh spinner and then loads the relationship without a dialog.
     * Only the error and no-data paths call refreshSportData directly, because on success
     * bindUserInfo already calls it.
     */
    private void loadUserInfo() {
        StringUtils.initUserIdValue();
        Disposable disposablesTemp = AddressBookRepository.getUserAddressBookDetail(AppState.loginType, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                finishRefresh();
                userInfo = (AddressBookUserInfoDetailBean) result.data;
                // The JSON written here is what loadCachedUserInfo parses back on the next
                // onCreate.
                SpfHelp.putString2Spf("file_user_info", "key_user_info_data", GsonUtil.objTojson(userInfo));
                // Writing false here is what lets loadData show the cache instead of calling the
                // network on the next start.
                SpfHelp.putBoolean2Spf("file_user_info", "key_user_info_is_update", false);
                isRefreshUserInfo = false;
                AppState.addressBookUser = userInfo;
                bindUserInfo(userInfo);
                loadRelationship(false);
            }

            @Override
            public void netError(Throwable e, String errorMsg, int status) {
                finishRefresh();
                refreshSportData();
                loadRelationship(false);
            }

            @Override
            public void netNoDate() {
                finishRefresh();
                refreshSportData();
                // No-data is treated as a missing profile: the previous userInfo is left in place
                // and only a toast tells the user.
                CustomToast.create(getActivity(), getString(R.string.string_no_userinfo), Toast.LENGTH_SHORT, 0, 0).show();
                loadRelationship(false);
            }

        });
        // onDestroyView clears the container, cancelling requests still running then, while
        // requests added after that point are kept.
        disposables.add(disposablesTemp);

    }

    /**
     * 国际化处理
     */
    private void applyLanguageTexts() {
        // For Chinese the layout's own strings are kept; for any other language each title is
        // looked up in the language map under an "app_me_" key, falling back to the bundled string
        // resource when the map has no entry.
        boolean ensure = LanguageUtils.isCN();
        if (!ensure) {
            mTv_relationship_title.setText(GsonUtil.getLanguageMapValue("app_me_report_relationship", getString(R.string.string_report_relationship)));
            mTvCurrentDayTitle.setText(GsonUtil.getLanguageMapValue("app_me_the_day_steps", getString(R.string.string_mine_steps)));
            mTvCodeTitle.setText(GsonUtil.getLanguageMapValue("app_me_exclusive_code", getString(R.string.string_mine_code)));
            mTvAdviceTitle.setText(GsonUtil.getLanguageMapValue("app_me_advice", getString(R.string.string_advice_retroaction)));
            mTv_clear_cache_title.setText(GsonUtil.getLanguageMapValue("app_me_cache_clear", getString(R.string.string_clear_cash)));
            mTvNotifySetTitle.setText(GsonUtil.getLanguageMapValue("app_me_notification_set", getString(R.string.string_set_notify)));
            mTvNewVersionCheckTitle.setText(GsonUtil.getLanguageMapValue("app_me_new_version_check", getString(R.string.string_new_version_check)));
            mTvMineLanguageChange.setText(GsonUtil.getLanguageMapValue("app_me_language_change", getString(R.string.string_language_change)));
            mTvPcLoginTitle.setText(GsonUtil.getLanguageMapValue("app_me_pc_login", getString(R.string.string_pc_login)));
            mTvShareAppCodeTitle.setText(GsonUtil.getLanguageMapValue("app_me_share_app_install", getString(R.string.string_share_app_install)));
            mTvBtnOutLogin.setText(GsonUtil.getLanguageMapValue("app_me_logout", getString(R.string.string_out_login)));
            mTvBtnUserSecrete.setText(GsonUtil.getLanguageMapValue("app_login_private", getString(R.string.string_user_secreate)));
            mTvTitleBar.setText(GsonUtil.getLanguageMapValue("app_me_my", getString(R.string.string_mine)));
            mtv_mine_local_file.setText(GsonUtil.getLanguageMapValue("app_me_local_file", getString(R.string.string_local_flie)));
            mtv_tab_mine_set.setText(GsonUtil.getLanguageMapValue("app_me_setting", getString(R.string.string_set)));
        
        }
    
    
    }

    /**
     * In immersive mode the header would otherwise be drawn under the status bar, so its top
     * padding is set to the status bar height.
     */
    private void applyStatusBarPadding() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        mRlHeadView.setPadding(0, statusBarHeight, 0, 0);
    
    }

    /**
     * Always refreshes the notification status text and always ends with a step upload, even when
     * userInfo is null; the profile fields are bound only for a non-null userInfo.
     */
    private void bindUserInfo(AddressBookUserInfoDetailBean userInfo) {
        String notifyStatus = "";
        // Read on every bind, so returning from the system notification settings shows the new
        // state once the profile is bound again.
        boolean notifyEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (!notifyEnabled) {
            notifyStatus = getString(R.string.string_un_open);
            if (!LanguageUtils.isCN()) {
                // The bundled string is passed as the fallback, so a missing map entry leaves the
                // Chinese text in place.
                notifyStatus = GsonUtil.getLanguageMapValue("app_me_notification_close", notifyStatus);
        
            
            }
        } else {
            notifyStatus = getString(R.string.string_opened);
            if (!LanguageUtils.isCN()) {
                notifyStatus = GsonUtil.getLanguageMapValue("app_me_notification_opened", notifyStatus);
        
            
            }
    
        }
        mTvNotifyStatus.setText(notifyStatus);
        if (userInfo != null) {
            String departmentName = userInfo.getFullName();
            String userName = userInfo.getName();
            // Underscores in the full department name are passed to RegularMatch.repalceString
            // together with "/" before display.
            departmentName = RegularMatch.repalceString(departmentName, "_", "/");
            // Phone and email are kept in shared preferences apart from the full profile JSON so
            // other screens can read them by key.
            SpfHelp.putString2Spf("file_user_info", "key_user_info_phone", userInfo.getHandset());
            SpfHelp.putString2Spf("file_user_info", "key_user_info_email", userInfo.getEmail());
            // Empty or null values set an empty string, so no text from an earlier profile stays
            // on screen.
            if (TextUtils.isEmpty(departmentName)) {
                mTvTabMineUserDepartment.setText("");
            } else {
                mTvTabMineUserDepartment.setText(departmentName);
            }
            if (TextUtils.isEmpty(userName)) {
                mTvTabMineUserName.setText("");
            } else {
                mTvTabMineUserName.setText(userName);
            }
            String duty = userInfo.getPositionname();
            if (!TextUtils.isEmpty(duty)) {
                mTvTabMineUserDuty.setText(duty);
            } else {
                mTvTabMineUserDuty.setText("");
            }
            mLlBtnUserInfo.requestLayout();
            // Loads the avatar through Glide with rounded corners of 8 and icon_user_head as the
            // placeholder image.
            ImageViewUtils.setGlideUrlImageRound(userInfo.getHeadImage(), mIvBtnUserIcon,
                    R.mipmap.icon_user_head, 8);
    
        
        }
        refreshSportData();
    
    }

    /**
     * A long press on the version-check entry calls openDownloadUrl with empty strings and false.
     * It returns true and consumes the press only when the host is a BaseAppAct; otherwise it
     * returns false and the press is left to normal handling.
     */
    private void initLongClickListener() {
        mLlBtnTabMineNewVersionCheck.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof BaseAppAct) {
                    BaseAppAct actTemp = (BaseAppAct) activity;
                    boolean isCurrentversionknow = false;
                    actTemp.openDownloadUrl(actTemp, "", "", isCurrentversionknow);
                    return true;
            
                }
                return false;
            }
        });
    
    }

    @Override
    public void initView() {
        // The view must be bound before the calls below, since they use the bound fields; the
        // EventBus registration made here is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        applyStatusBarPadding();
        initLongClickListener();
    }

    private void initTitleBar() {
        mIvBtnTitleBarLeft.setVisibility(View.GONE);
        mTvTitleBar.setText(R.string.string_mine);

    }

    private void initRefreshLayout() {
        mSflTabMine.setEnableLoadMore(false);
        // Load-more is disabled, so pulling down is the only gesture, and it runs a full profile
        // reload whose callbacks stop the spinner.
        mSflTabMine.setOnRefreshListener(refreshLayout -> loadUserInfo());
    
    }

    /**
     * Starts the logout chain: uploadDeviceInfo, then logoutOnServer, then clearLoginState; the
     * loading view shown here is hidden only when logoutOnServer gets its answer.
     */
    private void logout() {
        showLoading(false, "");
        uploadDeviceInfo();
    
    
    }

    /**
     * Uploads the step data and then calls StepSportRepository.hasOutdatedSteps whether the upload
     * succeeded or failed.
     */
    private void refreshSportData() {
        StepSportRepository.uploadSteps(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                StepSportRepository.hasOutdatedSteps();
        
            }
    
            @Override
            public void netError(Throwable e, String errorMsg, int status) {
                StepSportRepository.hasOutdatedSteps();
        
            }
        });
    
    
    }

    private void openStepPage() {
        // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (API 29), so earlier
        // versions open the step page without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionRequest2 requestTemp = new PermissionRequest2(getActivity());
            requestTemp.request(Manifest.permission.ACTIVITY_RECOGNITION)
                    .subscribe(granted -> {
                        // Sensors are started only when the permission is granted and the host is
                        // a MainActivity, but the step page and the statistics event follow in
                        // both cases.
                        if (granted) {
                            MainActivity act = (MainActivity) getActivity();
                            if (act != null) {
                                act.openRealmAndSensors();
                        
                            }
                    
                        }
                        MineStepAct.launch(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("CurrentDayStepClick",
                                "ui-app-sport", "MainTabMineFrag");
                
                
                    });
        } else {
            MineStepAct.launch(getActivity(), new Bundle());
            BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("CurrentDayStepClick",
                    "ui-app-sport", "MainTabMineFrag");
    
        }
    
    
    }

    /**
     * After confirmation this calls requestLogout, which requests the cache clear and also clears
     * WebView cookies.
     */
    private void showClearCacheDialog() {
        String clearCash = getString(R.string.string_confirm_clear_cache);
        if (!LanguageUtils.isCN()) {
            clearCash = GsonUtil.getLanguageMapValue("app_me_confirm_clear_cache", clearCash);
        }
        DialogShowUtils.showAlertDialog(getActivity(), clearCash,
                "",
                0.6F, 66, View.GONE, new ErrorCallback() {
                    @Override
                    public void onFinish() {
                        requestLogout();
                
                    }
                });
    
    
    }

    /**
     * Title, cancel label and prompt are localized the same way as the screen titles; confirming
     * runs logout.
     */
    private void showLogoutDialog() {
        String outLogin = getString(R.string.string_out_login);
        String calcle = getString(R.string.string_cancle);
        String tip = getString(R.string.string_confirm_login_out);
        if (!LanguageUtils.isCN()) {
            outLogin = GsonUtil.getLanguageMapValue("app_me_logout", outLogin);
            calcle = GsonUtil.getLanguageMapValue("app_me_cancle", calcle);
            tip = GsonUtil.getLanguageMapValue("app_me_confirm_logout", tip);
        }
        DialogShowUtils.showAlertDialog(getActivity(), outLogin,
                "",
                0.6F, 66, View.GONE, calcle, tip, new ErrorCallback() {
                    @Override
                    public void onFinish() {
                        logout();
                
                    }
                });
    
    
    }

    private void showRelationshipDialog() {
        DialogShowUtils.showRelationshipDialog(getActivity(), reportRelationShip);
    
    
    }

    /**
     * The zyb privacy-policy URL is the default and is replaced by the xyb one when
     * AppState.isBound is true; the privacy click passes urlType 6.
     */
    private void openWebPage(int urlType) {
        Bundle bundle = new Bundle();
        bundle.putString("web_View_Url", UrlConfig.zybPrivacyPolicyUrl);
        if (AppState.isBound) {
            bundle.putString("web_View_Url", UrlConfig.xybPrivacyPolicyUrl);
    
        
        }
        bundle.putInt("web_view_url_type", urlType);
        StudyParkH5WebAct.start(getActivity(), bundle);
    
    
    }

    /**
     * Marks the app as logged out, stops the MQTT message service if it is running, clears the
     * cached start image list, turns dark mode off and opens the login screen. The host activity
     * is cast to MainActivity, and the steps after the cast run only when getActivity() is not
     * null.
     */
    private void clearLoginState() {
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", false);
        Activity activity = getActivity();
        if (AppInfoUtil.isServiceRunning(activity, "com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService")) {
            activity.stopService(new Intent(activity, MqttClientService.class));
    
        
        }
        BaseAppAct act = (MainActivity) activity;
        if (act != null) {
            SpfHelp.putString2Spf("file_install_app",
                    "key_start_image_list", "");
            AppState.isDarkMode = false;
            LoginActV2.start(activity);
            act.clearLoginState();
    
        
        }
    
    
    }

    /**
     * When an event set needRefresh, the profile is reloaded; otherwise a pending start-image flag
     * triggers one step upload and is reset, so it runs once per time it is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logutils.i("MainTabMineFrag", "=DemoFrag===onResume=4==");
        if (needRefresh) {
            loadUserInfo();
    
        } else {
            if (EasApplication.needShowStartImage) {
                refreshSportData();
                EasApplication.needShowStartImage = false;
        
            
            }
    
        }
    
    
    }

    @Override
    public void onPause() {
        super.onPause();
        Logutils.i("MainTabMineFrag", "=DemoFrag===onPause=4==");
        // Clearing the flag here means an event handled while the tab was visible does not cause a
        // reload on the next resume.
        needRefresh = false;

    }

    /**
     * Runs after the view is bound: a fresh cache (stale flag false and userInfo present) is shown
     * without a request; a stale or missing cache triggers loadUserInfo. Language texts are
     * applied last, so they overwrite the title that initTitleBar set.
     */
    @Override
    protected void loadData() {
        initTitleBar();
        initRefreshLayout();
        if (!isRefreshUserInfo && userInfo != null) {
            bindUserInfo(userInfo);
    
        } else {
            loadUserInfo();
    
        }
        applyLanguageTexts();

    
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCachedUserInfo();
        Logutils.i("MainTabMineFrag", "===onCreate=====");

    }

    /**
     * Runs in onCreate before any view exists, so it only fills fields and AppState; an empty or
     * missing JSON string leaves userInfo null, and loadData will then fetch.
     */
    private void loadCachedUserInfo() {
        isRefreshUserInfo = SpfHelp.getBooleanFormSpf("file_user_info", "key_user_info_is_update", true);
        String lUserInfo = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_data");
        if (!TextUtils.isEmpty(lUserInfo)) {
            userInfo = GsonUtil.parseJsonToBean(lUserInfo, AddressBookUserInfoDetailBean.class);
            AppState.addressBookUser = userInfo;
    
        
        }
        Logutils.i("MainTabMineFrag", "==mIsRefreshUserInfo=" + isRefreshUserInfo + "===lUserInfo==" + lUserInfo);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with attachToRoot false because the fragment system adds the returned view
            // to the container itself.
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_main_tab_mine, container, false);
    
        
        }
        return rootView;
    
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscription made in initView so that events stop reaching this fragment
        // while it has no view.
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.clear();
    
        
        }
        if (unbinder != null) {
            // ButterKnife unbind sets the bound view fields to null, which is why finishRefresh
            // checks mSflTabMine before use.
            unbinder.unbind();
    
        
        }

    }

    /**
     * Sends the device brand and device id before the logout request; an empty device id is
     * replaced by the fixed string "0123456789". Either outcome goes on to logoutOnServer, so a
     * failed upload does not block logout.
     */
    private void uploadDeviceInfo() {
        Map<String, String> infoMap = new HashMap<>();
        String systemType = AppInfoUtil.getDeviceBrand();
        String udId = PhoneInfoUtils.getDeviceId(getActivity());
        if (TextUtils.isEmpty(udId)) {
            udId = "0123456789";
    
        
        }
        infoMap.put("systemType", systemType);
        infoMap.put("udid", udId);
        Disposable submitCredentials = LoginRepository.submitCredentials(infoMap, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                logoutOnServer();
            }

            @Override
            public void netError(Throwable e, String errorMsg, int status) {
                logoutOnServer();
            }
        });
        disposables.add(submitCredentials);
    }

    /**
     * Requests the cache clear and clears WebView cookies and the loading view whatever the
     * result; the server message is shown as a toast only when result.code is 0, and a failure
     * only prints the stack trace.
     */
    private void requestLogout() {
        showLoading(false, "");
        Disposable disposable = MineRepository.clearCache()
                .subscribe(result -> {
                    WebViewUtils.clearAllCookie();
                    cancelLoading();
                    if (result.code == 0) {
                        CustomToast.create(getActivity(), result.message, Toast.LENGTH_SHORT, 0, 0).show();
                
                    }
            
                }, throwable -> {
                    WebViewUtils.clearAllCookie();
                    cancelLoading();
                    throwable.printStackTrace();
            
                });
        disposables.add(disposable);
    
    
    }

    /**
     * A tenant change marks the profile for reload on the next onResume instead of reloading right
     * away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeTenanetRefreshEventBean changeTenanetRefreshEventBean) {
        if (changeTenanetRefreshEventBean != null) {
            needRefresh = true;
    
        }
    }

    private void finishRefresh() {
        if (mSflTabMine != null) {
            mSflTabMine.finishRefresh();
    
        }
    }

    /**
     * Unlike the tenant event, this one can also clear a pending refresh, since needRefresh takes
     * whatever isRefresh() returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateHeadImageEventBean updateHeadImageEventBean) {
        if (updateHeadImageEventBean != null) {
            needRefresh = updateHeadImageEventBean.isRefresh();
    
        }
    }

    /**
     * Sends AppState.loginType as a string under "userId"; whether this succeeds or fails, the
     * loading view is hidden and local login state is cleared, so the user always ends up at the
     * login screen.
     */
    private void logoutOnServer() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userId", AppState.loginType + "");
        Disposable disposableTemp = LoginRepository.requestAuthToken(requestMap, new INetResultLister() {

            @Override
            public void netSuccess(Result result) {
                cancelLoading();
                clearLoginState();
        
            }

            @Override
            public void netError(Throwable e, String errorMsg, int status) {
                cancelLoading();
                clearLoginState();
        
            }
        });
        disposables.add(disposableTemp);

    }

    @OnClick({2131296940, 2131297132, 2131297128, 2131297117, 2131297121, 2131297114, 2131297113, 2131297125,
            2131297705, 2131297115, 2131297126, 2131297727, 2131297123, 2131297129, 2131297105, 2131297116, 2131297118,
            2131297127, 2131297119, 2131297120})
    public void onViewClicked(View view) {
        // Clicks that arrive too soon after the previous one, as judged by
        // TwoClickTools.isOneseconds, are dropped before any case runs.
        if (TwoClickTools.isOneseconds()) {
            return;
        }
        // The bundle is filled only by the local-file and settings cases, which open the same
        // MineSetAct with mine_set_frag_type 2 and 1.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_btn_tab_mine_code:
                IxviVelListAct.launch(getActivity(), new Bundle());
                break;
            case R.id.ll_btn_report_relationship:

                // A cached relationship is shown at once; otherwise it is fetched with showDialog
                // true, so the dialog opens when the answer arrives.
                if (reportRelationShip != null) {
                    showRelationshipDialog();
            
                } else {
                    loadRelationship(true);
            
                }
                break;
            case R.id.ll_btn_tab_mine_advice_retroaction:
                AdviceRetrocationTypeAct.start(getActivity());
                break;
            case R.id.ll_btn_tab_mine_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_btn_tab_mine_set_notify:
                AppInfoUtil.startNotifacation(getActivity());
                break;
            case R.id.ll_btn_tab_mine_language_change:
                AppLanguageSetAct.start(getActivity());

                break;

            case R.id.ll_btn_tab_mine_pc_login:
                MinPcLoginAct.start(getActivity());
                break;
            case R.id.ll_btn_tab_mine_share_app_code:
                MinShareAppCodeAct.start(getActivity());
                break;
            case R.id.tv_btn_out_login:
                showLogoutDialog();
                break;
            case R.id.tv_btn_user_secrete:
                openWebPage(6);
                break;
            case R.id.ll_btn_update:
                // Update checks live on MainActivity, so with any other host the click does
                // nothing.
                if (getActivity() instanceof MainActivity) {
                    MainActivity act = (MainActivity) getActivity();
                    if (act != null) {
                        act.checkAppUpdate(true);
                    }
            
                }
                break;
            case R.id.ll_btn_user_info:
                MineUserInfoAct.start(getActivity());
                break;
            case R.id.ll_btn_tab_mine_current_steps:
                openStepPage();
                break;
            case R.id.ll_btn_tab_mine_local_file:

                bundle.putInt("mine_set_frag_type", 2);
                MineSetAct.start(getActivity(), bundle);
                break;
            case R.id.ll_btn_tab_mine_set:
                bundle.putInt("mine_set_frag_type", 1);
                MineSetAct.start(getActivity(), bundle);
                break;
            default:
                break;
        
        }
    
    }

    /**
     * With showDialog false the result is only cached for later clicks. Error and no-data answers
     * are ignored, so a failed fetch leaves reportRelationShip as it was and shows nothing.
     */
    private void loadRelationship(boolean showDialog) {
        Disposable disposables = AddressBookRepository.getReportRelationShip(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                reportRelationShip = (ReportRelationShipBean) result.data;
                if (showDialog) {
                    if (reportRelationShip != null) {
                        showRelationshipDialog();
                
                    }
            
                }
        
        
            }

            @Override
            public void netError(Throwable e, String errorMsg, int status) {

            }

            @Override
            public void netNoDate() {

            }
    
    
        });
        // The local variable shadows the field of the same name, so this.disposables is needed to
        // add the handle to the shared container.
        this.disposables.add(disposables);
    
    
    }
}
