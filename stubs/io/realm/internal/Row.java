/*
 * Stand-in for Realm Java 5's io.realm.internal.Row, with the members that the project's generated
 * io/realm proxies call. Those proxies work on native rows and tables, which the in-memory io.realm
 * stand-in does not have: it never builds a proxy, so these members are not reached.
 */
package io.realm.internal;

import java.util.Date;

public class Row {
    static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("Native rows are not used by the in-memory Realm stand-in");
    }

    public long getIndex() { throw unused(); }
    public Table getTable() { throw unused(); }
    public String getString(long column) { throw unused(); }
    public long getLong(long column) { throw unused(); }
    public boolean getBoolean(long column) { throw unused(); }
    public float getFloat(long column) { throw unused(); }
    public Date getDate(long column) { throw unused(); }
    public long getLink(long column) { throw unused(); }
    public boolean isNull(long column) { throw unused(); }
    public boolean isNullLink(long column) { throw unused(); }
    public OsList getModelList(long column) { throw unused(); }
    public void setString(long column, String value) { throw unused(); }
    public void setLong(long column, long value) { throw unused(); }
    public void setBoolean(long column, boolean value) { throw unused(); }
    public void setFloat(long column, float value) { throw unused(); }
    public void setDate(long column, Date value) { throw unused(); }
    public void setLink(long column, long value) { throw unused(); }
    public void setNull(long column) { throw unused(); }
    public void nullifyLink(long column) { throw unused(); }
}
