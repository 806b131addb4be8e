/*
 * Stand-in for Realm Java 5's io.realm.RealmConfiguration: names a store. Configurations with the same
 * file name share their data, as two configurations of one Realm file would.
 */
package io.realm;

public class RealmConfiguration {
    private final String realmFileName;
    private final long schemaVersion;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
        this.schemaVersion = builder.schemaVersion;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return "memory:" + realmFileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Nothing is migrated in memory: each process starts with empty stores. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
