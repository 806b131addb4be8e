package com.solbenor.gcm.model.repository.review

import com.solbenor.gcm.model.review.Review
import com.solbenor.gcm.network.ApiClient
import io.b.ag
import io.b.c_2

class ReviewRepository {
    /**
     * Paging values are passed to the client untouched; this layer does no range checking or
     * caching.
     */
    fun getReviewList(page: Int, pageSize: Int, sortType: Int): ag<List<Review>> =
            ApiClient.getClient().getReviewList(page, pageSize, sortType)

    /**
     * The call emits only completion or an error, with no response body.
     */
    fun deleteReview(userId: String, reviewId: String): c_2 =
            ApiClient.getClient().deleteReview(userId, reviewId)
}
