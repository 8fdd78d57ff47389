package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Realm: the stored classes by name, as a migration sees them. */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> mClasses = new LinkedHashMap<>();

    /** Returns the class's schema, or null when there is no such class. */
    public RealmObjectSchema get(String className) {
        return mClasses.get(className);
    }

    public RealmObjectSchema create(String className) {
        if (mClasses.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        mClasses.put(className, schema);
        return schema;
    }

    public boolean contains(String className) {
        return mClasses.containsKey(className);
    }

    public void remove(String className) {
        mClasses.remove(className);
    }
}
