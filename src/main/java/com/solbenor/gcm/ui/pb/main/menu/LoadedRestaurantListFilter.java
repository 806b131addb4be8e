/*
 * Lets through only restaurant results that have finished loading and are still valid. This drops
 * emissions from an unfinished async query or from a closed Realm.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.schedule.Restaurant;

import io.reactivex.functions.Predicate;
import io.realm.RealmResults;

final class LoadedRestaurantListFilter<T> implements Predicate<RealmResults<Restaurant>>
{
	public static final LoadedRestaurantListFilter INSTANCE = new LoadedRestaurantListFilter();

	@Override public final boolean test(RealmResults<Restaurant> it)
	{
		return it.isLoaded() && it.isValid();
	}
}
