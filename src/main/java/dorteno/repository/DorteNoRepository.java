/*
 * Wraps each server endpoint this class uses in a one-shot RxJava pipeline. Inside
 * Observable.create it runs a synchronous call from ApiClient, logs the URL, params and raw
 * response, and emits the body. GsonUtils then parses that body into a Result, and the outcome
 * goes to an INetResultLister. Every method subscribes at once and returns the Disposable, so the
 * caller owns it and must dispose it to stop later callbacks. A Result.code of 0 means success;
 * any other code goes to netError with the server message and code. Thrown exceptions reach
 * netError with code -1, or -200 in loadMeetingDetail. The paged and comment loaders change
 * caller-owned lists before calling the listener, so the listener always sees those lists already
 * updated.
 */
package dorteno.repository;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.bean.LiveTopMessageBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivitiesSignRecordBean;
import com.weldetra.zhuyibang.dorteNo.bean.DorteNoBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCommentsBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveLikesBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveNumBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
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
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods. It extends ApiClient so that the unqualified request, postForm,
 * postJson and getSync calls resolve to inherited helpers.
 */
public class DorteNoRepository extends ApiClient {

    /**
     * Sends params to the likes URL through request and parses the body as a plain Result. No
     * toast is shown on either failure path, so the listener alone must show the user any error.
     */
    public static Disposable postMeetingOperation(final Map<String, String> params, final INetResultLister netResultLister) {
        // The URL is resolved once, when this method is called, and is then captured by the
        // subscribe body.
        final String annotationUrl = ApiUrls.livesLikesUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                // An exception thrown here, inside subscribe, is routed by Observable.create to
                // the error consumer below, which reports it with code -1.
                String lS = request(params, annotationUrl);
                Logutils.i("DorteNoRespository", "=====url===" + annotationUrl + "=====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Result.class, false))
                .compose(RxUtils.applyIoSchedulers()).subscribe(
                        result -> {
                            // Code 0 is the only success value. The whole Result, not just its
                            // data, goes to netSuccess.
                            if (result.code == 0) {
                                netResultLister.netSuccess(result);
                            } else {
                                netResultLister.netError(null, result.getMessage(), result.code);
                            }
                        }, error -> {
                            // Catches both failures of the call itself and parse exceptions thrown
                            // in the map step.
                            netResultLister.netError(error, error.toString(), -1);
                            error.printStackTrace();
                        });
    }

    /**
     * Posts a form to the sign-activity record URL and parses the response data as a Boolean.
     * Unlike postMeetingOperation, a non-zero code also shows a toast with the server message.
     */
    public static Disposable fetchBooleanResult(final Map<String, String> params, final INetResultLister netResultLister) {
        final String annotationUrl = ApiUrls.signActivityRecordAddUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = postForm(annotationUrl, params);
                Logutils.i("DorteNoRespository", "======url===" + annotationUrl + "======params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Boolean.class, true)).compose(RxUtils.applyIoSchedulers()).subscribe(
                result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                        // The toast comes after netError, so whatever the listener does runs
                        // first.
                        CustomToast.makeText(result.getMessage()).show();
                    }
                }, error -> {
                    netResultLister.netError(error, error.toString(), -1);
                    error.printStackTrace();
                });
    }

    /**
     * Fetches a batch of rolling comments, drops the room-entry notices, appends the rest to
     * dataTrue and reports the filtered batch. This method keeps no cursor of its own: the id
     * handed to lastId must go back in through params for the next call.
     */
    public static Disposable loadLiveComments(Map<String, String> params, List<MeetingLiveCommentsBean> dataTrue, INetResultLister netResultLister) {
        final String url = ApiUrls.rollCommentsUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("DorteNoRespository", "====url===" + url + "====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseListGsonData(lS, MeetingLiveCommentsBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                // The unchecked cast expects parseListGsonData to have put a list of
                // MeetingLiveCommentsBean into data.
                List<MeetingLiveCommentsBean> data = (List<MeetingLiveCommentsBean>) result.data;
                List<MeetingLiveCommentsBean> commentsBeanList = new ArrayList<>();
                // A null or empty list ends in netNoDate, without calling lastId or touching
                // dataTrue.
                if (data != null && data.size() > 0) {
                    for (MeetingLiveCommentsBean bean : data) {
                        // skip the "entered the live room" notices
                        if (bean != null && !TextUtils.equals("进入直播间", bean.getContent())) {
                            commentsBeanList.add(bean);
                        }
                    }
                    // The id comes from the last entry of the unfiltered list, so a trailing
                    // notice still moves it on. For [A, notice] the batch is [A], but lastId gets
                    // the notice's id. A null last entry skips lastId entirely.
                    MeetingLiveCommentsBean bean = data.get(data.size() - 1);
                    if (bean != null) {
                        netResultLister.lastId(bean.getId());
                    }
                    // dataTrue is extended before netSuccess, so the listener already finds the
                    // new batch in it.
                    dataTrue.addAll(commentsBeanList);
                    // A new Result carries only the filtered list; its code and message are
                    // Result's defaults, not the server's. If every entry was a notice, netSuccess
                    // still fires, with an empty list and not netNoDate.
                    Result filteredResult = new Result();
                    filteredResult.data = commentsBeanList;
                    netResultLister.netSuccess(filteredResult);
                } else {
                    netResultLister.netNoDate();
                }
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
                // Uses the application context, so the toast does not depend on any Activity being
                // alive.
                CustomToast.create(EasApplication.appContext, result.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
            // Transport and parse failures show a generic request-error string instead of an
            // exception message.
            CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R.string.string_request_error), Toast.LENGTH_SHORT, 0, 0).show();
        });
    }

    /**
     * Calls the same comments URL as loadLiveComments, but turns each kept entry into a chat
     * message. It appends the messages to two caller lists.
     */
    public static Disposable loadChatMessages(Map<String, String> params, List<MessageChatBean> data, List<MessageChatBean> dataTrue, INetResultLister netResultLister) {
        final String url = ApiUrls.rollCommentsUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("DorteNoRespository", "====url===" + url + "====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseListGsonData(lS, MeetingLiveCommentsBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                List<MeetingLiveCommentsBean> dataSource = (List<MeetingLiveCommentsBean>) result.data;
                List<MessageChatBean> beanList = new ArrayList<>();
                if (dataSource != null && dataSource.size() > 0) {
                    for (MeetingLiveCommentsBean comments : dataSource) {
                        // skip the "entered the live room" notices
                        if (comments != null && !TextUtils.equals("进入直播间", comments.getContent())) {
                            // Only the sender name and content are copied; the comment's id and
                            // other fields are dropped here.
                            MessageChatBean bean = new MessageChatBean();
                            bean.setSendUserName(comments.getName());
                            bean.setContent(comments.getContent());
                            beanList.add(bean);
                        }
                    }
                    // Same cursor rule as loadLiveComments: the id is taken from the raw last
                    // entry, even when that entry was filtered out.
                    MeetingLiveCommentsBean bean = dataSource.get((dataSource.size() - 1));
                    if (bean != null) {
                        netResultLister.lastId(bean.getId());
                    }
                    // The same bean objects go into both lists. Passing one list as both data and
                    // dataTrue would add each message twice.
                    data.addAll(beanList);
                    dataTrue.addAll(beanList);
                    Result filteredResult = new Result();
                    filteredResult.data = beanList;
                    netResultLister.netSuccess(filteredResult);
                } else {
                    netResultLister.netNoDate();
                }
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
                CustomToast.create(EasApplication.appContext, result.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
            CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R.string.string_request_error), Toast.LENGTH_SHORT, 0, 0).show();
        });
    }

    /**
     * Parses the body as a list of sign records and passes the Result through untouched.
     * result.data may be null or empty, since nothing checks it here, and no toast is shown.
     */
    public static Disposable loadSignRecords(Map<String, String> params, INetResultLister netResultLister) {
        final String url = ApiUrls.signRecordUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("DorteNoRespository", "=====url===" + url + "=====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseListGsonData(lS, MeetingActivitiesSignRecordBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            // The -1 and default branches do the same thing: every non-zero code reaches netError
            // with the server message and code.
            switch (result.code) {
                case 0:
                    netResultLister.netSuccess(result);
                    break;
                case -1:
                    netResultLister.netError(null, result.getMessage(), result.code);
                    break;
                default:
                    netResultLister.netError(null, result.getMessage(), result.code);
                    break;
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }

    /**
     * Loads one page of activities into dorteNoBeanList, which the caller keeps across pages.
     * pageNO only decides whether the list is reset; the page actually fetched is whatever params
     * holds, so the two must agree.
     */
    public static Disposable loadMeetingPage(Map<String, String> params, List<DorteNoBean> dorteNoBeanList, int pageNO, INetResultLister netResultLister) {
        String url = ApiUrls.activitiesPageUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("DorteNoRespository", "====url===" + url + "====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parsePageListGsonData(lS, DorteNoBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(
                result -> {
                    if (result.code == 0) {
                        // The list is cleared only on a successful response, so a failed refresh
                        // leaves the old items on screen.
                        if (pageNO == 1) {
                            dorteNoBeanList.clear();
                        }
                        // The raw PageData's items are read as DorteNoBean because the parse was
                        // asked for that class.
                        PageData data = (PageData) result.data;
                        if (data != null) {
                            List<DorteNoBean> dataSource = data.items;
                            if (dataSource != null) {
                                dorteNoBeanList.addAll(dataSource);
                            }
                            // The end of data is found when the collected size equals total
                            // exactly. With total 25 and pages of 10, pages 1 and 2 leave 10 and
                            // 20 items and call netSuccess. Page 3 reaches 25 and calls
                            // netNextNoDate. If the list holds any other count than the server's,
                            // for example after a page was appended twice, the sizes never match
                            // and netSuccess keeps firing.
                            if (dorteNoBeanList.size() == data.total) {
                                // An empty result set gives total 0 and size 0, which counts as no
                                // data at all, not as the last page.
                                if (data.total == 0) {
                                    netResultLister.netNoDate();
                                } else {
                                    netResultLister.netNextNoDate();
                                }
                            } else {
                                // netSuccess receives the Result wrapping the PageData, not the
                                // collected list.
                                netResultLister.netSuccess(result);
                            }
                        } else {
                            // Missing PageData is reported as no data on any page; when pageNO is
                            // 1 the list has already been cleared by then.
                            netResultLister.netNoDate();
                        }
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                        CustomToast.makeText(result.getMessage()).show();
                    }
                }, error -> {
                    netResultLister.netError(error, error.toString(), -1);
                    error.printStackTrace();
                    CustomToast.makeFromResource(R.string.string_request_error).show();
                });
    }

    /**
     * Follows the same clear, append and compare-with-total rules as loadMeetingPage, against the
     * sign-record history URL with the same item type.
     */
    public static Disposable loadMeetingListPage(Map<String, String> params, List<DorteNoBean> dorteNoBeanList, int pageNO, INetResultLister netResultLister) {
        String url = ApiUrls.signRecordHistoryUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("DorteNoRespository", "====url===" + url + "====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parsePageListGsonData(lS, DorteNoBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(
                result -> {
                    if (result.code == 0) {
                        if (pageNO == 1) {
                            dorteNoBeanList.clear();
                        }
                        PageData data = (PageData) result.data;
                        if (data != null) {
                            List<DorteNoBean> dataSource = data.items;
                            if (dataSource != null) {
                                dorteNoBeanList.addAll(dataSource);
                            }
                            if (dorteNoBeanList.size() == data.total) {
                                if (data.total == 0) {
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
                        netResultLister.netError(null, result.getMessage(), result.code);
                        CustomToast.makeText(result.getMessage()).show();
                    }
                }, error -> {
                    netResultLister.netError(error, error.toString(), -1);
                    error.printStackTrace();
                    CustomToast.makeFromResource(R.string.string_request_error).show();
                });
    }

    /**
     * Fetches one activity with GET. params is encoded into the query string now, at call time, so
     * later changes to the map do not affect this request.
     */
    public static Disposable loadMeetingDetail(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.activityDetailUrl();
        url = NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(params));
        // The copy is needed because url is reassigned above, and the anonymous class can only
        // capture effectively final locals.
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = ApiClient.getSync(finalUrl);
                Logutils.i("DorteNoRespository", "=====url===" + finalUrl + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, DorteNoBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                // A code-0 response with null data is reported as an error with code 0, so a
                // listener cannot assume netError always carries a non-zero code.
                if (result.data != null) {
                    netResultLister.netSuccess(result);
                } else {
                    netResultLister.netError(null, result.getMessage(), result.code);
                }
                return;
            }
            netResultLister.netError(null, result.getMessage(), result.code);

        }, error -> {
            // Uses -200 here instead of the -1 the other methods pass, so callers of this method
            // can tell a thrown failure from a server code.
            netResultLister.netError(error, error.toString(), -200);
            error.printStackTrace();
        });
    }

    /**
     * Applies the same collect-and-compare paging as loadMeetingPage to the live-record list.
     * Neither failure path shows a toast.
     */
    public static Disposable loadLiveRecordPage(Map<String, String> params, List<MeetingLiveRecordBean> meetingLiveRecordBeanList, int pageNO, INetResultLister netResultLister) {
        String url = ApiUrls.livesPageUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = postForm(url, params);
                Logutils.i("DorteNoRespository", "====url===" + url + "====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parsePageListGsonData(lS, MeetingLiveRecordBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                if (pageNO == 1) {
                    meetingLiveRecordBeanList.clear();
                }
                PageData data = (PageData) result.data;
                if (data != null) {
                    List<MeetingLiveRecordBean> dataSource = data.items;
                    if (dataSource != null) {
                        meetingLiveRecordBeanList.addAll(dataSource);
                    }
                    if (meetingLiveRecordBeanList.size() == data.total) {
                        if (data.total == 0) {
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
                netResultLister.netError(null, result.getMessage(), result.code);
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }

    /**
     * Fetches one live record with GET, with params folded into the query. Code 0 alone counts as
     * success, so null data is passed on unchecked, unlike in loadMeetingDetail.
     */
    public static Disposable loadLiveRecord(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.liveByIdUrl();
        url = NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(params));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = getSync(finalUrl);
                // params is logged next to finalUrl even though it already sits in finalUrl's
                // query string.
                Logutils.i("DorteNoRespository", "=====url===" + finalUrl + "=====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, MeetingLiveRecordBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }

    /**
     * Fetches the live count with GET and parses it into a MeetingLiveNumBean held in result.data.
     * Success needs only code 0, and there is no toast.
     */
    public static Disposable loadLiveNumber(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.liveNumUrl();
        url = NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(params));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = getSync(finalUrl);
                Logutils.i("DorteNoRespository", "=====url===" + finalUrl + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, MeetingLiveNumBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }

    /**
     * Fetches from the liveExUrl endpoint with GET and parses the data as a MeetingLiveLikesBean.
     * Success follows the same code-0 rule, with no null check on data.
     */
    public static Disposable loadLiveLikes(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.liveExUrl();
        url = NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(params));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = getSync(finalUrl);
                Logutils.i("DorteNoRespository", "=====url===" + finalUrl + "=====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, MeetingLiveLikesBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }

    /**
     * Sends a comment through request and uses Result.class as the data type, so callers should
     * act only on the code and message.
     */
    public static Disposable postForResult(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.sendLiveCommentUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = request(params, url);
                Logutils.i("DorteNoRespository", "=====url===" + url + "=====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(ls -> GsonUtils.parseGsonData(ls, Result.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }

    /**
     * Fetches the pinned message with GET, with params encoded into the query at call time.
     */
    public static Disposable fetchLiveTopMessage(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.topCommentUrl();
        url = NetworkUtils.getParamsUrl(url, OkHttpClientManager.mapToParams(params));
        final String finalUrl = url;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = getSync(finalUrl);
                Logutils.i("DorteNoRespository", "=====url===" + finalUrl + "=====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, LiveTopMessageBean.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(topMessageResult -> {
            // Both a code of 0 and non-null data are needed. A code-0 response without a message
            // goes to netError with code 0.
            if (topMessageResult.code == 0 && topMessageResult.data != null) {
                netResultLister.netSuccess(topMessageResult);
            } else {
                netResultLister.netError(null, topMessageResult.getMessage(), topMessageResult.code);
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }

    /**
     * Sends params to the save URL through request; the outcome depends only on the code, and the
     * data is parsed as a plain Result.
     */
    public static Disposable postMeetingCommand(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.liveViewDetailSaveUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = request(params, url);
                Logutils.i("DorteNoRespository", "=====url===" + url + "=====params===" + params + "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Result.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            if (result.code == 0) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }

    /**
     * Sends params as a JSON body through postJson, unlike the form and request helpers used
     * elsewhere. URL and params are logged once at call time; only the response is logged inside
     * subscribe.
     */
    public static Disposable submitRequest(Map<String, String> params, INetResultLister netResultLister) {
        String url = ApiUrls.updateLiveLearnTimesUrl();
        Logutils.d("DorteNoRespository", "=====url====" + url + "==params==" + params);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emit) throws Exception {
                String lS = postJson(url, params);
                Logutils.i("DorteNoRespository", "====lS====" + lS);
                emit.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, Result.class, false)).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
            // As in the other save calls, code 0 alone means success, and no toast is shown on any
            // path.
            if (result.code == 0) {
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null, result.getMessage(), result.code);
            }
        }, error -> {
            netResultLister.netError(error, error.toString(), -1);
            error.printStackTrace();
        });
    }
}
