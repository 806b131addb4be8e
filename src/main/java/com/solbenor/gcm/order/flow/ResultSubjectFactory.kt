/*
 * Returns a fresh PublishSubject of Result on every invoke, so no subject is shared.
 */
package com.solbenor.gcm.order.flow

import com.solbenor.gcm.order.flow.OrderInfoViewModel.Result
import io.reactivex.subjects.PublishSubject

object ResultSubjectFactory : () -> PublishSubject<Result> {
    override fun invoke(): PublishSubject<Result> = PublishSubject.create()
}
