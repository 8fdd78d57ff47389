/*
 * Shows a web page in an embedded WebView with a title bar and close button. For one page type it
 * also shows a like/dislike feedback row that posts a vote for a document and sends the updated
 * bean back to the caller. The flow runs from onCreate through the Intent extras and the title bar
 * to a storage-permission request, whose callback configures the WebView and loads the URL. The
 * WebView clients handle dial links, load errors, page titles, file choosing and .html downloads,
 * which are saved to storage and reopened from a file URL. The WebView reference and the pending
 * file-chooser callback are shared across the lifecycle methods.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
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
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StatusBarUtil;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;
import com.weldetra.zhuyibang.workspace.interfaceImpl.JsInterface;

import app.message.repository.HtmlDownLoadRepository;
import app.message.repository.TabMessageRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class AiLoadHtmlWebAct extends BaseAppAct {
    /**
     * Default address, used only if no Intent is present; readIntentExtras otherwise replaces it
     * with the "web_View_Url" extra.
     */
    private String loadUrl = "https://blog.example/p/4418083.html";
    /**
     * Selects the title text in setupTitleBar; the value 9 turns on the feedback row and makes
     * finishWithResult return previewBean to the caller.
     */
    private int webPageType;
    /**
     * The page's pending file-input callback; it is held from onShowFileChooser until
     * onActivityResult with request code 11 answers it and clears it.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    List<String> checkPermissionResult = new ArrayList<>();
    /**
     * Document data passed in by the caller; its feedback flags drive the agree/disagree buttons
     * and stop a second vote.
     */
    private MessageAiSubAlertWantKnowMoreBean previewBean;
    @BindView(R.id.web_view_study_park)
    LollipopFixedWebView webViewCapticalMap;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.empt_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rl_head)
    RelativeLayout mrlTitleHead;
    @BindView(R.id.ll_ai_agree_and_disagree)
    LinearLayout mLlAiAgreeAndDisagree;
    @BindView(R.id.iv_btn_ai_agree)
    ImageView mIvBtnAiAgree;
    @BindView(R.id.iv_btn_ai_disagree)
    ImageView mIvBtnAiDisagree;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    /**
     * Created in requestStoragePermissions before initWebView, which passes it on to JsInterface,
     * so that order must hold.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions permissionRequest;
    private JsInterface jsInterface;

    @OnClick({R.id.tv_btn_title_bar_right,R.id.iv_btn_title_bar_left_close,R.id.iv_btn_title_bar_left,R.id.iv_btn_ai_agree,R.id.iv_btn_ai_disagree})
    public  void onViewClicked(View view){
        switch (view.getId()){
        case R.id.tv_btn_title_bar_right:
        case R.id.iv_btn_title_bar_left_close:
            finishWithResult();
            break;
        case R.id.iv_btn_ai_agree:
            sendFeedback(true);
            break;
        case R.id.iv_btn_ai_disagree:
            sendFeedback(false);
            break;
        case R.id.iv_btn_title_bar_left:
            if(webViewCapticalMap != null){
                if(webViewCapticalMap.canGoBack()){
                    webViewCapticalMap.goBack();
                }else {
                    finishWithResult();
                }
            }else {
                finishWithResult();
            }
            break;
         }
    }

    /**
     * 显示评论反馈
     */
    private void sendFeedback(boolean isGood) {
        // Without a bean nothing is sent; once isFeedBack is true the early return allows only one
        // vote per document.
        if(previewBean != null ){
            if(previewBean.isFeedBack()){
                return;
            }
            String id = previewBean.getId();
            String index = previewBean.getIndex();
            String searchWords = previewBean.getSearchWords();
            showLoadingDialog(false, "");
            Map<String, String> paraMap = new HashMap<>();
            paraMap.put("query", searchWords);
            paraMap.put("doc_index", index);
            // Sent as the text "true" or "false".
            paraMap.put("is_good", ""+isGood);
            paraMap.put("doc_id", id);
            TabMessageRepository.sendAiCollection(paraMap, new INetResultLister() {
                @Override
                public void netSuccess(Result result) {
                    // The bean changes only after the server accepts the vote; on error it stays
                    // unvoted, so the user can tap again.
                    previewBean.setFeedBack(true);
                    previewBean.setGoodMessage(isGood);
                    updateFeedbackButtons(true, isGood);
                    dismissLoadingDialog();
                }
                @Override
                public void netError(Throwable throwable, String message, int code) {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Reapplies a vote carried in the incoming bean, so a document that was already rated opens
     * with only its chosen button shown.
     */
    private void restoreFeedbackState() {
        if(previewBean != null){
            boolean feedBack = previewBean.isFeedBack();
            boolean goodMessage = previewBean.isGoodMessage();
            updateFeedbackButtons(feedBack, goodMessage);
        }
    }

    private void finishWithResult() {
        // Only type 9 sets RESULT_OK with the bean, including any vote made here; other types
        // finish with the default result.
        if(webPageType == 9){
            Intent intent = new Intent();
            intent.putExtra("intent_data_ai_file_preview_data", previewBean);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void readIntentExtras() {
        Intent mIntentData = getIntent();
        if(mIntentData != null){
            loadUrl = mIntentData.getStringExtra("web_View_Url");
            webPageType = mIntentData.getIntExtra("web_view_url_type", 0);
            previewBean = (MessageAiSubAlertWantKnowMoreBean) mIntentData.getSerializableExtra("intent_data_ai_file_preview_data");
        }
        // Must run before setupTitleBar, which reads webPageType.
        Logutils.i("AiLoadHtmlWebAct", "==mLoadurl===" + loadUrl+ "===mLoadurlType="+webPageType);
    }

    /**
     * 显示空布局
     */
    private void showEmptyLayout() {
        mEmptyLayout.showEmpty();
    }
    private void setupTitleBar() {
        // Sets the first title from the page type; onReceivedTitle later replaces it with the
        // page's own title unless the title looks like an error.
        switch (webPageType){
            case 5:
                mTvTitleBar.setText(R.string.string_promotion_crm);
                break;
            case 4:
                mTvTitleBar.setText(R.string.string_promotion_cms);
                break;
            case 7:
                mTvTitleBar.setText(R.string.string_promotion_hr);
                break;
            case 1:
                mTvTitleBar.setText(R.string.string_study_place);
                break;
            case 2:
                mTvTitleBar.setText(R.string.string_data_sheet);
                break;
            case 8:
                mTvTitleBar.setText(R.string.string_attendance_inslution);
                break;
            case 6:
                mTvTitleBar.setText(R.string.string_user_secreate_title);
                break;
            case 9:
                // Type 9 has no fixed title, but it shows the feedback row and restores any
                // earlier vote.
                mTvTitleBar.setText("");
                mLlAiAgreeAndDisagree.setVisibility(View.VISIBLE);
                restoreFeedbackState();
                break;
            default:
                mTvTitleBar.setText("");
                break;
        }
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
        mTvBtnTitleBarRight.setText(R.string.string_closed);
        mTvBtnTitleBarRight.setTextColor(getResources().getColor(R.color.color_black));
        showDefaultPopup();
    }

    private void requestStoragePermissions() {
        permissionRequest = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        /**
         * 获取内外部存储读写权限
         */
        permissionRequest.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(granted -> {
                initWebView();
        });
    }
    private void initWebView() {

        WebSettings settings = webViewCapticalMap.getSettings();
        // Focus lets the page's inputs receive keyboard input.
        webViewCapticalMap.requestFocus();
        //设置JavaScript可用
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        //网页若有“viewport:meta”标签，就使用这个，没有就使用滚动区域
        settings.setUseWideViewPort(true);
        webViewCapticalMap.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webViewCapticalMap.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String mLoadurl) {
                Logutils.i("AiLoadHtmlWebAct", "==shouldOverrideUrlLoading==url===" + mLoadurl);
                // A tel link opens the dialer and returns true, so the WebView does not try to
                // load it; if no dialer starts, false hands the URL back to the WebView.
                if(!TextUtils.isEmpty(mLoadurl) && mLoadurl.startsWith("tel")){
                    try{
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(mLoadurl)));//跳转到拨号界面
                        return true;
                    }catch (Exception e){
                        return false;
                    }
                }else if(!TextUtils.isEmpty(mLoadurl) && !TextUtils.equals(mLoadurl, "about:blank")){
                    loadUrlInBackground(view, mLoadurl);
                }
                // Returning false lets the WebView load the URL itself in the same view.
                return false;
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logutils.i("AiLoadHtmlWebAct", "onReceivedError=error==" + error+ "===request.isForMainFrame()="+request.isForMainFrame());
                // Sub-resource failures such as a missing image are ignored; only a failed main
                // page shows the error layout.
                if(request!=null && request.isForMainFrame()){ // 只会针对请求主页面的请求错误
                    showLoadError();
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logutils.i("AiLoadHtmlWebAct", "=errorCode==" + errorCode+ "===description==" + description + "==failingUrl==" + failingUrl);
                // On API 23 and up the request-based overload above handles errors, and its super
                // call passes main-frame errors on to this one, so returning here avoids showing
                // the error twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showLoadError();
            }
        });
        webViewCapticalMap.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Closes the "加载中" dialog opened in initWebView once loading finishes.
                if(newProgress == 100){
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Logutils.i("AiLoadHtmlWebAct", "===onReceivedTitle===title===" +title);
                if(!TextUtils.isEmpty(title)){
                    // A title with "404" or "System Error", or exactly "about:blank", is taken as
                    // a failed page and shows the error layout instead of becoming the bar title.
                    if(title.contains("404") || title.contains("System Error") || TextUtils.equals(title, "about:blank")){
                        showLoadError();
                    }else {
                        mTvTitleBar.setText(title);
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView,  ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // An older callback is answered with null before being replaced, so the page's
                // earlier request is not left waiting.
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                fileChooserCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    // Request code 11 ties this launch to the check in onActivityResult.
                    AiLoadHtmlWebAct.this.startActivityForResult(intent, 11);
                } catch (ActivityNotFoundException e) {
                    // No app can handle the chooser intent, so the callback is dropped and false
                    // tells the WebView the chooser did not open.
                    fileChooserCallback = null;
                    Toast.makeText(AiLoadHtmlWebAct.this.getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

        });
        webViewCapticalMap.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String mLoadurl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Logutils.i("AiLoadHtmlWebAct", "==onDownloadStart==" + mLoadurl + "==contentDisposition==" + contentDisposition + "==mimetype==" + mimetype+ "==contentLength==" + contentLength+"===userAgent==" + userAgent);
                // Only URLs ending in ".html" are downloaded and shown; every other download is
                // logged and ignored.
                if(!TextUtils.isEmpty(mLoadurl) && mLoadurl.endsWith(".html")){
                    downloadHtmlFile(mLoadurl);
                }
            }
        });

        // 是否缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the WebView otherwise blocks mixed content, so compatibility mode lets
            // an https page load some http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Stays up until onProgressChanged reports 100.
        showLoadingDialog(false,"加载中");
        jsInterface = new JsInterface(this, loadUrl, permissionRequest);
        // Page scripts reach jsInterface under the name "ZYB_TOKEN"; it must be added before
        // loadUrl so the first page can see it.
        webViewCapticalMap.addJavascriptInterface(jsInterface, "ZYB_TOKEN");
        webViewCapticalMap.loadUrl(loadUrl);
    }

    private void showLoadError() {
        mEmptyLayout.setShowErrorImage(true);
        mEmptyLayout.setShowErrorMessageImage(false);
        mEmptyLayout.showError();
    }

    private void updateFeedbackButtons(boolean feedBack, boolean goodMessage) {
        // Example: a good vote shows only the selected agree icon, a bad vote only the selected
        // disagree icon, and no vote shows both unselected.
        if(feedBack){
           if(goodMessage){
               mIvBtnAiAgree.setSelected(true);
               mIvBtnAiDisagree.setSelected(false);
               mIvBtnAiAgree.setVisibility(View.VISIBLE);
               mIvBtnAiDisagree.setVisibility(View.GONE);
           }else {
               mIvBtnAiAgree.setSelected(false);
               mIvBtnAiDisagree.setSelected(true);
               mIvBtnAiAgree.setVisibility(View.GONE);
               mIvBtnAiDisagree.setVisibility(View.VISIBLE);
           }
        }else {
            mIvBtnAiAgree.setSelected(false);
            mIvBtnAiDisagree.setSelected(false);
            mIvBtnAiAgree.setVisibility(View.VISIBLE);
            mIvBtnAiDisagree.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Each call resets the configuration to defaults, so values such as the font scale go back
        // to 1.0 whatever the system setting, and text keeps a fixed size.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    public void loadUrlInBackground(final WebView view, final String url) {
        new Thread(() -> view.loadUrl(url));
    }

    public void downloadHtmlFile(String mLoadurl) {
        // Files go in a "zybHtmlfils" folder under the path from CommonUtil.getSDPath, created on
        // first use.
        String sdCardPath = CommonUtil.getSDPath(getApplicationContext()) + File.separator + "zybHtmlfils";
        File zybHtmlfils = new File(sdCardPath);
        if(!zybHtmlfils.exists()){
            zybHtmlfils.mkdirs();
        }
        showLoadingDialog(false, "");
        // The same file name "zybAi.html" is passed on every download.
        HtmlDownLoadRepository.downloadFileForPath(mLoadurl, sdCardPath, "zybAi.html", new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // result.data is expected to hold the saved file path as a String; if it is null,
                // the dialog closes and the current page stays.
                String filePath = (String) result.data;
                if(filePath != null){
                    String preFilePath = "file://" +filePath;
                    webViewCapticalMap.loadUrl(preFilePath);
                }
                dismissLoadingDialog();
            }
            @Override
            public void netError(Throwable throwable, String message, int code) {
                dismissLoadingDialog();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file chooser callback is only set on API 21 and up, so the older branch only shows a
        // failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 11) {
                // If the result arrives with no pending callback, for example after a chooser
                // launch failed, there is nothing to answer.
                if (fileChooserCallback == null) {
                    return;
                }
                //解析INPUT函数回调的所有图片的路径
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                fileChooserCallback.onReceiveValue(results);
                fileChooserCallback = null;
            }
        } else {
            Toast.makeText(getBaseContext(), "选择图片失败", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logutils.i("AiLoadHtmlWebAct", "==onConfigurationChanged===");
        // Portrait shows the title bar; landscape hides it and passes true to
        // StatusBarUtil.statusBarShow, giving the page more room.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            mrlTitleHead.setVisibility(View.VISIBLE);
            StatusBarUtil.statusBarShow(this, false);
        }else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            mrlTitleHead.setVisibility(View.GONE);
            StatusBarUtil.statusBarShow(this, true);
        }
        Logutils.i("AiLoadHtmlWebAct", "==newConfig=orientation===" +newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent window format is set before the content view is inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.act_study_park_h5_web);
        // Binding must come before any method that touches the @BindView fields.
        ButterKnife.bind(this);
        readIntentExtras();
        setupTitleBar();
        // The WebView is set up and loaded only from the permission callback, not directly here.
        requestStoragePermissions();
    }

    @Override
    protected void onDestroy() {
        Logutils.i("AiLoadHtmlWebAct", "==onResume===");
        if (webViewCapticalMap != null) {
            webViewCapticalMap.stopLoading();
            ((ViewGroup) webViewCapticalMap.getParent()).removeView(webViewCapticalMap);
            webViewCapticalMap.destroy();
            webViewCapticalMap = null;
        }
        if (jsInterface != null) {
            // Gives the JavaScript bridge a chance to release its own work when the screen closes.
            jsInterface.onFinish();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first walks the WebView history; only with no history left does it leave through
        // finishWithResult, so type 9 still returns its bean.
        if((keyCode == KeyEvent.KEYCODE_BACK) && webViewCapticalMap.canGoBack()) {
            webViewCapticalMap.goBack();    //后退
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK){

            finishWithResult();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logutils.i("AiLoadHtmlWebAct", "==onPause===");
        if(webViewCapticalMap != null){
            // pauseTimers acts on all WebViews in the process, not just this one, which is why
            // onResume must resume them.
            webViewCapticalMap.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logutils.i("AiLoadHtmlWebAct", "==onResume===");
        if(webViewCapticalMap != null){
            // Undoes the process-wide pauseTimers call made in onPause.
            webViewCapticalMap.resumeTimers();
        }
    }
}
