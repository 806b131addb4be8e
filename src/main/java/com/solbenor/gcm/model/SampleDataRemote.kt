package com.solbenor.gcm.model

import com.solbenor.gcm.model.schedule.Menu2
import com.solbenor.gcm.network.API
import io.reactivex.Observable

/**
 * Reads a restaurant's menu from the server.
 */
class SampleDataRemote(private val api: API) {
    /**
     * Every call sends a new request for the given restaurant and menu; nothing is cached here.
     */
    fun getRemoteMenuList(restaurantId: String, menuId: String): Observable<Menu2> = api.getPBMenu(restaurantId, menuId).toObservable()
}
