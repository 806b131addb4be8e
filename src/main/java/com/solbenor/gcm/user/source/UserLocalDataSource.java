/*
 * Storage contract for the current user as both a stream and a direct read.
 */
package com.solbenor.gcm.user.source;

import com.solbenor.gcm.model.request.User;

import io.reactivex.Observable;

public interface UserLocalDataSource {

	void remove();

	void save(User user);

	Observable<User> getUser();

	User getNullableUser();
}
