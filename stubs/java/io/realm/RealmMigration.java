package io.realm;

/** Stand-in for Realm: moves a stored schema from an old version to a new one. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
