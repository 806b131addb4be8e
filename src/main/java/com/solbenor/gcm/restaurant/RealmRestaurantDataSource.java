/*
 * Serves restaurants from the local Realm database behind the same RestaurantApi interface as the
 * network source. Each read turns a Realm instance into a flowable and takes one item, so it emits
 * a single snapshot and then completes. getRestaurant waits until the id is present and hands out
 * a detached copy. getNoMarRestaurantList joins a CM-type threshold with restaurants named in the
 * connect config and returns them with the latest visit first. save stamps the visit time and
 * upserts the restaurant, while the favorite calls and the paged list complete at once without
 * items.
 */
package com.solbenor.gcm.restaurant;

import kotlin.Unit;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.config.HomeConfig;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.util.Box;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RealmRestaurantDataSource implements RestaurantApi {

	/**
	 * These strings must equal the Restaurant model's Realm field names, or the queries and sort
	 * below fail.
	 */
	public static final String RESTAURANT_FIELD_NAME_ID = "mId";
	public static final String RESTAURANT_FIELD_NAME_LAST_TIME = "mLastVisitTime";
	public static final String RESTAURANT_FIELD_CMTYPE = "mCMType";

	/**
	 * getNoMarRestaurantList keeps restaurants whose CM type is strictly below this value.
	 */
	public static final int RESTAURANT_LESS_THAN_VALUE = 3;


	public static final class Companion {
		private Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
	public static final Companion Companion = new Companion(null);

	@NotNull
	@Override
	public Observable<Restaurant> getRestaurant(@NotNull String restaurantId, double latitude, double longitude, long dateFrom, @Nullable String dayType) {

		// Realm's asFlowable emits the Realm again after each change, so if the restaurant is
		// missing now, the filter drops it and take(1) waits for a later change that stores it.
		return
			Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT()).asFlowable()
				.map(new Function<Realm, Box<Restaurant>>() {
					@Override
					public Box<Restaurant> apply(Realm realm) {

						// copyFromRealm gives an unmanaged copy that stays usable after the Realm
						// changes or closes.
						Restaurant _item = realm.where(Restaurant.class).equalTo("mId", restaurantId).findFirst();
						if (_item != null)
							_item = (Restaurant)realm.copyFromRealm((RealmModel) _item);

						return new Box<>(_item);
					}
				})
				.filter(new Predicate<Box<Restaurant>>() {
					@Override
					public boolean test(Box<Restaurant> it) {
						boolean valid = true;
						// Only a present restaurant that reports both valid and loaded reaches
						// take(1).
						if (it.getValue() == null) {
							valid = false;
						} else {
							Restaurant _restaurant = it.getValue();
							valid = _restaurant != null && _restaurant.isValid();

							if (valid) {
								_restaurant = it.getValue();
								valid = _restaurant != null && _restaurant.isLoaded();
							}

						}

						return valid;
					}
				})
				.map(new Function<Box<Restaurant>, Restaurant>() {
					@Override
					public Restaurant apply(Box<Restaurant> it) {
						Restaurant _item = it.getValue();
						if (_item == null) {
							// The filter has already dropped empty boxes, so this branch is not
							// expected to run.
							Intrinsics.throwNpe();
						}
						return _item;
					}
				})
				.take(1)
				.toObservable();
	}

	@NotNull
	@Override
	public Observable<List<Restaurant>> getRestaurantList(@Nullable Integer integer, @Nullable Integer integer1, @Nullable Double aDouble, @Nullable Double aDouble1, @Nullable Long aLong, @Nullable String s) {
		// Completes without emitting, so a subscriber gets no list from this source.
		Observable<List<Restaurant>> empty = Observable.empty();
		Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
		return empty;
	}

	@NotNull
	@Override
	public Observable<List<Restaurant>> getNoMarRestaurantList() {

		return
			Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT()).asFlowable()
				.map(new Function<Realm, List<Restaurant>>() {
					@Override
					public List<Restaurant> apply(Realm realm) {
						RealmQuery<Restaurant> queryRestaurant = realm.where(Restaurant.class).lessThan(RESTAURANT_FIELD_CMTYPE, RESTAURANT_LESS_THAN_VALUE);

						RealmList<HomeConfig> homeConfigs;
						Sequence<HomeConfig> filterList;
						// The connect config lives in its own Realm, and only its first record is
						// read.
						Connect connectRealm = (Connect)Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT())
							.where(Connect.class)
							.findFirst();
						// also include every restaurant referenced by the connect config entries
						if (connectRealm != null
							&& (homeConfigs = connectRealm.getCmTypeInfoList()) != null
							&& (filterList= CollectionsKt.asSequence(homeConfigs)) != null
							&& (filterList= SequencesKt.filter(filterList, new Function1<HomeConfig, Boolean>() {
							// Entries without a restaurant id are skipped, so no equalTo is built
							// with a null value.
							@Override
							public Boolean invoke(HomeConfig it) { return it.getRestaurantId() != null;
							}
						})) != null) {
							for (Iterator<HomeConfig> iterator = filterList.iterator(); iterator.hasNext();) {
								HomeConfig homeConfig = iterator.next();
								// Each id widens the query with OR; with ids "a" and "b" it
								// becomes CM type < 3 OR mId == "a" OR mId == "b".
								queryRestaurant = queryRestaurant.or().equalTo(RESTAURANT_FIELD_NAME_ID , homeConfig.getRestaurantId());
							}
						}

						// The latest visit comes first, using the time that save stamps.
						RealmResults<Restaurant> sort = queryRestaurant.findAll().sort(RESTAURANT_FIELD_NAME_LAST_TIME, Sort.DESCENDING);
						Intrinsics.checkExpressionValueIsNotNull(sort, "queryRestaurant.findAll(\u2026ST_TIME, Sort.DESCENDING)");
						// The list is a plain copy of the results, but its items are still managed
						// objects of this Realm.
						return CollectionsKt.toList(sort);
					}
				})
				.take(1).toObservable();
	}

	@Override
	public void save(@NotNull final Restaurant restaurant) {
		// The stamp is set before the write, so it is stored and later drives the list order.
		restaurant.setLastVisitTime(new Date());

		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
		realm.beginTransaction();
		// Replaces a stored restaurant with the same primary key, or inserts it when none exists.
		realm.copyToRealmOrUpdate((RealmModel) restaurant);
		realm.commitTransaction();
		realm.close();
	}

	@NotNull
	@Override
	public Observable<Unit> addFavoriteRestaurant(@NotNull String userId, @NotNull JsonObject body) {
		Observable<Unit> empty = Observable.empty();
		Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
		return empty;
	}

	@NotNull
	@Override
	public Observable<Unit> deleteFavoriteRestaurant(@NotNull String userId, @NotNull String restaurantId) {
		Observable<Unit> empty = Observable.empty();
		Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
		return empty;
	}
}
