/*
 * Stand-in for Realm Java 5's io.realm.RealmList: a list field of a stored class. In memory it is a plain
 * list; storing or copying its owner copies its elements.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /** The managed list of a generated proxy, which the in-memory stand-in never builds. */
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        throw new UnsupportedOperationException("Proxies are not used by the in-memory Realm stand-in");
    }

    /** Lists of stored objects are plain lists here, as lists of unmanaged objects are in Realm. */
    public boolean isManaged() {
        return false;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
