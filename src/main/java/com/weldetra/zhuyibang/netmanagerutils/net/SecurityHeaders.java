package com.weldetra.zhuyibang.netmanagerutils.net;

import android.os.Build;
import android.text.TextUtils;

import com.weldetra.zhuyibang.netmanagerutils.utils.MD5;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Values of the "zyb-api-security" and "deviceInfo" headers sent with every request.
 */
public class SecurityHeaders {

    /**
     * "time,sha1(time + token slice)": the slice of the user token is picked by the day of the
     * month and the second of the hour (StringUtils.getSecurityToken). Empty without a token.
     */
    public static String securityValue() {
        if (TextUtils.isEmpty(AppState.userToken)) {
            return "";
        }
        Date lDate = Calendar.getInstance().getTime();
        String lTime = TimeUtils.getDateString(lDate);
        String lSecurityToken = StringUtils.getSecurityToken(AppState.userToken,
                TimeUtils.getDateOfMonth(lDate), TimeUtils.getSecondOfHour(lDate));
        return lTime + "," + MD5.getSha1S(lTime + lSecurityToken);
    }

    public static String getApiSecurity() {
        return securityValue();
    }

    /**
     * "android,brand,model,system version".
     */
    public static String deviceInfo() {
        return "android," + Build.BRAND + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }
}
