package com.solbenor.gcm.review.source;

import c.ad;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * A single operation that yields the response body for posting a review of one order.
 */
public interface ReviewDataSource {

	Observable<ad> writeReview(String orderId, JsonObject body);
}
