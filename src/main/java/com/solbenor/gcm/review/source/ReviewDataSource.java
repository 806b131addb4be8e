/*
 * Contract for sending a review body for an order as an Observable.
 */
package com.solbenor.gcm.review.source;

import kotlin.Unit;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface ReviewDataSource {

	Observable<Unit> writeReview(String orderId, JsonObject body);
}
