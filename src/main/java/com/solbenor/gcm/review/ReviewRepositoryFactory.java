/*
 * Dagger factory that builds a new ReviewRepository from a local and a remote data source provider
 * each time get is called.
 */
package com.solbenor.gcm.review;

import dagger.internal.Factory;

import com.solbenor.gcm.review.source.ReviewDataSource;

import javax.inject.Provider;

public final class ReviewRepositoryFactory implements Factory<ReviewRepository> {

	private final Provider<ReviewDataSource> localDataSourceProvider;
	private final Provider<ReviewDataSource> remoteDataSourceProvider;

	@Override
	public ReviewRepository get() {
		// Providers are queried on every call, local first then remote, matching the constructor's
		// parameter order; swapping them would route writes to the local source.
		return new ReviewRepository(this.localDataSourceProvider.get(), this.remoteDataSourceProvider.get());
	}

	public ReviewRepositoryFactory(Provider<ReviewDataSource> localDataSourceProvider, Provider<ReviewDataSource> remoteDataSourceProvider) {
		this.localDataSourceProvider = localDataSourceProvider;
		this.remoteDataSourceProvider = remoteDataSourceProvider;
	}

	/**
	 * Static entry point for generated wiring; it only wraps the constructor.
	 */
	public static ReviewRepositoryFactory create(Provider<ReviewDataSource> localDataSourceProvider, Provider<ReviewDataSource> remoteDataSourceProvider) {
		return new ReviewRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
	}
}
