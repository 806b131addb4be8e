/*
 * Closes both Realm instances that a bind opened. The view holder wraps this in a Disposable, so
 * clearing its disposables releases them.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import io.reactivex.functions.Action;
import io.realm.Realm;

final class CloseRealmsAction implements Action
{
	final Realm userRealm;
	final Realm restaurantRealm;

	@Override public final void run()
	{
		userRealm.close();
		restaurantRealm.close();
	}

	CloseRealmsAction(Realm userRealm, Realm restaurantRealm)
	{
		this.userRealm = userRealm;
		this.restaurantRealm = restaurantRealm;
	}
}
