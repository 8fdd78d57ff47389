/*
 * Wraps the workspace and study-space server calls as static methods that each return a Disposable
 * and report back through an INetResultLister. Every method follows the same path. An
 * Observable.create block makes a blocking ApiClient request and emits the raw response string,
 * and a map step parses it into a Result with GsonUtils. The chain is then composed with
 * RxUtils.applyIoSchedulers, and the subscriber routes the parsed Result to netSuccess or
 * netError, with thrown errors reported as code -1. getWorkSpaceRootModules and uploadSplitFiles
 * instead chain several requests, build their Result locally and serialize it back to JSON so it
 * passes through the same parse step as a direct response.
 */
package app.repository;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.net.Param;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.workspace.bean.StudyParkTrainWorkRecordBean;
import com.weldetra.zhuyibang.workspace.bean.TabWorkSpaceHeadBean;
import com.weldetra.zhuyibang.workspace.bean.UpLoadFilePartEndSubmitBean;
import com.weldetra.zhuyibang.workspace.bean.UpLoadFilePartResultBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceBiSsdeprealBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceCrmProductBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceDataModulesListBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceDataModulesRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModuleRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModulesBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceStudyCrmDataBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 工作台相关接口
 */
public class WorkSpaceRepository extends ApiClient {

    /**
     * 查询作业提交记录
     */
    public static Disposable queryWithParams(Map<String, String> paramsMap, INetResultLister netResultLister) {
        // The caller's map is converted to Param pairs and appended to the submit-record URL as a
        // query string, so the request is a GET whose filters come entirely from the caller.
        String lParamsUrl = NetworkUtils.getParamsUrl(ApiUrls.trainWorkSubmitRecordUrl(), OkHttpClientManager.mapToParams(paramsMap));
        // Nothing in this block runs until subscribe is called below; the blocking getSync call
        // happens inside it, on whatever thread the composed schedulers assign.
        Observable<Result<StudyParkTrainWorkRecordBean>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The raw response is logged together with the full URL before being emitted, so
                // the map step always parses exactly what the server returned.
                String lS = getSync(lParamsUrl);
                Logutils.i("WorkSpaceRepository", "===lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseGsonData(resultInfo, StudyParkTrainWorkRecordBean.class, false));

        // Success is judged by the envelope's code alone: 0 hands the whole Result to netSuccess,
        // and any other value goes to netError with a null throwable, the server message and that
        // code.
        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                    }
                }, e -> {
                    // Exceptions from the request or from parsing end the chain here and are
                    // reported with the fixed code -1 and the exception's text as the message.
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 学习时间接口
     */
    public static Disposable getIntegerResult(INetResultLister netResultLister) {
        // The study-time URL is used as given, with no query string, and the payload is parsed as
        // a plain Integer rather than a bean.
        String lParamsUrl = ApiUrls.studyTimeUrl();
        Observable<Result<Integer>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("WorkSpaceRepository", "===lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseGsonData(resultInfo, Integer.class, false));

        // Same routing as the other methods: code 0 to netSuccess, other codes to netError with
        // the server message.
        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * tab轮播图
     */
    public static synchronized Disposable getTabHead(INetResultLister netResultLister) {
        // getParamsUrl receives the URL alone, so this method adds no parameters. The method is
        // synchronized on the class, and the lock covers only what runs before it returns.
        String lParamsUrl = NetworkUtils.getParamsUrl(ApiUrls.carouselGreetUrl());
        Observable<Result<TabWorkSpaceHeadBean>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("WorkSpaceRepository", "=getWorkSpaceAppModules=lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseGsonData(resultInfo, TabWorkSpaceHeadBean.class, false));

        // The parsed carousel bean is passed on unchanged inside its Result; routing follows code
        // 0 versus any other value.
        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 学习空间crm用户学习统计与CRM动态开关接口
     */
    public static synchronized Disposable getWorkSpaceRootModules(INetResultLister netResultLister) {

        // Builds the dashboard card list: the store list is fetched first, then each entry whose
        // code is "study" or "sale" triggers its own follow-up requests, all blocking and in
        // sequence inside one subscribe call.
        String lParamsUrl = ApiUrls.workUserListUrl();
        Observable<Result<List<WorkSpaceRootBean>>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                // The store-list response is parsed here rather than in the map step, because the
                // map step receives a rebuilt JSON list of cards instead of this response.
                Result<WorkSpaceDataModulesRootBean> lResult = GsonUtils.parseGsonData(lS, WorkSpaceDataModulesRootBean.class, false);
                // Cards collect here. If the store-list request returns a non-zero code, no data
                // or no entries, the list stays empty and is still emitted with code 0.
                List<WorkSpaceRootBean> lWorkSpaceRootBeans = new ArrayList<WorkSpaceRootBean>();
                if (null != lResult) {
                    if (lResult.code == 0) {
                        WorkSpaceDataModulesRootBean lWorkSpaceDataModulesRootBean = lResult.data;
                        if (lWorkSpaceDataModulesRootBean != null) {
                            List<WorkSpaceDataModulesListBean> lStoreList = lWorkSpaceDataModulesRootBean.getStoreList();
                            if (lStoreList != null && lStoreList.size() > 0) {
                                for (int i = 0; i < lStoreList.size(); i++) {
                                    WorkSpaceDataModulesListBean lWorkSpaceDataModulesListBean = lStoreList.get(i);
                                    if (lWorkSpaceDataModulesListBean != null) {

                                        WorkSpaceRootBean lWorkSpaceRootBean = new WorkSpaceRootBean();
                                        // Every card built by this method has item type 3,
                                        // whichever branch fills it; entries whose code is neither
                                        // "study" nor "sale" produce no card.
                                        lWorkSpaceRootBean.setItemType(3);
                                        List<WorkSpaceStudyCrmDataBean> lWorkSpaceStudyCrmDataBeans = new ArrayList<WorkSpaceStudyCrmDataBean>();
                                        String lCode = lWorkSpaceDataModulesListBean.getCode();
                                        String lInterfaceDesc = lWorkSpaceDataModulesListBean.getInterfaceDesc();
                                        if (TextUtils.equals("study", lCode)) {
                                            Map<String, String> paramsMap = new HashMap<>();
                                            // userId is filled from AppState.loginType as it
                                            // stands, and type is fixed at 1 for the
                                            // learning-condition request.
                                            paramsMap.put("userId", "" + AppState.loginType);
                                            paramsMap.put("type", "1");
                                            String lStudyResponse = ApiClient.getSync(NetworkUtils.getParamsUrl(ApiUrls.learningConditionUrl(), OkHttpClientManager.mapToParams(paramsMap)));
                                            // This endpoint uses the other envelope, read through
                                            // parseGsonDataStudy, where success is statusCode 200
                                            // and the payload sits in responseData rather than
                                            // code and data.
                                            Result<WorkSpaceStudyCrmDataBean> lWorkSpaceStudyCrmDataBeanResult = GsonUtils.parseGsonDataStudy(lStudyResponse, WorkSpaceStudyCrmDataBean.class);
                                            Logutils.i("WorkSpaceRepository", "==lWorkSpaceStudyCrmDataBeanResult==" + lWorkSpaceStudyCrmDataBeanResult.statusCode);
                                            if (lWorkSpaceStudyCrmDataBeanResult.statusCode == 200) {
                                                WorkSpaceStudyCrmDataBean lWorkSpaceStudyCrmDataBean = lWorkSpaceStudyCrmDataBeanResult.responseData;
                                                Logutils.i("WorkSpaceRepository", "==lWorkSpaceStudyCrmDataBeanResult==" + lWorkSpaceStudyCrmDataBeanResult.responseData);
                                                // The study card is added only when the payload is
                                                // present; it then holds exactly one bean, stamped
                                                // with the store entry's code and description and
                                                // studyType 1.
                                                if (lWorkSpaceStudyCrmDataBean != null) {
                                                    lWorkSpaceStudyCrmDataBean.setInterfaceDesc(lInterfaceDesc);
                                                    lWorkSpaceStudyCrmDataBean.setCode(lCode);
                                                    lWorkSpaceStudyCrmDataBean.setStudyType(1);
                                                    lWorkSpaceStudyCrmDataBeans.add(lWorkSpaceStudyCrmDataBean);
                                                    lWorkSpaceRootBean.setWorkSpaceStudyCrmDataBeans(lWorkSpaceStudyCrmDataBeans);
                                                    lWorkSpaceRootBeans.add(lWorkSpaceRootBean);
                                                }
                                            }
                                        } else if (TextUtils.equals("sale", lCode)) {
                                            // The sale branch first fetches all products and adds
                                            // its card only when that list is non-empty. If the
                                            // first product's statistics fail, the card holds only
                                            // the later products, and with a single product it is
                                            // added with an empty bean list.
                                            String lProductResponse = ApiClient.getSync(ApiUrls.allProductUrl());
                                            Result<List<WorkSpaceCrmProductBean>> lCrmProductBeanResult = GsonUtils.parseListGsonData(lProductResponse, WorkSpaceCrmProductBean.class, false);
                                            if (lCrmProductBeanResult.code == 0) {
                                                List<WorkSpaceCrmProductBean> lCrmProductBeans = lCrmProductBeanResult.data;
                                                if (lCrmProductBeans != null && lCrmProductBeans.size() > 0) {

                                                    for (int j = 0; j < lCrmProductBeans.size(); j++) {
                                                        WorkSpaceCrmProductBean lWorkSpaceCrmProductBean = lCrmProductBeans.get(j);
                                                        if (lWorkSpaceCrmProductBean != null) {

                                                            String lPname = lWorkSpaceCrmProductBean.getPname();
                                                            int lId = lWorkSpaceCrmProductBean.getId();
                                                            // 只有第一个产品请求统计数据
                                                            if (j == 0) {
                                                                Map<String, String> paramsMap = new HashMap<>();
                                                                // The first product's statistics are posted as a
                                                                // form to the same endpoint getStudyCrmData uses.
                                                                // The fields are pid set to that product's id,
                                                                // period set to the current formatted date, and type
                                                                // and dimension both fixed at 1.
                                                                String lCurrentFormatDateSS = DateUtils.getCurrentFormatDateSS();
                                                                paramsMap.put("pid", "" + lId);
                                                                paramsMap.put("period", lCurrentFormatDateSS);
                                                                paramsMap.put("type", "1");
                                                                paramsMap.put("dimension", "1");
                                                                String lGatherResponse = ApiClient.postForm(ApiUrls.newPatientGatherUrl(), paramsMap);
                                                                Result<WorkSpaceStudyCrmDataBean> lGatherResult = GsonUtils.parseGsonData(lGatherResponse, WorkSpaceStudyCrmDataBean.class, false);
                                                                if (lGatherResult.code == 0) {
                                                                    WorkSpaceStudyCrmDataBean lWorkSpaceStudyCrmDataBean = lGatherResult.data;
                                                                    if (lWorkSpaceStudyCrmDataBean != null) {

                                                                        // The returned statistics bean is stamped with the
                                                                        // entry's code and description plus the product's
                                                                        // name and id, so it can be told apart from the
                                                                        // placeholders that follow.
                                                                        lWorkSpaceStudyCrmDataBean.setInterfaceDesc(lInterfaceDesc);
                                                                        lWorkSpaceStudyCrmDataBean.setCode(lCode);
                                                                        lWorkSpaceStudyCrmDataBean.setPname(lPname);
                                                                        lWorkSpaceStudyCrmDataBean.setPid(lId);
                                                                        lWorkSpaceStudyCrmDataBean.setSaleType(1);
                                                                        lWorkSpaceStudyCrmDataBeans.add(lWorkSpaceStudyCrmDataBean);
                                                                    }
                                                                }
                                                            } else {
                                                                // Every later product gets a fresh bean carrying
                                                                // only the entry's code and description, the product
                                                                // name and id, and saleType 1, with no request made.
                                                                // For three products the card holds one bean with
                                                                // statistics followed by two such beans.
                                                                WorkSpaceStudyCrmDataBean lWorkSpaceStudyCrmDataBean = new WorkSpaceStudyCrmDataBean();
                                                                lWorkSpaceStudyCrmDataBean.setInterfaceDesc(lInterfaceDesc);
                                                                lWorkSpaceStudyCrmDataBean.setCode(lCode);
                                                                lWorkSpaceStudyCrmDataBean.setPname(lPname);
                                                                lWorkSpaceStudyCrmDataBean.setPid(lId);
                                                                lWorkSpaceStudyCrmDataBean.setSaleType(1);
                                                                lWorkSpaceStudyCrmDataBeans.add(lWorkSpaceStudyCrmDataBean);
                                                            }
                                                        }
                                                    }
                                                    // The card and its bean list are attached once after
                                                    // the product loop, so one sale entry yields one
                                                    // card however many products there are.
                                                    lWorkSpaceRootBean.setWorkSpaceStudyCrmDataBeans(lWorkSpaceStudyCrmDataBeans);
                                                    lWorkSpaceRootBeans.add(lWorkSpaceRootBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the first card, whichever branch produced it, gets setShowBiManage(true);
                // with no cards, no flag is set.
                if (lWorkSpaceRootBeans.size() > 0) {
                    lWorkSpaceRootBeans.get(0).setShowBiManage(true);
                }
                Result<List<WorkSpaceRootBean>> lWorkSpaceRootBeanResult = new Result<List<WorkSpaceRootBean>>();
                lWorkSpaceRootBeanResult.code = 0;
                lWorkSpaceRootBeanResult.data = lWorkSpaceRootBeans;
                // The assembled cards are serialized into a Result JSON string so that the shared
                // map step below can parse them the same way as a server response.
                String lRootJson = GsonUtil.objTojson(lWorkSpaceRootBeanResult);
                Logutils.i("WorkSpaceRepository", "=getWorkSpaceAppModules=lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                Logutils.i("WorkSpaceRepository", "=getWorkSpaceAppModules=lS1====" + lRootJson);
                e.onNext(lRootJson);
            }
        }).map(resultInfo -> GsonUtils.parseListGsonData(resultInfo, WorkSpaceRootBean.class, false));

        // Because the built Result always has code 0, the netError branch here can only be reached
        // if the map step's parse yields a different code.
        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 获取学习空间应用数据
     */
    public static synchronized Disposable getWorkSpaceModules(Map<String, String> paramsMap, INetResultLister netResultLister) {
        // The caller's map becomes the query string of the assets-config GET, and the data is
        // parsed as a list of module beans.
        String lParamsUrl = NetworkUtils.getParamsUrl(ApiUrls.userAssetsConfUrl(), OkHttpClientManager.mapToParams(paramsMap));
        Observable<Result<List<WorkSpaceModulesBean>>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("WorkSpaceRepository", "=getWorkSpaceAppModules=lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseListGsonData(resultInfo, WorkSpaceModulesBean.class, false));

        // A list result with code 0 is passed to netSuccess even when the list is empty; only the
        // code decides the branch.
        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 获取应用(二级)根列表
     */
    public static synchronized Disposable getModuleRoots(Map<String, String> paramsMap, INetResultLister netResultLister) {
        // Same shape as getWorkSpaceModules but against the classify URL, parsing the response as
        // a list of module root beans.
        String lParamsUrl = NetworkUtils.getParamsUrl(ApiUrls.userAssetsClassifyUrl(), OkHttpClientManager.mapToParams(paramsMap));
        Observable<Result<List<WorkSpaceModuleRootBean>>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("WorkSpaceRepository", "=getWorkSpaceAppModules=lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseListGsonData(resultInfo, WorkSpaceModuleRootBean.class, false));

        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 学习空间登录实时管理
     */
    public static synchronized Disposable getBiManageData(INetResultLister netResultLister) {
        // The real-time select URL is requested as given, with no parameters added by this method.
        String lParamsUrl = ApiUrls.realTimeSelectUrl();
        Observable<Result<WorkSpaceBiSsdeprealBean>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("WorkSpaceRepository", "==getWorkSpaceBiSsdepreal=====url====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseGsonData(resultInfo, WorkSpaceBiSsdeprealBean.class, false));

        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 学习空间CRM客户数据(CRM动态采集)
     */
    public static synchronized Disposable getStudyCrmData(Map<String, String> paramsMap, INetResultLister netResultLister) {
        // Unlike the GET methods, this one posts the caller's map as a form body, and it shares
        // its endpoint with the first product's statistics request in getWorkSpaceRootModules.
        String lParamsUrl = ApiUrls.newPatientGatherUrl();
        Observable<Result<WorkSpaceStudyCrmDataBean>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The map is captured by the block, so changes the caller makes to it before the
                // subscription runs are what get posted.
                String lS = ApiClient.postForm(lParamsUrl, paramsMap);
                Logutils.i("WorkSpaceRepository", "=getWorkSpaceAppModules=lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseGsonData(resultInfo, WorkSpaceStudyCrmDataBean.class, false));

        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    if (result.code == 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 获取完成情况
     */
    public static synchronized Disposable getStudyCrmStatus(Map<String, String> paramsMap, INetResultLister netResultLister) {
        // Shares its endpoint and envelope with the study branch of getWorkSpaceRootModules, but
        // here the caller supplies all query parameters.
        String lParamsUrl = NetworkUtils.getParamsUrl(ApiUrls.learningConditionUrl(), OkHttpClientManager.mapToParams(paramsMap));
        Observable<Result<WorkSpaceStudyCrmDataBean>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.getSync(lParamsUrl);
                Logutils.i("WorkSpaceRepository", "=getWorkSpaceAppModules=lParamsUrl====" + lParamsUrl + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseGsonDataStudy(resultInfo, WorkSpaceStudyCrmDataBean.class));

        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    // Success here means statusCode 200, and failures pass statusMsg and that
                    // status code to netError instead of getMessage and code.
                    int lStatusCode = result.statusCode;
                    if (lStatusCode == 200) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.statusMsg, lStatusCode);
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }


    /**
     * 文件分割后分片上传
     */
    public static Disposable uploadSplitFiles(Map<String, String> paramsMap, List<File> list, INetResultLister netResultLister) {
        // isOpen falls back to "false" only when no map is given; a map without an isOpen key
        // leaves it null. Whichever value results is sent as isPublic on every piece and on each
        // end submit.
        String isOpen = "false";
        if (paramsMap != null) {
            isOpen = paramsMap.get("isOpen");
        }
        final String finalIsOpen = isOpen;
        // Pieces go to the part-start URL one request at a time. A JSON end submit to the part-end
        // URL completes a file only after all of its pieces have succeeded.
        String url = ApiUrls.uploadPartStartUrl();

        Observable<Result<List<UploadFileResultBean>>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // resultBeans gathers one end-submit result per completed file. lType starts at -1
                // and becomes 0 as soon as any file's end submit returns code 0, so with two files
                // where only one completes, the overall code is 0 and data holds one bean.
                List<UploadFileResultBean> resultBeans = new ArrayList<>();
                int lType = -1;
                // lFilesLengthSUM is the running total of piece bytes across all files, never
                // reset between files, and is the value passed to currentProgress.
                long lFilesLengthSUM = 0;
                try {
                for (int sFileIndex = 0; sFileIndex < list.size(); sFileIndex++) {
                    File sFile = list.get(sFileIndex);
                    String name = sFile.getName();
                    // A name with no dot uses the whole name as its base. For "clip.mp4" the
                    // piece folder is named "clippart".
                    int lDotIndex = name.lastIndexOf(".");
                    String lNameStr = (lDotIndex >= 0 ? name.substring(0, lDotIndex) : name) + "part";
                    // Each file gets its own piece folder under the app's SD path, named from its
                    // base name, and files are handled strictly one after another.
                    String mainDir = CommonUtil.getSDPath(EasApplication.appContext);
                    String lSubDir = mainDir + File.separator + "zybSplitFileFolder" + File.separator + lNameStr;
                    File lDir = new File(lSubDir);
                    if (!lDir.exists() || !lDir.isDirectory()) {
                        lDir.mkdirs();
                    }
                    // Leftover files in the folder are deleted before splitting, because the
                    // folder listing taken after the split is used as the exact set of pieces to
                    // upload.
                    File[] lOldFiles = lDir.listFiles();
                    if (lOldFiles != null) {
                        for (File lOldFile : lOldFiles) {
                            lOldFile.delete();
                        }
                    }
                    FileUtils.splitFile(sFile, lDir.getAbsolutePath(), 0, 2097152);//分割文件
                    // File.listFiles gives no ordering guarantee, so the piece number is read from
                    // each piece's name where possible instead of relying on its position.
                    File[] sFiles = lDir.listFiles();

                    List<UpLoadFilePartResultBean> lUpLoadFilePartResultBeanList = new ArrayList<>();
                    if (sFiles != null && sFiles.length > 0) {
                        // One parameter map serves every piece of a file, so keys set for an
                        // earlier piece, such as objectName and uploadId, remain for later ones.
                        Map<String, String> pMapParams = new HashMap<>();
                        long currentTimeMillis = System.currentTimeMillis();
                        pMapParams.put("author", "" + AppState.loginType);
                        pMapParams.put("bizId", currentTimeMillis + "");//同一文件的各分片及结束提交中，bizId值不变
                        pMapParams.put("bizTag", "temp_");
                        pMapParams.put("isPublic", finalIsOpen);
                        int lCountSuccess = 0;
                        String lObjectName = "";
                        String lUploadId = "";
                        for (int i = 0; i < sFiles.length; i++) {
                            File sFileSplit = sFiles[i];
                            long lLength = sFileSplit.length();
                            lFilesLengthSUM = lFilesLengthSUM + lLength;
                            String lName = sFileSplit.getName();
                            // The piece number is the text between the last underscore and the
                            // last dot: for "clip_3.mp4" that is "3". A name with a dot but no
                            // underscore yields everything before the dot. When no dot follows the
                            // last underscore, including a name with neither, the loop index i is
                            // used.
                            int lLastPoint = lName.lastIndexOf(".");
                            int lLastUp = lName.lastIndexOf("_");
                            String lNumber = i + "";
                            if (lLastUp < lLastPoint) {
                                lNumber = lName.substring(lLastUp + 1, lLastPoint);
                            }
                            pMapParams.put("curNumber", lNumber);//当前分片编号
                            pMapParams.put("curPartSize", lLength + "");//当前分片大小
                            pMapParams.put("fileName", name);//文件名str
                            if (!TextUtils.isEmpty(lObjectName)) {
                                pMapParams.put("objectName", lObjectName);
                            }
                            if (!TextUtils.isEmpty(lUploadId)) {
                                pMapParams.put("uploadId", lUploadId);
                            }
                            // Each piece is uploaded as a multipart file field named "file"
                            // alongside the map's fields, and the response is parsed as a part
                            // result.
                            String lS = ApiClient.uploadFile(pMapParams, url, sFileSplit, "file");
                            Result<UpLoadFilePartResultBean> lResult = GsonUtils.parseGsonData(lS, UpLoadFilePartResultBean.class, false);
                            // A piece counts toward lCountSuccess only when its envelope code is 0
                            // and it carries data; its bean is then kept for the end submit's part
                            // list.
                            if (lResult.code == 0) {
                                UpLoadFilePartResultBean lBean = lResult.data;
                                if (lBean != null) {
                                    // objectName and uploadId are taken only from the first
                                    // piece's response and sent with every later piece; if the
                                    // first piece fails, both stay empty and are never put in the
                                    // map.
                                    if (i == 0) {
                                        lObjectName = lBean.getObjectName();
                                        lUploadId = lBean.getUploadId();
                                    }
                                    lUpLoadFilePartResultBeanList.add(lBean);
                                    lCountSuccess = lCountSuccess + 1;
                                }
                            }
                            // The end submit fires only on the last piece, and only when every
                            // piece succeeded. With four pieces all succeeding, it runs when i
                            // reaches 3; one failed piece means this file adds nothing to
                            // resultBeans.
                            if (sFiles.length == lCountSuccess && i == sFiles.length - 1) {
                                UpLoadFilePartEndSubmitBean lSubmitBean = new UpLoadFilePartEndSubmitBean();
                                lSubmitBean.setAuthor("" + AppState.loginType);
                                lSubmitBean.setBizId(currentTimeMillis + "");
                                lSubmitBean.setBizTag("temp_");
                                lSubmitBean.setFileName(name);
                                lSubmitBean.setIsPublic(finalIsOpen);
                                lSubmitBean.setObjectName(lObjectName);
                                // size is the length of the whole original file, not of the last
                                // piece.
                                lSubmitBean.setSize(sFile.length() + "");
                                lSubmitBean.setUploadId(lUploadId);
                                // The kept piece results are sent as the part list, in the order
                                // the pieces were uploaded.
                                lSubmitBean.setPartETageSuperList(lUpLoadFilePartResultBeanList);
                                String lObjTojson = GsonUtil.objTojson(lSubmitBean);
                                String urlPartEnd = ApiUrls.uploadPartEndUrl();
                                String lSPart = ApiClient.postJsonString(urlPartEnd, lObjTojson);
                                Result<UploadFileResultBean> lPartResult = GsonUtils.parseGsonData(lSPart, UploadFileResultBean.class, false);
                                // A code-0 end submit sets lType to 0 even if its data is null, in
                                // which case no bean is added for that file.
                                if (lPartResult.code == 0) {
                                    UploadFileResultBean data = lPartResult.data;
                                    if (data != null) {
                                        resultBeans.add(data);
                                    }
                                    lType = 0;
                                }
                                Logutils.i("WorkSpaceRepository", "===urlPartEnd====" + urlPartEnd + "===lObjTojson====" + lObjTojson + "====lSPart====" + lSPart);
                            }
                            Logutils.i("WorkSpaceRepository", "===url====" + url + "===pMapParams====" + pMapParams + "====lS====" + lS);
                            // Progress is reported after every piece, successful or not, with the
                            // cumulative byte total across all files so far.
                            if (netResultLister != null) {
                                netResultLister.currentProgress(lFilesLengthSUM);
                            }
                        }
                    }
                }
                } finally {
                // The split pieces are deleted once, after all files, whether their uploads
                // succeeded or not, and also when an exception leaves the emitter.
                FileUtils.deleteSpliteFile();
                }
                // The collected results are serialized and parsed back by the map step, the same
                // round trip getWorkSpaceRootModules uses.
                Result<List<UploadFileResultBean>> lResult = new Result<List<UploadFileResultBean>>();
                lResult.data = resultBeans;
                lResult.code = lType;
                String lS = GsonUtil.objTojson(lResult);
                Logutils.i("WorkSpaceRepository", "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseListGsonData(resultInfo, UploadFileResultBean.class, false));
        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    // Success needs code 0 and at least one result bean. Otherwise netError is
                    // called and a toast with the upload-failed string resource is shown.
                    if (result.code == 0 && result.data != null && result.data.size() > 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                        CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R.string.string_file_upload_error_please_re_load), Toast.LENGTH_SHORT, 0, 0).show();
                    }
                }, e -> {
                    // Exceptions from splitting, uploading or parsing report code -1 and show the
                    // same upload-failed toast.
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                    CustomToast.create(EasApplication.appContext, EasApplication.appContext.getString(R.string.string_file_upload_error_please_re_load), Toast.LENGTH_SHORT, 0, 0).show();
                });
    }

    /**
     * 上传文件
     */
    public static Disposable uploadAttachments(Map<String, String> paramsMap, List<File> list, INetResultLister netResultLister) {

        // All files go in a single multipart request to the web upload URL under the field name
        // "files", with the caller's map sent as form fields.
        String url = ApiUrls.uploadFileWebUrl();

        Observable<Result<List<UploadFileResultBean>>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = ApiClient.uploadFilesWithForm(url, paramsMap, list, "files");
                Logutils.i("WorkSpaceRepository", "===url====" + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseListGsonData(resultInfo, UploadFileResultBean.class, false));
        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    // As with the split upload, an empty result list counts as a failure even when
                    // the code is 0, and a fixed failure toast is shown.
                    if (result.code == 0 && result.data != null && result.data.size() > 0) {
                        netResultLister.netSuccess(result);
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                        CustomToast.create(EasApplication.appContext, "上传附件失败", Toast.LENGTH_SHORT, 0, 0).show();
                    }
                }, e -> {
                    netResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                    CustomToast.create(EasApplication.appContext, "上传附件失败", Toast.LENGTH_SHORT, 0, 0).show();
                });
    }

    /**
     * 提交作业
     */
    public static Disposable submitHomework(Map<String, String> paramsMap, List<String> gids, List<String> fileIds, INetResultLister netResultLister) {

        // gids and fileIds are each turned into Param entries under their own key, and the
        // caller's map into Param pairs.
        Param[] resGids = OkHttpClientManager.listToParams(gids, "gids");
        Param[] resFileIDs = OkHttpClientManager.listToParams(fileIds, "fileIds");
        Param[] resParamsMap = OkHttpClientManager.mapToParams(paramsMap);
        // resAll is sized for all three groups and filled in order: the map's params, then gids,
        // then fileIds, with index running on across all three loops. If these yield 2, 3 and 1
        // params, resAll has 6 slots, with the gids at indexes 2 to 4 and the file id at 5.
        Param[] resAll = new Param[resGids.length + resFileIDs.length + resParamsMap.length];
        int index = 0;
        for (int paramsMapIndex = 0; paramsMapIndex < resParamsMap.length; paramsMapIndex++, index++) {
            resAll[index] = resParamsMap[paramsMapIndex];
        }
        for (int gidsIndex = 0; gidsIndex < resGids.length; gidsIndex++, index++) {
            resAll[index] = resGids[gidsIndex];
        }
        for (int idsIndex = 0; idsIndex < resFileIDs.length; idsIndex++, index++) {
            resAll[index] = resFileIDs[idsIndex];
        }

        String url = ApiUrls.trainWorkSubmitSaveUrl();
        Observable<Result<StudyParkTrainWorkRecordBean>> lTResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The combined params go to the save URL through getWithParams, and the response
                // is parsed as a submit-record bean.
                String lS = ApiClient.getWithParams(url, resAll);
                Logutils.i("WorkSpaceRepository", "===url====" + url + "===resAll====" + resAll + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(resultInfo -> GsonUtils.parseGsonData(resultInfo, StudyParkTrainWorkRecordBean.class, false));
        return lTResultObservable.compose(RxUtils.applyIoSchedulers()).
                subscribe(result -> {
                    // Success requires both statusCode and code to be 0. If either check fails,
                    // netError receives getMessage and code and a fixed failure toast is shown.
                    if (result.statusCode == 0) {
                        if (result.code == 0) {
                            netResultLister.netSuccess(result);
                        } else {
                            netResultLister.netError(null, result.getMessage(), result.code);
                            CustomToast.create(EasApplication.appContext, "提交作业失败", Toast.LENGTH_SHORT, 0, 0).show();
                        }
                    } else {
                        netResultLister.netError(null, result.getMessage(), result.code);
                        CustomToast.create(EasApplication.appContext, "提交作业失败", Toast.LENGTH_SHORT, 0, 0).show();
                    }
                }, e -> {
                    // Thrown errors report code -1 and show the same failure toast as a rejected
                    // submission.
                    netResultLister.netError(e, e.toString(), -1);
                    CustomToast.create(EasApplication.appContext, "提交作业失败", Toast.LENGTH_SHORT, 0, 0).show();
                    e.printStackTrace();
                });
    }
}
