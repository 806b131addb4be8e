package com.solbenor.gcm.review.source;

import c.ad;
import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.network.SolbenorApi;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Passes review writes straight to the API client, with no scheduler change here.
 */
public final class ApiReviewDataSource implements ReviewDataSource {

	private final SolbenorApi api;

	@Override
	public Observable<ad> writeReview(String orderId, JsonObject body) {
		Intrinsics.checkParameterIsNotNull(orderId, "orderId");
		Intrinsics.checkParameterIsNotNull(body, "body");
		return this.api.writeReview(orderId, body);
	}

	public final SolbenorApi getApi() {
		return this.api;
	}

	public ApiReviewDataSource(SolbenorApi api) {
		Intrinsics.checkParameterIsNotNull(api, "api");
		this.api = api;
	}
}
