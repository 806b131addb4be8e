/*
 * Dagger factory that gets the API from its provider and passes it to
 * DataSourceModule.provideReviewRemoteDataSource to produce a ReviewDataSource. The static proxy
 * accepts an API directly instead. Both paths reject a null result with a NullPointerException.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.review.source.ReviewDataSource;
import com.solbenor.gcm.network.API;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewRemoteDataSourceFactory
        implements Factory<ReviewDataSource> {

    private final DataSourceModule module;
    /**
     * Read lazily on each get(), so creating the factory does not trigger construction of Retrofit
     * or the HTTP client.
     */
    private final Provider<API> apiProvider;

    //객체 생성 (생성자)
    public ReviewRemoteDataSourceFactory(
                                         DataSourceModule module,
                                         Provider<API> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ReviewDataSource get() {
        // The API is resolved before the module method runs, so any error in building the network
        // stack is raised from this call.
        return Preconditions.checkNotNull(
                module.provideReviewRemoteDataSource(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    //팩토리 생성 (생성)
    public static ReviewRemoteDataSourceFactory create(
                                                       DataSourceModule module,
                                                       Provider<API> apiProvider) {

        return new ReviewRemoteDataSourceFactory(module, apiProvider);
    }

    //dagger 팩토리를 거치지 않고 객체를 받음
    public static ReviewDataSource proxyProvideReviewRemoteDataSource(
                                                                      DataSourceModule instance,
                                                                      API api) {
        return Preconditions.checkNotNull(
                instance.provideReviewRemoteDataSource(api),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
