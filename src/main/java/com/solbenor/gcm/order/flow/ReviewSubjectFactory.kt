/*
 * Each invoke creates a new, unshared PublishSubject of Result2.
 */
package com.solbenor.gcm.order.flow

import io.reactivex.subjects.PublishSubject

object ReviewSubjectFactory : () -> PublishSubject<Result2> {
    override fun invoke(): PublishSubject<Result2> = PublishSubject.create()
}
