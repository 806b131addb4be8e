/*
 * Supplies a new hot PublishSubject of MyPageViewModel UI events on each call, giving each caller
 * its own stream.
 */
package com.solbenor.gcm.mypage

import io.reactivex.subjects.PublishSubject

object UserSubjectFactory : () -> PublishSubject<MyPageViewModel.UiEvent> {
    override fun invoke(): PublishSubject<MyPageViewModel.UiEvent> = PublishSubject.create<MyPageViewModel.UiEvent>()
}
