/*
 * Combines a remote and a local ConnectDataSource into one stream of Connect values. The server
 * path saves each fetched value into the local source as it passes, so later database reads see
 * it. getConnect merges the database and server streams. updateConnect runs the server path only
 * for that save side effect.
 */
package com.solbenor.gcm.connect;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.repository.AddressRepository;
import com.solbenor.gcm.connect.data.ConnectDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

/**
 * Repository for getting connect data.
 */
public class ConnectRepository implements AddressRepository {

	/**
	 * Each value this source emits through getConnectFromServer is copied into
	 * connectLocalRepository.
	 */
	private final ConnectDataSource connectRemoteDataSource;
	private final ConnectDataSource connectLocalRepository;

	public ConnectRepository(ConnectDataSource connectRemoteDataSource, ConnectDataSource connectLocalRepository) {
		Intrinsics.checkParameterIsNotNull(connectRemoteDataSource, "connectRemoteDataSource");
		Intrinsics.checkParameterIsNotNull(connectLocalRepository, "connectLocalRepository");
		this.connectRemoteDataSource = connectRemoteDataSource;
		this.connectLocalRepository = connectLocalRepository;

	}

	/**
	 * mergeArray subscribes to both sources at once, so cached data comes first and fresh data
	 * follows; with nothing cached, the DB source waits for the server's value, which is saved.
	 */
	public final Observable<Connect> getConnect() {
		Observable<Connect> observable = Observable.mergeArray((ObservableSource) getConnectFromDB(), (ObservableSource) getConnectFromServer());
		Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.mergeArray(g\u2026, getConnectFromServer())");
		return observable;
	}

	public final Observable<Connect> getConnectFromServer() {
		Observable<Connect> observable = connectRemoteDataSource.getConnect().doOnNext(new Consumer<Connect>() {
			@Override
			public final void accept(Connect t) {
				// The save runs before the value is passed downstream, so if save throws, the
				// error ends this stream.
				ConnectRepository.this.connectLocalRepository.save(t);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(observable, "connectRemoteDataSource.\u2026ocalRepository.save(it) }");
		return observable;
	}

	public final Observable<Connect> getConnectFromDB() {
		return connectLocalRepository.getConnect();
	}

	public final void updateConnect() {
		// Subscribing is what starts the request. The empty callbacks drop both the value and any
		// error, so a failed update is silent and the caller gets no completion signal.
		getConnectFromServer().subscribe(new Consumer<Connect>() {
			@Override
			public final void accept(Connect t) {
			}
		}, new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable t) {
			}
		});
	}
}
