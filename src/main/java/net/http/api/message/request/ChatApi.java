package net.http.api.message.request;

import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Message list requests of the older chat and push screens. Each returns an Observable that
 * requests on the io scheduler and delivers the parsed Result on the main thread.
 */
public class ChatApi extends ApiClient {

    /** One page of a session's pushed messages; data is a list of MessagePushApplicationBean. */
    public static Observable<Result> getPushMessageList(final Map<String, String> params) {
        final String url = ApiUrls.chatDetailNewListUrl();
        return Observable.fromCallable(() -> postForm(url, params))
                .map(lS -> (Result) GsonUtils.parseListGsonData(lS, MessagePushApplicationBean.class, false))
                .compose(RxUtils.<Result>applyIoSchedulers());
    }

    /** One page of a chat's history; data is a PageData of MessagePushApplicationBean. */
    public static Observable<Result> getChatMessageList(final Map<String, String> params) {
        final String url = ApiUrls.chatDetailImListUrl();
        return Observable.fromCallable(() -> postForm(url, params))
                .map(lS -> (Result) GsonUtils.parsePageListGsonData(lS, MessagePushApplicationBean.class, false))
                .compose(RxUtils.<Result>applyIoSchedulers());
    }
}
