package com.weldetra.zhuyibang.rootcommon;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

import io.realm.FieldAttribute;
import io.realm.b;
import io.realm.q;
import io.realm.w;

/**
 * Each block upgrades exactly one version and increments oldVersion. A store at version 1 runs all
 * four blocks in order, so new steps must go at the end in ascending order.
 */
public class MyMigration implements q {
        @Override
        public void a(b realm, long oldVersion, long newVersion) {
            Logutils.i("MyMigration","=oldVersion=="+oldVersion+"=newVersion=="+newVersion);
            w schema = realm.N();
            /** 1 --> 2 */
            if (oldVersion == 1) {
                schema.d("EveryStepsRealmBean")
                        .a("currentDayFirstSteps", int.class)
                        .a("createStepsTime", long.class)
                        .a("startSteps", int.class);
                oldVersion++;
            }
            if (oldVersion == 2) {
                schema.d("EveryStepsRealmBean")
                        .a("isUploadServicePrd", boolean.class);
                oldVersion++;
            }
            if (oldVersion == 3) {
                schema.c("TabMessageGroupBean")
                        .a("sessionId", int.class, FieldAttribute.PRIMARY_KEY)
                        .a("uuid", String.class)
                        .a("type", int.class)
                        .a("ownid", int.class)
                        .a("icnoImg", String.class)
                        .a("title", String.class)
                        .a("content", String.class)
                        .a("unreadCount", int.class)
                        .a("modified", String.class);

                oldVersion++;
            }
            // This last step does not increment oldVersion. A step added after it must add that
            // increment here first.
            if (oldVersion == 4) {
                schema.c("MessagePushApplicationRealmBean")
                        .a("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .a("sessionId", int.class)
                        .a("msgType", int.class)
                        .a("created", String.class)
                        .a("contentType", int.class)
                        .a("isRepeal", boolean.class)
                        .a("markRead", int.class)
                        .a("notificationMsg", String.class)
                        .a("imageTextMsg", String.class)
                        .a("autoReplyMsg", String.class)
                        .a("imMsgBody", String.class);
            }
        }

}
