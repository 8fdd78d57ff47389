/*
 * Shows a web page in an X5WebView and links it to native features: file and camera upload,
 * location permission, phone dialing, full-screen video, saving long-pressed images and a progress
 * bar. The launching intent supplies the URL and a type code; the type picks the title text and
 * which close or share controls appear. A page file request goes from onShowFileChooser through a
 * runtime permission request to either a camera picker or the system chooser, and onActivityResult
 * returns the chosen URIs through the one pending uploadMessage callback. Native results reach the
 * page by loading javascript: URLs that call androidCallback functions. ProgressHandler polls
 * currentProgress, which the chrome client updates, to animate the bar, while
 * shouldInterceptRequest keeps externalPage current for the long-press save dialog.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.Manifest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.AnimationUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.StatusBarUtil;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.X5WebView;
import com.weldetra.zhuyibang.workspace.interfaceImpl.JsInterface;
import com.weldetra.zhuyibang.workspace.interfaceImpl.StringCallback;
import com.weldetra.zhuyibang.zybmine.bean.UpLoadFileRefreshEventBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.promotion.task.PromotionTaskRepository;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TBS x5内核web容器
 */
@SuppressLint("SetJavaScriptEnabled")
public class StudyParkH5WebTBSAct  extends BaseAppAct {

    //加载的网页地址
    private String url = "http://203.0.113.77:9528/h5-index";

    //标题状态{1-学习园地，2-数据表单，4-营销cms,5-营销crm,6-用户保密协议，7-人力HR，8-考勤场所，10-星级员工,11-待办,12-H5测试,13-知行校APP或者微信入口,14-E人力,15-数据管理中心 16-云费报 17-Crm会员 18-crm 会议 19-我的会议 20-上传安装APP}
    private int urlType = 0;

    //页面初始数据框
    @BindView(R.id.empt_layout)
    EmptyLayout mEmptyLayout;

    //标题栏左侧关闭按钮
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;

    //标题栏根布局,分全屏播放和非全屏播放状态
    @BindView(R.id.rl_head)
    RelativeLayout mrlTitleHead;

    //标题栏标题
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;

    //标题栏关闭按钮
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;

    //标题栏左边返回按钮
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;

    //标题栏右边按钮
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;

    //协作布局（分享）
    @BindView(R.id.ll_title_web_share_view)
    LinearLayout mLlTitleWebShareView;

    /**
     * Close and share controls inside mLlTitleWebShareView, which initTitle shows for every type
     * except 6.
     */
    @BindView(R.id.tv_btn_title_web_close)
    TextView mTvBtnTitleWebClose;

    /**
     * Tapping it loads a javascript: URL asking the page to run androidCallback.callBackForShare;
     * the page does the sharing.
     */
    @BindView(R.id.tv_btn_title_web_share)
    TextView mTvBtnTitleWebShare;

    //隐私声明协议-布局
    @BindView(R.id.ll_ai_agree_and_disagree)
    LinearLayout mLlAiAgreeAndDisagree;
    //同意
    @BindView(R.id.iv_btn_ai_agree)
    ImageView mIvBtnAiAgree;
    //不同意
    @BindView(R.id.iv_btn_ai_disagree)
    ImageView mIvBtnAiDisagree;

    /**
     * Not bound by ButterKnife: initWebView creates it with the application context and adds it to
     * mfl_content_web; onDestroy sets it back to null.
     */
    X5WebView webView;

    @BindView(R.id.fl_frame_layout)
    RelativeLayout mFrameLayout;

    @BindView(R.id.fl_content_web)
    FrameLayout mfl_content_web;
    /**
     * Created in initWebView; onDestroy removes its pending message 25 so the polling loop stops.
     */
    private ProgressHandler progressHandler;
    /**
     * Progress value the bar was last animated to; ProgressHandler animates from here to
     * currentProgress and then moves it forward.
     */
    private int lastProgress = 0;
    /**
     * Latest page progress, set by onProgressChanged only for values of 10 or more, so it starts
     * equal to the first animation target.
     */
    private int currentProgress = 10;
    /**
     * Set once currentProgress reaches 100; after that ProgressHandler stops scheduling follow-up
     * ticks once the current animation step is sent.
     */
    private boolean progressFinished = false;

    //外部网页
    private boolean externalPage = false;

    //文件选择需要相关
    private ValueCallback<Uri[]> uploadMessage;  //信息回调

    /**
     * Bridge object exposed to page scripts; it also takes onActivityResult data for request codes
     * 8 and 20 and is finished in onDestroy.
     */
    private JsInterface jsInterface;
    /**
     * Created in initWebView before JsInterface, because the bridge receives it; it is used by
     * every permission request in this class.
     */
    private RxPermissions rxPermissions;


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
            return;
        }

        Logutils.i("StudyParkH5WebAct", "===onActivityResultAboveL==requestCode==" + requestCode);
        // PictureSelector rebuilds its selection list from the result intent; an empty or null
        // list leaves results null.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
        Uri[] results = null;
        if (selectList != null && selectList.size() > 0) {
            LocalMedia localMedia = selectList.get(0);
            if (localMedia != null) {
                Uri uri = null;
                File file = null;
                // Image path: only the compressed file is used, so when compression gives no path,
                // no URI is built and the page gets null.
                if (requestCode == 32) {
                    // 图片（如果开启压缩）
                    String compressPath = localMedia.getCompressPath();
                    if (compressPath != null) {
                        file = new File(compressPath);
                        uri = Uri.fromFile(file);
                    }
                } else if (requestCode == 31) {
                    //视频
                    String videoPath = localMedia.getPath();
                    String realPath = localMedia.getRealPath();
                    // From Android 10 the real path replaces getPath for videos, and the null
                    // check below then applies to the real path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //Android 10上用realPath
                        videoPath = realPath;
                    }
                    if (videoPath != null) {
                        file = new File(videoPath);
                        uri = Uri.fromFile(file);
                    }
                }

                //解决android 7.0后获取uri的问题
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (file != null) {
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    }
                }

                if (uri != null) {
                    results = new Uri[]{uri};
                }
            }
        }
        // Called whether or not a URI was found; null tells the page that no file was chosen.
        uploadMessage.onReceiveValue(results);
        uploadMessage = null;
    }

    //------------------------------------------处理拍照和获取图片的回调----------------------------------
    private void startFileChooserIntent(Intent intent) {
        // Request code 11 sends the system chooser result to the first branch of onActivityResult.
        try {
            startActivityForResult(intent, 11);
        } catch (ActivityNotFoundException e) {
            // No activity can handle the intent, so the page is answered with null right away and
            // the user is told to grant storage and camera permission.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = null;
            CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R.string.string_set_store_and_camera_permission), Toast.LENGTH_SHORT,
                    0, 0).show();
        }

    }

    /**
     * Opens the camera in image mode with request code 32; the photo comes back through
     * onActivityResult to handleFileChooserResult.
     */
    private void openImagePicker() {
        //拍照
        ImageViewUtils.openGalleryPicSelect(PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()), 32, 1, false);
    }

    private void openVideoPicker() {
        // Opens the camera in video mode with request code 31, which handleFileChooserResult maps
        // to the video path branch.
        ImageViewUtils.openGalleryVideoSelect(PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo()), 31, 60);
    }

    //-------------------------------------------处理定位等权限回调----------------------------------------
    private void requestLocationPermission(final String origin, final GeolocationPermissionsCallback callback) {
        // Requests both coarse and fine location; RxPermissions emits true only when every
        // requested permission is granted. The last argument of invoke is false in both branches,
        // so the web view does not remember the decision.
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        callback.invoke(origin, true, false);
                    } else {
                        callback.invoke(origin, false, false);
                    }
                });
    }

    //-------------------------------其他----------------------------------
    /**
     * 取资源时重置为默认配置
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup and overwrites the configuration with defaults, so values
        // such as the user's font scale do not affect this screen's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches run in a fixed order: the system chooser code 11, the camera picker codes 31
        // and 32, then the codes that need RESULT_OK. Cancels still reach the upload callback
        // because those checks come before the RESULT_OK return.
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 11 comes from startFileChooserIntent; parseResult turns the chooser result
        // into the URI array the page expects.
        if (requestCode == 11) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null == uploadMessage)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            } else {
                Toast.makeText(getBaseContext(), "选择图片失败", Toast.LENGTH_LONG).show();
            }
        }

        Logutils.i("StudyParkH5WebAct", "===onActivityResult==requestCode==" + requestCode + "===resultCode==" + resultCode + "==uploadMessage=" + uploadMessage);

        // The camera picker codes go to handleFileChooserResult for both OK and non-OK results, so
        // a cancel also answers the page.
        if (requestCode == 32 || requestCode == 31) {

            Logutils.i("StudyParkH5WebAct", "===onActivityResult==requestCode==" + requestCode + "===resultCode==" + resultCode + "==uploadMessage=" + uploadMessage);
            if (null == uploadMessage) {
                return;
            }
            //高版本获取路径
            handleFileChooserResult(requestCode, resultCode, data);
        }

        // Everything below acts only on successful results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Code 21 reloads the current page.
        if (requestCode == 21) {
            if (webView != null) {
                webView.reload();
            }
        } else if (requestCode == 26) {
            // Code 26 passes a lesson id to the page, defaulting to 0 when the extra is absent;
            // for id 42 the page runs androidCallback.appToH5Page(42).
            if (webView != null && data != null) {
                int lLessonId = data.getIntExtra("study_park_lesson_id", 0);
                Logutils.i("StudyParkH5WebAct", "====lLessonId=" + lLessonId);
                String lUrl = "javascript:androidCallback.appToH5Page(" + lLessonId + ")";
                webView.loadUrl(lUrl);
            }

        } else if (requestCode == 8 || requestCode == 20) {
            // Codes 8 and 20 belong to flows started by the JS bridge, so it gets the result data.
            jsInterface.activityResult(data, requestCode);
        }

    }

    /**
     * 横竖屏切换时显示或隐藏标题栏
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Pairs with the full-screen video handling: landscape, requested by onShowCustomView,
        // hides the title bar and switches the status bar mode; portrait, requested by
        // onHideCustomView, shows them again.
        super.onConfigurationChanged(newConfig);
        Logutils.i("StudyParkH5WebAct", "==onConfigurationChanged===");
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {  //竖屏
            //全屏播放的切换时就恢复
            mrlTitleHead.setVisibility(View.VISIBLE);
            StatusBarUtil.statusBarShow(this, false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mrlTitleHead.setVisibility(View.GONE);
            StatusBarUtil.statusBarShow(this, true);
        }
        Logutils.i("StudyParkH5WebAct", "==newConfig=orientation===" + newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call order matters: views must be bound before initTitle uses them, and
        // initUrlFromIntent must run first because initTitle reads urlType and initWebView loads
        // url.
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.act_study_park_h5_web_v2);

        ButterKnife.bind(this);
        initUrlFromIntent();
        initTitle();

        initWebView();

        // Registered for UpLoadFileRefreshEventBean; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The web view is stopped, detached from its parent and destroyed before the activity's
        // own teardown, then the bridge is told to finish.
        Logutils.i("StudyParkH5WebAct", "==onDestroy===");
        if (webView != null) {
            webView.stopLoading();

            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
            webView = null;
            Logutils.i("StudyParkH5WebAct", "==onDestroy===webViewCapticalMap==" + webView);
        }

        if (jsInterface != null) {
            jsInterface.onFinish();
            jsInterface = null;
        }

        super.onDestroy();
        // Removes queued ticks so ProgressHandler stops rescheduling itself after the activity is
        // gone.
        if (progressHandler != null) {
            progressHandler.removeMessages(25);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * 把上传文件结果回传给网页
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpLoadFileRefreshEventBean eventBean) {
        // Serializes the upload results with Gson and passes the JSON to the page as one
        // single-quoted string argument of androidCallback.callBackForNativeUploadFile.
        // ThreadMode.MAIN delivers it on the main thread, where the web view must be used.
        if (null != eventBean) {
            String lJsonStr = GsonUtil.objTojson(eventBean.getUploadFileResultBeans());
            String lUrl = "javascript:androidCallback.callBackForNativeUploadFile('" + lJsonStr + "')";
            webView.loadUrl(lUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the web view's history first; only when there is none does it close
        // the activity. Other keys return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();        //goBack()表示返回webView的上一页面
            return true;
        }

        //不能返回则关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeSelf();
        }
        return false;
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right, R.id.iv_btn_title_bar_left_close,
            R.id.iv_btn_ai_agree, R.id.iv_btn_ai_disagree, R.id.tv_btn_title_web_share, R.id.tv_btn_title_web_close})
    public void onViewClicked(View view) {
        // The left arrow behaves like the hardware back key, but also works when the web view has
        // already been cleared.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                //返回
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        closeSelf();
                    }
                } else {
                    closeSelf();
                }
                break;
            // No break here: the close icon falls through to the same close action as the two text
            // close buttons.
            case R.id.iv_btn_title_bar_left_close:
                //关闭
            case R.id.tv_btn_title_bar_right:
            case R.id.tv_btn_title_web_close:
                //关闭页面
                closeSelf();
                break;
            case R.id.tv_btn_title_web_share:
                if (webView != null) {
                    //分享
                    String lUrl = "javascript:androidCallback.callBackForShare()";
                    webView.loadUrl(lUrl);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // pauseTimers pauses layout, parsing and JavaScript timers for all web views in the
        // process, not only this one; onResume resumes them.
        super.onPause();

        Logutils.i("StudyParkH5WebAct", "==onPause===");
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logutils.i("StudyParkH5WebAct", "==onResume===");
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    /**
     * getStringExtra returns null when "web_View_Url" is absent, so a missing or empty URL falls
     * back to ApiUrls.uiExamStudyPrefix. The field's initial address is kept only when getIntent()
     * returns null. The type defaults to 0.
     */
    private void initUrlFromIntent() {
        Intent lIntent = getIntent();
        if (lIntent != null) {
            Intent intent = getIntent();
            url = intent.getStringExtra("web_View_Url");
            urlType = intent.getIntExtra("web_view_url_type", 0);
        }

        if (TextUtils.isEmpty(url)) {
            url = ApiUrls.uiExamStudyPrefix;
        }
        Logutils.i("StudyParkH5WebAct", "==mLoadurl===" + url + "===mLoadurlType=" + urlType);
    }

    private void hideEmptyLayout() {
        mEmptyLayout.hide();
    }

    /**
     * 关闭自身页面
     */
    private void closeSelf() {
        StudyParkH5WebTBSAct.this.finish();
    }

    /**
     * Maps urlType to a title resource; codes with no case, such as 0, 3 or 9, get an empty title
     * until onReceivedTitle sets the page title. Type 6 shows the text close button on the right;
     * every other type shows the share/close layout.
     */
    private void initTitle() {

        switch (urlType) {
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
            case 10:
                mTvTitleBar.setText(R.string.string_starcorner);
                break;
            case 11:
                mTvTitleBar.setText(R.string.string_todo);
                break;
            case 12:
                mTvTitleBar.setText(R.string.string_h5_test);
                break;
            case 13:
                mTvTitleBar.setText(R.string.string_kn_detail);
                break;
            case 14:
                mTvTitleBar.setText(R.string.string_e_hr);
                break;
            case 15:
                mTvTitleBar.setText(R.string.string_manage_data);
                break;
            case 16:
                mTvTitleBar.setText(R.string.string_cloudpense);
                break;
            case 17:
                mTvTitleBar.setText(R.string.string_crm_member);
                break;
            case 18:
                mTvTitleBar.setText(R.string.string_crm_meeting);
                break;
            case 19:
                mTvTitleBar.setText(R.string.string_my_meeting);
                break;
            case 20:
                mTvTitleBar.setText(R.string.string_upload_installtion);
                break;
            default:
                mTvTitleBar.setText("");
                break;
        }

        mTvBtnTitleBarRight.setTextColor(getResources().getColor(R.color.color_black));
        showDefaultPopup();
        if (urlType == 6) {
            mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
            mTvBtnTitleBarRight.setText(R.string.string_closed);
        } else {
            mLlTitleWebShareView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * chooseType 1 opens the video camera, 2 the image camera, and any other value the system
     * chooser built from fileChooserParams. When permission is denied, the pending callback is
     * answered with null and cleared so the page can ask again, and a toast asks for storage and
     * camera permission.
     */
    public void requestFilePermissionAndChoose(int chooseType, WebChromeClient.FileChooserParams fileChooserParams) {
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        switch (chooseType) {
                            case 1:
                                //视频
                                openVideoPicker();
                                break;
                            case 2:
                                //图片
                                openImagePicker();
                                break;
                            default:
                                startFileChooserIntent(fileChooserParams.createIntent());
                                //跳转系统['拍照,相册']
                                break;
                        }

                    } else {
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                        }
                        uploadMessage = null;
                        CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R.string.string_set_store_and_camera_permission), Toast.LENGTH_SHORT,
                                0, 0).show();
                    }
                });
    }

    private void initWebView() {
        // Created in code rather than from the layout; the later steps configure it, attach the
        // clients and bridge, start loading and start the progress polling.
        webView = new X5WebView(getApplicationContext());
        mfl_content_web.addView(webView);
        rxPermissions = new RxPermissions(this);
        WebSettings webSettings = webView.getSettings();
        //支持webview中网页触屏事件，前提要继承webview，
        webView.requestFocus();
        webSettings.setJavaScriptEnabled(true);

        //设置加载页面宽度自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //支持viewport
        webSettings.setUseWideViewPort(true);

        //webView定位需要
        webSettings.setGeolocationEnabled(true);
        // Location permission decisions are stored in the app's private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Page events that arrive while the activity is finishing are ignored.
                if (isFinishing()) return;
                super.onPageFinished(view, url);
                Logutils.i("StudyParkH5WebAct", "==onPageFinished==url===" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isFinishing()) return;
                super.onPageStarted(view, url, favicon);
                Logutils.i("StudyParkH5WebAct", "==onPageStarted==url===" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logutils.i("StudyParkH5WebAct", "onReceivedError=error==" + error);
                // Errors on sub-resources, or without a request, only hide the empty layout; a
                // main-frame error shows the error view.
                if (request == null || !request.isForMainFrame()) {
                    hideEmptyLayout();
                } else {
                    Logutils.i("StudyParkH5WebAct", "onReceivedError=error==" + request.isForMainFrame());
                    showErrorView();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // 根据非资源请求的地址记录当前是否为外部网页
                if (webResourceRequest != null) {
                    Uri lUri = webResourceRequest.getUrl();
                    if (lUri != null) {
                        String lUrl = lUri.toString();
                        if (TextUtils.isEmpty(lUrl)) {
                            return super.shouldInterceptRequest(webView, webResourceRequest);
                        }
                        if (lUrl.contains(".js") || lUrl.contains(".png") || lUrl.contains(".PNG") || lUrl.contains(".jpg") || lUrl.contains(".JPG")
                                || lUrl.contains(".mp4") || lUrl.contains(".mp3") || lUrl.contains(".avi") || lUrl.contains(".css")
                                || lUrl.contains(".gif") || lUrl.contains(".woff2")
                                || lUrl.contains(".ico")) {
                            //过滤掉一些资源获取的UrlRequest
                        } else {
                            boolean lInnerDeamin = StringUtils.isInnerDomain(lUrl);
                            if (lInnerDeamin) {
                                //内网域名
                                externalPage = false;
                            } else {
                                //外网域名
                                externalPage = true;
                            }
                        }
                    }
                }

                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            //从网页拨打电话
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logutils.i("StudyParkH5WebAct", "==shouldOverrideUrlLoading==url===" + url);
                // A URL starting with "tel" opens the dialer and returns true so the web view does
                // not try to load it; if starting the dialer throws, false lets the web view
                // handle it.
                if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "about:blank")) {
                    loadUrlAsync(webView, url);
                }
                return false;
            }

            /**
             * 该方法api小于23时，直接显示错误页面
             * @param webView
             * @param errorCode
             * @param description
             * @param failingUrl
             */
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Older callback: from Android 6.0 it returns early because the request-based
                // overload above reports errors; below that, every error shows the error view.
                super.onReceivedError(webView, errorCode, description, failingUrl);
                Logutils.i("StudyParkH5WebAct", "=errorCode==" + errorCode + "===description==" + description + "==failingUrl==" + failingUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                } else {
                    return;
                }
                showErrorView();
            }
        });

        // 设置setWebChromeClient对象
        webView.setWebChromeClient(useragent());

        // 长按监听
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only long presses on images or image links are handled; true is returned in
                // every case, so the default long-press handling never runs.
                X5WebView.HitTestResult hit = webView.getHitTestResult();
                if (hit.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String pic = hit.getExtra();
                    String lUrl = webView.getUrl();
                    if (!TextUtils.isEmpty(lUrl)) {
                        // Decides whether saving is offered. On an inner-domain page the dialog
                        // appears only while externalPage is true. On any other page it always
                        // appears. For example, an inner page whose last page request was inner
                        // gives no dialog. The image source must start with "http" or contain
                        // "base64".
                        boolean lInnerDeamin = StringUtils.isInnerDomain(lUrl);
                        if (lInnerDeamin) {
                            if (externalPage) {
                                if (!TextUtils.isEmpty(pic) && (pic.startsWith("http") || pic.contains("base64"))) {
                                    showSaveImageDialog(pic);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(pic) && (pic.startsWith("http") || pic.contains("base64"))) {
                                showSaveImageDialog(pic);
                            }
                        }

                        Logutils.i("StudyParkH5WebAct", "==onLongClick==picture==" + pic);
                    }
                }
                return true;
            }
        });


        // 开启缓存机制
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //应用缓存大小
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        //setAllowFileAccess 启用或禁止WebView访问文件数据 setAllowContentAccess
        webSettings.setAllowFileAccess(true);
        // App cache uses the unlimited size set above and the cache directory set below.
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowContentAccess(true);
        //是否允许通过file url加载的Javascript读取本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);

        //应用缓存路径
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        // Enables the web database storage API alongside DOM storage.
        webSettings.setDatabaseEnabled(true);
        //javascript打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The bridge gets the activity, the starting URL and rxPermissions; any string it hands
        // back is loaded into the web view as a URL, which is how the bridge runs script in the
        // page.
        jsInterface = new JsInterface(this, url, rxPermissions, new StringCallback() {
            @Override
            public void onResult(String bridge) {
                webView.loadUrl(bridge);
            }
        });
        // Page scripts reach the bridge under the global name "ZYB_TOKEN".
        webView.addJavascriptInterface(jsInterface, "ZYB_TOKEN");

        WebViewUtils.synchronousWebCookiesSingle();
        webView.loadUrl(url);
        /*******  -----------------处理进度，控制进度加载---------------------*********/
        webView.progressBar.setIndeterminate(false);
        // Starts the bar at 0 and animates it to 10, then the first handler tick after 100 ms
        // continues from lastProgress = 10.
        webView.progressBar.setVisibility(View.VISIBLE);
        progressHandler = new ProgressHandler(this);
        AnimationUtil.setAnimation(webView.progressBar, lastProgress, currentProgress);
        progressHandler.sendEmptyMessageDelayed(25, 100);
        lastProgress = currentProgress;
        // Registered only after jsInterface exists; the listener holds this activity.
        jsInterface.setOnUrlTypeListener(new StudyParkH5WebTBSActCallback(this));

    }

    public void loadUrlAsync(WebView webView, String url) {
        new Thread(() -> webView.loadUrl(url));

    }

    /**
     * Shows the error image without the message image; onReceivedTitle hides the layout again once
     * a normal title arrives.
     */
    private void showErrorView() {
        mEmptyLayout.setShowErrorImage(true);
        mEmptyLayout.setShowErrorMessageImage(false);
        mEmptyLayout.showError();
    }

    /**
     * Builds the chrome client that handles file choosing, titles, location prompts, full-screen
     * video and progress.
     */
    private WebChromeClient useragent() {
        return new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
                // Any earlier pending callback is answered with null before it is replaced, so
                // there is at most one pending callback.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = uploadFile;
                if (fileChooserParams != null) {
                    String[] acceptType = fileChooserParams.getAcceptTypes();
                    int lMode = fileChooserParams.getMode();
                    boolean lCaptureEnabled = fileChooserParams.isCaptureEnabled();
                    for (int i = 0; i < acceptType.length; i++) {
                        Logutils.i("StudyParkH5WebAct", "==onShowFileChooser===acceptType==" + acceptType[i]);
                    }

                    Logutils.i("StudyParkH5WebAct", "==onShowFileChooser====lMode==" + lMode + "==lCaptureEnabled==" + lCaptureEnabled);

                    if (acceptType != null && acceptType.length > 0) {
                        String lType = acceptType[0];
                        if (!TextUtils.isEmpty(lType)) {
                            if (lCaptureEnabled && lType.contains("video")) {
                                requestFilePermissionAndChoose(1, fileChooserParams);
                            } else if (lCaptureEnabled && lType.contains("image")) {
                                requestFilePermissionAndChoose(2, fileChooserParams);
                            } else {
                                requestFilePermissionAndChoose(3, fileChooserParams);
                            }
                        } else {
                            requestFilePermissionAndChoose(3, fileChooserParams);
                        }
                    } else {
                        requestFilePermissionAndChoose(3, fileChooserParams);
                    }

                } else {
                    // Without params no chooser can be built, so the callback is dropped and false
                    // tells the web view this method did not take the request.
                    uploadMessage = null;
                    CustomToast.makeFromResource(R.string.string_cannot_select_file).show();
                    return false;
                }
                // True promises the web view that uploadMessage will be answered later, from
                // onActivityResult or from a failure branch.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Logutils.i("StudyParkH5WebAct", "===onReceivedTitle===title===" + title);
                // Titles containing "404", "System Error" or the Chinese page-cannot-open text, or
                // equal to about:blank, show the error view. A title containing "http" shows a
                // load-failure text. Any other title becomes the bar title and hides the empty
                // layout.
                if (!TextUtils.isEmpty(title)) {
                    if (title.contains("404") || title.contains("System Error") || TextUtils.equals(title, "about:blank") || title.contains("网页无法打开")) {
                        showErrorView();
                    } else {
                        if (title.contains("http")) {
                            mTvTitleBar.setText("加载网页失败");
                        } else {
                            mTvTitleBar.setText(title);
                            hideEmptyLayout();
                        }
                    }
                }

            }

            /*全屏播放配置*/
            private View customView;
            // Full-screen video state for this client; customView is non-null only while a video
            // is full screen.
            private IX5WebChromeClient.CustomViewCallback customViewCallback;

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                //webView定位需要
                requestLocationPermission(origin, callback);
                // The permission result arrives later through requestLocationPermission's
                // subscriber, which invokes the callback.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                Logutils.i("StudyParkH5WebAct", "===onGeolocationPermissionsHidePrompt==");
                super.onGeolocationPermissionsHidePrompt();
            }

            //播放网络视频时全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                Logutils.i("StudyParkH5WebAct", "===onShowCustomView=====");
                // Only one full-screen view at a time: a second request is dismissed at once
                // through its own callback.
                if (this.customView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                this.customView = view;
                // The video view goes into mFrameLayout and the web view is hidden. Landscape is
                // requested, and onConfigurationChanged then hides the title bar.
                StudyParkH5WebTBSAct.this.mFrameLayout.addView(view);
                this.customViewCallback = customViewCallback;
                webView.setVisibility(View.GONE);
                //全屏播放时切换为横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            //视频播放退出全屏会被调用的
            @Override
            public void onHideCustomView() {
                Logutils.i("StudyParkH5WebAct", "===onHideCustomView=====");
                // The web view is made visible again even when no custom view is showing.
                StudyParkH5WebTBSAct.this.webView.setVisibility(View.VISIBLE);
                if (this.customView == null) {
                    return;
                }
                this.customView.setVisibility(View.GONE);
                StudyParkH5WebTBSAct.this.mFrameLayout.removeView(this.customView);
                this.customViewCallback.onCustomViewHidden();
                this.customView = null;
                // Portrait is requested, and onConfigurationChanged shows the title bar again.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            /**
             * 当页面主进度普通加载时执行
             *
             * @param webView view
             * @param newProgress newProgress
             */
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Values below 10 are dropped, so currentProgress never falls below the 10 already
                // animated in initWebView.
                if (newProgress >= 10) {
                    currentProgress = newProgress;
                }
                Logutils.i("StudyParkH5WebAct", "===newProgress===" + newProgress);
            }

        };
    }


    /**
     * 控制进度条动画
     */
    public static class ProgressHandler extends Handler {
        /**
         * Holds the activity weakly, so queued messages do not keep a finished activity alive.
         */
        private WeakReference<StudyParkH5WebTBSAct> activityRef;

        public ProgressHandler(StudyParkH5WebTBSAct host) {
            activityRef = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: last 10, current 45 animates 10 to 45 and schedules the next tick in 350 ms
            // (10 ms per point). If current then reaches 100, it animates 45 to 100, schedules one
            // more tick and sets progressFinished. That tick finds nothing to do and no longer
            // reschedules, because lastProgress is 100. With no change, it rechecks every 100 ms
            // while lastProgress is below 100.
            if (msg.what == 25) {
                // 触发时执行的代码
                StudyParkH5WebTBSAct lAct = activityRef.get();
                if (lAct.currentProgress > lAct.lastProgress) {
                    AnimationUtil.setAnimation(lAct.webView.progressBar, lAct.lastProgress, lAct.currentProgress);
                    int length = lAct.currentProgress - lAct.lastProgress;
                    lAct.lastProgress = lAct.currentProgress;
                    if (!lAct.progressFinished) {
                        sendEmptyMessageDelayed(25, 10 * length);
                    }

                    if (lAct.currentProgress == 100) {
                        //进度完成
                        lAct.progressFinished = true;
                    }

                } else {
                    if (lAct.lastProgress < 100) {
                        //<100
                        sendEmptyMessageDelayed(25, 100);
                    }
                }
            }

        }
    }

    /**
     * 长按图片时弹出保存选项
     */
    private void showSaveImageDialog(String bitmapStr) {
        // Offers two options, but only the first (save to album) has a handler here. It asks for
        // storage permissions, then downloads sources starting with "http" and decodes those
        // containing "base64"; "http" is checked first.
        DialogShowUtils.showAlertPhotoDialog(this, 0.30f,30,View.GONE,View.GONE,View.GONE,"保存到相册","识别图中二维码", new OptionClickCallback() {
            @Override
            public void onFirstOption() {
                //初始化权限权限
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                if (bitmapStr.startsWith("http")) {
                                    downloadAndSaveImage(bitmapStr);
                                } else if (bitmapStr.contains("base64")) {
                                    saveBase64Image(bitmapStr);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 保存base64图片到相册
     *
     * @param base64
     */
    private void saveBase64Image(String base64) {
        // The loading dialog is dismissed in both the success and error handlers. The gallery
        // refresh and toast happen only when the result code is 0 and the data is true.
        showLoadingDialog(false, "");
        final File lImageDir = SDCardHelper.getBillPicFilePath();
        // The storage directory comes from SDCardHelper.getBillPicFilePath, the same one
        // saveBitmapToAlbum uses.
        AsyncRepository
                .saveBase64ToFile(base64, lImageDir, 2)
                .subscribe(result -> {
                    //成功
                    dismissLoadingDialog();
                    if (null != result && result.code == 0) {
                        Boolean lDataSaveBitmap = (Boolean) result.data;
                        if (lDataSaveBitmap) {
                            CustomToast.create(EasApplication.appContext, "保存成功，请到相册查看", Toast.LENGTH_SHORT,
                                    0, 0).show();
                            //刷新相册
                            SDCardHelper.notifyCameraRefresh(lImageDir);
                        }
                    }
                }, e -> {
                    //失败
                    dismissLoadingDialog();
                    e.printStackTrace();
                });
    }

    /**
     * On success the loading dialog stays open and saveBitmapToAlbum dismisses it; every other
     * branch dismisses it here.
     */
    private void downloadAndSaveImage(String imgPath) {
        showLoadingDialog(false, "");
        AsyncRepository
                .loadBitmapFromSource(imgPath)
                .subscribe(result -> {
                    //成功
                    if (null != result && result.code == 0) {
                        final Bitmap lBitmap = (Bitmap) result.data;
                        if (null != lBitmap) {
                            saveBitmapToAlbum(lBitmap);
                        } else {
                            dismissLoadingDialog();
                        }
                    } else {
                        dismissLoadingDialog();
                    }
                }, e -> {
                    //失败
                    dismissLoadingDialog();
                    e.printStackTrace();
                });
    }

    /**
     * 保存图片到相册
     *
     * @param bitmap
     */
    private void saveBitmapToAlbum(Bitmap bitmap) {
        // Without a directory, nothing is saved and the loading dialog opened by the caller is
        // closed.
        File lImageDir = SDCardHelper.getBillPicFilePath();
        if (lImageDir == null) {
            dismissLoadingDialog();
            return;
        }
        if (bitmap != null) {
            // Both result callbacks dismiss the loading dialog; on success the directory is also
            // passed to SDCardHelper.notifyCameraRefresh so the gallery shows the new image.
            PromotionTaskRepository.saveBitmapToSdCard(bitmap, lImageDir.getAbsolutePath(), new INetResultLister() {
                @Override
                public void netSuccess(Result result) {
                    CustomToast.create(EasApplication.appContext, "保存成功，请到相册查看", Toast.LENGTH_SHORT,
                            0, 0).show();
                    //刷新相册
                    SDCardHelper.notifyCameraRefresh(lImageDir);
                    dismissLoadingDialog();
                }

                @Override
                public void netError(Throwable th, String errMsg, int errCode) {
                    dismissLoadingDialog();
                    CustomToast.create(EasApplication.appContext, "保存失败", Toast.LENGTH_SHORT, 0, 0).show();
                }
            });
        }
    }


}
