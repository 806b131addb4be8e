/*
 * Turns a loaded User into a CheckPhoneNumberAuth action, joining the phone number from the
 * resend-tap event with the user's verification flag and stored phone.
 */
package com.solbenor.gcm.mypage

import com.solbenor.gcm.model.request.User
import io.reactivex.functions.Function

class PhoneVerificationMapper(private val uiEvent: MyPageViewModel.UiEvent)
    : Function<User, MyPageViewModel.Action.CheckPhoneNumberAuth> {
    /**
     * The uiEvent given at construction must be TappedPhoneNumberAuthReSendButton, or the cast
     * throws ClassCastException.
     */
    override fun apply(it: User): MyPageViewModel.Action.CheckPhoneNumberAuth =
            (uiEvent as MyPageViewModel.UiEvent.TappedPhoneNumberAuthReSendButton)
                    .let { event -> MyPageViewModel.Action.CheckPhoneNumberAuth(event.phoneNumber, it.isIdentityVerified, it.phone) }
}
