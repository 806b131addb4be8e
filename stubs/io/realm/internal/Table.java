/*
 * Stand-in for Realm Java 5's io.realm.internal.Table, with the members that the project's generated
 * io/realm proxies call. Those proxies work on native rows and tables, which the in-memory io.realm
 * stand-in does not have: it never builds a proxy, so these members are not reached.
 */
package io.realm.internal;

import java.util.Date;

import static io.realm.internal.Row.unused;

public class Table {
    public static final long NO_MATCH = -1;

    /**
     * Every method of this stub throws UnsupportedOperationException, unlike Realm's Table, which
     * works on a native table; there findFirstString, for example, returns the matching row index
     * or NO_MATCH.
     */
    public long getNativePtr() { throw unused(); }
    public String getName() { throw unused(); }
    public Row getUncheckedRow(long index) { throw unused(); }
    public long findFirstString(long column, String value) { throw unused(); }
    public long findFirstNull(long column) { throw unused(); }
    public void setString(long column, long row, String value, boolean isDefault) { throw unused(); }
    public void setLong(long column, long row, long value, boolean isDefault) { throw unused(); }
    public void setBoolean(long column, long row, boolean value, boolean isDefault) { throw unused(); }
    public void setFloat(long column, long row, float value, boolean isDefault) { throw unused(); }
    public void setDate(long column, long row, Date value, boolean isDefault) { throw unused(); }
    public void setLink(long column, long row, long value, boolean isDefault) { throw unused(); }
    public void setNull(long column, long row, boolean isDefault) { throw unused(); }

    public static void nativeSetString(long table, long column, long row, String value, boolean isDefault) { throw unused(); }
    public static void nativeSetLong(long table, long column, long row, long value, boolean isDefault) { throw unused(); }
    public static void nativeSetBoolean(long table, long column, long row, boolean value, boolean isDefault) { throw unused(); }
    public static void nativeSetFloat(long table, long column, long row, float value, boolean isDefault) { throw unused(); }
    public static void nativeSetTimestamp(long table, long column, long row, long value, boolean isDefault) { throw unused(); }
    public static void nativeSetLink(long table, long column, long row, long value, boolean isDefault) { throw unused(); }
    public static void nativeSetNull(long table, long column, long row, boolean isDefault) { throw unused(); }
    public static void nativeNullifyLink(long table, long column, long row) { throw unused(); }
    public static long nativeFindFirstString(long table, long column, String value) { throw unused(); }
    public static long nativeFindFirstNull(long table, long column) { throw unused(); }
    /**
     * Realm's version throws a primary-key constraint exception that names the duplicate value;
     * this stub throws UnsupportedOperationException instead.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) { throw unused(); }
}
