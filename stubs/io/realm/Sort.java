/* Stand-in for Realm Java 5's io.realm.Sort. */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
