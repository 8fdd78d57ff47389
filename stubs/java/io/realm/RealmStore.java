package io.realm;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's native storage: one in-memory store per configuration name in the app's
 * files directory (where the library keeps its files), alive for the process. Objects are kept as copies of what was written (fields marked @Ignore are not kept);
 * one thread at a time writes, between beginTransaction and commit/cancel, and a cancel restores
 * the store as it was at the begin.
 */
final class RealmStore {
    /**
     * Stores live only in memory for the life of the process, whereas Realm keeps each
     * configuration's data in a file on disk, so nothing here survives a restart.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> mTables = new HashMap<>();
    private Map<Class<?>, List<Object>> mSnapshot;

    static synchronized RealmStore open(RealmConfiguration configuration) {
        // Only the file name selects a store, and the schema version and migration are never read,
        // whereas Realm runs the migration when the configured schema version is higher than the
        // stored one.
        return STORES.computeIfAbsent(Realm.sDirectory + "/" + configuration.getRealmFileName(), name -> new RealmStore());
    }

    // ------------------------------------------------------------ reads

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = mTables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    // ------------------------------------------------------------ writes (under writeLock)

    synchronized void snapshot() {
        mSnapshot = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : mTables.entrySet()) {
            List<Object> copies = new ArrayList<>();
            for (Object o : e.getValue()) {
                copies.add(copy(o));
            }
            mSnapshot.put(e.getKey(), copies);
        }
    }

    synchronized void dropSnapshot() {
        mSnapshot = null;
    }

    synchronized void rollback() {
        if (mSnapshot != null) {
            mTables.clear();
            mTables.putAll(mSnapshot);
            mSnapshot = null;
        }
    }

    /** Adds a copy of the object; with update, an object with the same primary key is replaced. */
    synchronized <E> E put(E object, boolean update) {
        Class<?> clazz = object.getClass();
        // Both the stored object and the returned object are detached copies, so setting fields on
        // them later changes nothing in the store, whereas Realm's copyToRealm returns a managed
        // object whose setters write through inside a transaction.
        E stored = copy(object);
        List<Object> rows = mTables.computeIfAbsent(clazz, c -> new ArrayList<>());
        Field key = primaryKey(clazz);
        if (key != null) {
            Object keyValue = get(object, key);
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(get(rows.get(i), key), keyValue)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + keyValue + " ('" + clazz.getSimpleName() + "')");
                    }
                    rows.set(i, stored);
                    return stored;
                }
            }
        }
        rows.add(stored);
        return stored;
    }

    synchronized void clear(Class<?> clazz) {
        mTables.remove(clazz);
    }

    synchronized boolean remove(Class<?> clazz, List<?> objects) {
        List<Object> rows = mTables.get(clazz);
        if (rows == null || objects.isEmpty()) {
            return false;
        }
        Map<Object, Boolean> doomed = new IdentityHashMap<>();
        for (Object o : objects) {
            doomed.put(o, Boolean.TRUE);
        }
        return rows.removeIf(doomed::containsKey);
    }

    // ------------------------------------------------------------ objects

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    static <E> List<E> fromJson(Class<E> clazz, String json) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.getAnnotation(PrimaryKey.class) != null) {
                return f;
            }
        }
        return null;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && f.getAnnotation(Ignore.class) == null) {
                    f.setAccessible(true);
                    result.add(f);
                }
            }
        }
        return result;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
