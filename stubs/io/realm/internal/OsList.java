/*
 * Stand-in for Realm Java 5's io.realm.internal.OsList, with the members that the project's generated
 * io/realm proxies call. Those proxies work on native rows and tables, which the in-memory io.realm
 * stand-in does not have: it never builds a proxy, so these members are not reached.
 */
package io.realm.internal;

import static io.realm.internal.Row.unused;

public class OsList {
    public OsList(Row row, long column) { throw unused(); }

    public long size() { throw unused(); }
    public void addRow(long row) { throw unused(); }
    public void setRow(long position, long row) { throw unused(); }
    public void removeAll() { throw unused(); }
}
