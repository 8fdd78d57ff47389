/*
 * Shows an external web page in a WebView while counting how long the learner stays on it and
 * reporting that time for one lesson chapter. A one-second runnable drives two counters: total
 * viewing seconds, which trigger a report every 30 seconds, and untouched seconds, which open an
 * idle dialog past five minutes. Report successes refresh the circular progress from prior minutes
 * plus viewed minutes, and failures roll the count back. A polling handler animates the page-load
 * bar and sets progressComplete at 100, which gates restarting the idle timer on touch release and
 * on resume. Full-screen video switches to landscape, and file choosers return through request
 * code 11.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.AnimationUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.StatusBarUtil;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.DragFloatProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;

import app.repository.WorkSpaceBiRepository;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc : 打开外部H5链接页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class LoadOutVideoLinkAct extends BaseAppAct {

    /**
     * Views bound by ButterKnife in onCreate; none may be used before the bind call there.
     */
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
    @BindView(R.id.cpv_study_time)
    CircleProgressView mCpvStudyTime;
    @BindView(R.id.tv_pdf_look_time)
    TextView mTvPdfLookTime;
    @BindView(R.id.web_view_study_park)
    LollipopFixedWebView mWbPdf;
    @BindView(R.id.empt_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rl_prograss_view)
    DragFloatProgressView mRl_prograss_view;
    @BindView(R.id.rl_pdf_view_layout)
    RelativeLayout mFrameLayout;
    @BindView(R.id.ll_pdf_view_content)
    LinearLayout mLlPdfViewContent;
    @BindView(R.id.tv_study_title)
    TextView mTvStudyTitle;
    @BindView(R.id.tv_study_minitunes)
    TextView mTvStudyMinitunes;

    /**
     * Replaced in readIntentExtras whenever an intent is present, taking whatever the
     * study_park_pdf_url extra holds.
     */
    private String pdfUrl = "http://dev.example/oss/test/sample.pdf";
    private int pdfLessonId;//课程id
    private int pdfLessonChapterId;//章节id
    /**
     * Target study minutes for the chapter; 0 makes refreshStudyProgress treat the chapter as
     * complete.
     */
    private int pdfStudyTime;//课程时间
    private int pdfHaveStudyTime;//已学时间 分钟为单位
    //请求参数
    private Map<String, String> requestParams = new HashMap<>();

    /**
     * Set by the progress handler when the page reaches 100; until then, lifting a finger does not
     * restart the idle timer.
     */
    private boolean progressComplete = false;
    /**
     * True between ACTION_DOWN and ACTION_UP on the WebView; the idle counter does not advance
     * while it is true.
     */
    private boolean userTouching = false;

    /**
     * Holds every report subscription so onDestroy can dispose them before their callbacks touch
     * destroyed views.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * True while the idle dialog is up, so onResume does not restart the timer behind it.
     */
    private boolean timedOut = false;

    private TimerHandler timerHandler = new TimerHandler(this);
    private StudyTimerRunnable timerRunnable = new StudyTimerRunnable(this);


    /**
     * Seconds since the timer was last started without a touch; startTimer resets it to 0.
     */
    private int unTouchTimeSecond = 0;//未触摸屏幕时间
    /**
     * Viewing seconds in this session; reports are due when it is a multiple of 30, and failed
     * reports subtract 30.
     */
    private int lookTimeSecond = 0;//预览时间

    /**
     * Progress value the bar was last animated to; the handler animates from here to webProgress.
     */
    private int lastAnimProgress = 0;
    /**
     * Latest page-load percent from onProgressChanged, starting at 10 so the first animation runs
     * from 0 to 10.
     */
    private int webProgress = 10;

    private ProgressAnimHandler progressHandler;
    private boolean animationDone = false;

    //文件选择回调
    private ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Order matters: views are bound before the extras and WebView are set up, and the entry
     * report (type 1) goes out before the one-second timer starts counting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window pixel format to translucent before the content view is inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        touchBlockEnabled = false;
        setContentView(R.layout.act_load_out_video_link);
        ButterKnife.bind(this);
        readIntentExtras();
        initTitleBar();
        initWebView();
        bindTouchListener();
        showDefaultPopup();
        //第一次进入上报学习时间 type=1
        reportStudyTime(1);
        refreshStudyProgress();
        startTimer();
    }


    protected void onDestroy() {
        super.onDestroy();

        if (disposables != null) {
            disposables.dispose();
        }
        // The WebView is detached from its parent before destroy() so the layout holds no
        // reference to a destroyed view.
        if (mWbPdf != null) {
            mWbPdf.stopLoading();
            ((ViewGroup) mWbPdf.getParent()).removeView(mWbPdf);
            mWbPdf.destroy();
            mWbPdf = null;
        }
        // Nulls the timer handler, so a runnable already running will not post itself again.
        releaseTimer();

    }

    /**
     * 开启倒计时 防止用户一直不动
     */
    private void startTimer() {
        // Removes any pending runnable before posting, so only one one-second chain runs even when
        // called repeatedly from touches and onResume.
        if (timerHandler == null) {
            timerHandler = new TimerHandler(this);
        }
        if (timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        if (timerRunnable == null) {
            timerRunnable = new StudyTimerRunnable(this);
        }
        unTouchTimeSecond = 0;
        timerHandler.postDelayed(timerRunnable, 1000);
    }

    /**
     * Plain Handler used only to post the timer runnable; its handleMessage adds nothing beyond
     * the superclass.
     */
    public static class TimerHandler extends Handler {

        public TimerHandler(LoadOutVideoLinkAct act) {
            WeakReference<LoadOutVideoLinkAct> weakReference = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Restarting also resets the idle counter to zero through startTimer.
     */
    private void resumeTimer() {
        startTimer();

    }

    /**
     * 停止倒计时
     */
    private void stopTimer() {

        // Cancels only the pending tick; both counters keep their values.
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }

    }

    /**
     * 释放计时和进度动画的消息
     */
    private void releaseTimer() {
        if (timerHandler != null) {
            if (timerRunnable != null) {
                timerHandler.removeCallbacks(timerRunnable);
            }
            timerRunnable = null;
            timerHandler = null;
        }
        if (progressHandler != null) {
            // Message 25 is the progress-bar poll posted by ProgressAnimHandler.
            progressHandler.removeMessages(25);
        }
    }


    /**
     * Ticks once per second via timerHandler, holding the activity weakly; if the activity is gone
     * the chain simply ends.
     */
    private static class StudyTimerRunnable implements Runnable {

        //使用弱引用的方式处理消息，防止造成内存泄漏
        private WeakReference<LoadOutVideoLinkAct> activityRef;

        public StudyTimerRunnable(LoadOutVideoLinkAct activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            LoadOutVideoLinkAct activity = activityRef.get();
            if (activity != null) {
                if (!activity.userTouching) {
                    activity.unTouchTimeSecond++;
                }
                activity.lookTimeSecond++;
                Logutils.i("LoadOutVideoLinkAct", "===MyTouchTimeRunnable===mUnTouchTimeSecond==" + activity.unTouchTimeSecond +
                        "===mLookTimeSecond==" + activity.lookTimeSecond);
                // 5 * 60 = 300, so the dialog opens on the 301st consecutive untouched second, and
                // returning here skips the repost, ending the chain.
                if (activity.unTouchTimeSecond > 5 * 60) {
                    activity.showIdleDialog();
                    return;
                }
                // Runs after lookTimeSecond is incremented, so the first check sees 1, never 0.
                activity.reportStudyTimeIfDue();
                // timerHandler is null after releaseTimer, which stops the chain after destroy.
                if (activity.timerHandler != null) {
                    activity.timerHandler.postDelayed(this, 1000);
                }
            }
        }

    }

    /**
     * 超时闲置弹框
     */
    private void showIdleDialog() {
        // Flagged before stopping so onResume will not restart the timer while the dialog is
        // shown.
        timedOut = true;
        stopTimer();
        DialogShowUtils.showAlertDialog(this, "提示", "您已长时间未操作了,点击屏幕继续学习", 0.2f, 70, View.VISIBLE,
                R.string.string_cancle, R.string.string_continue_study, new ErrorCallback() {
                    @Override
                    public void onError() {
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        resumeTimer();
                        timedOut = false;
                    }
                });

    }

    /**
     * 更新学习进度显示
     */
    private void refreshStudyProgress() {

        // Progress in minutes is prior minutes plus viewed seconds / 60; e.g. 4 prior minutes and
        // 90 seconds give 5.5, and a 10-minute target gives ratio 0.55.
        double lookTime = 1.0f * lookTimeSecond / 60.0f;
        float lProgress = (float) (lookTime + pdfHaveStudyTime);
        if (pdfStudyTime != 0) {
            float fenzi = lProgress;
            float fenmu = pdfStudyTime;
            float ratio = (float) (fenzi * 1.0 / fenmu);
            Logutils.i("LoadOutVideoLinkAct", "===lProgress====" + ratio);
            // The ratio is clamped to 0..1 before it goes to the circular view.
            if (ratio > 1) {
                mCpvStudyTime.setProgress(1.0f);
            } else if (ratio >= 0) {
                mCpvStudyTime.setProgress(ratio);
            } else {
                mCpvStudyTime.setProgress(0.0f);
            }

        } else {
            mCpvStudyTime.setProgress(1.0f);
        }
        // With a 10-minute target and 5.5 minutes done, the else branch shows 4.5 remaining; at 10
        // or more, or with a 0 target, the complete text shows and the title and minutes labels
        // are hidden.
        if (lProgress >= pdfStudyTime || pdfStudyTime == 0) {
            mTvPdfLookTime.setText("完成\n目标");
            mTvStudyTitle.setVisibility(View.GONE);
            mTvStudyMinitunes.setVisibility(View.GONE);
        } else {
            String content = String.format("%.1f", pdfStudyTime - lProgress);//剩余分钟
            String tt = getString(R.string.string_need_time_f);
            String format = String.format(tt, content);
            mTvPdfLookTime.setText(format);
        }
    }

    /**
     * 每30秒上报一次
     */
    private void reportStudyTimeIfDue() {
        // Any multiple of 60 is also a multiple of 30, so both branches send the same type-2
        // report and a report goes out at 30, 60, 90 seconds and so on.
        if (lookTimeSecond % 60 == 0) {
            //60s 上报一次
            reportStudyTime(2);
        } else if (lookTimeSecond % 30 == 0) {
            //30s 上报一次
            reportStudyTime(2);
        }
    }

    /**
     * Static launcher; the bundle should carry the extras read in readIntentExtras, and a null
     * bundle starts the page with default values.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LoadOutVideoLinkAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Type 1 is the entry report and only logs its result; type 2 is the periodic report, whose
     * result decides whether the progress display advances.
     */
    private void reportStudyTime(int type) {
        disposables.add(WorkSpaceBiRepository
                .submitBiAddOrUpdate(requestParams, type)
                .subscribe(result -> {
                    if (type == 2) {
                        if (result != null) {
                            if (result.code == 0) {
                                refreshStudyProgress();
                            } else {
                                // A non-zero code rolls back the 30 seconds just reported; e.g. a
                                // failure at 60 sets the count to 30, so the next report comes
                                // when it reaches 60 again.
                                lookTimeSecond = lookTimeSecond - 30;
                            }
                        } else {
                            // A null result is rolled back the same way as an error code.
                            lookTimeSecond = lookTimeSecond - 30;
                        }
                    }

                    Logutils.i("LoadOutVideoLinkAct", "==result=" + result);

                }, throwable -> {
                    throwable.printStackTrace();
                    if (type == 2) {
                        // Errors roll back 30 seconds only for periodic reports, never for the
                        // entry report.
                        lookTimeSecond = lookTimeSecond - 30;
                    }
                }));

    }

    private void handleTouchEvent(MotionEvent ev) {
        // Only DOWN and UP change state; MOVE and CANCEL are ignored, so a cancelled gesture
        // leaves userTouching true until the next UP.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                userTouching = true;
                break;
            case MotionEvent.ACTION_UP:
                userTouching = false;
                if (progressComplete)//进度完成后，触摸松开时重新开始倒计时
                {
                    startTimer();
                }
                break;
        }

    }

    /**
     * 读取课程的参数
     */
    private void readIntentExtras() {
        // Missing int extras default to 0, so a missing target time makes the chapter show as
        // complete.
        Intent intent = getIntent();
        if (intent != null) {
            pdfUrl = intent.getStringExtra("study_park_pdf_url");
            pdfLessonId = intent.getIntExtra("pdf_lessonId", 0);
            pdfLessonChapterId = intent.getIntExtra("pdf_lessonChapterId", 0);
            pdfStudyTime = intent.getIntExtra("pdf_studyTime", 0);
            pdfHaveStudyTime = intent.getIntExtra("pdf_haveStudyTime", 0);
        }
        Logutils.i("LoadOutVideoLinkAct", "===pdfUrl==" + pdfUrl + "===mPdfStudyTime==" + pdfStudyTime + "==mPdfHaveStudyTime==" + pdfHaveStudyTime
                + "==mPdfLessonId==" + pdfLessonId + "==mPdfLessonChapterId=" + pdfLessonChapterId);
        // Ids are stored as decimal strings, e.g. "0" when the extra is absent.
        requestParams.put("lesson_id", pdfLessonId + "");
        requestParams.put("lesson_chapter_id", pdfLessonChapterId + "");
    }

    /**
     * 隐藏错误提示
     */
    private void hideLoading() {
        // The empty layout serves as both loading and error overlay; hiding it reveals the page.
        mEmptyLayout.hide();
    }


    /**
     * 初始化WebView
     */
    private void initWebView() {

        WebSettings webSetting = mWbPdf.getSettings();
        mWbPdf.requestFocus();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        // Geolocation data is kept under the app's private "database" directory.
        webSetting.setGeolocationEnabled(true);
        String geolocationDatabasePath =  this.getApplicationContext().getDir("database", Context
                .MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(geolocationDatabasePath);
        mWbPdf.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWbPdf.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Page callbacks that arrive after finish() starts are ignored.
                if (isFinishing()) {
                    return;
                }
                super.onPageFinished(webView, url);
                Logutils.i("LoadOutVideoLinkAct", "==onPageFinished==url===" + url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                if (isFinishing()) {
                    return;
                }
                super.onPageStarted(webView, url, favicon);
                Logutils.i("LoadOutVideoLinkAct", "==onPageStarted==url===" + url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                Logutils.i("LoadOutVideoLinkAct", "onReceivedError=error==" + error);
                // Only main-frame failures replace the page with the error view; failed
                // sub-resources just drop the loading overlay.
                if (request != null && request.isForMainFrame()) {
                    Logutils.i("LoadOutVideoLinkAct", "onReceivedError=error==" + request.isForMainFrame());
                    showErrorState();
                } else {
                    //当网页加载异常关闭loading
                    hideLoading();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(webView, handler, error);
                Logutils.i("LoadOutVideoLinkAct", "=onReceivedSslError==error==" + error);
                // The load is cancelled on any certificate error, so such pages do not display.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logutils.i("LoadOutVideoLinkAct", "==shouldOverrideUrlLoading==url===" + url);
                // tel links open the dialer; if no activity can handle them, false lets the
                // WebView handle the link instead.
                if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                }
                if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "about:blank")) {
                    //非http链接交给外部应用打开
                    if (!url.startsWith("http")) {
                        Intent intent;
                        try {
                            intent = new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    loadUrlAsync(view, url);
                } else {
                    // Empty URLs and about:blank are left to the WebView's default handling.
                    return false;
                }

                // Returning false lets the WebView load http and https links itself.
                return false;
            }


            /**
             * 旧版本系统的加载错误回调
             * @param view
             * @param errorCode
             * @param description
             * @param failingUrl
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logutils.i("LoadOutVideoLinkAct", "=errorCode==" + errorCode + "===description==" + description + "==failingUrl==" + failingUrl);
                // On M and later the request-based overload above handles errors, and its super
                // call can reach this one, so returning avoids showing the error twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                } else {
                    showErrorState();
                }
            }


        });
        // Keeps the full-screen video view and its callback between the show and hide calls.
        mWbPdf.setWebChromeClient(new WebChromeClient() {

            private WebChromeClient.CustomViewCallback customViewCallback;
            private View customView;

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                Logutils.i("LoadOutVideoLinkAct", "===onGeolocationPermissionsHidePrompt==");
                super.onGeolocationPermissionsHidePrompt();
            }


            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Logutils.i("LoadOutVideoLinkAct", "===onGeolocationPermissionsShowPrompt==" + origin);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onHideCustomView() {
                Logutils.i("LoadOutVideoLinkAct", "===onHideCustomView=====");
                // The WebView and progress view are restored even if no custom view is shown.
                mWbPdf.setVisibility(View.VISIBLE);
                mRl_prograss_view.setVisibility(View.VISIBLE);
                if (customView == null) {
                    return;
                }
                customView.setVisibility(View.GONE);
                mFrameLayout.removeView(customView);
                // The WebView must be told the custom view is gone before the reference is
                // dropped.
                customViewCallback.onCustomViewHidden();
                customView = null;
                //屏幕重置正常屏幕方向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Values under 10 are ignored, so the stored progress never drops below the
                // initial 10 the bar already shows.
                if (newProgress >= 10) {
                    webProgress = newProgress;
                }
                Logutils.i("LoadOutVideoLinkAct", "===newProgress===" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Logutils.i("LoadOutVideoLinkAct", "===onReceivedTitle===title===" + title);
                if (!TextUtils.isEmpty(title)) {
                    // Error-page titles switch to the error view; titles containing http are
                    // treated as URLs rather than real titles and keep the overlay up.
                    if (title.contains("404")
                            || title.contains("System Error")
                            || TextUtils.equals(title, "about:blank")
                            || title.contains("网页无法打开")) {
                        showErrorState();
                    } else {
                        if (!title.contains("http")) {
                            mTvTitleBar.setText(title);
                            //当网页正常显示时，再隐藏loading
                            hideLoading();
                        }
                    }
                }

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                Logutils.i("LoadOutVideoLinkAct", "===onShowCustomView=====");

                // A second full-screen request while one is shown is dismissed at once, keeping a
                // single custom view in the layout.
                if (customView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                customView = view;
                mFrameLayout.addView(view);
                this.customViewCallback = customViewCallback;
                mWbPdf.setVisibility(View.GONE);
                mRl_prograss_view.setVisibility(View.GONE);
                //强制屏幕方向为横向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            //文件选择器
            @Override
            public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Any earlier pending callback is answered with null first, since the WebView
                // expects every chooser callback to get a reply.
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                fileChooserCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    // Request code 11 is matched in onActivityResult, which passes the picked
                    // files back.
                    startActivityForResult(intent, 11);
                } catch (ActivityNotFoundException e) {
                    // Clearing the callback and returning false tells the WebView no chooser was
                    // opened.
                    fileChooserCallback = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        // App cache is stored in the application's cache directory with no size cap.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAllowFileAccess(true);//允许文件读取
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        webSetting.setDatabaseEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Cookies are synced before the first loadUrl so the initial request carries them.
        WebViewUtils.synchronousWebCookiesSingle();
        mWbPdf.loadUrl(pdfUrl);
        mWbPdf.progressBar.setIndeterminate(false);
        mWbPdf.progressBar.setVisibility(View.VISIBLE);
        // Starts the load-bar animation from 0 to the initial 10, then polls every 100 ms through
        // message 25.
        progressHandler = new ProgressAnimHandler(this);
        AnimationUtil.setAnimation(mWbPdf.progressBar, lastAnimProgress, webProgress);
        progressHandler.sendEmptyMessageDelayed(25, 100L);
        lastAnimProgress = webProgress;
    }

    /**
     * Polls message 25: when load progress has moved ahead, it animates the bar to it and waits 10
     * ms per percent gained; otherwise it re-polls every 100 ms until 100 is reached.
     */
    public static class ProgressAnimHandler extends Handler {

        //使用弱引用的方式处理消息，防止造成内存泄漏
        private WeakReference<LoadOutVideoLinkAct> activityRef;

        public ProgressAnimHandler(LoadOutVideoLinkAct activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 25) {
                LoadOutVideoLinkAct activity = activityRef.get();

                if (activity.webProgress > activity.lastAnimProgress) {
                    AnimationUtil.setAnimation(activity.mWbPdf.progressBar, activity.lastAnimProgress, activity.webProgress);
                    // E.g. a jump from 10 to 60 animates 50 percent and waits 500 ms before the
                    // next poll.
                    int interval = activity.webProgress - activity.lastAnimProgress;
                    activity.lastAnimProgress = activity.webProgress;
                    if (!activity.animationDone) {
                        sendEmptyMessageDelayed(25, interval * 10);
                    }

                    // At 100 one more poll is already queued; it finds no new progress and, with
                    // lastAnimProgress at 100, posts nothing further.
                    if (activity.webProgress == 100) {
                        activity.animationDone = true;
                        activity.progressComplete = true;
                    }
                } else {
                    if (activity.lastAnimProgress < 100) {
                        sendEmptyMessageDelayed(25, 100L);
                    }
                }
            }
        }
    }

    public void loadUrlAsync(WebView web, String url) {


        new Thread(
                () -> {
                    web.loadUrl(url);
                });
    }

    /**
     * Resets the configuration to defaults on every lookup, so values such as font scale follow
     * defaults instead of the device settings.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();

        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 11) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // parseResult returns null for a cancelled pick, which still answers the pending
                // callback.
                if (null == fileChooserCallback) return;
                fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                fileChooserCallback = null;
            } else {
                Toast.makeText(getBaseContext(), "选择图片失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * 显示错误界面
     */
    private void showErrorState() {
        mEmptyLayout.setShowErrorImage(true);
        mEmptyLayout.setShowErrorMessageImage(false);
        mEmptyLayout.showError();
    }


    /**
     * Both title-bar icons are bound, but only the left one acts, closing the page.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_title_bar_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_btn_title_bar_left) {
            finish();
        }
    }


    private void initTitleBar() {
        mTvTitleBar.setText("课程学习");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only with no history left does it close the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWbPdf.canGoBack()) {
            mWbPdf.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * 将touch事件传递给触摸处理
     */
    private void bindTouchListener() {
        mWbPdf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                handleTouchEvent(motionEvent);
                // Returning false lets the WebView still receive and handle the touch.
                return false;
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mWbPdf != null) {
            // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this
            // one.
            mWbPdf.pauseTimers();
        }
        stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWbPdf != null) {
            mWbPdf.resumeTimers();
        }
        // The timer restarts only after the page has fully loaded and while no idle dialog is
        // pending; otherwise it waits for a touch release after loading.
        if (progressComplete && !timedOut) {
            startTimer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logutils.i("LoadOutVideoLinkAct", "==onConfigurationChanged===");
        //判断是否是横屏和竖屏切换
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRlHead.setVisibility(View.VISIBLE);
            StatusBarUtil.statusBarShow(this,false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRlHead.setVisibility(View.GONE);
            StatusBarUtil.statusBarShow(this,true);
        }
        Logutils.i("LoadOutVideoLinkAct", "==newConfig=orientation===" + newConfig.orientation);
    }
}
