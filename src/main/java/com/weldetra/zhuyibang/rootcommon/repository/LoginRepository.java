/*
 * Sends login, tenant, settings, credential and status requests through the ApiClient helpers
 * request, getSync and get, then hands each parsed Result to an INetResultLister. Every method
 * takes its URL from ApiUrls, fetches the raw response string inside Observable.create and parses
 * it in map with GsonUtils, with a flag for whether the body is encrypted. It then composes
 * RxUtils.applyIoSchedulers and routes by result code: 0, plus a few listed extra codes, goes to
 * netSuccess, and other codes go to netError with the server message. A thrown error goes to
 * netError with code -1. Some success paths first write shared AppState fields or SpfHelp
 * preferences, so listeners called after them see the new values.
 */
package com.weldetra.zhuyibang.rootcommon.repository;

import android.text.TextUtils;

import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.bean.LoginResultBean;
import com.weldetra.zhuyibang.rootcommon.bean.MqttUserAndPassBean;
import com.weldetra.zhuyibang.rootcommon.bean.OrganizationTenantBean;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static. The request, getSync and get calls below are the inherited ApiClient
 * helpers.
 */
public class LoginRepository extends ApiClient {

    /**
     * Sends params to ApiUrls.saveDeviceUrl(). isEncrypted is passed straight to the parser, so it
     * must match how the server encodes this body.
     */
    public static Disposable login(final Map<String, String> params, final INetResultLister lister, final boolean isEncrypted){
        String url = ApiUrls.saveDeviceUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = request(params, url);

                Logutils.i("LoginRepository","===========url===="+url+"====params==="+params+"====lS===="+lS);
                e.onNext(lS);
            }
        }).map(s -> {
            // The data is parsed as a nested Result, so the listener reads a Result whose data is
            // another Result.
            Result<Result> mLoginResultBeanResult = GsonUtils.parseGsonData(s, Result.class, isEncrypted);
            return mLoginResultBeanResult;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if(result.getCode()==0){
                        lister.netSuccess(result);
                    }else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    // A network or parse failure reports -1 as its code; server codes arrive only
                    // on the branch above.
                    lister.netError(throwable, throwable.toString(),-1);
                    throwable.printStackTrace();
                });
    }

    /**
     * Fetches an integer flag from ApiUrls.bookListAsyncSwitchUrl() and stores it in
     * AppState.isUpdating before telling the listener.
     */
    public static Disposable getLoginStatus(final INetResultLister lister){
        String url = ApiUrls.bookListAsyncSwitchUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = getSync(url);

                Logutils.i("LoginRepository","===LoginObservable=====url==="+url+"==lS=="+lS);
                e.onNext(lS);
            }
        }).map(s -> {
            Result<Integer> integerResult = GsonUtils.parseGsonData(s, Integer.class, false);
            return integerResult;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if(result.getCode()==0){
                        // The flag is inverted into a boolean. Data 0 sets isUpdating to true, and
                        // any other value, such as 1, sets it to false. It is written before
                        // netSuccess so the listener already sees it.
                        AppState.isUpdating = (int)result.getData()==0?true:false;
                        lister.netSuccess(result);
                    }else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(),-1);
                    throwable.printStackTrace();
                });
    }

    /**
     * The lock covers only building and subscribing the chain. Work the chain runs later, or on
     * another thread, is not held under it.
     */
    public static synchronized Disposable getTenantInfo(final int pOrgTencent, final INetResultLister lister){
        final Map<String, String> params= new HashMap<>();
        // The int id is sent as its decimal text, so 42 is sent as "42".
        params.put("tenantId",""+pOrgTencent);
        String url = ApiUrls.switchTenantUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = request(params, url);

                Logutils.i("LoginRepository","===getOrgTencentObservable=====url==="+url);
                e.onNext(lS);
            }
        }).map(s -> {
            // The body is read as a plain LoginResultBean. The listener gets it inside the Result,
            // and no app state is changed here.
            Result<LoginResultBean> mLoginResultBeanResult = GsonUtils.parseGsonData(s, LoginResultBean.class,false);
            return mLoginResultBeanResult;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if(result.getCode()==0){
                        LoginResultBean mLoginResultBean = (LoginResultBean)result.getData();
                        lister.netSuccess(result);
                    }else {
                        lister.netError(null,result.getMessage(),result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(),-1);
                    throwable.printStackTrace();
                });
    }

    /**
     * Posts params to ApiUrls.sendVerifyCodeUrl() and decrypts the response while parsing.
     */
    public static Disposable updateSettings(final Map<String, String> params, final INetResultLister lister){
        String url = ApiUrls.sendVerifyCodeUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = request(params, url);

                Logutils.i("LoginRepository","===url==="+url+"===params==="+params+"====lS===="+lS);
                e.onNext(lS);
            }
        }).map(s -> {
            Result<String> mLoginResultBeanResult = GsonUtils.parseGsonData(s, String.class,true);
            return mLoginResultBeanResult;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if(result.getCode()==0){
                        lister.netSuccess(result);
                    }else if(result.getCode()==-1){
                        lister.netSuccess(result);
                    }else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(),-1);
                    throwable.printStackTrace();
                });
    }

    /**
     * Posts pData to ApiUrls.loginUrl() with decryption turned on, and parses the data as a
     * LoginResultBean.
     */
    public static Disposable verifyAccount(final Map<String, String> pData, final INetResultLister lister) {
        String url = ApiUrls.loginUrl();

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = request(pData, url);

                Logutils.i("LoginRepository", "===url===" + url);
                e.onNext(lS);
            }
        }).map(s -> {
            Result<LoginResultBean> mLoginResultBeanResult = GsonUtils.parseGsonData(s, LoginResultBean.class, true);
            return mLoginResultBeanResult;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if (result.getCode() == 0) {
                        lister.netSuccess(result);
                    } else if (result.getCode() == 2) {
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }

    /**
     * Fetches MQTT credentials from ApiUrls.mqttCredentialsUrl() and, on code 0, saves the name
     * and password to preferences before the listener is told.
     */
    public static synchronized Disposable loadMqttCredentials(final INetResultLister lister) {
        String url = ApiUrls.mqttCredentialsUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = getSync(url);

                // 响应中含有 MQTT 账号密码，不写入日志
                Logutils.i("LoginRepository","===LoginObservable=====url==="+url);
                e.onNext(lS);
            }
        }).map(s -> {
            Result<MqttUserAndPassBean> result = GsonUtils.parseGsonData(s, MqttUserAndPassBean.class, false);
            return result;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if (result.getCode() == 0) {

                        MqttUserAndPassBean mqttUserInfo = (MqttUserAndPassBean)result.getData();
                        // A success with no data skips the storage step but still calls
                        // netSuccess, so earlier stored values stay as they were.
                        if (mqttUserInfo != null) {
                            String lName = mqttUserInfo.getName();
                            String lPassword = mqttUserInfo.getPassword();

                            // Both values go into the "file_user_info" preference file under
                            // separate keys, and readers elsewhere must use the same file and key
                            // names.
                            SpfHelp.putString2Spf("file_user_info", "key_user_mqtt_username", lName);
                            SpfHelp.putString2Spf("file_user_info", "key_user_mqtt_userpass", lPassword);
                        }
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }

    /**
     * Fetches the user's tenant list from ApiUrls.userTenantListUrl() and, on success, copies one
     * tenant into AppState before calling netSuccess.
     */
    public static synchronized Disposable selectTenantByUser(final INetResultLister lister) {
        String url = ApiUrls.userTenantListUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = getSync(url);

                Logutils.i("LoginRepository","===getOrgTencentObservable=====url==="+url+"==lS=="+lS);
                e.onNext(lS);
            }
        }).map(s -> {
            // The list parser gives Result<List<OrganizationTenantBean>>, and the cast below
            // depends on it.
            Result<List<OrganizationTenantBean>> result = GsonUtils.parseListGsonData(s, OrganizationTenantBean.class, false);
            return result;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if (result.getCode() == 0) {
                        List<OrganizationTenantBean> lResultBeans = (List<OrganizationTenantBean>)result.getData();

                        if (lResultBeans != null && lResultBeans.size()>0) {

                            // 记录与当前用户匹配的第一个租户
                            for (OrganizationTenantBean lResultBean : lResultBeans) {
                                // The match is on getUserId against AppState.loginType. When a
                                // tenant matches, its tenant id goes to AppState.sortOrder and its
                                // name to AppState.lastError.
                                int currentTencent = lResultBean.getUserId();

                                if (AppState.loginType == currentTencent){
                                    AppState.sortOrder = lResultBean.getTenantId();
                                    AppState.lastError = lResultBean.getTenantName();
                                    break;
                                }
                            }
                        }
                        // An empty list, or one with no match, leaves the AppState fields
                        // unchanged and still reports success.
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }


    /**
     * Fetches ApiUrls.currentTimeUrl() and hands the listener its data as a String without further
     * checks.
     */
    public static synchronized Disposable getCurrentServer(final INetResultLister lister) {
            String url = ApiUrls.currentTimeUrl();
            return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    String lS = getSync(url);

                    Logutils.i("LoginRepository", "===getServeCurrentObservable=====url===" + url + "==lS==" + lS);
                    e.onNext(lS);
                }
            }).map(s -> {
                Result<String> result = GsonUtils.parseGsonData(s, String.class, false);
                return result;
            })
                    .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                        if (result.getCode() == 0) {
                            lister.netSuccess(result);
                        } else {
                            lister.netError(null, result.getMessage(), result.getCode());
                        }
                    }, throwable -> {
                        lister.netError(throwable, throwable.toString(), -1);
                        throwable.printStackTrace();
                    });

        }

    /**
     * Posts params to ApiUrls.deleteDeviceUrl(), parses the data as a nested Result and sends only
     * code 0 to success.
     */
    public static Disposable submitCredentials(final Map<String, String> params,final INetResultLister lister){
        String url = ApiUrls.deleteDeviceUrl();

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = request(params, url);

                Logutils.i("LoginRepository","=LoginObservable===url=="+url+"====lS===="+lS);
                e.onNext(lS);
            }
        }).map(s -> {
            Result<Result> result = GsonUtils.parseGsonData(s, Result.class, false);
            return result;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if (result.getCode() == 0) {
                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }

    /**
     * Unlike the other fetches, this one uses get rather than getSync, on
     * ApiUrls.verifyTokenUrl().
     */
    public static synchronized Disposable checkDataAvailable(final INetResultLister lister) {
        String url = ApiUrls.verifyTokenUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = get(url);

                Logutils.i("LoginRepository","=====LoginObservable===url==="+url);
                e.onNext(lS);
            }
        }).map(s -> {
            Result<String> result = GsonUtils.parseGsonData(s, String.class, false);
            return result;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if(result.getCode()==0){
                        // TextUtils.isEmpty treats null and "" the same, so a code 0 response with
                        // no data goes to netNoDate instead of netSuccess.
                        if (!TextUtils.isEmpty(result.getData())) {
                            lister.netSuccess(result);
                        } else {
                            lister.netNoDate();
                        }
                    }else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(),-1);
                    throwable.printStackTrace();
                });


    }

    /**
     * Posts params to ApiUrls.logoutUrl(). The debug log runs when the method is called, before
     * any subscription happens.
     */
    public static synchronized Disposable requestAuthToken(final Map<String, String> params, final INetResultLister lister) {
        String url = ApiUrls.logoutUrl();
        Logutils.d("LoginRepository","============LoginObservable=======url===="+url);
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = request(params, url);

                Logutils.i("LoginRepository","===LoginObservable=====url==="+url+"==lS=="+lS);
                e.onNext(lS);
            }
        }).map(s -> {
            // Like login and submitCredentials, the data is parsed as a nested Result, and only
            // code 0 counts as success.
            Result<Result> result = GsonUtils.parseGsonData(s, Result.class, false);
            return result;
        })
                .compose(RxUtils.applyIoSchedulers()).subscribe(result -> {
                    if (result.getCode() == 0) {

                        lister.netSuccess(result);
                    } else {
                        lister.netError(null, result.getMessage(), result.getCode());
                    }
                }, throwable -> {
                    lister.netError(throwable, throwable.toString(), -1);
                    throwable.printStackTrace();
                });
    }
}
