package io.realm;

/** Stand-in for Realm: the base class of the stored classes. */
public abstract class RealmObject implements RealmModel {
}
