package io.realm;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Realm: the fields of one stored class, as a migration sees them. */
public class RealmObjectSchema {
    private final String mClassName;
    private final Map<String, Class<?>> mFields = new LinkedHashMap<>();
    private String mPrimaryKey;

    RealmObjectSchema(String className) {
        mClassName = className;
    }

    public String getClassName() {
        return mClassName;
    }

    /**
     * Any field type and name is accepted here, whereas Realm's addField throws
     * IllegalArgumentException for an unsupported field type.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (mFields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + mClassName + "': " + fieldName);
        }
        mFields.put(fieldName, fieldType);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                mPrimaryKey = fieldName;
            }
        }
        return this;
    }

    public Map<String, Class<?>> getFields() {
        return Collections.unmodifiableMap(mFields);
    }
}
