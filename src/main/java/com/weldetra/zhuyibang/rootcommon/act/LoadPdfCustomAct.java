/*
 * Shows a remote PDF. onCreate reads the URL, load type and optional preview bean from the intent,
 * sets up an embedded WebView and a SuperTbsReaderView, then downloads the file to local storage
 * and hands its path to showPdf. showPdf uses the X5 reader when AppState.isFirstLaunch is set and
 * the file exists; otherwise it uses the bundled pdf.js viewer page in the WebView, and a failed
 * X5 open switches to that viewer too. When load type is 1, agree and disagree buttons post
 * feedback once per document, and leaving the screen returns the updated bean as the result.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.SuperTbsReaderView;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;

import app.message.repository.HtmlDownLoadRepository;
import app.message.repository.TabMessageRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class LoadPdfCustomAct extends BaseAppAct {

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
    @BindView(R.id.rl_pdf_view_layout)
    RelativeLayout mRlPdfViewLayout;
    @BindView(R.id.rl_prograss_view)
    RelativeLayout mRlPrograssView;
    @BindView(R.id.ll_pdf_view_content)
    LinearLayout mLlPdfViewContent;
    @BindView(R.id.iv_btn_ai_agree)
    ImageView mIvBtnAiAgree;
    @BindView(R.id.iv_btn_ai_disagree)
    ImageView mIvBtnAiDisagree;
    @BindView(R.id.ll_ai_agree_and_disagree)
    LinearLayout mLlAiAgreeAndDisagree;
    @BindView(R.id.tbs_pdf_view)
    SuperTbsReaderView mTbsPdfView;

    /**
     * Remote URL from the study_park_pdf_url extra, passed straight to downloadPdf; a missing
     * extra leaves it null.
     */
    private String pdfUrl;
    /**
     * File given to the X5 reader when it asks for its path; showPdf sets it only on the X5
     * branch.
     */
    private File pdfFile;
    WebView webView;
    /**
     * A value of 1 marks an AI document preview: it shows the feedback row and makes
     * finishWithResult return previewData. Any other value, including the default 0, does neither.
     */
    private int loadType;
    /**
     * Feedback state (isFeedBack, isGoodMessage) lives on this bean and is changed in place after
     * a successful send, so the result intent carries the updated flags back.
     */
    private MessageAiSubAlertWantKnowMoreBean previewData;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Path of the downloaded file, kept so the X5 failure listener can reopen the same file in the
     * HTML viewer.
     */
    private String pdfPath;
    private long maxFileSize = 1024 * 1024 * 4l; //X5内核解析文件最大限制

    /**
     * Copies any extras bundle onto the launching intent; a null bundle starts the screen with no
     * URL.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, LoadPdfCustomAct.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Agree and disagree send feedback as true or false. The left title button leaves through
     * finishWithResult, so the result is set the same way as with Back.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_ai_agree, R.id.iv_btn_ai_disagree, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_ai_agree:
                sendFeedback(true);
                break;
            case R.id.iv_btn_ai_disagree:
                sendFeedback(false);
                break;
            case R.id.iv_btn_title_bar_left:
                finishWithResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initViews touches them, extras must be
        // read before initViews checks loadType, and setupWebView must create the WebView before
        // the download can reach showPdf.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_load_pdf);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        setupWebView();
        showDefaultPopup();
        downloadPdf(pdfUrl);
    }

    /**
     * Returns without a request when there is no bean or a vote is already recorded, so each
     * document gets at most one successful vote from this screen. isGood travels as the string
     * "true" or "false" in is_good. On error only the dialog closes and the buttons stay
     * unchanged, so the user can vote again.
     */
    private void sendFeedback(boolean isGood) {
        if (previewData == null) return;
        if (previewData.isFeedBack()) return;
        String docId = previewData.getId();
        String docIndex = previewData.getIndex();
        String query = previewData.getSearchWords();
        showLoadingDialog(false, "");
        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        params.put("doc_index", docIndex);
        params.put("is_good", isGood + "");
        params.put("doc_id", docId);
        TabMessageRepository.sendAiCollection(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                previewData.setFeedBack(true);
                previewData.setGoodMessage(isGood);
                updateAiButtons(true, isGood);
                dismissLoadingDialog();
            }

            @Override
            public void netError(Throwable error, String msg, int errorCode) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Reapplies a vote already stored on the incoming bean; for example, feedback true with good
     * false shows only the selected disagree button.
     */
    private void restoreAiState() {
        if (previewData == null) return;
        updateAiButtons(previewData.isFeedBack(), previewData.isGoodMessage());
    }

    /**
     * Only load type 1 sets RESULT_OK with the bean; other types finish without setting a result.
     */
    private void finishWithResult() {
        if (loadType == 1) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("intent_data_ai_file_preview_data", previewData);
            setResult(Activity.RESULT_OK, resultIntent);
        }
        finish();
    }

    /**
     * Missing extras leave pdfUrl and previewData null and loadType 0.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            pdfUrl = intent.getStringExtra("study_park_pdf_url");
            loadType = intent.getIntExtra("load_pdf_type", 0);
            previewData = (MessageAiSubAlertWantKnowMoreBean) intent.getSerializableExtra("intent_data_ai_file_preview_data");
        }
    }

    /**
     * The progress layout is hidden from the start. The feedback row is shown, and its state
     * restored, only for load type 1.
     */
    private void initViews() {
        mTvTitleBar.setText(R.string.string_pdf_look);
        mRlPrograssView.setVisibility(View.GONE);
        if (loadType == 1) {
            mLlAiAgreeAndDisagree.setVisibility(View.VISIBLE);
            restoreAiState();
        }
    }

    private void setupWebView() {
        // Built with the application context and added in code, so onDestroy has to remove it from
        // its parent and destroy it explicitly.
        webView = new WebView(getApplicationContext());
        mWbPdfContainer.addView(webView);

        WebSettings settings = webView.getSettings();
        // JavaScript and file access let the bundled asset viewer page read the local file named
        // in its query string; universal access from file URLs stays off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true); //启用内置缩放功能
        settings.setSupportZoom(true); //Support zooming
        settings.setDisplayZoomControls(false);
        // Mixed content mode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //设置webview是否执行了加载
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });

        // When the reader view asks for its file it receives pdfFile, which showPdf sets before
        // calling loadFile.
        mTbsPdfView.setOnGetFilePathListener(new SuperTbsReaderView.FilePathListener() {
            @Override
            public void onGetFilePath(SuperTbsReaderView mView) {
                mView.displayFile(pdfFile);
            }
        });

        // If X5 cannot open the file, the reader is hidden and the same local path is loaded in
        // the WebView viewer instead.
        mTbsPdfView.setOnOpenFileFaildListenter(() -> {
            mTbsPdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            loadHtmlViewer(pdfPath);
        });

    }

    /**
     * The local path is URL-encoded into the viewer's file parameter; for example, a space becomes
     * %20. One second later the WebView timers are resumed, undoing any pauseTimers from onPause.
     * The null check covers a screen destroyed within that second.
     */
    private void loadHtmlViewer(String file) {
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(file));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView != null)
                    webView.resumeTimers();
            }
        }, 1000);
    }

    /**
     * Uses X5 only when AppState.isFirstLaunch is true and the path names an existing regular
     * file; every other case goes to the pdf.js viewer.
     */
    private void showPdf(String path) {

        pdfPath = path;

        if (AppState.isFirstLaunch) { //X5优先
            pdfFile = new File(pdfPath);
            if (pdfFile != null && pdfFile.isFile()) {
                long lFileSize = pdfFile.length();//这里为byte 单位
                Logutils.i("LoadPdfCustomAct", "=lFileSize==" + lFileSize + "==mMaxSize=" + maxFileSize);
                mTbsPdfView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                mTbsPdfView.loadFile();
            } else {
                loadHtmlViewer(pdfPath);   //PDF文件不存在,则用PDFJS方式
            }
        } else {
            loadHtmlViewer(pdfPath); //默认用PDFJS方式
        }


    }

    /**
     * With no vote, both buttons show unselected. After a vote only the chosen button stays,
     * selected, and the other is hidden.
     */
    private void updateAiButtons(boolean feedBack, boolean isGood) {
        if (feedBack) {
            if (isGood) {
                mIvBtnAiAgree.setSelected(true);
                mIvBtnAiDisagree.setSelected(false);
                mIvBtnAiAgree.setVisibility(View.VISIBLE);
                mIvBtnAiDisagree.setVisibility(View.GONE);
            } else {
                mIvBtnAiAgree.setSelected(false);
                mIvBtnAiDisagree.setSelected(true);
                mIvBtnAiAgree.setVisibility(View.GONE);
                mIvBtnAiDisagree.setVisibility(View.VISIBLE);
            }
        } else {
            mIvBtnAiAgree.setSelected(false);
            mIvBtnAiDisagree.setSelected(false);
            mIvBtnAiAgree.setVisibility(View.VISIBLE);
            mIvBtnAiDisagree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下载Pdf文件到本地并加载
     */
    public void downloadPdf(String pdfPathUrl) {
        // Every document is saved under the same zybPdfFiles directory on the SD path with the
        // fixed name zybTemporary.pdf; mkdirs also creates any missing parent directories.
        String pdfPath = CommonUtil.getSDPath(getApplicationContext()) + File.separator + "zybPdfFiles";
        File mlFile = new File(pdfPath);
        if (!mlFile.exists()) {
            mlFile.mkdirs();
        }

        showLoadingDialog(true, "");

        Disposable disposable = HtmlDownLoadRepository.downloadFileForPath(pdfPathUrl, pdfPath,
                "zybTemporary.pdf", new INetResultLister() {
                    @Override
                    public void netSuccess(Result result) {
                        // The result data is read as the saved file's path; an empty or null path
                        // shows the failure toast instead of opening anything.
                        String htmlFile = (String) result.data;
                        Logutils.i("LoadPdfCustomAct", "==htmlFile==" + htmlFile);
                        if (!TextUtils.isEmpty(htmlFile)) {
                            showPdf(htmlFile);
                        } else {
                            CustomToast.create(EasApplication.appContext, "打开PDF失败", Toast.LENGTH_SHORT, 0, 0).show();
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void netError(Throwable error, String msg, int errorCode) {
                        dismissLoadingDialog();
                        CustomToast.create(EasApplication.appContext, "打开PDF失败", Toast.LENGTH_SHORT, 0, 0).show();
                    }
                });
        // Kept so that onDestroy can cancel a download still running when the screen closes.
        disposables.add(disposable);
    }

    /**
     * Each call resets the configuration to defaults before returning, so system settings such as
     * font scale do not change this screen's resources.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Back takes the same path as the left title button, so a load type 1 result is set either
     * way.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops download callbacks from reaching views that are being torn down.
        if (disposables != null) {
            disposables.dispose();
        }
        // The WebView is detached from its container before destroy. It is then nulled so that the
        // delayed resume, onPause and onResume all skip it.
        if (webView != null) {
            webView.stopLoading();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (mTbsPdfView != null) { //X5
            mTbsPdfView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses timers for every WebView in the process, which is why onResume and
        // the delayed runnable resume them.
        if (webView != null)
            webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null)
            webView.resumeTimers();
    }

}
