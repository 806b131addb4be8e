/*
 * Declares the restaurant data operations, most returning Observables, covering listing with
 * optional paging, location and keyword filters, single lookup, saving and favorite changes.
 */
package com.solbenor.gcm.restaurant

import kotlin.Unit
import com.solbenor.gcm.model.schedule.Restaurant
import com.google.gson.JsonObject
import io.reactivex.Observable

interface RestaurantApi {
    /**
     * Every filter defaults to null, so callers may pass any subset of them.
     */
    fun getRestaurantList(
        page: Int? = null,
        size: Int? = null,
        latitude : Double? = null,
        longitude : Double? = null,
        radius : Long? = null,
        keyword : String? = null,
    ): Observable<List<Restaurant>>

    fun getNoMarRestaurantList(): Observable<List<Restaurant>>

    fun save(restaurant: Restaurant)

    /**
     * Only the keyword is optional here, while the id, coordinates and timestamp are required.
     */
    fun getRestaurant(
        restaurantId : String,
        latitude : Double,
        longitude : Double,
        timestamp : Long,
        keyword : String? = null
    ): Observable<Restaurant>

    fun addFavoriteRestaurant(restaurantId : String, body : JsonObject) : Observable<Unit>

    fun deleteFavoriteRestaurant(restaurantId : String, userId : String) : Observable<Unit>
}
