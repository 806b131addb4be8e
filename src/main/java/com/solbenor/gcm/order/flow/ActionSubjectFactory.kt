/*
 * Each invoke returns a new PublishSubject of UiEvent, so no instance is shared.
 */
package com.solbenor.gcm.order.flow

import com.solbenor.gcm.order.flow.OrderInfoViewModel.UiEvent
import io.reactivex.subjects.PublishSubject

object ActionSubjectFactory : () -> PublishSubject<UiEvent> {
    override fun invoke() = PublishSubject.create<UiEvent>()
}
