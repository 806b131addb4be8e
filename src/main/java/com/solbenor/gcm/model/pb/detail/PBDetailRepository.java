/*
 * Fetches a detail menu and deletes reviews by forwarding both calls to a DetailService. The
 * service is created lazily on first use and then reused. The constructor installs
 * RemoteSourceFactory as the lazy initializer, so no service exists until getPBDetailMenu or
 * deleteReview is first called.
 */
package com.solbenor.gcm.model.pb.detail;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.solbenor.gcm.model.schedule.Menu2;

import io.reactivex.Single;
import io.reactivex.Completable;

public final class PBDetailRepository {

    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PBDetailRepository.class), "pbRemoteDataSource", "getPbRemoteDataSource()Lcom/solbenor/gcm/model/pb/detail/PBDetailRemoteDataSource;"))};

    private final Lazy pbRemoteDataSource$delegate;

    /**
     * Returns the service's Single directly, with no scheduling or caching added here.
     */
    public Single<Menu2> getPBDetailMenu(int categoryId, int menuId) {
        return this.getPbRemoteDataSource().getPBDetailMenu(categoryId, menuId);
    }

    public Completable deleteReview(String userId, String reviewId) {

        return this.getPbRemoteDataSource().deleteReview(userId, reviewId);
    }

    /**
     * The first getValue() runs the factory, and later calls return the same cached service.
     * LazyKt.lazy synchronizes that first initialization by default.
     */
    private final DetailService getPbRemoteDataSource() {
        Lazy delegate = this.pbRemoteDataSource$delegate;
        KProperty property = $$delegatedProperties[0];
        return (DetailService)delegate.getValue();
    }

    public PBDetailRepository() {
        this.pbRemoteDataSource$delegate = LazyKt.lazy((Function0<DetailService>)RemoteSourceFactory.INSTANCE);
    }
}
