package com.solbenor.gcm.model.pb.detail

import com.solbenor.gcm.model.schedule.Menu2
import com.solbenor.gcm.network.ApiClient
import io.reactivex.Completable
import io.reactivex.Single

class DetailService {

    /**
     * Each call asks ApiClient for its client again and returns the request unchanged.
     */
    fun getPBDetailMenu(restaurantId: Int, menuId: Int): Single<Menu2> {
        return ApiClient.getClient().getPBDetailMenu(restaurantId, menuId)
    }

    /**
     * Completes with no value on success; any failure comes through the Completable's error.
     */
    fun deleteReview(userId: String, reviewId: String): Completable {
        return ApiClient.getClient().deleteReview(userId, reviewId)
    }

}
