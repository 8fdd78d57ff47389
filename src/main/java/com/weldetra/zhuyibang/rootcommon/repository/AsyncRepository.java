/*
 * Wraps blocking image, file and network work in RxJava Observables made with Observable.create,
 * each run through RxUtils.applyIoSchedulers. The first five methods return an Observable<Result>
 * for the caller to subscribe to, and each emits one Result whose code is 0 on success or -1 on
 * failure. The remaining methods subscribe at once, return the Disposable and report to an
 * INetResultLister through netSuccess or netError(throwable, message, code). Most of these call
 * the inherited ApiClient.request or getSync, whose failure yields an empty string, then parse the
 * JSON with GsonUtils into Result<T> before checking code and data. downloadLanguageFile writes
 * AppState.requestHeaders, and downloadStartImages writes the file_install_app preferences.
 */
package com.weldetra.zhuyibang.rootcommon.repository;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.Param;
import com.weldetra.zhuyibang.netmanagerutils.net.DownloadClient;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.ScanResultRequestDetailBean;
import com.weldetra.zhuyibang.rootcommon.bean.StartImageListBean;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.Base64CompressUtils;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.QRCodeUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import app.promotion.task.PromotionTaskRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncRepository extends ApiClient {
    /**
     * 解析二维码
     *
     * @param bitmap 图片源文件
     */
    public static Observable<Result> decodeQrBitmap(final Bitmap bitmap, float tag, int scheme, final boolean isHuang) {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {
                Result result = new Result();
                String lSyncDecodeQRCode = "";
                int width = bitmap.getWidth();
                int heigth = bitmap.getHeight();
                // The area limit in pixels is 2048 * 2048 * 10 = 41,943,040. Bitmaps above it are
                // scaled before decoding; for example, 3000 x 15000 = 45,000,000 exceeds it.
                int lEexpMaxSize = 2048 * 2048 * 10;
                if (heigth * width > lEexpMaxSize) {//表示超过地图的最大面积
                    Bitmap lBitmap;
                    if (width > 2048) {//宽大于2048，宽缩小2048
                        // A wide image is scaled to 2048 wide while keeping its aspect ratio: 3000
                        // x 15000 becomes 2048 x (15000 / 3000 * 2048) = 2048 x 10240.
                        lBitmap = BitmapUtils.zoomImg(bitmap, 2048D, heigth * 1f / width * 2048f);
                    } else {
                        // An oversized image no wider than 2048 keeps its width and gets a height
                        // of width * 4, so 2000 x 25000 becomes 2000 x 8000 and its aspect ratio
                        // changes.
                        lBitmap = BitmapUtils.zoomImg(bitmap, width, width * 4);
                    }
                    lSyncDecodeQRCode = QRCodeUtil.scanPicCode(lBitmap);
                } else {
                    // Under the area limit, only images wider than 1080 are scaled, through the
                    // zoomImg overload that takes the single value 500000; narrower ones are
                    // decoded unchanged.
                    if (width > 1080) {//缩小大小
                        lSyncDecodeQRCode = QRCodeUtil.scanPicCode(BitmapUtils.zoomImg(bitmap, 500000D));
                    } else {
                        lSyncDecodeQRCode = QRCodeUtil.scanPicCode(bitmap);
                    }
                }
                Logutils.i("AsyncRepository", "===lSyncDecodeQRCode==" + lSyncDecodeQRCode);
                // A null or empty decode counts as failure; on success the decoded text is
                // returned in message, not in data.
                if (!TextUtils.isEmpty(lSyncDecodeQRCode)) {
                    result.code = 0;
                    result.message = lSyncDecodeQRCode;
                } else {
                    result.code = -1;
                    result.message = "未识别到二维码信息";
                }

                e.onNext(result);
            }
        }).compose(RxUtils.<Result>applyIoSchedulers());
    }

    /**
     * 异步解析图片二维码
     *
     * @param filePath 图片文件路径
     */
    public static Observable<Result> decodeQrFile(final String filePath) {
        return Observable.create(new ObservableOnSubscribe<Result>() {

            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {

                Result result = new Result();

                // QRCodeUtil decodes straight from the path, without the size checks of
                // decodeQrBitmap. The result follows the same code 0 / -1 rule, with the text in
                // message.
                String lSyncDecodeQRCode = QRCodeUtil.syncDecodeQRCode(filePath);
                Logutils.i("AsyncRepository", "===lSyncDecodeQRCode==" + lSyncDecodeQRCode + "==filePath==" + filePath);

                if (!TextUtils.isEmpty(lSyncDecodeQRCode)) {
                    result.code = 0;
                    result.message = lSyncDecodeQRCode;
                } else {
                    result.code = -1;
                    result.message = "未识别到二维码信息";
                }

                e.onNext(result);
            }
        }).compose(RxUtils.<Result>applyIoSchedulers());
    }


    /**
     * 保存图片
     *
     * @param imgSource 图片源
     * @param file      目标文件
     * @param reqFlag   界面的角标
     */
    public static Observable<Result> saveBase64ToFile(final String imgSource, final File file, final int reqFlag) {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {
                Result result = new Result();
                boolean lIsSuccess = false;
                // A null or empty source skips writing, which leaves lIsSuccess false and produces
                // the -1 result.
                if (!TextUtils.isEmpty(imgSource)) {
                    // reqFlag 1 always writes the string as plain base64. Any other flag picks the
                    // writer by whether the string contains a comma, as a data-URI header such as
                    // data:image/png;base64, does.
                    if (reqFlag == 1) {//直接保存
                        lIsSuccess = Base64CompressUtils.base64ToFile(imgSource, file.getAbsolutePath());
                    } else {
                        if (imgSource.contains(",")) {//压缩图片
                            lIsSuccess = Base64CompressUtils.base64ToFileContain(imgSource, file.getAbsolutePath());
                        } else {//保存文件
                            lIsSuccess = Base64CompressUtils.base64ToFile(imgSource, file.getAbsolutePath());
                        }
                    }
                }
                // Success is reported as Boolean data true; failure is reported as data false with
                // a message.
                if (lIsSuccess) {
                    result.code = 0;
                    result.data = true;
                } else {
                    result.code = -1;
                    result.data = false;
                    result.message = "下载失败";
                }
                e.onNext(result);
            }
        }).compose(RxUtils.<Result>applyIoSchedulers());
    }

    /**
     * 加载Bitmap
     *
     * @param imgSource 图片源
     */
    public static Observable<Result> loadBitmapFromSource(final String imgSource) {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {
                Result result = new Result();
                Bitmap bitmap = null;
                // Branch order matters. A source starting with http is downloaded even if it
                // contains base64, and a source containing base64 is decoded. Anything else,
                // including null or empty, is also passed to downloadBitmap.
                if (!TextUtils.isEmpty(imgSource) && imgSource.startsWith("http")) {//网络图
                    bitmap = PromotionTaskRepository.downloadBitmap(imgSource);
                } else if (!TextUtils.isEmpty(imgSource) && imgSource.contains("base64")) {//base64图
                    bitmap = Base64CompressUtils.base64ToBitmap(imgSource);
                } else {//资源图
                    bitmap = PromotionTaskRepository.downloadBitmap(imgSource);
                }

                // A null bitmap from any branch gives code -1; otherwise the Bitmap itself is the
                // data.
                if (bitmap != null) {
                    result.code = 0;
                    result.data = bitmap;
                } else {
                    result.code = -1;
                    result.message = "未识别到二维码信息";
                }

                e.onNext(result);
            }
        }).compose(RxUtils.<Result>applyIoSchedulers());
    }

    /**
     * 加载封面Drawable
     *
     * @param imgSource     图片源
     * @param pActivityFlag 用于获取屏幕高度
     */
    public static Observable<Result> loadCoverDrawable(final String imgSource, final Activity pActivityFlag) {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {
                Result result = new Result();
                Bitmap bitmap = null;
                // An empty source and a failed download both fall back to the bundled default
                // background, converted to a Bitmap.
                if (TextUtils.isEmpty(imgSource)) {//默认图
                    Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(EasApplication.appContext, R.mipmap.icon_live_default_bg);
                    if (drawable != null) {
                        bitmap = BitmapUtils.getBitmapFormDrawable(drawable);
                    }
                } else {//网络图
                    Bitmap netBitmap = PromotionTaskRepository.downloadBitmap(imgSource);
                    if (netBitmap != null) {
                        bitmap = netBitmap;
                    } else {//默认图
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(EasApplication.appContext, R.mipmap.icon_live_default_bg);
                        if (drawable != null) {
                            bitmap = BitmapUtils.getBitmapFormDrawable(drawable);
                        }
                    }
                }
                // The target size is the default screen width from the application context and the
                // screen height of the given Activity; imageCrop receives the height before the
                // width.
                int width = ScreenUtils.getDefaultWidth(EasApplication.appContext);
                int height = ScreenUtils.getScreenHeight(pActivityFlag);

                Bitmap tmpBitmap = BitmapUtils.imageCrop(bitmap, height, width, true);
                // When cropping returns null, the uncropped bitmap is kept.
                if (tmpBitmap != null) {
                    bitmap = tmpBitmap;
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(EasApplication.appContext.getResources(), bitmap);

                // Always reports code 0 with a BitmapDrawable, so subscribers never get a failure
                // Result from this method.
                result.code = 0;
                result.data = bitmapDrawable;

                e.onNext(result);
            }
        }).compose(RxUtils.<Result>applyIoSchedulers());
    }

    /**
     * 异步下载多语言
     *
     * @param downLoadUrl  国际化地址
     * @param isApplicaton true 时将语言数据放入内存
     * @param lister       监听
     */
    public static Disposable downloadLanguageFile(final String downLoadUrl, final boolean isApplicaton, final INetResultLister lister) {
        // Resolved on the calling thread when the method is invoked, before the Observable is
        // subscribed.
        final String lLanguageJsonDir = CommonUtil.getAppLanguageJsonDir(EasApplication.appContext);
        // Subscribes immediately; disposing the returned Disposable stops any further delivery to
        // lister.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The configured i18n URL is the default; a non-empty downLoadUrl overrides it.
                String lDownLoadUrl = ApiUrls.i18nUrl();
                if (!TextUtils.isEmpty(downLoadUrl)) {
                    lDownLoadUrl = downLoadUrl;
                }
                // Saved under the fixed name zybLanguage.json in that directory. An empty returned
                // path skips parsing but is still emitted below.
                String lResultPath = OkHttpClientManager.downloadFile(lDownLoadUrl, lLanguageJsonDir, "zybLanguage.json");
                if (!TextUtils.isEmpty(lResultPath)) {//解析数据
                    Map<String, String> map = FileUtils.getLanguageJsonDataMap(lResultPath);
                    // Only when isApplicaton is true is the map put into AppState.requestHeaders.
                    // If the downloaded file yields no map, the bundled zyb_en.json asset is
                    // loaded instead.
                    if (isApplicaton) {//将信息取出放在内存中
                        if (map == null) {
                            AppState.requestHeaders = FileUtils.getAssetsLanguageJsonDataMap("zyb_en.json");
                        } else {
                            AppState.requestHeaders = map;
                        }
                    }
                }
                Logutils.i("AsyncRepository", "===lResultPath==" + lResultPath + "====downLoadUrl====" + lDownLoadUrl + "==lLanguageJsonDir==" + lLanguageJsonDir + "==fileName=" + "zybLanguage.json");
                e.onNext(lResultPath);
            }
        }).compose(RxUtils.<String>applyIoSchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The saved path goes into data and code is not set here, so netSuccess is called
                // even when the path is empty.
                Result result = new Result();
                result.data = s;
                lister.netSuccess(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any exception thrown in subscribe, such as one from the download, ends here with
                // code -1 and the exception text.
                lister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 清除缓存
     *
     * @param path 清除缓存的目录
     */
    public static Disposable clearCache(final String path, final INetResultLister lister) {
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String resultS = "";
                Result result = new Result();
                try {
                    // A null path fails with -1 and a path that does not exist counts as success.
                    // Any exception while deleting becomes a -1 result instead of a stream error.
                    if (path != null) {
                        File dir = new File(path);
                        if (dir.exists()) {
                            FileUtils.deleteFileDirectory(dir);
                        }
                        result.code = 0;
                        result.message = "清除缓存成功";
                    } else {
                        result.code = -1;
                        result.message = "清除缓存失败";
                    }
                } catch (Exception e1) {
                    result.code = -1;
                    result.message = "清除缓存失败";
                }

                // The Result is serialized to JSON and parsed back in the map step, so the
                // subscriber receives a Result<String> in the same form the network methods
                // produce.
                resultS = GsonUtil.objTojson(result);
                Logutils.i("AsyncRepository", "==lS===" + resultS);
                e.onNext(resultS);
            }
        }).map(new Function<String, Result<String>>() {
            @Override
            public Result<String> apply(String s) throws Exception {
                return GsonUtils.parseGsonData(s, String.class, false);
            }
        }).compose(RxUtils.<Result<String>>applyIoSchedulers()).subscribe(new Consumer<Result<String>>() {
            @Override
            public void accept(Result<String> s) throws Exception {
                // Code 0 goes to netSuccess; -1 goes to netError with the message and no
                // throwable.
                if (s.code == 0) {
                    lister.netSuccess(s);
                } else {
                    lister.netError(null, s.getMessage(), s.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                lister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
            }
        });
    }

    public static Disposable postParams(final Map<String, String> pMapParams, final INetResultLister lister) {
        // The URL is read once when the method is invoked. Through request, a non-null map is
        // posted with OkHttpClientManager.getText, and a null map uses requestText without
        // parameters.
        final String url = ApiUrls.shareUrlUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lResultS = request(pMapParams, url);
                Logutils.d("AsyncRepository", "==url==" + url + "==pMapParams==" + pMapParams + "===lResultS===" + lResultS);
                e.onNext(lResultS);
            }
        }).map(new Function<String, Result<String>>() {
            @Override
            public Result<String> apply(String s) throws Exception {
                return GsonUtils.parseGsonData(s, String.class, false);
            }
        }).compose(RxUtils.<Result<String>>applyIoSchedulers()).subscribe(new Consumer<Result<String>>() {
            @Override
            public void accept(Result<String> s) throws Exception {
                // Success needs both code 0 and non-null data. Code 0 with null data goes to
                // netError with the server's code, which is then 0.
                if (s.code == 0) {
                    String data = s.data;
                    if (data != null) {
                        lister.netSuccess(s);
                    } else {
                        lister.netError(null, s.getMessage(), s.code);
                    }
                } else {
                    lister.netError(null, s.getMessage(), s.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                lister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
            }
        });
    }

    public static Disposable fetchList(Map<String, String> map, final INetResultLister lister) {

        // The map entries become query parameters on the private-list URL, which is built once on
        // the calling thread; the request itself is a GET.
        final String url = NetworkUtils.getParamsUrl(ApiUrls.privateUrlUrl(), OkHttpClientManager.mapToParams(map));

        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lResultS = ApiClient.getSync(url);
                Logutils.i("AsyncRepository", "====url==" + url + "====lS====" + lResultS);
                e.onNext(lResultS);
            }
        }).map(new Function<String, Result<List<String>>>() {
            @Override
            public Result<List<String>> apply(String s) throws Exception {
                return GsonUtils.parseListGsonData(s, String.class, false);
            }
        }).compose(RxUtils.<Result<List<String>>>applyIoSchedulers()).subscribe(new Consumer<Result<List<String>>>() {
            @Override
            public void accept(Result<List<String>> s) throws Exception {
                // A code 0 response with a null or empty list goes to netError; for example, code
                // 0 with data [] calls netError(null, message, 0).
                if (s.code == 0) {
                    List<String> data = s.data;
                    if (data != null && data.size() > 0) {
                        lister.netSuccess(s);
                    } else {
                        lister.netError(null, s.getMessage(), s.code);
                    }
                } else {
                    lister.netError(null, s.getMessage(), s.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                lister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 获取扫码解析结果
     *
     * @param idCode
     * @param lister
     */
    public static Disposable fetchScanDetail(final String idCode, final INetResultLister lister) {
        // idCode is sent as a query parameter of a GET to the QR content URL.
        final String url = NetworkUtils.getParamsUrl(ApiUrls.qrContentUrl(), new Param("idCode", idCode));
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lResultS = ApiClient.getSync(url);
                Logutils.d("AsyncRepository", "==url==" + url + "===lResultS===" + lResultS);
                e.onNext(lResultS);
            }
        }).map(new Function<String, Result<ScanResultRequestDetailBean>>() {
            @Override
            public Result<ScanResultRequestDetailBean> apply(String s) throws Exception {
                return GsonUtils.parseGsonData(s, ScanResultRequestDetailBean.class, false);
            }
        }).compose(RxUtils.<Result<ScanResultRequestDetailBean>>applyIoSchedulers()).subscribe(new Consumer<Result<ScanResultRequestDetailBean>>() {
            @Override
            public void accept(Result<ScanResultRequestDetailBean> s) throws Exception {
                // As in postParams, success needs a non-null detail bean as well as code 0.
                if (s.code == 0) {
                    ScanResultRequestDetailBean data = s.data;
                    if (data != null) {
                        lister.netSuccess(s);
                    } else {
                        lister.netError(null, s.getMessage(), s.code);
                    }
                } else {
                    lister.netError(null, s.getMessage(), s.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                lister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 获取扫码解析结果异步
     *
     * @param pUrl
     * @param lister
     */
    public static Disposable fetchScanResultByUrl(final String pUrl, final INetResultLister lister) {
        final String url = ApiUrls.qrCodeCheckUrl();
        // The scanned URL is posted as the single form field url to the QR check endpoint.
        final Map<String, String> params = new HashMap<>();
        params.put("url", pUrl);

        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lResultS = request(params, url);
                Logutils.d("AsyncRepository", "==url==" + url + "===lResultS===" + lResultS);
                e.onNext(lResultS);
            }
        }).map(new Function<String, Result<ScanResultRequestDetailBean>>() {
            @Override
            public Result<ScanResultRequestDetailBean> apply(String s) throws Exception {
                return GsonUtils.parseGsonData(s, ScanResultRequestDetailBean.class, false);
            }
        }).compose(RxUtils.<Result<ScanResultRequestDetailBean>>applyIoSchedulers()).subscribe(new Consumer<Result<ScanResultRequestDetailBean>>() {
            @Override
            public void accept(Result<ScanResultRequestDetailBean> s) throws Exception {
                // Here code 0 alone is enough for netSuccess, even if data is null.
                if (s.code == 0) {
                    lister.netSuccess(s);
                } else {
                    lister.netError(null, s.getMessage(), s.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Stream errors reach the listener with an empty message, where the other methods
                // pass throwable.toString().
                lister.netError(throwable, "", -1);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 下载启动图
     *
     * @param saveDirPath
     * @param lister
     */
    public static Disposable downloadStartImages(final String saveDirPath, final INetResultLister lister) {
        // Requests the poster list with type 2 as a query parameter.
        final String url = NetworkUtils.getParamsUrl(ApiUrls.posterListUrl(), new Param("type", 2));
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lResultS = ApiClient.getSync(url);
                // Images are processed only when the response is non-empty and parses with code 0;
                // otherwise the stored preferences keep their earlier values.
                if (!TextUtils.isEmpty(lResultS)) {//解析数据 下载启动图片地址
                    Result<List<StartImageListBean>> lImgListResult = GsonUtils.parseListGsonData(lResultS, StartImageListBean.class, false);
                    if (lImgListResult != null && lImgListResult.code == 0) {//解析数据返回成功
                        List<StartImageListBean> lList = lImgListResult.data;
                        // The cached list is cleared before downloading, so a code 0 response with
                        // no items leaves an empty string stored and the interval unchanged.
                        SpfHelp.putString2Spf("file_install_app", "key_start_image_list", "");
                        if (lList != null && lList.size() > 0) {
                            // Each item overwrites lHotDuration, so the saved interval is the last
                            // item's value.
                            float lHotDuration = 0.0f;
                            for (int i = 0; i < lList.size(); i++) {//实例化数据
                                StartImageListBean lImageListBean = lList.get(i);
                                lHotDuration = lImageListBean.getHotDuration();
                                if (lImageListBean != null) {
                                    String lImageUrl = lImageListBean.getImageUrl();
                                    if (!TextUtils.isEmpty(lImageUrl)) {
                                        // Files are named by list index, so an item with an empty
                                        // URL leaves a gap: if item 1 has none, only
                                        // startImage0.png and startImage2.png are written. The
                                        // returned path is stored on the bean before the list is
                                        // serialized.
                                        final String lFirePath = DownloadClient.download(lImageUrl, saveDirPath, "startImage" + i + ".png");
                                        Logutils.i("AsyncRepository", "==fileResultS==lFirePath==" + lFirePath);
                                        lImageListBean.setFilePath(lFirePath);
                                    }
                                }
                            }
                            // The list, now holding local file paths, is stored under
                            // key_start_image_list, and the duration under
                            // key_start_image_show_interval_time, in the file_install_app
                            // preferences.
                            String lImageListS = GsonUtil.objTojson(lList);
                            SpfHelp.putString2Spf("file_install_app", "key_start_image_list", lImageListS);//缓存数据下载地址
                            SpfHelp.putFloat2Spf("file_install_app", "key_start_image_show_interval_time", lHotDuration);//缓存时间
                            Logutils.i("AsyncRepository", "===lResultPath=lImageListS=" + lImageListS);
                        }
                    }
                }
                Logutils.i("AsyncRepository", "===lResultPath==" + lResultS);
                // Emits the raw response whatever happened above, including an empty string from a
                // failed request.
                e.onNext(lResultS);
            }
        }).map(new Function<String, Result<List<String>>>() {
            @Override
            public Result<List<String>> apply(String s) throws Exception {
                // The response is parsed again as a list of strings, and netSuccess below is
                // called whatever the parsed code is.
                return GsonUtils.parseListGsonData(s, String.class, false);
            }
        }).compose(RxUtils.<Result<List<String>>>applyIoSchedulers()).subscribe(new Consumer<Result<List<String>>>() {
            @Override
            public void accept(Result<List<String>> s) throws Exception {
                lister.netSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only stream errors, such as exceptions from downloading or parsing, reach
                // netError, always with code -1.
                lister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
            }
        });
    }

}
