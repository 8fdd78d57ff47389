package io.realm;

/** Stand-in for Realm: attributes of a field added by a migration. */
public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
