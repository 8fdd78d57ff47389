/*
 * Upgrades the app's Realm schema from older versions to version 5, the version set in
 * EasApplication's Realm configuration. Each block handles one version and then raises oldVersion,
 * so the checks run in order and a database at version 1 passes through every step in a single
 * call. The steps only add fields to EveryStepsRealmBean or create the two message tables;
 * existing data is not copied or converted.
 */
package com.weldetra.zhuyibang.rootcommon;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

import io.realm.FieldAttribute;
import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            Logutils.i("MyMigration","=oldVersion=="+oldVersion+"=newVersion=="+newVersion);
            RealmSchema schema = realm.getSchema();
            /** 1 --> 2 */
            if (oldVersion == 1) {
                // From version 1, three fields are added; existing objects get zero in the new int
                // and long fields.
                schema.get("EveryStepsRealmBean")
                        .addField("currentDayFirstSteps", int.class)
                        .addField("createStepsTime", long.class)
                        .addField("startSteps", int.class);
                // Raising oldVersion lets the next if run in the same call, chaining 1 to 2 to 3
                // and onward.
                oldVersion++;
            }
            if (oldVersion == 2) {
                schema.get("EveryStepsRealmBean")
                        .addField("isUploadServicePrd", boolean.class);
                oldVersion++;
            }
            if (oldVersion == 3) {
                // From version 3, TabMessageGroupBean is created with sessionId as its primary
                // key, so each row needs a unique sessionId.
                schema.create("TabMessageGroupBean")
                        .addField("sessionId", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("uuid", String.class)
                        .addField("type", int.class)
                        .addField("ownid", int.class)
                        .addField("icnoImg", String.class)
                        .addField("title", String.class)
                        .addField("content", String.class)
                        .addField("unreadCount", int.class)
                        .addField("modified", String.class);

                oldVersion++;
            }
            // The last step does not increment, because no block follows it; versions 0 and 5 or
            // higher match no block and change nothing.
            if (oldVersion == 4) {
                schema.create("MessagePushApplicationRealmBean")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("sessionId", int.class)
                        .addField("msgType", int.class)
                        .addField("created", String.class)
                        .addField("contentType", int.class)
                        .addField("isRepeal", boolean.class)
                        .addField("markRead", int.class)
                        .addField("notificationMsg", String.class)
                        .addField("imageTextMsg", String.class)
                        .addField("autoReplyMsg", String.class)
                        .addField("imMsgBody", String.class);
            }
        }

}
