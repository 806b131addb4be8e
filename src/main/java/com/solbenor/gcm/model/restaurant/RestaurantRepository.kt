/*
 * Loads a restaurant from the API and caches it locally, and reads a stored home config entry by
 * type. getRestaurant first calls getMapAddress for the coordinates and area code. That address
 * comes from the signed-in user, else the first stored Address, else a fixed default location.
 * Each loaded restaurant gets its visit time stamped before it is saved to Realm.
 */
package com.solbenor.gcm.model.restaurant

import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.config.HomeConfig
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.model.request.UserManager
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.network.ApiClient
import io.reactivex.Observable
import io.realm.Realm
import java.util.Date
import java.util.concurrent.TimeUnit

class RestaurantRepository {

    fun getRestaurant(restaurantId: String): Observable<Restaurant> {

        val address = getMapAddress()

        val response = UserManager.fetchUser()

        // When no user is fetched, response?.id sends null as the user id.
        val restaurantObservable: Observable<Restaurant> = ApiClient.getClient().getPBRestaurantInfo(restaurantId, address.lat, address.lon, address.areaCode, response?.id).toObservable()

        return restaurantObservable
                .doOnNext {
                    // remember the visit and cache the restaurant locally
                    it.lastVisitTime = Date()
                    // Each emission opens its own Realm instance, writes inside a transaction and
                    // closes it; copyToRealmOrUpdate replaces an existing record that has the same
                    // primary key.
                    val realm = Realm.getInstance(AppConfig.CONFIG_RESTAURANT)
                    realm.beginTransaction()
                    realm.copyToRealmOrUpdate(it)
                    realm.commitTransaction()
                    realm.close()
                }
                .debounce(400, TimeUnit.MILLISECONDS)

    }

    fun getMapAddress(): Address {
        var address: Address? = null
        val profile = UserManager.fetchUser()

        // Without a user, the first stored Address is copied out so it stays usable after
        // realm.close().
        if (profile == null) {
            val realm = Realm.getInstance(AppConfig.CONFIG_ADDRESS)
            val results = realm.where(Address::class.java).findFirst()
            if (results != null) {
                address = realm.copyFromRealm(results)
            }
            realm.close()
        } else {
            val user = profile.user
            address = user.address
        }

        // fall back to a fixed default location
        if (address == null) {
            address = Address()
            address.lat = 37.4993931
            address.lon = 127.0430146
            address.areaCode = 11680101
        }

        return address
    }

    fun getCMTypeInfo(type: Int): HomeConfig? {

        var homeConfig: HomeConfig? = null
        val realm = Realm.getInstance(AppConfig.CONFIG_CONNECT)
        // The Connect record is copied before the Realm closes, so its list can still be read
        // afterwards.
        val result = realm.where(Connect::class.java).findFirst()
        val connect: Connect?
        if (result != null) connect = realm.copyFromRealm(result) else connect = null
        realm.close()

        // Returns the first entry whose type matches; the result is null if no Connect is stored,
        // its list is null, or no entry matches.
        connect?.cmTypeInfoList?.let {
            for (item in it) {
                if (item.type == type) {
                    homeConfig = item
                    break
                }
            }
        }

        return homeConfig
    }

    companion object
}
