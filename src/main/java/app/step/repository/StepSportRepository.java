/*
 * Keeps the local Realm store of daily steps in step with the server, and loads ranking and step
 * records from it. uploadSteps takes up to ten unsent daily records and copies them out of Realm.
 * It sends each one with a blocking GET and marks a past day as sent once the server answers code
 * 0. hasOutdatedSteps deletes records whose update time is older than twenty days.
 * getStepsDeptNumber and getStepsRecords fetch the department ranking and the paged records, parse
 * the JSON into a Result and report through an INetResultLister. AppState.hasSession decides which
 * of the two sent flags is read and set.
 */
package app.step.repository;

import android.widget.Toast;

import com.weldetra.zhuyibang.mineStep.bean.EveryStepsListBean;
import com.weldetra.zhuyibang.mineStep.bean.EveryStepsRealmBean;
import com.weldetra.zhuyibang.mineStep.bean.SportSepsDeptNumberRootBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.BaseResult;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PageData;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only; each network call returns the Disposable from subscribe, and disposing it
 * stops that call's callbacks.
 */
public class StepSportRepository extends ApiClient {

    /**
     * 拷贝数据
     */
    private static void copyRealmBeans(final List<EveryStepsRealmBean> source, List<EveryStepsRealmBean> dest) {
        // Makes unmanaged copies field by field, so they can still be read and changed after the
        // transaction ends and the Realm is closed. Every field that must survive has to be copied
        // here: uploadSteps writes these copies back with copyToRealmOrUpdate, so a field left out
        // would be stored as its default value.
        for (EveryStepsRealmBean unit : source) {
            EveryStepsRealmBean  cloneRealmBean = new EveryStepsRealmBean();
            cloneRealmBean.setCurrentDaySteps(unit.getCurrentDaySteps());
            cloneRealmBean.setAllSteps(unit.getAllSteps());
            cloneRealmBean.setSportDate(unit.getSportDate());
            cloneRealmBean.setUpdateStepsTime(unit.getUpdateStepsTime());
            cloneRealmBean.setCreateStepsTime(unit.getCreateStepsTime());
            cloneRealmBean.setCurrentDayFirstSteps(unit.getCurrentDayFirstSteps());
            cloneRealmBean.setUpLoadStepsTime(unit.getUpLoadStepsTime());
            cloneRealmBean.setStartSteps(unit.getStartSteps());
            cloneRealmBean.setUploadService(unit.isUploadService());
            cloneRealmBean.setUploadServicePrd( unit.isUploadServicePrd());
            dest.add(cloneRealmBean);
        }
    }


    /**
     * Runs as soon as it is called and keeps no Disposable, so the caller can neither cancel nor
     * await the deletion; the outcome is only logged.
     */
    public static void hasOutdatedSteps() {
        Observable<Boolean> lObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean lResult = false;
                Realm lRealm = Realm.getDefaultInstance();
                // records last updated more than 20 days ago
                long lCurrentTime = DateUtils.getCurrentSystemTimeStr() - (1 * 24 * 60 * 60 * 1000 * 20);
                RealmQuery<EveryStepsRealmBean> lRealmQuery = lRealm.where(EveryStepsRealmBean.class);
                lRealmQuery.lessThan("updateStepsTime", lCurrentTime);
                //每天步数数据
                final RealmResults<EveryStepsRealmBean> lEveryStepsRealmBeans = lRealmQuery.findAll();
                // All matched rows are deleted in one write transaction; deleteAllFromRealm
                // returns whether anything was removed, and that value is what gets logged.
                lRealm.beginTransaction();
                lResult = lEveryStepsRealmBeans.deleteAllFromRealm();
                lRealm.commitTransaction();
                lRealm.close();
                emitter.onNext(lResult);
            }
        });
        lObservable.compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Logutils.i("StepSportRepository", "=result==" + String.valueOf(aBoolean));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Logutils.i("StepSportRepository", "=throwable==" + throwable);
            }
        });
    }

    /**
     * 获取步数排行榜信息
     */
    public static Disposable getStepsDeptNumber(final Map<String, String> lParams, final INetResultLister lINetResultLister) {
        // The parameters go into the query string, and getSync sends the GET while blocking inside
        // subscribe.
        final String lParamsUrl = NetworkUtils.getParamsUrl(ApiUrls.userPaceDeptListUrl(),
                OkHttpClientManager.mapToParams(lParams));
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = getSync(lParamsUrl);
                Logutils.i("StepSportRepository", "====getStepsDeptNumberDisposable=====" + "url====" + lParamsUrl + "====lS====" + lS);
                emitter.onNext(lS);
            }

        }).map(new Function<String, Result<SportSepsDeptNumberRootBean>>() {
            @Override
            public Result<SportSepsDeptNumberRootBean> apply(@NonNull String o) throws Exception {
                Result<SportSepsDeptNumberRootBean> lResult = GsonUtils.parseGsonData(o, SportSepsDeptNumberRootBean.class,false);
                return lResult;
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Result<SportSepsDeptNumberRootBean>>() {
            @Override
            public void accept(Result<SportSepsDeptNumberRootBean> lResult) throws Exception {
                if (lResult.code == 0) {
                    // Success needs code 0 and a non-empty department list; null data or an empty
                    // list both give netNoDate.
                    if (lResult.data!=null&& lResult.data.getUserPaceDeptVOList()!=null&& lResult.data.getUserPaceDeptVOList().size()>0) {
                        lINetResultLister.netSuccess(lResult);
                    } else {
                        lINetResultLister.netNoDate();
                    }
                } else {
                    lINetResultLister.netError(null, lResult.getMessage(), lResult.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request or parsing failures report code -1 and show a request-failed toast.
                lINetResultLister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
                CustomToast.create(EasApplication.appContext, "请求失败", Toast.LENGTH_SHORT, 0, 0).show();
            }
        });
    }

    /**
     * 当前真实步数列表
     */
    public static Disposable getStepsRecords(final Map<String, String> lParams, final int paga, final List<EveryStepsListBean> lBeans, final INetResultLister lINetResultLister) {
        final String lParamsUrl = NetworkUtils.getParamsUrl(ApiUrls.userPacePageUrl(),
                OkHttpClientManager.mapToParams(lParams));
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lS = getSync(lParamsUrl);
                Logutils.i("StepSportRepository", "====getStepsRecordsDisposable=====" + "url====" + lParamsUrl + "====lS====" + lS);
                emitter.onNext(lS);
            }

        }).map(new Function<String, Result<PageData<EveryStepsListBean>>>() {
            @Override
            public Result<PageData<EveryStepsListBean>> apply(@NonNull String o) throws Exception {
                Result<PageData<EveryStepsListBean>> lResult = GsonUtils.parsePageListGsonData(o, EveryStepsListBean.class,false);
                return lResult;
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Result<PageData<EveryStepsListBean>>>() {
            @Override
            public void accept(Result<PageData<EveryStepsListBean>> lResult) throws Exception {
                if (lResult.code == 0) {
                    // Page 1 empties the caller's list first; later pages append to it.
                    if (paga == 1) {
                        lBeans.clear();
                    }
                    PageData<EveryStepsListBean> lPageData = lResult.data;
                    if (lPageData != null) {
                        lBeans.addAll(lPageData.records);
                        // The list is complete when the held count equals total. For example, with
                        // total 15 and 10 rows held the result is netSuccess, so more can be
                        // loaded; a page that brings the count to 15 gives netNextNoDate, and
                        // total 0 with nothing held gives netNoDate.
                        if (lBeans.size() == lPageData.total) {
                            if (lPageData.total == 0) {
                                lINetResultLister.netNoDate();
                            } else {
                                lINetResultLister.netNextNoDate();
                            }
                        } else {
                            lINetResultLister.netSuccess(lResult);
                        }
                    } else {
                        lINetResultLister.netNoDate();
                    }
                } else {
                    lINetResultLister.netError(null, lResult.getMessage(), lResult.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                lINetResultLister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
                CustomToast.create(EasApplication.appContext, "请求失败", Toast.LENGTH_SHORT, 0, 0).show();
            }
        });
    }

    /**
     * 提交步数
     */
    public static Disposable uploadSteps(final INetResultLister lINetResultLister) {
        final String lURLSteps = ApiUrls.userPaceSaveUrl();
        Observable<String> lObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // lList receives plain copies made inside the transaction, so the upload loop
                // below works on objects that are no longer tied to the Realm.
                final List<EveryStepsRealmBean> lList = new ArrayList<>();
                final Realm lRealm = Realm.getDefaultInstance();
                try {
                lRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        //每天步数数据
                        RealmResults<EveryStepsRealmBean> lEveryStepsRealmBeans;
                        // With a session the isUploadService flag is checked; without one,
                        // isUploadServicePrd is checked. The same choice is made again when a
                        // record is marked, so each flag is read and set only under its own
                        // session state.
                        if (AppState.hasSession) {
                            RealmQuery<EveryStepsRealmBean> lRealmQuery =
                                    realm.where(EveryStepsRealmBean.class);
                            // Newest first with a limit of 10: each call sends at most the ten
                            // most recently updated unsent days, and older unsent days wait for a
                            // later call.
                            lRealmQuery.sort("updateStepsTime", Sort.DESCENDING);
                            lRealmQuery.equalTo("isUploadService", false);
                            lRealmQuery.limit(10);
                            lEveryStepsRealmBeans = lRealmQuery.findAll();
                        } else {
                            RealmQuery<EveryStepsRealmBean> lRealmQuery =
                                    realm.where(EveryStepsRealmBean.class);
                            lRealmQuery.sort("updateStepsTime", Sort.DESCENDING);
                            lRealmQuery.equalTo("isUploadServicePrd", false);
                            lRealmQuery.limit(10);
                            lEveryStepsRealmBeans = lRealmQuery.findAll();
                        }
                        //每天步数数据
                        copyRealmBeans(lEveryStepsRealmBeans, lList);
                    }
                });
                if (lList.size() > 0) {
                    for (EveryStepsRealmBean lEveryStepsRealmBean : lList) {
                        if (lEveryStepsRealmBean != null) {
                            String lSportDate = lEveryStepsRealmBean.getSportDate();
                            int lCurrentDaySteps = lEveryStepsRealmBean.getCurrentDaySteps();
                            // Each day is one GET with pace and statisticalDate as query
                            // parameters, sent one after another; an exception ends the loop and
                            // reaches the error consumer.
                            Map<String, String> lParams = new HashMap<>();
                            lParams.put("pace", "" + lCurrentDaySteps);
                            lParams.put("statisticalDate", lSportDate);
                            String lParamsUrl = NetworkUtils.getParamsUrl(lURLSteps,
                                    OkHttpClientManager.mapToParams(lParams));
                            String lS = getSync(lParamsUrl);
                            boolean isToDay = DateUtils.isToDay(lSportDate);
                            // Only the code of the response is used.
                            BaseResult lResult = GsonUtils.parseGsonData(lS, Result.class,false);
                            Logutils.i("StepSportRepository", "====getUploadStespDisposable=====" + "====lParamsUrl====" + lParamsUrl + "====lS====" + lS
                                    + "==lToDay=" + isToDay);
                            if (lResult.code == 0) {
                                // Today's record is never marked, so it stays unsent and is sent
                                // again on later calls. A past day is marked only after code 0; a
                                // day that failed is tried again next time.
                                if(!isToDay){
                                    if (AppState.hasSession) {
                                        lEveryStepsRealmBean.setUploadService(true);
                                    } else {
                                        lEveryStepsRealmBean.setUploadServicePrd(true);
                                    }
                                    // Each mark is its own short transaction that writes the
                                    // unmanaged copy back with copyToRealmOrUpdate, so days
                                    // already marked stay marked if a later request throws.
                                    lRealm.beginTransaction();
                                    lRealm.copyToRealmOrUpdate(lEveryStepsRealmBean);
                                    lRealm.commitTransaction();
                                }
                            }
                        }
                    }
                }
                } finally {
                    // The Realm is closed even when a request or a parse throws.
                    lRealm.close();
                }
                // The emitted value is a fixed code 0 result built here, not a server reply, so
                // netSuccess is called whatever each day's upload returned; only an exception
                // leads to netError.
                Result<String> lResultString = new Result<>();
                lResultString.data = "上传结束";
                lResultString.code = 0;
                String lS = GsonUtil.objTojson(lResultString);
                Logutils.i("StepSportRepository", "====getUploadStespDisposable=====" + "url====" + lURLSteps + "====size====" + lList.size());
                emitter.onNext(lS);
            }
        });
        // The JSON round trip turns the built result back into a Result<String> for the listener.
        return lObservable.map(new Function<String, Result<String>>() {
            @Override
            public Result<String> apply(@NonNull String o) throws Exception {
                Result<String> lResult = GsonUtils.parseGsonData(o, String.class,false);
                return lResult;
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Result<String>>() {
            @Override
            public void accept(Result<String> stepsSaveRootBeanResult) throws Exception {
                lINetResultLister.netSuccess(stepsSaveRootBeanResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures report code -1 and show an upload-failed toast.
                lINetResultLister.netError(throwable, throwable.toString(), -1);
                throwable.printStackTrace();
                CustomToast.create(EasApplication.appContext, "上传失败"
                        , Toast.LENGTH_SHORT, 0, 0).show();
            }
        });
    }
}
