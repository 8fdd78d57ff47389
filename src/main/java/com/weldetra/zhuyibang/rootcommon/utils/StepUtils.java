/*
 * Finds today's record in Realm by the formatted current date and returns its step count, or 0
 * when no record has that date.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import com.weldetra.zhuyibang.mineStep.bean.EveryStepsRealmBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;

import java.util.Date;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Today's step count, as MainActivity's step sensor listener stores it in Realm.
 */
public class StepUtils {

    public static int getCurrentDaySteps() {
        // Opened and then closed in finally, so the Realm instance is released even if the query
        // throws. The int is read before closing, while the object is still valid.
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmQuery<EveryStepsRealmBean> query = realm.where(EveryStepsRealmBean.class);
            query.equalTo("sportDate", DateUtils.getFormatDate(new Date()));
            List<EveryStepsRealmBean> beans = query.findAll();
            if (beans != null && beans.size() > 0) {
                // If several records share today's date, the first result is used.
                return beans.get(0).getCurrentDaySteps();
            }
            return 0;
        } finally {
            realm.close();
        }
    }
}
