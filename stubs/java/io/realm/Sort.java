package io.realm;

/** Stand-in for Realm: sort order of a query. */
public enum Sort {
    ASCENDING, DESCENDING
}
