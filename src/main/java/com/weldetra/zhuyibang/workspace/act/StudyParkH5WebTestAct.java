/*
 * Hosts an H5 page in a WebView and gives it native features: location, photo and video capture or
 * picking, the HTML file chooser, video compression and upload, and today's step count. onCreate
 * reads the Intent extras, sets the title, configures the WebView, exposes JsInterface to the page
 * as "ZYB_TOKEN", and registers for EventBus events. The page calls into JsInterface, which calls
 * back here through startCamera, startStepCount and onHeightMeasured. Results go back to the page
 * by loading "javascript:androidCallback..." URLs. Activity results are routed by request code
 * (11, 100, 110, 8, 20, 33). A pending filePathCallback must get exactly one value and then be
 * cleared, and pendingAction decides what a granted permission request goes on to do.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.SecurityHeaders;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.MD5;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.utils.AnimationUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Base64CompressUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GlideEngine;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.ShareUtils;
import com.weldetra.zhuyibang.rootcommon.utils.StatusBarUtil;
import com.weldetra.zhuyibang.rootcommon.utils.StepUtils;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;
import com.weldetra.zhuyibang.videocompressor.VideoCompressor;
import com.weldetra.zhuyibang.workspace.interfaceImpl.JsInterface;
import com.weldetra.zhuyibang.workspace.interfaceImpl.StringCallback;
import com.weldetra.zhuyibang.zybmine.bean.UpLoadFileRefreshEventBean;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.repository.WorkSpaceRepository;

import app.permission.request.PermissionRequest2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习天地等 H5 页面，为页面提供定位、拍照、文件选择与上传等原生能力
 */
@SuppressLint("SetJavaScriptEnabled")
public class StudyParkH5WebTestAct extends BaseAppAct implements TencentLocationListener,
        JsInterface.LocationAndCameraListener, JsInterface.WebHeightListener, JsInterface.NativeCameraListener {
    /**
     * Log tag shared by the activity and the static ProgressHandler, which cannot reach instance
     * fields without an activity reference.
     */
    private static final String TAG = "StudyParkH5WebTestAct";
    /**
     * Hosts the H5 page; its public progressBar is animated by ProgressHandler. onDestroy sets
     * this field to null, which is why later callbacks check it before use.
     */
    @BindView(R.id.web_view_study_park)
    LollipopFixedWebView webViewCapticalMap;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.rl_head)
    RelativeLayout mrlTitleHead;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right_two)
    ImageView mIvBtnTitleBarRightTwo;
    /**
     * Overlay used for the loading state and the error state; showErrorLayout switches it to the
     * error image without the message image.
     */
    @BindView(R.id.empt_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.ll_ai_agree_and_disagree)
    LinearLayout mLlAiAgreeAndDisagree;
    @BindView(R.id.iv_btn_ai_agree)
    ImageView mIvBtnAiAgree;
    @BindView(R.id.iv_btn_ai_disagree)
    ImageView mIvBtnAiDisagree;
    /**
     * Bar holding the close and share buttons; initTitleBar always makes it visible and picks a
     * day or night background.
     */
    @BindView(R.id.ll_title_web_share_view)
    LinearLayout mLlTitleWebShareView;
    @BindView(R.id.tv_btn_title_web_close)
    TextView mTvBtnTitleWebClose;
    @BindView(R.id.tv_btn_title_web_share)
    TextView mTvBtnTitleWebShare;


    /**
     * Replaced in initData by the "web_View_Url" extra, or by ApiUrls.uiExamStudyPrefix when that
     * extra is empty. This initial value only survives when getIntent() returns null.
     */
    private String loadUrl = "https://h5.example/whoami/";
    /**
     * From the "web_view_url_type" extra, 0 when absent; initTitleBar maps it to a title, and
     * unknown values such as 0 or 3 give an empty title.
     */
    private int loadUrlType;
    private PermissionRequest2 permissionHelper;
    private ValueCallback<Uri[]> chooserCallback;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    /**
     * Holds the most recently built javascript: callback URL; each native result overwrites it
     * just before it is loaded into the WebView.
     */
    private String jsCallbackScript = "javascript:andriodCallBack(\"1android参数传递\")";
    //传入相册或者拍摄的 文件返回给JS   android 5.0 以后
    private ValueCallback<Uri[]> filePathCallback;
    //android 5.0 以前
    private ValueCallback<Uri> fileCallback;
    /**
     * Used as the single chooser result when the image capture for request 100 comes back with no
     * Intent.
     */
    private Uri cameraImageUri;
    /**
     * First entry of the chooser's accept types; a value containing "video" opens video capture,
     * one containing "image" opens photo capture, and anything else opens the system chooser.
     */
    private String acceptType;//webview 支持拍摄和文件选择类型
    /**
     * Absolute path of the compressed copy of a picked video, named with the current millisecond
     * time under videoCacheDir.
     */
    private String compressedVideoPath = "";
    /**
     * Set from whether the last URL seen in shouldOverrideUrlLoading contains "video";
     * onShowFileChooser logs it.
     */
    private boolean isVideoChooser = false;
    private JsInterface jsInterface;
    /**
     * Picker results converted by ImageSelectUtils; uploadSelectedFiles turns this list into
     * Files, so it must be refilled before each upload.
     */
    private List<ImagePath> selectedImages = new ArrayList<>();
    /**
     * Collects the upload subscriptions so onDestroy can dispose them and stop callbacks into a
     * destroyed activity.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    private String videoSourcePath;
    private String videoCacheDir;
    /**
     * Last compression percent (0 to 100) that was shown; updates smaller than one point after it
     * are skipped.
     */
    private float compressProgress;
    /**
     * Sum of the byte lengths of the files being uploaded, used as the denominator for the upload
     * progress fraction.
     */
    private long uploadTotalSize;


    /**
     * Each ProgressHandler step animates the bar from lastProgress to currentProgress and then
     * makes them equal.
     */
    private int lastProgress = 0;    // 模拟上一次的进度
    /**
     * Starts at 10 so the bar shows progress at once; onProgressChanged only raises it with values
     * of 10 or more.
     */
    private int currentProgress = 10;  // 模拟当前的进度
    /**
     * Set once the handler has animated to 100; while false, the handler keeps rescheduling
     * itself.
     */
    private boolean isLoadFinished = false;    // 是否加载完成
    private ProgressHandler progressHandler;    // 进度条Handler
    /**
     * Chosen before requestCameraPermissions runs: 2 starts a location fix once granted, and any
     * other value (startCamera sets 1) shows the photo dialog.
     */
    private int pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: views must be bound before initData and initTitleBar use them,
        // initTitleBar creates permissionHelper, and initWebView passes permissionHelper to
        // JsInterface. The EventBus registration is undone in onDestroy.
        super.onCreate(savedInstanceState);
        this.clearCacheOnDestroy = true;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.act_study_park_h5_web);
        ButterKnife.bind(this);
        initData();
        initTitleBar();
        initWebView();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);


    }

    /**
     * Reads the URL and page type from the launching Intent and falls back to the default
     * exam/study URL when none is given.
     */
    private void initData() {
        Intent lIntent = getIntent();
        if (lIntent != null) {
            loadUrl = lIntent.getStringExtra("web_View_Url");
            loadUrlType = lIntent.getIntExtra("web_view_url_type", 0);
        }
        if (TextUtils.isEmpty(loadUrl)) {
            loadUrl = ApiUrls.uiExamStudyPrefix;
        }
        // Runs only when a user token exists. It concatenates the current time string with a token
        // derived from the user token, the day of month and TimeUtils.getSecondOfHour, hashes the
        // result with MD5.getSha1S, and joins it as "time,hash".
        if (!TextUtils.isEmpty(AppState.userToken)) {
            Date lDate = Calendar.getInstance().getTime();
            String lCurrentUtcTimeStr = TimeUtils.getDateString(lDate);
            int lDayOfMonth = TimeUtils.getDateOfMonth(lDate);
            int lHourOfDay = TimeUtils.getSecondOfHour(lDate);
            String lSecurityToken = StringUtils.getSecurityToken(AppState.userToken, lDayOfMonth, lHourOfDay);
            String lSubstring = lCurrentUtcTimeStr + lSecurityToken;
            String lMD5String = MD5.getSha1S(lSubstring);
            String lHeadSerSecurity = lCurrentUtcTimeStr + "," + lMD5String;
            Logutils.i(TAG, "==lCurrentUtcTimeStr===" + lCurrentUtcTimeStr);
        }
        Logutils.i(TAG, "==mLoadurl===" + loadUrl + "===mLoadurlType=" + loadUrlType);
    }


    private void showLoading() {
        mEmptyLayout.showLoading();
    }

    /**
     * Sets the title from loadUrlType; onReceivedTitle later replaces it with the page's own
     * title. It also creates permissionHelper, which initWebView and every permission request
     * need.
     */
    private void initTitleBar() {
        switch (loadUrlType) {
            case 1:
                mTvTitleBar.setText(R.string.string_study_place);
                break;
            case 2:
                mTvTitleBar.setText(R.string.string_data_sheet);
                break;
            case 4:
                mTvTitleBar.setText(R.string.string_promotion_cms);
                break;
            case 5:
                mTvTitleBar.setText(R.string.string_promotion_crm);
                break;
            case 6:
                mTvTitleBar.setText(R.string.string_user_secreate_title);
                break;
            case 7:
                mTvTitleBar.setText(R.string.string_promotion_hr);
                break;
            case 8:
                mTvTitleBar.setText(R.string.string_attendance_inslution);
                break;
            case 9:
                mTvTitleBar.setText("");
                break;
            case 10:
                mTvTitleBar.setText("星圆角");
                break;
            case 11:
                mTvTitleBar.setText("代办中心");
                break;
            case 12:
                mTvTitleBar.setText("功能测试");
                break;
            default:
                mTvTitleBar.setText("");
                break;
        }
        mLlTitleWebShareView.setVisibility(View.VISIBLE);
        StatusBarUtil.StatusBarLightMode(this);
        permissionHelper = new PermissionRequest2(this);
        ShareUtils lShareUtils = new ShareUtils(this);
        //切换主题
        if (NigthModeUtils.isAppNightMode(this)) {
            mLlTitleWebShareView.setBackgroundResource(R.mipmap.ic_web_share_bg_night);
        } else {
            mLlTitleWebShareView.setBackgroundResource(R.mipmap.ic_web_share_bg);
        }

    }

    /**
     * Creates the location manager and request on the first location need; later requests reuse
     * both. A single fresh fix at administrative-area level, in GCJ02 coordinates with GPS
     * allowed, is delivered on the main looper to onLocationChanged.
     */
    private void startLocation() {
        locationManager = TencentLocationManager.getInstance(EasApplication.appContext);
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);//国测局坐标系  WGS84 地球 GCJ02 火星 BD09  百度 国内 暂时不需要
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);

        locationRequest.setAllowGPS(true);
        locationRequest.setIndoorLocationMode(false);
        locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper());
    }

    /**
     * Configures settings and clients before the first load, so the initial request already has
     * JavaScript, DOM storage and the JS bridge available.
     */
    private void initWebView() {
        final WebSettings lSet = webViewCapticalMap.getSettings();
        webViewCapticalMap.requestFocus();
        //启用 JavaScript
        lSet.setJavaScriptEnabled(true);
        lSet.setLoadWithOverviewMode(true);
        lSet.setUseWideViewPort(true);
        webViewCapticalMap.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewCapticalMap.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Navigation callbacks can still arrive while the activity finishes; they are then
                // ignored so nothing touches views being torn down.
                if (isFinishing()) {
                    return;
                }
                super.onPageFinished(view, url);
                Logutils.i(TAG, "==onPageFinished==url===" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isFinishing()) {
                    return;
                }
                super.onPageStarted(view, url, favicon);
                Logutils.i(TAG, "==onPageStarted==url===" + url);
            }

            // Only a main-frame failure replaces the page with the error layout; failed
            // sub-resources such as images or scripts are just logged, so the page stays visible.
            @Override
            public void onReceivedError(WebView view, final WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logutils.i(TAG, "onReceivedError=error==" + error);
                if (request != null && request.isForMainFrame()) {  //是否在 main frame 上
                    showErrorLayout();
                } else {
                    Logutils.i(TAG, "onReceivedError=sub resource==" + (request != null ? request.getUrl() : null));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时使用默认处理，取消加载
                super.onReceivedSslError(view, handler, error);
                Logutils.i(TAG, "=onReceivedSslError==error==" + error);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Logutils.i(TAG, "==shouldInterceptRequest======" + request.getRequestHeaders());
                if (request != null) {
                    String lUrl = request.getUrl().toString();
                    Logutils.i(TAG, "==shouldInterceptRequest======" + lUrl);
                    WebViewUtils.getCookiesWeb(lUrl);
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logutils.i(TAG, "==shouldOverrideUrlLoading==url===" + url);
                if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
                    isVideoChooser = url.contains("video");
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }

                } else if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "about:blank")) {
                    loadUrlAsync(view, url);
                    isVideoChooser = url.contains("video");
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        isVideoChooser = url.contains("video");
                    }
                }

                return false;
            }

            @Override

            public void onReceivedError(WebView view, int errorCode, String description,

                                        String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);

                Logutils.i(TAG, "=errorCode==" + errorCode +

                        "===description==" + description + "==failingUrl==" + failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorLayout();

            }

        });
        webViewCapticalMap.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsHidePrompt() {
                Logutils.i(TAG, "===onGeolocationPermissionsHidePrompt==");
                super.onGeolocationPermissionsHidePrompt();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Logutils.i(TAG, "===onGeolocationPermissionsShowPrompt==" + origin);
                requestGeolocationPermission(origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 10) {
                    currentProgress = newProgress;
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logutils.i(TAG, "===onReceivedTitle===title===" + title);
                if (!TextUtils.isEmpty(title)) {
                    if (title.contains("404") || title.contains("System Error") || TextUtils.equals(title, "about:blank")) {
                        showErrorLayout();
                    } else {
                        mTvTitleBar.setText(title);
                    }
                }

            }

            //file_uri 文件选择 video 拍摄视频
            //image_jpg 拍摄或文件选择图片
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                             FileChooserParams fileChooserParams) {
                // WebView needs every chooser callback answered exactly once, so an unanswered
                // earlier request is cancelled with null before the new callback is stored.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                filePathCallback = callback;
                String[] lAcceptTypes = fileChooserParams.getAcceptTypes();
                // Only the first accept type decides the route: video capture returns with request
                // code 110, image capture with 100, and anything else opens the system chooser
                // with 11.
                acceptType = lAcceptTypes[0];
                int lMode = fileChooserParams.getMode();
                for (int i = 0; i < lAcceptTypes.length; i++) {
                    Logutils.i(TAG, "==onShowFileChooser===acceptType==" + lAcceptTypes[i]);
                }
                Logutils.i(TAG, "==onShowFileChooser===acceptType==" + acceptType + "====lMode==" + lMode + "==isVideo==" + isVideoChooser);
                if (acceptType.contains("video")) {
                    openCameraForVideo();
                } else if (acceptType.contains("image")) {
                    openCameraForImage();
                } else {
                    Intent lIntent = fileChooserParams.createIntent();
                    try {
                        startActivityForResult(lIntent, 11);
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle the chooser Intent, the callback is dropped and
                        // false is returned, so WebView treats the chooser as not shown.
                        filePathCallback = null;
                        Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                return true;
            }
        });
        //WebSettings.LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        //WebSettings.LOAD_NO_CACHE：不使用缓存，只从网络获取数据.
        //WebSettings.LOAD_NORMAL：正常状态下载，如不过期，使用cache
        lSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        //只加载网络 WebSettings.LOAD_NO_CACHE  ;   LOAD_DEFAULT  默认会使用web缓存cookie
        lSet.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        lSet.setAppCacheMaxSize(Long.MAX_VALUE); // 设置 Application Caches 缓存目录的最大值
        lSet.setAllowFileAccess(true);//访问 file
        lSet.setAppCacheEnabled(true);//启用应用缓存
        lSet.setAllowContentAccess(true);// 支持访问 ContentProvider数据
        lSet.setAllowFileAccessFromFileURLs(false);
        lSet.setAppCachePath(getApplication().getCacheDir().getAbsolutePath()); // 设置 Application Caches 缓存目录
        lSet.setDatabaseEnabled(true);// 启用数据库
        lSet.setJavaScriptCanOpenWindowsAutomatically(true);//支持 JS 自动打开窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP sub-resources, such as images, instead of blocking
            // all mixed content.
            lSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JsInterface receives the start URL and permission helper; any string it returns through
        // StringCallback is loaded into the WebView as a URL.
        jsInterface = new JsInterface(this, loadUrl, permissionHelper, new StringCallback() {
            @Override
            public void onResult(String pResult) {
                webViewCapticalMap.loadUrl(pResult);
            }
        });
        // The page reaches these native methods as window.ZYB_TOKEN.
        webViewCapticalMap.addJavascriptInterface(jsInterface, "ZYB_TOKEN");//向 H5 暴露 android 方法
        Map<String, String> loadUrlHeadMap = new HashMap<>();
        // The security header goes only with this first request; later navigations started by the
        // page do not carry it.
        loadUrlHeadMap.put("zyb-api-security", SecurityHeaders.getApiSecurity());
        // Cookies are synced before the first load so the initial request is sent with the session
        // cookies.
        WebViewUtils.synchronousWebCookiesSingle();
        webViewCapticalMap.loadUrl(loadUrl, loadUrlHeadMap);
        jsInterface.setOnLocationAndCameraListener(this);
        jsInterface.setOnWebHeighListener(this);
        jsInterface.setOnNativeCameraListener(this);
        webViewCapticalMap.progressBar.setVisibility(View.VISIBLE);
        //动画效果实现  初始进度10%
        progressHandler = new ProgressHandler(this);
        AnimationUtil.setAnimation(webViewCapticalMap.progressBar, lastProgress, currentProgress);
        progressHandler.sendEmptyMessageDelayed(25, 100);
        lastProgress = currentProgress;
    }

    /**
     * Drives the WebView progress bar by polling the activity's progress fields on message 25. A
     * weak reference keeps queued messages from holding the activity alive, and onDestroy removes
     * pending messages.
     */
    public static class ProgressHandler extends Handler {
        private WeakReference<StudyParkH5WebTestAct> activityRef;

        public ProgressHandler(StudyParkH5WebTestAct pActivity) {
            activityRef = new WeakReference<StudyParkH5WebTestAct>(pActivity);
        }



        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 25) {
                StudyParkH5WebTestAct lActivity = activityRef.get();
                Logutils.i(TAG, "==mLastProgress=" + lActivity.lastProgress + "==mCurrentProgress==" + lActivity.currentProgress + "==mIsLoadFinished=" + lActivity.isLoadFinished);
                // For example, with last 10 and current 60 it animates from 10 to 60, waits
                // (60−10)×10 = 500 ms and sets last to 60. With no new progress it checks again in
                // 100 ms until last reaches 100.
                if (lActivity.currentProgress > lActivity.lastProgress) {
                    AnimationUtil.setAnimation(lActivity.webViewCapticalMap.progressBar, lActivity.lastProgress, lActivity.currentProgress);
                    int dalayTime = (lActivity.currentProgress - lActivity.lastProgress) * 10;
                    lActivity.lastProgress = lActivity.currentProgress;
                    if (!lActivity.isLoadFinished) {
                        sendEmptyMessageDelayed(25, dalayTime);
                    }
                    // When current reaches 100, one more message is still queued because
                    // isLoadFinished was false at the check above. That run finds current equal to
                    // last at 100 and stops without rescheduling.
                    if (lActivity.currentProgress == 100) {
                        lActivity.isLoadFinished = true;   // 设置影响加载完成
                    }
                } else {
                    if (lActivity.lastProgress < 100) {       // 如果没有加载完成，则需要继续继续进行检测
                        sendEmptyMessageDelayed(25, 100);
                    }
                }

            }
        }
    }




    public void loadUrlAsync(final WebView pView, final String pLoadUrl) {
        new Thread(() -> pView.loadUrl(pLoadUrl));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    /**
     * android 5.0以上
     */
    private void handleActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        //调用咔嚓回调方法
        if (resultCode != Activity.RESULT_OK) {
            if (filePathCallback == null) {
                return;
            }
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            filePathCallback = null;
            return;
        }
        Uri[] results = null;
        Logutils.i(TAG, "===onActivityResultAboveL==requestCode==" + requestCode);
        if (requestCode == 100) {//拍摄图片
            if (intent == null) {
                results = new Uri[]{cameraImageUri};
            } else {
                Uri lData = intent.getData();
                String dataString = intent.getDataString();
                Logutils.i(TAG, "===onActivityResultAboveL==requestCode==" + requestCode + "===dataString==" + dataString + "==lData==" + lData);
                ClipData lClipData = intent.getClipData();
                Logutils.i(TAG, "===onActivityResultAboveL==clipData====" + lClipData);
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
                if (result != null && result.size() > 0) {//选择相片信息
                    LocalMedia media = result.get(0);//选择相片信息
                    if (media != null) {
                        String lCompressPath = media.getCompressPath();
                        String lPath = media.getPath();
                        String lRealPath = media.getRealPath();
                        String lOriginalPath = media.getOriginalPath();
                        if (lCompressPath != null) {
                            File lFile = new File(lCompressPath);
                            Uri lFromFile = Uri.fromFile(lFile);
                            results = new Uri[1];
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String lFileProvideName = getPackageName() + ".provider";
                                lFromFile = FileProvider.getUriForFile(StudyParkH5WebTestAct.this, lFileProvideName, lFile);
                            }
                            results[0] = lFromFile;
                        }
                        Logutils.i(TAG, "===onActivityResultAboveL==lCompressPath====" + lCompressPath + "==lPath==" + lPath + "==lRealPath=" + lRealPath + "==lOriginalPath==" + lOriginalPath);
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;

        } else if (requestCode == 110) {//选择上传文件
            if (fileCallback == null && filePathCallback == null) {
                return;
            }
            if (filePathCallback != null) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
                if (result != null && result.size() > 0) {//选择相片信息
                    LocalMedia media = result.get(0);//选择相片信息
                    if (media != null) {
                        String lCompressPath = media.getCompressPath();
                        String lPath = media.getPath();
                        String lRealPath = media.getRealPath();
                        String lOriginalPath = media.getOriginalPath();
                        // On API 29+ the real path is used instead of getPath, because scoped
                        // storage can make getPath a content string rather than a filesystem path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            lPath = lRealPath;//android 10 及以上使用沙盒环境
                        }
                        if (lPath != null) {
                            File lFile = new File(lPath);
                            Uri lFromFile = Uri.fromFile(lFile);
                            results = new Uri[1];
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String lFileProvideName = getPackageName() + ".provider";
                                lFromFile = FileProvider.getUriForFile(StudyParkH5WebTestAct.this, lFileProvideName, lFile);
                            }
                            results[0] = lFromFile;
                        }
                        Logutils.i(TAG, "===onActivityResultAboveL==lCompressPath====" + lCompressPath + "==lPath==" + lPath + "==lRealPath=" + lRealPath + "==lOriginalPath==" + lOriginalPath);
                    }
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            } else if (fileCallback != null) {
                if (resultCode == RESULT_OK) {
                    fileCallback = null;
                } else {
                    fileCallback.onReceiveValue(Uri.EMPTY);
                    fileCallback = null;
                }


            }


        }
        Logutils.i(TAG, "===onActivityResultAboveL==requestCode==" + requestCode + "===results==" + results);
    }

    /**
     * Up to 10 images, compressed by the picker unless smaller than 100 KB. The result arrives
     * with request code 8, which onActivityResult passes to jsInterface.activityResult.
     */
    private void configImageSelector(PictureSelectionModel pPictureSelectionModel) {
        pPictureSelectionModel.loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(10)
                .compress(true)//是否压缩 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .minimumCompressSize(100)// 小于多kb的图片不压缩
                .forResult(8);//结果回调onActivityResult code;
    }


    /**
     * Source types: 1 photo capture, 2 image gallery, 3 video capture, 4 video gallery, anything
     * else image gallery. Image routes return request code 8 and video routes return 20.
     */
    private void openPictureSelector(int pSourceType) {
        if (pSourceType == 1) {
            PictureSelectionModel lPictureSelectionModel = PictureSelector.create(StudyParkH5WebTestAct.this)
                    .openCamera(PictureMimeType.ofImage());
            configImageSelector(lPictureSelectionModel);
        } else if (pSourceType == 2) {
            PictureSelectionModel lPictureSelectionModel = PictureSelector.create(StudyParkH5WebTestAct.this)
                    .openGallery(PictureMimeType.ofImage());
            configImageSelector(lPictureSelectionModel);
        } else if (pSourceType == 3) {
            PictureSelectionModel lPictureSelectionModel = PictureSelector.create(StudyParkH5WebTestAct.this)
                    .openCamera(PictureMimeType.ofVideo());
            configVideoSelector(lPictureSelectionModel);
        } else if (pSourceType == 4) {
            PictureSelectionModel lPictureSelectionModel = PictureSelector.create(StudyParkH5WebTestAct.this)
                    .openGallery(PictureMimeType.ofVideo());
            configVideoSelector(lPictureSelectionModel);
        } else {
            PictureSelectionModel lPictureSelectionModel = PictureSelector.create(StudyParkH5WebTestAct.this)
                    .openGallery(PictureMimeType.ofImage());
            configImageSelector(lPictureSelectionModel);
        }
    }

    /**
     * Single video of at most 60 seconds, recorded at quality 1 and not compressed by the picker;
     * the result returns with request code 20.
     */
    private void configVideoSelector(PictureSelectionModel pPictureSelectionModel) {
        pPictureSelectionModel.loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)//设置单选
                .previewVideo(true)// 是否可预览视频
                .videoMaxSecond(60)// 查询多少秒以内的视频
                .recordVideoSecond(60)//录制视频秒数 默认60s
                .videoQuality(1)// 视频录制质量 0 or 1
                .maxSelectNum(1)
                .compress(false)//是否压缩 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .minimumCompressSize(100)// 小于多kb的图片不压缩
                .forResult(20);//结果回调onActivityResult code;

    }

    /**
     * Opened from the WebView chooser when the accept type contains "image"; request code 100
     * sends the result through handleActivityResultAboveL to filePathCallback.
     */
    private void openCameraForImage() {
        //拍摄图片
        PictureSelector.create(StudyParkH5WebTestAct.this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .compress(true)//是否压缩 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .minimumCompressSize(100)// 小于多kb的图片不压缩
                .forResult(100);//结果回调onActivityResult code;

    }

    /**
     * Opened from the WebView chooser for video accept types: a single 30-second clip at quality
     * 0. Request code 110 sends the result to the chooser callback.
     */
    private void openCameraForVideo() {
        //拍摄视频
        PictureSelector.create(StudyParkH5WebTestAct.this)
                .openCamera(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .compress(true)//是否压缩 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .videoQuality(0)// 视频录制质量 0 or 1
                .videoMaxSecond(30)// 查询多少秒以内的视频
                .minimumCompressSize(100)// 小于多kb的图片不压缩
                .forResult(110);


    }

    @Override
    public void startCamera() {
        pendingAction = 1;
        Logutils.i(TAG, "====openCamera==");
        requestCameraPermissions();
    }

    private void requestCameraPermissions() {
        // Requests location, camera and storage permissions together. The action runs only when
        // true is emitted, and a false result does nothing further.
        permissionHelper.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION

        ).subscribe(granded -> {
            Logutils.i(TAG, "====openCamera==" + granded);
            if (granded) {
                if (pendingAction == 2) {
                    if (locationManager == null) {
                        startLocation();
                    } else {
                        locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper());
                    }
                } else {
                    Bundle lBundle = new Bundle();
                    lBundle.putString("intent_data_study_submit_work_params", "");
                    showPhotoDialog();
                }
            }
        });
    }

    private void requestGeolocationPermission(String origin, GeolocationPermissions.Callback callback) {
        // A true result allows geolocation for the origin and asks WebView to retain it, so the
        // prompt is not repeated. A false result denies it without retaining, so the page can ask
        // again.
        permissionHelper.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION

        ).subscribe(granded -> {
            if (granded) {
                callback.invoke(origin, true, true);
            } else {
                callback.invoke(origin, false, false);
            }

        });
    }

    private void showPhotoDialog() {
        // Options one to four of the dialog map directly to openPictureSelector source types 1 to
        // 4.
        DialogShowUtils.showAlertPhotoDialog(this, 0.3f, 30, View.VISIBLE, View.VISIBLE, View.VISIBLE, "", "", new OptionClickCallback() {
            @Override
            public void onThirdOption() {
                openPictureSelector(3);
            }

            @Override
            public void onSecondOption() {
                openPictureSelector(2);
            }

            @Override
            public void onFirstOption() {
                openPictureSelector(1);
            }

            @Override
            public void onFourthOption() {
                openPictureSelector(4);
            }

        });
    }



    private void showErrorLayout() {
        mEmptyLayout.setShowErrorImage(true);
        mEmptyLayout.setShowErrorMessageImage(false);
        mEmptyLayout.showError();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logutils.i(TAG, "==onPause===");
        if (webViewCapticalMap != null) {
            // pauseTimers and resumeTimers act on all WebViews in the process, not only this one,
            // so the two calls must stay paired with the lifecycle.
            webViewCapticalMap.pauseTimers();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logutils.i(TAG, "==onResume===");
        if (webViewCapticalMap != null) {
            webViewCapticalMap.resumeTimers();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Build 5.0 以上处理文件选择结果，以下提示失败
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The system chooser result is parsed by WebView's own helper and handed to the page
            // even when cancelled, then the callback is cleared.
            if (requestCode == 11) {
                if (filePathCallback == null) {
                    return;
                }
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            }
        } else {
            Toast.makeText(getBaseContext(), "选择图片失败", Toast.LENGTH_LONG).show();
        }
        Logutils.i(TAG, "===onActivityResult==requestCode==" + requestCode + "===resultCode==" + resultCode);

        //回调设置咔嚓或者相片
        if (requestCode == 100 || requestCode == 110) {
            if (fileCallback == null && filePathCallback == null) {
                return;
            }
            // The legacy callback gets the Intent's data only for an OK result with an Intent, and
            // null otherwise.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (filePathCallback != null) {
                handleActivityResultAboveL(requestCode, resultCode, intent);

            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        }
        // Cancelled or failed results stop here, so the picker and share branches below only see
        // OK results.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Picker results with codes 8 and 20 are passed to JsInterface, which handles them
        // together with the request code.
        if (requestCode == 8 || requestCode == 20) {//拍摄相片
            jsInterface.activityResult(intent, requestCode);
        } else if (requestCode == 8) {//选择图片
            List<LocalMedia> lLocalMedia = PictureSelector.obtainMultipleResult(intent);
            if (lLocalMedia != null && lLocalMedia.size() > 0) {
                selectedImages.clear();
                ImageSelectUtils.resetListPicAndVIdeoData(lLocalMedia, selectedImages);
                LocalMedia media = lLocalMedia.get(0);
                if (media != null) {
                    String lCompressPath = media.getCompressPath();
                    String base64Image = Base64CompressUtils.fileToBase64(lCompressPath);
                    jsCallbackScript = "javascript:androidCallback.callBackForPhoto(\"" + base64Image + "\")";
                    if (webViewCapticalMap != null) {
                        webViewCapticalMap.loadUrl(jsCallbackScript);
                    }
                }
            }

        } else if (requestCode == 20) {//选择视频
            List<LocalMedia> lLocalMedia = PictureSelector.obtainMultipleResult(intent);
            if (lLocalMedia != null && lLocalMedia.size() > 0) {
                LocalMedia media = lLocalMedia.get(0);
                if (media != null) {
                    selectedImages.clear();
                     videoSourcePath = media.getPath();
                    String lRealPath = media.getRealPath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        videoSourcePath = lRealPath;//android 10 及以上使用沙盒环境
                    }
                    // The compressed copy goes to a zybVideoFiles folder under
                    // CommonUtil.getSDPath; the folder is created when missing or when the path is
                    // not a directory.
                    videoCacheDir = CommonUtil.getSDPath(getApplicationContext()) + File.separator + "zybVideoFiles";
                    File dirFile = new File(videoCacheDir);
                    if (!(dirFile.exists()) || !(dirFile.isDirectory())) {
                        dirFile.mkdirs();
                    }
                    // File name is the current epoch milliseconds followed by "ZYB_H5_VIDEO.mp4",
                    // e.g. "<millis>ZYB_H5_VIDEO.mp4". The media path is pointed at it so the
                    // later upload list uses the compressed file.
                    String lFileFullName = System.currentTimeMillis() + "ZYB_H5_VIDEO.mp4";
                    compressedVideoPath = videoCacheDir + File.separator + lFileFullName;
                    media.setPath(compressedVideoPath);
                    lLocalMedia.set(0, media);
                    compressVideo(compressedVideoPath, videoSourcePath, lLocalMedia);
                    Logutils.i(TAG, "==mTargetPath===" + compressedVideoPath + "===mLLocalMediaPath==" + videoSourcePath + "===lRealPath==" + lRealPath);
                }
            }
        } else if (requestCode == 33) {
            Logutils.i(TAG, "==FILE_REQUEST_CODE_33===");
            if (intent != null) {
                Uri lUri = intent.getData();
                Logutils.i(TAG, "==FILE_REQUEST_CODE_33=lUri==" + lUri);
                if (lUri != null) {
                    FileUtils.systemShareLink(this, lUri, "https://h5-dev.example/ui-work-hub/#/home");
                }
            }

        }
    }


    @Override
    public void onHeightMeasured(final int pWebHeight) {
        Logutils.i(TAG, "==getWebHieght=pWebHeight====" + pWebHeight);
    }

    @Override
    public void onLocationChanged(TencentLocation pTencentLocation, int pError, String pReason) {
        if (pTencentLocation == null || pError != TencentLocation.ERROR_OK) {
            return;
        }
        String lAddress = pTencentLocation.getAddress();
        String lName = pTencentLocation.getName();
        double lLatitude = pTencentLocation.getLatitude();
        double lLongitude = pTencentLocation.getLongitude();
        double lAccuracy = pTencentLocation.getAccuracy();
        String lCity = pTencentLocation.getCity();
        String lProvince = pTencentLocation.getProvince();
        String lDistrict = pTencentLocation.getDistrict();
        Map<String, Object> lLocationMap = new HashMap<>();
        lLocationMap.put("Address", lAddress);
        lLocationMap.put("Province", lProvince);
        lLocationMap.put("City", lCity);
        lLocationMap.put("Latitude", lLatitude);
        lLocationMap.put("Longitude", lLongitude);
        String lObjTojson = GsonUtil.objTojson(lLocationMap);
        jsCallbackScript = "javascript:androidCallback.callBackForLocation('" + lObjTojson + "')";
        if (webViewCapticalMap != null) {
            webViewCapticalMap.loadUrl(jsCallbackScript);
        }
        Logutils.i(TAG, "==onLocationChanged=lAddress====" + lAddress + "==mLatitude===" + lLatitude + "==mLongitude==" + lLongitude);
    }

    @Override
    public void onStatusUpdate(String pS, int pI, String pS1) {
        Logutils.i(TAG, "==onStatusUpdate===pS" + pS);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onDestroy() {
        Logutils.i(TAG, "==onDestroy===");
        if (webViewCapticalMap != null) {
            webViewCapticalMap.stopLoading();
            ((ViewGroup) webViewCapticalMap.getParent()).removeView(webViewCapticalMap);
            webViewCapticalMap.destroy();
            webViewCapticalMap = null;
        }
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (progressHandler != null) {
            progressHandler.removeMessages(25);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (jsInterface != null) {
            jsInterface.onFinish();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 系统界面监听
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int lOrientation = newConfig.orientation;
        if (lOrientation == Configuration.ORIENTATION_PORTRAIT) {
            StatusBarUtil.statusBarShow(this, false);
        } else if (lOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            StatusBarUtil.statusBarShow(this, true);


        }
        Logutils.i(TAG, "==newConfig=orientation===" + newConfig.orientation);
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right, R.id.iv_btn_title_bar_right, R.id.iv_btn_title_bar_right_two, R.id.iv_btn_title_bar_left_close, R.id.iv_btn_ai_agree, R.id.iv_btn_ai_disagree, R.id.tv_btn_title_web_close, R.id.tv_btn_title_web_share
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                if (webViewCapticalMap != null) {
                    if (webViewCapticalMap.canGoBack()) {
                        webViewCapticalMap.goBack();
                    } else {
                        finishPage();
                    }
                } else {
                    finishPage();
                }
                break;
            case R.id.iv_btn_title_bar_left_close:
            case R.id.iv_btn_title_bar_right:
            case R.id.tv_btn_title_bar_right:
            case R.id.tv_btn_title_web_close:
                finishPage();
                break;
            case R.id.iv_btn_title_bar_right_two:
            case R.id.tv_btn_title_web_share:
                if (webViewCapticalMap != null) {
                    webViewCapticalMap.loadUrl("javascript:androidCallback.callBackForShare()");
                }
                break;
            default:
                break;
        }
    }

    //返回键处理
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        if (pKeyCode == KeyEvent.KEYCODE_BACK && webViewCapticalMap.canGoBack()) {
            webViewCapticalMap.goBack();
            return true;    //已处理
        } else if (pKeyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
        }
        return false;
    }

    private void finishPage() {
        finish();
    }

    /**
     * @param pContext      上下文
     * @param pH5WebParams //进入h5 参数
     *                      地址和 加载方式
     */
    public static void start(Context pContext, Bundle pH5WebParams) {
        Intent lIntent = new Intent(pContext, StudyParkH5WebTestAct.class);
        if (pH5WebParams != null) {
            lIntent.putExtras(pH5WebParams);
        }
        pContext.startActivity(lIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpLoadFileRefreshEventBean pUploadFileRefreshEventBean) {
        if (pUploadFileRefreshEventBean == null) {
            return;
        }
        String lObjTojson = GsonUtil.objTojson(pUploadFileRefreshEventBean.getUploadFileResultBeans());
        String lCallbackScript = "javascript:androidCallback.callBackForNativeUploadFile('" + lObjTojson + "')";
        Logutils.i(TAG, "==lObjTojsonFile==" + lObjTojson);
        webViewCapticalMap.loadUrl(lCallbackScript);
    }

    @Override
    public void startStepCount() {
        jsCallbackScript = "javascript:androidCallback.callBackForStepCount(\"" + StepUtils.getCurrentDaySteps() + "\")";
        if (webViewCapticalMap != null) {
            webViewCapticalMap.loadUrl(jsCallbackScript);
        }

    }

    /**
     * 压缩视频的 方法
     *
     * @param targetFilePath 压缩视频目标的路径
     * @param sourcePath     源视频路径
     * @param lLocalMedia    选择的媒体列表
     */
    private void compressVideo(String targetFilePath, String sourcePath, List<LocalMedia> lLocalMedia) {
        showProgressDialog(false, getString(R.string.string_file_compressing));
        compressProgress = 0;
        VideoCompressor.compress(sourcePath, targetFilePath,
                new VideoCompressor.CompressListener() {
                    @Override
                    public void onProgress(float percent) {
                        if ((percent - compressProgress) > 1) {
                            compressProgress = percent;
                            float lProgress = percent / 100;
                            updateProgress(lProgress);
                        }
                    }

                    @Override
                    public void onFail() {
                        dismissLoadingDialog();
                        Logutils.i(TAG, "====comressVideocomressVideo==onFail==");
                    }

                    @Override
                    public void onStart() {
                        Logutils.i(TAG, "====comressVideocomressVideo==onStart");
                    }

                    @Override
                    public void onSuccess() {
                        File lFile = new File(targetFilePath);
                        long length = lFile.length();
                        ImageSelectUtils.resetListPicAndVIdeoData(lLocalMedia, selectedImages);
                        Logutils.i(TAG, "====comressVideocomressVideo==onSuccess===lLength==" + length);
                        uploadSelectedFiles();
                    }
                });
    }

    /**
     * Sums the file sizes so byte progress becomes a fraction; for example 2 MB sent of 8 MB shows
     * 0.25. Progress is posted to the UI thread, and the zero check avoids dividing by an empty
     * total.
     */
    private void uploadSelectedFiles() {
        List<File> lFileList = ImagePath.imagePath2FileList(selectedImages, "");
        uploadTotalSize =0;
        for (File file : lFileList) {
            uploadTotalSize += file.length();
        }
        showProgressDialog(false, getString(R.string.string_file_uploading));
        Map<String, String> lRequestFileBodyParams = new HashMap<>();
        lRequestFileBodyParams.put("isOpen", "false");
        io.reactivex.disposables.Disposable lDisposable = WorkSpaceRepository.uploadSplitFiles(lRequestFileBodyParams, lFileList, new INetResultLister() {
            @Override
            public void currentProgress(final long progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uploadTotalSize > 0) {
                            float lProgress = (float) (progress * 1.0 / uploadTotalSize);
                            updateProgress(lProgress);
                        }
                    }
                });
            }

            @Override
            public void netError(Throwable error, String message, int i) {
                // Success and error both close the dialog and delete the video cache folder, so
                // compressed copies do not pile up.
                dismissLoadingDialog();
                deleteVideoCache();
            }

            @Override
            public void netSuccess(Result t) {
                dismissLoadingDialog();
                // Server data is sent to the page as a JSON array inside a single-quoted string
                // argument of callBackForNativeUploadFile.
                String lObjTojson = GsonUtil.objTojson((List) t.data);
                Logutils.i(TAG, "==lObjTojsonFile==" + lObjTojson);
                jsCallbackScript = "javascript:androidCallback.callBackForNativeUploadFile('" + lObjTojson + "')";
                if (webViewCapticalMap != null) {
                    webViewCapticalMap.loadUrl(jsCallbackScript);
                }
                deleteVideoCache();
            }
        });
        compositeDisposable.add(lDisposable);

    }
    /**
     * Deletes the whole zybVideoFiles folder asynchronously. It does nothing until a video result
     * has set videoCacheDir.
     */
    private void deleteVideoCache() {
        if (videoCacheDir != null) {
            FileUtils.deleteCacheAsync(videoCacheDir,null);
        }

    }

}
