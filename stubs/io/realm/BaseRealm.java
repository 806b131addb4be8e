/*
 * Stand-in for Realm Java 5's io.realm.BaseRealm: what the public API shares and what the generated
 * proxies of the project call. The proxies' native paths (rows, tables, object context) are not used by
 * this in-memory stand-in.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    final MemoryStore store;
    int referenceCount = 1;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = MemoryStore.of(configuration);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return referenceCount <= 0;
    }

    /**
     * Only the closed state is checked here; Realm also throws when the instance is used from a
     * thread other than the one whose id is in threadId.
     */
    void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitTransaction();
    }

    public void deleteAll() {
        checkIfValid();
        store.deleteAll();
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        // Throws on every call here, while Realm builds a proxy object of the given class over the
        // row at rowIndex.
        throw new UnsupportedOperationException("Rows are not used by the in-memory Realm stand-in");
    }

    /** Holds what a generated proxy reads while it is built; the in-memory stand-in builds none. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
