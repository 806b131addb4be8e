/*
 * Action run when the holder's per-bind subscriptions are cleared or disposed; it closes the two
 * Realm instances opened for that bind, first one and then the other.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import io.reactivex.functions.Action;
import io.realm.Realm;

final class CloseRealmAction implements Action {
    final Realm firstRealm;
    final Realm secondRealm;

    CloseRealmAction(Realm realm, Realm realm2) {
        this.firstRealm = realm;
        this.secondRealm = realm2;
    }

    @Override
    public final void run() {
        this.firstRealm.close();
        this.secondRealm.close();
    }
}
