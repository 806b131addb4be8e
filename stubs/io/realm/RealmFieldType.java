/* Stand-in for Realm Java 5's io.realm.RealmFieldType: the column types the generated proxies name. */
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST
}
