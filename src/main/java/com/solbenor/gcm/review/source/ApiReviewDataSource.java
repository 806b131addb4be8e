/*
 * Sends a review through the network API and adapts the API's result into an Observable of Unit.
 */
package com.solbenor.gcm.review.source;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.network.API;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public final class ApiReviewDataSource implements ReviewDataSource {

	private final API api;

	@Override
	public Observable<Unit> writeReview(String orderId, JsonObject body) {
		Intrinsics.checkParameterIsNotNull(orderId, "orderId");
		Intrinsics.checkParameterIsNotNull(body, "body");
		// toObservable lets callers such as ReviewRepository chain this call like any other
		// stream.
		return this.api.writeReview(orderId, body).toObservable();
	}

	public final API getApi() {
		return this.api;
	}

	public ApiReviewDataSource(API api) {
		Intrinsics.checkParameterIsNotNull(api, "api");
		this.api = api;
	}
}
