/*
 * Reads and writes Connect in a Realm opened with the connect configuration.
 */
package com.solbenor.gcm.connect.data;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.config.Connect;

import io.reactivex.Observable;
import io.realm.Realm;

/**
 * Load and save connect to and from local database.
 * Load only when Connect is loaded.
 */
public final class ConnectDataSourceImpl implements ConnectDataSource {
	@Override
	public Observable<Connect> getConnect() {
		// asFlowable emits the Realm now and again on each change. Each emission becomes a
		// detached copy, empty or invalid results are dropped, and take(1) completes after the
		// first loaded Connect, so subscribers wait until one is saved.
		Observable<Connect> observable = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT())
				.asFlowable()
				.map(RealmConnectMapper.INSTANCE)
				.filter(ConnectLoadedFilter.INSTANCE)
				.map(ConnectValueExtractor.INSTANCE)
				.take(1L)
				.toObservable();
		Intrinsics.checkExpressionValueIsNotNull(observable, "Realm.getInstance(RealmU\u2026ke(1)\n\t\t\t\t.toObservable()");
		return observable;
	}

	@Override
	public void save(Connect connect) {
		Intrinsics.checkParameterIsNotNull(connect, "connect");
		Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
		realm.beginTransaction();
		// Replaces any stored Connect that has the same primary key.
		realm.copyToRealmOrUpdate(connect);
		realm.commitTransaction();
		realm.close();
	}
}
