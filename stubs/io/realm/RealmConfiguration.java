/*
 * Stand-in for Realm Java 5's io.realm.RealmConfiguration: names a store. Configurations with the same
 * file name share their data, as two configurations of one Realm file would.
 */
package io.realm;

public class RealmConfiguration {
    private final String realmFileName;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return "memory:" + realmFileName;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String filename) {
            // Realm rejects a null or empty name with IllegalArgumentException; this stub accepts
            // it.
            this.name = filename;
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
