/*
 * A started service that, on each start command, asynchronously fetches the department and user
 * address-book cache and logs how many of each came back. onBind returns null, so clients cannot
 * bind to it.
 */
package com.weldetra.zhuyibang.addressbook.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

import app.addressbook.repository.AddressBookCacheRepository;

import java.util.List;

public class AddressBookCacheService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * The fetched lists are only logged and are not stored anywhere.
     */
    public void loadCache() {

        /**
         * 请求通讯录缓存.
         */
        AddressBookCacheRepository.fetchDepartmentAndUserCache().subscribe(
                result -> {
                    AddressBookDepartmentAndUserCacheBean data = (AddressBookDepartmentAndUserCacheBean) result.data;
                    if (data != null) {
                        List lDeptAll = data.getDeptAll();
                        List lUserAll = data.getUserAll();
                        Logutils.i("AddressBookCacheService", "=lDeptAll==" + lDeptAll.size() + "===lUserAll==" + lUserAll.size());
                    }
                }, throwable -> {
                    // A failed fetch is only printed; the service keeps running and does not
                    // retry.
                    throwable.printStackTrace();
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadCache();
        // Every start request triggers a new fetch, and the service's default start mode is
        // returned unchanged.
        return super.onStartCommand(intent, flags, startId);
    }
}
