package com.weldetra.zhuyibang.addressbook;

import android.util.Base64;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.bean.LoginResultBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.LoginRepository;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelpUserInfoUtils;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/**
 * A logged-in user without the login screen: LoginActV2's request (LoginRepository.verifyAccount)
 * and what its onLoginSuccess keeps, after StartAct's language setting (AppState, SpfHelpUserInfoUtils). Returns the user id.
 */
public abstract class Login extends AppTestBase {

    public static int as(String account, String password) {
        // what StartAct.initPrefs sets before any screen: the app language (system by default)
        AppState.currentTag = com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils.getSystemLanguage(
                org.robolectric.RuntimeEnvironment.getApplication());
        Map<String, String> params = new HashMap<>();
        params.put("account", Base64.encodeToString(account.getBytes(), Base64.DEFAULT));
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("accountType", "1");
        params.put("encrypr", "1");
        params.put("deviceType", "android");
        params.put("controlNo", "0123456789");
        params.put("version", "35");
        Result[] answer = new Result[1];
        LoginRepository.verifyAccount(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                answer[0] = result;
            }

            @Override
            public void netError(Throwable error, String msg, int code) {
            }
        });
        assertTrue("login failed", waitFor(() -> answer[0] != null));
        LoginResultBean bean = (LoginResultBean) answer[0].data;
        int userId = bean.getUser().getId();
        AppState.loginResult = bean;
        AppState.loginUser = bean.getUser();
        AppState.loginType = userId;
        AppState.loadingMode = bean.getUser().getUserType();
        AppState.userToken = bean.getZYB_TOKEN();
        AppState.refreshToken = AppState.tokenKey + "=" + AppState.userToken;
        SpfHelpUserInfoUtils.putUserInfoStr(userId, AppState.userToken, AppState.refreshToken,
                bean.getUser().getWorkStatus(), bean.getUser().getName(), bean.getUser().getUsername(),
                System.currentTimeMillis(), bean.getLoginLogId(), bean.getUser().getUserType());
        return userId;
    }
}
