package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.schedule.Restaurant;

import io.reactivex.functions.Function;
import io.realm.RealmResults;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class RestaurantAvailableMapper<T, R> implements Function
{
	public static final RestaurantAvailableMapper INSTANCE = new RestaurantAvailableMapper();

	@Override public Object apply(Object o)
	{
		return apply((RealmResults)o);
	}

	/**
	 * Only the first matching row counts; when no restaurant has the id, the item is treated as
	 * unavailable.
	 */
	public final boolean apply(RealmResults<Restaurant> it)
	{
		Restaurant restaurant = (Restaurant)CollectionsKt.getOrNull((List)it, 0);
		return restaurant != null ? restaurant.isAvailable() : false;
	}
}
