/*
 * Wraps each message-tab and AI-assistant endpoint in a one-shot RxJava pipeline. The request runs
 * inside Observable.create, the raw body is logged, GsonUtils parses it into a Result whose data
 * type fits the endpoint, and the chain passes through RxUtils.applyIoSchedulers. Reads put their
 * parameters into the URL with getUrl and call getSync; writes send a form with postForm, and
 * chat-room creation sends a bean through postJson, all inherited from ApiClient.
 * getPushApplicationPage and getMessageSummary return the unsubscribed Observable, while every
 * other public method subscribes at once with the shared onResult and onError consumers. The class
 * keeps no state between calls.
 */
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Message tab requests: notice sessions, one-to-one chat, work status and the AI assistant.
 * Each listener method sends one request, parses the JSON into a Result and reports through
 * INetResultLister: code 0 goes to netSuccess, any other code to netError with the server
 * message, and thrown errors to netError with code -1. The returned Disposable ends the callbacks.
 */
public class TabMessageRepository extends ApiClient {

    /**
     * Converts the map with OkHttpClientManager.mapToParams and appends it to url through
     * NetworkUtils.getParamsUrl. Every GET method here builds its URL this way, while the POST
     * methods send their maps as the request body instead.
     */
    private static String getUrl(String url, Map<String, String> params) {
        return NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(params));
    }

    /**
     * Shared success consumer in which only the server's code decides the branch. A well-formed
     * reply with a nonzero code, for example 500 with a message, reaches netError with a null
     * Throwable and that same code, never netSuccess.
     */
    private static Consumer<Result> onResult(final INetResultLister listener) {
        return result -> {
            if (result.code == 0) {
                listener.netSuccess(result);
            } else {
                listener.netError(null, result.getMessage(), result.code);
            }
        };
    }

    /**
     * Shared failure consumer for anything thrown while requesting, logging or parsing; RxJava
     * routes such errors here instead of to onResult.
     */
    private static Consumer<Throwable> onError(final INetResultLister listener) {
        return error -> {
            // The fixed code -1 separates these failures from server codes, and the message is the
            // exception's toString, so it includes the class name.
            listener.netError(error, error.toString(), -1);
            error.printStackTrace();
        };
    }

    /** Creates (or finds) a chat room; data is the session id. */
    public static Disposable createChatRoom(final ChatRoomCreateSubmitBean submitBean, final INetResultLister listener) {
        final String url = ApiUrls.createChatRoomUrl();
        // Observable.create defers the work, so nothing is sent until subscribe below, and each
        // new subscription sends the request again.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // If postJson throws, Observable.create turns the exception into onError, so the
                // listener gets netError with -1.
                String lS = postJson(url, submitBean);
                // The full URL and the raw body are logged before parsing, so the log shows the
                // reply even when parsing fails afterwards.
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                // One body is emitted per subscription, and the map step after it types the Result
                // data as Integer, the session id.
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Integer.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** The user's message sessions (param userId); data is a list. */
    public static Disposable getChatRoomList(final Map<String, String> params, final INetResultLister listener) {
        // The URL, query included, is built once on the calling thread; only the network call
        // waits until the Observable is subscribed.
        final String url = getUrl(ApiUrls.chatRoomListUrl(), params);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // getSync blocks whichever thread runs subscribe, and RxUtils.applyIoSchedulers
                // decides which thread that is.
                String lS = getSync(url);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseListGsonData(lS, TabMessageGroupBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Deletes a message session (params sessionId, userId). */
    public static Disposable deleteChatRoom(final Map<String, String> params, final INetResultLister listener) {
        final String url = ApiUrls.deleteChatRoomUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The params map is posted as a form, and the reply data is parsed as Object, so
                // the listener can rely only on the Result code.
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Object.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Icon of the app that owns a notice session (param sessionId). */
    public static Disposable getModuleIcons(final Map<String, String> params, final INetResultLister listener) {
        final String url = getUrl(ApiUrls.comAppsBySessionUrl(), params);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = getSync(url);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, MessageModuleIconBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Menu buttons of an app (param comAppId); data is a list. */
    public static Disposable getModuleMenus(final Map<String, String> params, final INetResultLister listener) {
        // Menus are parsed with parseListGsonData, so data is a list of MessageModuleMenuBean,
        // whereas getModuleIcons parses a single bean.
        final String url = getUrl(ApiUrls.comAppIdUrl(), params);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = getSync(url);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseListGsonData(lS, MessageModuleMenuBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /**
     * One page of a notice session's messages; data is a list. After the first page lastId is
     * sent as upId, so the server pages from the same message.
     */
    public static Disposable getPushApplications(Map<String, String> params, int sessionId, int lastId, final INetResultLister listener) {
        // Works on a copy, so the caller's map is never changed and can be passed again for the
        // next page.
        final Map<String, String> map = new HashMap<>(params);
        // sessionId is written after the copy, so it replaces any sessionId already present in
        // params.
        map.put("sessionId", "" + sessionId);
        // Example: lastId 0 sends params plus sessionId only, which is the first page. lastId 57
        // also sends newMsgType 0 and upId 57. A negative lastId is treated like 0.
        if (lastId > 0) {
            map.put("newMsgType", "0");
            map.put("upId", "" + lastId);
        }
        final String url = ApiUrls.chatDetailNewListUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The copied and extended map is what gets posted, not the caller's params.
                String lS = postForm(url, map);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseListGsonData(lS, MessagePushApplicationBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** One page of a chat's history, for subscribers on the main thread. */
    public static Observable<Result<PageData<MessagePushApplicationBean>>> getPushApplicationPage(final Map<String, String> params) {
        // Returns without subscribing, so neither onResult nor onError is applied. The caller
        // subscribes, checks the Result code itself and must dispose the Disposable that subscribe
        // gives back.
        final String url = ApiUrls.chatDetailImListUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Posts params exactly as given, unlike getPushApplications, which copies the map
                // and adds sessionId and paging keys.
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parsePageListGsonData(lS, MessagePushApplicationBean.class, false))
                .compose(RxUtils.applyIoSchedulers());
    }

    /** Marks one message of a session read (params sessionId, detailId). */
    public static Disposable getMessageList(final Map<String, String> params, final INetResultLister listener) {
        // Posts sessionId and detailId as a form; the data is parsed as Object, like the other
        // write calls in this class.
        final String url = ApiUrls.updateDetailReadIdUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Object.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Marks a whole notice session read (param sessionId). */
    public static Disposable getMessageSettings(final Map<String, String> params, final INetResultLister listener) {
        final String url = ApiUrls.updateUnReadUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Object.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Resets a chat room's unread count for a user (params charRootId, userId). */
    public static Observable<Result<Object>> getMessageSummary(final Map<String, String> params) {
        // Like getPushApplicationPage, this only builds the Observable. The reset is sent each
        // time the Observable is subscribed, and a nonzero code arrives in the subscriber's
        // onNext, not as an error.
        final String url = ApiUrls.updateReadCountZeroUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Object.class, false))
                .compose(RxUtils.applyIoSchedulers());
    }

    /** Sends one chat message. */
    public static Disposable getMessageTypes(final Map<String, String> params, final INetResultLister listener) {
        // Posts the message fields as a form, so the caller learns only whether the server
        // returned code 0.
        final String url = ApiUrls.sendImMsgUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Object.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Sets the user's work status (params id, workStatus). */
    public static Disposable getMessageNotice(final Map<String, String> params, final INetResultLister listener) {
        final String url = ApiUrls.updateWorkStatusUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Object.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** AI greeting and the first history cursor. */
    public static Disposable getAiFirstWords(final INetResultLister listener) {
        // An empty map still goes through getUrl, so this GET carries no query parameters.
        final String url = getUrl(ApiUrls.searchStartUrl(), new HashMap<>());
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = getSync(url);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, MessageAiFirstWordsBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** AI answer for a query (params query, optional suggestion_id). */
    public static Disposable getAiResult(final Map<String, String> params, final INetResultLister listener) {
        // The query and the optional suggestion_id are posted as a form body rather than put into
        // the URL.
        final String url = ApiUrls.searchAllUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, MessageAiResultBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Older AI conversation entries (params count, cursor). */
    public static Disposable getAiSearchHistory(final Map<String, String> params, final INetResultLister listener) {
        // count and cursor go into the query string, and the reply is parsed as one
        // MessageAiSearchHistoryBean, not a list.
        final String url = getUrl(ApiUrls.searchHistoriesUrl(), params);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = getSync(url);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, MessageAiSearchHistoryBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Type-ahead suggestions (params keyword, top_k); data is a list. */
    public static Disposable getAiAdvice(final Map<String, String> params, final INetResultLister listener) {
        // Suggestions are parsed with parseListGsonData, giving one MessageAiAdviceBean per entry.
        final String url = getUrl(ApiUrls.searchSuggestionsUrl(), params);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = getSync(url);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseListGsonData(lS, MessageAiAdviceBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Full text of a text document shown from an AI answer. */
    public static Disposable getAiTextContent(String id, final INetResultLister listener) {
        // Builds a one-entry map here, so the caller only has to pass the document id.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        final String url = getUrl(ApiUrls.textDocumentUrl(), params);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = getSync(url);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, MessageAiTextContentBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }

    /** Thumbs up or down on an AI document (params query, doc_index, is_good, doc_id). */
    public static Disposable sendAiCollection(final Map<String, String> params, final INetResultLister listener) {
        final String url = ApiUrls.aiFeedbackAddUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The feedback fields are posted as a form, and the data is parsed as Object
                // because only the code matters to the listener.
                String lS = postForm(url, params);
                Logutils.i("TabMessageRepository", "=====url===" + url + "====lS====" + lS);
                emitter.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Object.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(onResult(listener), onError(listener));
    }
}
