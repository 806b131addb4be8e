/*
 * Supplies a new hot PublishSubject of MyPageViewModel actions on each call, giving each caller
 * its own stream.
 */
package com.solbenor.gcm.mypage

import io.reactivex.subjects.PublishSubject

object ResultSubjectFactory : () -> PublishSubject<MyPageViewModel.Action> {
    override fun invoke(): PublishSubject<MyPageViewModel.Action> = PublishSubject.create<MyPageViewModel.Action>()
}
