/*
 * Stand-in for Realm Java 5's io.realm.RealmModel (realm-android-library is not served in a version that
 * fits this code, and its native core does not load on the JVM): the marker of the stored classes.
 */
package io.realm;

public interface RealmModel {
}
