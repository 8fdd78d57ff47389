/*
 * Connects a WebView page to native features of the hosting BaseAppAct: page script calls the
 * @JavascriptInterface methods, which arrive on a WebView bridge thread, so most of them post
 * their work to the UI thread or start other activities. Results go back as
 * "javascript:androidCallback..." strings handed to the StringCallback given at construction.
 * Uploading spans several calls: jsCallNativeUploadFile stores the publish and watermark options
 * and opens a picker, and the host passes the picker result to activityResult. From there the
 * chain may add a location watermark and may compress video with RxFFmpeg; it always ends in
 * uploadFileToServer, and these steps share mPicList and the media path fields. onFinish stops
 * location updates, cancels scan requests and clears pending uploads.
 */
package com.weldetra.zhuyibang.workspace.interfaceImpl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.telteZa.act.ALiYunVideoPlayAct;
import com.weldetra.zhuyibang.dorteNo.act.MeetingLiveAct;
import com.weldetra.zhuyibang.dorteNo.utils.MeetingLiveUtil;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.LoadPdfAct;
import com.weldetra.zhuyibang.rootcommon.act.LoadPdfCustomAct;
import com.weldetra.zhuyibang.rootcommon.act.ScanCodeV2Act;
import com.weldetra.zhuyibang.rootcommon.bean.DownLoadFileBean;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.LocationListener;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.repository.FileRepository;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.BrowserUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.ScanCodeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ShareUtils;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TecentLocationUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.VersionCheckTool;
import com.weldetra.zhuyibang.rootcommon.utils.VideoPressUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.workspace.act.LoadOutVideoLinkAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkSubmitWorkAct;
import com.weldetra.zhuyibang.workspace.bean.JSLessonInfoBean;
import com.weldetra.zhuyibang.workspace.bean.JsDownLoadFileBean;
import com.weldetra.zhuyibang.workspace.bean.JsDownLoadPicBean;
import com.weldetra.zhuyibang.workspace.bean.JsLiveBean;
import com.weldetra.zhuyibang.workspace.bean.JsNativeUploadFileBean;
import com.weldetra.zhuyibang.workspace.bean.JsNewVersionBean;
import com.weldetra.zhuyibang.workspace.bean.JsOpenStystemBrowserBean;
import com.weldetra.zhuyibang.workspace.bean.JsPostMethodBean;
import com.weldetra.zhuyibang.workspace.bean.JsShareBean;
import com.weldetra.zhuyibang.workspace.bean.JsWebHeightBean;
import com.weldetra.zhuyibang.zybmine.act.MineSetAct;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentPoi;

import app.message.repository.HtmlDownLoadRepository;
import app.promotion.task.PromotionTaskRepository;
import app.repository.WorkSpaceRepository;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements LocationListener so that the TecentLocationUtils created in the constructor reports
 * each fix to onLocationChanged below.
 */
@SuppressLint("SetJavaScriptEnabled")
public class JsInterface implements LocationListener {
    private static final String TAG = "JsInterface";

    private String  mLoadurl;
    private BaseAppAct mContext;
    /**
     * Returned as-is by getJsMethods so the page can check which calls exist. Overloads such as
     * jsOpenLive appear once. changeScreenOrientation is not listed, so it is not advertised even
     * though it is callable.
     */
    private String[] mMethodName = {"getZYBAppToken", "appPassToken", "getLoadPdfUrl", "appFileOpen", "scanQrCode","playTimesVideo","getJsMethods","appScanner",
            "appStartScanner","appStartLocation","appStartCamera","appStartStepCount","appHomeworkSubmit","appStartShare","LoadFinshRefresh","downloadPic","jsTriggerNativeBack","JsOpenSystemBrowser",
            "getAppJsUrlType","jsOpenLive","jsOpenOutVideoLink","jsCallNativeUploadFile","jsIsVersionUpdate","jsCallNativeLocation",
            "appCurrentLang","appCurrentTheme","downloadFileSaveToApp"};


    /**
     * Files queued for upload, shared across the whole upload chain. activityResult or
     * comressVideo fill it, the image watermark step replaces its entries with watermarked copies,
     * and uploadFileToServer reads it. It is cleared at the start of each picker result.
     */
    private List<ImagePath> mPicList = new ArrayList<>();
    /**
     * May be null. Each permission request checks it first. With a null value, only the
     * bitmap-save path in requestCameraPermission still does any work.
     */
    private RxPermissions mRxPermissions;
    /**
     * Holds the upload subscriptions so onFinish can clear any that are still running when the
     * host closes.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private LocationAndCameraListener mOnLocationAndCameraListener;
    private NativeCameraListener mOnNativeCameraListener;
    private ShareUtils mShareUtils;
    /**
     * Last address and place name from onLocationChanged. They stay set across later uploads and
     * are reused as watermark text in saveBitmapToSd, which prefers the name.
     */
    private String mAddress;
    private String mAddressName;
    private StringCallback mNativeToJsCallBackListener;
    private UrlTypeListener mOnUrlTypeListener;
    /**
     * Taken from the page's upload request. It is sent as the "isOpen" form value and passed to
     * the file picker screen. A null or empty value is sent as "false".
     */
    private String mIsPublic = "false";//是否发布动态--false  true
    /**
     * Set by requestLocationPermission and read in onLocationChanged. When true, a location result
     * feeds the watermark step instead of being sent to the page.
     */
    private boolean mIsAppLocation = false;
    /**
     * Chooses the branch in saveBitmapToSd: true watermarks the queued images, false builds
     * overlay files for video compression.
     */
    private boolean mIsAppPicUpload = false;
    /**
     * Compared with exactly 1 in each check, so any other number from the page means no watermark.
     */
    private int mIsAddWatermark = 0;//是否添加水印 0--不添加  1添加***********
    /**
     * Server time text filled by getServeNetTime. While it is still empty, saveBitmapToSd falls
     * back to local time and keeps that value for later uploads.
     */
    private String mServeTime = "";
    private String mPicWaterFile;


    /**
     * Without a callback, no result reaches the page, because every callback site checks
     * mNativeToJsCallBackListener for null first.
     */
    public JsInterface(BaseAppAct context, String loadUrl, RxPermissions rxPermissions) {
        this(context, loadUrl, rxPermissions, null);
    }


    /**
     * pCallForResult may be null. Each result that should go back to the page is passed to it as a
     * complete "javascript:..." string.
     */
    public JsInterface(BaseAppAct context, String loadUrl, RxPermissions rxPermissions, StringCallback pCallForResult) {
        super();
        mContext = context;
        mLoadurl = loadUrl;
        mRxPermissions = rxPermissions;
        mShareUtils = new ShareUtils(context);
        mNativeToJsCallBackListener = pCallForResult;
        // The location helper is bound to this instance once, so every later location request in
        // requestLocationPermission reports here.
        mTecentLocationUtils = new TecentLocationUtils(this);

    }

    //---------腾讯定位--------start
    private TecentLocationUtils mTecentLocationUtils;
    //---------腾讯定位--------end

    /**
     * 认证token
     */

    @JavascriptInterface
    public String getZYBAppToken() {
        // Returns the static AppState.userToken to any page script that calls it. appPassToken
        // below returns the same value under a second name.
        return AppState.userToken;
    }


    /**
     * 认证token
     */

    @JavascriptInterface
    public String appPassToken() {
        return AppState.userToken;
    }

    /**
     * 打开课程pdf链接
     */
    @JavascriptInterface
    public void getLoadPdfUrl(String pdfurl, int lessonId, int lessonChapterId, int studyTime, int haveStudyTime) {
        Logutils.i(TAG, "=lessonId==" + lessonId + "===pdfurl==" + pdfurl);

        // The result of StringUtils.checkUrlstr, not the raw argument, is both placed in the
        // bundle and checked below.
        String lBuleFilePath = StringUtils.checkUrlstr(pdfurl);
        Bundle lBundle = new Bundle();
        lBundle.putString("study_park_pdf_url", lBuleFilePath);
        lBundle.putInt("pdf_lessonId", lessonId);
        lBundle.putInt("pdf_lessonChapterId", lessonChapterId);
        lBundle.putInt("pdf_studyTime", studyTime);
        lBundle.putInt("pdf_haveStudyTime", haveStudyTime);
        // The extension test is a substring check with two casings. For example, "a.pdf?x=1" and
        // "A.PDF" open, while "a.Pdf" shows the toast. The lesson fields travel along with the URL
        // either way.
        if (!TextUtils.isEmpty(lBuleFilePath) && StringUtils.isUrl(lBuleFilePath)
                && (lBuleFilePath.contains(".pdf") || lBuleFilePath.contains(".PDF"))) {
            LoadPdfAct.start(mContext, lBundle);
        } else {
            CustomToast.create(mContext, "暂不支持外部链接！", Toast.LENGTH_SHORT, 0, 0).show();
        }
    }


    /**
     * 打开pdf文件链接
     */
    @JavascriptInterface
    public void appFileOpen(String pdfurl, int type) {
        String lBuleFilePath = StringUtils.checkUrlstr(pdfurl);
        Bundle lBundle = new Bundle();
        lBundle.putString("study_park_pdf_url", lBuleFilePath);
        // Only type 2 is handled. Any other type, a non-URL or a non-PDF link all end in the same
        // unsupported-link toast.
        if (type == 2) {
            if (!TextUtils.isEmpty(lBuleFilePath) && StringUtils.isUrl(lBuleFilePath)) {
                if (lBuleFilePath.contains(".pdf") || lBuleFilePath.contains(".PDF")) {
                    LoadPdfCustomAct.start(mContext, lBundle);
                } else {
                    CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
                }
            } else {
                CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
            }
        } else {
            CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
        }
    }


    /**
     * 注意，这里设置的方法名称要和js交互的方法名称一致
     * <p>
     * 提交作业
     */
    @JavascriptInterface
    public void appHomeworkSubmit(String pSubmitParams) {
        Logutils.i(TAG, "==pSubmitParams===" + pSubmitParams);
        // Empty parameters are ignored silently. Otherwise the raw string is passed through
        // unparsed to StudyParkSubmitWorkAct, with 21 given to its start method.
        if (!TextUtils.isEmpty(pSubmitParams)) {
            Bundle lSubmitBundle = new Bundle();
            lSubmitBundle.putString("intent_data_study_submit_work_params", pSubmitParams);
            StudyParkSubmitWorkAct.start(mContext, lSubmitBundle, 21);
        }
    }


    /**
     * 普通扫码
     */

    @JavascriptInterface
    public void appScanner() {
        Logutils.i(TAG, "==appScanner===");
        // Bridge calls do not arrive on the UI thread, so starting the activity is posted to it.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScanCodeV2Act.start(mContext, new Bundle());
            }
        });


    }

    /**
     * 扫码
     */

    @JavascriptInterface
    public void appStartScanner() {
        Logutils.i(TAG, "==appStartScanner===");
        // Behaves exactly like appScanner; both names open ScanCodeV2Act with an empty bundle.
        mContext.runOnUiThread(() -> ScanCodeV2Act.start(mContext, new Bundle()));

    }


    /**
     * 授权定位
     */
    @JavascriptInterface
    public void appStartLocation() {
        Logutils.i(TAG, "==appStartLocation===");
        mContext.runOnUiThread(() -> {

            // With both flags false, the location result is sent back to the page through
            // callBackForLocation instead of starting a watermark.
            requestLocationPermission(false, false);

        });


    }

    /***
     * 拍照
     */

    @JavascriptInterface
    public void appStartCamera() {
        Logutils.i(TAG, "==appStartCamera===");
        mContext.runOnUiThread(() -> {
            // Nothing happens if the host never called setOnLocationAndCameraListener.
            if (mOnLocationAndCameraListener != null) {
                mOnLocationAndCameraListener.startCamera();
            }
        });

    }

    /***
     * 分享
     */

    @JavascriptInterface
    public void appStartShare(String json) {
        Logutils.i(TAG, "===appStartShare=====" + json);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty JSON or a bean that parses to null is dropped without any feedback to the
                // page.
                if (!TextUtils.isEmpty(json)) {
                    JsShareBean lShareBean = GsonUtil.parseJsonToBean(json, JsShareBean.class);
                    if (lShareBean != null) {
                        Logutils.i(TAG, "====lJSLessonInfoBean=" + lShareBean.getFullPath());
                        h5ShareDealwith(lShareBean);
                    }
                }
            }
        });


    }

    /**
     * Shows the loading dialog, then, if a share image is given, loads it as the thumbnail. Every
     * outcome of the load (bitmap, null data, error code or exception) continues to
     * getH5ShareUrlData, so sharing goes ahead without a thumbnail instead of stalling. The dialog
     * is dismissed later by getH5ShareUrlData or downLoadPic.
     */
    private void h5ShareDealwith(JsShareBean pBean) {
        String lShareImage = pBean.getShareImage();
        if (TextUtils.isEmpty(lShareImage)) {
            mContext.showLoadingDialog(false, "");
            getH5ShareUrlData(pBean);
        } else {
            //需要下载或网络图片
            mContext.showLoadingDialog(false, "");

            AsyncRepository.loadBitmapFromSource(lShareImage).subscribe(result -> {
                if (result != null && result.code == 0) {
                    Bitmap lResult = (Bitmap) result.data;
                    if (lResult != null) {
                        pBean.setBitmapThum(lResult);
                        getH5ShareUrlData(pBean);
                    } else {
                        getH5ShareUrlData(pBean);
                    }
                } else {
                    getH5ShareUrlData(pBean);
                }

            }, e -> {
                getH5ShareUrlData(pBean);
                e.printStackTrace();
            });

        }
    }


    /**
     * Picks the share flow by shareType. 2 downloads the image at fullPath and shares it as a
     * picture, 1 posts fullPath to the server and shares the returned string as a link, and any
     * other value only dismisses the loading dialog.
     */
    private void getH5ShareUrlData(JsShareBean pBean) {

        int shareType = pBean.getShareType();
        String lFullPath = pBean.getFullPath();

        if (shareType == 2) {
            //分享图片
            downLoadPic(lFullPath, 3, pBean);
        } else if (shareType == 1) {
            //分享链接
            int neetAuth = pBean.getNeetAuth();
            Map<String, String> lMap = new HashMap<>();
            lMap.put("fullPath", lFullPath);
            // The flag goes out as a string; for example, neetAuth 1 becomes "1".
            lMap.put("neetAuth", "" + neetAuth);
            AsyncRepository.postParams(lMap, new INetResultLister() {
                @Override
                public void netSuccess(Result pResult) {
                    mContext.dismissLoadingDialog();
                    // The server's data is taken as the link text to share. On a network error the
                    // dialog closes and no share is shown.
                    String PingUrl = (String) pResult.data;
                    //显示分享弹框
                    showShareDialog(PingUrl, pBean, null);
                }

                @Override
                public void netError(Throwable error, String pErrMgs, int pType) {
                    mContext.dismissLoadingDialog();
                }
            });

        } else {
            mContext.dismissLoadingDialog();
        }

    }


    /**
     * 计步
     */

    @JavascriptInterface
    public void appStartStepCount() {
        Logutils.i(TAG, "==appStartStepCount===");
        // Delegated to the host listener, if one is set; the page gets no reply from here.
        mContext.runOnUiThread(() -> {
            if (mOnLocationAndCameraListener != null) {
                mOnLocationAndCameraListener.startStepCount();
            }
        });


    }


    /**
     * 播放课程视频
     */

    @JavascriptInterface
    public void playTimesVideo(String json) {
        // Copies the lesson, progress and player fields into one bundle, then chooses by refType.
        // Two of the named types need a valid URL, the credential-based type needs both playAuth
        // and videoId, and any other type shows the unsupported-link toast.
        Logutils.i(TAG, "===playTimesVideo===" + json);
        if (!TextUtils.isEmpty(json)) {
            JSLessonInfoBean lJSLessonInfoBean = GsonUtil.parseJsonToBean(json, JSLessonInfoBean.class);
            if (lJSLessonInfoBean != null) {

                String lRefType = lJSLessonInfoBean.getRefType();

                String url = lJSLessonInfoBean.getUrl();
                int lessonId = lJSLessonInfoBean.getLessonId();
                int lessonChapterId = lJSLessonInfoBean.getLessonChapterId();
                int studyTime = lJSLessonInfoBean.getStudyTime();
                int haveStudyTime = lJSLessonInfoBean.getHaveStudyTime();
                int pLHisBrowse = lJSLessonInfoBean.getHisBrowse();

                String pLPlayAuth = lJSLessonInfoBean.getPlayAuth();
                String pLVideoId = lJSLessonInfoBean.getVideoId();
                String pLCoverURL = lJSLessonInfoBean.getCoverURL();
                String pLFilename = lJSLessonInfoBean.getFilename();

                // The player receives the URL produced by StringUtils.getCookieVideoUrl, but the
                // URL checks below test the raw url from the page.
                String m3u8Url = StringUtils.getCookieVideoUrl(url);
                Bundle lBundle = new Bundle();
                lBundle.putString("study_park_pdf_url", m3u8Url);
                lBundle.putInt("pdf_lessonId", lessonId);
                lBundle.putInt("pdf_lessonChapterId", lessonChapterId);
                lBundle.putInt("pdf_studyTime", studyTime);
                lBundle.putInt("pdf_haveStudyTime", haveStudyTime);

                lBundle.putInt("lHisBrowse", pLHisBrowse);
                lBundle.putString("lPlayAuth", pLPlayAuth);
                lBundle.putString("lVideoId", pLVideoId);
                lBundle.putString("lCoverURL", pLCoverURL);
                lBundle.putString("lFilename", pLFilename);


                lBundle.putString("lRefType", lRefType);


                // TextUtils.equals is exact and case-sensitive, and it is null-safe, so a missing
                // refType falls through to the final toast.
                if (android.text.TextUtils.equals("wanbang", lRefType)) {

                    if (!TextUtils.isEmpty(url) && StringUtils.isUrl(url)) {
                        ALiYunVideoPlayAct.start(mContext, lBundle);
                    } else {
                        CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
                    }

                } else if (android.text.TextUtils.equals("times", lRefType)) {
                    if (!TextUtils.isEmpty(pLPlayAuth) && !TextUtils.isEmpty(pLVideoId)) {
                        ALiYunVideoPlayAct.start(mContext, lBundle);
                    } else {
                        CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
                    }

                } else if (android.text.TextUtils.equals("fosunhealth", lRefType) || android.text.TextUtils.equals("fosunhealth_video", lRefType)) {

                    if (!TextUtils.isEmpty(url) && StringUtils.isUrl(url)) {
                        ALiYunVideoPlayAct.start(mContext, lBundle);
                    } else {
                        CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
                    }

                } else {
                    CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
                }


            }
        }

    }


    /**
     * 识别图片中的二维码
     */


    @JavascriptInterface
    public void scanQrCode(String pUrl) {
        Logutils.d(TAG, "===scanQrCode=url=" + pUrl);
        if (!TextUtils.isEmpty(pUrl)) {
            // Type 1 makes downLoadPic decode the fetched bitmap as a QR code instead of saving
            // it.
            downLoadPic(pUrl, 1, null);
        }
    }

    /**
     * H5调用原生选择并上传文件
     */

    @JavascriptInterface
    public void jsCallNativeUploadFile(String pJsParams) {
        Logutils.i(TAG, "===jsCallNativeUploadFile==上传文件=pJsParams==" + pJsParams);
        // Empty parameters return at once, before any shared state changes.
        if (TextUtils.isEmpty(pJsParams)) {
            return;
        }

        JsNativeUploadFileBean lUploadBean = GsonUtil.parseJsonToBean(pJsParams, JsNativeUploadFileBean.class);
        if (lUploadBean != null) {
            int acceptImg = lUploadBean.getAcceptImg();//	是否允许拍照
            int acceptVideo = lUploadBean.getAcceptVideo();//是否允许录制视频
            int selectImg = lUploadBean.getSelectImg();//	是否允许从相册选择图片
            int selectVideo = lUploadBean.getSelectVideo();//	是否允许从相册选择视频
            int maxRecordTime = lUploadBean.getMaxRecordTime();//视频录制最大时长 单位 秒
            int multipleImageCount = lUploadBean.getMultipleImageCount();//最大照片选择数量
            int selectFile = lUploadBean.getSelectFile();//是否从非图片和视频以外的文件，比如Word,Excel,PDF等
            int fileMultipleCount = lUploadBean.getFileMultipleCount();//最大文件选择数量
            // These two fields are overwritten on every request and stay in effect until the
            // picker result later reaches activityResult.
            mIsPublic = lUploadBean.getIsPublic();//是否发布动态--false  true
            mIsAddWatermark = lUploadBean.getIsAddWatermark();//是否添加水印 0--不添加  1添加
            // When images may be taken or picked and file selection is off, at least one image
            // must be allowed. For example, selectImg 1, selectFile 0 and multipleImageCount 0
            // show the error toast and stop before any permission prompt. The two fields above are
            // already updated in that case.
            if ((selectImg == 1 || acceptImg == 1) && selectFile != 1) {
                if (multipleImageCount <= 0) {
                    CustomToast.makeText(EasApplication.appContext.getString(R.string.string_h5_change_error)).show();
                    return;
                }
            }
            if (mIsAddWatermark == 1) {
                // Started early and asynchronous. If the reply has not arrived when saveBitmapToSd
                // runs, local time is used instead.
                getServeNetTime();
            }


            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A positive record limit gets one extra second, so 15 becomes 16. A zero
                    // limit stays 0, which openVideoCamera later turns into 20.
                    requestNativeCameraPermission(acceptImg, acceptVideo, selectImg, selectVideo, maxRecordTime > 0 ? maxRecordTime + 1 : maxRecordTime, multipleImageCount, selectFile, fileMultipleCount);
                }
            });
        }

    }


    /**
     * js 版本检测
     */

    @JavascriptInterface
    public void jsIsVersionUpdate(String pVersion) {
        Logutils.i(TAG, "===jsIsVersionUpdate==pVersion==" + pVersion);

        // Parsing runs inside the UI task. Empty or unparsable input produces no callback, so the
        // page waits without an answer.
        mContext.runOnUiThread(() -> {

            if (TextUtils.isEmpty(pVersion)) {
                return;
            }
            JsNewVersionBean lNewVersionBean = GsonUtil.parseJsonToBean(pVersion, JsNewVersionBean.class);
            if (lNewVersionBean == null) {
                return;
            }
            // The checkUpdateMin result is concatenated between double quotes. For example, a
            // result of true becomes callBackForVersionUpdate("true").
            String lMethodName = "javascript:androidCallback.callBackForVersionUpdate(\"" + VersionCheckTool.checkUpdateMin(lNewVersionBean.getMinVersion()) + "\")";
            if (mNativeToJsCallBackListener != null) {
                mNativeToJsCallBackListener.onResult(lMethodName);
            }

        });

    }

    /**
     * 获取位置信息
     */

    @JavascriptInterface
    public void jsCallNativeLocation() {
        Logutils.i(TAG, "===jsCallNativeLocation==");
        mContext.runOnUiThread(() -> {

            // Same path as appStartLocation: the coordinates go back to the page, not into a
            // watermark.
            requestLocationPermission(false, false);

        });

    }


    /***
     * 通用语言切换
     */

    @JavascriptInterface
    public String appCurrentLang() {

        String appLanguage = LanguageUtils.getAppLanguage();
        Logutils.i(TAG, "===appCurrentLang==" + appLanguage);
        return appLanguage;

    }


    /***
     * 主题切换
     */

    @JavascriptInterface
    public String appCurrentTheme() {
        boolean lAppNightMode = NigthModeUtils.isAppNightMode(mContext);
        Logutils.i(TAG, "===appCurrentTheme==" + (lAppNightMode ? "night" : "light"));
        // Only two values are ever returned: "night" when the app is in night mode, otherwise
        // "light".
        return lAppNightMode ? "night" : "light";

    }

    /***
     * 获取H5链接类型（仅记录日志）
     */

    @JavascriptInterface
    public void getAppJsUrlType(String json) {
        Logutils.i(TAG, "===JsUrlType=====" + json);


    }


    /***
     * 回退
     */

    @JavascriptInterface
    public void jsTriggerNativeBack() {

        Logutils.i(TAG, "===jsTriggerNativeBack=====");
        // Closes the hosting activity directly from the bridge call without a UI-thread post. The
        // null check covers the case of no host.
        if (mContext != null) {
            mContext.finish();
        }
    }


    /***
     * 用系统浏览器打开链接
     */

    @JavascriptInterface
    public void JsOpenSystemBrowser(String json) {
        Logutils.i(TAG, "===JsOpenSystemBrowser=====" + json);
        if (!TextUtils.isEmpty(json)) {
            JsOpenStystemBrowserBean lBrowserBean = GsonUtil.parseJsonToBean(json, JsOpenStystemBrowserBean.class);
            if (lBrowserBean != null) {
                String lOpenUrl = lBrowserBean.openUrl;
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The check runs inside the UI task, so an empty or missing openUrl shows
                        // the link-error toast instead of opening a browser.
                        if (!TextUtils.isEmpty(lOpenUrl)) {
                            BrowserUtils.openBrowser(mContext, lOpenUrl);
                        } else {
                            CustomToast.makeText(mContext.getString(R.string.string_link_error)).show();
                        }
                    }
                });
            }
        }
    }


    /***
     * 切换屏幕方向
     */

    @JavascriptInterface
    public void changeScreenOrientation() {
        Logutils.i(TAG, "===changeScreenOrientation====");
        // Runs directly on the bridge thread and is not listed in mMethodName.
        ScreenUtils.changeScreenOrientation(mContext);
    }


    /***
     * H5加载完成后回传页面高度
     */

    @JavascriptInterface
    public void LoadFinshRefresh(String json) {
        Logutils.i(TAG, "===LoadFinshRefresh=====" + json);
        if (!TextUtils.isEmpty(json)) {
            JsWebHeightBean lWebHeightBean = GsonUtil.parseJsonToBean(json, JsWebHeightBean.class);
            if (lWebHeightBean != null) {
                // The page reports its height in CSS pixels, which are multiplied by screen
                // density and truncated. For example, 101 at density 2.625 gives 265.125, which
                // becomes 265.
                int lMeasureHeight = (int) (lWebHeightBean.getWebHeight() * mContext.getResources().getDisplayMetrics().density);
                Logutils.i(TAG, "=LoadFinshRefresh==lMeasureHeight==" + lMeasureHeight);
                // Without a registered WebHeightListener the measured height is only logged.
                if (mOnWebHeighListener != null) {
                    mOnWebHeighListener.onHeightMeasured(lMeasureHeight);
                }
            }
        }

    }

    private float mCompressPercent;
    /**
     * Total bytes of the files being uploaded. It is the denominator for upload progress and is
     * reset on each upload.
     */
    private long mAllLength;


    /**
     * 拍照 以及相册选择
     *
     * @param pType 1 拍照 2 从相册选择图片 3 录制视频 4 从相册选择视频
     */
    private void openSelectPicCamera(int pType, int pTimeCount, int pSelectCount) {

        // Maps the option type to a picker mode. Images pass 8, which activityResult checks for
        // image results, and video goes through openVideoCamera, which passes 20. Unknown types
        // fall back to picking images from the gallery, like type 2.
        if (pType == 1) {
            ImageViewUtils.openGalleryPicSelect(PictureSelector.create(mContext).openCamera(PictureMimeType.ofImage()), 8, pSelectCount, false);
        } else if (pType == 2) {
            ImageViewUtils.openGalleryPicSelect(PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage()), 8, pSelectCount, false);
        } else if (pType == 3) {

            openVideoCamera(PictureSelector.create(mContext).openCamera(PictureMimeType.ofVideo()), pTimeCount);

        } else if (pType == 4) {
            openVideoCamera(PictureSelector.create(mContext).openGallery(PictureMimeType.ofVideo()), pTimeCount);

        } else {

            ImageViewUtils.openGalleryPicSelect(PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage()), 8, pSelectCount, false);
        }


    }


    /***
     *
     * @param pTimeCount 最大录制时长，最多300，为0时取20
     */
    private void openVideoCamera(PictureSelectionModel pModel, int pTimeCount) {
        // Clamps the record limit: 400 becomes 300, 0 becomes 20, and 15 stays 15. Negative values
        // are passed through unchanged.
        if (pTimeCount > 300) {
            pTimeCount = 300;
        } else {
            pTimeCount = pTimeCount == 0 ? 20 : pTimeCount;

        }
        // The 20 here is the value activityResult matches for the video branch.
        ImageViewUtils.openGalleryVideoSelect(pModel, 20, pTimeCount);

    }

    /**
     * 显示拍照、录像、相册和文件选择弹框
     */


    private void showCameraSelectAndUploadFile(int acceptImg, int acceptVideo, int selectImg, int selectVideo, int maxRecordTime, int multipleImageCount, int selectFile, int fileMultipleCount) {
        //1允许 0不允许
        int visImg = acceptImg == 1 ? View.VISIBLE : View.GONE;
        int visSelPic = selectImg == 1 ? View.VISIBLE : View.GONE;
        int visVideo = acceptVideo == 1 ? View.VISIBLE : View.GONE;
        int vivVideoSel = selectVideo == 1 ? View.VISIBLE : View.GONE;
        int visSelFile = selectFile == 1 ? View.VISIBLE : View.GONE;

        String lSelectFromCameraText = mContext.getString(R.string.string_select_from_camera);//从相机选取
        String lTakeVideoText = mContext.getString(R.string.string_take_video);//视频拍摄
        String lSelectVideoText = "";
        // The dialog options map to picker types: first to 1 (take photo), second to 2 (gallery
        // image), third to 3 (record video) and fourth to 4 (gallery video). The file option opens
        // MineSetAct instead of the picker.
        DialogShowUtils.showAlertPhotoFileDialog(mContext, 0.3f, 30, visImg, visVideo, visSelPic, vivVideoSel, visSelFile, "", lTakeVideoText, lSelectFromCameraText, lSelectVideoText, new OptionClickCallback() {
            @Override
            public void onThirdOption() {
                openSelectPicCamera(3, maxRecordTime, multipleImageCount);
            }

            @Override
            public void onFirstOption() {
                openSelectPicCamera(1, maxRecordTime, multipleImageCount);
            }

            @Override
            public void onFourthOption() {
                openSelectPicCamera(4, maxRecordTime, multipleImageCount);
            }

            @Override
            public void onSecondOption() {
                openSelectPicCamera(2, maxRecordTime, multipleImageCount);
            }

            @Override
            public void onFileOption() {
                Bundle bundle = new Bundle();
                // Screen type 3 is for a single file and 4 for several. For example, a count of 1
                // (or 0) keeps 3, and a count of 5 switches to 4. The publish flag goes along.
                bundle.putInt("mine_set_frag_type", 3);
                bundle.putInt("mine_set_file_count", fileMultipleCount);
                bundle.putString("mine_set_file_public", mIsPublic);
                if (fileMultipleCount > 1) {
                    bundle.putInt("mine_set_frag_type", 4);
                }
                MineSetAct.start(mContext, bundle);

            }
        });
    }


    /**
     * 显示对话框
     */
    private void showShareDialog(String pShareUrl, JsShareBean pJsShareBean, Bitmap pShareBitpmap) {
        // Shows a toast only when both share flags are off. Otherwise shareType 2 shares the
        // bitmap and any other type shares the URL as text. When AppState.isBound is set, the
        // system share sheet is used instead of the ShareUtils popup.
        int lIsDingShare = pJsShareBean.getIsDingShare();//是否分享到钉钉
        int lIsWxShare = pJsShareBean.getIsWxShare();//是否分享到微信
        int lShareType = pJsShareBean.getShareType();//分享类型
        String lMoudle = pJsShareBean.getMoudle();//分享相关数据
        String lShareDesc = pJsShareBean.getShareDesc();//分享内容
        String lShareTitle = pJsShareBean.getShareTitle();
        Bitmap bitmapThum = pJsShareBean.getBitmapThum();
        String lShareImage = pJsShareBean.getShareImage();

        boolean isShareWx = lIsWxShare == 1 ? true : false;
        boolean isShareDing = lIsDingShare == 1 ? true : false;

        if (!isShareWx && !isShareDing) {
            CustomToast.makeText(mContext.getString(R.string.string_current_page_insupport_share)).show();
        } else if (lShareType == 2) {
            if (AppState.isBound) {
                // Sets the host's clearCacheOnDestroy flag, but only on the system bitmap-share
                // path.
                mContext.clearCacheOnDestroy = true;
                FileUtils.systemShareBitmap(mContext, pShareBitpmap);

            } else {
                mShareUtils.showSharePicClickPupByteAndUrl(pShareUrl, pShareBitpmap, lMoudle, lShareDesc, isShareWx, isShareWx, isShareDing, bitmapThum, lShareImage);

            }


        } else {
            if (AppState.isBound) {
                FileUtils.systemShareText(mContext, pShareUrl);
            } else {

                mShareUtils.showShareClickPupUrl(pShareUrl, lShareTitle, lShareDesc, lMoudle, lShareDesc, isShareWx, isShareWx, isShareDing, bitmapThum, lShareImage);
            }

        }
    }


    /**
     * 识别需要提权限
     *
     * @param isAddWaterMask true 要实拍（水印 压缩） false （不需要水印 不需要压缩 水印）
     * @param isPic          true 上传图片 false 上传视频
     */
    private void requestLocationPermission(boolean isAddWaterMask, boolean isPic) {
        // Stored in fields because the location result arrives later in onLocationChanged, which
        // reads mIsAppLocation to choose its branch.
        mIsAppLocation = isAddWaterMask;
        mIsAppPicUpload = isPic;

        if (mRxPermissions != null) {
            // RxPermissions emits a single boolean here, true only when both location permissions
            // are granted.
            mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(pGranted -> {
                        if (pGranted) {


                            // The loading dialog is shown only for the watermark flow. It stays up
                            // until the upload or compression step replaces or dismisses it.
                            if (isAddWaterMask) {
                                //出去水印
                                mContext.showLoadingDialog(false, "");
                            }

                            if (mTecentLocationUtils != null) {
                                mTecentLocationUtils.initCustomLocation();
                            }
                        } else {
                            // On denial the page gets {"Status":false}. In watermark mode the
                            // watermark is built anyway, with whatever address fields an earlier
                            // fix left behind.
                            CustomToast.makeFromResource(R.string.Request_set_locaiton_permission).show();
                            Map<String, Object> lMapResult = new HashMap<>();
                            lMapResult.put("Status", false);
                            String lObjTojsonLocation = GsonUtil.objTojson(lMapResult);
                            String lMethodName = "javascript:androidCallback.callBackForLocation('" + lObjTojsonLocation + "')";
                            if (!isAddWaterMask) {
                                if (mNativeToJsCallBackListener != null) {
                                    mNativeToJsCallBackListener.onResult(lMethodName);
                                }
                            } else {

                                // Uses the video paths and selection stored by the video branch of
                                // activityResult.
                                saveBitmapToSd(mTargetPath, mLLocalMediaPath, mSelectList);

                            }


                        }
                    });
        }
    }

    /**
     * Builds the reply map. With a null location or any error code, the reply contains only Status
     * false.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        Map<String, Object> lMapResult = new HashMap<>();
        if (location != null && error == TencentLocation.ERROR_OK) {
            mAddress = location.getAddress();
            mAddressName = location.getName();
            double lLatitude = location.getLatitude();
            double lLongitude = location.getLongitude();
            double lAccuracy = location.getAccuracy();

            String lCity = location.getCity();
            String lProvince = location.getProvince();
            String lDistrict = location.getDistrict();
            String lStreet = location.getStreet();
            List<TencentPoi> poiList = location.getPoiList();
            if (poiList != null && poiList.size() > 0) {
                for (TencentPoi pTencentPoi : poiList) {
                    Logutils.i(TAG, "===lObjTojsonLocation=lAddress==" + pTencentPoi.getAddress() + "==lName==" + pTencentPoi.getName());
                }
            }


            // Empty parts are replaced with "", so a successful reply always carries every key.
            lMapResult.put("Province", TextUtils.isEmpty(lProvince) ? "" : lProvince);
            lMapResult.put("City", TextUtils.isEmpty(lCity) ? "" : lCity);
            lMapResult.put("Area", TextUtils.isEmpty(lDistrict) ? "" : lDistrict);
            lMapResult.put("Latitude", lLatitude);
            lMapResult.put("Longitude", lLongitude);
            // "Address" carries the place name, while "AddressLines" below carries the full
            // address string.
            lMapResult.put("Address", TextUtils.isEmpty(mAddressName) ? "" : mAddressName);

            lMapResult.put("Street", TextUtils.isEmpty(lStreet) ? "" : lStreet);
            lMapResult.put("AddressLines", !TextUtils.isEmpty(mAddress) ? mAddress : "");
            lMapResult.put("Status", true);
        } else {
            lMapResult.put("Status", false);
        }
        String lObjTojsonLocation = GsonUtil.objTojson(lMapResult);
        // The JSON is placed inside single quotes, for example
        // callBackForLocation('{"Status":false}').
        String lMethodName = "javascript:androidCallback.callBackForLocation('" + lObjTojsonLocation + "')";
        Logutils.i(TAG, "===lObjTojsonLocation=" + lObjTojsonLocation);
        // In watermark mode the page is not sent the location. The fix reaches the watermark only
        // through mAddress and mAddressName.
        if (mIsAppLocation) {
            //实拍
            saveBitmapToSd(mTargetPath, mLLocalMediaPath, mSelectList);
        } else {
            if (mNativeToJsCallBackListener != null) {
                mNativeToJsCallBackListener.onResult(lMethodName);
            }
        }

    }


    /**
     * 请求存储和相机权限，通过后显示选择弹框
     */
    private void requestNativeCameraPermission(int acceptImg, int acceptVideo, int selectImg, int selectVideo, int maxRecordTime, int multipleImageCount, int selectFile, int fileMultipleCount) {

        if (mRxPermissions != null) {
            // All three permissions must be granted before the choice dialog appears. A denial
            // shows a toast and sends nothing back to the page.
            mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(pGranted -> {
                        if (pGranted) {
                            showCameraSelectAndUploadFile(acceptImg, acceptVideo, selectImg, selectVideo, maxRecordTime, multipleImageCount, selectFile, fileMultipleCount);
                        } else {
                            CustomToast.makeFromResource(R.string.string_set_store_and_camera_permission).show();
                        }
                    });
        }
    }


    /**
     * js调用图片下载
     *
     * @param json 下载参数
     */
    @JavascriptInterface
    public void downloadPic(String json) {
        Logutils.d(TAG, "===downloadPic=pLoadParams==" + json);
        if (!TextUtils.isEmpty(json)) {
            JsDownLoadPicBean lLoadbean = GsonUtil.parseJsonToBean(json, JsDownLoadPicBean.class);
            if (lLoadbean != null) {

                // Type 1 treats url as data and writes it with downLoadBase64. Any other type
                // fetches the bitmap first and then saves it to the gallery.
                int lType = lLoadbean.getType();
                String lUrl = lLoadbean.getUrl();


                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(lUrl)) {
                            if (lType == 1) {
                                //只保存到相册
                                requestCameraPermission(null, lUrl, 2);
                            } else {
                                //下载图片并保存到相册
                                downLoadPic(lUrl, 2, null);
                            }


                        } else {
                            CustomToast.makeText(mContext.getString(R.string.string_pic_download_error)).show();
                        }
                    }
                });

            }

        }

    }


    /**
     * Keeps the loading dialog up and fetches the bitmap. pType 1 decodes it (scanCodeRequest
     * dismisses the dialog), 2 asks for storage permission and saves it, and 3 opens the share
     * dialog with pUrl as the share URL. Every other outcome, including a fetch error, dismisses
     * the dialog.
     */
    private void downLoadPic(String pUrl, int pType, JsShareBean pBean) {
        mContext.showLoadingDialog(false, "");


        AsyncRepository.loadBitmapFromSource(pUrl).subscribe(result -> {
            if (result != null && result.code == 0) {
                Bitmap lResult = (Bitmap) result.data;
                if (lResult != null) {
                    if (pType == 1) {
                        scanCodeRequest(lResult);
                    } else if (pType == 2) {
                        mContext.dismissLoadingDialog();
                        requestCameraPermission(lResult, "", 1);
                    } else if (pType == 3) {
                        mContext.dismissLoadingDialog();
                        showShareDialog(pUrl, pBean, lResult);
                    } else {
                        mContext.dismissLoadingDialog();
                    }

                } else {
                    mContext.dismissLoadingDialog();
                }

            } else {
                mContext.dismissLoadingDialog();
            }

        }, e -> {
            mContext.dismissLoadingDialog();
            e.printStackTrace();
        });


    }

    /**
     * Type 1 saves a bitmap and type 2 writes data via downLoadBase64; a denial does nothing.
     * Without mRxPermissions, only type 1 proceeds without asking.
     */
    private void requestCameraPermission(Bitmap pBitmap, String pUrl, int pType) {
        if (mRxPermissions != null) {
            mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(pGranted -> {
                        if (pGranted) {
                            if (pType == 1) {
                                savePicToCamera(pBitmap);
                            } else if (pType == 2) {
                                downLoadBase64(pUrl);
                            }
                        }
                    });
        } else {
            if (pType == 1) {
                savePicToCamera(pBitmap);
            }
        }
    }

    private void savePicToCamera(Bitmap pBitmap) {
        // The target file comes from SDCardHelper.getBillPicFilePath. A null path or a null bitmap
        // closes the dialog without a message.
        File lBillPicFilePath = SDCardHelper.getBillPicFilePath();
        mContext.showLoadingDialog(false, "");
        if (lBillPicFilePath != null && pBitmap != null) {
            PromotionTaskRepository.saveBitmapToSdCard(pBitmap, lBillPicFilePath.getAbsolutePath(), new INetResultLister() {
                @Override
                public void netSuccess(Result pResult) {
                    CustomToast.makeTextWithDuration(mContext.getString(R.string.string_h5_save_success), Toast.LENGTH_LONG).show();
                    // On success, SDCardHelper.notifyCameraRefresh is called on the saved file
                    // after the toast.
                    SDCardHelper.notifyCameraRefresh(lBillPicFilePath);
                    mContext.dismissLoadingDialog();
                }

                @Override
                public void netError(Throwable error, String pErrMgs, int pType) {
                    mContext.dismissLoadingDialog();
                    CustomToast.makeTextWithDuration("保存失败", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            mContext.dismissLoadingDialog();
        }
    }

    private void scanCodeRequest(Bitmap pResult) {
        // Whatever the decode result, the popup still appears so the image can be saved. The
        // recognize option is visible only when decoding returned non-empty text.
        AsyncRepository.decodeQrBitmap(pResult, 0.0f, 0, false).subscribe(result -> {
            mContext.dismissLoadingDialog();
            if (result != null && result.code == 0) {
                String lDecodeResult = result.message;
                Logutils.i(TAG, "===lDecordResult==" + lDecodeResult);
                if (!TextUtils.isEmpty(lDecodeResult)) {
                    showLongClickPup(lDecodeResult, pResult, true);

                } else {
                    showLongClickPup(lDecodeResult, pResult, false);

                }
            } else {
                showLongClickPup("", pResult, false);
            }


        }, e -> {
            mContext.dismissLoadingDialog();
            showLongClickPup("", pResult, false);
            e.printStackTrace();
        });

    }

    /**
     * The argument is written to the bill picture path through saveBase64ToFile. The success toast
     * appears only when the result data is Boolean true; a false result ends without any message.
     */
    private void downLoadBase64(String json) {
        File lCurrentFile = SDCardHelper.getBillPicFilePath();

        AsyncRepository.saveBase64ToFile(json, lCurrentFile, 1).subscribe(result -> {
            mContext.dismissLoadingDialog();
            if (result != null && result.code == 0) {
                if ((Boolean) result.data) {
                    CustomToast.makeTextWithDuration(EasApplication.appContext.getString(R.string.string_h5_save_success), Toast.LENGTH_LONG).show();
                    SDCardHelper.notifyCameraRefresh(lCurrentFile);
                }
            }

        }, e -> {
            mContext.dismissLoadingDialog();
            e.printStackTrace();
        });
    }


    /**
     * The first option saves the bitmap to the gallery. The second passes the decoded text and the
     * page callback to ScanCodeUtils.
     */
    private void showLongClickPup(String pResult, Bitmap pCurrentBitMap, boolean pIsVisRecord) {
        int lRecordVisible = pIsVisRecord ? View.VISIBLE : View.GONE;
        int lTopVis = View.GONE;
        int lFouthVis = View.GONE;
        String lSaveGalleryText = mContext.getString(R.string.string_save_gallery);
        String lDiscernCodeText = mContext.getString(R.string.string_discern_pic_code);
        DialogShowUtils.showAlertPhotoDialog(mContext, 0.3f, 30, lRecordVisible, lTopVis, lFouthVis, lSaveGalleryText, lDiscernCodeText, new OptionClickCallback() {


            @Override
            public void onFirstOption() {
                requestCameraPermission(pCurrentBitMap, "", 1);
            }

            @Override
            public void onSecondOption() {
                //点击识别二维码
                ScanCodeUtils.getInstance().getScanResultCheckUseful(pResult, mContext, true, mNativeToJsCallBackListener);
            }
        });

    }


    /**
     * The key and value go into the bundle as a single int extra for MeetingLiveAct.
     */
    private void startLiveAct(String pDataKey, int pIntentDataType) {
        Bundle lBundle = new Bundle();
        lBundle.putInt(pDataKey, pIntentDataType);
        MeetingLiveAct.start(mContext, lBundle);
    }


    /***
     * 视频 直播 直播间
     */

    @JavascriptInterface
    public void jsOpenLive() {
        Logutils.i(TAG, "===jsOpenLive==会议直播===");
        // Without arguments, the live page always opens with page type 2.
        startLiveAct("intent_data_meet_page_type", 2);
    }

    /***
     * 直播 直播间 参数
     */

    @JavascriptInterface
    public void jsOpenLive(String pLiveUrl) {
        Logutils.i(TAG, "===jsOpenLive==会议直播===" + pLiveUrl);
        // Empty input, unparsable JSON or a missing liveID all fall back to page type 2. A liveID
        // instead loads the live detail through MeetingLiveUtil.
        if (TextUtils.isEmpty(pLiveUrl)) {
            startLiveAct("intent_data_meet_page_type", 2);
            return;
        }

        JsLiveBean lsLiveBean = GsonUtil.parseJsonToBean(pLiveUrl, JsLiveBean.class);
        if (lsLiveBean != null) {
            String lLiveID = lsLiveBean.getLiveID();
            if (!TextUtils.isEmpty(lLiveID)) {
                MeetingLiveUtil.getInstance().getMeetLiveDetail(lLiveID, mContext, false);

                return;
            }
        }
        startLiveAct("intent_data_meet_page_type", 2);
    }


    /***
     * 视频 直播 播放视频
     */

    @JavascriptInterface
    public void jsOpenOutVideoLink(String json) {
        Logutils.i(TAG, "===playTimesVideo===" + json);
        if (!TextUtils.isEmpty(json)) {
            JSLessonInfoBean lJSLessonInfoBean = GsonUtil.parseJsonToBean(json, JSLessonInfoBean.class);
            if (lJSLessonInfoBean != null) {


                // Unlike playTimesVideo, the raw url is passed on without getCookieVideoUrl. Each
                // failure shows the same toast.
                String url = lJSLessonInfoBean.getUrl();
                int lessonId = lJSLessonInfoBean.getLessonId();
                int lessonChapterId = lJSLessonInfoBean.getLessonChapterId();
                int studyTime = lJSLessonInfoBean.getStudyTime();
                int haveStudyTime = lJSLessonInfoBean.getHaveStudyTime();

                Bundle lBundle = new Bundle();
                lBundle.putString("study_park_pdf_url", url);
                lBundle.putInt("pdf_lessonId", lessonId);
                lBundle.putInt("pdf_lessonChapterId", lessonChapterId);
                lBundle.putInt("pdf_studyTime", studyTime);
                lBundle.putInt("pdf_haveStudyTime", haveStudyTime);
                if (!TextUtils.isEmpty(url) && StringUtils.isUrl(url)) {
                    LoadOutVideoLinkAct.start(mContext, lBundle);
                } else {
                    CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
                }


            } else {
                CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
            }


        } else {
            CustomToast.makeText(mContext.getString(R.string.string_insupport_out_link)).show();
        }

    }


    //获取水印相关
    public void saveBitmapToSd(String pTargetPath, String pLLocalMediaPath, List<LocalMedia> pSelectList) {
        // Builds the watermark lines: user name, job number, time, then the place name or the
        // address.
        String lStringFormSpf = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_name");//名字
        // If no job number is stored, the value under key_user_info_number is used as the default.
        String lJobNumber = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_job_number", SpfHelp.getStringFormSpf("file_user_info", "key_user_info_number"));
        List<String> lContents = new ArrayList<>();
        lContents.add(lStringFormSpf);
        lContents.add(lJobNumber);
        // Falls back to local time when the server time has not arrived, and keeps that value for
        // later uploads.
        if (TextUtils.isEmpty(mServeTime)) {
            mServeTime = TimeUtils.getCurTimeStr();
        }

        lContents.add(mServeTime);
        // The place name is preferred, then the full address. With neither (for example,
        // permission denied and no earlier fix) only three lines are drawn.
        if (!TextUtils.isEmpty(mAddressName)) {
            lContents.add(mAddressName);
        } else {
            if (!TextUtils.isEmpty(mAddress)) {
                lContents.add(mAddress);
            }
        }
        int lTextColor = ContextCompat.getColor(EasApplication.appContext, R.color.color_white_red_bg);
        Bitmap bitmap = BitmapUtils.generateBitmap(lContents, 40, lTextColor);


        // Image mode watermarks every queued image into the watermark photo folder. On success
        // mPicList is replaced with the new paths. On error the originals stay in the list, and
        // either way the upload starts.
        if (mIsAppPicUpload) {
            mVideoFile = SDCardHelper.getVideoAndpicCacheDir();
            File lpicWaterPhotoeDir = SDCardHelper.getpicWaterPhotoeDir();
            String lPicAbsolutePathgetVideo = lpicWaterPhotoeDir.getAbsolutePath();
            FileRepository.addWaterMarkToImages(mPicList, bitmap, mVideoFile, lPicAbsolutePathgetVideo, new INetResultLister() {
                @Override
                public void netSuccess(Result pResult) {
                    List<ImagePath> lImagePaths = (List<ImagePath>) pResult.data;
                    if (lImagePaths != null && lImagePaths.size() > 0) {
                        ImagePath lImagePath = lImagePaths.get(0);
                        mPicList.clear();
                        mPicList.addAll(lImagePaths);
                        // The media refresh of the watermark folder runs only below Android 10
                        // (Q).
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            SDCardHelper.notifyCameraRefresh(lpicWaterPhotoeDir);
                        }
                    }
                    uploadFileToServer();
                }

                @Override
                public void netError(Throwable error, String pErrMgs, int pType) {
                    uploadFileToServer();
                }
            });

        } else {
            // Video mode writes the text bitmap and a same-sized translucent background to fixed
            // files, then compresses. Compression runs even if saving fails.
            String lWaterFilePath = SDCardHelper.getWaterFilePath();
            String WaterBgFilePath = SDCardHelper.getWaterBgFilePath();

            List<Bitmap> pBitmaps = new ArrayList<>();
            List<String> pStrings = new ArrayList<>();
            //水印背景图
            Bitmap lWaterBgBitmap = BitmapUtils.generateBitmapTranslate(bitmap.getWidth(), bitmap.getHeight(), R.color.transparent_3);
            pBitmaps.add(bitmap);
            pBitmaps.add(lWaterBgBitmap);
            pStrings.add(lWaterFilePath);
            pStrings.add(WaterBgFilePath);

            //文件保存相关路劲
            FileRepository.saveBitmapsToSdCard(pBitmaps, pStrings, true, new INetResultLister() {
                @Override
                public void netSuccess(Result pResult) {


                    Logutils.i(TAG, "===pResult===lWaterFilePath==" + lWaterFilePath);
                    comressVideo(pTargetPath, pLLocalMediaPath, pSelectList, lWaterFilePath, WaterBgFilePath);
                }

                @Override
                public void netError(Throwable error, String pErrMgs, int pType) {

                    comressVideo(pTargetPath, pLLocalMediaPath, pSelectList, lWaterFilePath, WaterBgFilePath);

                }
            });
        }
    }

    /**
     * Static and holding a WeakReference, so a running FFmpeg job does not keep JsInterface alive.
     * Each callback does nothing once the instance is gone. A finish starts the upload, an error
     * uploads the uncompressed source, and a cancel only closes the dialog.
     */
    public static class CompressSubscriber extends RxFFmpegSubscriber {
        private WeakReference<JsInterface> activityRef;
        private String sourcePath;

        public CompressSubscriber(JsInterface context, String pSourcePath) {
            activityRef = new WeakReference<>(context);
            sourcePath = pSourcePath;
        }

        @Override
        public void onFinish() {
            Logutils.i(TAG, "====comressVideocomressVideo==onFinish=====");
            JsInterface absActivity = activityRef.get();
            if (absActivity != null) {

                absActivity.uploadFileToServer();
            }

        }

        @Override
        public void onProgress(int progress, long progressTime) {
            JsInterface absActivity = activityRef.get();
            if (absActivity != null) {
                // FFmpeg reports progress from 0 to 100, and the dialog takes a fraction; for
                // example, 45 becomes 0.45.
                absActivity.mContext.updateProgress(progress * 1.0f / 100);
            }


        }

        @Override
        public void onCancel() {
            JsInterface absActivity = activityRef.get();
            Logutils.i(TAG, "====comressVideocomressVideo==onCancel=====");
            if (absActivity != null) {


                absActivity.mContext.dismissLoadingDialog();
            }
        }

        @Override
        public void onError(String message) {
            JsInterface absActivity = activityRef.get();
            Logutils.i(TAG, "====comressVideocomressVideo==onError===message==" + message);
            if (absActivity != null) {
                if (absActivity.mPicList.size() > 0) {
                    // Points the first queued item back at the source, so the original video is
                    // uploaded when compression fails.
                    absActivity.mPicList.get(0).setImagePath(sourcePath);
                }
                absActivity.uploadFileToServer();
            }


        }
    }

    /**
     * Set by the video branch of activityResult and read later by the location and watermark
     * steps. They keep their values until the next video result.
     */
    private String mLLocalMediaPath;
    private List<LocalMedia> mSelectList;
    private String mTargetPath;
    private String mVideoFile;

    /**
     * The host must forward picker results here. The code is matched against 8 (images) and 20
     * (video), the values passed to the picker in openSelectPicCamera and openVideoCamera. An
     * empty selection does nothing.
     */
    public void activityResult(Intent data, int resultCode) {
        if (resultCode == 8) {
            List<LocalMedia> lLocalMedias = PictureSelector.obtainMultipleResult(data);
            if (lLocalMedias != null && lLocalMedias.size() > 0) {
                mPicList.clear();
                // Converts the chosen media into upload entries in mPicList.
                ImageSelectUtils.resetListPicAndVIdeoData(lLocalMedias, mPicList);
                // With a watermark requested, location is fetched first in image mode. Otherwise
                // the upload starts at once with the original files.
                if (mIsAddWatermark == 1) {
                    //要水印
                    requestLocationPermission(true, true);
                } else {
                    //不要水印
                    uploadFileToServer();
                }

            }
        }

        //视频剪切后路径
        if (resultCode == 20) {

            List<LocalMedia> lLocalMedias = PictureSelector.obtainMultipleResult(data);
            mSelectList = lLocalMedias;
            if (lLocalMedias != null && lLocalMedias.size() > 0) {
                LocalMedia lLocalMedia = mSelectList.get(0);
                if (lLocalMedia == null) {
                    return;
                }

                //原来图片清楚
                mPicList.clear();
                // The source path comes from getPath, or from getRealPath on Android 10 and later.
                mLLocalMediaPath = lLocalMedia.getPath();
                String realPath = lLocalMedia.getRealPath();
                String originalPath = lLocalMedia.getOriginalPath();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    mLLocalMediaPath = realPath;
                }
                mVideoFile = SDCardHelper.getVideoAndpicCacheDir();
                // Prefixing the current milliseconds keeps each compressed output name distinct
                // within the cache folder.
                String file_name = System.currentTimeMillis() + "ZYB_H5_VIDEO" + ".mp4";
                mTargetPath = mVideoFile + File.separator + file_name;

                // The media path is set to the output path so that comressVideo queues the
                // compressed file. Failure paths then reset it to the source.
                lLocalMedia.setPath(mTargetPath);
                mSelectList.set(0, lLocalMedia);

                if (mIsAddWatermark == 1) {
                    //要水印
                    requestLocationPermission(true, false);
                } else {
                    // Without a watermark, empty overlay paths are passed to the command builder.
                    comressVideo(mTargetPath, mLLocalMediaPath, mSelectList, "", "");
                }
                Logutils.i(TAG, "==mTargetPath===" + mTargetPath + "===mLLocalMediaPath==" + mLLocalMediaPath + "===lRealPath==" + realPath);

            }


        }


    }

    //视频压缩
    private void comressVideo(String pTargetPath, String pLLocalMediaPath, List<LocalMedia> pSelectList, String lWaterFilePath, String waterBgFilePath) {
        // Shows the progress dialog, builds the FFmpeg command with VideoPressUtils.getBoxblur,
        // and fills mPicList before running, so the subscriber and the catch block can adjust its
        // first entry.
        mContext.showProgressDialog(false, EasApplication.appContext.getString(R.string.string_file_compressing));
        mCompressPercent = 0;
        CompressSubscriber lObserver = new CompressSubscriber(this, pLLocalMediaPath);
        String[] lBoxblur = VideoPressUtils.getBoxblur(pLLocalMediaPath, pTargetPath, lWaterFilePath, waterBgFilePath);

        ImageSelectUtils.resetListPicAndVIdeoData(pSelectList, mPicList);
        Logutils.i(TAG, "==lBoxblur=" + lBoxblur + "=lWaterFilePath==" + lWaterFilePath);
        try {
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(lBoxblur)
                    .subscribe(lObserver);
        } catch (Exception pE) {
            Logutils.i(TAG, "==lBoxblur=pE==" + pE);
            if (mPicList.size() > 0) {
                mPicList.get(0).setImagePath(pLLocalMediaPath);
            }
            uploadFileToServer();

        }

    }


    /**
     * 上传选中的文件
     */
    private void uploadFileToServer() {
        // Sums the file sizes for progress. For example, files of 1, 2 and 1 MB give 4 MB, and 2
        // MB sent shows 0.5.
        List<File> imagePath2FileList = ImagePath.imagePath2FileList(mPicList, "");
        mAllLength = 0;
        for (File lFile : imagePath2FileList) {
            mAllLength += lFile.length();
        }
        Logutils.i(TAG, "==lObjTojsonFile==mAllLength==" + mAllLength);
        mContext.showProgressDialog(false, EasApplication.appContext.getString(R.string.string_file_uploading));

        Map<String, String> lMap = new HashMap<>();
        // A null or empty publish flag is sent as "false".
        lMap.put("isOpen", TextUtils.isEmpty(mIsPublic) ? "false" : mIsPublic);
        io.reactivex.disposables.Disposable disposable = WorkSpaceRepository.uploadSplitFiles(lMap, imagePath2FileList, new INetResultLister() {
            @Override
            public void currentProgress(long pCurr) {

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the total is 0 (for example, no files), progress updates are
                        // skipped instead of dividing by zero.
                        if (mAllLength > 0) {
                            float lProgres = (float) (pCurr * 1.0 / mAllLength);
                            mContext.updateProgress(lProgres);
                        }
                    }
                });

            }

            @Override
            public void netSuccess(Result pResult) {
                mContext.dismissLoadingDialog();
                List resultlist = (List) pResult.data;
                String objTojsonFile = GsonUtil.objTojson(resultlist);
                Logutils.i(TAG, "==lObjTojsonFile==" + objTojsonFile);
                // The server's result list is sent as JSON inside single quotes. On error the page
                // receives no callback.
                String lMethodName = "javascript:androidCallback.callBackForNativeUploadFile('" + objTojsonFile + "')";
                if (mNativeToJsCallBackListener != null) {
                    mNativeToJsCallBackListener.onResult(lMethodName);
                }
                // The cache folder is cleared after both success and error.
                deleteCacheFileAndFinish();
            }

            @Override
            public void netError(Throwable error, String pErrMgs, int pType) {
                mContext.dismissLoadingDialog();
                deleteCacheFileAndFinish();


            }
        });

        mCompositeDisposable.add(disposable);
    }


    private void deleteCacheFileAndFinish() {
        // Deletes the media cache folder asynchronously; it is null when no video or watermark
        // step has set it.
        if (mVideoFile != null) {
            FileUtils.deleteCacheAsync(mVideoFile, null);
        }
    }

    /**
     * 下载远程文件到本地
     *
     * @param fileUrl  文件的远程地址
     * @param fileName 文件名称
     */

    public void downLoadFile(String fileUrl, String fileName) {
        // The name must be non-empty and accepted by checkSupportFile. The cache folder is created
        // when missing.
        if (!TextUtils.isEmpty(fileName) && (StringUtils.checkSupportFile(fileName))) {
            String lOtherAppFileCachePath = SDCardHelper.getOtherAppFileCachePath();
            File file = new File(lOtherAppFileCachePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mContext.showProgressDialog(false, EasApplication.appContext.getString(R.string.string_file_downloading));

            HtmlDownLoadRepository.downloadFile(lOtherAppFileCachePath, fileUrl, fileName, new io.reactivex.Observer<DownLoadFileBean>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onNext(DownLoadFileBean pFileBean) {
                    // Download progress arrives as 0 to 100; for example, 37 becomes 0.37. The
                    // value 5 is passed along unchanged.
                    float lProgress = pFileBean.getProgress() * 1.0f / 100.0f;
                    Logutils.i(TAG, "==downLoadFileObservable=onNext==pS==" + pFileBean + "==lProgress=" + lProgress);
                    mContext.updateProgressDialog(lProgress, 5);
                }

                @Override
                public void onError(Throwable e) {
                    Logutils.i(TAG, "==downLoadFileObservable=onError==e==" + e);
                    mContext.dismissLoadingDialog();

                }

                @Override
                public void onComplete() {
                    Logutils.i(TAG, "=downLoadFileObservable==onComplete==pS==");
                    mContext.dismissLoadingDialog();
                    CustomToast.makeFromResource(R.string.string_save_success_and_look).show();
                }
            });
        } else {
            CustomToast.makeFromResource(R.string.string_file_unsupport_download).show();
        }
    }

    @JavascriptInterface
    public void downloadFileSaveToApp(String json) {
        Logutils.i(TAG, "===appDownLoadFile==" + json);
        // Empty JSON or a missing url is ignored. A missing fileName reaches downLoadFile, which
        // shows the unsupported-file toast.
        if (TextUtils.isEmpty(json)) {
            return;
        } else {
            JsDownLoadFileBean lJsDownLoadFileBean = GsonUtil.parseJsonToBean(json, JsDownLoadFileBean.class);
            if (lJsDownLoadFileBean != null && !TextUtils.isEmpty(lJsDownLoadFileBean.getUrl())) {
                downLoadFile(lJsDownLoadFileBean.getUrl(), lJsDownLoadFileBean.getFileName());
            }
        }

    }

    /***
     * 获取支持的方法名称集合
     */

    @JavascriptInterface
    public String getJsMethods() {
        // Returns JSON holding the app version and the mMethodName list.
        JsPostMethodBean lMethodBean = new JsPostMethodBean();
        lMethodBean.setAppVersion(PhoneInfoUtils.getVersion());
        lMethodBean.setMethodsArry(mMethodName);
        return GsonUtil.objTojson(lMethodBean);
    }


    public void getServeNetTime() {
        // Cleared first so a time from an earlier upload is never reused. A failed request leaves
        // it empty, so local time is used.
        mServeTime = "";
        LoginRepository.getCurrentServer(new INetResultLister() {
            @Override
            public void netSuccess(Result pResult) {
                mServeTime = (String) pResult.data;
            }

            @Override
            public void netError(Throwable error, String pErrMgs, int pType) {

            }
        });
    }

    /**
     * Stops location updates, cancels scan requests and clears pending uploads. A running FFmpeg
     * job is not cancelled here.
     */
    public void onFinish() {
        if (mTecentLocationUtils != null) {
            mTecentLocationUtils.removeLocation();
        }
        ScanCodeUtils.getInstance().cancleNetPost();
        mCompositeDisposable.clear();

    }

    public void setOnLocationAndCameraListener(LocationAndCameraListener pOnLocationAndCameraListener) {
        mOnLocationAndCameraListener = pOnLocationAndCameraListener;
    }

    public void setOnNativeCameraListener(NativeCameraListener pOnNativeCameraListener) {
        mOnNativeCameraListener = pOnNativeCameraListener;
    }

    public void setOnUrlTypeListener(UrlTypeListener pOnUrlTypeListener) {
        mOnUrlTypeListener = pOnUrlTypeListener;
    }

    private WebHeightListener mOnWebHeighListener;

    public void setOnWebHeighListener(WebHeightListener pOnWebHeighListener) {
        mOnWebHeighListener = pOnWebHeighListener;
    }


    /**
     * Receives the page height already converted to physical pixels by LoadFinshRefresh.
     */
    public interface WebHeightListener {
        void onHeightMeasured(int pHeight);
    }

    /**
     * Implemented by the host to handle appStartCamera and appStartStepCount. Both are called on
     * the UI thread.
     */
    public interface LocationAndCameraListener {
        void startCamera();

        void startStepCount();
    }

    public interface UrlTypeListener {

    }


    public interface NativeCameraListener {

    }
}
