/*
 * Supplies the user by emitting the locally stored copy first and then the server copy, and saves
 * each server result locally. The DB read casts the remote source to InMemoryUserLocalDataSource,
 * so any other remote implementation fails there. Removing user data clears the local source first
 * and then the remote one.
 */
package com.solbenor.gcm.user

import com.solbenor.gcm.model.request.User
import com.solbenor.gcm.repository.AddressRepository
import com.solbenor.gcm.user.source.UserLocalDataSource
import com.solbenor.gcm.user.source.InMemoryUserLocalDataSource
import io.reactivex.Observable

class UserRepositoryImpl(
    private val userRemoteDataSource: UserLocalDataSource,
    private val userLocalDataSource: UserLocalDataSource) : AddressRepository {
    val user: Observable<User>
        get() {
            // concatArrayEager subscribes to both sources at once but emits all local items before
            // the remote ones, and defer delays building the server call until subscription.
            return Observable.concatArrayEager(getUserFromDB(), Observable.defer { getUserFromServer() })
        }

    fun getUserFromServer(): Observable<User> {

        return userRemoteDataSource.getUser().doOnNext { user -> userLocalDataSource.save(user) }
    }

    fun getNullableUserFromDB(): User? {
        return userLocalDataSource.getNullableUser()
    }

    fun getUserFromDB(): Observable<User> {
        // passes the stored user's id on to the remote source
        return userLocalDataSource.getUser().doOnNext { user -> (userRemoteDataSource as InMemoryUserLocalDataSource).userId = user.id }
    }

    fun saveUserData(user: User) {
        userLocalDataSource.save(user)
    }

    fun removeUserData() {
        userLocalDataSource.remove()
        userRemoteDataSource.remove()
    }
}
