/*
 * Stand-in for Realm Java 5's io.realm.internal.OsObject, with the members that the project's generated
 * io/realm proxies call. Those proxies work on native rows and tables, which the in-memory io.realm
 * stand-in does not have: it never builds a proxy, so these members are not reached.
 */
package io.realm.internal;

import static io.realm.internal.Row.unused;

public class OsObject {
    public static long createRow(Table table) { throw unused(); }
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumn, Object primaryKeyValue) { throw unused(); }
}
