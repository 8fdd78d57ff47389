/*
 * Sends requests to the feedback URLs from ApiUrls: submitting feedback, listing past entries and
 * their detail, fetching the module list, and uploading files with form fields. Each method runs
 * one synchronous ApiClient call inside Observable.create, logs the raw body, parses it with
 * GsonUtils into a Result, and subscribes with consumers that forward to the INetResultLister.
 * Code 0 means success, other codes go to netError with the server message, and exceptions become
 * netError with code -1. The two list calls can also answer netNoDate, but they use different
 * emptiness rules.
 */
package zenlezo.repository;

import com.weldetra.zhuyibang.zenlezo.bean.AdviceBackHistoryBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceFeedBackRootDetailBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceModulsRootBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.net.Param;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only; extending ApiClient supplies the postForm, getSync and uploadFilesWithForm
 * calls used inside the subscribe blocks.
 */
public class ZenleZoRepository extends ApiClient {

    /**
     * 意见反馈
     */
    public static Disposable submitAdvice(Map<String, String> param, final INetResultLister lister) {
        // Posts param as a form and parses the data as Result.class; the pipeline keeps the raw
        // Result type, so the listener gets no typed data.
        final String url = ApiUrls.updateFeedbackUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                String lS;
                // postForm takes the URL first and the parameters second.
                lS = postForm(url, param);
                Logutils.i("ZenleZoRepository","===url====" + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result>() {
            @Override
            public Result apply(@NonNull String s) throws Exception {
                Result dataResult = GsonUtils.parseGsonData(s, Result.class, false);
                return dataResult;
            }
        }).compose(RxUtils.<Result>applyIoSchedulers()).subscribe(new Consumer<Result>() {
            @Override
            public void accept(@NonNull Result s) throws Exception {
                if (s.code == 0) {
                    lister.netSuccess(s);
                } else {
                    lister.netError(null, s.getMessage(), s.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable s) throws Exception {
                lister.netError(s, s.toString(), -1);
                s.printStackTrace();
            }
        });
    }

    /**
     * 意见反馈 - >历史 ->详情
     *
     * @param fbId   int	意见反馈ID
     */
    public static Disposable getFeedBackHistoryDetail(int fbId, final
    INetResultLister lister) {
        String mUrl = ApiUrls.feedbackSubmitUrl();
        Param param = new Param("id", fbId);
        // Sends fbId as the single query parameter named id; for example fbId 12 adds an id
        // parameter with value 12 to the detail URL.
        final String url = NetworkUtils.getParamsUrl(mUrl, param);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                String lS;
                // Synchronous GET; anything it throws ends in the error consumer with code -1.
                lS = getSync(url);
                Logutils.i("ZenleZoRepository", "==getFeedBackHistoryDetailObserable===url====" + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<AdviceFeedBackRootDetailBean>>() {
            @Override
            public Result<AdviceFeedBackRootDetailBean> apply(@NonNull String s) throws Exception {

                return GsonUtils.parseGsonData(s, AdviceFeedBackRootDetailBean.class, false);
            }
        }).compose(RxUtils.<Result<AdviceFeedBackRootDetailBean>>applyIoSchedulers()).subscribe(new Consumer<Result<AdviceFeedBackRootDetailBean>>() {
            @Override
            public void accept(@NonNull Result<AdviceFeedBackRootDetailBean> result) throws Exception {
                if (result.code == 0) {
                    lister.netSuccess(result);
                } else {
                    lister.netError(null, result.getMessage(), result.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable er) throws Exception {
                lister.netError(er, er.toString(), -1);
                er.printStackTrace();
            }
        });

    }

    /**
     * 意见反馈 - >历史
     */
    public static Disposable getFeedBackHistoryList(Map<String, String> param,
                                                    final INetResultLister lister) {
        String url = ApiUrls.feedbackListUrl();
        // Each map entry becomes a query parameter on the GET URL; the copy below exists because
        // url is reassigned and so cannot be captured directly.
        url = NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(param));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                final String lS = getSync(finalUrl);
                Logutils.i("ZenleZoRepository", "===getFeedBackHistoryListObserable===url====" + finalUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<List<AdviceBackHistoryBean>>>() {
            @Override
            public Result<List<AdviceBackHistoryBean>> apply(@NonNull String s) throws Exception {
                // parseListGsonData is the list variant and yields
                // Result<List<AdviceBackHistoryBean>> instead of a single bean.
                return GsonUtils.parseListGsonData(s, AdviceBackHistoryBean.class, false);
            }
        }).compose(RxUtils.<Result<List<AdviceBackHistoryBean>>>applyIoSchedulers()).subscribe(new Consumer<Result<List<AdviceBackHistoryBean>>>() {
            @Override
            public void accept(@NonNull Result<List<AdviceBackHistoryBean>> result) throws Exception {
                if (result.code == 0) {
                    // A successful reply with a null or empty list goes to netNoDate instead of
                    // netSuccess; for example code 0 with data [] calls netNoDate, and code 0 with
                    // one item calls netSuccess.
                    if (result.data != null && result.data.size() > 0) {
                        lister.netSuccess(result);
                    } else {
                        lister.netNoDate();
                    }
                } else {
                    // A non-zero code takes priority over the emptiness check, so a failed reply
                    // never reaches netNoDate.
                    lister.netError(null, result.getMessage(), result.code);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable or) throws Exception {
                lister.netError(or, or.toString(), -1);
                or.printStackTrace();
            }
        });

    }

    /**
     * 上传图片
     */
    public static Disposable uploadAdviceImages(Map<String, String> param, List<File> fileLists,
                                                final INetResultLister lister) {
        // Sends param together with the files in fileLists to the save URL in one
        // uploadFilesWithForm call, passing the literal "file" as its last argument.
        final String url = ApiUrls.feedbackSaveUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = uploadFilesWithForm(url, param, fileLists, "file");
                Logutils.i("ZenleZoRepository","===url====" + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<String>>() {
            @Override
            public Result<String> apply(@NonNull String s) throws Exception {
                // The reply's data is read as a String and left for the listener to interpret.
                return GsonUtils.parseGsonData(s, String.class, false);
            }
        }).compose(RxUtils.<Result<String>>applyIoSchedulers()).subscribe(new Consumer<Result<String>>() {
            @Override
            public void accept(@NonNull Result<String> s) throws Exception {
                if (s.code == 0) {
                    lister.netSuccess(s);
                } else {
                    lister.netError(null, s.getMessage(), s.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable s) throws Exception {
                lister.netError(s, s.toString(), -1);
                s.printStackTrace();
            }
        });
    }

    /**
     * 意见反馈 - >模块
     */
    public static Disposable getAdviceModules(final INetResultLister lister) {
        // GETs the module list with no parameters.
        final String url = ApiUrls.feedbackModuleListUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(
                    ObservableEmitter<String> e) throws
                    Exception {
                String lS = getSync(url);
                Logutils.i("ZenleZoRepository","=========url====" + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String,
                Result<List<AdviceModulsRootBean>>>() {
            @Override
            public Result<List<AdviceModulsRootBean>> apply(
                    @NonNull String s) throws Exception {
                return GsonUtils.parseListGsonData(s,
                        AdviceModulsRootBean.class, false);
            }
        }).compose(RxUtils.<Result<List<AdviceModulsRootBean>>>applyIoSchedulers()).subscribe(new Consumer<Result<List<AdviceModulsRootBean>>>() {
            @Override
            public void accept(@NonNull Result<List<AdviceModulsRootBean>> reslut) throws Exception {
                if (reslut.code == 0) {
                    // Only a null list counts as no data here; an empty list still reaches
                    // netSuccess, whereas getFeedBackHistoryList also treats an empty list as no
                    // data.
                    if (reslut.data != null) {
                        lister.netSuccess(reslut);
                    } else {
                        lister.netNoDate();
                    }
                } else {
                    lister.netError(null, reslut.getMessage(), reslut.code);
                }

            }
        }, new
                Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable th) throws Exception {
                        lister.netError(th, th.toString(), -1);
                        th.printStackTrace();
                    }
                });
    }

    /**
     * 增加意见反馈记录
     */
    public static Disposable uploadAdviceFile(Map<String, String> param, List<File> fileLists,
                                              final INetResultLister lister) {
        // Same upload call and String parsing as uploadAdviceImages; only the target URL differs,
        // this one being the trace-save URL.
        final String url = ApiUrls.feedbackTraceSaveUrl();
        return Observable.create(
                new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(
                        ObservableEmitter<String> e) throws
                        Exception {
                            String lS = uploadFilesWithForm(url, param, fileLists, "file");
                            Logutils.i("ZenleZoRepository","===url====" + url + "====lS====" + lS);
                            e.onNext(lS);
                        }
                }).map(new Function<String, Result<String>>() {
            @Override
            public Result<String> apply(@NonNull String s) throws Exception {
                return GsonUtils.parseGsonData(s, String.class, false);
            }
        }).compose(RxUtils.<Result<String>>applyIoSchedulers()).subscribe(new Consumer<Result<String>>() {
            @Override
            public void accept(@NonNull Result<String> s) throws Exception {
                if (s.code == 0) {
                    // The listener receives the whole Result and reads the String data from it.
                    lister.netSuccess(s);
                } else {
                    lister.netError(null, s.getMessage(), s.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable s) throws Exception {
                lister.netError(s, s.toString(), -1);
                s.printStackTrace();
            }
        });

    }


}
