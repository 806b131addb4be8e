/*
 * Submits an order review by delegating to the remote data source and moving the subscription onto
 * the RxJava I/O scheduler. Both data sources are fixed in the constructor, and writeReview uses
 * only the remote one.
 */
package com.solbenor.gcm.review;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.review.source.ReviewDataSource;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class ReviewRepository implements AddressRepository {

	private final ReviewDataSource localDataSource;
	private final ReviewDataSource remoteDataSource;

	public ReviewRepository(ReviewDataSource reviewLocalDataSource, ReviewDataSource reviewRemoteDataSource) {
		Intrinsics.checkParameterIsNotNull(reviewLocalDataSource, "reviewLocalDataSource");
		Intrinsics.checkParameterIsNotNull(reviewRemoteDataSource, "reviewRemoteDataSource");
		this.localDataSource = reviewLocalDataSource;
		this.remoteDataSource = reviewRemoteDataSource;
	}

	public final ReviewDataSource getReviewLocalDataSource() {
		return this.localDataSource;
	}

	public final ReviewDataSource getReviewRemoteDataSource() {
		return this.remoteDataSource;
	}

	public final Observable<Unit> writeReview(String orderId, JsonObject body) {
		Intrinsics.checkParameterIsNotNull(orderId, "orderId");
		Intrinsics.checkParameterIsNotNull(body, "body");
		// subscribeOn only sets where the remote call runs once subscribed, so no request is sent
		// until a caller subscribes.
		Observable<Unit> observable = this.remoteDataSource.writeReview(orderId, body).subscribeOn(Schedulers.io());
		Intrinsics.checkExpressionValueIsNotNull(observable, "reviewRemoteDataSource.w…scribeOn(Schedulers.io())");
		return observable;
	}
}
