/*
 * Dagger factory that builds a new UserRepository from an API provider and a local user source
 * provider each time get is called.
 */
package com.solbenor.gcm.user;

import dagger.internal.Factory;

import com.solbenor.gcm.network.API;
import com.solbenor.gcm.user.source.UserLocalDataSource;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {

	private final Provider<API> apiProvider;
	private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

	@Override
	public UserRepository get() {
		// Both providers are queried on every call, so the repository gets whatever instances they
		// currently supply.
		return new UserRepository(this.apiProvider.get(), this.userLocalDataSourceProvider.get());
	}

	public UserRepositoryFactory(Provider<API> apiProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
		this.apiProvider = apiProvider;
		this.userLocalDataSourceProvider = userLocalDataSourceProvider;
	}

	public static UserRepositoryFactory create(Provider<API> apiProvider, Provider<UserLocalDataSource> userLocalDataSourceProvider) {
		return new UserRepositoryFactory(apiProvider, userLocalDataSourceProvider);
	}
}
