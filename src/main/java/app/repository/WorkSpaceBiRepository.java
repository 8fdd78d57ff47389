/*
 * Builds cold observables that post form data for lesson tracking and emit the parsed Result.
 * Nothing is sent until the caller subscribes, and the caller handles the outcome and disposal.
 * submitBi posts to the lesson browse-history URL and submitBiAddOrUpdate posts to the lesson user
 * URL.
 */
package app.repository;

import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class WorkSpaceBiRepository extends ApiClient {

    public static Observable<Result<Result>> submitBi(Map<String, String> params) {
        String url = ApiUrls.lessonHistoryBrowseUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // postFormWithErrorToast takes the params before the URL, the reverse of the
                // postForm call below.
                String lS = postFormWithErrorToast(params, url);
                Logutils.i("WorkSpaceBiRepository", "=======url====" + url
                        + "===params===" + params + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Result.class, false)
        ).compose(RxUtils.applyIoSchedulers());

    }

    /**
     * Posts to the lesson user URL. A pAddUpdateType of 1 uses postForm, and any other value uses
     * postFormWithErrorToast.
     */
    public static Observable<Result<Result>> submitBiAddOrUpdate(
            Map<String, String> params, int pAddUpdateType) {

        String url = ApiUrls.lessonUserUrl();
        // This log runs when the observable is built, before any request; the response is logged
        // only on subscription.
        Logutils.d("WorkSpaceBiRepository", "============LoginObservable=======url===="
                + url + "==params==" + params + "==pAddUpdateType==" + pAddUpdateType);
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = pAddUpdateType == 1 ? postForm(url, params) : postFormWithErrorToast(params, url);
                Logutils.i("WorkSpaceBiRepository", "====lS====" + lS);
                // On success one value is emitted and onComplete is never called, so subscribers
                // must act in onNext.
                e.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Result.class, false)
        ).compose(RxUtils.applyIoSchedulers());
    }

}
