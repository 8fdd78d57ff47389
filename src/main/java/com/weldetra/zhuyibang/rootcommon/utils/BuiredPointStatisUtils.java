/*
 * Builds behaviour-statistics records and passes them on as JSON inside an event posted to the
 * default EventBus, so a subscriber does the actual sending. updateTokenToMqtt reuses the same
 * path. It fills the three fields with the current user token, the last stored cookie time
 * formatted to seconds, and a fixed label.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.bean.BuriedPointStatisticsPostBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.tabMessage.bean.BuilredPointStatisticsEventBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class BuiredPointStatisUtils {
    private static final String TAG = "BuiredPointStatisUtils";

    /**
     * 发送行为数据
     *
     * @param pClickEvent
     * @param pModuleID
     * @param pLabelName
     */
    public static synchronized void sendBureidPointStatisticsBroadData(
            String pClickEvent, String pModuleID, String pLabelName) {
        try {
            // Synchronized on the class, so concurrent callers build and post one event at a time.
            // Any exception, including from serialisation or posting, is silently dropped and no
            // event is posted.
            StringUtils.initUserIdValue();

            BuriedPointStatisticsPostBean mBuriedPointStatisticsPostBean =
                    new BuriedPointStatisticsPostBean();
            // The user ID field is taken from AppState.loginType after initUserIdValue has run.
            mBuriedPointStatisticsPostBean.setUserID(AppState.loginType);
            mBuriedPointStatisticsPostBean.setClickEvent(pClickEvent);
            mBuriedPointStatisticsPostBean.setModuleID(pModuleID);
            mBuriedPointStatisticsPostBean.setLabelName(pLabelName);

            String pJsonString = GsonUtil.objTojson(mBuriedPointStatisticsPostBean);

            BuilredPointStatisticsEventBean mBuilredPointStatisticsEventBean =
                    new BuilredPointStatisticsEventBean();
            mBuilredPointStatisticsEventBean.setBuilredPointStatisticsData(
                    pJsonString
            );
            EventBus.getDefault().post(mBuilredPointStatisticsEventBean);
        } catch (Exception mE) {
        }
    }

    /**
     * 在appToken变时提醒
     */
    public static void updateTokenToMqtt() {
        String pClickEvent = AppState.userToken;

        // The last cookie time comes from the user-info preferences, with 0 when nothing is
        // stored. It is converted to a Date and formatted to seconds, and that string is sent as
        // the module ID.
        long lastTime = SpfHelp.getLongFormSpf("file_user_info", "key_user_cookie_last_time", 0L);
        Date lDateLast = DateUtils.getLongToDate(lastTime);
        String pModuleID =
                DateUtils.getFormatSecond(lDateLast);

        String pLabelName = "ui-app-token-update";
        sendBureidPointStatisticsBroadData(pClickEvent, pModuleID, pLabelName);
    }
}
