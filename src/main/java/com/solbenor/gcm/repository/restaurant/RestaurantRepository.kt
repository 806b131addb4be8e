/*
 * Wraps two restaurant sources, one local and one remote. Single-restaurant fetches go to the
 * remote source, and each result is saved to the local one as it arrives. List, favorite and
 * delete calls pass straight to the remote source without saving anything. The no-Mar list is read
 * only from the local source.
 */
package com.solbenor.gcm.repository.restaurant

import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.repository.AddressRepository
import com.solbenor.gcm.restaurant.RestaurantApi
import com.google.gson.JsonObject
import io.reactivex.Observable

class RestaurantRepository(val restaurantLocalDataSource: RestaurantApi,
                           val restaurantRemoteDataSource: RestaurantApi) : AddressRepository {

    fun getRemoteRestaurant(restaurantId: String, latitude: Double, longitude: Double, areaCode: Long, userId: String): Observable<Restaurant> {
        return restaurantRemoteDataSource.getRestaurant(restaurantId, latitude, longitude, areaCode, userId)
                .doOnNext { resta -> restaurantLocalDataSource.save(resta) }
    }

    /**
     * Same as the overload above, but without a user id. The result is still saved locally.
     */
    fun getRemoteRestaurant(restaurantId: String, latitude: Double, longitude: Double, areaCode: Long): Observable<Restaurant> {
        return restaurantRemoteDataSource.getRestaurant(restaurantId, latitude, longitude, areaCode)
                .doOnNext { restaurant -> restaurantLocalDataSource.save(restaurant) }
    }

    /**
     * Passes the paging and location arguments through to the remote list call unchanged, and the
     * returned list is not saved locally.
     */
    fun getRemoteFavoriteRestaurants(page: Int, size: Int, latitude: Double, longitude: Double, areaCode: Long, userId: String): Observable<List<Restaurant>> {
        return restaurantRemoteDataSource.getRestaurantList(page, size, latitude, longitude, areaCode, userId)
    }

    fun getNoMarRestaurantList(): Observable<List<Restaurant>> {
        return restaurantLocalDataSource.getNoMarRestaurantList()
    }

    /**
     * The body is forwarded as given, and this method adds no fields to it.
     */
    fun addFavoriteRestaurant(userId:String, body: JsonObject) : Observable<kotlin.Unit> {
        return restaurantRemoteDataSource.addFavoriteRestaurant(userId, body)
    }

    fun deleteFavoriteRestaurant(userId: String, restaurantId: String) : Observable<kotlin.Unit> {
        return restaurantRemoteDataSource.deleteFavoriteRestaurant(userId, restaurantId)
    }
}
