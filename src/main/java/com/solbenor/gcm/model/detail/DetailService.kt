package com.solbenor.gcm.model.detail

import com.solbenor.gcm.model.schedule.MenuDetail
import com.solbenor.gcm.network.RestClient
import io.reactivex.Completable
import io.reactivex.Single

class DetailService {

    /**
     * Each call asks RestClient for its client again and returns the request unchanged.
     */
    fun getPBDetailMenu(restaurantId: Int, menuId: Int): Single<MenuDetail> {
        return RestClient.getClient().getPBDetailMenu(restaurantId, menuId)
    }

    /**
     * Completes with no value on success; any failure comes through the Completable's error.
     */
    fun deleteReview(userId: String, reviewId: String): Completable {
        return RestClient.getClient().deleteReview(userId, reviewId)
    }

}
