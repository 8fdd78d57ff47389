/*
 * Each scoring-related server call is wrapped as a one-shot RxJava chain. A blocking ApiClient
 * call inside Observable.create emits the raw response string, GsonUtils.parseGsonData turns it
 * into a result bean, RxUtils.applyIoSchedulers sets the threading, and the subscriber routes the
 * bean to INetResultLister.netSuccess or netError. Each method returns the Disposable from
 * subscribe so the caller can cancel. The methods differ in how the request is built (query
 * string, parameter map passed to ApiClient.request, or a bean passed to ApiClient.postJson) and
 * in which codes count as success. submitJudgeScore makes no request: it checks the entries
 * locally through collectScoreItems and sends a self-built result through the same
 * parse-and-callback path.
 */
package app.judge.repository;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.studyscore.bean.ExamStudentInfoBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreAppealDetailBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreDetailRootBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreRootBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubItemsBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubItemsSubmitBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubmitBean;
import com.weldetra.zhuyibang.studyscore.bean.ScoreAnalyseBean;
import com.weldetra.zhuyibang.studyscore.bean.StudentScoreAppealSubmitBean;
import com.weldetra.zhuyibang.studyscore.bean.StudentScoreDetailBean;
import com.weldetra.zhuyibang.studyscore.bean.SynthesizeScoreRootBean;
import com.weldetra.zhuyibang.studyscore.bean.UnEvaluateScoreBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 评分页面的Repository
 */
public class JudgeScoreRepository extends ApiClient {
    /**
     * 获取综合评分
     */
    public static Disposable getSynthesizeScore(Map<String, String> iParams, final INetResultLister iNetResultLister) {
        // The parameters are appended to the URL as a query string, and the response is fetched
        // with a blocking GET inside the observable.
        String iUrls = ApiUrls.getSynthesizeScoreUrl();
        final String lParamsUrl = NetworkUtils.getParamsUrl(iUrls, OkHttpClientManager.mapToParams(iParams));

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // A single response string is emitted per subscription, and it is logged together
                // with the parameters and the URL.
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===params==" + iParams + "===url==" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, SynthesizeScoreRootBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(data -> {
                    // Only code 0 counts as success; any other code goes to netError with a null
                    // throwable, the server message and that code.
                    if (data.code == 0) { // 获取数据成功
                        iNetResultLister.netSuccess(data);
                    } else {// 请求失败
                        iNetResultLister.netError(null,data.getMessage(), data.code);
                    }
                }, throwable -> {
                    // An exception from the request or the parsing arrives here and is reported
                    // with code -1 and the exception's text as the message.
                    iNetResultLister.netError(throwable,throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }

    /**
     * 请求成绩学生信息
     */
    public static Disposable postExamStudentInfo(Map<String, String> iJsonParams, int iRequestType, final INetResultLister iNetResultLister) {
        String iUrls;
        // A request type of 2 selects the alternate URL; any other value uses the default one.
        if (iRequestType == 2) {
            iUrls= ApiUrls.getPostExamStudentInfoTypeTwoUrl();
        }else {
            iUrls= ApiUrls.getPostExamStudentInfoUrl();
        }
        final String lParamsUrl = iUrls;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The map goes to ApiClient.request with the URL instead of being appended as a
                // query string, unlike the GET methods here.
                String lS = ApiClient.request(iJsonParams, lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===params==" + iJsonParams + "===url==" + lParamsUrl+"====lS===="+lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, ExamStudentInfoBean.class, true))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(inRootBean -> {
                    if (inRootBean.code == 0) { // 获取数据成功
                        iNetResultLister.netSuccess(inRootBean);
                    } else {// 请求失败
                        iNetResultLister.netError(null,inRootBean.getMessage(), inRootBean.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,e.toString(), -1);
                    e.printStackTrace();
                });

    }

    /**
     * 请求成绩学生信息
     */
    public static Disposable getExamStudentInfo(Map<String, String> iJsonParams, final INetResultLister iNetResultLister) {
        // Same flow as getSynthesizeScore, but parsed into ExamStudentInfoBean through a plain GET
        // with query parameters.
        String iUrls = ApiUrls.getExamStudentInfoUrl();
        final String lParamsUrl = NetworkUtils.getParamsUrl(iUrls, OkHttpClientManager.mapToParams(iJsonParams));

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===params==" + iJsonParams + "===url==" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, ExamStudentInfoBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(inRootBean -> {
                    if (inRootBean.code == 0) { // 获取数据成功
                        iNetResultLister.netSuccess(inRootBean);
                    } else {// 请求失败
                        iNetResultLister.netError(null,inRootBean.getMessage(), inRootBean.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,e.toString(), -1);
                    e.printStackTrace();
                });

    }

    /**
     * 获取学生的成绩详情
     */
    public static Disposable getStudentScoreDetail(Map<String, String> iParams, final INetResultLister iNetResultLister) {
        // Query-string GET parsed into StudentScoreDetailBean; success means code 0 only.
        String iUrls =  ApiUrls.getStudentScoreDetailUrl();
        final String lParamsUrl =
                NetworkUtils.getParamsUrl(iUrls, OkHttpClientManager.mapToParams(iParams));

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===params==" + iParams + "===url==" + lParamsUrl+"====lS===="+lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, StudentScoreDetailBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(inRootBean -> {
                    if (inRootBean.code == 0) { // 获取数据成功
                        iNetResultLister.netSuccess(inRootBean);
                    } else {// 请求失败
                        iNetResultLister.netError(null,inRootBean.getMessage(), inRootBean.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,e.toString(), -1);
                    e.printStackTrace();
                });
    }

    public static Disposable getStudentScoreInfo(Map<String, String> iParams, final INetResultLister iNetResultLister) {
        // Uses its own URL but parses into the same StudentScoreDetailBean as
        // getStudentScoreDetail, so callers handle both results alike.
        String iUrls =  ApiUrls.getStudentScoreInfoUrl();
        final String lParamsUrl =
                NetworkUtils.getParamsUrl(iUrls, OkHttpClientManager.mapToParams(iParams));

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===params==" + iParams + "===url==" + lParamsUrl+"====lS===="+lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, StudentScoreDetailBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(inRootBean -> {
                    if (inRootBean.code == 0) { // 获取数据成功
                        iNetResultLister.netSuccess(inRootBean);
                    } else {// 请求失败
                        iNetResultLister.netError(null,inRootBean.getMessage(), inRootBean.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 获取 Judge 成绩评分的详情
     */
    public static Disposable getJudgeScoreDetail(Map<String, String> iJsonParams, final INetResultLister iNetResultLister) {
        String iUrls =  ApiUrls.getJudgeScoreDetailUrl();
        final String lParamsUrl =
                NetworkUtils.getParamsUrl(iUrls, OkHttpClientManager.mapToParams(iJsonParams));
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===params==" + iJsonParams +"===url==" + lParamsUrl+ "====lS====" + lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, JudgeScoreDetailRootBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(jsonBeans -> {
                    // A code-0 response without data also goes to netError, passing code 0, so
                    // callers cannot treat the code alone as the outcome.
                    if (jsonBeans.code == 0 && jsonBeans.data != null) { // 获取数据成功
                        iNetResultLister.netSuccess(jsonBeans);
                    } else {// 请求失败
                        iNetResultLister.netError(null,jsonBeans.getMessage(), jsonBeans.code);
                    }
                }, e -> {
                    // Here the message is the fixed text 请求失败 rather than the exception's own
                    // text.
                    iNetResultLister.netError(e,"请求失败", -1);
                    e.printStackTrace();
                });
    }

    /**
     * 获取打分评分的详情
     */
    public static Disposable getJudgeScoreList(Map<String, String> iJsonParams, final INetResultLister iNetResultLister) {
        String iUrls =  ApiUrls.getJudgeScoreListUrl();
        final String lParamsUrl =
                NetworkUtils.getParamsUrl(iUrls, OkHttpClientManager.mapToParams(iJsonParams));
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===params==" + iJsonParams +"===url==" + lParamsUrl+ "====lS====" + lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, JudgeScoreRootBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(jsonBeans -> {
                    // Code 202 is also passed to netSuccess, so the callback must check the code
                    // to tell a 202 response from a 0 response.
                    if (jsonBeans.code == 0 ||jsonBeans.code == 202) { // 获取数据成功
                        iNetResultLister.netSuccess(jsonBeans);
                    } else {// 请求失败
                        iNetResultLister.netError(null,jsonBeans.getMessage(), jsonBeans.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,"请求失败", -1);
                    e.printStackTrace();
                });
    }

    /**
     * 提交评分项目的评分详情
     */
    public static Disposable submitJudgeScore(final List<JudgeScoreBean> iListJudgeScoreBeans, final String iID,final String iItemId, final INetResultLister iNetResultLister) {
        // The URL is only written to the log; this method validates and packs the scores locally
        // without any network call.
        final String lParamsUrl = ApiUrls.getJudgeScoreSubmitUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                ScoreAnalyseBean lScoreAnalyseBean = new ScoreAnalyseBean();
                JudgeScoreSubmitBean lJudgeScoreBeanRemark = new JudgeScoreSubmitBean();
                ArrayList<JudgeScoreSubItemsSubmitBean> iListJudgeScoreSubItemsSubmitBeans = new ArrayList<>();
                UnEvaluateScoreBean lUnEvaluateScoreBean = new UnEvaluateScoreBean();
                // collectScoreItems fills the submit list and the unevaluated bean, and it sets
                // iRefcous on the caller's own sub-item beans, which the score adapter reads on
                // its next bind.
                boolean isAllEvaluate = collectScoreItems(iListJudgeScoreSubItemsSubmitBeans, lUnEvaluateScoreBean, iListJudgeScoreBeans);

                Result l_result = new Result<>();
                // When every item has a score, the user id, project id, remark and item scores are
                // packed into a JudgeScoreSubmitBean, ready for a later postJudgeScore call.
                if (isAllEvaluate) {
                    lJudgeScoreBeanRemark.setUserId(iID);
                    lJudgeScoreBeanRemark.setProjectId(iItemId);
                    lJudgeScoreBeanRemark.setAppraise(lUnEvaluateScoreBean.getlRemark());
                    lJudgeScoreBeanRemark.setItems(iListJudgeScoreSubItemsSubmitBeans);
                    // 把打包好的数据设置到分析用的Bean中
                    lScoreAnalyseBean.setJudgeScoreSubmitBean(lJudgeScoreBeanRemark);

                    l_result.message = "成功";
                    l_result.code = 200;
                } else {// 当前评分项目未评分结束，在下一个未评分的分项中获得评分焦点
                    // The unevaluated bean carries the group and sub-item positions of the first
                    // empty score so the screen can move focus there.
                    l_result.message = "您还有未评分项目，请进行评分！";
                    lScoreAnalyseBean.setUnEvaluateScoreBean(lUnEvaluateScoreBean);
                    l_result.code = 201;
                }
                l_result.data = lScoreAnalyseBean;

                // The locally built Result is serialized to JSON and parsed back in the map step,
                // so it reaches the caller as the same ScoreAnalyseBean a server response would.
                String lS = GsonUtil.objTojson(l_result);
                Logutils.i("JudgeScoreRespository", "===url==" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, ScoreAnalyseBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(inRootBean -> {
                    // Both 200 (all scored) and 201 (something left empty) go to netSuccess; the
                    // caller tells them apart by code.
                    if (inRootBean.code == 200 || inRootBean.code == 201) { // 获取数据成功
                        iNetResultLister.netSuccess(inRootBean);
                    } else {// 请求失败
                        iNetResultLister.netError(null,inRootBean.getMessage(), inRootBean.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,e.toString(), -1);
                    e.printStackTrace();
                });
    }


    /**
     * 用来收集评分项目数据
     *
     * @param iListJudgeScoreSubItemsSubmitBeans 分项评分
     * @param iUnEvaluateScoreBean 未评分的数据
     * @param iListJudgeScoreBeans 总评分项目数据
     * @return 是否都评分了
     */
    private static boolean collectScoreItems(List<JudgeScoreSubItemsSubmitBean> iListJudgeScoreSubItemsSubmitBeans, UnEvaluateScoreBean iUnEvaluateScoreBean, List<JudgeScoreBean> iListJudgeScoreBeans) {
        // Groups are walked in list order, and sub-items within a group in order, so the first
        // empty score found decides the focus target.
        for (int i = 0; i < iListJudgeScoreBeans.size(); i++) {
            JudgeScoreBean bean = iListJudgeScoreBeans.get(i);
            int lAppItemsType = bean.getAppItemsType();
            switch (lAppItemsType) {
                // Only type 0 contributes scores, type 2 supplies the remark, and any other type
                // is skipped.
                case 0: // 分项分数
                    List<JudgeScoreSubItemsBean> lJudgeScoreSubItemsBeanList = bean.getJudgeScoreSubItemsBeans();
                    if (lJudgeScoreSubItemsBeanList != null && lJudgeScoreSubItemsBeanList.size() > 0) {
                        for (int j = 0; j < lJudgeScoreSubItemsBeanList.size(); j++) {
                            JudgeScoreSubItemsBean lJudgeScoreSubItemsBean = lJudgeScoreSubItemsBeanList.get(j);
                            // The submit bean is added before the empty check, so on an early
                            // return the list also holds the unscored item. For example, sub-items
                            // with texts "3" and "" give two entries, positions (0,1) and a false
                            // result.
                            JudgeScoreSubItemsSubmitBean judgeScoreSubItemsSubmitBean = new JudgeScoreSubItemsSubmitBean(lJudgeScoreSubItemsBean.getItemId(), lJudgeScoreSubItemsBean.getItemScore());
                            iListJudgeScoreSubItemsSubmitBeans.add(judgeScoreSubItemsSubmitBean);

                            // 需要设置焦点
                            if (TextUtils.isEmpty(lJudgeScoreSubItemsBean.getItemScoreS())) {
                                iUnEvaluateScoreBean.setlPosition(i);
                                iUnEvaluateScoreBean.setlSUbPosition(j);
                                lJudgeScoreSubItemsBean.setiRefcous(true);
                                iUnEvaluateScoreBean.setlIsEvaluated(true);
                                // Returning here stops the walk: later groups, including any
                                // remark group, are not visited, and later sub-items keep whatever
                                // focus flag they already had.
                                return false;
                            }else {
                                // Scored items have their focus flag cleared so an earlier
                                // validation's focus does not linger.
                                lJudgeScoreSubItemsBean.setiRefcous(false);
                            }

                        }
                    }
                    break;
                case 2: // 评论
                    // If several remark groups exist, the last one visited wins.
                    iUnEvaluateScoreBean.setlRemark(bean.getJudgeScoreRemarkBean().getJudgeRemark());
                    break;
            }
        }
        // This is reached only when no empty score was found. An empty group list also returns
        // true, with no items and no remark set.
        iUnEvaluateScoreBean.setlIsEvaluated(false);
        return true;
    }

    /**
     * 获取申诉报名类内容
     *
     * @param iParams          参数
     * @param iNetResultLister 接口回调
     */
    public static Disposable getJudgeScoreAppealDetail(Map<String, String> iParams, final INetResultLister iNetResultLister) {
        // Query-string GET; like getJudgeScoreDetail, success needs both code 0 and non-null data.
        String iUrls = ApiUrls.getJudgeScoreAppealDetailUrl();
        final String lParamsUrl = NetworkUtils.getParamsUrl(iUrls, OkHttpClientManager.mapToParams(iParams));
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===lParamsUrl====" + lParamsUrl +"====lS===="+lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, JudgeScoreAppealDetailBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(jsonBeans -> {
                    if (jsonBeans.code == 0 && jsonBeans.data != null) {
                        iNetResultLister.netSuccess(jsonBeans);
                    } else {
                        iNetResultLister.netError(null,jsonBeans.getMessage(), jsonBeans.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,"请求失败", -1);
                    e.printStackTrace();
                });
    }

    public static Disposable getScoreResult(Map<String, String> iParams, final INetResultLister iNetResultLister) {
        // Parsed into the generic Result class; code 0 is the only success.
        String iUrls = ApiUrls.getScoreResultUrl();
        final String lParamsUrl = NetworkUtils.getParamsUrl(iUrls, OkHttpClientManager.mapToParams(iParams));
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===lParamsUrl====" + lParamsUrl +"====lS===="+lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, Result.class, true))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(jsonBeans -> {
                    if (jsonBeans.code == 0) {
                        iNetResultLister.netSuccess(jsonBeans);
                    } else {// 请求失败
                        iNetResultLister.netError(null,jsonBeans.getMessage(), jsonBeans.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,"请求失败", -1);
                    e.printStackTrace();
                });
    }

    /**
     * 提交评分结果
     *
     * @param iParams          参数
     * @param iNetResultLister 接口回调
     */
    public static Disposable postJudgeScoreResult(Map<String, String> iParams, final INetResultLister iNetResultLister) {
        // The parameters go through ApiClient.request rather than a query string, and the reply is
        // parsed as a plain Result.
        final String lParamsUrl = ApiUrls.getJudgeScoreResultUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.request(iParams, lParamsUrl);
                Logutils.i("JudgeScoreRespository", "===lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, Result.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(jsonBeans -> {
                    if (jsonBeans.code == 0) {
                        iNetResultLister.netSuccess(jsonBeans);
                    } else {// 请求失败
                        iNetResultLister.netError(null,jsonBeans.getMessage(), jsonBeans.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,"请求失败", -1);
                    e.printStackTrace();
                });
    }


    /**
     * 提交申诉的结果
     *
     * @param lAppealSubmitBean                成绩申诉提交的bean
     * @param iNetResultLister 接口回调
     */
    public static Disposable submitScoreAppeal(final StudentScoreAppealSubmitBean lAppealSubmitBean, final INetResultLister iNetResultLister) {
        final String lParamsUrl = ApiUrls.getScoreAppealSubmitUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The whole appeal bean is handed to ApiClient.postJson as the request body.
                String lS = ApiClient.postJson(lParamsUrl, lAppealSubmitBean);
                Logutils.i("JudgeScoreRespository", "===url==" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, StudentScoreDetailBean.class, true))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(jsonBeans -> {
                    if (jsonBeans.code == 0) {
                        iNetResultLister.netSuccess(jsonBeans);
                    } else {// 请求失败
                        iNetResultLister.netError(null,jsonBeans.getMessage(), jsonBeans.code);
                    }
                }, e -> {
                    iNetResultLister.netError(e,e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 提交评分项目的评分详情
     */
    public static Disposable postJudgeScore(final JudgeScoreSubmitBean iJudgeScoreBeanSubmit, final INetResultLister iNetResultLister) {
        // This is the real submission, posting a JudgeScoreSubmitBean (as built by
        // submitJudgeScore) to the URL that submitJudgeScore only logs.
        final String lParamsUrl = ApiUrls.getJudgeScoreSubmitUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.postJson(lParamsUrl, iJudgeScoreBeanSubmit);
                Logutils.i("JudgeScoreRespository", "===url==" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        })
                .map(s -> GsonUtils.parseGsonData(s, UnEvaluateScoreBean.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(inRootBean -> {
                    if (inRootBean.code == 0) { // 获取数据成功
                        iNetResultLister.netSuccess(inRootBean);
                    } else {// 请求失败
                        iNetResultLister.netError(null,inRootBean.getMessage(), inRootBean.code);
                        // Besides the callback, the server message is shown in a toast built on
                        // the application context, so showing it does not depend on the calling
                        // screen.
                        CustomToast.create(EasApplication.appContext,inRootBean.getMessage(),Toast.LENGTH_SHORT,0,0).show();
                    }
                }, e -> {
                    iNetResultLister.netError(e,e.toString(), -1);
                    // Exceptions show the generic request-error string resource rather than the
                    // exception text, while netError still receives the exception's text with code
                    // -1.
                    CustomToast.create(EasApplication.appContext,EasApplication.appContext.getString(R.string.string_request_error),Toast.LENGTH_SHORT,0,0).show();
                    e.printStackTrace();
                });
    }

}
