package com.weldetra.zhuyibang.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weldetra.zhuyibang.rootcommon.bean.NotifyMessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFY_MESSAGE_BEAN". The entity has no primary key (id is a plain column), so
 * rows have no key and cannot be updated or deleted by key.
 */
public class NotifyMessageBeanDao extends AbstractDao<NotifyMessageBean, Void> {

    public static final String TABLENAME = "NOTIFY_MESSAGE_BEAN";

    /**
     * Properties of entity {@link NotifyMessageBean}.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. Ordinals 0 to 8 must keep matching the order
         * in which the DAO reads and binds columns. Id here is not the primary key (fourth
         * argument false) and is a primitive long, so it is never null.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property NotificationId = new Property(1, int.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property Module = new Property(2, String.class, "module", false, "MODULE");
        public final static Property NotifyTitle = new Property(3, String.class, "notifyTitle", false, "NOTIFY_TITLE");
        public final static Property NotifyContent = new Property(4, String.class, "notifyContent", false, "NOTIFY_CONTENT");
        public final static Property NotifySessionId = new Property(5, int.class, "notifySessionId", false, "NOTIFY_SESSION_ID");
        public final static Property NotifySessionTitle = new Property(6, String.class, "notifySessionTitle", false, "NOTIFY_SESSION_TITLE");
        public final static Property NotifySessionType = new Property(7, int.class, "notifySessionType", false, "NOTIFY_SESSION_TYPE");
        public final static Property NotifyBedges = new Property(8, int.class, "notifyBedges", false, "NOTIFY_BEDGES");
    }

    public NotifyMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public NotifyMessageBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY_MESSAGE_BEAN\" (" +
                "\"ID\" INTEGER NOT NULL ," +
                "\"NOTIFICATION_ID\" INTEGER NOT NULL ," +
                "\"MODULE\" TEXT," +
                "\"NOTIFY_TITLE\" TEXT," +
                "\"NOTIFY_CONTENT\" TEXT," +
                "\"NOTIFY_SESSION_ID\" INTEGER NOT NULL ," +
                "\"NOTIFY_SESSION_TITLE\" TEXT," +
                "\"NOTIFY_SESSION_TYPE\" INTEGER NOT NULL ," +
                "\"NOTIFY_BEDGES\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY_MESSAGE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotifyMessageBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNotificationId());
        bindText(stmt, 3, entity.getModule());
        bindText(stmt, 4, entity.getNotifyTitle());
        bindText(stmt, 5, entity.getNotifyContent());
        stmt.bindLong(6, entity.getNotifySessionId());
        bindText(stmt, 7, entity.getNotifySessionTitle());
        stmt.bindLong(8, entity.getNotifySessionType());
        stmt.bindLong(9, entity.getNotifyBedges());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotifyMessageBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNotificationId());
        if (entity.getModule() != null) {
            stmt.bindString(3, entity.getModule());
        }
        if (entity.getNotifyTitle() != null) {
            stmt.bindString(4, entity.getNotifyTitle());
        }
        if (entity.getNotifyContent() != null) {
            stmt.bindString(5, entity.getNotifyContent());
        }
        stmt.bindLong(6, entity.getNotifySessionId());
        if (entity.getNotifySessionTitle() != null) {
            stmt.bindString(7, entity.getNotifySessionTitle());
        }
        stmt.bindLong(8, entity.getNotifySessionType());
        stmt.bindLong(9, entity.getNotifyBedges());
    }

    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public NotifyMessageBean readEntity(Cursor cursor, int offset) {
        return new NotifyMessageBean(
                cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.getInt(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, NotifyMessageBean entity, int offset) {
        entity.setId(cursor.getLong(offset));
        entity.setNotificationId(cursor.getInt(offset + 1));
        entity.setModule(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNotifyTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNotifyContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNotifySessionId(cursor.getInt(offset + 5));
        entity.setNotifySessionTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNotifySessionType(cursor.getInt(offset + 7));
        entity.setNotifyBedges(cursor.getInt(offset + 8));
    }

    @Override
    protected final Void updateKeyAfterInsert(NotifyMessageBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(NotifyMessageBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(NotifyMessageBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
