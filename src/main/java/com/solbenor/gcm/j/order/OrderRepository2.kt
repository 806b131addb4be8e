/*
 * Fetches orders, restaurant details, favorite changes and stock checks for the current user, and
 * caches the most recently loaded order. Most user-scoped calls start from the local user stream
 * and switch into a network request keyed by that user's id. Restaurant details fetched from the
 * remote source are written to the local source as they arrive. getOrderInfo must emit before the
 * last-order accessors return anything.
 */
package com.solbenor.gcm.j.order

import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.order.Order
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.model.schedule.Cart
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.model.schedule.RestaurantStockResponse
import com.solbenor.gcm.network.API
import com.solbenor.gcm.repository.AddressRepository
import com.solbenor.gcm.connect.data.ConnectDataSource
import com.solbenor.gcm.restaurant.RestaurantApi
import com.solbenor.gcm.user.source.UserLocalDataSource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrderRepository2(
        val api: API,
        private val userLocalDataSource: UserLocalDataSource,
        private val restaurantRemoteDataSource: RestaurantApi,
        private val restaurantLocalDataSource: RestaurantApi,
        private val connectLocalDataSource: ConnectDataSource) : AddressRepository{

    /**
     * Set only by getOrderInfo's emissions, so it stays null until one of those subscriptions
     * delivers an order.
     */
    var lastLoadedOrder: Order? = null
        private set

    fun getOrderInfo(orderId: String): Observable<Order> {
        // switchMap drops any in-flight request when the user stream emits again, so only the
        // newest user's order reaches subscribers.
        return userLocalDataSource.user.switchMap { user ->
            api.getOrderInfo(user.id, orderId).toObservable()
                    .subscribeOn(Schedulers.io())
        }.doOnNext { o -> lastLoadedOrder = o }
    }

    /**
     * Mutates the cached order in place, and does nothing when no order has been loaded yet.
     */
    fun updateRestaurantInfoInLastOrder(restaurant: Restaurant) {
        lastLoadedOrder?.restaurant = restaurant
    }

    fun getRestaurantInfoInLastLoadedOrder(): Restaurant? {
        return lastLoadedOrder?.restaurant
    }

    fun addFavorite(restaurantId: String) : Observable<Unit> {
        val jsonObject = JsonObject()
        jsonObject.addProperty(PARAM_RESTAURANT_ID, restaurantId)
        return userLocalDataSource.user.switchMap { user -> api.addRestaurantFavorite(user.id, jsonObject).toObservable()  }
    }

    fun removeFavorite(restaurantId: String) : Observable<Unit> {
        return userLocalDataSource.user.switchMap { user -> api.removeRestaurantFavorite(user.id, restaurantId).toObservable()  }
    }

    fun getRestaurantInfo(restaurantId: String) : Observable<Restaurant> {
        // The address is read once when this method is called, not again for each user emission.
        val address = Address.getAddress()

        return userLocalDataSource.user.switchMap {
            user ->
            restaurantRemoteDataSource.getRestaurant(
                    restaurantId, address.lat, address.lon, address.areaCode, user.id)
                    .doOnNext {
                        // Each fetched restaurant is saved locally, so getLocalRestaurantInfo can
                        // later return it.
                        restaurantLocalDataSource.save(it)
                    }
        }
    }

    fun getLocalRestaurantInfo(restaurantId: String) : Observable<Restaurant> {
        return restaurantLocalDataSource.getRestaurant(restaurantId, 0.0, 0.0, 0)
    }

    fun getConnect() : Observable<Connect> {
        return connectLocalDataSource.connect
    }

    fun checkStock(cart: Cart): Observable<RestaurantStockResponse> {
        // Builds a menus array with one entry per cart menu, holding its id, its quantity and an
        // options array. For example, one menu with quantity 2 and one option with two chosen
        // items becomes one menus entry whose options hold one object with an items array of two
        // ids. An empty cart sends an empty menus array.
        val body = JsonObject()
        val menus = JsonArray()
        for (cartMenu in cart.cartMenus) {
            val menu = JsonObject()
            menu.addProperty(PARAM_ID, cartMenu.menu.id)
            menu.addProperty(PARAM_QUANTITY, cartMenu.quantity)
            val options = JsonArray()
            for (menuOptionId in cartMenu.menuOptionItemsMap.keys) {
                val menuOptionItems = cartMenu.menuOptionItemsMap[menuOptionId]
                val menuOption = JsonObject()
                menuOption.addProperty(PARAM_ID, menuOptionId)
                val menuOptionItemArray = JsonArray()
                // A null list for an option id still produces that option, with an empty items
                // array.
                if (menuOptionItems != null) {
                    for (menuOptionItem in menuOptionItems) {
                        val menuOptionItemJson = JsonObject()
                        menuOptionItemJson.addProperty(PARAM_ID, menuOptionItem.id)
                        menuOptionItemArray.add(menuOptionItemJson)
                    }
                }
                menuOption.add(PARAM_ITEMS, menuOptionItemArray)
                options.add(menuOption)
            }
            menu.add(PARAM_OPTIONS, options)
            menus.add(menu)
        }
        body.add(PARAM_MENUS, menus)
        // Unlike the other requests, this one needs no user and sets no scheduler here.
        return api.checkStock(body).toObservable()

    }

    companion object {

        const val PARAM_ID = "id"

        const val PARAM_RESTAURANT_ID = "restaurant_id"
        const val PARAM_MENUS = "menus"
        const val PARAM_QUANTITY = "quantity"
        const val PARAM_OPTIONS = "options"
        const val PARAM_ITEMS = "items"
    }
}
