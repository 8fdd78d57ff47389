package com.weldetra.zhuyibang.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weldetra.zhuyibang.addressbook.bean.AddressBookTestBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDRESS_BOOK_TEST_BEAN", keyed by the entity's id (column _id).
 */
public class AddressBookTestBeanDao extends AbstractDao<AddressBookTestBean, Long> {

    public static final String TABLENAME = "ADDRESS_BOOK_TEST_BEAN";

    /**
     * Properties of entity {@link AddressBookTestBean}.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key (fourth argument true) stored in column _id. It is a boxed Long, so it may
         * be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TestAddressBook = new Property(1, String.class, "testAddressBook", false, "TEST_ADDRESS_BOOK");
    }

    public AddressBookTestBeanDao(DaoConfig config) {
        super(config);
    }

    public AddressBookTestBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_BOOK_TEST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TEST_ADDRESS_BOOK\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_BOOK_TEST_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressBookTestBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String testAddressBook = entity.getTestAddressBook();
        if (testAddressBook != null) {
            stmt.bindString(2, testAddressBook);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddressBookTestBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String testAddressBook = entity.getTestAddressBook();
        if (testAddressBook != null) {
            stmt.bindString(2, testAddressBook);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AddressBookTestBean readEntity(Cursor cursor, int offset) {
        return new AddressBookTestBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, AddressBookTestBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTestAddressBook(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AddressBookTestBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddressBookTestBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AddressBookTestBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
