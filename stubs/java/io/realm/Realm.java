package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.List;

/**
 * Stand-in for Realm (io.realm:realm-android-library needs its native library and build
 * plugin, which cannot run here): an in-memory object store per configuration name with the
 * typed queries, transactions, copies and JSON import the app uses. Data lives as long as the
 * process; a migration never runs, as every store starts at the current schema.
 */
public class Realm implements Closeable {
    private static boolean sInitialized;
    private static RealmConfiguration sDefaultConfiguration;
    /** The app's files directory, where the library keeps its stores. */
    static String sDirectory = "";

    private final RealmConfiguration mConfiguration;
    private final RealmStore mStore;
    private boolean mInTransaction;
    private boolean mClosed;

    /** Work done inside one write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        mConfiguration = configuration;
        mStore = RealmStore.open(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        sInitialized = true;
        sDirectory = String.valueOf(context.getFilesDir());
        if (sDefaultConfiguration == null) {
            sDefaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        sDefaultConfiguration = configuration;
    }

    /**
     * Each call builds a fresh instance with its own transaction flag, unlike Realm, which hands
     * back a reference-counted instance cached per thread and configuration.
     */
    public static synchronized Realm getDefaultInstance() {
        if (!sInitialized || sDefaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(sDefaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return mConfiguration;
    }

    // ------------------------------------------------------------ reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    RealmStore store() {
        return mStore;
    }

    // ------------------------------------------------------------ transactions

    public void beginTransaction() {
        checkOpen();
        if (mInTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        mStore.writeLock.lock();
        mStore.snapshot();
        mInTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        mStore.dropSnapshot();
        mInTransaction = false;
        mStore.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        mStore.rollback();
        mInTransaction = false;
        mStore.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (mInTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (mInTransaction) {
            commitTransaction();
        }
    }

    // ------------------------------------------------------------ writes

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite(object);
        if (RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return mStore.put(object, true);
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, String json) {
        checkOpen();
        checkInTransaction();
        if (clazz == null || json == null) {
            return;
        }
        List<E> objects = RealmStore.fromJson(clazz, json);
        if (objects != null) {
            for (E object : objects) {
                mStore.put(object, false);
            }
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        checkInTransaction();
        mStore.clear(clazz);
    }

    // ------------------------------------------------------------ life

    public boolean isClosed() {
        return mClosed;
    }

    @Override
    public void close() {
        if (mInTransaction) {
            cancelTransaction();
        }
        mClosed = true;
    }

    /**
     * Unlike Realm, which throws when an instance is used on a thread other than the one that
     * opened it, this stub only checks that the instance is still open.
     */
    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        if (!mInTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkWrite(Object object) {
        checkOpen();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }
}
