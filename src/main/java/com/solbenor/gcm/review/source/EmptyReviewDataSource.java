/*
 * No-op review source: writeReview still rejects null arguments but returns an Observable that
 * completes at once without emitting.
 */
package com.solbenor.gcm.review.source;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public final class EmptyReviewDataSource implements ReviewDataSource {

	@Override
	public Observable<Unit> writeReview(String orderId, JsonObject body) {
		Intrinsics.checkParameterIsNotNull(orderId, "orderId");
		Intrinsics.checkParameterIsNotNull(body, "body");
		Observable<Unit> observable = Observable.empty();
		Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.empty()");
		return observable;
	}
}
