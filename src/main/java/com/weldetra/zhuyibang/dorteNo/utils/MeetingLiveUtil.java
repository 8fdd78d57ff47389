/*
 * Looks up a meeting live record by id and sends the caller to the screen that fits its status.
 * getMeetLiveDetail shows a loading dialog and asks DorteNoRepository for the record. On a network
 * error it shows a toast. On success it hands the record to dealwithMeetLive, which picks the
 * preview list, the live player, the playback player or an ended toast. Every outcome in both
 * methods ends in finishAct, so with pIsFinish true the calling activity closes whatever the
 * result. Callers share one instance from getInstance, and it keeps no per-request state.
 */
package com.weldetra.zhuyibang.dorteNo.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.act.LivePlayerActV2;
import com.weldetra.zhuyibang.liveplay.act.LiveRePlayActV2;
import com.weldetra.zhuyibang.dorteNo.act.MeetingLiveAct;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.EventBusUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import dorteno.repository.DorteNoRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 会议直播详情查询及页面跳转工具类
 */


public class MeetingLiveUtil {

    private MeetingLiveUtil() {
    }

    /**
     * Created lazily by the first getInstance call and shared by all later callers.
     */
    private static MeetingLiveUtil mInstance;   //单例

    private static final String TAG = "ScanCodeUtils";


    /**
     * 初始化单例方法
     *
     * @return
     */
    public static MeetingLiveUtil getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each building an
        // instance.
        if (mInstance == null) {
            synchronized (MeetingLiveUtil.class) {
                if (mInstance == null) {
                    mInstance = new MeetingLiveUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * 根据直播Id获取详情
     */
    public void getMeetLiveDetail(String liveId, final BaseAppAct pBaseAppAct, final boolean pIsFinish) {
        // The request carries only liveId. netError and netSuccess each dismiss the dialog opened
        // below before doing anything else.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId);
        pBaseAppAct.showLoadingDialog(false, "");
        DorteNoRepository.loadLiveRecord(map, new INetResultLister() {
            @Override
            public void netError(Throwable e, String pContent, int pCode) {
                pBaseAppAct.dismissLoadingDialog();
                CustomToast.makeFromResource(R.string.string_no_live).show();
                finishAct(pBaseAppAct, pIsFinish);
            }


            @Override
            public void netSuccess(Result pResult) {
                pBaseAppAct.dismissLoadingDialog();
                // The cast expects the repository to put a MeetingLiveRecordBean in data. A null
                // data value passes the cast and is treated as "no live" by dealwithMeetLive.
                MeetingLiveRecordBean data = (MeetingLiveRecordBean) pResult.data;
                dealwithMeetLive(data, pBaseAppAct, pIsFinish);
            }
        });
    }


    /**
     * Maps the status to a destination: 1 opens MeetingLiveAct with fragment type 1, and 2 opens
     * the live player. 4 opens playback when URLs exist, otherwise MeetingLiveAct with fragment
     * type 3. Any other value, such as 0 or 3, shows the ended toast. A null record shows the
     * no-live toast instead.
     */
    private void dealwithMeetLive(MeetingLiveRecordBean pResult, BaseAppAct pBaseAppAct, boolean pIsFinish) {
        if (pResult != null) {
            //获取直播的状态
            int status = pResult.getStatus();
            String moduleName = pResult.getModuleName();
            String title = pResult.getTitle();
            // pageType stays 0 unless the module name equals the literal below, in which case it
            // becomes 2. It is read only by the playback branch's bundle.
            int pageType = 0;
            if (TextUtils.equals("学习园地", moduleName)) {//从学习园地而来
                pageType = 2;
            }
            //处理直播状态
            if (status == 1) {//预告
                Bundle bundle = new Bundle();
                bundle.putInt("intent_data_meet_fragment_type", 1);
                MeetingLiveAct.start(pBaseAppAct, bundle);
                finishAct(pBaseAppAct, pIsFinish);
            } else if (status == 2) {//直播中
                // The playback branch posts the same event with the record id and 1 before opening
                // its player.
                EventBusUtils.getInstance().eventLive(pResult.getId(), 1);
                Intent intent = new Intent(pBaseAppAct, LivePlayerActV2.class);
                intent.putExtra("intent_url", "http://liteavapp.qcloud.com/live/liteavdemoplayerstreamid.flv");
                intent.putExtra("intent_data_meet_live_id", pResult.getId());
                pBaseAppAct.startActivity(intent);
                finishAct(pBaseAppAct, pIsFinish);
            } else if (status == 4) {//回放
                ArrayList<String> videoUrlList = pResult.getVideoUrlList();
                // A null or empty URL list falls to the else branch, which shows the
                // MeetingLiveAct list with fragment type 3 rather than a player.
                if (videoUrlList != null && videoUrlList.size() > 0) {
                    Bundle bundle = new Bundle();
                    EventBusUtils.getInstance().eventLive(pResult.getId(), 1);
                    bundle.putStringArrayList("live_playback_url_list", videoUrlList);
                    bundle.putInt("ali_video_page_type", 2);
                    bundle.putInt("intent_data_meet_live_id", pResult.getId());
                    bundle.putInt("intent_data_meet_page_type", pageType);
                    bundle.putString("intent_data_meet_live_title", title);
                    LiveRePlayActV2.start(pBaseAppAct, bundle);
                    finishAct(pBaseAppAct, pIsFinish);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_data_meet_fragment_type", 3);
                    MeetingLiveAct.start(pBaseAppAct, bundle);
                    finishAct(pBaseAppAct, pIsFinish);
                }
            } else {
                CustomToast.makeFromResource(R.string.string_live_ended).show();
                finishAct(pBaseAppAct, pIsFinish);
            }
        } else {
            CustomToast.makeFromResource(R.string.string_no_live).show();
            finishAct(pBaseAppAct, pIsFinish);
        }
    }


    public void cancleNetPost() {

    }

    /**
     * Closes the caller only when isFinish is true, so a caller passing false keeps its own screen
     * under the new one or the toast.
     */
    private void finishAct(BaseAppAct pBaseAppAct, boolean isFinish) {
        if (isFinish) {
            pBaseAppAct.finish();
        }
    }

}
