/* Stand-in for Realm Java 5's io.realm.RealmSchema: the column info that generated proxies ask for. */
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Column info is not used by the in-memory Realm stand-in");
    }
}
