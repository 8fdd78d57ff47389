/*
 * Declares the greenDAO Property descriptors for the nine columns of the NotifyMessageBean table.
 * Each one pairs a column ordinal, a Java type, the entity field name, a primary-key flag and the
 * column name, for use in QueryBuilder conditions and column lookups.
 */
package com.weldetra.zhuyibang.greendao;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity {@link NotifyMessageBean}.
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NotifyMessageBeanDao$Properties {
        /**
         * Ordinal 0 is the id, but its primary-key flag is false and its column is ID, not _id as
         * on the address book entity's Id.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        /**
         * Ordinals count up from 0 in declaration order, so a new column would be appended with
         * ordinal 9.
         */
        public final static Property NotificationId = new Property(1, int.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property Module = new Property(2, String.class, "module", false, "MODULE");
        public final static Property NotifyTitle = new Property(3, String.class, "notifyTitle", false, "NOTIFY_TITLE");
        public final static Property NotifyContent = new Property(4, String.class, "notifyContent", false, "NOTIFY_CONTENT");
        public final static Property NotifySessionId = new Property(5, int.class, "notifySessionId", false, "NOTIFY_SESSION_ID");
        public final static Property NotifySessionTitle = new Property(6, String.class, "notifySessionTitle", false, "NOTIFY_SESSION_TITLE");
        public final static Property NotifySessionType = new Property(7, int.class, "notifySessionType", false, "NOTIFY_SESSION_TYPE");
        /**
         * Field and column keep the spelling notifyBedges and NOTIFY_BEDGES, and queries must use
         * these names as they are.
         */
        public final static Property NotifyBedges = new Property(8, int.class, "notifyBedges", false, "NOTIFY_BEDGES");
    }
