/* Stand-in for Realm Java 5's io.realm.RealmChangeListener: called after a commit to the store it watches. */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
