/*
 * Runs the app's main screen: a bottom bar of three or four tabs over a pager, a start-side drawer
 * with work-status buttons and a pull-to-refresh tenant list, and a floating AI button. On create
 * it binds views, opens Realm and the step counter, builds the pages, and starts a chain of
 * delayed messages on ActivityHandler. That chain loads MQTT credentials, then either refreshes
 * start images or runs a silent update check, and ends in a language-resource load. Picking
 * another tenant runs tenant login, device registration and a profile fetch in sequence, then
 * posts EventBus events so the tab fragments reload. Each resume checks cookie age, token refresh,
 * notification permission and H5 cache age, while step-counter readings are folded into one Realm
 * row per day.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.mineStep.bean.EveryStepsRealmBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.adapter.OrganizationNavAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.TabFragmentPagerBehaviorAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.AppCheckUpdateBean;
import com.weldetra.zhuyibang.rootcommon.bean.LoginResultBean;
import com.weldetra.zhuyibang.rootcommon.bean.LoginUserBean;
import com.weldetra.zhuyibang.zybmine.bean.LanguageBean;
import com.weldetra.zhuyibang.rootcommon.bean.MessageUnReadCountEventBean;
import com.weldetra.zhuyibang.rootcommon.bean.OrganizationTenantBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;
import com.weldetra.zhuyibang.rootcommon.frag.MainTabAddressBookFrag;
import com.weldetra.zhuyibang.rootcommon.frag.MainTabMessageFrag;
import com.weldetra.zhuyibang.rootcommon.frag.MainTabMineFrag;
import com.weldetra.zhuyibang.rootcommon.frag.MainTabWorkSpaceV3Frag;
import com.weldetra.zhuyibang.rootcommon.repository.AppCrashRepository;
import com.weldetra.zhuyibang.rootcommon.repository.AppVersionUpdateRepository;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityController;
import com.weldetra.zhuyibang.rootcommon.utils.AppInfoUtil;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FloatWindowViewShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.NotifyManageUrils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelpUserInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.VersionCheckTool;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.NoScrollViewPager;
import com.weldetra.zhuyibang.tabMessage.act.MessageAiServiceAct;
import com.weldetra.zhuyibang.tabMessage.bean.ChangeTenanetRefreshEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageWorkStatusEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.OrgTenanetEventBean;
import com.weldetra.zhuyibang.tabMessage.mqttMessage.MqttClientService;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.addressbook.repository.AddressBookRepository;
import app.repository.account.MineRepository;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseAppAct implements ViewPager.OnPageChangeListener {
    public static final String TAG = "MainActivity";
    /**
     * The "what" codes below are read by ActivityHandler.handleMessage, one branch each;
     * REQUEST_CODE_OVERLAY_PERMISSION ties the overlay settings screen to onActivityResult.
     */
    private static final int START_IMAGE_CACHE = 23;
    private static final int QUERY_VERSION_MSG = 7;
    private static final int START_MQTT_CLINT_WHAT = 12;
    private static final int HANLDER_RESTART_AI_BUTTON_WHAT = 14;
    private static final int REQUEST_CODE_OVERLAY_PERMISSION = 22;

    /**
     * 设置账号状态
     */
    @BindView(R.id.tv_work_status_set)
    TextView mTv_work_status_set;

    @BindView(R.id.tv_work_status_online)
    TextView mtv_work_status_online;
    @BindView(R.id.tv_work_status_live)
    TextView mtv_work_status_live;
    @BindView(R.id.tv_work_status_busy)
    TextView mtv_work_status_busy;
    @BindView(R.id.tv_work_status_onbusiness)
    TextView mtv_work_status_onbusiness;

    /**
     * 设置消息状态按钮
     */
    @BindView(R.id.ll_btn_message_work_status_no)
    LinearLayout mLlBtnMessageWorkStatusNo;
    @BindView(R.id.ll_btn_message_work_status_meeting)
    LinearLayout mLlBtnMessageWorkStatusMeeting;
    @BindView(R.id.ll_btn_message_work_status_busy)
    LinearLayout mLlBtnMessageWorkStatusBusy;
    @BindView(R.id.ll_btn_message_work_status_businessing)
    LinearLayout mLlBtnMessageWorkStatusBusinessing;
    @BindView(R.id.ll_btn_message_work_status_asking_for_leave)
    LinearLayout mLlBtnMessageWorkStatusAskingForLeave;
    @BindView(R.id.ll_btn_message_work_status_outing)
    LinearLayout mLlBtnMessageWorkStatusOuting;
    @BindView(R.id.ll_btn_message_work_status_have_a_rest)
    LinearLayout mLlBtnMessageWorkStatusHaveARest;
    @BindView(R.id.ll_btn_message_work_status_concertrate)
    LinearLayout mLlBtnMessageWorkStatusConcertrate;

    /**
     * Pager that holds the tab fragments; every page change in this class goes through selectTab
     * with no animation.
     */
    @BindView(R.id.nsvp_cntent)
    NoScrollViewPager mNsvpCntent;
    @BindView(R.id.iv_main_tab_1)
    ImageView mIvMainTab1;
    @BindView(R.id.tv_main_tab_1)
    AppCompatTextView mTvMainTab1;
    @BindView(R.id.cv_main_tab_1)
    CardView mCvMainTab1;
    @BindView(R.id.iv_main_tab_2)
    ImageView mIvMainTab2;
    @BindView(R.id.tv_main_tab_2)
    AppCompatTextView mTvMainTab2;
    @BindView(R.id.cv_main_tab_2)
    CardView mCvMainTab2;
    @BindView(R.id.iv_main_tab_3)
    ImageView mIvMainTab3;
    @BindView(R.id.tv_main_tab_3)
    AppCompatTextView mTvMainTab3;
    @BindView(R.id.cv_main_tab_3)
    CardView mCvMainTab3;
    @BindView(R.id.iv_main_tab_mine)
    ImageView mIvMainTabMine;
    @BindView(R.id.tv_main_tab_mine)
    AppCompatTextView mTvMainTabMine;
    @BindView(R.id.cv_main_tab_mine)
    CardView mCvMainTabMine;

    /**
     * The AI button's rotation doubles as its state: onAiButtonClicked treats a negative rotation
     * as the tucked-away pose set by the delayed restart message.
     */
    @BindView(R.id.iv_btn_main_ai)
    ImageView mIvBtnMainAi;

    /****事件接口*****/
    @OnClick({R.id.ll_btn_message_work_status_no, R.id.ll_btn_message_work_status_meeting,
            R.id.ll_btn_message_work_status_busy, R.id.ll_btn_message_work_status_businessing,
            R.id.ll_btn_message_work_status_asking_for_leave, R.id.ll_btn_message_work_status_outing,
            R.id.ll_btn_message_work_status_have_a_rest, R.id.ll_btn_message_work_status_concertrate,
            R.id.cv_main_tab_1, R.id.cv_main_tab_2,
            R.id.cv_main_tab_3, R.id.cv_main_tab_mine, R.id.iv_btn_main_ai})
    public void onViewClicked(View view) {
        // The eight status rows map to codes 0 to 7 in the order they are listed and are only
        // broadcast through postWorkStatus; the tab cards are also clicked from code by onCreate
        // and refreshTabSelection to select a tab.
        switch (view.getId()) {
            case R.id.ll_btn_message_work_status_no:
                postWorkStatus(0);
                break;
            case R.id.ll_btn_message_work_status_meeting:
                postWorkStatus(1);
                break;
            case R.id.ll_btn_message_work_status_busy:
                postWorkStatus(2);
                break;
            case R.id.ll_btn_message_work_status_businessing:
                postWorkStatus(3);
                break;
            case R.id.ll_btn_message_work_status_asking_for_leave:
                postWorkStatus(4);
                break;
            case R.id.ll_btn_message_work_status_outing:
                postWorkStatus(5);
                break;
            case R.id.ll_btn_message_work_status_have_a_rest:
                postWorkStatus(6);
                break;
            case R.id.ll_btn_message_work_status_concertrate:
                postWorkStatus(7);
                break;

            case R.id.cv_main_tab_1://消息
                selectTab(0, true, false, false, false);
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("MessageMenuClick", "ui-app-msg", TAG);
                break;
            case R.id.cv_main_tab_2://通讯录
                selectTab(1, false, true, false, false);
                break;
            case R.id.cv_main_tab_3://工作区
                // Pager indexes shift when the address book page is left out: with four pages the
                // workspace is index 2 and mine is 3, with three pages (loadingMode 2) they are 1
                // and 2.
                if (fragments.size() == 4) {
                    selectTab(2, false, false, true, false);
                } else {
                    selectTab(1, false, false, true, false);
                }
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("WorkbenchMenuClick", "ui-app-workbench", TAG);
                break;
            case R.id.cv_main_tab_mine://我的
                if (fragments.size() == 4) {
                    selectTab(3, false, false, false, true);
                } else {
                    selectTab(2, false, false, false, true);
                }

                break;
            case R.id.iv_btn_main_ai:
                onAiButtonClicked();
                break;
        }
    }

    /**
     * Locked keeps the drawer closed and stops the edge swipe; unlocked lets the user pull it
     * open. Nothing happens if the drawer view isn't bound.
     */
    private void setDrawerLocked(boolean isLocked) {
        if (mDrawerLayoutMessageStatusSet != null) {
            if (isLocked) {
                mDrawerLayoutMessageStatusSet.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                mDrawerLayoutMessageStatusSet.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    private TabFragmentPagerBehaviorAdapter pagerAdapter;
    /**
     * Filled by setupPagers; its size, 3 or 4, is how the rest of the class tells whether the
     * address book page exists.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void setupPagers() {
        // Cleared first because setupPagers also runs from refreshTabSelection on new intents and
        // configuration changes; without it pages would pile up.
        fragments.clear();
        // 消息模块
        fragments.add(MainTabMessageFrag.newInstance(new Bundle()));
        // 通讯录
        if (AppState.loadingMode == 1) {
            mCvMainTab2.setVisibility(View.VISIBLE);
            fragments.add(MainTabAddressBookFrag.newInstance(new Bundle()));
        } else if (AppState.loadingMode == 2) {
            mCvMainTab2.setVisibility(View.GONE);
        } else {
            mCvMainTab2.setVisibility(View.VISIBLE);
            fragments.add(MainTabAddressBookFrag.newInstance(new Bundle()));
        }
        // 工作区
        fragments.add(MainTabWorkSpaceV3Frag.newInstance(new Bundle()));
        // 我的
        fragments.add(MainTabMineFrag.newInstance(new Bundle()));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the offscreen limit of 4 covers every page, so switching tabs doesn't recreate
        // fragments.
        pagerAdapter = new TabFragmentPagerBehaviorAdapter(getSupportFragmentManager(), fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mNsvpCntent.setAdapter(pagerAdapter);
        mNsvpCntent.addOnPageChangeListener(this);
        mNsvpCntent.setOffscreenPageLimit(4);
    }

    @Override
    public void onPageSelected(int i) {
        // Remembered so refreshTabSelection can reselect the same position after the pages are
        // rebuilt.
        currentPageIndex = i;

        // Only page 0, the message page, lets the status drawer be swiped open; every other index
        // locks it closed.
        switch (i) {
            case 0:
                /****设置抽屉可以滑动****/
                setDrawerLocked(false);
                break;
            case 1:
                /****设置抽屉禁止滑动****/
                setDrawerLocked(true);
                break;
            case 2:
                /****设置抽屉禁止滑动****/
                setDrawerLocked(true);
                break;
            case 3:
                /****设置抽屉禁止滑动****/
                setDrawerLocked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Opens the drawer from the start edge; closeDrawer is also called by refreshAfterTenantChange
     * after a tenant pick.
     */
    public void openDrawer() {
        if (mDrawerLayoutMessageStatusSet != null) {
            mDrawerLayoutMessageStatusSet.openDrawer(Gravity.START);
        }
    }

    public void closeDrawer() {
        if (mDrawerLayoutMessageStatusSet != null) {
            mDrawerLayoutMessageStatusSet.closeDrawer(Gravity.START);
        }
    }


    @Override
    public void onBackPressed() {
        // A press that TwoClickTools.is2seconds() doesn't accept only shows the press-again toast;
        // the app exits when it returns true.
        if (TwoClickTools.is2seconds()) {
            exitApp();
        } else {
            CustomToast.create(this, getString(R.string.press_again_quit), Toast.LENGTH_SHORT, 0, 0).show();
        }
    }

    private void exitApp() {
        // The floating label is removed before every activity held by ActivityController is
        // finished.
        FloatWindowViewShowUtils.getInstance().closerFloawWindowLabel();
        ActivityController.getInstance().removeAll(); // 销毁先前打开的界面
    }

    private void onCreateHook() {
        // a crash log saved by CrashHandler goes up once the user is in (type 1, crash: no request URL
        // or cookie); the push token report follows it
        AppCrashRepository.uploadCrashLog("", "", 1);
    }

    private int currentPageIndex = 0;

    /**
     * False until the first step-counter event arrives; that first reading is always saved so
     * mStepCounter gets a baseline for the 10-step throttle.
     */
    private boolean hasInitialStepCount;
    private SensorManager sensorManager;
    private StepSensorListener stepSensorListener;

    /**
     * Receives step-counter readings, which Android reports as a running total since device boot,
     * and passes them to saveStepCount only when they move far enough.
     */
    public class StepSensorListener implements android.hardware.SensorEventListener {

        @Override
        public void onSensorChanged(android.hardware.SensorEvent sensorEvent) {
            int stepCounter;
            if (sensorEvent.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                float sensorValue = sensorEvent.values[0];
                int dStepSensor = sensorValue > 1.0f ? 1 : (sensorValue == 1.0f ? 0 : -1);
            } else {
                if (sensorEvent.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    // The counter arrives as a float total and is truncated to int before
                    // comparing.
                    stepCounter = (int) sensorEvent.values[0];
                    if (hasInitialStepCount) {
                        // 多于10步才保存一次
                        if (stepCounter >= mStepCounter + 10) {
                            // Worked case: with mStepCounter at 1000, readings 1001 to 1009 are
                            // only logged, 1010 is saved and becomes the new mStepCounter.
                            Logutils.i(TAG, "===mStepCounter===" + mStepCounter + "==lStepCounter==" + stepCounter);
                            saveStepCount(stepCounter);
                        }else {
                            Logutils.i(TAG, "===mStepCounter===" + mStepCounter + "==lStepCounter==" + stepCounter);
                        }
                    } else {
                        // The first reading after openRealmAndSensors skips the threshold and is
                        // stored at once.
                        hasInitialStepCount = true;
                        saveStepCount(stepCounter);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }

    /**
     * Last counter reading that was saved; saveStepCount updates it before writing.
     */
    private int mStepCounter = 0;

    /**
     * Keeps one EveryStepsRealmBean per formatted date: currentDayFirstSteps is the counter value
     * when the day began, startSteps carries steps counted before a counter restart, and
     * currentDaySteps = startSteps + (counter - currentDayFirstSteps).
     */
    private void saveStepCount(int stepCounter) {
        mStepCounter = stepCounter;
        Logutils.i(TAG, "===mStepCounter===" + mStepCounter + "");
        long lCreTim = DateUtils.getCurrentSystemTimeStr();
        String lFormatDate = DateUtils.getFormatDate(new Date());

        Logutils.i(TAG, "===mStepCounter===" + mStepCounter + "==lFormatDateCurrent=" + lFormatDate);
        // The query uses mRealm, opened on the main thread; the listener is registered without a
        // Handler, so sensor events also arrive on the main thread.
        RealmQuery<EveryStepsRealmBean> lEveryStepsRealmQuery = mRealm.where(EveryStepsRealmBean.class);
        lEveryStepsRealmQuery.equalTo("sportDate", lFormatDate);
        List<EveryStepsRealmBean> lEveryStepsRealmBeans = lEveryStepsRealmQuery.findAll();
        // When today's row exists, its values are read and recomputed; only the first match is
        // used.
        if (lEveryStepsRealmBeans != null && lEveryStepsRealmBeans.size() > 0) {

            EveryStepsRealmBean lDayStepsRealmBean = lEveryStepsRealmBeans.get(0);

            int lCurrentDayFirstSteps = lDayStepsRealmBean.getCurrentDayFirstSteps();
            int lAllSteps = lDayStepsRealmBean.getAllSteps();
            int lCurrentDaySteps = lDayStepsRealmBean.getCurrentDaySteps();
            long lCreateStepsTime = lDayStepsRealmBean.getCreateStepsTime();
            int lStartSteps = lDayStepsRealmBean.getStartSteps();
            boolean lIsUploadService = lDayStepsRealmBean.isUploadService();
            boolean lIsUploadServicePrd = lDayStepsRealmBean.isUploadServicePrd();

            // A fresh object with every field set is written rather than editing the managed row;
            // copyToRealmOrUpdate replaces the stored row that has the same primary key.
            EveryStepsRealmBean lEveryStepsRealmBean = new EveryStepsRealmBean();

            /*****首次存储数据*****/
            if (lCreateStepsTime <= 0) {
                lCurrentDayFirstSteps = lAllSteps - lCurrentDaySteps;
                lCreateStepsTime = lCreTim;
            }
            // 重设当日的第一步统计基数
            if (mStepCounter < lCurrentDayFirstSteps) {
                //  设当前的计数值=之前这一天累积的
                lStartSteps = lCurrentDaySteps;
                lCurrentDayFirstSteps = 0;
            }
            // Normal case: startSteps 0, baseline 5000, reading 5350 gives 350 steps for the day.
            int lCurrentSteps = lStartSteps + (mStepCounter - lCurrentDayFirstSteps);

            lEveryStepsRealmBean.setCurrentDaySteps(lCurrentSteps);
            lEveryStepsRealmBean.setAllSteps(mStepCounter);
            lEveryStepsRealmBean.setUpdateStepsTime(lCreTim);
            lEveryStepsRealmBean.setSportDate(lFormatDate);
            lEveryStepsRealmBean.setCurrentDayFirstSteps(lCurrentDayFirstSteps);
            lEveryStepsRealmBean.setCreateStepsTime(lCreateStepsTime);
            lEveryStepsRealmBean.setStartSteps(lStartSteps);
            // Both upload flags are copied over so rewriting the row keeps them as they were.
            lEveryStepsRealmBean.setUploadService(lIsUploadService);
            lEveryStepsRealmBean.setUploadServicePrd(lIsUploadServicePrd);
            // Realm writes must happen inside a transaction; the commit makes the row visible to
            // other readers.
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(lEveryStepsRealmBean);
            mRealm.commitTransaction();
            Logutils.i(TAG, "===lAllSteps===" + lAllSteps + "====lCurrentDaySteps=" + lCurrentDaySteps + "==lCurrentSteps=" + lCurrentSteps + "===mStepCounter==" + mStepCounter + "===lCreateStepsTime==" + lCreateStepsTime);
        } else {
            // First save of a new date: the current reading becomes the day baseline with zero
            // steps, so the day's count starts from here.
            EveryStepsRealmBean lEveryStepsRealmBean = new EveryStepsRealmBean();
            lEveryStepsRealmBean.setAllSteps(mStepCounter);
            lEveryStepsRealmBean.setCurrentDaySteps(0);
            lEveryStepsRealmBean.setUpdateStepsTime(lCreTim);
            lEveryStepsRealmBean.setCreateStepsTime(lCreTim);
            lEveryStepsRealmBean.setSportDate(lFormatDate);
            lEveryStepsRealmBean.setCurrentDayFirstSteps(mStepCounter);
            lEveryStepsRealmBean.setStartSteps(0);
            lEveryStepsRealmBean.setUploadService(false);
            lEveryStepsRealmBean.setUploadServicePrd(false);

            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(lEveryStepsRealmBean);
            mRealm.commitTransaction();
            Logutils.i(TAG, "===lEveryStepsRealmBeans===创建当天数据");
        }
    }

    private Realm mRealm;

    /**
     * Entry point used by onCreate; it only forwards to openRealmAndSensors.
     */
    private void initRealmAndSensors() {
        openRealmAndSensors();
    }

    /**
     * Can be called again: the previous Realm instance is closed and the previous listener
     * unregistered before new ones are created, so repeated calls don't stack listeners.
     */
    public void openRealmAndSensors() {
        if (mRealm != null) {
            mRealm.close();
        }
        mRealm = Realm.getDefaultInstance();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null && stepSensorListener != null) {
            sensorManager.unregisterListener(stepSensorListener);
        }
        stepSensorListener = new StepSensorListener();
        // Only TYPE_STEP_COUNTER is registered, at the normal delay.
        sensorManager.registerListener(stepSensorListener, sensorManager
                .getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * @param activity from activity
     */
    public static void start(Context activity) {
        // Starts the activity with no extras, so readIntentExtras falls back to its defaults.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 检测APP更新
     */
    @Override
    public void checkAppUpdate(boolean isShowLoading) {
        // True marks a user-started check with a loading dialog; false marks the background step
        // of the startup chain, which goes on to refreshImageCache whatever the outcome.
        if (isShowLoading) {
            showLoadingDialog(false, "");
        }
        Map<String, String> lRuquestMap = new HashMap<>();
        lRuquestMap.put("system", "android");

        INetResultLister lResultLister = new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
                // The payload is cast to AppCheckUpdateBean; isShowLoading is passed on as
                // broadcastUpdate's isChecked flag.
                AppCheckUpdateBean lAppCheckUpdateBean = (AppCheckUpdateBean) albumBean.data;
                broadcastUpdate(lAppCheckUpdateBean, isShowLoading);
                if (isShowLoading) {
                    dismissLoadingDialog();
                } else {
                    /****设置黑白模式*****/
                    AppState.isDarkMode = lAppCheckUpdateBean.isOpenHui();

                    if (AppState.isDarkMode) {
                        setGrayView(getWindow().getDecorView());
                    }
                    refreshImageCache();
                }
            }

            @Override
            public void netNoDate() {
                if (isShowLoading) {
                    dismissLoadingDialog();
                } else {
                    refreshImageCache();
                }
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                if (isShowLoading) {
                    dismissLoadingDialog();
                } else {
                    refreshImageCache();
                }
            }
        };
        AppVersionUpdateRepository.checkUpdate(lRuquestMap, lResultLister);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the overlay settings screen: if the permission is now granted the floating
        // label is shown, otherwise the prompt appears again.
        if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION) {
            if (FloatWindowViewShowUtils.getInstance().isSetOverFlowPermission()) {
                FloatWindowViewShowUtils.getInstance().showFloawWindowLabel(this);
            } else {
                showOverlayPermissionDialog();
            }
        }
    }

    /**
     * 提示开启悬浮窗权限
     */
    private void showOverlayPermissionDialog() {
        String lConfirm = getString(R.string.string_confirm);
        // Confirming opens the system overlay permission page for a result, which returns to
        // onActivityResult with REQUEST_CODE_OVERLAY_PERMISSION.
        DialogShowUtils.showAlertDialogWarnCertern(this, getString(R.string.string_flow_permission), "", 0.8F, 60, View.GONE, lConfirm, new ErrorCallback() {
            @Override
            public void onFinish() {
                Intent lIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                startActivityForResult(lIntent, REQUEST_CODE_OVERLAY_PERMISSION);
            }

            @Override
            public void onError() {
                ListenerHelper.bind(this);
            }
        });
    }

    /**
     * The event carries no data; subscribers only learn that the tenant list or choice changed and
     * reload for themselves.
     */
    private void postOrgTenantEvent() {
        OrgTenanetEventBean lSelectTabClickEventBean = new OrgTenanetEventBean();
        EventBus.getDefault().post(lSelectTabClickEventBean);
    }

    /**
     * Step two of a tenant switch: stores the login result in AppState and preferences, then
     * continues to registerDevice. A null result or null user stops the chain with a toast and
     * closes the loading dialog.
     */
    private void handleLoginResult(LoginResultBean loginResultBean) {
        AppState.loginResult = loginResultBean;
        if (loginResultBean != null) {

            LoginUserBean loginUser = loginResultBean.getUser();
            int lLoginLogId = loginResultBean.getLoginLogId();
            AppState.loginUser = loginUser;
            if (loginUser != null) {
                int userType = loginUser.getId();
                int lSystemUserType = loginUser.getUserType();
                // AppState.loginType takes the user id and loadingMode takes the user type;
                // loadingMode later decides whether the address book page and AI button appear.
                AppState.loginType = userType;
                AppState.loadingMode = lSystemUserType;

                AppState.userToken = loginResultBean.getZYB_TOKEN();
                // Builds a key=value pair from AppState.tokenKey and the new token; with key K and
                // token t1 it is "K=t1".
                AppState.refreshToken = AppState.tokenKey + "=" + AppState.userToken;
                long lUserLastLoadTime = DateUtils.getCurrentSystemTimeStr();
                SpfHelpUserInfoUtils.putUserInfoStr(userType, AppState.userToken, AppState.refreshToken, loginUser.getWorkStatus(), loginUser.getName(), loginUser.getUsername(), lUserLastLoadTime, lLoginLogId, lSystemUserType);

                String lUdid = PhoneInfoUtils.getDeviceId(this);
                int lVersionCode = PhoneInfoUtils.getVersionCode(this);
                // Records the installed version code along with the login.
                SpfHelp.putInt2Spf("file_install_app", "key_last_app_version_number", lVersionCode);

                registerDevice(lUdid, lLoginLogId);
            } else {
                CustomToast.makeText(getString(R.string.string_no_userinfo)).show();
                dismissLoadingDialog();
            }
        } else {
            dismissLoadingDialog();
            CustomToast.makeText(getString(R.string.string_no_userinfo)).show();
        }
    }

    /**
     * False (same tenant or a failed switch) only refreshes the list, posts the tenant event and
     * closes the drawer; true, after the profile step, also posts the refresh event and shows the
     * default popup.
     */
    private void refreshAfterTenantChange(boolean refreshAll) {
        postOrgTenantEvent();
        if (orgAdapter != null) {
            orgAdapter.notifyDataSetChanged();
        }
        closeDrawer();
        if (refreshAll) {
            postTenantRefreshEvent();
            showDefaultPopup();
        }
    }

    /**
     * Rebuilds the pages and status bar after a new intent or configuration change, then clicks
     * the tab for the page that was showing.
     */
    private void refreshTabSelection() {
        setupPagers();
        if (NigthModeUtils.isAppNightMode(MainActivity.this)) {
            // Night mode uses light status-bar icons and day mode dark ones; both keep a
            // transparent bar drawn behind the content.
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(false)    //设置状态栏深色字体图标，默认为false;
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .init();

        } else {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)    //设置状态栏深色字体图标，默认为false;
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .init();

        }
        // Copied first because each tab click goes through onPageSelected, which overwrites
        // currentPageIndex.
        int pageIndex = currentPageIndex;
        resetTabColors();

        // Old index 1 with three pages is the workspace, so tab 3 is clicked; with four pages it
        // is the address book. Index 2 maps to mine with three pages or the workspace with four;
        // anything unknown falls back to messages.
        switch (pageIndex) {
            case 1:
                if (fragments.size() == 3) {
                    onViewClicked(mCvMainTab3);
                } else {
                    onViewClicked(mCvMainTab2);
                }

                break;
            case 2:
                if (fragments.size() == 3) {
                    onViewClicked(mCvMainTabMine);
                } else {
                    onViewClicked(mCvMainTab3);
                }
                break;
            case 3:
                onViewClicked(mCvMainTabMine);
                break;
            case 0:
            default:
                onViewClicked(mCvMainTab1);
                break;
        }

    }

    /**
     * Load-more is off; a pull runs loadOrganizations, whose callbacks call finishRefresh on
     * success and error.
     */
    private void initOrgRefresh() {
        mSfl_nav_org.setEnableLoadMore(false);
        mSfl_nav_org.setOnRefreshListener(refreshLayout -> loadOrganizations());
    }

    /**
     * The unread badge stays hidden until a MessageUnReadCountEventBean arrives; the AI button is
     * shown only for loadingMode 1.
     */
    private void initAppStatus() {
        mTvTabMessageUnReadCount.setVisibility(View.GONE);
        ImageViewUtils.setGlideGif(mIvBtnMainAi, R.mipmap.main_tab_mine_ai_service);
        Logutils.i(TAG, "===重启====");
        StringUtils.initCookieValue();
        if (AppState.loadingMode == 1) {
            mIvBtnMainAi.setVisibility(View.VISIBLE);
        } else {
            mIvBtnMainAi.setVisibility(View.GONE);
        }
    }

    private void initTabTitles() {
        // Chinese uses the built-in strings; other languages look up the downloaded language map
        // by key, with the built-in string as fallback.
        if (LanguageUtils.isCN()) {
            mTvMainTab1.setText(R.string.string_tab_message);
            mTvMainTab2.setText(R.string.string_tab_book);
            mTvMainTab3.setText(R.string.string_tab_workspace);
            mTvMainTabMine.setText(R.string.string_tab_mine);
        } else {
            String lTitleMessage = GsonUtil.getLanguageMapValue("app_msg_message", getString(R.string.string_tab_message));
            String lTitleBook = GsonUtil.getLanguageMapValue("app_addressBook", getString(R.string.string_tab_book));
            String lTitleWorkSpace = GsonUtil.getLanguageMapValue("app_work_hub", getString(R.string.string_tab_workspace));
            String lTitleMine = GsonUtil.getLanguageMapValue("app_me_my", getString(R.string.string_tab_mine));
            mTvMainTabMine.setText(lTitleMine);
            mTvMainTab3.setText(lTitleWorkSpace);
            mTvMainTab1.setText(lTitleMessage);
            mTvMainTab2.setText(lTitleBook);
        }
    }

    /****
     * 点击tab
     *****/
    private void selectTab(int position, boolean isTab1, boolean isTab2, boolean isTab3, boolean isTab4) {
        // Switches the page without animation and sets the selected state of each tab's icon and
        // label from the flags; every caller passes true for exactly one tab.
        Logutils.i(TAG, "=showTabBottom==pPI==" + position);
        mNsvpCntent.setCurrentItem(position, false);
        mIvMainTab1.setSelected(isTab1);
        mTvMainTab1.setSelected(isTab1);
        mIvMainTab2.setSelected(isTab2);
        mTvMainTab2.setSelected(isTab2);
        mIvMainTab3.setSelected(isTab3);
        mTvMainTab3.setSelected(isTab3);
        mIvMainTabMine.setSelected(isTab4);
        mTvMainTabMine.setSelected(isTab4);
    }

    private void startMqttService() {
        // Delegates to the single-argument overload with null.
        startMqttService(null);
    }

    private void onAiButtonClicked() {
        float lRotation = mIvBtnMainAi.getRotation();
        float lTranslationX = mIvBtnMainAi.getRight();
        // Tucked (negative rotation): it swings back to 0 and slides in, then tucks again 2000 ms
        // later through HANLDER_RESTART_AI_BUTTON_WHAT. Untucked: the click opens the AI service
        // screen.
        if (lRotation < 0) {
            animateAiButton(-60, 0, 1f, false);
            handler.sendEmptyMessageDelayed(HANLDER_RESTART_AI_BUTTON_WHAT, 2000);
        } else {
            MessageAiServiceAct.start(this, new Bundle());
        }
        Logutils.i(TAG, "==lRight==" + mIvBtnMainAi.getRight() + "==lRotation==" + lRotation + "===lTranslationX==" + lTranslationX);
    }

    /**
     * Runs rotation and horizontal slide together for 300 ms. The slide is half the button width
     * plus 10 px; for an 80 px button that is 50. isAnimatorBg true slides from 0 out to 50, false
     * slides from 50 back to 0.
     */
    private void animateAiButton(float rotationStart, float rotationEnd, float scale, boolean isAnimatorBg) {
        int lTransitionOffset = (mIvBtnMainAi.getWidth() / 2) + 10;
        float lTranslationXStart = 0;
        float lTranslationXEnd = 0;
        if (isAnimatorBg) {
            lTranslationXEnd = lTransitionOffset;
        } else {
            lTranslationXStart = lTransitionOffset;
        }
        ObjectAnimator lObjectAnimatorRotation = ObjectAnimator.ofFloat(mIvBtnMainAi, "rotation", rotationStart, rotationEnd);
        ObjectAnimator lTranslationXAnimator = ObjectAnimator.ofFloat(mIvBtnMainAi, "translationX", lTranslationXStart, lTranslationXEnd);
        lObjectAnimatorRotation.setDuration(300);
        lTranslationXAnimator.setDuration(300);

        /****
         * 创建AnimatorSet  对象，后续动画即在此播放
         ****/
        AnimatorSet lAnimatorSet = new AnimatorSet();
        lAnimatorSet.playTogether(lObjectAnimatorRotation, lTranslationXAnimator);

        /****
         * 动画时长
         ****/
        lAnimatorSet.setDuration(300);

        /****
         * 开始动画
         ****/
        lAnimatorSet.start();
    }


    private void saveUserInfo(Result albumBean) {
        // Keeps the profile in AppState and as JSON in preferences, clears the pending-update flag
        // and marks the user as logged in.
        AddressBookUserInfoDetailBean lUserInfo = (AddressBookUserInfoDetailBean) albumBean.data;
        AppState.addressBookUser = lUserInfo;
        String lUserString = GsonUtil.objTojson(lUserInfo);
        SpfHelp.putString2Spf("file_user_info", "key_user_info_data", lUserString);
        SpfHelp.putBoolean2Spf("file_user_info", "key_user_info_is_update", false);
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", true);
    }

    /**
     * Carries no data; tab fragments that subscribe reload their content for the new tenant.
     */
    private void postTenantRefreshEvent() {
        ChangeTenanetRefreshEventBean lSelectTabClickEventBean = new ChangeTenanetRefreshEventBean();
        EventBus.getDefault().post(lSelectTabClickEventBean);
    }

    /**
     * Sends the chosen status code (0 to 7) over EventBus; this class only forwards it.
     */
    private void postWorkStatus(int postion) {
        MessageWorkStatusEventBean lSelectTabClickEventBean = new MessageWorkStatusEventBean();
        lSelectTabClickEventBean.setWorkStatus(postion);
        EventBus.getDefault().post(lSelectTabClickEventBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
        touchBlockEnabled = false;
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView and come before anything that touches bound views,
        // such as initAppStatus and setupPagers.
        ButterKnife.bind(this);
        // Needed for the unread-count onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initRealmAndSensors();
        readIntentExtras();
        Logutils.d(TAG, "=subscribleLive==mIsSubscrible==" + mIsSubscrible);

        initAppStatus();
        /**
         * 初始化其他页面
         */
        setupPagers();
        if (NigthModeUtils.isAppNightMode(MainActivity.this)) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(false)    //设置状态栏深色字体图标，默认为false;
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .init();

        } else {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)    //设置状态栏深色字体图标，默认为false;
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .init();

        }
        // Opens on the message tab by going through the click handler, which also sends its
        // statistics event.
        onViewClicked(mCvMainTab1);
        onCreateHook();

        showDefaultPopup();
        // Starts the delayed startup chain and creates the handler that onAiButtonClicked later
        // uses.
        checkMqttCredentials();
        FloatWindowViewShowUtils.getInstance().showFloawWindowLabel(this);
        //重设置Tab标题
        initTabTitles();
        initOrgList();
        initOrgRefresh();
        // The drawer's tenant list is filled right away instead of waiting for a pull.
        loadOrganizations();
    }

    /**
     * 加载租户数据
     */
    public void loadOrganizations() {

        // The cast trusts the repository to deliver a list of OrganizationTenantBean. The tenant
        // event is posted on success and on error, so listeners always hear back.
        INetResultLister lResultLister = new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
                List<OrganizationTenantBean> lOrganizations = (List<OrganizationTenantBean>) albumBean.data;

                // Cleared and refilled in place because orgAdapter holds this same list instance.
                organizations.clear();
                organizations.addAll(lOrganizations);
                if (orgAdapter != null) {
                    orgAdapter.notifyDataSetChanged();
                }
                Logutils.i(TAG, "==mCurrentTenanName==" + AppState.lastError);

                postOrgTenantEvent();

                mSfl_nav_org.finishRefresh();
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                postOrgTenantEvent();
                mSfl_nav_org.finishRefresh();
            }
        };
        LoginRepository.selectTenantByUser(lResultLister);
    }

    /**
     * 切换租户
     */
    private void changeTenant(OrganizationTenantBean modifyAlbumBean) {
        // A tenant whose user id equals AppState.loginType is taken as the current one, so only
        // the UI refreshes and no request is made.
        if (AppState.loginType == modifyAlbumBean.getUserId()) {
            refreshAfterTenantChange(false);
            return;
        }
        int lTenantId = modifyAlbumBean.getTenantId();
        final String lTenanName = modifyAlbumBean.getTenantName();
        // The chosen tenant name is kept in AppState.lastError, which loadOrganizations logs.
        AppState.lastError = lTenanName;
        INetResultLister lResultLister = new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
                LoginResultBean loginResultBean = (LoginResultBean) albumBean.data;
                // Success continues the chain handleLoginResult, registerDevice, loadUserInfo; the
                // last step closes the loading dialog.
                handleLoginResult(loginResultBean);
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                dismissLoadingDialog();
                refreshAfterTenantChange(false);
                CustomToast.makeText(getString(R.string.string_change_tenant_faild)).show();
            }
        };
        // The dialog stays up across the whole chain; every branch that ends the chain closes it.
        showLoadingDialog(false, "");
        LoginRepository.getTenantInfo(lTenantId, lResultLister);
    }

    private OrganizationNavAdapter orgAdapter;
    private LinearLayoutManager orgLayoutManager;
    /**
     * Set true only when stored MQTT credentials existed at create time; every resume checks it
     * before starting the MQTT service.
     */
    private boolean mIsFirstStartMqtt = false;
    private List<OrganizationTenantBean> organizations = new ArrayList<>();

    /**
     * The adapter and layout manager are created once; later calls, such as from onNewIntent, only
     * refresh the list. A tapped row starts changeTenant.
     */
    private void initOrgList() {
        if (orgAdapter != null && orgLayoutManager != null) {
            orgAdapter.notifyDataSetChanged();
        } else {
            orgLayoutManager = new LinearLayoutManager(MainActivity.this);
            orgAdapter = new OrganizationNavAdapter(MainActivity.this, organizations);
            mRlv_nav_org.setLayoutManager(orgLayoutManager);
            mRlv_nav_org.setAdapter(orgAdapter);
            orgAdapter.setOnItemClickListener(new DelegateRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position, Object data) {
                    OrganizationTenantBean modifyAlbumBean = (OrganizationTenantBean) data;
                    changeTenant(modifyAlbumBean);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position, Object data) {
                    return false;
                }
            });
        }
    }

    private boolean mIsSubscrible;

    private void readIntentExtras() {
        Intent lIntent = getIntent();
        if (lIntent != null) {
            // Missing extras fall back to false.
            mIsSubscrible = lIntent.getBooleanExtra("intent_data_subscrible", false);
            lIntent.getIntExtra("intent_data_meet_live_id", 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        touchBlockEnabled = false;
        readIntentExtras();

        initAppStatus();
        refreshTabSelection();
        initOrgList();
        initOrgRefresh();
        loadOrganizations();
        initTabTitles();
        Logutils.i(TAG, "===onNewIntent===");
    }

    /**
     * Resets every tab card to white and every label to the blue-gray selector, whose selected
     * state marks the active tab.
     */
    private void resetTabColors() {
        mCvMainTab1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        mCvMainTab2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        mCvMainTab3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        mCvMainTabMine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));

        mTvMainTab1.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_color_blue_gray));
        mTvMainTab2.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_color_blue_gray));
        mTvMainTab3.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_color_blue_gray));
        mTvMainTabMine.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_color_blue_gray));
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up: the EventBus subscription, the Realm instance and the step
        // listener.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mRealm != null) {
            mRealm.close();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(stepSensorListener);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    private static io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Both outcomes go on to loadUserInfo, so a failed device registration doesn't block a tenant
     * switch.
     */
    private void updateDeviceRegistration(Map<String, String> requsetMap) {
        INetResultLister callback = new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
                loadUserInfo();
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                loadUserInfo();
            }
        };
        LoginRepository.login(requsetMap, callback, true);
    }

    /**
     * Device fields are gathered for registration; an empty udid is swapped for a fixed value
     * before sending.
     */
    private void registerDevice(String udid, int loginId) {
        String lSystemVersion = PhoneInfoUtils.getSystemVersionInfo();
        String lAppVersion = PhoneInfoUtils.getVersion();
        String lSysteType = AppInfoUtil.getDeviceBrand();
        String lPushTonken = SpfHelp.getStringFormSpf("file_jpush_registration", "key_system_push_token_id");
        if (TextUtils.isEmpty(udid))
            udid = "0123456789";
        // Without a stored push token registration is skipped and the chain goes straight to
        // loadUserInfo.
        if (TextUtils.isEmpty(lPushTonken)) {
            loadUserInfo();
        } else {
            Map<String, String> requsetMap = new HashMap<>();
            requsetMap.put("registrationid", lPushTonken);
            requsetMap.put("deviceType", lSystemVersion);
            requsetMap.put("loginId", loginId + "");
            requsetMap.put("systemType", lSysteType);
            requsetMap.put("appVersion", lAppVersion);
            requsetMap.put("udid", udid);
            updateDeviceRegistration(requsetMap);
        }

    }

    /**
     * Last step of a tenant switch. Every outcome closes the dialog, reloads MQTT credentials
     * without starting MQTT and runs the full tenant refresh; only success clears the Glide caches
     * and saves the profile.
     */
    private void loadUserInfo() {
        INetResultLister callback = new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
                dismissLoadingDialog();
                refreshLoginStatus(false);
                ImageViewUtils.clearGlideMemoryCache();
                ImageViewUtils.clearGlideDiskCache();
                saveUserInfo(albumBean);
                refreshAfterTenantChange(true);
            }

            @Override
            public void netNoDate() {
                dismissLoadingDialog();
                refreshLoginStatus(false);
                refreshAfterTenantChange(true);
                CustomToast.makeText(getString(R.string.string_no_userinfo)).show();
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                dismissLoadingDialog();
                refreshLoginStatus(false);
                refreshAfterTenantChange(true);
            }
        };
        AddressBookRepository.getUserAddressBookDetail(AppState.loginType, callback);

    }

    /**
     * Reloads MQTT credentials; with isStartMqtt true, startMqttOrTimer runs after success or
     * failure alike.
     */
    public void refreshLoginStatus(boolean isStartMqtt) {
        INetResultLister lResultLister = new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
                if (isStartMqtt) {
                    startMqttOrTimer();
                }
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                if (isStartMqtt) {
                    startMqttOrTimer();
                }
            }
        };
        LoginRepository.loadMqttCredentials(lResultLister);
    }

    /**
     * 刷新用户token
     */
    private void refreshUserToken() {
        // Saves the new token, rebuilds the key=value pair, stores both with the current time,
        // then passes the token to the MQTT reporting path. A failure is ignored and the old token
        // stays.
        LoginRepository.checkDataAvailable(new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
                String lToken = AppState.userToken = (String) albumBean.data;
                AppState.refreshToken = AppState.tokenKey + "=" + AppState.userToken;
                long lTokenTime = DateUtils.getCurrentSystemTimeStr();
                SpfHelpUserInfoUtils.putUserTokenStr(lToken, AppState.refreshToken, lTokenTime);
                BuiredPointStatisUtils.updateTokenToMqtt();
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
            }
        });
    }

    private void checkNotificationEnabled() {
        if (isNotifyDue()) {
            // For the brand string "android" the message channel is also checked, so a disabled
            // channel prompts too; other brands check only app-level notifications.
            if (TextUtils.equals("android", AppInfoUtil.getDeviceBrand())) {
                boolean lNotificationEnabled = NotifyManageUrils.isNotificationEnabled(this, MqttClientService.MESSAGE_CHANNEL_ID);
                Logutils.i(TAG, "==lNotificationEnabled==" + lNotificationEnabled);

                if ((!NotificationManagerCompat.from(this).areNotificationsEnabled()) || (!lNotificationEnabled)) {
                    showPushNotifyDialog();
                }
            } else {
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    showPushNotifyDialog();
                }
            }
        }
    }

    /**
     * 是否到了再次提示开启通知的时间
     */
    private boolean isNotifyDue() {
        // 0 when the user has never been prompted; DateUtils.geCompareDateThreeStr decides whether
        // enough time has passed.
        long mNotifyLastTime = SpfHelp.getLongFormSpf("file_user_info", "KEY_USER_NOTIFY_LAST_TIME", 0);
        long curTime = DateUtils.getCurrentSystemTimeStr();
        boolean isEnableNotifyGeShowPage = DateUtils.geCompareDateThreeStr(mNotifyLastTime, curTime);
        return isEnableNotifyGeShowPage;
    }

    /**
     * 提示开启推送通知
     */
    private void showPushNotifyDialog() {
        // The time is saved before the dialog shows, so the next due check counts from now
        // whatever the user chooses.
        SpfHelp.putLong2Spf("file_user_info", "KEY_USER_NOTIFY_LAST_TIME", DateUtils.getCurrentSystemTimeStr());
        DialogShowUtils.showAlertDialog(this, getString(R.string.string_is_open_push_notify), getString(R.string.string_open_push_notify), 0.4F, 60, View.VISIBLE, new ErrorCallback() {
            @Override
            public void onFinish() {
                openNotificationSettings();
            }

            @Override
            public void onError() {
                ListenerHelper.bind(this);
            }
        });
    }

    private void openNotificationSettings() {
        AppInfoUtil.startNotifacation(this);
    }

    /**
     * Static and holding the activity only weakly, so pending delayed messages don't keep a
     * finished activity reachable; each branch does nothing once the activity is gone.
     */
    private static class ActivityHandler extends Handler {
        WeakReference<MainActivity> mActivityWeakReference;

        ActivityHandler(MainActivity activity) {
            mActivityWeakReference = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity lActivity = mActivityWeakReference.get();

            switch (msg.what) {
                case QUERY_VERSION_MSG:
                    if (lActivity != null) {
                        lActivity.checkAppUpdate(false);
                    }
                    break;
                case START_MQTT_CLINT_WHAT:
                    if (lActivity != null) {
                        lActivity.refreshLoginStatus(true);
                    }
                    break;
                case HANLDER_RESTART_AI_BUTTON_WHAT:
                    if (lActivity != null) {
                        lActivity.animateAiButton(0, -60, 0.6f, true);
                    }
                    break;
                case START_IMAGE_CACHE:
                    if (lActivity != null) {
                        lActivity.refreshImageCache();
                    }
                    break;
                default:
                    break;
            }

        }
    }



    /**
     * 刷新图片
     */
    private void refreshImageCache() {
        // Downloads start images into the app's image folder; either way the chain ends in
        // loadLanguageResources. After a successful download the Glide caches are cleared so old
        // images aren't served.
        String lDir = CommonUtil.getStartImageFileDir(getApplicationContext());
        Logutils.i(TAG, "=fileResultS===imageDir==" + lDir);
        INetResultLister lFileUploadResultLister = new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
                // 清除Glidet的缓存
                ImageViewUtils.clearGlideMemoryCache();
                ImageViewUtils.clearGlideDiskCache();
                loadLanguageResources();
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {
                loadLanguageResources();
            }
        };
        AsyncRepository.downloadStartImages(lDir, lFileUploadResultLister);
    }

    private void loadLanguageResources() {
        // Chinese uses built-in strings, so no language list is fetched.
        if (LanguageUtils.isCN()) {
            return;
        }
        /******获取国际化资源信息****/
        List<LanguageBean> lKeys = new ArrayList<>();
        MineRepository.loadLanguageList(lKeys, new INetResultLister() {
            @Override
            public void netSuccess(Result albumBean) {
            }

            @Override
            public void netError(Throwable e, String errorMessage, int errorCode) {

            }
        });
    }

    /**
     * 启动定时器或者启动mqtt
     */
    private void startMqttOrTimer() {
        // Creates the handler if needed. With a session the image refresh runs after 1 s,
        // otherwise a silent update check runs, which itself ends in the image refresh; in
        // loadingMode 1 the AI button tucks away after 2 s.
        if (null == handler) {
            handler = new ActivityHandler(this);
        }
        if (AppState.hasSession) {
            handler.sendEmptyMessageDelayed(START_IMAGE_CACHE, 1000);
        } else {
            handler.sendEmptyMessageDelayed(QUERY_VERSION_MSG, 1000);
        }

        if (AppState.loadingMode == 1) {
            handler.sendEmptyMessageDelayed(HANLDER_RESTART_AI_BUTTON_WHAT, 2000);
        }
    }

    public ActivityHandler handler;

    private void checkMqttCredentials() {
        // With either stored MQTT value missing, credentials are fetched after 1 s through
        // START_MQTT_CLINT_WHAT before the chain goes on; with both present the chain starts now
        // and resumes will start the MQTT service.
        String username = SpfHelp.getStringFormSpf("file_user_info", "key_user_mqtt_username");
        String userpass = SpfHelp.getStringFormSpf("file_user_info", "key_user_mqtt_userpass");
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(userpass)) {
            handler = new ActivityHandler(this);
            handler.sendEmptyMessageDelayed(START_MQTT_CLINT_WHAT, 1000);
        } else {
            startMqttOrTimer();
            mIsFirstStartMqtt = true;
        }
    }

    /**
     * isChecked is true for user-started checks. Only background checks compare H5 versions:
     * cached 3 and server 5 clears the H5 cache, stores 5 once clearing succeeds, and downloads
     * the language map.
     */
    private void broadcastUpdate(AppCheckUpdateBean appNeedUpdate, boolean isChecked) {

        int lH5CacheVersion = SpfHelp.getIntFormSpf("file_install_app", "key_h5_cache_version");

        int lH5VersionNumber = appNeedUpdate.getH5VersionNumber();

        Logutils.i(TAG, "==H5CacheVersion=" + lH5CacheVersion + "==lH5VersionNumber==" + lH5VersionNumber);

        if ((!isChecked) && lH5VersionNumber > lH5CacheVersion) {
            // 删除当前版本已经缓存的H5文件
            clearH5Cache(lH5VersionNumber);
            downloadLanguageMap();
        }
        // VersionCheckTool decides whether an update exists; if so the bean and isChecked are sent
        // by local broadcast, and if not a user-started check shows a localized up-to-date toast.
        if (VersionCheckTool.checkUpdate(appNeedUpdate)) {
            //发送广播
            LocalBroadcastManager lLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
            Intent lIntent = new Intent("com.weldetra.zhuyibang.appversion.update");
            Bundle budle = new Bundle();
            budle.putSerializable("app_version_update_data", appNeedUpdate);
            budle.putBoolean("app_version_update_type", isChecked);
            lIntent.putExtras(budle);
            lLocalBroadcastManager.sendBroadcast(lIntent);
        } else if (isChecked) {
            String lNewestTitle = getString(R.string.string_new_version_last);
            String lQuitTitle = LanguageUtils.isCN() ? lNewestTitle : GsonUtil.getLanguageMapValue("app_me_the_version_is_newest", lNewestTitle);
            CustomToast.makeText(lQuitTitle).show();
        }
    }

    private void clearH5Cache(int lH5VersionNumber) {
        // Cookies are cleared on both outcomes; the cached H5 version is saved only on success and
        // only when above 0, so calls with 0 leave it unchanged.
        MineRepository.clearCache().subscribe(result -> {
            /****清理Cookie和其他缓存文件***/
            WebViewUtils.clearAllCookie();
            if (lH5VersionNumber > 0)
                SpfHelp.putInt2Spf("file_install_app", "key_h5_cache_version", lH5VersionNumber);
        }, e -> {
            /****清理Cookie和其他缓存文件***/
            WebViewUtils.clearAllCookie();
            dismissLoadingDialog();
            e.printStackTrace();

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        /*********数据处理******/
        Intent lIntent = getIntent();
        // Only logs the data URI of the intent that launched the activity.
        Uri lData = lIntent.getData();
        if (lData != null) {
            Logutils.i(TAG, "===onStart===lToString==" + lData.toString());
        }

        Logutils.i(TAG, "===onStart===lData==" + lData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logutils.i(TAG, "===onResume===");
        checkSessionAndVersion();
    }

    /**
     * Runs on every resume. Cookie age first: DateUtils.getCompareDateSevenStr true sends the
     * logout broadcast; otherwise notifications are checked, and the token is also refreshed when
     * DateUtils.geCompareDateStr is true.
     */
    private void checkSessionAndVersion() {
        StringUtils.initCookieValue();
        long lUserLoginCookieTime = SpfHelp.getLongFormSpf("file_user_info", "key_user_cookie_last_time", 0);
        long lCurTime = DateUtils.getCurrentSystemTimeStr();
        boolean isOverCookie = DateUtils.getCompareDateSevenStr(lUserLoginCookieTime, lCurTime);

        if (isOverCookie) {
            LocalBroadcastManager lLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
            Intent lIntent = new Intent("com.weldetra.zhuyibang.logoutofdate");
            lLocalBroadcastManager.sendBroadcast(lIntent);
        } else if (DateUtils.geCompareDateStr(lUserLoginCookieTime, lCurTime)) {
            //刷新用户token
            checkNotificationEnabled();
            refreshUserToken();
        } else {
            checkNotificationEnabled();
        }
        // 过期刷新H5缓存
        final long mH5CacheLastTime = SpfHelp.getLongFormSpf("file_user_info", "key_h5_cache_clear_last_time", 0);
        // A stored version that differs from the running one counts as an upgrade: the new version
        // is saved and the H5 cache cleared. An expired clear timestamp takes priority and clears
        // without saving a version.
        final String lLastVersion = SpfHelp.getStringFormSpf("file_install_app", "key_last_app_version", "1.0");
        String lVersion = PhoneInfoUtils.getVersion();

        Logutils.i(TAG, "==lastVersion=" + lLastVersion + "===lVersion=" + lVersion);
        boolean lOverCache = DateUtils.geCompareDateStr(mH5CacheLastTime, lCurTime);

        if (lOverCache) {
            clearH5Cache(0);
        } else if (!TextUtils.isEmpty(lLastVersion) && !TextUtils.equals(lVersion, lLastVersion)) {
            /****版本更新后刷新H5缓存***/
            SpfHelp.putString2Spf("file_install_app", "key_last_app_version", lVersion);
            clearH5Cache(0);
        }

        Logutils.i(TAG, "==mIsFirstStartMqtt=" + mIsFirstStartMqtt);
        // Set only when MQTT credentials were already stored at create time.
        if (mIsFirstStartMqtt) {
            startMqttService();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Night mode is read again, then the tabs and status bar are rebuilt while keeping the
        // current page.
        super.onConfigurationChanged(newConfig);
        Logutils.i(TAG, "===onConfigurationChanged===");
        NigthModeUtils.initNightMode();
        refreshTabSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUnReadCountEventBean selectTabClickEventBean) {
        if (selectTabClickEventBean != null) {
            int lUnReasMessageCount = selectTabClickEventBean.getMessageUnreadCount();
            // Counts of 100 or more show "99+", 1 to 99 show the number (99 shows "99"), and 0 or
            // less hides the badge.
            if (lUnReasMessageCount >= 100) {
                mTvTabMessageUnReadCount.setText("99+");
                mTvTabMessageUnReadCount.setVisibility(View.VISIBLE);
            } else if (lUnReasMessageCount > 0) {
                mTvTabMessageUnReadCount.setText("" + lUnReasMessageCount + "");
                mTvTabMessageUnReadCount.setVisibility(View.VISIBLE);
            } else {
                mTvTabMessageUnReadCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drawer holding the status buttons and tenant list; onPageSelected and setDrawerLocked decide
     * when it can be swiped open.
     */
    @BindView(R.id.drawer_layout_message_status_set)
    DrawerLayout mDrawerLayoutMessageStatusSet;
    @BindView(R.id.tv_tab_message_un_read_count)
    TextView mTvTabMessageUnReadCount;
    /**
     * Tenant list inside the drawer, backed by organizations through orgAdapter and wrapped by the
     * refresh layout below.
     */
    @BindView(R.id.rlv_nav_org)
    RecyclerView mRlv_nav_org;
    @BindView(R.id.sfl_nav_org)
    SmartRefreshLayout mSfl_nav_org;
}
