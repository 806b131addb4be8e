/*
 * Passes review-list and delete requests to the shared API client and returns its Rx types
 * unchanged, so callers choose threads and subscribe.
 */
package com.solbenor.gcm.model.repository.review

import com.solbenor.gcm.model.review.Review
import com.solbenor.gcm.network.ApiClient
import io.reactivex.Single
import io.reactivex.Completable

class ReviewRepository {
    fun getReviewList(page: Int, pageSize: Int, sortType: Int): Single<List<Review>> =
            ApiClient.getClient().getReviewList(page, pageSize, sortType)

    fun deleteReview(userId: String, reviewId: String): Completable =
            ApiClient.getClient().deleteReview(userId, reviewId)
}
