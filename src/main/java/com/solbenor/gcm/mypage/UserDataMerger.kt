/*
 * Copies six profile and consent fields from saveData onto user, changing the second argument in
 * place.
 */
package com.solbenor.gcm.mypage

import com.solbenor.gcm.model.request.User
import io.reactivex.functions.BiFunction

object UserDataMerger : BiFunction<User, User, User> {
    override fun apply(saveData: User, user: User): User {
        user.email = saveData.email
        user.phone = saveData.phone
        user.isAgreeRecvSMS = saveData.isAgreeRecvSMS
        user.isAgreeRecvEmail = saveData.isAgreeRecvEmail
        user.isAgreeRecvPush = saveData.isAgreeRecvPush
        user.name = saveData.name
        // Returns the same instance passed as user, not a copy.
        return user
    }
}
