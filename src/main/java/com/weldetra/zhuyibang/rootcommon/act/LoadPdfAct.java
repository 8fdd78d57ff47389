/*
 * Downloads a lesson PDF, shows it, and tracks study time for that lesson. onCreate reads the
 * lesson ids and target minutes from the Intent, sends a type 1 report, draws the progress ring,
 * and starts the download. On success, onFileReady shows the file either in the TBS reader view or
 * in a pdf.js page inside a WebView, then starts a one-second tick. Each tick counts watched and
 * untouched seconds, and every 30 watched seconds a type 2 report is sent and the ring is redrawn
 * when it succeeds. After more than 300 untouched seconds the tick stops and a dialog either
 * finishes the screen or restarts it.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.SuperTbsReaderView;

import app.message.repository.HtmlDownLoadRepository;
import app.repository.WorkSpaceBiRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:加载pdf文件
 */
@SuppressLint("SetJavaScriptEnabled")
public class LoadPdfAct extends BaseAppAct {

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.fl_content_web)
    FrameLayout mWbPdfContainer;
    @BindView(R.id.cpv_study_time)
    CircleProgressView mCpvStudyTime;
    @BindView(R.id.tv_pdf_look_time)
    TextView mTvPdfLookTime;
    @BindView(R.id.tv_study_title)
    TextView mTvStudyTitle;
    @BindView(R.id.tv_study_minitunes)
    TextView mTvStudyMinitunes;
    @BindView(R.id.tbs_pdf_view)
    SuperTbsReaderView mTbsPdfView;
    @BindView(R.id.ll_pdf_view_content)
    LinearLayout mLlPdfViewContent;
    @BindView(R.id.rl_pdf_view_layout)
    RelativeLayout mRlPdfViewLayout;
    /**
     * Created in initWebView with the application context rather than bound by ButterKnife; set to
     * null in onDestroy.
     */
    WebView webView;
    /**
     * Set only on the TBS branch of onFileReady and handed to the reader by the FilePathListener.
     */
    private File pdfFile;
    /**
     * Replaced in readIntentExtras by the "study_park_pdf_url" extra, which is null when that
     * extra is missing.
     */
    private String pdfUrl = "http://files.example/oss/test/pgxl-pgxc.pdf";
    /**
     * Filled with lesson_id and lesson_chapter_id in readIntentExtras and sent with every report.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Both study values are minutes, because updateProgress adds lookSeconds / 60 to them.
     */
    private int totalStudyTime; //pdf课时总学习时间
    private int haveStudyTime;  //pdf课时已经学习时间
    /**
     * Becomes true only in onFileReady; until then onResume and a finger lift never start the
     * tick.
     */
    private boolean pdfReady = false;
    /**
     * True from ACTION_DOWN until ACTION_UP; while it is true a tick does not add to
     * untouchSeconds.
     */
    private boolean touching = false;
    /**
     * Holds the download and report subscriptions so that onDestroy can dispose of them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private int lessonId;
    private int lessonChapterId;
    private boolean idleDialogShown = false; // 空闲弹窗显示期间不在 onResume 中重启计时
    private long maxFileSize = 4 * 1024 * 1024; // 仅用于日志输出的文件大小参考值（4MB）
    /**
     * While false, the WebView touch listener consumes events; once true, they pass on to the
     * WebView so it can scroll and zoom.
     */
    private boolean viewerReady = false;   // 标记：PDF 已交给阅读器显示

    /**
     * Removes only the pending tick and keeps the handler and task for startTimer to reuse, unlike
     * releaseTimer, which nulls them.
     */
    private void stopTimer() {
        if (timerHandler != null && timerTask != null) {
            timerHandler.removeCallbacks(timerTask);
        }
    }

    /**
     * Studied minutes are haveStudyTime plus watched seconds over 60, and the ring is clamped to
     * 0..1; e.g. have 10, look 90 s, total 20 gives 11.5 / 20 = 0.575.
     */
    private void updateProgress() {
        final float lProgress;
        final float lModeTime = lookSeconds * 1.0f / 60;
        float lStudyTime = haveStudyTime + lModeTime;
        if (totalStudyTime != 0) {
            lProgress = (float) (1.0 * lStudyTime / totalStudyTime);
            Logutils.i(LoadPdfAct.class.getSimpleName(), "===lProgress====" + lProgress);
            if (lProgress > 1) {
                mCpvStudyTime.setProgress(1);
            } else if (lProgress >= 0) {
                mCpvStudyTime.setProgress(lProgress);
            } else {
                mCpvStudyTime.setProgress(0);
            }
        } else {
            // With no target (0 minutes) the ring is full, and the branch below shows the
            // completed text.
            mCpvStudyTime.setProgress(1);
        }
        // Once the target is reached, the two labels are hidden and shown again nowhere in this
        // class.
        if (lStudyTime >= totalStudyTime || totalStudyTime == 0) {
            mTvPdfLookTime.setText("完成\n目标");
            mTvStudyTitle.setVisibility(View.GONE);
            mTvStudyMinitunes.setVisibility(View.GONE);
        } else {
            // The remaining minutes go through a String so they can be formatted to one decimal;
            // e.g. 20 − 11.5 = "8.5", shown as 8.5.
            String studyTime = totalStudyTime - lStudyTime + "";
            studyTime = String.format("%.1f", Float.valueOf(studyTime));
            String formativeStyle = this.getString(R.string.string_need_time_f);
            mTvPdfLookTime.setText(String.format(formativeStyle, studyTime));
        }
    }

    /**
     * Runs on each tick right after lookSeconds is incremented. Both branches send type 2, so a
     * report goes out at every multiple of 30 seconds (30, 60, 90…), and 45 sends nothing.
     */
    private void reportStudyTime() {
        if (lookSeconds % 60 == 0) {
            reportStudyProgress(2);
        } else {
            if (lookSeconds % 30 == 0) {
                reportStudyProgress(2);
            }
        }
    }

    /**
     * Launches this screen; the extras should carry the keys that readIntentExtras reads.
     */
    public static void start(Context pContext, Bundle pExtras) {
        Intent lIntent = new Intent(pContext, LoadPdfAct.class);
        if (pExtras != null) {
            lIntent.putExtras(pExtras);
        }
        pContext.startActivity(lIntent);
    }

    /**
     * Type 1 is sent once from onCreate and its result is only logged. For type 2, a code of 0
     * redraws progress, while a non-zero code, a null result or an error takes 30 s off
     * lookSeconds; e.g. a failed report at 60 drops the count to 30, so the next report fires
     * again at 60.
     */
    private void reportStudyProgress(final int type) {
        disposables.add(WorkSpaceBiRepository.submitBiAddOrUpdate(requestParams, type).subscribe(result -> {
            if (type == 2) {
                if (result != null) {
                    if (result.code == 0) {  //学习时长上报成功，刷新进度
                        updateProgress();
                    } else {
                        lookSeconds -= 30;
                    }
                } else {
                    lookSeconds -= 30;
                }
            }
            Logutils.i("LoadPdfAct", "==result=" + result);
        }, e -> {
            e.printStackTrace();
            if (type == 2) {
                lookSeconds -= 30;
            }
        }));
    }

    /**
     * Applies a fresh default Configuration on every call, which resets fontScale to 1, so text
     * size ignores the system font setting.
     */
    @Override
    public Resources getResources() {
        //还原字体大小，不随系统字体大小改变
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // 把默认配置应用到资源对象上
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Creates the zybPdfFiles folder under the SD path if needed and always asks for the file name
     * zybTemporary.pdf. The loading dialog is dismissed in both callbacks. The tick starts only
     * through onFileReady, so a failed or empty result leaves time uncounted.
     */
    public void downloadPdf(String pdfUrl) {
        // 在 SD 卡的 zybPdfFiles 目录下存放临时文件
        String filePath = CommonUtil.getSDPath(getApplicationContext()) + File.separator + "zybPdfFiles";
        File tempFile = new File(filePath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        showLoadingDialog(true, "");
        Disposable disposable = HtmlDownLoadRepository.downloadFileForPath(pdfUrl, filePath, "zybTemporary.pdf", new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String msg, int pCode) {
                dismissLoadingDialog();
                CustomToast.create(EasApplication.appContext, "打开PDF失败", Toast.LENGTH_SHORT, 0, 0).show();
            }

            @Override
            public void netSuccess(Result result) {
                // The download result carries the local file path as a String.
                String htmlFile = (String) result.data;
                Logutils.i("LoadPdfAct", "==htmlFile==" + htmlFile);
                if (!TextUtils.isEmpty(htmlFile)) {
                    onFileReady(htmlFile);
                } else {
                    CustomToast.create(EasApplication.appContext, "打开PDF失败", Toast.LENGTH_SHORT, 0, 0).show();
                }
                dismissLoadingDialog();
            }
        });
        // Kept in disposables so that onDestroy cancels a download that is still running.
        disposables.add(disposable);
    }

    /**
     * Both hold the activity through a WeakReference, so a pending tick does not keep a finished
     * activity alive; releaseTimer nulls them and startTimer rebuilds them.
     */
    private WeakHandler timerHandler = new WeakHandler(LoadPdfAct.this);
    private TouchTimeRunnable timerTask = new TouchTimeRunnable(LoadPdfAct.this);

    /**
     * A self-reposting one-second tick; each run schedules the next unless the idle limit has been
     * passed.
     */
    private static class TouchTimeRunnable implements Runnable {
        private WeakReference<LoadPdfAct> activityRef;

        public TouchTimeRunnable(LoadPdfAct pIGetTouchTime) {
            activityRef = new WeakReference(pIGetTouchTime);
        }

        //每秒累计观看时间和未操作时间
        @Override
        public void run() {
            LoadPdfAct act = activityRef.get();
            if (act != null) {
                //未按住屏幕时累计未操作时间
                if (!act.touching) {
                    act.untouchSeconds++;
                }
                act.lookSeconds++;
                Logutils.i("LoadPdfAct", "===MyTouchTimeRunnable===mUnTouchTimeSecond==" + act.untouchSeconds + "===mLookTimeSecond==" + act.lookSeconds);
                // The 301st untouched second ends the chain: nothing is reposted, and
                // showIdleDialog takes over.
                if (act.untouchSeconds > 300) {
                    act.showIdleDialog();
                } else {
                    act.reportStudyTime();
                    // 1s 之后再次执行
                    if (act.timerHandler != null) {
                        act.timerHandler.postDelayed(this, 1000);
                    }
                }
            }
        }
    }

    /**
     * Used only to post and remove the tick runnable; handleMessage adds nothing to the base
     * Handler.
     */
    public static class WeakHandler extends android.os.Handler {
        private WeakReference<LoadPdfAct> mOuter;

        public WeakHandler(LoadPdfAct pVideoPlayerAct) {
            mOuter = new WeakReference<LoadPdfAct>(pVideoPlayerAct);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Order matters here: views must be bound before use, readIntentExtras must fill the ids and
     * totals before the type 1 report and updateProgress, and initWebView must create webView
     * before bindTouchListeners attaches to it.
     */
    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        touchBlockEnabled = false;
        setContentView(R.layout.act_load_pdf);
        ButterKnife.bind(this);
        readIntentExtras();
        initTitleBar();
        initWebView();
        bindTouchListeners();
        showDefaultPopup();
        reportStudyProgress(1);
        updateProgress();
        downloadPdf(pdfUrl);
    }

    /**
     * Tears down in a fixed order: pending network work first, then the WebView, then the TBS
     * reader, then the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        if (webView != null) {
            webView.stopLoading();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (mTbsPdfView != null) {
            mTbsPdfView.release();
        }
        // Nulls the handler as well, so a tick that is already running cannot repost.
        releaseTimer();
    }

    /**
     * Unlike stopTimer, this also drops the handler and the task; startTimer recreates both when
     * needed.
     */
    private void releaseTimer() {
        if (timerHandler != null) {
            if (timerTask != null) {
                timerHandler.removeCallbacks(timerTask);
            }
            timerTask = null;
            timerHandler = null;
        }
    }

    /**
     * Stops the tick so that time spent in the background is not counted; pauseTimers applies to
     * every WebView in the process.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 暂停 WebView 的逻辑活动
        if (webView != null) {
            webView.pauseTimers();
        }
        stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }

        // 回到前台时重新启动计时
        if (pdfReady && !idleDialogShown) {
            startTimer();
        }
    }

    // 从 Intent 读取 PDF 地址和课程信息
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            pdfUrl = intent.getStringExtra("study_park_pdf_url");
            lessonId = intent.getIntExtra("pdf_lessonId", 0);
            lessonChapterId = intent.getIntExtra("pdf_lessonChapterId", 0);
            totalStudyTime = intent.getIntExtra("pdf_studyTime", 0);
            haveStudyTime = intent.getIntExtra("pdf_haveStudyTime", 0);
        }
        Logutils.i("LoadPdfAct", "===pdfUrl==" + pdfUrl + "===mPdfStudyTime==" + totalStudyTime + "==mPdfHaveStudyTime==" + haveStudyTime + "==mPdfLessonId==" + lessonId + "==mPdfLessonChapterId=" + lessonChapterId);
        requestParams.put("lesson_id", lessonId + "");
        requestParams.put("lesson_chapter_id", lessonChapterId + "");
    }

    // 绑定触屏监听
    private void bindTouchListeners() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleTouch(event);
                return !viewerReady;
            }
        });
        mTbsPdfView.setOnTbsTouchListenter(new SuperTbsReaderView.TbsTouchListener() {
            @Override
            public void onTbsTouchEvent(MotionEvent event) {
                handleTouch(event);
            }
        });
    }


    // 处理触屏事件，抬起手指时重新启动计时
    private void handleTouch(MotionEvent event) {
        // Only DOWN and UP change state; move and every other action are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (pdfReady) {
                    // 抬起手指只清零未操作时间，不打断正在走的计时；计时因空闲弹窗停下时才重新启动
                    if (idleDialogShown) {
                        startTimer();
                    } else {
                        untouchSeconds = 0;
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_pdf_look);
    }

    /**
     * JavaScript and file access let the bundled pdf.js page read the local file; universal access
     * from file URLs stays off and mixed content is blocked on API 21+.
     */
    private void initWebView() {
        webView = new WebView(getApplicationContext());
        mWbPdfContainer.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the loading dialog shown by loadViewer or downloadPdf once the page
                // finishes.
                dismissLoadingDialog();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 可以在这里更新进度条
            }
        });

        mTbsPdfView.setOnGetFilePathListener(new SuperTbsReaderView.FilePathListener() {
            @Override
            public void onGetFilePath(SuperTbsReaderView view) {
                // Shows the File that onFileReady stored for the TBS branch.
                view.displayFile(pdfFile);
            }
        });
        // TBS 打开失败时改用 pdf.js 显示
        mTbsPdfView.setOnOpenFileFaildListenter(() -> {
            mTbsPdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Falls back to the path saved in filePath by onFileReady.
            loadViewer(filePath, true);
        });
    }

    /**
     * Local path of the downloaded PDF; set in onFileReady and read by the TBS failure fallback.
     */
    private String filePath;

    /**
     * Points pdf.js at the local path through the file query parameter. viewerReady is set
     * straight away so touches reach the WebView. The loading dialog is dismissed after 1 s even
     * if the page has not finished, and WebView timers are resumed in case onPause paused them.
     */
    private void loadViewer(String url, boolean useWorker) {
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
        viewerReady = true;
        showLoadingDialog(true, "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.resumeTimers();
                }
                dismissLoadingDialog();
            }
        }, 1000);
    }


    /**
     * Marks the file ready and saves its path. When AppState.isFirstLaunch is set and the path is
     * a regular file, the TBS reader is shown; otherwise pdf.js in the WebView is used. The tick
     * starts in every case.
     */
    private void onFileReady(String path) {
        pdfReady = true;
        filePath = path;
        if (AppState.isFirstLaunch) {
            pdfFile = new File(path);
            if (pdfFile != null && pdfFile.isFile()) {
                Logutils.i("LoadPdfAct", "=lFileSize==" + pdfFile.length() + "==mMaxSize=" + maxFileSize);
                // Only one viewer is visible at a time; the TBS failure listener reverses this
                // swap.
                mTbsPdfView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                mTbsPdfView.loadFile();
                viewerReady = true;
            } else {
                loadViewer(path, false);
            }
        } else {
            loadViewer(path, true);
        }
        // 文件准备好后，启动定时
        startTimer();
    }


    /**
     * Sets the flag before stopping the tick so that onResume and a finger lift know the tick was
     * stopped by this dialog. Cancel finishes the activity; Continue restarts the tick and clears
     * the flag.
     */
    private void showIdleDialog() {
        idleDialogShown = true;
        stopTimer();
        DialogShowUtils.showAlertDialog(
                LoadPdfAct.this,
                LoadPdfAct.this.getString(R.string.string_alert),
                LoadPdfAct.this.getString(R.string.string_long_time_unopeate_and_continue),
                0.2f,
                70,
                View.VISIBLE,
                R.string.string_cancle,
                R.string.string_continue_study,
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        // 点击取消，直接关闭
                        LoadPdfAct.this.finish();
                    }

                    @Override
                    public void onFinish() {
                        // 点击继续学习，重新启动计时
                        restartTimer();
                        idleDialogShown = false;
                    }
                }
        );
    }

    /**
     * Any pending post is removed first, so only one chain of ticks runs. The task is posted with
     * a one-second delay, so the first tick runs after one second.
     */
    private void startTimer() {
        // Rebuilds the handler and task that releaseTimer nulled; lookSeconds is not reset, so
        // watched time keeps adding up across pauses.
        if (timerHandler == null) {
            timerHandler = new WeakHandler(LoadPdfAct.this);
        }
        if (timerTask != null) {
            timerHandler.removeCallbacks(timerTask);
        }
        if (timerTask == null) {
            timerTask = new TouchTimeRunnable(LoadPdfAct.this);
        }
        untouchSeconds = 0;
        timerHandler.postDelayed(timerTask, 1000L);
    }

    /**
     * Same as startTimer; used by the idle dialog's Continue button.
     */
    private void restartTimer() {
        startTimer();
    }

    /**
     * Seconds since the last finger lift or timer start; above 300 the idle dialog is shown.
     */
    private int untouchSeconds = 0;
    /**
     * Watched seconds since the screen opened, lowered by 30 for each type 2 report that does not
     * succeed.
     */
    private int lookSeconds = 0;

    /**
     * Both title bar buttons are routed here, but only the left icon acts (it finishes the
     * screen); the right text falls to default.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
