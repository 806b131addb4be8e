/*
 * Gives review listing and deletion by forwarding each call to a ReviewRepository that is built on
 * first use and then reused for the life of this object. The RxJava Single and Completable the
 * repository returns are passed back unchanged.
 */
package com.solbenor.gcm.model.pb.review;

import com.solbenor.gcm.model.repository.review.ReviewRepository;
import com.solbenor.gcm.model.review.Review;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PBReviewRepository {

    /**
     * Kotlin lazy in its default synchronized mode, so Initializer builds the repository at most
     * once, even when first calls race.
     */
    private final Lazy dataSource = LazyKt.lazy(Initializer.INSTANCE);

    static final class Initializer extends Lambda<ReviewRepository> implements Function0<ReviewRepository> {

        public static final Initializer INSTANCE = new Initializer();

        @Override
        public final ReviewRepository invoke() {
            return new ReviewRepository();
        }

        Initializer() {
            super(0);
        }
    }

    public Single<List<Review>> getReviewList(int page, int offset, int tagType) {
        return remoteDataSource().getReviewList(page, offset, tagType);
    }

    public Completable deleteReview(String userId, String reviewId) {
        // Both ids must be non-null; a null throws here, before the repository is created or
        // called.
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(reviewId, "reviewId");
        return remoteDataSource().deleteReview(userId, reviewId);
    }

    /**
     * Reading the lazy holder runs Initializer.invoke on the first call only and returns the same
     * repository afterwards.
     */
    private ReviewRepository remoteDataSource() {
        Lazy lazy = this.dataSource;
        KProperty property = delegates[0];
        return (ReviewRepository) lazy.getValue();
    }

    static final KProperty[] delegates =
            new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PBReviewRepository.class), "pbDetailRemoteDataSource", "getPbDetailRemoteDataSource()Lcom/solbenor/gcm/model/pb/review/PBDetailRemoteDataSource;"))};
}
