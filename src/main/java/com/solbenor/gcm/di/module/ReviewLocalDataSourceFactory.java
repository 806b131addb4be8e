/*
 * Dagger factory that obtains a ReviewDataSource from
 * DataSourceModule.provideReviewLocalDataSource, which takes no inputs. A null result throws a
 * NullPointerException instead of being injected.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.review.source.ReviewDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewLocalDataSourceFactory
        implements Factory<ReviewDataSource> {
    private final DataSourceModule module;

    //객체 생성 (생성자)
    public ReviewLocalDataSourceFactory(DataSourceModule module) {
        this.module = module;
    }

    @Override
    public ReviewDataSource get() {
        // Whether this returns a new or a shared object depends only on the module method.
        return Preconditions.checkNotNull(
                module.provideReviewLocalDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    //팩토리 생성 (생성)
    public static ReviewLocalDataSourceFactory create(DataSourceModule module) {
        return new ReviewLocalDataSourceFactory(module);
    }

    //dagger 팩토리를 거치지 않고 객체를 받음
    public static ReviewDataSource proxyProvideReviewLocalDataSource(DataSourceModule instance) {
        return Preconditions.checkNotNull(
                instance.provideReviewLocalDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
