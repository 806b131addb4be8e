/*
 * Stand-in for Realm Java 5's io.realm.internal.ColumnInfo, with the members that the project's generated
 * io/realm proxies call. Those proxies work on native rows and tables, which the in-memory io.realm
 * stand-in does not have: it never builds a proxy, so these members are not reached.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/** Column indices of one class, by field name; in memory a column is its position among the properties. */
public abstract class ColumnInfo {
    private final Map<String, Long> columns;

    protected ColumnInfo(int capacity) {
        this.columns = new HashMap<>(capacity);
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        // internalName and objectSchemaInfo are ignored here; Realm takes the column index from
        // the native schema property.
        long column = columns.size();
        columns.put(javaName, column);
        return column;
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
