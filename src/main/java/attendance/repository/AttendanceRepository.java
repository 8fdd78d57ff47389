/*
 * Sends attendance requests and hands the parsed replies to an INetResultLister. Each static
 * method gets a URL from ApiUrls and makes one synchronous ApiClient call inside
 * Observable.create, which returns the body as a String. It then logs that body, parses it with
 * GsonUtils into a Result, and subscribes through the RxUtils scheduler transformer. A Result with
 * code 0 goes to netSuccess and any other code goes to netError with the server message. An
 * exception from the request or the parsing reaches the error consumer and becomes netError with
 * code -1.
 */
package attendance.repository;

import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignCurrentDayRecordBean;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignMonthRecordBean;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Holds only static helpers; extending ApiClient is what lets the subscribe blocks call request,
 * getSync and postFormWithErrorToast without a qualifier.
 */
public class AttendanceRepository extends ApiClient {
    /**
     * Posts the sign-in parameters to the record-add URL through request and parses the data as a
     * Boolean; it is the only call here that passes true as the last parseGsonData argument.
     */
    public static Disposable signIn(final Map<String, String> param,
                                    final INetResultLister lister) {
        final String url = ApiUrls.signinRecordAddUrl();
        // Nothing runs until subscribe is called at the end of this chain, and this method makes
        // that call itself, so the request starts as soon as signIn is invoked; the caller keeps
        // the returned Disposable to cancel it.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(
                ObservableEmitter<String> e) throws
                Exception {
                // If this call throws, Observable.create catches the exception and delivers it to
                // the Throwable consumer below, not to the caller of signIn.
                String lS = request(param, url);
                // Logs the parameters, URL and raw body before parsing, so a body that later fails
                // to parse still shows up in the log.
                Logutils.i("AttendanceCardSignRepository","===params==" + String.valueOf(param) +
                "===url==" + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<Boolean>>() {
            @Override
            public Result<Boolean> apply(@NonNull String s) throws Exception {
                // A parse exception thrown here also travels down the chain and ends in the error
                // consumer with code -1.
                return GsonUtils.parseGsonData(s, Boolean.class, true);
            }
        })
        .compose(RxUtils.<Result<Boolean>>applyIoSchedulers()).subscribe(new
            Consumer<Result<Boolean>>() {
                @Override
                public void accept(@NonNull Result<Boolean> result) throws
                Exception {
                    // Code 0 is the only success value; for example code 0 reaches netSuccess with
                    // the whole Result, while code 1 produces netError(null, message, 1) with no
                    // Throwable.
                    if (result.code == 0) {
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.code);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    // Transport and parse failures pass the Throwable itself and code -1, while
                    // server-side failures above pass null, so a listener can tell the two kinds
                    // apart.
                    lister.netError(e, e.toString(), -1);
                    e.printStackTrace();

                }
            });
    }

    //获取当天出席记录
    public static Disposable getTodayRecord(final INetResultLister lister) {
        // Takes no parameters; the URL is used exactly as ApiUrls returns it and fetched with a
        // plain GET.
        final String url = ApiUrls.signinListCurrDayUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(
                ObservableEmitter<String> e) throws
                Exception {
                String lS = getSync(url);
                Logutils.i("AttendanceCardSignRepository","===url==" + url +
                "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<AttendanceSignCurrentDayRecordBean>>() {
            @Override
            public Result<AttendanceSignCurrentDayRecordBean> apply(@NonNull String s) throws Exception {
                return GsonUtils.parseGsonData(s, AttendanceSignCurrentDayRecordBean.class, false);
            }
        })
        .compose(RxUtils.<Result<AttendanceSignCurrentDayRecordBean>>applyIoSchedulers()).subscribe(new
            Consumer<Result<AttendanceSignCurrentDayRecordBean>>() {
                @Override
                public void accept(@NonNull Result<AttendanceSignCurrentDayRecordBean> result) throws
                Exception {
                    if (result.code == 0) {
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.code);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    lister.netError(e, e.toString(), -1);
                    e.printStackTrace();

                }
            });
    }

    //获取日出席记录
    public static Disposable getDayRecord(final Map<String, String> param,
                                          final INetResultLister lister) {
        // Uses the same bean type as getTodayRecord, but for the day described by param.
        String url = ApiUrls.signinListDayUrl();
        // The parameters go into the GET URL as a query rather than into a body; mapToParams
        // converts the map into the form getParamsUrl accepts.
        url = NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(param));
        // url is reassigned above, so it is not effectively final; the anonymous subscriber
        // captures this copy instead.
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(
                ObservableEmitter<String> e) throws
                Exception {
                String lS = getSync(finalUrl);
                Logutils.i("AttendanceCardSignRepository","===params==" + String.valueOf(param) +
                "===url==" + finalUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<AttendanceSignCurrentDayRecordBean>>() {
            @Override
            public Result<AttendanceSignCurrentDayRecordBean> apply(@NonNull String s) throws Exception {
                return GsonUtils.parseGsonData(s, AttendanceSignCurrentDayRecordBean.class, false);
            }
        }).
        compose(RxUtils.<Result<AttendanceSignCurrentDayRecordBean>>applyIoSchedulers()).subscribe(new
            Consumer<Result<AttendanceSignCurrentDayRecordBean>>() {
                @Override
                public void accept(@NonNull Result<AttendanceSignCurrentDayRecordBean> result) throws
                Exception {
                    if (result.code == 0) {
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.code);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    lister.netError(e, e.toString(), -1);
                    e.printStackTrace();

                }
            });
    }


    //获取月出席记录
    public static Disposable getMonthRecord(final Map<String, String> param,
                                            final INetResultLister lister) {
        // Follows the same query-string GET pattern as getDayRecord, but the data is parsed into
        // AttendanceSignMonthRecordBean.
        String url = ApiUrls.signinListMonthUrl();
        url = NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(param));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(
                ObservableEmitter<String> e) throws
                Exception {
                String lS = getSync(finalUrl);
                Logutils.i("AttendanceCardSignRepository","===params==" + String.valueOf(param) +
                "===url==" + finalUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<AttendanceSignMonthRecordBean>>() {
            @Override
            public Result<AttendanceSignMonthRecordBean> apply(@NonNull String s) throws Exception {
                return GsonUtils.parseGsonData(s, AttendanceSignMonthRecordBean.class, false);
            }
        }).
        compose(RxUtils.<Result<AttendanceSignMonthRecordBean>>applyIoSchedulers()).subscribe(new
            Consumer<Result<AttendanceSignMonthRecordBean>>() {
                @Override
                public void accept(@NonNull Result<AttendanceSignMonthRecordBean> result) throws
                Exception {
                    if (result.code == 0) {
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.code);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    lister.netError(e, e.toString(), -1);
                    e.printStackTrace();

                }
            });
    }


    // 获取今天签到状态
    public static Disposable getSignStatus(final Map<String, String> param, final INetResultLister lister) {
        // Posts param as a form through postFormWithErrorToast, with the parameters before the
        // URL, and reads the reply's data as an Integer.
        final String url = ApiUrls.signinPersonUpdateUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = postFormWithErrorToast(param, url);
                Logutils.i("AttendanceCardSignRepository","===params==" + String.valueOf(param) +
                "===url==" + url + "====lS====" + lS);
                e.onNext(lS);

            }
        }).map(new Function<String, Result<Integer>>() {
            @Override
            public Result<Integer> apply(@NonNull String s) throws Exception {
                // The listener gets the whole Result and reads the Integer from its data field.
                return GsonUtils.parseGsonData(s, Integer.class, false);
            }
        }).compose(RxUtils.<Result<Integer>>applyIoSchedulers()).subscribe(new
            Consumer<Result<Integer>>() {
                @Override
                public void accept(@NonNull Result<Integer> result) throws Exception {
                    if (result.code == 0) {
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.code);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    lister.netError(e, e.toString(), -1);
                    e.printStackTrace();

                }

            });
    }


    //首页出勤站点
    public static Disposable getSignStations(INetResultLister lister) {

        // Of all the methods here, only this one also shows a CustomToast on each failure, in
        // addition to notifying the listener.
        final String url = ApiUrls.signinHomeUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(
                ObservableEmitter<String> e) throws
                Exception {
                String lS = getSync(url);
                Logutils.i("AttendanceCardSignRepository","===url==" + url +
                "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<AttendnaceSignStationBean>>() {
            @Override
            public Result<AttendnaceSignStationBean> apply(@NonNull String s) throws Exception {
                return GsonUtils.parseGsonData(s, AttendnaceSignStationBean.class, false);
            }
        })
        .compose(RxUtils.<Result<AttendnaceSignStationBean>>applyIoSchedulers()).subscribe(new
            Consumer<Result<AttendnaceSignStationBean>>() {
                @Override
                public void accept(@NonNull Result<AttendnaceSignStationBean> result) throws
                Exception {
                    if (result.code == 0) {

                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.code);
                        // The toast uses the application context, so it needs no Activity, and it
                        // shows the server message as received.
                        CustomToast.create(EasApplication.appContext, result.getMessage(), Toast
                            .LENGTH_SHORT, 0, 0).show();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    lister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                    // For exceptions, the toast shows the generic string_request_error resource
                    // instead of the exception text the listener receives.
                    CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R
                        .string.string_request_error), Toast
                        .LENGTH_SHORT, 0, 0).show();
                }
            });
    }

    //提交签到数据
    public static Disposable submitSignData(final Map<String, String> param, INetResultLister lister) {
        // Posts the sign data to the person-add URL through request, the same call signIn uses.
        final String url = ApiUrls.signinPersonAddUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(
                ObservableEmitter<String> e) throws
                Exception {
                String lS = request(param, url);
                Logutils.i("AttendanceCardSignRepository","===params==" + String.valueOf(param) +
                "===url==" + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(new Function<String, Result<Result>>() {
            @Override
            public Result<Result> apply(@NonNull String s) throws Exception {
                // Passing the raw Result class makes the data field itself a Result, so a
                // successful reply arrives as Result<Result>.
                return GsonUtils.parseGsonData(s, Result.class, false);
            }
        })
        .compose(RxUtils.<Result<Result>>applyIoSchedulers()).subscribe(new
            Consumer<Result<Result>>() {
                @Override
                public void accept(@NonNull Result<Result> result) throws
                Exception {
                    if (result.code == 0) {
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.code);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    lister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                }
            });
    }


}
