/*
 * Shared contract for the remote and local Connect sources: stream a value, or store one.
 */
package com.solbenor.gcm.connect.data;

import com.solbenor.gcm.model.config.Connect;

import io.reactivex.Observable;

public interface ConnectDataSource {
	Observable<Connect> getConnect();

	void save(Connect connect);
}
