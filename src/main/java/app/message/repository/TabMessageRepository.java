package app.message.repository;

import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PageData;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.tabMessage.bean.ChatRoomCreateSubmitBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiAdviceBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiFirstWordsBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiResultBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSearchHistoryBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiTextContentBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageModuleIconBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageModuleMenuBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.weldetra.zhuyibang.tabMessage.bean.TabMessageGroupBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Message tab requests: notice sessions, one-to-one chat, work status and the AI assistant.
 * Each listener method sends one request, parses the JSON into a Result and reports through
 * INetResultLister: code 0 goes to netSuccess, any other code to netError with the server
 * message, and thrown errors to netError with code -1. The returned Disposable ends the callbacks.
 */
public class TabMessageRepository extends ApiClient {

    private static String getUrl(String url, Map<String, String> params) {
        return NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(params));
    }

    private static Disposable send(final String url, final Callable<String> call,
                                   Function<String, Result> parser, final INetResultLister listener) {
        return Observable.fromCallable(() -> {
            String lS = call.call();
            Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
            return lS;
        }).map(parser).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            Result res = (Result) result;
            if (res.code == 0) {
                listener.netSuccess(res);
            } else {
                listener.netError(null, res.getMessage(), res.code);
            }
        }, error -> {
            listener.netError((Throwable) error, error.toString(), -1);
            ((Throwable) error).printStackTrace();
        });
    }

    private static Disposable get(String url, Map<String, String> params, Class<?> clz, INetResultLister listener) {
        final String finalUrl = getUrl(url, params);
        return send(finalUrl, () -> getSync(finalUrl), lS -> GsonUtils.parseGsonData(lS, clz, false), listener);
    }

    private static Disposable post(String url, Map<String, String> params, Class<?> clz, INetResultLister listener) {
        return send(url, () -> postForm(url, params), lS -> GsonUtils.parseGsonData(lS, clz, false), listener);
    }

    /** Creates (or finds) a chat room; data is the session id. */
    public static Disposable createChatRoom(ChatRoomCreateSubmitBean submitBean, INetResultLister listener) {
        final String url = ApiUrls.createChatRoomUrl();
        return send(url, () -> postJson(url, submitBean), lS -> GsonUtils.parseGsonData(lS, Integer.class, false), listener);
    }

    /** The user's message sessions (param userId); data is a list. */
    public static Disposable getChatRoomList(Map<String, String> params, INetResultLister listener) {
        final String url = getUrl(ApiUrls.chatRoomListUrl(), params);
        return send(url, () -> getSync(url), lS -> GsonUtils.parseListGsonData(lS, TabMessageGroupBean.class, false), listener);
    }

    /** Deletes a message session (params sessionId, userId). */
    public static Disposable deleteChatRoom(Map<String, String> params, INetResultLister listener) {
        return post(ApiUrls.deleteChatRoomUrl(), params, Object.class, listener);
    }

    /** Icon of the app that owns a notice session (param sessionId). */
    public static Disposable getModuleIcons(Map<String, String> params, INetResultLister listener) {
        return get(ApiUrls.comAppsBySessionUrl(), params, MessageModuleIconBean.class, listener);
    }

    /** Menu buttons of an app (param comAppId); data is a list. */
    public static Disposable getModuleMenus(Map<String, String> params, INetResultLister listener) {
        final String url = getUrl(ApiUrls.comAppIdUrl(), params);
        return send(url, () -> getSync(url), lS -> GsonUtils.parseListGsonData(lS, MessageModuleMenuBean.class, false), listener);
    }

    /**
     * One page of a notice session's messages; data is a list. After the first page lastId is
     * sent as upId, so the server pages from the same message.
     */
    public static Disposable getPushApplications(Map<String, String> params, int sessionId, int lastId, INetResultLister listener) {
        final Map<String, String> map = new HashMap<>(params);
        map.put("sessionId", "" + sessionId);
        if (lastId > 0) {
            map.put("newMsgType", "0");
            map.put("upId", "" + lastId);
        }
        final String url = ApiUrls.chatDetailNewListUrl();
        return send(url, () -> postForm(url, map), lS -> GsonUtils.parseListGsonData(lS, MessagePushApplicationBean.class, false), listener);
    }

    /** One page of a chat's history, for subscribers on the main thread. */
    public static Observable<Result<PageData<MessagePushApplicationBean>>> getPushApplicationPage(final Map<String, String> params) {
        final String url = ApiUrls.chatDetailImListUrl();
        return Observable.fromCallable(() -> postForm(url, params))
                .map(lS -> GsonUtils.parsePageListGsonData(lS, MessagePushApplicationBean.class, false))
                .compose(RxUtils.applyIoSchedulers());
    }

    /** Marks one message of a session read (params sessionId, detailId). */
    public static Disposable getMessageList(Map<String, String> params, INetResultLister listener) {
        return post(ApiUrls.updateDetailReadIdUrl(), params, Object.class, listener);
    }

    /** Marks a whole notice session read (param sessionId). */
    public static Disposable getMessageSettings(Map<String, String> params, INetResultLister listener) {
        return post(ApiUrls.updateUnReadUrl(), params, Object.class, listener);
    }

    /** Resets a chat room's unread count for a user (params charRootId, userId). */
    public static Observable<Result<Object>> getMessageSummary(final Map<String, String> params) {
        final String url = ApiUrls.updateReadCountZeroUrl();
        return Observable.fromCallable(() -> postForm(url, params))
                .map(lS -> GsonUtils.parseGsonData(lS, Object.class, false))
                .compose(RxUtils.applyIoSchedulers());
    }

    /** Sends one chat message. */
    public static Disposable getMessageTypes(Map<String, String> params, INetResultLister listener) {
        return post(ApiUrls.sendImMsgUrl(), params, Object.class, listener);
    }

    /** Sets the user's work status (params id, workStatus). */
    public static Disposable getMessageNotice(Map<String, String> params, INetResultLister listener) {
        return post(ApiUrls.updateWorkStatusUrl(), params, Object.class, listener);
    }

    /** AI greeting and the first history cursor. */
    public static Disposable getAiFirstWords(INetResultLister listener) {
        return get(ApiUrls.searchStartUrl(), new HashMap<>(), MessageAiFirstWordsBean.class, listener);
    }

    /** AI answer for a query (params query, optional suggestion_id). */
    public static Disposable getAiResult(Map<String, String> params, INetResultLister listener) {
        return post(ApiUrls.searchAllUrl(), params, MessageAiResultBean.class, listener);
    }

    /** Older AI conversation entries (params count, cursor). */
    public static Disposable getAiSearchHistory(Map<String, String> params, INetResultLister listener) {
        return get(ApiUrls.searchHistoriesUrl(), params, MessageAiSearchHistoryBean.class, listener);
    }

    /** Type-ahead suggestions (params keyword, top_k); data is a list. */
    public static Disposable getAiAdvice(Map<String, String> params, INetResultLister listener) {
        final String url = getUrl(ApiUrls.searchSuggestionsUrl(), params);
        return send(url, () -> getSync(url), lS -> GsonUtils.parseListGsonData(lS, MessageAiAdviceBean.class, false), listener);
    }

    /** Full text of a text document shown from an AI answer. */
    public static Disposable getAiTextContent(String id, INetResultLister listener) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return get(ApiUrls.textDocumentUrl(), params, MessageAiTextContentBean.class, listener);
    }

    /** Thumbs up or down on an AI document (params query, doc_index, is_good, doc_id). */
    public static Disposable sendAiCollection(Map<String, String> params, INetResultLister listener) {
        return post(ApiUrls.aiFeedbackAddUrl(), params, Object.class, listener);
    }
}
