/*
 * Splash entry screen that reads stored install, consent, login and language settings, shows a
 * privacy-consent dialog or a splash image or banner, and then chooses where the app goes next.
 * After consent, setupStartImage reads the launch Intent (push-message extras, a deep-link or
 * shared-file Uri) and calls loadUserConfig, which builds the banner through setupBanner.
 * handleUri then either routes a custom-scheme link, offers to rename an incoming file, or calls
 * scheduleEntry. scheduleEntry arms StartHandler, which calls enterApp after a fixed delay or a
 * per-second countdown. enterApp picks login, main, H5 or push-message screens and finishes this
 * activity.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.act.KnowledgeBaseAct;
import com.weldetra.zhuyibang.liveplay.act.LivePlayerActV2;
import com.weldetra.zhuyibang.liveplay.act.LiveRePlayActV2;
import com.weldetra.zhuyibang.dorteNo.act.MeetingLiveAct;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.adapter.StartImageBannerAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.FileBean;
import com.weldetra.zhuyibang.rootcommon.bean.StartImageListBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ResultCallback;
import com.weldetra.zhuyibang.rootcommon.repository.FileRepository;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityController;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FloatWindowViewShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.InitUtils;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.act.MessagePushApplicationGroupListAct;
import com.weldetra.zhuyibang.taskManage.act.TaskDetailAct;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import dorteno.repository.DorteNoRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定义：程序入口界面
 */
public class StartAct extends AppCompatActivity {

    /**
     * Log tag used by every Logutils call in this class.
     */
    public static String TAG = StartAct.class.getSimpleName();
    @BindView(R.id.iv_start_bg)
    ImageView mIvStartBg;/*启动背景图*/
    @BindView(R.id.tv_btn_quick_experience_show)
    TextView mTvBtnQuickExperienceShow;/*快速体验*/
    @BindView(R.id.banner_start)
    Banner mBannerStart;/*图片展示Banner*/
    @BindView(R.id.tv_btn_jump_time)
    TextView mtv_btn_jump_time;/*倒计时*/
    @BindView(R.id.tv_btn_start_in)
    TextView mTvBtnStartIn;/*进入应用*/
    @BindView(R.id.rl_root_view)
    RelativeLayout mrl_root_view;
    @BindView(R.id.iv_start_company_logo)
    ImageView miv_start_company_logo;/*公司logo*/
    @BindView(R.id.rl_start_banner)
    RelativeLayout mRl_start_banner;/*图片展示Banner*/

    /**
     * Created anew by each scheduleEntry call; null until then, so the banner listeners check it
     * before touching the countdown.
     */
    private StartHandler handler;

    /**
     * Wraps startImageList, so the list must be filled before setupBanner builds the adapter.
     */
    private StartImageBannerAdapter bannerAdapter;

    /**
     * Starts true and is overwritten from preferences in initPrefs; while true, setupBanner shows
     * the bundled guide pages instead of the countdown.
     */
    private boolean isFirstInstall = true;//是否是第一次安装
    /**
     * Read in initPrefs; when false the consent dialog must be accepted before any splash content
     * is built.
     */
    private boolean isAgreePolicy = false;
    /**
     * Restored from preferences and copied into AppState.isPushEnabled; enterApp and
     * handleBrowserScheme send users who are not logged in to login or the normal flow.
     */
    private boolean isLogin = false;
    /***
     * 启动背景图片
     **/
    private int[] backgroundImages = {
    };

    /**
     * 引导帧图片
     */
    private int[] bannerResIds = {
            R.mipmap.ic_start_live,
            R.mipmap.ic_start_night,
    };

    //消息Id
    private int messageSessionId;
    //消息数量
    private int messageUnreadCount;
    //消息标题
    private String messageSessionTitle;
    //消息类型
    private int messageSessionType;

    //启动页Image集合
    private List<StartImageListBean> startImageList = new ArrayList<>();
    /**
     * Read from the "start_act_type" extra; value 1 makes enterApp open the H5 page directly and
     * close, skipping the login check.
     */
    private int startActType = 0;//启动类型，1跳转学习专区
    /**
     * Set by setupBanner when only the default background is shown; scheduleEntry then enters
     * after a fixed 2 second delay instead of counting down.
     */
    private boolean isSingleImageStart = false;//是否是单启动页
    /**
     * Set when a banner with a jump URL is tapped, just before that tap calls enterApp.
     */
    private boolean isBannerClicked;//是否点击了banner按钮
    /**
     * Loaded from preferences in loadUserConfig and also copied into AppState.loginType.
     */
    private int userId;//用户信息id
    /**
     * Seconds left on the skip button; StartHandler message 2 counts it down, and a banner page
     * change resets it to 3.
     */
    private int countdownSeconds = 3;//倒计时s

    /*加载页启动参数设置*/
    private void initPrefs() {
        // Restores the persisted flags, resolves the UI language, then either shows the consent
        // dialog or builds the splash; the flags must be read first because setupBanner and
        // scheduleEntry branch on them.
        isAgreePolicy = SpfHelp.getBooleanFormSpf("file_install_app", "key_is_agree_policy", isAgreePolicy);
        isFirstInstall = SpfHelp.getBooleanFormSpf("file_install_app", "key_install_first", isFirstInstall);
        isGuideShown = SpfHelp.getBooleanFormSpf("file_install_app", "key_guide_show", isGuideShown);
        isLogin = SpfHelp.getBooleanFormSpf("file_install_app", "key_is_login", isLogin);
        // The push flag follows the stored login state.
        AppState.isPushEnabled = this.isLogin;
        /**应用语言**/
        String lAppLanguage = SpfHelp.getStringFormSpf("file_install_app", "key_app_language", "system");
        // Path of the downloaded language JSON, read only when the language is not Chinese.
        String languageFilePath = CommonUtil.getAppLanguageJsonFilePath(this);
        // An empty stored value yields an empty tag both here and in the else-if branch below.
        if (TextUtils.isEmpty(lAppLanguage)) {
            AppState.currentTag = "";
        }
        // "system" is also the default when nothing was stored, so a fresh install follows the
        // device language.
        if ("system".equals(lAppLanguage)) {
            AppState.currentTag = LanguageUtils.getSystemLanguage(this);
        } else if ("".equals(lAppLanguage)) {
            AppState.currentTag = "";
        } else {
            AppState.currentTag = lAppLanguage;
        }
        // Outside Chinese, translations are kept in AppState.requestHeaders: taken from the
        // downloaded file when it parses, otherwise from the bundled asset.
        if (!LanguageUtils.isCN()) {
            Map<String, String> mapLanguage = FileUtils.getLanguageJsonDataMap(languageFilePath);
            if (mapLanguage != null) {
                AppState.requestHeaders = mapLanguage;
            } else {
                mapLanguage = FileUtils.getAssetsLanguageJsonDataMap("zyb_en.json");
                AppState.requestHeaders = mapLanguage;
            }
        }
        // Without consent, the immersive bar and splash setup happen later, in the dialog's
        // onFinish.
        if (!isAgreePolicy) {
            showPolicyDialog();
        } else {
            //StartImage
            ImmersionBar.with(this)
                    .transparentBar()
                    .fullScreen(true)
                    .init();
            setupStartImage();
        }
    }

    /**
     * 路由跳转
     */
    private void routeAppLink(String path, String sub) {
        // Maps the first path segment of an in-app link to a target screen; sub is the optional
        // second segment, such as a task or live id.
        if (TextUtils.equals("ui-app-task", path)) {//任务
            Intent lTaskListAct = new Intent(StartAct.this, TaskListAct.class);
            lTaskListAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A numeric sub opens that task's detail page; if parsing fails, the task list opens
            // instead. For example sub "42" opens the detail page with id 42, while "abc" falls
            // back to the list.
            if (!TextUtils.isEmpty(sub)) {
                int lTaskId = 0;
                try {
                    lTaskId = Integer.parseInt(sub);
                    Intent lTaskDetailAct = new Intent(StartAct.this, TaskDetailAct.class);
                    lTaskDetailAct.putExtra("promotion_task_id", lTaskId);
                    lTaskDetailAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startMainWith(lTaskDetailAct, false, 0);
                } catch (Exception e) {
                    startMainWith(lTaskListAct, false, 0);
                }
            } else {
                startMainWith(lTaskListAct, false, 0);
            }
        } else if (TextUtils.equals("", path)) {//知识库
            KnowledgeBaseAct.launch(StartAct.this, new Bundle());
            Intent lKnowledgeBaseAct = new Intent(StartAct.this, KnowledgeBaseAct.class);
            lKnowledgeBaseAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startMainWith(lKnowledgeBaseAct, false, 0);
        } else if (TextUtils.equals("ui-app-meeting", path)) {//会议中心
            if (TextUtils.isEmpty(sub)) {
                Intent lMeetingLiveActIntent = new Intent(StartAct.this, MeetingLiveAct.class);
                lMeetingLiveActIntent.putExtra("intent_data_meet_fragment_type", 1);
                lMeetingLiveActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMainWith(lMeetingLiveActIntent, false, 0);
            } else {
                fetchMeetingLive(sub);
            }
        } else {
            // Unknown paths fall back to the normal splash timing.
            scheduleEntry();
        }
    }

    /*处理UrL*/
    private void handleUri(final Uri pUri, final String pType) {
        // A null Uri means a plain launch, so only the timed entry runs.
        if (pUri == null) {
            scheduleEntry();
        } else {
            String lScheme = pUri.getScheme();
            // Links with the app's own scheme are routed; any other Uri is treated as an incoming
            // file.
            if (!TextUtils.isEmpty(lScheme) && "zybapp".equals(lScheme)) {
                handleBrowserScheme(pUri);
            } else {
                // Loads the file behind the Uri; on success the result data holds a local path
                // that is offered for renaming.
                FileRepository.loadFileFromUri(pUri, new INetResultLister() {
                    @Override
                    public void netSuccess(Result pResultData) {
                        String lPath = (String) pResultData.data;
                        // No usable path, or a load error below, falls back to the normal timed
                        // entry.
                        if (TextUtils.isEmpty(lPath)) {
                            scheduleEntry();
                        } else {
                            showFileOpenDialog(lPath);
                        }
                    }

                    @Override
                    public void netError(Throwable pE, String pErrorMsg, int pCode) {
                        scheduleEntry();
                    }
                });
            }
        }
    }

    /*调转会议直播界面*/
    private void openMeetingRecord(MeetingLiveRecordBean pMeetingLiveRecordBean) {
        // Chooses the screen from the live record's status: 1 opens the meeting list, 2 the live
        // player, 4 replay or playback, and anything else or a null record opens the meeting list.
        Intent lMeetingLiveActIntent;
        if (pMeetingLiveRecordBean != null) {
            int lMeetingLiveRecordBeanStatus =//直播状态
                    pMeetingLiveRecordBean.getStatus();
            String lgroupFilename =//模块名称
                    pMeetingLiveRecordBean.getModuleName();
            String lMeetingLiveRecordBeanTitle =//直播标题
                    pMeetingLiveRecordBean.getTitle();
            // Page type passed to the replay screen; it is 2 or 0 depending on the record's module
            // name.
            int lIntentDataMeetPagetype =
                    TextUtils.equals("", lgroupFilename) ? 2 : 0;
            int lMeetingLiveRecordBeanId =//直播Id
                    pMeetingLiveRecordBean.getId();
            if (lMeetingLiveRecordBeanStatus == 1) {//未开始
                lMeetingLiveActIntent = new Intent(StartAct.this, MeetingLiveAct.class);
                lMeetingLiveActIntent.putExtra("intent_data_meet_fragment_type", 1);
                lMeetingLiveActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMainWith(lMeetingLiveActIntent, false, 0);
            } else if (lMeetingLiveRecordBeanStatus == 2) {//直播中
                lMeetingLiveActIntent = new Intent(StartAct.this, LivePlayerActV2.class);
                // Fixed stream URL handed to the player in the live case.
                String lPlayUrl = "http://liteavapp.qcloud.com/live/liteavdemoplayerstreamid.flv";
                lMeetingLiveActIntent.putExtra("intent_url", lPlayUrl);
                lMeetingLiveActIntent.putExtra("intent_data_meet_live_id", lMeetingLiveRecordBeanId);
                lMeetingLiveActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lMeetingLiveActIntent.putExtra("intent_data_subscrible",true);
                startMainWith(lMeetingLiveActIntent, true, lMeetingLiveRecordBeanId);
            } else if (lMeetingLiveRecordBeanStatus == 4) {//直播结束
                // A finished live with recorded URLs opens the replay player with the whole list;
                // without URLs it opens the meeting center on fragment type 3.
                ArrayList<String> lVideoUrlList = pMeetingLiveRecordBean.getVideoUrlList();
                if (lVideoUrlList != null && lVideoUrlList.size() > 0) {
                    /**直播视频回放*/
                    lMeetingLiveActIntent = new Intent(StartAct.this, LiveRePlayActV2.class);
                    lMeetingLiveActIntent.putStringArrayListExtra("live_playback_url_list", lVideoUrlList);
                    lMeetingLiveActIntent.putExtra("ali_video_page_type", 2);
                    lMeetingLiveActIntent.putExtra("intent_data_meet_live_id", lMeetingLiveRecordBeanId);
                    lMeetingLiveActIntent.putExtra("intent_data_meet_page_type", lIntentDataMeetPagetype);
                    lMeetingLiveActIntent.putExtra("intent_data_meet_live_title", lMeetingLiveRecordBeanTitle);
                    lMeetingLiveActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    lMeetingLiveActIntent.putExtra("intent_data_subscrible",true);
                    startMainWith(lMeetingLiveActIntent, true, lMeetingLiveRecordBeanId);
                } else {
                    /*会议回看*/
                    lMeetingLiveActIntent = new Intent(StartAct.this, MeetingLiveAct.class);
                    lMeetingLiveActIntent.putExtra("intent_data_meet_fragment_type", 3);
                    lMeetingLiveActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startMainWith(lMeetingLiveActIntent, false, lMeetingLiveRecordBeanId);
                }
            } else {
                lMeetingLiveActIntent = new Intent(StartAct.this, MeetingLiveAct.class);
                lMeetingLiveActIntent.putExtra("intent_data_meet_fragment_type", 1);
                lMeetingLiveActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMainWith(lMeetingLiveActIntent, false, lMeetingLiveRecordBeanId);
            }
        } else {
            lMeetingLiveActIntent = new Intent(StartAct.this, MeetingLiveAct.class);
            lMeetingLiveActIntent.putExtra("intent_data_meet_fragment_type", 1);
            lMeetingLiveActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startMainWith(lMeetingLiveActIntent, false, 0);
        }
    }

    /**
     * <----------------------根据登录状态判断 进入APP或跳转登录界面 --------------------------------->
     *
     * @param pJumptType 1 正常进入，2 跳转H5界面
     */
    private void enterApp(int pJumptType, String pUrl) {
        // Marks installation as no longer first, so the next launch skips the guide even if
        // onDestroy does not run.
        SpfHelp.putBoolean2Spf("file_install_app", "key_install_first", false);
        Logutils.i(TAG, "==mIsLogin===" + isLogin + "==mStartActType==" + startActType);
        // Launches with start type 1 open the H5 page without any login check and close this
        // screen.
        if (startActType == 1) {
            if (!TextUtils.isEmpty(pUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("web_View_Url", pUrl);
                bundle.putInt("web_view_url_type", 15);
                StudyParkH5WebAct.start(this, bundle);
            }
            closeFloatAndFinish();
        } else if (isLogin) {
            // Time stamp of the last stored cookie, default 0; per the inline note, a result over
            // seven days old forces a fresh login.
            long lLong = SpfHelp.getLongFormSpf("file_user_info", "key_user_cookie_last_time", 0L);
            boolean lIsDatedComparison = DateUtils.getCompareDateSevenStr(lLong, DateUtils.getCurrentSystemTimeStr());//超过7天
            if (lIsDatedComparison) {
                // The jump type and URL are passed through so an H5 target can still open after
                // login.
                goToLogin(pJumptType, pUrl);
            } else {
                goToMain(pJumptType, pUrl);
            }
        } else {
            goToLogin(pJumptType, pUrl);
        }
    }

    private void fetchMeetingLive(String pMeetingLiveId) {
        // The request body holds only the live id taken from the deep link.
        Map<String, String> lMap = new HashMap<>();
        lMap.put("liveId", pMeetingLiveId);
        DorteNoRepository.loadLiveRecord(lMap, new INetResultLister() {
            @Override
            public void netSuccess(Result IMeetingLiveRecordBean) {
                // The result data is cast to the record type; openMeetingRecord handles a null
                // record by opening the meeting list.
                MeetingLiveRecordBean data = (MeetingLiveRecordBean) IMeetingLiveRecordBean.data;
                openMeetingRecord(data);
            }

            @Override
            public void netError(Throwable pE, String pErrorMsg, int pCode) {
                // On any network error the meeting list opens, so the link never leaves the user
                // on the splash.
                Intent lMeetingLiveActIntent = new Intent(StartAct.this, MeetingLiveAct.class);
                lMeetingLiveActIntent.putExtra("intent_data_meet_fragment_type", 1);
                lMeetingLiveActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMainWith(lMeetingLiveActIntent, false, 0);
            }
        });
    }

    /*设置启动页图片*/
    private void setupStartImage() {
        //StartImage
        String lStartImage = SpfHelp.getStringFormSpf("file_install_app", "key_start_image_list", "");
        //banner右下角图片
        miv_start_company_logo.setVisibility(View.GONE);
        //清除缓存数据
        startImageList.clear();
        //应用启动背景图
        mIvStartBg.setVisibility(View.VISIBLE);
        // The random index falls in 0 to length minus 1; for example with three images it is 0, 1
        // or 2. When the array is empty the layout's own image stays.
        if (backgroundImages.length > 0) {
            int random = (int) (backgroundImages.length * Math.random());
            mIvStartBg.setImageDrawable(ContextCompat.getDrawable(this, backgroundImages[random]));
        }
        // Cached splash ads are stored as a JSON list; an empty string or an empty parse result
        // leaves the list empty, which later selects the default image in setupBanner.
        if (!TextUtils.isEmpty(lStartImage)) {
            List<StartImageListBean> lJsonToList = GsonUtil.parseJsonToList(lStartImage, new TypeToken<List<StartImageListBean>>() {
            }.getType());
            if (lJsonToList != null && lJsonToList.size() > 0) {
                startImageList.addAll(lJsonToList);
            }
        }
        //广播和Url启动
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // Push data can arrive as int extras or as string extras; the ints are read first
                // and the strings override them only when the session id parses to a positive
                // number.
                messageSessionId = intent.getIntExtra("message_push_group_session_id", 0);
                messageUnreadCount = intent.getIntExtra("message_unread_counts", 0);
                messageSessionTitle = intent.getStringExtra("message_push_group_session_title");
                messageSessionType = intent.getIntExtra("message_push_group_session_type", 0);
                startActType = intent.getIntExtra("start_act_type", 0);
                String lGroupSessionId = intent.getStringExtra("message_push_group_session_id");
                String lUNreadCounts = intent.getStringExtra("message_unread_counts");
                String lGroupSession = intent.getStringExtra("message_push_group_session_title");
                String lGroupSessionType = intent.getStringExtra("message_push_group_session_type");
                if (!TextUtils.isEmpty(lGroupSessionId)) {
                    int lSessionId = 0;
                    try {
                        // For example a string id "15" gives session 15; an unparsable unread
                        // count or type string becomes 0 while the session id is kept.
                        lSessionId = Integer.parseInt(lGroupSessionId);
                    } catch (Exception ignored) {
                    }
                    if (lSessionId > 0) {
                        messageSessionId = lSessionId;
                        int lUnreadCount = 0;
                        try {
                            lUnreadCount = Integer.parseInt(lUNreadCounts);
                        } catch (Exception ignored) {
                        }
                        messageUnreadCount = lUnreadCount;
                        messageSessionTitle = lGroupSession;
                        int lSessionType = 0;
                        try {
                            lSessionType = Integer.parseInt(lGroupSessionType);
                        } catch (Exception ignored) {
                        }
                        messageSessionType = lSessionType;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /**UrL**/
            String lNight = intent.getStringExtra("night");
            // Deep links carry the Uri as data; shared files may carry it only in EXTRA_STREAM,
            // which is checked next.
            Uri lUri = intent.getData();
            String lType = intent.getType();
            String lAction = intent.getAction();
            String lPath = intent.getStringExtra("path");
            Logutils.i(TAG, "==lUri=" + lUri + "===lAction==" + lAction + "===lType==" + lType + "==lPath==" + lPath);
            Logutils.i(TAG, "==lNight=" + lNight);
            if (lUri == null) {//没有Uri数据，去extra中找
                lUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
            /**初始化参数**/
            loadUserConfig();
            handleUri(lUri, lType);
        } else {
            // Without an Intent there is nothing to route, so only the timed entry runs.
            loadUserConfig();
            scheduleEntry();
        }
        Logutils.i(TAG, "==mStartImage=" + lStartImage + "===mStartActType==" + startActType);
        Logutils.i(TAG, "==mMessagePushGroupSessionId==" + messageSessionId + "===mMessageUnReadCount==" + messageUnreadCount +
                "===mMessageTitle==" + messageSessionTitle + "==mMessageType=" + messageSessionType);
    }

    /**
     * Read from preferences in initPrefs and cleared in onDestroy; together with isFirstInstall it
     * selects the guide banner.
     */
    private boolean isGuideShown = true;

    /*设置banner*/
    private void setupBanner() {
        /*首次安装应用--加载应用资源图片，否则根据是否有推送消息加载不同背景提示图片*/
        if (isFirstInstall || isGuideShown) {
            // Guide mode replaces any cached ads with the bundled pages, each marked as a local
            // resource with image type 1.
            startImageList.clear();
            for (int bannerResId : bannerResIds) {
                StartImageListBean startImageListBean = new StartImageListBean();
                startImageListBean.setResourceId(bannerResId);
                startImageListBean.setTypeImage(1);
                startImageList.add(startImageListBean);
            }
            // Guide pages have no countdown; the enter button appears on the last page and is the
            // way forward.
            mIvStartBg.setVisibility(View.GONE);
            mRl_start_banner.setVisibility(View.VISIBLE);
            mtv_btn_jump_time.setVisibility(View.GONE);
        } else if (messageSessionId <= 0 && startImageList.size() > 0) {
            // 广告启动图
            mRl_start_banner.setVisibility(View.VISIBLE);
            mIvStartBg.setVisibility(View.GONE);
            isSingleImageStart = false;
            mtv_btn_jump_time.setVisibility(View.VISIBLE);
        } else {
            // 默认启动图
            mRl_start_banner.setVisibility(View.GONE);
            mIvStartBg.setVisibility(View.VISIBLE);
            isSingleImageStart = true;
        }
        // Built from whatever startImageList holds after the branch above.
        bannerAdapter = new StartImageBannerAdapter(startImageList);
        mBannerStart.setAdapter(bannerAdapter);
        mBannerStart.setIndicator(new CircleIndicator(this));

        mBannerStart.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                /*首次安装应用*/
                if (isFirstInstall || isGuideShown) {
                    // Only the last guide page shows the enter button; for two pages that is
                    // position 1.
                    if (position == startImageList.size() - 1) {//最后一个
                        mTvBtnStartIn.setVisibility(View.VISIBLE);
                    } else {
                        mTvBtnStartIn.setVisibility(View.GONE);
                    }
                } else {
                    // In ad mode, changing page restarts the countdown from 3 with an empty label,
                    // so each ad gets the full wait.
                    if (handler != null) {
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2, 1000);
                        countdownSeconds = 3;
                        mtv_btn_jump_time.setText("");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBannerStart.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Only banners with a jump URL react to a tap; the countdown is stopped first so
                // it cannot also call enterApp.
                if (data instanceof StartImageListBean) {
                    StartImageListBean lStartImageListBean = (StartImageListBean) data;
                    if (lStartImageListBean != null) {
                        String lJumpUrl = lStartImageListBean.getJumpUrl();
                        if (!TextUtils.isEmpty(lJumpUrl)) {
                            if (handler != null) {
                                handler.removeMessages(2);
                            }
                            isBannerClicked = true;
                            // The URL is normalized before being passed as an H5 target with jump
                            // type 2.
                            lJumpUrl = StringUtils.checkUrlstr(lJumpUrl);
                            enterApp(2, lJumpUrl);
                        }
                    }
                }
            }
        });
    }

    /*初始化常量*/
    private void initAppParams() {
        // Global initialization runs only while AppState.isBound is false.
        if (AppState.isBound == false) {
            InitUtils.initAppParams(getApplicationContext(), false);
        }
    }

    private void loadUserConfig() {
        // Builds the banner first, then loads the stored session and environment values into
        // AppState and UrlConfig.
        setupBanner();
        /**是否显示工作空间*/
        AppState.isLoggedIn = SpfHelp.getBooleanFormSpf("file_install_app", "key_is_show_work_space_guide", false);
        /**返回用户信息Id*/
        userId = SpfHelp.getIntFormSpf("file_user_info", "key_user_info_id");
        AppState.userToken = SpfHelp.getStringFormSpf("file_user_info", "key_user_token");
        AppState.refreshToken = SpfHelp.getStringFormSpf("file_user_info", "key_user_cookie");
        AppState.loginType = userId;
        AppState.loadingMode = SpfHelp.getIntFormSpf("file_user_info", "key_user_type", 1);
        // Picks the web base URL and environment code from the stored domain: dev ids give code 2,
        // uat ids give code 3, and anything else, including an empty value, gives the default base
        // with code 1.
        String lCurrentDomainUrl = SpfHelp.getStringFormSpf("file_url_info", "key_current_domian_url", UrlConfig.prodWebUrl);//当前连接环境的web地址
        if (TextUtils.isEmpty(lCurrentDomainUrl)) {
            AppState.hasSession = false;
            UrlConfig.prodWebUrl = UrlConfig.webBaseUrl;
            AppState.pendingCount = 1;
            // Returning here skips only the final log line; the values set match the default
            // branch below.
            return;
        } else {
            if (lCurrentDomainUrl.contains(UrlConfig.devAppId) ||
                    lCurrentDomainUrl.contains(UrlConfig.devCrmId)) {
                AppState.hasSession = true;
                UrlConfig.prodWebUrl = UrlConfig.devBaseUrl;
                AppState.pendingCount = 2;
            } else if (lCurrentDomainUrl.contains(UrlConfig.uatAppId) ||
                    lCurrentDomainUrl.contains(UrlConfig.uatCrmId)) {
                AppState.hasSession = true;
                UrlConfig.prodWebUrl = UrlConfig.uatWebUrl;
                AppState.pendingCount = 3;
            } else {
                AppState.hasSession = false;
                UrlConfig.prodWebUrl = UrlConfig.webBaseUrl;
                AppState.pendingCount = 1;
            }
        }
        Logutils.i(TAG, "===initViewShow===mIsFirstInstallApp==" + isFirstInstall);
    }

    /**
     * 定义：文件打开提示
     */
    private boolean isFileDialogShown = false;

    /**
     * Offers a rename dialog for a received file and sets isFileDialogShown, so scheduleEntry can
     * enter the app immediately afterwards; a path with no file details only schedules the normal
     * entry.
     */
    private void showFileOpenDialog(String path) {
        FileBean file = FileUtils.getFileBeanFromPath(path);
        if (file == null) {
            scheduleEntry();
        } else {
            isFileDialogShown = true;
            final String title = file.getFileName();
            final String value = file.getFileEditName();
            final String type = file.getFileType();
            final String filePath = file.getFilePath();
            DialogShowUtils.showAlertEditDialog(this, title, value, new ResultCallback() {

                @Override
                public void onLoad() {
                    scheduleEntry();
                }

                @Override
                public void onResult(String fileEditName) {
                    // The stored file type is appended to the edited name, so the user types the
                    // name without it.
                    fileEditName += type;
                    // Entry is scheduled before the rename, and the toast shows before the rename
                    // call runs.
                    scheduleEntry();
                    CustomToast.makeFromResource(R.string.string_save_success_and_look).show();
                    FileUtils.reNameLocalFile(filePath, fileEditName);
                }
            });
        }
    }

    /*显示悬浮窗标签并关闭界面*/
    private void closeFloatAndFinish() {
        // Shows the floating window label before closing, used after the H5 page opens for start
        // type 1.
        FloatWindowViewShowUtils.getInstance().showFloawViewLabel();
        StartAct.this.finish();
    }

    /**
     * 定义：程序计划入口
     */
    private void scheduleEntry() {
        // Entry timing: after the file dialog, while ActivityController reports an activity
        // running, it enters at once; with the single default image it waits 2 seconds; with ads
        // it starts the 3 second countdown. In guide mode nothing is scheduled and the user must
        // press the enter button.
        handler = new StartHandler(this);
        /*App运行状态*/
        if (isFileDialogShown && ActivityController.getInstance().isActivityRunning()) {
            handler.sendEmptyMessage(1);
        } else if (isSingleImageStart) {//启动图只有一个
            handler.sendEmptyMessageDelayed(1, 2000);
        } else if (!isFirstInstall && !isGuideShown) {
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    /**
     * 定义：第一次弹出隐私政策框
     */
    private void showPolicyDialog() {
        // Dialog styling uses 0.7 and 50, and the body is HTML text; declining closes the app, and
        // accepting stores consent and runs the same setup that initPrefs runs for users who
        // already agreed.
        DialogShowUtils.showPolicyAlertDialog(this, 0.7f, 50, "为了更好的保护您的个人信息安全，请您务必仔细阅读并充分理解我们的最新更新的<strong> <font color='#1989FA'>《用户隐私政策》</font></strong>。我们严格按照您同意的《用户隐私政策》中的各项条款使用和保护您个人信息。", new ErrorCallback() {

            @Override
            public void onError() {
                finish();
            }

            @Override
            public void onFinish() {
                SpfHelp.putBoolean2Spf("file_install_app", "key_is_agree_policy", true);
                //StartImage
                ImmersionBar.with(StartAct.this)
                        .transparentBar()
                        .fullScreen(true)
                        .init();
                // Global initialization runs here because the consent was just given, before the
                // splash content is built.
                initAppParams();
                setupStartImage();
                loadUserConfig();
            }
        });
    }

    /**
     * <----------------------  处理APP启动路由  --------------------------------->
     */
    private void handleAppPath(String    path) {
        // Splits an in-app link into a target and an optional sub value on "/". For example
        // "ui-app-task/42" gives path "ui-app-task" and sub "42", while "ui-app-meeting" keeps an
        // empty sub.
        if (TextUtils.isEmpty(path)) {
            scheduleEntry();
        } else {
            String sub = "";
            if (path.contains("/")) {
                String[] split = path.split("/");
                path = split[0];
                if (split.length >= 2) {
                    sub = split[1];
                }
            }
            routeAppLink(path, sub);
        }
    }

    /**
     * <----------------------   URL路由处理 -------------------------------------->
     *
     * @param path
     */
    private void handleUrlPath(String path) {
        // Only a valid URL opens the main screen with an H5 page on top; anything else falls back
        // to the timed entry.
        if (TextUtils.isEmpty(path)) {
            scheduleEntry();
        } else {
            if (StringUtils.isUrl(path)) {
                goToMain(2, path);
            } else {
                scheduleEntry();
            }
        }
    }

    /*先启动主界面再跳转目标界面*/
    private void startMainWith(Intent lMeetingLiveActIntent, boolean isSubscrible, int lLiveId) {
        // Starts the main screen and the target together so the target sits above main and Back
        // returns to main; this activity then finishes.
        Intent MainActivity = new Intent(this, MainActivity.class);
        MainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivities(new Intent[]{MainActivity, lMeetingLiveActIntent});
        this.finish();
    }


    /**
     * <----------------------   跳转登录、跳转H5、 -------------------------------------->
     *
     * @param pJumptType 2 代表跳转H5
     */
    private void goToLogin(int pJumptType, String pUrl) {
        // Clears the stored login flag so the next launch also goes to login until the user signs
        // in again.
        SpfHelp.putBoolean2Spf("file_install_app", "key_is_login", false);
        //跳转登录页
        if (pJumptType == 2) {
            // For jump type 2 the H5 page opens above the login screen, so the link is visible
            // first and login waits beneath it.
            Intent lStudyParkH5WebAct = new Intent(this, StudyParkH5WebAct.class);
            Intent lLoginAct = new Intent(this, LoginActV2.class);
            lLoginAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lStudyParkH5WebAct.putExtra("web_View_Url", pUrl);
            lStudyParkH5WebAct.putExtra("web_view_url_type", 15);
            lStudyParkH5WebAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{lLoginAct, lStudyParkH5WebAct});
        } else {
            LoginActV2.start(this);
        }
        //关闭启动完成
        this.finish();
    }


    private void goToMain(int pJumptType, String pUrl) {
        /**消息推送*/
        if (messageSessionId > 0) {
            Intent MessagePushApplicationGroupListAct = new Intent(this, MessagePushApplicationGroupListAct.class);
            Intent MainActivity = new Intent(this, MainActivity.class);
            MainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MessagePushApplicationGroupListAct.putExtra("message_push_group_session_id", messageSessionId);
            MessagePushApplicationGroupListAct.putExtra("message_push_group_session_title", messageSessionTitle);
            MessagePushApplicationGroupListAct.putExtra("message_push_group_session_type", messageSessionType);
            MessagePushApplicationGroupListAct.putExtra("message_unread_counts", messageUnreadCount);
            MessagePushApplicationGroupListAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{MainActivity, MessagePushApplicationGroupListAct});
        } else if (pJumptType == 2) {
            /**H5跳转*/
            Intent StudyParkH5WebAct = new Intent(this, StudyParkH5WebAct.class);
            Intent MainActivity = new Intent(this, MainActivity.class);
            MainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StudyParkH5WebAct.putExtra("web_View_Url", pUrl);
            StudyParkH5WebAct.putExtra("web_view_url_type", 15);
            StudyParkH5WebAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{MainActivity, StudyParkH5WebAct});
        } else {
            /**正常登陆跳转*/
            MainActivity.start(this);
        }
        //关闭启动完成
        this.finish();
    }


    /**
     * <----------------------   URL Sheme路由处理 -------------------------------------->
     *
     * @param pData
     */
    private void handleBrowserScheme(Uri pData) {
        // Handles the app's custom-scheme links; users who are not logged in get the normal flow,
        // and expired sessions go to login without keeping the link.
        String lShemeS = pData.toString();
        Logutils.d(TAG, "==browserOpen==lShemeS=" + lShemeS);
        if (!isLogin) {
            scheduleEntry();
        } else {
            long lLong = SpfHelp.getLongFormSpf("file_user_info", "key_user_cookie_last_time", 0L);
            boolean lIsDatedComparison = DateUtils.getCompareDateSevenStr(lLong, DateUtils.getCurrentSystemTimeStr());//超过7天
            if (lIsDatedComparison) {
                goToLogin(1, "");
            } else {
                // The url and app prefixes both have 29 characters, so substring(29) leaves just
                // the part after the prefix for the matching handler.
                if (lShemeS.startsWith("zybapp://com.wanbang.zyb/url/")) {//APP跳转url
                    String lShemeUrl = lShemeS.substring(29);
                    Logutils.d(TAG, "==browserOpen==lShemeS=lShemeUrl==" + lShemeUrl);
                    handleUrlPath(lShemeUrl);
                } else if (lShemeS.startsWith("zybapp://com.wanbang.zyb/app/")) {//APP内路由跳转
                    String path = lShemeS.substring(29);
                    handleAppPath(path);
                } else {
                    // Links with the scheme but an unknown prefix get the normal timed entry.
                    scheduleEntry();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**不是任务栈根界面时，从桌面启动则直接关闭*/
        if (!this.isTaskRoot()) {
            Logutils.d(TAG, "===onCreate==isTaskRoot==" + this.isTaskRoot());
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    Logutils.d(TAG, "===onCreate==isTaskRoot==" + this.isTaskRoot());
                    finish();
                    return;
                }
            }
        }
        Logutils.d(TAG, "=onCreate===isTaskRoot==" + this.isTaskRoot());
        // The layout must be set and bound before initPrefs, because the splash setup uses the
        // bound views.
        setContentView(R.layout.act_start_v2);
        ButterKnife.bind(this);
        initPrefs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the guide and first-install flags, so later launches use ads or the default
        // image.
        SpfHelp.putBoolean2Spf("file_install_app", "key_guide_show", false);
        Logutils.d(TAG, "==onDestroy===lNight==");
        SpfHelp.putBoolean2Spf("file_install_app", "key_install_first", false);
        // Drops pending entry and countdown messages so they cannot call enterApp after the screen
        // is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logutils.d(TAG, "=onRestart===isTaskRoot==" + this.isTaskRoot());
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logutils.d(TAG, "=onRestoreInstanceState===isTaskRoot==" + this.isTaskRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logutils.d(TAG, "=onResume===isTaskRoot==" + this.isTaskRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logutils.d(TAG, "=onStart===isTaskRoot==" + this.isTaskRoot());
    }

    @OnClick({R.id.tv_btn_jump_time, R.id.tv_btn_quick_experience_show, R.id.tv_btn_start_in})
    public void onViewClicked(View view) {
        // The skip countdown, quick-experience and enter buttons all take the normal entry path
        // with no URL.
        switch (view.getId()) {
            case R.id.tv_btn_jump_time:
            case R.id.tv_btn_quick_experience_show:
            case R.id.tv_btn_start_in:
                enterApp(1, "");
                break;
        }
    }

    /**
     * 定义：启动Handler内部类
     */
    private static class StartHandler extends Handler {

        /**
         * Weak link to the activity, so pending delayed messages do not keep a destroyed screen in
         * memory.
         */
        private WeakReference<StartAct> activityRef;

        public StartHandler(StartAct activity) {
            this.activityRef = new WeakReference<StartAct>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 enters at once; message 2 is one countdown tick. Both ignore the message
            // once the activity has been collected.
            StartAct activity = activityRef.get();
            switch (msg.what) {
                case 1:
                    if (activity != null) {
                        activity.enterApp(1, "");
                    }
                    break;
                case 2:
                    if (activity != null) {
                        // Starting from 3, the ticks show 2 and 1 and the third tick enters, about
                        // three seconds in all. The label is updated even on the tick that enters.
                        activity.countdownSeconds--;
                        if (activity.countdownSeconds <= 0) {
                            activity.enterApp(1, "");
                        } else {
                            sendEmptyMessageDelayed(2, 1000);
                        }
                        activity.mtv_btn_jump_time.setText("" + activity.countdownSeconds + "");
                    }
                    break;
            }
        }
    }


}
