/*
 * Lazily created singleton whose one method wraps a live id and a subscribe status in a
 * MeetingLiveSubscribleEventBean and posts it on the default EventBus, so every subscriber
 * registered for that bean type receives it.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveSubscribleEventBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    private static EventBusUtils mInstance;

    private EventBusUtils() {
    }

    public static EventBusUtils getInstance() {
        /**
         * 采用单例的双重判断，因为只有第一次初始化时才需要进行线程同步
         */
        if (mInstance == null) {
            /**
             * 单例的对象位置，只有第一次时才需要进行同步操作，若在if之中（里面）则每次都是同步操作需要逐一进行判断，调用时阻塞等待，影响性能
             */
            synchronized (EventBusUtils.class) {
                /**
                 * 为空时才需要进行初始化，否则每次调用都要进行线程同步
                 */
                if (mInstance == null) {
                    mInstance = new EventBusUtils();
                }
            }
        }
        return mInstance;
    }

    // 直播联动事件
    public void eventLive(int pLiveID, int pSubscribleStatus) {
        // The bean is posted to the default bus, so only subscribers registered on
        // EventBus.getDefault() see it.
        MeetingLiveSubscribleEventBean lSubscribleEventBean = new MeetingLiveSubscribleEventBean();
        lSubscribleEventBean.setLiveId(pLiveID);
        lSubscribleEventBean.setSubscribleType(pSubscribleStatus);
        EventBus.getDefault().post(lSubscribleEventBean);
    }
}
