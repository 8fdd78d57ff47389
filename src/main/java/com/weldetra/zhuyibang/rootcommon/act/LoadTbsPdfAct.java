/*
 * Downloads a PDF from a URL passed in the intent, shows it in the reader view, and measures how
 * long the user looks at it. A one-second tick chain posted on a Handler counts look seconds and
 * idle seconds, and touches on the reader reset the idle count. After more than 180 idle seconds
 * the chain stops and a dialog offers to leave or continue. Every 30 look seconds the time is
 * submitted with oprType 2; success refreshes the progress ring and text, while failure takes 30
 * seconds back off the count. Ticking starts only after a successful download, stops in onPause,
 * restarts in onResume unless timed out, and is released in onDestroy.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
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

public class LoadTbsPdfAct extends BaseAppAct {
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
    @BindView(R.id.wb_pdf)
    SuperTbsReaderView mWbPdf;
    @BindView(R.id.cpv_study_time)
    CircleProgressView mCpvStudyTime;
    @BindView(R.id.tv_pdf_look_time)
    TextView mTvPdfLookTime;
    @BindView(R.id.rl_pdf_view_layout)
    RelativeLayout mRlPdfViewLayout;
    @BindView(R.id.ll_pdf_view_content)
    LinearLayout mLlPdfViewContent;
    /**
     * Replaced by the intent extra whenever an intent is present, so it becomes null if that extra
     * is missing.
     */
    private String pdfUrl = "http://docs.example/oss/test/sample.pdf";
    /**
     * Target and already-recorded study time, both in minutes, as updateProgress adds whole look
     * minutes to haveStudyTime and compares the sum with studyTime.
     */
    private int studyTime;
    private int haveStudyTime;
    private int lessonId;
    private int lessonChapterId;
    private String pdfFilePath;
    /**
     * Holds the lesson and chapter ids as strings and is sent with every upload.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Set only after the download returns a non-empty path; it gates timer restarts on touch-up
     * and in onResume.
     */
    private boolean pdfReady = false;
    /**
     * True between ACTION_DOWN and ACTION_UP; while it is true, ticks do not add idle seconds.
     */
    private boolean touching = false;
    private CompositeDisposable disposables = new CompositeDisposable();
    private AlertDialog timeoutDialog;
    /**
     * True from showTimeoutDialog until the dialog's continue button is pressed; while true,
     * onResume does not restart ticking.
     */
    private boolean timedOut = false;
    private PdfHandler pdfHandler = new PdfHandler(this);
    private TouchTimeRunnable touchTimeRunnable = new TouchTimeRunnable(this);
    /**
     * Idle ticks since the last timer start or finger lift; more than 180 triggers the timeout
     * dialog.
     */
    private int unTouchTimeSecond = 0;
    /**
     * All ticks counted while the timer runs, including idle ones, minus 30 for each failed type-2
     * upload; for example 60 with a failed upload becomes 30.
     */
    private int lookTimeSecond = 0;


    /**
     * oprType 1 is sent once from onCreate and 2 from the timer. Only type 2 responses and errors
     * refresh the progress UI or roll back.
     */
    private void uploadStudyTime(int oprType) {
        disposables.add(WorkSpaceBiRepository.submitBiAddOrUpdate(requestParams, oprType)
                .subscribe((result) -> {
                    if (oprType == 2) {
                        //说明是定时器更新,
                        if (result != null) {
                            if (result.code == 0) {
                                //说明请求成功了,然后更新UI
                                updateProgress();
                            } else {
                                //说明后台没有返回成功,还原
                                lookTimeSecond -= 30;
                            }
                        } else {
                            //说明后台没有返回成功,还原
                            lookTimeSecond -= 30;
                        }
                    }
                    Logutils.i("LoadTbsPdfAct", "==result=" + result);
                }, error -> {
                    error.printStackTrace();
                    if (oprType == 2) {
                        lookTimeSecond -= 30;
                    }
                }));
    }

    private void resumeTiming() {
        startTimer();
    }

    /**
     * Nulling both fields makes a tick already running skip its repost, because the runnable
     * checks pdfHandler before posting again.
     */
    private void releaseTimer() {
        if (pdfHandler != null) {
            if (touchTimeRunnable != null) {
                pdfHandler.removeCallbacks(touchTimeRunnable);
            }
            touchTimeRunnable = null;
            pdfHandler = null;
        }
    }

    /**
     * Used only to post TouchTimeRunnable; messages get the default Handler handling.
     */
    public static class PdfHandler extends Handler {

        public PdfHandler(LoadTbsPdfAct mTbsPdfAct) {
            new WeakReference<>(mTbsPdfAct);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Missing int extras default to 0, so the request parameters then carry "0" for both ids.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            pdfUrl = intent.getStringExtra("study_park_pdf_url");
            lessonId = intent.getIntExtra("pdf_lessonId", 0);
            lessonChapterId = intent.getIntExtra("pdf_lessonChapterId", 0);
            studyTime = intent.getIntExtra("pdf_studyTime", 0);
            haveStudyTime = intent.getIntExtra("pdf_haveStudyTime", 0);
        }
        Logutils.i("LoadTbsPdfAct", "===pdfUrl==" + pdfUrl + "===mPdfStudyTime==" + studyTime + "==mPdfHaveStudyTime==" + haveStudyTime
                + "==mPdfLessonId==" + lessonId + "==mPdfLessonChapterId=" + lessonChapterId);
        requestParams.put("lesson_id", lessonId + "");
        requestParams.put("lesson_chapter_id", lessonChapterId + "");
    }

    private void setTitle() {
        mTvTitleBar.setText(R.string.string_pdf_look);
    }

    private void bindTouchListener() {
        //添加Touch事件
        mWbPdf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                final int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        touching = false;
                        // Lifting a finger resets the idle count without re-posting the running
                        // tick, so taps neither add nor drop look time; a timer stopped by the
                        // timeout is started again. The pdfReady check keeps the timer from
                        // starting before a file is displayed.
                        if (pdfReady) {
                            if (timedOut) {
                                startTimer();
                            } else {
                                unTouchTimeSecond = 0;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the reader view still scrolls
                // and zooms.
                return false;
            }
        });
    }

    private void setFilePathListener() {
        mWbPdf.setOnGetFilePathListener(new SuperTbsReaderView.FilePathListener() {

            @Override
            public void onGetFilePath(SuperTbsReaderView mSuperTbsReader) {
                // pdfFilePath is set in netSuccess before loadFile() is called.
                mSuperTbsReader.displayFile(new File(pdfFilePath));
            }
        });
    }


    /**
     * Marks the timeout and stops ticking before the isShowing check, so a repeat call still halts
     * the chain. The dialog is built once and reused, and it cannot be cancelled by back or an
     * outside tap, so only its two buttons close it: one finishes the activity, the other restarts
     * ticking and clears timedOut.
     */
    private void showTimeoutDialog() {
        timedOut = true;
        stopTimer();
        if (timeoutDialog != null && timeoutDialog.isShowing()) return;
        if (timeoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = View.inflate(EasApplication.getInstance().appContext, R.layout.popup_login_out, null);
            builder.setView(view);
            TextView btnConfirm = (TextView) view.findViewById(R.id.pub_tv_btn_confirm);
            TextView btnCancle = (TextView) view.findViewById(R.id.pub_tv_btn_cancle);
            TextView tvTitle = (TextView) view.findViewById(R.id.pub_tv_title);
            TextView tvContent = (TextView) view.findViewById(R.id.pub_tv_content);
            tvContent.setVisibility(View.VISIBLE);
            tvTitle.setText("提示");
            tvContent.setText("您已长时间未操作了,点击屏幕继续学习");
            btnConfirm.setText(R.string.string_cancle);
            btnCancle.setText(R.string.string_continue_study);
            timeoutDialog = builder.create();
            btnConfirm.setOnClickListener((btnView) -> {
                finish();
                timeoutDialog.dismiss();
            });
            btnCancle.setOnClickListener((btnView) -> {
                resumeTiming();
                timedOut = false;
                timeoutDialog.dismiss();
            });
            timeoutDialog.setCanceledOnTouchOutside(false);
            timeoutDialog.setCancelable(false);
        }
        timeoutDialog.show();

        // Leaves a 35 dp margin on each side; if dip2px gives 105 px on a 1080 px wide screen, the
        // dialog is 870 px wide.
        int windowWidth = ScreenUtils.getWidth(this) - DensityUtil.dip2px(this, 35) * 2;
        Window window = timeoutDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = windowWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Removing pending callbacks first keeps a single tick chain running. The first tick comes one
     * second after each start.
     */
    private void startTimer() {
        // releaseTimer may have nulled the handler and runnable, so a start after it builds new
        // ones.
        if (pdfHandler == null) {
            pdfHandler = new PdfHandler(this);
        }
        if (touchTimeRunnable != null) {
            pdfHandler.removeCallbacks(touchTimeRunnable);
        }
        if (touchTimeRunnable == null) {
            touchTimeRunnable = new TouchTimeRunnable(this);
        }
        // Resetting here measures the idle limit from each start, including a resume or a restart
        // after timeout.
        unTouchTimeSecond = 0;
        pdfHandler.postDelayed(touchTimeRunnable, 1000);
    }

    private void stopTimer() {
        if (pdfHandler != null && touchTimeRunnable != null) {
            pdfHandler.removeCallbacks(touchTimeRunnable);
        }
    }

    /**
     * Holds the activity weakly, so queued posts do not keep a finished activity alive. Each run
     * adds a look second, adds an idle second unless a finger is down, then either shows the
     * timeout dialog without syncing or reposting, or syncs and reposts itself one second later.
     */
    private static class TouchTimeRunnable implements Runnable {
        private WeakReference<LoadTbsPdfAct> activityRef;

        public TouchTimeRunnable(LoadTbsPdfAct act) {
            activityRef = new WeakReference<>(act);
        }

        public void run() {
            LoadTbsPdfAct lLoadTbsPdfAct = activityRef.get();
            if (lLoadTbsPdfAct != null) {
                if (lLoadTbsPdfAct.touching == false) {
                    lLoadTbsPdfAct.unTouchTimeSecond++;
                }
                lLoadTbsPdfAct.lookTimeSecond++;
                Logutils.i("LoadTbsPdfAct", "===MyTouchTimeRunnable===mUnTouchTimeSecond==" + lLoadTbsPdfAct.unTouchTimeSecond + "===mLookTimeSecond==" + lLoadTbsPdfAct.lookTimeSecond);
                // 180 seconds is three minutes; the tick that brings the idle count to 181
                // triggers the dialog, and its look second has already been counted.
                if (lLoadTbsPdfAct.unTouchTimeSecond > 60 * 3) {
                    //长时间未操作,弹窗引导用户点击屏幕回到学习界面,本操作不提交学习时间
                    lLoadTbsPdfAct.showTimeoutDialog();
                } else {
                    lLoadTbsPdfAct.syncStudyTime();
                    if (lLoadTbsPdfAct.pdfHandler != null) {
                        lLoadTbsPdfAct.pdfHandler.postDelayed(this, 1000);
                    }
                }
            }
        }
    }

    /**
     * Whole look minutes are added to haveStudyTime, rounding down. For example, 150 look seconds
     * with haveStudyTime 5 and studyTime 10 gives 7, a ring at 0.7 and a message that 3 more
     * minutes are needed. The ring is clamped to 0..1, and a studyTime of 0 fills it completely.
     */
    private void updateProgress() {
        int minute = lookTimeSecond / 60;
        int progressTimeTemp = minute + haveStudyTime;
        if (studyTime == 0) {
            mCpvStudyTime.setProgress(1.0F);
        } else {
            float lProgress = (float) (progressTimeTemp * 1.0 / (studyTime));
            Logutils.i("LoadTbsPdfAct", "===lProgress====" + lProgress);
            if (lProgress > 1) {
                mCpvStudyTime.setProgress(1.0F);
            } else if (lProgress >= 0) {
                mCpvStudyTime.setProgress(lProgress);
            } else {
                mCpvStudyTime.setProgress(0.0F);
            }
        }
        // With studyTime 0, a sum of 0 shows the suggested-duration text and any other sum shows
        // the completed text.
        if (progressTimeTemp == 0) {
            mTvPdfLookTime.setText("建议学习时长：" + studyTime + "分钟");
        } else if (progressTimeTemp >= studyTime) {
            mTvPdfLookTime.setText("已完成" + studyTime + "分钟，完成目标");
        } else {
            mTvPdfLookTime.setText("至少还需要学习：" + (studyTime - progressTimeTemp) + "分钟");
        }
    }

    /**
     * Every multiple of 60 is also a multiple of 30, so both branches upload at 30, 60, 90 and so
     * on. After a rollback, the same multiple is reached again 30 ticks later and is submitted
     * again.
     */
    private void syncStudyTime() {
        int temp = lookTimeSecond;
        if (temp % 60 == 0) {
            //每1分钟刷新一次后台时间用户操作统计
            uploadStudyTime(2);
        } else if (temp % 30 == 0) {
            //每30秒也更新一次
            uploadStudyTime(2);
        }
    }

    @Override
    public Resources getResources() {
        // Applying a default Configuration on every call makes text ignore the system font scale.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Every download gets the same file name in the same folder. A loading dialog is shown first
     * and dismissed in both callbacks. Only a non-empty path makes the file load, sets pdfReady
     * and starts ticking; an error or an empty result shows a toast and leaves the timer off. The
     * disposable is kept so onDestroy can cancel it.
     */
    public void downloadPdf(String url) {
        String parent = CommonUtil.getSDPath(getApplicationContext()) + File.separator + "zybPdfFiles";
        File dir = new File(parent);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        showLoadingDialog(true, "");
        Disposable disposable = HtmlDownLoadRepository.downloadFileForPath(url, parent, "zybTemporary.pdf", new INetResultLister() {

            @Override
            public void netError(Throwable e, String menuCodes, int lastId) {
                dismissLoadingDialog();
                CustomToast.create(EasApplication.appContext,
                        "打开PDF失败", Toast.LENGTH_SHORT, 0, 0).show();
            }

            @Override
            public void netSuccess(Result result) {
                String htmlFile = (String) result.data;
                if (!TextUtils.isEmpty(htmlFile)) {
                    pdfFilePath = htmlFile;
                    Logutils.i("LoadTbsPdfAct", "==htmlFile==" + pdfFilePath);
                    mWbPdf.loadFile();
                    pdfReady = true;
                    //在加载结束的时候启动handler,
                    startTimer();
                } else {
                    CustomToast.create(EasApplication.appContext,
                            "打开PDF失败", Toast.LENGTH_SHORT, 0, 0).show();
                }
                dismissLoadingDialog();
            }
        });
        disposables.add(disposable);

    }

    /**
     * Views must be bound before any step touches them, and the extras must be read before
     * uploadStudyTime(1) so the request carries the lesson ids. updateProgress then shows progress
     * from haveStudyTime alone, and the download comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_load_tbs_pdf);
        ButterKnife.bind(this);
        readIntentExtras();
        setTitle();
        setFilePathListener();
        bindTouchListener();
        showDefaultPopup();
        uploadStudyTime(1);
        updateProgress();
        downloadPdf(pdfUrl);
    }

    /**
     * Disposing cancels pending upload and download callbacks so they cannot reach released views;
     * releaseTimer stops any further repost.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        if (mWbPdf != null) {
            mWbPdf.release();
        }
        releaseTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
    }

    /**
     * A resume restarts ticking only once a file is shown and no timeout is pending, with the idle
     * count reset.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pdfReady && !timedOut) {
            startTimer();
        }
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            // The right title button is bound but has no action.
            case R.id.tv_btn_title_bar_right:
                break;
        }
    }
}
