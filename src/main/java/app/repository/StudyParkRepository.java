/*
 * Loads one page of recommended lessons, merges it into a caller-owned list and tells the caller
 * whether more pages remain. The request runs on subscription, and the JSON is parsed into a paged
 * result before the shared scheduler transformer is applied. The callback then updates the list
 * and calls one INetResultLister method per outcome.
 */
package app.repository;

import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PageData;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.workspace.bean.StudyParkRecommendLessonBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class StudyParkRepository extends ApiClient {

    public static Disposable loadRecommendLessons(
            Map<String, String> params, List<StudyParkRecommendLessonBean> pList,
            int nextPage, INetResultLister netResultLister
    ) {
        // The params map is encoded into the query string of a GET URL, built once before the
        // observable is created.
        String url = NetworkUtils.getParamsUrl(ApiUrls.lessonUrl(), OkHttpClientManager.mapToParams(params));

        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(url);
                Logutils.i("StudyParkRepository", "====url==="
                        + url + "====params===" + params + "====lS====" + lS);
                // Only onNext is emitted, with no onComplete; that single response drives the
                // subscriber below.
                e.onNext(lS);
            }
        }).map(lS -> GsonUtils.parsePageListGsonData(lS, StudyParkRecommendLessonBean.class, true)
        ).compose(RxUtils.applyIoSchedulers()
        ).subscribe(result -> {
            // This endpoint treats 200 as success, unlike the code 0 checked by the other
            // repositories' callbacks.
            if (result.code == 200) {
                // Page 1 replaces the list and later pages append to it, so a refresh must pass 1.
                if (nextPage == 1) {
                    pList.clear();
                }
                PageData pageData = result.data;
                if (pageData != null) {
                    List<StudyParkRecommendLessonBean> rows = pageData.rows;
                    if (rows != null) {
                        pList.addAll(rows);
                    }
                    // Completion is judged against the total: with total 25 and 10 rows a page,
                    // the list holds 10 then 20 and gets netSuccess. After the third page it holds
                    // 25 and gets netNextNoDate. Total 0 with an empty list gives netNoDate.
                    if (pList.size() == pageData.total) {
                        if (pageData.total == 0) {
                            netResultLister.netNoDate();
                        } else {
                            netResultLister.netNextNoDate();
                        }
                    } else {
                        netResultLister.netSuccess(result);
                    }
                } else {
                    netResultLister.netNoDate();
                }
            } else {
                // A server error is reported to the caller and also shown as a toast with the
                // server message on the application context.
                netResultLister.netError(null,
                        result.getMessage(), result.code);

                CustomToast.create(EasApplication.appContext,
                        result.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
            }
        }, e -> {
            // Exceptions from the request or the parse arrive here, reported with code -1 and a
            // generic error toast.
            netResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
            CustomToast.create(EasApplication.appContext,
                    EasApplication.appContext.getString(R.string.string_request_error),
                    Toast.LENGTH_SHORT, 0, 0).show();
        });
    }
}
