/*
 * Sends server updates for unread auto-reply messages and posts a form request, both wrapped in
 * RxJava observables that parse replies into Result<Integer>. repealMessages walks a message list
 * and fires one blocking request per qualifying message, reusing a single parameter map. It then
 * reports how many requests it sent through an INetResultLister. queryRepeal posts caller-supplied
 * form parameters, discards the parsed outcome and only prints errors. Each method returns its
 * Disposable so the caller can cancel the work.
 */
package app.message.repository;

import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationReplayMessageBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageRepealRepository extends ApiClient {


    public static Disposable repealMessages(final int sessionId, final List<MessagePushApplicationBean> data,final INetResultLister listener){
        // url and params are built once per call. sessionId stays fixed while detailId is
        // overwritten for each matching message.
        final String url= ApiUrls.updateDetailReadIdUrl();
        final Map<String, String> params = new HashMap<>();
        params.put("sessionId","" + sessionId);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                int lDetailId;
                Result result = new Result<>();
                int repealNum=0;
                // A message qualifies only when msgType is 4, markRead is 0 and the first
                // auto-reply entry has type 4; other types hit no case and are skipped. For
                // example, three unread type-4 messages where two have a type-4 first reply send
                // two requests and yield 2.
                for (MessagePushApplicationBean pushApplicationBean : data) {
                    int lMsgType=pushApplicationBean.getMsgType();
                    switch (lMsgType){
                        case 4:
                            if (pushApplicationBean.getMarkRead()==0) {//判断是否查看
                                List<MessagePushApplicationReplayMessageBean> listAutoReplyMsg = pushApplicationBean.getAutoReplyMsg();
                                // A null or empty auto-reply list is skipped before get(0) is
                                // reached.
                                if (listAutoReplyMsg != null && listAutoReplyMsg.size() > 0) {
                                    if (listAutoReplyMsg.get(0).getType() == 4) {
                                        lDetailId = pushApplicationBean.getId();
                                        params.put("detailId", "" + lDetailId);
                                        repealNum++;
                                        // Each request blocks before the next item is examined.
                                        // Its response is only logged and changes neither
                                        // repealNum nor the result.
                                        String lS = request(params, url);
                                        Logutils.i("MessageRepealRepository", "====url==" + url + "====lS====" + lS);
                                    }
                                }
                            }
                            break;
                    }
                }
                // The result is assembled locally with code 0 and the request count, which is 0
                // for an empty list. It is then serialized to JSON and parsed back by the map step
                // below.
                result.code = 0;
                result.data = repealNum;
                String lS=GsonUtil.objTojson(result);
                Logutils.i("MessageRepealRepository","====url=="+url+"====lS===="+lS);
                emitter.onNext(lS);
            }
        }).map(new Function<String, Result<Integer>>() {
            @Override
            public Result<Integer> apply(String s) throws Exception {
                return GsonUtils.parseGsonData(s, Integer.class, false);
            }
        }).compose(RxUtils.applyIoSchedulers())
                .subscribe(new Consumer<Result<Integer>>() {
                    @Override
                    public void accept(Result<Integer> result) throws Exception {
                        // A non-zero code goes to netError with a null throwable and the result's
                        // message. An exception thrown while requesting or parsing lands in the
                        // error consumer with code -1 instead.
                        if (result.code==0) {
                            listener.netSuccess(result);
                        }else {
                            listener.netError(null, result.getMessage(),result.code);
                        }
                    }
                },new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.netError(throwable, throwable.toString(),-1);
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * params is posted as a form exactly as given, and the method adds nothing to it.
     */
    public static Disposable queryRepeal(final Map<String, String> params){
        final String url=ApiUrls.appLogIosPushUrl();
        return   Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS=postForm(url, params);
                Logutils.i("MessageRepealRepository","====url=="+url+"====lS===="+lS);
                emitter.onNext(lS);

            }
        }).map(new Function<String, Result<Integer>>() {
            @Override
            public Result<Integer> apply(String s) throws Exception {
                return GsonUtils.parseGsonData(s, Integer.class, false);
            }
        }).compose(RxUtils.applyIoSchedulers())
                .subscribe(new Consumer<Result<Integer>>() {
                   // The parsed result is accepted and dropped, so the caller gets back only the
                   // Disposable and no outcome.
                   @Override
                   public void accept(Result<Integer> result) throws Exception {
                   }
               },new Consumer<Throwable>() {

                   @Override
                   public void accept(Throwable throwable) throws Exception {
                       throwable.printStackTrace();
                   }
               });
    }
}
