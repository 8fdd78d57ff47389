/*
 * Runs the task screens' server calls and builds bill pictures, doing the blocking work in RxJava
 * observables on I/O threads. Network methods post a form or upload files through ApiClient
 * helpers, parse the JSON reply into a Result with GsonUtils, and report through an
 * INetResultLister: code 0 goes to netSuccess, any other code goes to netError with that code, and
 * a thrown error goes to netError with -1. Bill-picture methods fetch a QR code and bill images
 * through downloadBitmap, overlay them with compoundBillPic and save the result through
 * SDCardHelper. Every member is static, and the class holds no fields.
 */
package app.promotion.task;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePicBean;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PageData;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.taskManage.bean.BillPicPositionBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskDetailBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskDetailBillPicBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskListBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * postForm, uploadFile and uploadFilesWithForm are called without qualification from static
 * methods, so they must come from ApiClient as static helpers.
 */
public class PromotionTaskRepository extends ApiClient {

    /**
     * Sends every file in a single multipart request, with lmap as form fields and each file under
     * the part name "file". uploadTaskPics also calls this when its list is null or empty, so
     * lList may arrive that way. The returned Disposable lets the caller cancel before the
     * listener is called.
     */
    public static Disposable uploadTaskPic(final Map<String, String> lmap, final List<File> lList, final INetResultLister lrnl) {
        final String url = ApiUrls.saveScreenshotsUrl();
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> aEmit) throws Exception {
                String response = uploadFilesWithForm(url, lmap, lList, "file");
                Logutils.i("PromotionTaskRepository", "===getUploadTaskPicObserable====url====" + url + "====lS====" + response);
                // Emits one value and never calls onComplete, so the subscriber below handles
                // exactly one item.
                aEmit.onNext(response);
            }
        }).map(new Function<String, Result>() {
            @Override
            public Result apply(String aS) throws Exception {
                return GsonUtils.parseGsonData(aS, Result.class, false);
            }
        }).compose(RxUtils.<Result>applyIoSchedulers()).subscribe(new io.reactivex.functions.Consumer<Result>() {
            @Override
            public void accept(Result aResult) throws Exception {
                int lCode = aResult.code;
                if (lCode == 0) {
                    lrnl.netSuccess(aResult);
                } else {
                    // A non-zero server code is passed through unchanged with a null throwable,
                    // which separates it from the -1 used for exceptions.
                    lrnl.netError(null, aResult.message, lCode);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable aThrowable) throws Exception {
                lrnl.netError(aThrowable, aThrowable.toString(), -1);
                aThrowable.printStackTrace();
            }
        });
    }

    /**
     * Writes the bitmap to the path aImageUri on an I/O thread. The boolean save result becomes
     * Result code 0 or -1, so the same listener pattern applies as for network calls.
     */
    public static Disposable saveBitmapToSdCard(final Bitmap aBitmap, final String aImageUri, final INetResultLister lrnl) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> aEmit) throws Exception {
                Result result = new Result();
                boolean lSaveResult = SDCardHelper.saveBitmap2SDCard(aBitmap, aImageUri);
                Logutils.i("PromotionTaskRepository", "=limageUri==" + aImageUri + "==lSaveResult==" + lSaveResult);
                if (lSaveResult) {
                    result.code = 0;
                } else {
                    result.code = -1;
                }
                aEmit.onNext(result);
            }
        }).compose(RxUtils.<Result>applyIoSchedulers()).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result aResult) throws Exception {
                if (aResult.code == 0) {
                    lrnl.netSuccess(aResult);
                } else {
                    // Nothing sets the message, so the listener gets whatever a freshly
                    // constructed Result holds.
                    lrnl.netError(null, aResult.getMessage(), aResult.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                lrnl.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Returns a cold Observable that uploads one file; nothing runs until uploadTaskPics
     * subscribes through mergeDelayError. pI is only used in the log line.
     */
    private static Observable<Result> uploadFileObservable(final File aFile, final Map<String, String> params, final String url, final int pI) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> aEmit) throws Exception {
                Logutils.i("PromotionTaskRepository", "==params===" + params.toString() + "====pI====" + pI);
                String response = uploadFile(params, url, aFile, "file");
                Logutils.i("PromotionTaskRepository", params.toString() + "====lS====" + response);
                aEmit.onNext(response);
            }
        }).map(new Function<String, Result>() {
            @Override
            public Result apply(String aS) throws Exception {
                // Parsed with Object.class as the data type, because uploadTaskPics reads only
                // code and message.
                return GsonUtils.parseGsonData(aS, Object.class, false);
            }
        }).compose(RxUtils.<Result>applyIoSchedulers());
    }

    /**
     * Uploads each file in its own request and makes exactly one final listener call per batch.
     * For three files, the first request gets a fresh map holding only taskId, ids and ossId. The
     * second and third requests use the caller's params with ids set to "". The batch counts as a
     * success if at least one file succeeds.
     */
    public static Disposable uploadTaskPics(final List<File> lList, final Map<String, String> params, final INetResultLister lrnl) {
        if (lList != null && lList.size() > 0) {
            final String url = ApiUrls.saveScreenshotsUrl();
            // The counters are local to each batch, so overlapping batches do not share them.
            // pendingCount starts at the number of files and counts down to 0.
            final int[] successCount = {0};
            final int[] pendingCount = {lList.size()};
            List<Observable<Result>> lLR = new ArrayList<>();
            for (int i = 0; i < lList.size(); i++) {
                // The copy for index 0 is made before any later index clears ids in params, so the
                // first request still sees the caller's original ids.
                if (i == 0) {
                    // Only the first upload carries the original ids
                    Map<String, String> newParams = new HashMap<String, String>();
                    newParams.put("taskId", params.get("taskId"));
                    newParams.put("ids", params.get("ids"));
                    newParams.put("ossId", params.get("ossId"));
                    lLR.add(uploadFileObservable(lList.get(i), newParams, url, i));
                } else {
                    // This writes into the caller's map, so params.get("ids") returns "" after the
                    // call. Keys other than the three copied above reach only the second and later
                    // requests.
                    params.put("ids", "");
                    lLR.add(uploadFileObservable(lList.get(i), params, url, i));
                }
            }
            // mergeDelayError runs the uploads at the same time, so results arrive in completion
            // order, not file order. Errors are reported only after every upload has finished.
            return io.reactivex.Observable.mergeDelayError(lLR).subscribe(new Consumer<Result>() {
                @Override
                public void accept(Result lResult) {
                    // Example with three files whose codes arrive as 0, 5, 0. pendingCount goes 2,
                    // 1, 0 and successCount goes 1, 1, 2. The code-5 result shows a toast, and the
                    // third arrival calls netSuccess with that third Result. If all three codes
                    // were non-zero, netError would get the message and code of the last result to
                    // arrive.
                    --pendingCount[0];
                    if (lResult.code == 0) {
                        ++successCount[0];
                    } else {
                        // Each failing file gets its own toast, in addition to the single final
                        // listener call.
                        CustomToast.create(EasApplication.appContext, lResult.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
                    }
                    if (pendingCount[0] == 0) {
                        if (successCount[0] > 0) {
                            lrnl.netSuccess(lResult);
                        } else {
                            lrnl.netError(null, lResult.message, lResult.code);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // Errors arrive only after every upload has finished, so the batch ends here.
                    pendingCount[0] = 0;
                    // An upload that throws emits no Result, so pendingCount never reaches 0 in
                    // onNext, and this handler makes the final call instead. Example: three files
                    // where two return code 0 and one throws. The result is netSuccess with an
                    // empty Result, and the request-error toast is still shown.
                    if (pendingCount[0] == 0) {
                        if (successCount[0] > 0) {
                            lrnl.netSuccess(new Result());
                        } else {
                            lrnl.netError(throwable, throwable.toString(), -1);
                        }
                    }
                    throwable.printStackTrace();
                    CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R.string.string_request_error), Toast.LENGTH_SHORT, 0, 0).show();
                }
            });
        } else {
            // With a null or empty list the batch path is skipped, and params go out as form
            // fields in one request with no per-file split.
            return uploadTaskPic(params, lList, lrnl);
        }
    }

    /**
     * Posts lmap to the task-by-id endpoint, which has three outcomes. Code 0 with data calls
     * netSuccess. Code 0 with null data shows a toast and calls netNoDate. Any other code calls
     * netError.
     */
    public static Disposable getTaskDetail(final Map<String, String> lmap, final INetResultLister lrnl) {
        final String url = ApiUrls.taskByIdUrl();
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> aEmit) throws Exception {
                String response = postForm(url, lmap);
                Logutils.i("PromotionTaskRepository", "====getTaskDetailObserable==url====" + url + "====lS====" + response);
                aEmit.onNext(response);
            }
        }).map(new Function<String, Result<TaskDetailBean>>() {
            @Override
            public Result<TaskDetailBean> apply(String aS) throws Exception {
                return GsonUtils.parseGsonData(aS, TaskDetailBean.class, false);
            }
        }).compose(RxUtils.<Result<TaskDetailBean>>applyIoSchedulers()).subscribe(new io.reactivex.functions.Consumer<Result<TaskDetailBean>>() {
            @Override
            public void accept(Result<TaskDetailBean> aR) throws Exception {
                if (aR.code == 0) {
                    if (aR.data != null) {
                        lrnl.netSuccess(aR);
                    } else {
                        CustomToast.create(EasApplication.appContext, "服务器异常", Toast.LENGTH_SHORT, 0, 0).show();
                        lrnl.netNoDate();
                    }
                } else {
                    lrnl.netError(null, aR.getMessage(), aR.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable aThrowable) throws Exception {
                lrnl.netError(aThrowable, aThrowable.toString(), -1);
                aThrowable.printStackTrace();
            }
        });
    }

    /**
     * Unlike getTaskDetail, code 0 calls netSuccess even when the parsed list is null or empty, so
     * the listener must handle that itself.
     */
    public static Disposable getTaskScreenShotDetail(final Map<String, String> lmap, final INetResultLister lrnl) {
        final String url = ApiUrls.screenshotsUrl();
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> aEmit) throws Exception {
                String response = postForm(url, lmap);
                Logutils.i("PromotionTaskRepository", "==getTaskScreenShotDetailObserable===url==" + url + "====lS====" + response);
                aEmit.onNext(response);
            }
        }).map(new Function<String, Result<List<ImagePicBean>>>() {
            @Override
            public Result<List<ImagePicBean>> apply(String aS) throws Exception {
                return GsonUtils.parseListGsonData(aS, ImagePicBean.class, false);
            }
        }).compose(RxUtils.<Result<List<ImagePicBean>>>applyIoSchedulers()).subscribe(new io.reactivex.functions.Consumer<Result<List<ImagePicBean>>>() {
            @Override
            public void accept(Result<List<ImagePicBean>> aR) throws Exception {
                if (aR.code == 0) {
                    lrnl.netSuccess(aR);
                } else {
                    lrnl.netError(null, aR.getMessage(), aR.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable aThrowable) throws Exception {
                lrnl.netError(aThrowable, aThrowable.toString(), -1);
                aThrowable.printStackTrace();
            }
        });
    }

    /**
     * Loads one page of the task search and appends its records to the caller-owned list aL, which
     * is changed on the thread where results are delivered. Page 1 clears aL first, so a refresh
     * replaces the list instead of extending it. Example with total 25 and 10 records per page:
     * after page 1, aL holds 10 and netSuccess fires. After page 3 it holds 25, which equals
     * total, so netNextNoDate fires and aR is not passed on.
     */
    public static Disposable getTaskList(final Map<String, String> params, final List<TaskListBean> aL, final int  aPage, final INetResultLister lrnl) {
        final String url = ApiUrls.taskPageSearchUrl();
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> aEmit) throws Exception {
                String response = postForm(url, params);
                Logutils.i("PromotionTaskRepository", "===getTaskListObserable===url===" + url + "====lS====" + response);
                aEmit.onNext(response);
            }
        }).map(new io.reactivex.functions.Function<String, Result<PageData<TaskListBean>>>() {
            @Override
            public Result<PageData<TaskListBean>> apply(String aS) throws Exception {
                return GsonUtils.parsePageListGsonData(aS, TaskListBean.class, false);
            }
        }).compose(RxUtils.<Result<PageData<TaskListBean>>>applyIoSchedulers()).subscribe(new io.reactivex.functions.Consumer<Result<PageData<TaskListBean>>>() {
            @Override
            public void accept(Result<PageData<TaskListBean>> aR) throws Exception {
                if (aR.code == 0) {
                    if (aPage == 1) {
                        // The clear happens before data is checked, so a page-1 reply with null
                        // data empties aL and then calls netNoDate.
                        aL.clear();
                    }
                    PageData<TaskListBean> lPageData = aR.data;
                    if (lPageData != null) {
                        List<TaskListBean> lL = lPageData.records;
                        if (lL != null) {
                            aL.addAll(lL);
                        }
                        // The end of the list is detected from the accumulated size, so aL must
                        // hold only earlier pages of this same search for the comparison to match
                        // total.
                        if (aL.size() == lPageData.total) {
                            lrnl.netNextNoDate();
                        } else {
                            lrnl.netSuccess(aR);
                        }
                    } else {
                        lrnl.netNoDate();
                    }
                } else {
                    lrnl.netError(null, aR.getMessage(), aR.code);
                    CustomToast.create(EasApplication.appContext, aR.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable aThrowable) throws Exception {
                lrnl.netError(aThrowable, aThrowable.toString(), -1);
                aThrowable.printStackTrace();
                CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R.string.string_request_error), Toast.LENGTH_SHORT, 0, 0).show();
            }
        });
    }

    /**
     * Changes the source bean in place and appends it to aLBillPics, so the result list holds the
     * caller's own objects. Null beans are skipped silently, which can make the result shorter
     * than the input. An exception from compoundBillPic is not caught here and aborts the whole
     * list.
     */
    private static void addBillPicWithQrCode(List<TaskDetailBillPicBean> aLBillPics, Bitmap aMineBitmap, TaskDetailBillPicBean aSourceBean, String aTaskCodeShareUrl) {
        if (aSourceBean != null) {
            Bitmap lBitmapInstance = compoundBillPic(aMineBitmap, aSourceBean.getUrl(), aSourceBean.getQrCodePlace(), aSourceBean);
            String lPath = SDCardHelper.getIxviVelBillPicFilePath().getAbsolutePath();
            // The save result is ignored, so the bean records lPath even if writing the file
            // failed.
            SDCardHelper.saveBitmap2SDCard(lBitmapInstance, lPath);
            aSourceBean.setDownLoadDrawable(lBitmapInstance);
            aSourceBean.setQrCode(aTaskCodeShareUrl);
            aSourceBean.setBillIxviVelFileUrl(lPath);
            aLBillPics.add(aSourceBean);
        }
    }

    // Draws the scaled QR code bitmap onto the downloaded bill picture; without a bill url the QR code bitmap is returned as is
    private static Bitmap compoundBillPic(Bitmap aMineBitmap, String aUrl, String aQrCodePlace, TaskDetailBillPicBean aResultBean) {
        Bitmap lBitmapInstance = aMineBitmap;
        if (!TextUtils.isEmpty(aUrl)) {
            // These defaults apply when aQrCodePlace is empty or does not parse. With a position
            // of width 150, left 40 and top 60, the QR code is scaled to 150 by 150 and drawn with
            // its corner at 40, 60 on the bill.
            float lWidth = 100f, lLeft = 10f, lTop = 10f;
            lBitmapInstance = downloadBitmap(aUrl);
            if (!TextUtils.isEmpty(aQrCodePlace)) {
                BillPicPositionBean lBillPicPositionBean = GsonUtil.parseJsonToBean(aQrCodePlace, BillPicPositionBean.class);
                if (lBillPicPositionBean != null) {
                    lWidth = lBillPicPositionBean.getWidth();
                    lLeft = lBillPicPositionBean.getLeft();
                    lTop = lBillPicPositionBean.getTop();
                    // Storing the parsed position on the result bean lets later code know where
                    // the QR code was placed.
                    aResultBean.setBillPicPositionBean(lBillPicPositionBean);
                }
            }
            Logutils.i("PromotionTaskRepository", "===lWidth==" + lWidth);
            if (aMineBitmap != null) {
                Bitmap lBitmapOrg = BitmapUtils.zoomImg(aMineBitmap, lWidth, lWidth);
                lBitmapInstance = BitmapUtils.compoundBitmap(lBitmapInstance, lBitmapOrg, lLeft, lTop);
            }
        }
        // Throwing inside an Observable.create callback routes the failure to the subscriber's
        // onError. This covers a failed bill download, and a missing bill url combined with a null
        // QR bitmap. In those cases no null bitmap is saved or emitted.
        if (lBitmapInstance == null) {
            throw new IllegalStateException("picture download failed");
        }
        return lBitmapInstance;
    }

    /**
     * Builds a new result bean instead of changing aBillPicBean, and fills in the composed bitmap,
     * saved file path and QR url. A null input emits an empty bean. An empty QR url leaves
     * lMineBitmap null, so compoundBillPic uses the bill picture without an overlay.
     */
    public static Observable<TaskDetailBillPicBean> generateIxviVelBillPic(final TaskDetailBillPicBean aBillPicBean) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<TaskDetailBillPicBean>() {
            @Override
            public void subscribe(ObservableEmitter<TaskDetailBillPicBean> aEmit) throws Exception {
                TaskDetailBillPicBean lResultBean = new TaskDetailBillPicBean();
                if (aBillPicBean != null) {
                    String lTaskCodeShareUrl = aBillPicBean.getQrCode();
                    Bitmap lMineBitmap = downloadBitmap(lTaskCodeShareUrl);
                    // The url check separates "no QR code wanted", which continues without an
                    // overlay, from "QR code download failed", which ends the stream with an
                    // error.
                    if (lMineBitmap == null && !TextUtils.isEmpty(lTaskCodeShareUrl)) {
                        throw new IllegalStateException("QR code download failed");
                    }
                    Bitmap lBitmapInstance = compoundBillPic(lMineBitmap, aBillPicBean.getUrl(), aBillPicBean.getQrCodePlace(), lResultBean);
                    String lPath = SDCardHelper.getIxviVelBillPicFilePath().getAbsolutePath();
                    SDCardHelper.saveBitmap2SDCard(lBitmapInstance, lPath);
                    lResultBean.setDownLoadDrawable(lBitmapInstance);
                    lResultBean.setBillIxviVelFileUrl(lPath);
                    lResultBean.setQrCode(lTaskCodeShareUrl);
                }
                aEmit.onNext(lResultBean);
            }
        }).compose(RxUtils.<TaskDetailBillPicBean>applyIoSchedulers());
    }

    /**
     * Downloads the QR code once and overlays it on every bill in the list, changing each bean in
     * place. For a null or empty list, an empty list is emitted, although the QR download still
     * happens first. Any download or composition failure ends the stream with onError, and no
     * partial list is emitted.
     */
    public static Observable<List<TaskDetailBillPicBean>> generateIxviVelBillPics(final List<TaskDetailBillPicBean> aLBillPics, final String aTaskCodeShareUrl) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<TaskDetailBillPicBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TaskDetailBillPicBean>> aEmit) throws Exception {
                ArrayList<TaskDetailBillPicBean> lLResult = new ArrayList<TaskDetailBillPicBean>();
                Bitmap lMineBitmap = downloadBitmap(aTaskCodeShareUrl);
                if (aLBillPics != null && aLBillPics.size() > 0) {
                    if (lMineBitmap == null && !TextUtils.isEmpty(aTaskCodeShareUrl)) {
                        throw new IllegalStateException("QR code download failed");
                    }
                    for (TaskDetailBillPicBean aSourceBean : aLBillPics) {
                        addBillPicWithQrCode(lLResult, lMineBitmap, aSourceBean, aTaskCodeShareUrl);
                    }
                }
                aEmit.onNext(lLResult);
            }
        }).compose(RxUtils.<List<TaskDetailBillPicBean>>applyIoSchedulers());
    }

    // Blocking download, must not be called on the main thread
    public synchronized static Bitmap downloadBitmap(String aUrl) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(aUrl)) {
            try {
                String lUrl = StringUtils.checkUrlstr(aUrl);
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                // The refresh token is sent as a Cookie only when the image is on the same host as
                // the API, so it does not go to other image hosts.
                if (isApiHost(lUrl)) {
                    builder.addHeader("Cookie", AppState.refreshToken);
                }
                LazyHeaders lazyHeaders = builder.build();
                GlideUrl glideUrl = new GlideUrl(lUrl, lazyHeaders);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(EasApplication.getInstance().appContext).asBitmap();
                requestBuilder.load(glideUrl);
                // SIZE_ORIGINAL keeps the image at full resolution, so the left, top and width
                // placement values in compoundBillPic apply to the unscaled bill.
                FutureTarget<Bitmap> futureTarget = requestBuilder.error(R.mipmap.message_push_error).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                // get() blocks the calling thread until Glide finishes the load or it fails.
                bitmap = futureTarget.get();
            } catch (Exception aE) {
                Logutils.i("PromotionTaskRepository", "====Exception===getDownLoadBitmap=" + aE);
            }
        }
        return bitmap;
    }

    /**
     * Compares only the host names, ignoring letter case, scheme, port and path, so hosts that
     * differ only in letter case match. If either url is malformed, the result is false and no
     * cookie is added.
     */
    private static boolean isApiHost(String aUrl) {
        try {
            String lHost = new URL(aUrl).getHost();
            String lApiHost = new URL(ApiUrls.taskByIdUrl()).getHost();
            return lHost != null && lApiHost != null && lHost.equalsIgnoreCase(lApiHost);
        } catch (MalformedURLException aE) {
            return false;
        }
    }
}
