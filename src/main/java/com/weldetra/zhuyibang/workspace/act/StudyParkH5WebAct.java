/*
 * Hosts an H5 page in a WebView and connects it to native features: a JavaScript bridge, file,
 * camera and video pickers, geolocation and page permission prompts, full-screen video, saving
 * images from a long press, and a share menu. onCreate reads the URL and page type from the
 * intent, fills the title bar, then builds the WebView. The WebView's clients send file choices
 * through permission requests into picker activities. Their results come back through
 * onActivityResult, which answers the single pending filePathCallback. A weakly held handler
 * animates the progress bar toward the value the chrome client records. Upload results arrive over
 * EventBus, are stored, and are pushed into the page as a JavaScript call on the next onResume.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.Manifest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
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
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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
import com.weldetra.zhuyibang.zenlezo.act.AdviceRetrocationTypeAct;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ShareListener;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.AnimationUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.PupWindowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.StatusBarUtil;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;
import com.weldetra.zhuyibang.workspace.interfaceImpl.JsInterface;
import com.weldetra.zhuyibang.zybmine.bean.UpLoadFileRefreshEventBean;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.promotion.task.PromotionTaskRepository;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习广场页面
 */

@SuppressLint("SetJavaScriptEnabled")
public class StudyParkH5WebAct extends BaseAppAct {

    private static final String TAG = "StudyParkH5WebAct";

    /**
     * Created in code rather than bound by ButterKnife: initWebView adds it to mfl_content_web and
     * onDestroy sets it to null, which is why several handlers check it for null first.
     */
    LollipopFixedWebView webView;

    @BindView(R.id.fl_content_web)
    FrameLayout mfl_content_web;
    /**
     * Container for the page's full-screen video view; it is visible only while customView is set.
     */
    @BindView(R.id.fl_content_web_video)
    FrameLayout mFrameLayout;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.ll_ai_agree_and_disagree)
    LinearLayout mLlAiAgreeAndDisagree;
    @BindView(R.id.iv_btn_ai_agree)
    ImageView mIvBtnAiAgree;
    @BindView(R.id.iv_btn_ai_disagree)
    ImageView mIvBtnAiDisagree;
    @BindView(R.id.tv_btn_title_web_close)
    TextView mTvBtnTitleWebClose;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;

    /**
     * Shown for every page type except 6, which gets a text close button instead (see setupTitle).
     */
    @BindView(R.id.ll_title_web_share_view)
    LinearLayout mLlTitleWebShareView;

    @BindView(R.id.tv_btn_title_web_share)
    TextView mTvBtnTitleWebShare;

    /**
     * Header bar, hidden in landscape and during full-screen video and shown again when either
     * ends.
     */
    @BindView(R.id.rl_head)
    RelativeLayout mrlTitleHead;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    /**
     * Overlay that showErrorLayout switches to its error state; it is hidden once a usable page
     * title arrives or a subresource fails.
     */
    @BindView(R.id.empt_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Full-size params used when the video view is first added; showFullScreenVideo then edits the
     * params it reads back from that view.
     */
    protected static FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Set together with customView in showFullScreenVideo and called once in exitFullScreenVideo
     * so the WebView learns the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * At most one pending file-chooser answer. Every path that finishes a choice delivers a value
     * (null means nothing chosen) and then clears the field, so the page is answered once per
     * request.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Non-null exactly while full-screen video is shown; both the show and exit methods use it as
     * their guard.
     */
    private View customView;

    private WebSettings webSettings;

    private JsInterface jsInterface;

    /**
     * Built in initWebView from this activity and shared with JsInterface, the file pickers,
     * location prompts and image saving.
     */
    private RxPermissions permissionRequester;

    /**
     * Page type from the intent extra "web_view_url_type", default 0. setupTitle uses it to pick
     * the title and to choose between the close button (type 6) and the share view.
     */
    private int urlType;

    /**
     * H5页面或者html中的需要访问的链接
     */
    private String loadUrl = "http://10.196.33.77:9528/h5-index";

    /**
     * lastProgress is the value the bar was last animated to. progress is the latest value from
     * onProgressChanged, and it never drops below the starting 10.
     */
    private int lastProgress = 0;
    private int progress = 10;
    /**
     * Set once an animation step reaches 100; after that ProgressHandler stops scheduling further
     * steps from the growth branch.
     */
    private boolean progressComplete = false;

    private ProgressHandler progressHandler;

    /**
     * Written by shouldInterceptRequest for document-like requests and read by the long-press
     * handler to decide whether image options are offered on inner-domain pages.
     */
    private boolean externalLink = false;

    /**
     * Copies the optional bundle into the intent; parseIntentArgs later reads "web_View_Url" and
     * "web_view_url_type" from it.
     */
    public static void start(Context context, Bundle pBundle) {
        Intent lIntent = new Intent(context, StudyParkH5WebAct.class);
        if(pBundle != null) {
            lIntent.putExtras(pBundle);
        }
        context.startActivity(lIntent);
    }

    /**
     * The order matters: views must be bound before setupTitle writes to them, and parseIntentArgs
     * must run first because setupTitle needs urlType and initWebView needs loadUrl. EventBus
     * registration here is paired with unregistration in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.act_study_park_h5_web_v2);
        ButterKnife.bind(this);
        parseIntentArgs();
        setupTitle();
        initWebView();
        EventBus.getDefault().register(this);
    }

    /**
     * webView初始化
     */

    private void initWebView() {
        // Built with the application context, so the WebView itself holds no reference to the
        // activity; the anonymous clients below still reach it through their enclosing instance.
        webView = new LollipopFixedWebView(getApplicationContext());
        mfl_content_web.addView(webView);
        permissionRequester = new RxPermissions(this);

        webSettings = webView.getSettings();
        webView.requestFocus();
        webSettings.setJavaScriptEnabled(true);//设置可JS交互
        webSettings.setLoadWithOverviewMode(true);//将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);//设置此属性缩放到实际大小
        webSettings.setGeolocationEnabled(true);
        // Geolocation permissions are stored under the app-private "database" directory.
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(databasePath);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Skips work once the activity is finishing; the same guard appears in
                // onPageStarted.
                if (isFinishing()) {
                    return;
                }
                super.onPageFinished(webView, url);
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

            // Request-based error callback: a failing main frame shows the error layout, while a
            // failing subresource such as an image only hides the loading overlay, so the page
            // stays usable.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                Logutils.i(TAG, "onReceivedError=error==" + error);
                if (request != null && request.isForMainFrame()) {
                    Logutils.i(TAG, "onReceivedError=error==" + request.isForMainFrame());
                    showErrorLayout();
                }else{
                    hideLoading();
                }
            }

            // Legacy error callback. On M and above the request-based overload handles errors, and
            // its super call can route main-frame errors here, so returning early avoids a second
            // showErrorLayout. Before M this is the only callback and always shows the error
            // layout.
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                Logutils.i(TAG, "=errorCode==" + errorCode + "===description==" + description + "==failingUrl==" + failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorLayout();
            }

            // Only logs the error; the super call keeps WebViewClient's default handling, which
            // cancels the load.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                Logutils.i(TAG, "=onReceivedSslError==error==" + sslError);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView pWebView, WebResourceRequest pWebResourceRequest) {
                if (pWebResourceRequest != null) {
                    Uri lUri = pWebResourceRequest.getUrl();
                    if (lUri != null) {
                        String lUrl = lUri.toString();
                        if (!TextUtils.isEmpty(lUrl)) {
                            if (!lUrl.contains(".js") && !lUrl.contains(".png") && !lUrl.contains(".PNG") && !lUrl.contains(".jpg") && !lUrl.contains(".JPG")
                                    && !lUrl.contains(".mp4") && !lUrl.contains(".mp3") && !lUrl.contains(".avi") && !lUrl.contains(".css") && !lUrl.contains(".gif") &&
                                    !lUrl.contains(".woff2") && !lUrl.contains(".ico") ) {
                                if(StringUtils.isInnerDomain(lUrl)) {
                                    externalLink = false;
                                }else{
                                    externalLink = true;
                                }
                            }
                        }
                    }
                }
                return super.shouldInterceptRequest(pWebView, pWebResourceRequest);
            }

            // URLs starting with "tel" open the dialer. Other non-http schemes go to any app that
            // handles ACTION_VIEW and are never loaded by the WebView. http and https URLs return
            // false so the WebView loads them itself. An empty URL or "about:blank" also falls
            // through to false.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logutils.i(TAG, "==shouldOverrideUrlLoading==url===" + url);

                if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
                    try {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(dialIntent);
                    } catch (Exception pE) {
                        // If no dialer can start, returning false lets the WebView try the URL
                        // itself.
                        return false;
                    }
                    return true;
                }
                if(!TextUtils.isEmpty(url) && !TextUtils.equals(url, "about:blank")) {
                    if (!url.startsWith("http")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returns true even when no app could open the scheme, so the WebView
                        // never tries to render a custom scheme as a page.
                        return true;
                    } else {
                        // The WebView's own load, triggered by the false returned below, is what
                        // actually navigates.
                        loadUrlInThread(webView, url);
                    }
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            // Supplies an empty full-size frame as the placeholder shown while a video loads.
            @Override
            public View getVideoLoadingProgressView() {
                Logutils.i(TAG, "===getVideoLoadingProgressView===mCustomView==" + customView);
                FrameLayout frameLayout = new FrameLayout(StudyParkH5WebAct.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                Logutils.i(TAG, "===onGeolocationPermissionsHidePrompt==");
                super.onGeolocationPermissionsHidePrompt();
            }

            // requestLocationPermission answers the callback later, once the runtime permission
            // result arrives.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                Logutils.i(TAG, "===onGeolocationPermissionsShowPrompt==" + origin);
                requestLocationPermission(origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onHideCustomView() {
                Logutils.i(TAG, "===onHideCustomView===mCustomView==" + customView);
                exitFullScreenVideo();
            }

            // Grants every requested resource only when the origin passes
            // StringUtils.isInnerDomain; any other origin is denied. A null request is ignored.
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                Logutils.d(TAG, "==onPermissionRequest=权限请求==");
                if (request != null) {
                    Uri lOrigin = request.getOrigin();
                    if (lOrigin != null && StringUtils.isInnerDomain(lOrigin.toString())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                Logutils.d(TAG, "==onPermissionRequestCanceled==权限请求===");
            }

            // Values below 10 are dropped so the bar never moves back under its starting point;
            // ProgressHandler picks up the stored value on its next tick.
            @Override
            public void onProgressChanged(WebView pWebView, int newProgress) {
                if (newProgress >= 10) {
                    progress = newProgress;
                }
                Logutils.i(TAG, "===newProgress===" + newProgress);
            }

            // Titles containing "404", "System Error" or the Chinese "cannot open page" text, or
            // exactly "about:blank", count as a failed load. A title containing "http" is usually
            // the URL standing in for a real title, so it neither replaces the title bar text nor
            // hides the loading overlay.
            @Override
            public void onReceivedTitle(WebView pWebView, String pTitle) {
                super.onReceivedTitle(pWebView, pTitle);
                Logutils.i(TAG, "===onReceivedTitle===title===" + pTitle);
                if (!TextUtils.isEmpty(pTitle)) {
                    if (pTitle.contains("404") || pTitle.contains("System Error") || TextUtils.equals(pTitle, "about:blank") || pTitle.contains("网页无法打开")) {
                        showErrorLayout();
                    } else if (!pTitle.contains("http")) {
                        mTvTitleBar.setText(pTitle);
                        hideLoading();
                    }
                }

            }

            // Only logs; full-screen handling happens in the two-argument overload below.
            @Override
            public void onShowCustomView(View pView, int requestedOrientation, CustomViewCallback pCustomViewCallback) {
                Logutils.i(TAG, "===onShowCustomView===mCustomView==" + customView + "==requestedOrientation==" + requestedOrientation);

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback pCustomViewCallback) {
                Logutils.i(TAG, "===onShowCustomView===mCustomView==" + customView);
                showFullScreenVideo(view, pCustomViewCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams params) {
                Logutils.i(TAG, "==onShowFileChooser====lMode==");
                cancelFileCallback();
                filePathCallback = valueCallback;
                if (params != null) {
                    String[] acceptTypes = params.getAcceptTypes();
                    int lMode = params.getMode();
                    boolean lCaptureEnabled = params.isCaptureEnabled();
                    CharSequence lTitle = params.getTitle();
                    for (int i = 0; i < acceptTypes.length; i++) {
                        Logutils.i(TAG, "==onShowFileChooser===acceptType==" + acceptTypes[i]);
                    }
                    Logutils.i(TAG, "==onShowFileChooser====lMode==" + lMode + "==lCaptureEnabled==" + lCaptureEnabled + "==lTitle==" + lTitle);
                    if (acceptTypes != null && acceptTypes.length > 0) {
                        String lAcceptType = acceptTypes[0];
                        if (!TextUtils.isEmpty(lAcceptType)) {
                            if (lCaptureEnabled && lAcceptType.contains("video")) {
                                // 录制视频
                                requestFilePermissionAndChoose(1, params, acceptTypes);
                            } else if (lCaptureEnabled && lAcceptType.contains("image")) {
                                // 调用系统相机获取照片
                                requestFilePermissionAndChoose(2, params, acceptTypes);
                            } else {
                                requestFilePermissionAndChoose(3, params, acceptTypes);
                            }

                        } else {
                            showFileChooserDialog(params, acceptTypes);
                        }
                    } else {
                        showFileChooserDialog(params, acceptTypes);
                    }
                    return true;
                }
                cancelFileCallback();
                CustomToast.makeFromResource(R.string.string_cannot_select_file).show();
                return false;
            }
        });

        // Only image hits count. On an inner-domain page the options appear only when externalLink
        // is set; on any other page they appear for every image whose source starts with "http" or
        // contains "base64". Returning true consumes the long press in every case.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult lHitTestResult = webView.getHitTestResult();
                if (lHitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        lHitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String lImage = lHitTestResult.getExtra();
                    String lUrl = webView.getUrl();
                    if(!TextUtils.isEmpty(lUrl)) {
                        if(StringUtils.isInnerDomain(lUrl)) {
                            if(externalLink) {
                                if (!TextUtils.isEmpty(lImage) && (lImage.startsWith("http") || lImage.contains("base64"))) {
                                    showImageOptionsDialog(lImage);
                                }
                            }
                        }else{
                            if (!TextUtils.isEmpty(lImage) && (lImage.startsWith("http") || lImage.contains("base64"))) {
                                showImageOptionsDialog(lImage);
                            }
                        }
                        Logutils.i(TAG, "==onLongClick==picture==" + lImage);
                    }
                }
                return true;
            }
        });

        // Storage and cache settings: DOM storage, databases and app cache under the app cache
        // directory are enabled. File access is allowed, but file URLs may not read other file
        // URLs.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        String appCachePath = getApplication().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // On Lollipop and above, mixed content is allowed in compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The bridge gets the start URL, the shared permission requester and a callback that loads
        // whatever URL string the bridge reports back.
        jsInterface = new JsInterface(this, loadUrl, permissionRequester, pResult -> {
            Logutils.i(TAG, "==JsInterface==pResult====" + pResult);
            webView.loadUrl(pResult);
        });
        // Page scripts reach the bridge as the global object ZYB_TOKEN.
        webView.addJavascriptInterface(jsInterface, "ZYB_TOKEN");
        // Cookies are synced before the first load so the initial request carries them.
        WebViewUtils.synchronousWebCookiesSingle();
        webView.loadUrl(loadUrl);

        // 清理特有的进度
        webView.progressBar.setIndeterminate(false);
        // 显示特有的进度
        webView.progressBar.setVisibility(View.VISIBLE);
        // Created only after the WebView exists, because ticks read webView.progressBar. The first
        // animation runs from 0 to 10, then the first tick is queued 100 ms later.
        progressHandler = new ProgressHandler(StudyParkH5WebAct.this);
        AnimationUtil.setAnimation(webView.progressBar, lastProgress, progress);
        progressHandler.sendEmptyMessageDelayed(25, 100);
        lastProgress = progress;

        // The bridge reports URL-type changes to a callback wrapper around this activity.
        jsInterface.setOnUrlTypeListener(new StudyParkH5WebActCallback(StudyParkH5WebAct.this));

    }

    /**
     * Static, holding the activity only through a WeakReference, so queued progress messages do
     * not keep a closed activity strongly reachable.
     */
    public static class ProgressHandler extends Handler {

        private WeakReference<StudyParkH5WebAct> activity;

        public ProgressHandler(StudyParkH5WebAct pStudyParkH5WebAct) {
            activity = new WeakReference<>(pStudyParkH5WebAct);
        }

        /**
         * Each tick animates from lastProgress to progress and waits 10 ms per percent gained. For
         * example, from 10 to 60 it animates, waits 500 ms and stores 60. A jump from 60 to 100
         * still schedules one more tick 400 ms later, because progressComplete becomes true only
         * after the reschedule. That last tick sees no growth and stops, since lastProgress is
         * 100.
         */
        @Override
        public void handleMessage(Message pMsg) {
            super.handleMessage(pMsg);
            if (pMsg.what == 25) {
                StudyParkH5WebAct lStudyParkH5WebAct = activity.get();
                if (lStudyParkH5WebAct.progress > lStudyParkH5WebAct.lastProgress) {
                    AnimationUtil.setAnimation(lStudyParkH5WebAct.webView.progressBar,
                            lStudyParkH5WebAct.lastProgress, lStudyParkH5WebAct.progress);
                    int lTime = lStudyParkH5WebAct.progress - lStudyParkH5WebAct.lastProgress;
                    lStudyParkH5WebAct.lastProgress = lStudyParkH5WebAct.progress;
                    if (!lStudyParkH5WebAct.progressComplete) {
                        sendEmptyMessageDelayed(25, 10 * lTime);
                    }
                    if (lStudyParkH5WebAct.progress == 100) {
                        lStudyParkH5WebAct.progressComplete = true;
                    }
                }else{
                    // With no new progress, polls every 100 ms until the bar has reached 100.
                    if(lStudyParkH5WebAct.lastProgress < 100) {
                        sendEmptyMessageDelayed(25, 100);
                    }
                }
            }
        }
    }

    // 线程只创建不启动，链接不会在此加载
    public void loadUrlInThread(WebView webView, String lUrl) {
        new Thread(() -> webView.loadUrl(lUrl));
    }

    /**
     * @param pFrom 1:录制视频 2：录制照片 3：选择文件 4：选择图片
     */
    public void requestFilePermissionAndChoose(int pFrom, WebChromeClient.FileChooserParams pFileChooserParams, String[] pAcceptTypes) {
        // The three permissions are requested together, and RxPermissions emits true only when all
        // are granted. Code 4 opens the gallery, 2 the camera, 1 video recording, and 3 or any
        // other code falls to default, the page's own chooser intent. Refusal answers the page
        // with null and shows a toast.
        permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(lGranted -> {
            if (lGranted) {
                switch (pFrom) {
                    case 4:
                        openPictureSelector(false);
                        break;
                    default:
                        startFileChooser(pFileChooserParams.createIntent(), pAcceptTypes);
                        break;
                    case 2:
                        openPictureSelector(true);
                        break;
                    case 1:
                        openVideoSelector();
                        break;
                }
            } else {
                cancelFileCallback();
                CustomToast.makeFromResource(R.string.string_set_store_and_camera_permission).show();
            }
        });
    }

    /**
     * Runs on every getResources call, including the getColor call in setupTitle. Each call resets
     * the configuration to defaults before returning, so font scale goes back to 1.
     */
    @Override
    public Resources getResources() {//使webview不随系统字体大小变化
        Resources lResources = super.getResources();
        Configuration lConfiguration = new Configuration();
        lConfiguration.setToDefaults();
        lResources.updateConfiguration(lConfiguration, lResources.getDisplayMetrics());
        return lResources;
    }

    /**
     * 初始化解析intent中的参数
     */
    private void parseIntentArgs() {
        // The extra replaces the field's initial URL even when it is absent, so a missing extra
        // falls back to ApiUrls.uiExamStudyPrefix and the initial value is never loaded. A missing
        // type becomes 0, which gives an empty title.
        Intent lIntent = getIntent();
        if (lIntent != null) {
            loadUrl = lIntent.getStringExtra("web_View_Url");
            urlType = lIntent.getIntExtra("web_view_url_type", 0);
        }
        if (TextUtils.isEmpty(loadUrl)) {
            loadUrl = ApiUrls.uiExamStudyPrefix;
        }
        Logutils.i(TAG, "==mLoadurl===" + loadUrl + "===mLoadurlType=" + urlType);
    }

    /**
     * Delivering null tells the page that nothing was chosen; clearing the field makes repeat
     * calls do nothing.
     */
    private void cancelFileCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

    }

    /**
     * Callers make sure filePathCallback is non-null. Only the first selected item is used. Code
     * 32 (picture) takes the compressed path, and code 31 (video) takes the path, or the real path
     * on Q and above. On N and above the file becomes a content Uri from the packageName +
     * ".provider" FileProvider. A missing path leaves results null, which tells the page nothing
     * was chosen. Any result other than OK is handed to parseResult.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handlePictureResult(int pRequestCode, int pResultCode, Intent pData) {
        if (pResultCode == RESULT_OK) {
            Logutils.i(TAG, "===onActivityResultAboveL==requestCode==" + pRequestCode);
            Uri[] results = null;
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(pData);
            if (images != null && images.size() > 0) {
                LocalMedia lLocalMedia = images.get(0);
                if (lLocalMedia != null) {
                    File file = null;
                    Uri imageUri = null;
                    if (pRequestCode == 32) {
                        String lCompressPath = lLocalMedia.getCompressPath();
                        if (lCompressPath != null) {
                            file = new File(lCompressPath);
                            imageUri = Uri.fromFile(file);
                        }
                    } else if (pRequestCode == 31) {
                        String lPath = lLocalMedia.getPath();
                        String lRealPath = lLocalMedia.getRealPath();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            lPath = lRealPath;
                        }
                        if (lPath != null) {
                            file = new File(lPath);
                            imageUri = Uri.fromFile(file);
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && file != null) {
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    }
                    if (imageUri != null) {
                        results = new Uri[]{imageUri};
                    }
                }

            }
            filePathCallback.onReceiveValue(results);
        } else {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(pResultCode, pData));
        }
        filePathCallback = null;

    }

    /**
     * 打开H5文件选择器
     *
     * @param pIntent：打开的Intent
     * @param pAcceptTyps    ：支持的类型
     */
    private void startFileChooser(Intent pIntent, String[] pAcceptTyps) {
        // Code 11 is the page's chooser intent. If no activity can handle it, FileUtils opens a
        // type-based picker under code 12. If that also fails, the callback is answered with null
        // so the page does not wait forever.
        try {
            startActivityForResult(pIntent, 11);
        } catch (ActivityNotFoundException pE) {
            pE.printStackTrace();
            try {
                FileUtils.openTypeFileCategory(this, FileUtils.fileTypeArrayToStr(pAcceptTyps), 12);
            } catch (Exception pEx) {
                pEx.printStackTrace();
                cancelFileCallback();
                CustomToast.makeFromResource(R.string.string_cannot_select_file_type).show();
            }
        }
    }

    /**
     * Three independent checks run in turn: file chooser codes 11 and 12, picker codes 31 and 32,
     * then the codes handled only on RESULT_OK. The codes do not overlap, so at most one branch
     * does work.
     */
    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pIntent) {
        super.onActivityResult(pRequestCode, pResultCode, pIntent);
        if (pRequestCode == 11 || pRequestCode == 12) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// [5.0)(5.0以上)
                Logutils.i(TAG, "==openFileChoose==getData===requestCode=" + pRequestCode + "==data=" + pIntent + "==resultCode==" + pResultCode);
                if (filePathCallback == null) {
                    return;
                }
                // An OK chooser result with no data is treated as a cancel rather than passed to
                // parseResult.
                if (pRequestCode == 11 && pIntent == null && pResultCode != RESULT_CANCELED) {
                    cancelFileCallback();
                    return;
                }
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(pResultCode, pIntent));
                filePathCallback = null;
            } else {
                Toast.makeText(getBaseContext(), "选择图片失败", Toast.LENGTH_LONG).show();
            }
        }

        Logutils.i(TAG, "===onActivityResult==requestCode==" + pRequestCode + "===resultCode==" + pResultCode + "==uploadMessage=" + filePathCallback);
        // A missing callback means the page already got its answer, for example after a cancel, so
        // the result is dropped.
        if (pRequestCode == 32 || pRequestCode == 31) {// PictureSelector的返回
            if (filePathCallback == null) {
                return;
            }
            handlePictureResult(pRequestCode, pResultCode, pIntent);
        }

        switch (pResultCode) {
            case RESULT_OK:
                if (pRequestCode == 21) {
                    if (webView != null) {
                        webView.reload();
                    }
                } else if (pRequestCode == 26) {
                    if (webView != null && pIntent != null) {
                        // The lesson id, or 0 if absent, is passed to the page's
                        // androidCallback.appToH5Page.
                        int lLessonId = pIntent.getIntExtra("study_park_lesson_id", 0);
                        Logutils.i(TAG, "====lLessonId=" + lLessonId);
                        String lUrl = "javascript:androidCallback.appToH5Page(" + lLessonId + ")";
                        webView.loadUrl(lUrl);
                    }
                }else if(pRequestCode == 8 || pRequestCode == 20){
                    // Codes 8 and 20 came from activities the bridge started, so the bridge
                    // handles them.
                    jsInterface.activityResult(pIntent, pRequestCode);
                }
                break;
        }
    }

    /**
     * Camera and gallery both use code 32, so either result goes through the compressed-path
     * branch of handlePictureResult.
     */
    private void openPictureSelector(boolean isImageCapture) {
        PictureSelectionModel lOpenGallery;
        if (isImageCapture) {
            lOpenGallery = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        } else {
            lOpenGallery = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        }
        ImageViewUtils.openGalleryPicSelect(lOpenGallery, 32, 1, false);
    }

    /**
     * 打开视频选择器
     */
    private void openVideoSelector() {
        // Video recording uses code 31, which handlePictureResult reads through the plain or real
        // path.
        PictureSelectionModel lOpenGallery = PictureSelector.create(this).openCamera(PictureMimeType.ofVideo());
        ImageViewUtils.openGalleryVideoSelect(lOpenGallery, 31, 60);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logutils.i(TAG, "==onConfigurationChanged===");

        // Portrait shows the header and landscape hides it. Each branch makes the same status bar
        // call that the video show and exit paths use.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            mrlTitleHead.setVisibility(View.VISIBLE);
            StatusBarUtil.statusBarShow(this, false);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            mrlTitleHead.setVisibility(View.GONE);
            StatusBarUtil.statusBarShow(this, true);
        }
        Logutils.i(TAG, "==newConfig=orientation===" + newConfig.orientation);

    }

    /**
     * Every close path goes through here.
     */
    private void closePage() {
        finish();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission(final String pOrigin, final GeolocationPermissions.Callback pCallback) {
        // invoke's third argument, false, means the decision is not kept, so the page is asked
        // again the next time it requests location.
        permissionRequester.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(lGranted -> {
            if (lGranted) {
                pCallback.invoke(pOrigin, true, false);
            } else {
                pCallback.invoke(pOrigin, false, false);
            }
        });
    }

    /**
     * 显示文件选取对话框
     */
    private void showFileChooserDialog(WebChromeClient.FileChooserParams pFileChooserParams, String[] pAcceptTypes) {
        // The first option takes a photo (2), the second opens the system chooser (3) and the file
        // option opens the picture gallery (4); cancel answers the page with null. Each option
        // keeps filePathCallback pending until its picker returns.
        DialogShowUtils.showAlertPhotoFileH5Dialog(StudyParkH5WebAct.this, 0.4f, 30, new OptionClickCallback() {

            @Override
            public void onCancel() {
                cancelFileCallback();
            }

            @Override
            public void onFirstOption() {
                requestFilePermissionAndChoose(2, pFileChooserParams, pAcceptTypes);
            }

            @Override
            public void onSecondOption() {
                requestFilePermissionAndChoose(3, pFileChooserParams, pAcceptTypes);
            }

            @Override
            public void onFileOption() {
                requestFilePermissionAndChoose(4, pFileChooserParams, pAcceptTypes);
            }
        });
    }


    /**
     * The back arrow walks the WebView history first and closes only when no history is left. The
     * three close buttons close at once.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right, R.id.iv_btn_title_bar_left_close, R.id.iv_btn_ai_agree, R.id.iv_btn_ai_disagree, R.id.tv_btn_title_web_share, R.id.tv_btn_title_web_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        closePage();
                    }
                } else {
                    closePage();
                }
                break;
            case R.id.tv_btn_title_bar_right:
            case R.id.iv_btn_title_bar_left_close:
            case R.id.tv_btn_title_web_close:
                closePage();
                break;
            case R.id.tv_btn_title_web_share:
                showSharePopup();
                break;
        }
    }

    /**
     * 横屏观看视频组件
     */
    private void showFullScreenVideo(View view, WebChromeClient.CustomViewCallback callback) {
        // If video is already full screen, the new view is told to hide immediately and the
        // current one stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mFrameLayout.setVisibility(View.VISIBLE);
        int width = ScreenUtils.getWidth(this);
        int height = ScreenUtils.getHeight(this);
        view.setId(R.id.fl_video_h5);
        mFrameLayout.addView(view, fullScreenLayoutParams);
        View fullScreenView = mFrameLayout.findViewById(R.id.fl_video_h5);
        // The view is rotated 90 degrees and its width and height are swapped, so a 1080x2340
        // portrait screen gets a 2340x1080 view that, centred and rotated, fills the screen
        // sideways.
        fullScreenView.setRotation(90);
        FrameLayout.LayoutParams lLayoutParams = (FrameLayout.LayoutParams) fullScreenView.getLayoutParams();
        lLayoutParams.width = height;
        lLayoutParams.height = width;
        lLayoutParams.gravity = Gravity.CENTER;
        fullScreenView.setLayoutParams(lLayoutParams);
        customView = view;
        webView.setVisibility(View.GONE);
        customViewCallback = callback;
        mrlTitleHead.setVisibility(View.GONE);
        StatusBarUtil.statusBarShow(this, true);


    }

    /**
     * 退出横屏观看视频
     */
    private void exitFullScreenVideo() {
        // Returns early when no video is shown, so repeated hide callbacks do nothing. Otherwise
        // it undoes each step of showFullScreenVideo and notifies the stored callback.
        if (customView == null) {
            return;
        }
        mFrameLayout.removeView(customView);
        customViewCallback.onCustomViewHidden();
        customView = null;
        webView.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.GONE);
        mrlTitleHead.setVisibility(View.VISIBLE);
        StatusBarUtil.statusBarShow(this, false);
    }


    @Override
    protected void onDestroy() {
        Logutils.i(TAG, "==onDestroy===");
        // The WebView is detached from its parent before destroy. After this point webView is
        // null, so later calls must check it.
        if (webView != null) {
            webView.stopLoading();
            ViewGroup viewParent = (ViewGroup) webView.getParent();
            if (viewParent != null) {
                viewParent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            Logutils.i(TAG, "==onDestroy===webViewCapticalMap==" + webView);
        }
        if (jsInterface != null) {
            jsInterface.onFinish();
            jsInterface = null;
        }
        super.onDestroy();
        // Pending progress ticks are removed so none run after destruction.
        if(progressHandler != null) {
            progressHandler.removeMessages(25);
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Back walks the WebView history first; with no history left it closes the page. Other keys
     * return false and get their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
        }
        return false;
    }

    /**
     * Set by onEvent and cleared on every pause, so the stored upload results are sent to the page
     * only on the first resume after an event arrives.
     */
    boolean uploadFlag = false;
    private List<UploadFileResultBean> uploadFileResults;

    @Override
    protected void onPause() {
        super.onPause();
        uploadFlag = false;
        Logutils.i(TAG, "==onPause===");
        if (webView != null) {
            // pauseTimers and resumeTimers affect every WebView in the process, so they are paired
            // across onPause and onResume.
            webView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logutils.i(TAG, "==onResume===");
        if (webView != null) {
            webView.resumeTimers();
        }

        if (uploadFlag) {
            if (uploadFileResults != null && uploadFileResults.size() > 0) {
                String lObjTojsonFile = GsonUtil.objTojson(uploadFileResults);
                // 转义后放入JS单引号字符串
                String lEscapedJson = lObjTojsonFile == null ? null : lObjTojsonFile.replace("\\", "\\\\").replace("'", "\\'");
                String lUrl = "javascript:androidCallback.callBackForNativeUploadFile('" + lEscapedJson + "')";
                Logutils.i(TAG, "==lObjTojsonFile==" + lObjTojsonFile);
                webView.loadUrl(lUrl);
            }
        }
    }

    /**
     * 显示分享弹出窗口
     */
    private void showSharePopup() {
        // menuPopup must already exist, and setupTitle creates it during onCreate. The first
        // option asks the page through androidCallback.callBackForShare, the second reloads the
        // page, and the third starts AdviceRetrocationTypeAct.
        menuPopup.showH5MenuPupWindow(StudyParkH5WebAct.this, new ShareListener() {
            @Override
            public void onWxShareFriendClick() {
                if (webView != null) {
                    String js = "javascript:androidCallback.callBackForShare()";
                    webView.loadUrl(js);
                }
            }

            @Override
            public void onWxShareCircleClick() {
                webView.reload();
            }

            @Override
            public void onDingDShareFriendClick() {
                AdviceRetrocationTypeAct.start(StudyParkH5WebAct.this);
            }
        });
    }

    private PupWindowUtils menuPopup;

    /**
     * Runs on the main thread and only stores the flag and results; onResume sends them into the
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpLoadFileRefreshEventBean event) {
        if (event != null) {
            uploadFlag = event.isUploadFile();
            uploadFileResults = event.getUploadFileResultBeans();
        }
    }

    /**
     * Hiding the overlay is how loading ends, both after a usable title and after a subresource
     * error.
     */
    private void hideLoading() {
        mEmptyLayout.hide();
    }

    /**
     * Shows the error image without the message image before switching the overlay to its error
     * state.
     */
    private void showErrorLayout() {
        mEmptyLayout.setShowErrorImage(true);
        mEmptyLayout.setShowErrorMessageImage(false);
        mEmptyLayout.showError();
    }

    private void setupTitle() {
        // Types without a case (0, 3, 9 and any above 20) get an empty title. Some cases use a
        // title from onReceivedTitle later, which replaces the one set here.
        switch (urlType) {
            case 1:
                mTvTitleBar.setText(R.string.string_study_place);
                break;
            /** 数据表 **/
            case 2:
                mTvTitleBar.setText(R.string.string_data_sheet);
                break;
            /***优商管家H5**/
            case 4:
                mTvTitleBar.setText(R.string.string_promotion_cms);
                break;
            /***优货崔商H5**/
            case 5:
                mTvTitleBar.setText(R.string.string_promotion_crm);
                break;
            /***信息安全声明**/
            case 6:
                mTvTitleBar.setText(R.string.string_user_secreate_title);
                break;
            /** 人力资源  HR **/
            case 7:
                mTvTitleBar.setText(R.string.string_promotion_hr);
                break;
            case 8:
                mTvTitleBar.setText(R.string.string_attendance_inslution);
                break;
            /** 学习明星 **/
            case 10:
                mTvTitleBar.setText(R.string.string_starcorner);
                break;
            /***待办详情**/
            case 11:
                mTvTitleBar.setText(R.string.string_todo);
                break;
            /***测试考试**/
            case 12:
                mTvTitleBar.setText(R.string.string_h5_test);
                break;
            /***知识详情**/
            case 13:
                mTvTitleBar.setText(R.string.string_kn_detail);
                break;
            case 14:
                mTvTitleBar.setText(R.string.string_e_hr);
                break;
            /***管理资料**/
            case 15:
                mTvTitleBar.setText(R.string.string_manage_data);
                break;
            /***云费用**/
            case 16:
                mTvTitleBar.setText(R.string.string_cloudpense);
                break;
            /***会员管理**/
            case 17:
                mTvTitleBar.setText(R.string.string_crm_member);
                break;
            /***邀约会议**/
            case 18:
                mTvTitleBar.setText(R.string.string_crm_meeting);
                break;
            /***我的会议**/
            case 19:
                mTvTitleBar.setText(R.string.string_my_meeting);
                break;
            /***直营安装**/
            case 20:
                mTvTitleBar.setText(R.string.string_upload_installtion);
                break;
            default:
                mTvTitleBar.setText("");
                break;
        }
        // getColor goes through the overridden getResources, which resets the configuration first.
        mTvBtnTitleBarRight.setTextColor(getResources().getColor(R.color.color_black));
        showDefaultPopup();
        // Type 6 shows a text close button; every other type shows the share view, with a
        // background that follows the app's night mode.
        if (urlType == 6) {
            mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
            mTvBtnTitleBarRight.setText(R.string.string_closed);
        } else {
            mLlTitleWebShareView.setVisibility(View.VISIBLE);
            if (NigthModeUtils.isAppNightMode(this)) {
                mLlTitleWebShareView.setBackgroundResource(R.mipmap.ic_web_share_bg_night);
            } else {
                mLlTitleWebShareView.setBackgroundResource(R.mipmap.ic_web_share_bg);
            }
        }
        // Created here so showSharePopup can use it later.
        menuPopup = new PupWindowUtils();
    }


    private void showImageOptionsDialog(String pImageUrl) {
        // Only the first option has an action: saving the image. Its source decides the path:
        // sources starting with "http" are downloaded, and base64 sources are written directly. If
        // storage permission is refused, nothing happens.
        DialogShowUtils.showAlertPhotoDialog(StudyParkH5WebAct.this, 0.3f, 30, View.GONE, View.GONE, View.GONE, "保存到相册", "识别图中二维码", new OptionClickCallback() {
            @Override
            public void onFirstOption() {
                permissionRequester.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(lGranted -> {
                    if (lGranted) {
                        if (pImageUrl.startsWith("http")) {
                            saveNetworkImage(pImageUrl);
                        } else if (pImageUrl.contains("base64")) {
                            saveBase64Image(pImageUrl);
                        }
                    }
                });
            }
        });
    }

    private void saveBase64Image(String pBase64) {
        // The loading dialog is dismissed on both the result and the error path.
        showLoadingDialog(false, "");
        File lBillPicFilePath = SDCardHelper.getBillPicFilePath();
        AsyncRepository.saveBase64ToFile(pBase64, lBillPicFilePath, 2).subscribe(pResult -> {
            dismissLoadingDialog();
            // Success requires code 0 and a Boolean true in data. The gallery is then told about
            // the file so it appears in the album.
            if (pResult != null && pResult.code == 0 &&
                    (Boolean) pResult.data) {
                CustomToast.create(EasApplication.appContext, "保存成功，请到相册查看", Toast.LENGTH_SHORT, 0, 0).show();
                SDCardHelper.notifyCameraRefresh(lBillPicFilePath);
            }
        }, pThrowable -> {
            dismissLoadingDialog();
            pThrowable.printStackTrace();
        });
    }

    private void saveNetworkImage(String pImageUrl) {
        showLoadingDialog(false, "");
        // Downloads the bitmap first. On success, saveBitmapToAlbum takes over and dismisses the
        // dialog; every failure path dismisses it here.
        AsyncRepository.loadBitmapFromSource(pImageUrl).subscribe(pResult -> {
            if (pResult != null && pResult.code == 0) {
                Bitmap lData = (Bitmap) pResult.data;
                if (lData != null) {
                    saveBitmapToAlbum(lData);
                } else {
                    dismissLoadingDialog();
                }
            } else {
                dismissLoadingDialog();
            }
        }, pThrowable -> {
            dismissLoadingDialog();
            pThrowable.printStackTrace();
        });
    }

    private void saveBitmapToAlbum(Bitmap pBitmap) {
        File lBillPicFilePath = SDCardHelper.getBillPicFilePath();
        // Saves the bitmap to the bill-picture path and refreshes the gallery on success. A null
        // path or bitmap only dismisses the dialog, with no toast.
        if (lBillPicFilePath != null && pBitmap != null) {
            PromotionTaskRepository.saveBitmapToSdCard(pBitmap, lBillPicFilePath.getAbsolutePath(), new INetResultLister() {

                @Override
                public void netError(Throwable pThrowable, String pS, int pI) {
                    dismissLoadingDialog();
                    CustomToast.create(EasApplication.appContext, "保存失败", Toast.LENGTH_SHORT, 0, 0).show();
                }

                @Override
                public void netSuccess(Result pResult) {
                    CustomToast.create(EasApplication.appContext, "保存成功，请到相册查看", Toast.LENGTH_SHORT, 0, 0).show();
                    SDCardHelper.notifyCameraRefresh(lBillPicFilePath);
                    dismissLoadingDialog();
                }
            });

        } else {
            dismissLoadingDialog();
        }

    }
}
