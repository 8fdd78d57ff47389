/*
 * Runs the three password-reset calls: a check, a request to send a code, and the reset itself.
 * Each one builds its request inside an observable and parses the reply. Its callback then reports
 * to the INetResultLister and shows an error toast on any failure. Each returns its Disposable so
 * the screen can cancel it. The first two call request with null and the URL, and the last passes
 * params to postJson.
 */
package app.repository.account;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.zybmine.bean.CheckResetPwdBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ResetPwdRepository extends ApiClient {

    /**
     * Succeeds only when code is 0 and the reply carries CheckResetPwdBean data; code 0 with no
     * data goes to netError with code 0 and a toast.
     */
    public static Disposable checkResetPwd(INetResultLister netResultLister) {
        String url = ApiUrls.checkResetPasswordUrl();

        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = request(null, url);
                Logutils.i("ResetPwdRepository", "===url==="
                        + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, CheckResetPwdBean.class, true)
        ).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            CheckResetPwdBean checkResetPwdBean = result.data;
            if (result.code == 0 && checkResetPwdBean != null) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
                CustomToast.makeFromResource(R.string.string_request_error).show();
            }
        }, e -> {
            // Exceptions from the request or the parse report code -1 and show the same toast as a
            // server error.
            netResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
            CustomToast.makeFromResource(R.string.string_request_error).show();
        });
    }


    /**
     * Any code 0 counts as success whatever the data holds; the data is parsed as a String.
     */
    public static Disposable fetchResetPwdInfo(INetResultLister netResultLister) {
        String url = ApiUrls.sendResetPasswordCodeUrl();

        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = request(null, url);
                Logutils.i("ResetPwdRepository", "===url==="
                        + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, String.class, true)
        ).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
                CustomToast.makeFromResource(R.string.string_request_error).show();
            }
        }, e -> {
            netResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
            CustomToast.makeFromResource(R.string.string_request_error).show();
        });
    }

    /**
     * Failures here show the reset-specific error string rather than the generic request error
     * used by the two calls above.
     */
    public static Disposable resetPassword(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.resetPasswordUrl();

        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = postJson(url, params);
                // the request map holds the new password, so it is not logged
                Logutils.i("ResetPwdRepository", "===url===="
                        + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, String.class, false)
        ).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
                CustomToast.makeFromResource(R.string.string_reset_pwd_error).show();
            }
        }, e -> {
            netResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
            CustomToast.makeFromResource(R.string.string_reset_pwd_error).show();
        });
    }
}
