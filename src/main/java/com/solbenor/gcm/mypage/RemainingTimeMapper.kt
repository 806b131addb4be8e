/*
 * Maps the time elapsed since an auth code was sent against a three-minute window, reporting the
 * remaining minutes and seconds or a code-sent effect.
 */
package com.solbenor.gcm.mypage

import io.reactivex.functions.Function

object RemainingTimeMapper : Function<Long, MyPageViewModel.ViewEffect> {
    override fun apply(diffTimeMillis: Long): MyPageViewModel.ViewEffect =
            if (diffTimeMillis > (3 * 60 * 1000)) {
                MyPageViewModel.ViewEffect.ShowPhoneAuthCodeSent
            } else {
                // Example: 70000 ms elapsed leaves 110000 ms, giving 1 minute and 50 seconds.
                val majorDiffTime = 3 * 60 * 1000 - diffTimeMillis
                val minorOfMin = majorDiffTime / (60 * 1000)
                val minorOfSec = majorDiffTime % (60 * 1000) / 1000
                MyPageViewModel.ViewEffect.RefreshRemainTime(minorOfMin, minorOfSec)
            }
}
