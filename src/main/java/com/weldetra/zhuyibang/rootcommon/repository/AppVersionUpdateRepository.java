/*
 * Checks for an app update by building a query URL from the caller's parameters, fetching it
 * inside an RxJava Observable and parsing the reply into a Result of AppCheckUpdateBean. The
 * result goes to the INetResultLister on one of three paths: success with data, success without
 * data, or error. The Disposable returned lets the caller cancel the request.
 */
package com.weldetra.zhuyibang.rootcommon.repository;

import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.bean.AppCheckUpdateBean;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

public class AppVersionUpdateRepository extends ApiClient {
    public static Disposable checkUpdate(Map<String, String> params, final INetResultLister callBack) {
        // The caller's map is turned into query parameters and appended to the version-check URL,
        // so all parameters travel in the URL of the GET request.
        final String url = NetworkUtils.getParamsUrl(ApiUrls.mobileVersionUrl(), OkHttpClientManager.mapToParams(params));
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                // Blocking fetch; it runs on the schedulers set by applyIoSchedulers below.
                String lS = getSync(url);
                Logutils.i("AppVersionUpdateRepository", "===AppVersionUpdateRepository===url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(new Function<String, Result<AppCheckUpdateBean>>() {
            @Override
            public Result<AppCheckUpdateBean> apply(String s) {
                return GsonUtils.parseGsonData(s, AppCheckUpdateBean.class, false);
            }
        }).compose(RxUtils.<Result<AppCheckUpdateBean>>applyIoSchedulers())
                .subscribe(new Consumer<Result<AppCheckUpdateBean>>() {
                       @Override
                       public void accept(Result<AppCheckUpdateBean> compleltyBeanResult) {
                           // Code 0 leads to netSuccess when data is present and to netNoDate when
                           // it is null; any other code leads to netError.
                           if (compleltyBeanResult.code == 0) {//成功
                               AppCheckUpdateBean appCheckUpdateBean = compleltyBeanResult.data;
                               if (appCheckUpdateBean != null) {
                                   callBack.netSuccess(compleltyBeanResult);
                                   return;
                               }
                               // A successful reply without data is reported apart from errors, so
                               // the caller can tell "no update info" from a failure.
                               callBack.netNoDate();
                               return;
                           }
                           // Passes a null Throwable with the server's message and code, so the
                           // caller can tell it apart from the transport failures below.
                           callBack.netError(null, compleltyBeanResult.getMessage(), compleltyBeanResult.code);
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) {
                           // Exceptions from the fetch or parse arrive here with code -1 and the
                           // exception text as the message.
                           callBack.netError(throwable, throwable.toString(), -1);
                           throwable.printStackTrace();
                       }
                   }
                );
    }
}
