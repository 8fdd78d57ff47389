/*
 * Wraps the knowledge-base and favorites endpoints as RxJava requests that report to an
 * INetResultLister. Each method builds a URL and wraps a blocking call inherited from ApiClient in
 * Observable.create. It then parses the raw string with GsonUtils, applies
 * RxUtils.applyIoSchedulers and subscribes at once, so the request starts as soon as the method is
 * called. Code 0 leads to netSuccess or a no-data callback, other codes to netError with the
 * server message, and a thrown error to netError with code -1. The returned Disposable lets the
 * caller cancel delivery, and the list-filling methods write into the caller's list inside the
 * callback.
 */
package app.knowledgebase.data;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCategoryBean;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCollectionListBean;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseDetailBean;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseListBean;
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
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class KnowledgeBaseRepository extends ApiClient{



    /**
     *
     * description   获取知识库分类列表
     *
     */
    public static Disposable getKnowledgeBaseCategories(Map<String, String> params, INetResultLister lister) {
        String url = ApiUrls.knowledgeCategoryUrl();
        // The params map is encoded into the query string, so the request carries everything in
        // the URL.
        url = NetworkUtils.getParamsUrl(url,OkHttpClientManager.mapToParams(params));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Blocks until the response body arrives; an exception thrown here goes to the
                // error consumer below instead of the success path.
                String lS = getSync(finalUrl);
                Logutils.i("KnowledgeBaseRespository","======url==="+finalUrl+"======params==="+params+"====lS===="+lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseListGsonData(s, KnowledgeBaseCategoryBean.class,false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(r -> {
                    // Only code 0 counts as success; any other code is passed to netError together
                    // with the server message.
                    if (r.code == 0) {
                        lister.netSuccess(r);
                    } else {
                        lister.netError(null, r.getMessage(), r.code);
                    }
                }, throwable -> {
                    // Code -1 marks a local failure, such as an exception from the request or from
                    // parsing, as distinct from a server code.
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }

    /**
     *
     * description   获取知识库详情
     *
     */
    public static Disposable getKnowledgeBaseDetail(Map<String, String> params, INetResultLister lister) {

        String url = ApiUrls.knowledgeDetailUrl();
        url = NetworkUtils.getParamsUrl(url,OkHttpClientManager.mapToParams(params));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String reuslt = getSync(finalUrl);
                Logutils.i("KnowledgeBaseRespository","======url==="+finalUrl+"======params==="+params+"====lS===="+reuslt);
                e.onNext(reuslt);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s,KnowledgeBaseDetailBean.class,false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(r -> {
                    if (r.code == 0) {
                        // Unlike the list calls, a success code with no data is reported as an
                        // error, and netError receives code 0.
                        if (r.data != null) {
                            lister.netSuccess(r);
                        }else{
                            lister.netError(null, r.getMessage(), r.code);
                        }
                    } else {
                        lister.netError(null, r.getMessage(), r.code);
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }

    /**
     * Sends params to the favorites batch-delete URL and reports only the result code; no data
     * from the response is used.
     */
    public static Disposable getKnowledgeBaseResult(Map<String, String> params, INetResultLister lister) {

        // Unlike the query-string methods, params are not added to the URL but handed to request,
        // which sends them itself.
        String url = ApiUrls.favoriteBatchDeleteUrl();
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String result = request(params, finalUrl);
                Logutils.i("KnowledgeBaseRespository","======url==="+finalUrl+"======params==="+params+"====lS===="+result);
                e.onNext(result);
            }
        })
                .map(s -> GsonUtils.parseListGsonData(s,Result.class,false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(r -> {
                    if (r.code == 0) {
                        lister.netSuccess(r);
                    } else {
                        lister.netError(null, r.getMessage(), r.code);
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }

    /**
     *
     * description   获取收藏列表
     *
     */
    public static Disposable getCollectionList(List<KnowledgeBaseCollectionListBean> list, INetResultLister lister) {

        // Takes no query parameters; the caller's list is the only input besides the listener.
        String url = ApiUrls.favoriteListUrl();
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = getSync(finalUrl);
                Logutils.i("KnowledgeBaseRespository","====url==="+finalUrl+"====lS===="+lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseListGsonData(s,KnowledgeBaseCollectionListBean.class,false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(r -> {
                    if (r.code == 0) {
                        // The caller's list is cleared only on success, so on error it keeps its
                        // old contents.
                        list.clear();
                        final List<KnowledgeBaseCollectionListBean> data = r.data;
                        if (data != null)
                            list.addAll(data);
                        // An empty or missing data array ends in netNoDate instead of netSuccess.
                        if (list.size() > 0)
                            lister.netSuccess(r);
                        else
                            lister.netNoDate();
                    } else {
                        lister.netError(null, r.getMessage(), r.code);
                        // The failure paths here also show a toast, unlike the category, detail
                        // and mode methods.
                        CustomToast.makeText(r.getMessage()).show();
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                    CustomToast.makeText(EasApplication.appContext.getString(R.string.string_request_error)).show();
                });
    }

    /**
     * Sends params to the favorites endpoint and reports only whether the server code was 0;
     * nothing is parsed into caller state.
     */
    public static Disposable getKnowledgeBaseByMode(Map<String, String> params, boolean isPost, INetResultLister lister) {

        String url = ApiUrls.favoriteUrl();
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String s = "";
                // isPost picks a form POST via postFormSync; otherwise request sends the params,
                // the same call the batch-delete method uses.
                if(isPost){
                    s = postFormSync(params, finalUrl);
                }else{
                    s = request(params, finalUrl);
                }
                Logutils.i("KnowledgeBaseRespository","======url==="+finalUrl+"======params==="+params+"====lS===="+s);
                e.onNext(s);
            }
        })
                .map(s -> GsonUtils.parseListGsonData(s,Result.class,false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(r -> {
                    if (r.code == 0) {
                        lister.netSuccess(r);
                    } else {
                        lister.netError(null, r.getMessage(), r.code);
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }

    /**
     *
     * description   获取知识库列表
     *
     */
    public static Disposable getKnowledgeBasePage(Map<String, String> params, List<KnowledgeBaseListBean> list,int page, INetResultLister lister) {
        String url = ApiUrls.knowledgeUrl();
        url = NetworkUtils.getParamsUrl(url,OkHttpClientManager.mapToParams(params));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = getSync(finalUrl);
                Logutils.i("KnowledgeBaseRespository","====url==="+finalUrl+"====params==="+params+"====lS===="+lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parsePageListGsonData(s, KnowledgeBaseListBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(r -> {
                    if (r.code == 0) {
                        // Page 1 starts a fresh result set; any other page appends to what the
                        // caller's list already holds, so the list grows across calls.
                        if (page == 1) {
                            list.clear();
                        }
                        final PageData<KnowledgeBaseListBean> data = r.data;
                        if (data != null) {
                            final List<KnowledgeBaseListBean> records = data.records;
                            if (records != null) {
                                list.addAll(records);
                            }
                            // Completion is judged by comparing the accumulated list with
                            // data.total. For example, with total 25, a first page of 20 leaves 20
                            // != 25 and calls netSuccess; a second page of 5 makes 25 == 25 and
                            // calls netNextNoDate. Total 0 with an empty list calls netNoDate
                            // instead.
                            if (list.size() == data.total) {
                                if (data.total == 0) {
                                    lister.netNoDate();
                                } else {
                                    lister.netNextNoDate();
                                }
                            } else {
                                lister.netSuccess(r);
                            }
                        } else {
                            // A success code with no page object is treated like an empty result.
                            lister.netNoDate();
                        }
                    } else {
                        lister.netError(null, r.getMessage(), r.code);
                        CustomToast.makeText(r.getMessage()).show();
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                    // The toast text comes from a string resource through the application context,
                    // because this static method has no Context of its own.
                    CustomToast.makeText(EasApplication.appContext.getString(R.string.string_request_error)).show();
                });
    }
}
