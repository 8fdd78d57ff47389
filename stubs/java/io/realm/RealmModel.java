package io.realm;

/** Stand-in for Realm: the marker of a stored class. */
public interface RealmModel {
}
