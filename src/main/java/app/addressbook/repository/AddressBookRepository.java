/*
 * Wraps each address-book server call in an RxJava pipeline that fetches text, parses it into a
 * typed Result and reports it to an INetResultLister. Each request method builds its URL or takes
 * its form map first, runs the blocking ApiClient call inside Observable.create, maps the JSON
 * with GsonUtils, applies RxUtils.applyIoSchedulers and subscribes at once. Most of them return
 * the Disposable. The subscriber lambdas share one decision order: a null result, then a non-zero
 * code, then missing data, mapped to netError, netNoDate or netSuccess. Two of the request methods
 * also show a toast when an error reaches them.
 */
package app.addressbook.repository;

import android.widget.Toast;

import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.net.Param;
import com.weldetra.zhuyibang.netmanagerutils.utils.NetworkUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.ReportRelationShipBean;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * @PageName: AddressBookRepository
 * @PackgeName: app.addressbook.repository
 * @Description: 通讯录请求的网络接口实现类
 */
public class AddressBookRepository extends ApiClient {
    private static final String TAG = AddressBookRepository.class.getSimpleName();

    private static boolean isNetRequest = false;

    /**
     * Turns the params map into query parameters on starUserListUrl, runs a GET when subscribed
     * and parses the body as a list of AddressBookUserCacheBean.
     */
    public static Disposable getUserStarList(Map<String, String> pParams, INetResultLister pINetResultLister) {
        Param[] lParams = OkHttpClientManager.mapToParams(pParams);
        String url = NetworkUtils.getParamsUrl(ApiUrls.starUserListUrl(), lParams);
        // getSync blocks, so it runs on the scheduler chosen by applyIoSchedulers. Any exception
        // it throws is delivered to the error lambda instead of escaping to the caller.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = ApiClient.getSync(url);
            Logutils.i(TAG, "==getAddressBookUserStarListObserable===url===" + url + "====lS====" + lS);
            // One value is emitted and onComplete is never called, so the subscription stays open
            // until the returned Disposable is disposed.
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseListGsonData(pJson, AddressBookUserCacheBean.class, false))
                .compose(RxUtils.applyIoSchedulers()).subscribe(pResult -> {
            // A null parse result reports 请求异常 with -1. A non-zero code forwards the server
            // message and code. Code 0 with a null or empty list gives netNoDate, and only a
            // non-empty list reaches netSuccess.
            if (pResult != null) {
                if (pResult.code == 0) {
                    // The list is read only to check its size; the listener receives the whole
                    // Result.
                    List<AddressBookUserCacheBean> pUsers = pResult.data;
                    if (pUsers != null && pUsers.size() > 0) {
                        pINetResultLister.netSuccess(pResult);
                    } else {
                        pINetResultLister.netNoDate();
                    }
                } else {
                    pINetResultLister.netError(null, pResult.getMessage(), pResult.code);
                }
            } else {
                pINetResultLister.netError(null, "请求异常", -1);
            }
        }, e -> {
            // Network and parse exceptions are reported with the throwable, its toString as the
            // message, and code -1.
            pINetResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
        });
    }

    /**
     * 通讯录顶级部门
     */
    public static Disposable getUserAddressBookList(Map<String, String> pParams, INetResultLister pINetResultLister) {
        // Same flow as getUserStarList against upperDeptListUrl, with the body parsed as a list of
        // AddressBookDepartmentCacheBean.
        String url = NetworkUtils.getParamsUrl(ApiUrls.upperDeptListUrl(), OkHttpClientManager.mapToParams(pParams));
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = ApiClient.getSync(url);
            Logutils.i(TAG, "====getUserAddressBookListObserable=====url====" + url + "====lS====" + lS);
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseListGsonData(pJson, AddressBookDepartmentCacheBean.class, false))
                .compose(RxUtils.applyIoSchedulers()).subscribe(pResult -> {
            if (pResult != null) {
                if (pResult.code == 0) {
                    List<AddressBookDepartmentCacheBean> pDepartments = pResult.data;
                    if (pDepartments != null && pDepartments.size() > 0) {
                        pINetResultLister.netSuccess(pResult);
                    } else {
                        pINetResultLister.netNoDate();
                    }
                } else {
                    pINetResultLister.netError(null, pResult.getMessage(), pResult.code);
                }
            } else {
                pINetResultLister.netError(null, "请求异常", -1);
            }
        }, e -> {
            pINetResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
            // Unlike the star list, a failure here also shows a short toast built on
            // EasApplication.appContext, after the listener has been told.
            CustomToast.create(EasApplication.appContext, "请求失败", Toast.LENGTH_SHORT, 0, 0).show();
        });
    }

    /**
     * 通讯录部门和用户的所有缓存数据
     */
    private static Disposable getUserAddressBookAndDepartment(Map<String, String> pParams, INetResultLister pINetResultLister) {
        // Parses the bookListUrl response as one AddressBookDepartmentAndUserCacheBean. Success
        // needs only a non-null bean; the lists inside it are not checked.
        String url = NetworkUtils.getParamsUrl(ApiUrls.bookListUrl(), OkHttpClientManager.mapToParams(pParams));
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = ApiClient.getSync(url);
            Logutils.i(TAG, "====getUserAddressBookListObserable=====url====" + url + "====lS====" + lS);
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseGsonData(pJson, AddressBookDepartmentAndUserCacheBean.class, false))
                .compose(RxUtils.applyIoSchedulers()).subscribe(pAddressBookDepartmentAndUserCacheResult -> {
            if (pAddressBookDepartmentAndUserCacheResult != null) {
                if (pAddressBookDepartmentAndUserCacheResult.code == 0) {
                    // The bean is read only to test for null; netSuccess receives the whole
                    // Result.
                    AddressBookDepartmentAndUserCacheBean pAddressBookDepartmentAndUserCacheBean = pAddressBookDepartmentAndUserCacheResult.data;
                    if (pAddressBookDepartmentAndUserCacheBean != null) {
                        pINetResultLister.netSuccess(pAddressBookDepartmentAndUserCacheResult);
                    } else {
                        pINetResultLister.netNoDate();
                    }
                } else {
                    pINetResultLister.netError(null, pAddressBookDepartmentAndUserCacheResult.getMessage(), pAddressBookDepartmentAndUserCacheResult.code);
                }
            } else {
                pINetResultLister.netError(null, "请求异常", -1);
            }
        }, e -> {
            pINetResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
            // Same failure toast as getUserAddressBookList, shown after netError.
            CustomToast.create(EasApplication.appContext, "请求失败", Toast.LENGTH_SHORT, 0, 0).show();
        });
    }


    /**
     * 部门更多的用户构建观察者
     */
    private static Disposable getSearchMoreUserAddressBookList(Map<String, String> pParams, INetResultLister pINetResultLister) {
        // Same single-object parse as getUserAddressBookAndDepartment, against showMoreUrl, but
        // failures here show no toast.
        String url = NetworkUtils.getParamsUrl(ApiUrls.showMoreUrl(), OkHttpClientManager.mapToParams(pParams));
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = ApiClient.getSync(url);
            Logutils.i(TAG, "=getSearchMoreUserAddressBookListObserable==url==" + url + "====lS====" + lS);
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseGsonData(pJson, AddressBookDepartmentAndUserCacheBean.class, false))
                .compose(RxUtils.applyIoSchedulers()).subscribe(pAddressBookDepartmentAndUserCacheResult -> {
            if (pAddressBookDepartmentAndUserCacheResult != null) {
                if (pAddressBookDepartmentAndUserCacheResult.code == 0) {
                    AddressBookDepartmentAndUserCacheBean pAddressBookDepartmentAndUserCacheBean = pAddressBookDepartmentAndUserCacheResult.data;
                    if (pAddressBookDepartmentAndUserCacheBean != null) {
                        pINetResultLister.netSuccess(pAddressBookDepartmentAndUserCacheResult);
                    } else {
                        pINetResultLister.netNoDate();
                    }
                } else {
                    pINetResultLister.netError(null, pAddressBookDepartmentAndUserCacheResult.getMessage(), pAddressBookDepartmentAndUserCacheResult.code);
                }
            } else {
                pINetResultLister.netError(null, "请求异常", -1);
            }
        }, e -> {
            pINetResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
        });
    }

    /**
     * 部门更多的用户请求
     */
    public static Disposable searchMoreUserAddressBooks(Map<String, String> pParams, INetResultLister pINetResultLister) {
        // The logged flags do not change which request is made; the call always delegates
        // unchanged.
        Logutils.i(TAG, "====params===" + pParams + "===mIsNetRequets==" + isNetRequest + "===IS_NET_REQUEST_DEPARTMENT==" + AppState.isUpdating);
        return getSearchMoreUserAddressBookList(pParams, pINetResultLister);
    }

    /**
     * 用户详情
     */
    public static Disposable getUserAddressBookDetail(int pUserId, INetResultLister pINetResultLister) {
        // The int user id becomes the single query parameter userId.
        String url = NetworkUtils.getParamsUrl(ApiUrls.userDetailUrl(),
                new Param("userId", pUserId));
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = ApiClient.getSync(url);
            Logutils.i(TAG, "==getUserAddressBookDetailObserable===url=" + url + "====lS====" + lS);
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseGsonData(pJson, AddressBookUserInfoDetailBean.class, false))
                .compose(RxUtils.applyIoSchedulers()).subscribe(pResult -> {
            if (pResult != null) {
                if (pResult.code == 0) {
                    AddressBookUserInfoDetailBean pAddressBookUserInfoDetailBean = pResult.data;
                    // A non-null detail bean is enough for netSuccess; its fields are not checked.
                    if (pAddressBookUserInfoDetailBean != null) {
                        pINetResultLister.netSuccess(pResult);
                    } else {
                        pINetResultLister.netNoDate();
                    }
                } else {
                    pINetResultLister.netError(null, pResult.getMessage(), pResult.code);
                }
            } else {
                pINetResultLister.netError(null, "请求异常", -1);
            }
        }, e -> {
            pINetResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
        });
    }


    /**
     * 获取部门和用户的数据
     */
    public static void fetchUserAddressBookList(Map<String, String> pParams, INetResultLister pINetResultLister) {
        // Logs and delegates to getUserAddressBookAndDepartment; its Disposable is discarded
        // because this method returns void.
        Logutils.i(TAG, "====params===" + pParams + "===mIsNetRequets==" + isNetRequest + "===IS_NET_REQUEST_DEPARTMENT==" + AppState.isUpdating);
        getUserAddressBookAndDepartment(pParams, pINetResultLister);
    }

    /**
     * 获取汇报关系
     */
    public static Disposable getReportRelationShip(INetResultLister pINetResultLister) {
        // Takes no parameters: reportRelationUrl is fetched as is and parsed as
        // ReportRelationShipBean.
        String url = ApiUrls.reportRelationUrl();
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = ApiClient.getSync(url);
            Logutils.i(TAG, "==getUserAddressBookDetailObserable===url=" + url + "====lS====" + lS);
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseGsonData(pJson, ReportRelationShipBean.class, false))
                .compose(RxUtils.applyIoSchedulers()).subscribe(pResult -> {
            if (pResult != null) {
                if (pResult.code == 0) {
                    ReportRelationShipBean pReportRelationShipBean = pResult.data;
                    if (pReportRelationShipBean != null) {
                        pINetResultLister.netSuccess(pResult);
                    } else {
                        pINetResultLister.netNoDate();
                    }
                } else {
                    pINetResultLister.netError(null, pResult.getMessage(), pResult.code);
                }
            } else {
                pINetResultLister.netError(null, "请求异常", -1);
            }
        }, e -> {
            pINetResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
        });
    }

    /**
     * 更新用户备注和简介
     */
    public static Disposable updateUserDescAndRemark(Map<String, String> pParams, INetResultLister pINetResultLister) {
        // Sends the params map as a form POST to updateDescRemarkUrl, and the response is parsed
        // with Result itself as the data type.
        String url = ApiUrls.updateDescRemarkUrl();
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = ApiClient.postForm(url, pParams);
            Logutils.i(TAG, "====getUserUpdateDescAndRemarkObserable===url==" + url + "====lS====" + lS);
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseGsonData(pJson, Result.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(pResult -> {
                    if (pResult != null) {
                        // Only the code decides success here. The data field is not inspected, so
                        // code 0 with null data still reaches netSuccess.
                        if (pResult.code == 0) {
                            pINetResultLister.netSuccess(pResult);
                        } else {
                            pINetResultLister.netError(null, pResult.getMessage(), pResult.code);
                        }
                    } else {
                        pINetResultLister.netError(null, "请求异常", -1);
                    }
                }, e -> {
                    pINetResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }

    /**
     * 更新用户标记头像和关注
     */
    public static Disposable updateUserHeadAndStar(Map<String, String> pParams, INetResultLister pINetResultLister) {
        // Same form POST and code-only success check as updateUserDescAndRemark, against
        // updateStartUserUrl.
        String url = ApiUrls.updateStartUserUrl();
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = ApiClient.postForm(url, pParams);
            Logutils.i(TAG, "==getUserUpdateHeadAndStarObserable===url==" + url + "====lS====" + lS);
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseGsonData(pJson, Result.class, false))
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(pResult -> {
                    if (pResult != null) {
                        if (pResult.code == 0) {
                            pINetResultLister.netSuccess(pResult);
                        } else {
                            pINetResultLister.netError(null, pResult.getMessage(), pResult.code);
                        }
                    } else {
                        pINetResultLister.netError(null, "请求异常", -1);
                    }
                }, e -> {
                    // Errors are reported the same way as in every other method: the throwable,
                    // its toString and code -1.
                    pINetResultLister.netError(e, e.toString(), -1);
                    e.printStackTrace();
                });
    }
}
