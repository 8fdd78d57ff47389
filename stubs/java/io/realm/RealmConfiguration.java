package io.realm;

/** Stand-in for Realm: which store to open (by name), its schema version and migration. */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";
    private final String mName;
    private final long mSchemaVersion;
    private final RealmMigration mMigration;

    private RealmConfiguration(Builder builder) {
        mName = builder.mName;
        mSchemaVersion = builder.mSchemaVersion;
        mMigration = builder.mMigration;
    }

    public String getRealmFileName() {
        return mName;
    }

    public static class Builder {
        private String mName = DEFAULT_REALM_NAME;
        private long mSchemaVersion;
        private RealmMigration mMigration;

        /**
         * Works without a prior Realm.init call, whereas Realm's Builder throws
         * IllegalStateException in that case.
         */
        public Builder() {
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            mName = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            mSchemaVersion = schemaVersion;
            return this;
        }

        /**
         * A null migration is accepted here, whereas Realm's Builder throws
         * IllegalArgumentException for it.
         */
        public Builder migration(RealmMigration migration) {
            mMigration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
