/*
 * Supplies a new hot PublishSubject of MyPageViewModel view effects on each call, so each caller
 * gets its own stream.
 */
package com.solbenor.gcm.mypage

import io.reactivex.subjects.PublishSubject

object EventSubjectFactory : () -> PublishSubject<MyPageViewModel.ViewEffect> {
    override fun invoke(): PublishSubject<MyPageViewModel.ViewEffect> = PublishSubject.create<MyPageViewModel.ViewEffect>()
}
