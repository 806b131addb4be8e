/*
 * Sends restaurant calls to the network API and turns each result into an Observable.
 * getRestaurant chooses between two API calls by whether a day type was given. The list call goes
 * to the favorite-restaurant endpoint. save only keeps the restaurant in this object, and
 * getNoMarRestaurantList has no remote source, so it completes empty.
 */
package com.solbenor.gcm.restaurant;

import kotlin.Unit;

import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.network.API;
import com.google.gson.JsonObject;

import io.reactivex.Observable;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RestaurantRemoteDataSource implements RestaurantApi {

	
	/**
	 * Holds the restaurant last passed to save; nothing is sent to the server.
	 */
	@Nullable
	private Restaurant savedRestaurant;
	@NotNull
	private final API api;

	@NotNull
	public final API getApi() {
		return api;
	}

	
	@Override
	public @NotNull Observable<Unit> addFavoriteRestaurant(@NotNull String userId, @NotNull JsonObject body) {
		
		return getApi().addFavoriteRestaurant(userId, body).toObservable();
	}

	@Override
	public @NotNull Observable<Unit> deleteFavoriteRestaurant(@NotNull String userId, @NotNull String restaurantId) {
		
		return getApi().deleteFavoriteRestaurant(userId, restaurantId).toObservable();
	}

	@Override
	public @NotNull Observable<Restaurant> getRestaurant(@NotNull String restaurantId, double latitude, double longitude, long dateFrom, @Nullable String dayType) {
		
		// A null day type selects the API call that takes no day-type argument, rather than
		// passing null along.
		String dt = dayType;
		if(dt != null) {
			return getApi().getRestaurant(restaurantId, latitude, longitude, dateFrom, dt).toObservable();
		}else {
			return getApi().getRestaurant(restaurantId, latitude, longitude, dateFrom).toObservable();
		}
	}

	@Override
	public @NotNull Observable<java.util.List<Restaurant>> getNoMarRestaurantList() {
		
		// Completes at once without a list; that list is only built from local data.
		return Observable.empty();
	}

	@Override
	public void save(@NotNull Restaurant restaurant) {
		
		savedRestaurant = restaurant;
	}

	@Override
	public @NotNull Observable<java.util.List<Restaurant>> getRestaurantList(@Nullable Integer page, @Nullable Integer limit, @Nullable Double latitude, @Nullable Double longitude, @Nullable Long dateFrom, @Nullable String dayType) {
		
		// A null argument leaves its query parameter out of the request.
		return getApi().getFavoriteRestaurant(page, limit, latitude, longitude, dateFrom, dayType).toObservable();
	}



	public RestaurantRemoteDataSource(@NotNull API api) {
		this.api = api;
	}
}
