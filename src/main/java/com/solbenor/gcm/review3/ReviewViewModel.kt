package com.solbenor.gcm.review3

import com.solbenor.gcm.R
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.order.Order
import com.jakewharton.rxbinding2.widget.RatingBarChangeEvent
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

class ReviewViewModel {
    /**
     * Every invoke builds a new subject, so callers never share one instance.
     */
    internal object PublishSubjectFactory : () -> PublishSubject<Action> {
        override fun invoke(): PublishSubject<Action> = PublishSubject.create()
    }

    internal object ReviewSubjectFactory : () -> PublishSubject<Result> {
        override fun invoke(): PublishSubject<Result> = PublishSubject.create()
    }

    /**
     * Returns a Single so it can be used where a Single-returning mapper is needed; the captured
     * order is paired with each incoming connect.
     */
    internal class ConnectOrderMapper(private val order: Order) : Function<Connect, Single<Action.LoadOrderData>> {
        override fun apply(connect: Connect): Single<Action.LoadOrderData> {
            return Single.just(Action.LoadOrderData(connect, order))
        }
    }

    /**
     * Mirror of ConnectOrderMapper: the connect is fixed and each emitted order is paired with it.
     */
    internal class OrderConnectMapper(private val connect: Connect) : Function<Order, Action.LoadOrderData> {
        override fun apply(order: Order): Action.LoadOrderData {
            return Action.LoadOrderData(connect, order)
        }
    }

    internal object RatingMapper : Function<RatingBarChangeEvent, Action.RestaurantRatingChange> {
        override fun apply(it: RatingBarChangeEvent): Action.RestaurantRatingChange {
            return Action.RestaurantRatingChange(it.rating())
        }
    }

    internal object TextChangeMapper : Function<TextViewTextChangeEvent, Action.MenuEditTextWatcher> {
        override fun apply(tvChangeEvent: TextViewTextChangeEvent): Action.MenuEditTextWatcher {
            // Past 500 characters the last typed character is dropped and an error is shown
            return if (tvChangeEvent.start() + tvChangeEvent.count() > 500) {
                val text = tvChangeEvent.text()
                // start + count above 500 means the text already holds more than 500 characters,
                // so length - 1 stays non-negative; e.g. start 500, count 1 gives 501, and the
                // 501-character text is cut back to 500.
                Action.MenuEditTextWatcher(text.subSequence(0, text.length - 1).toString(), R.string.review_possible_maximum_five_hundred)
            } else Action.MenuEditTextWatcher(enterReviewMessage = tvChangeEvent.text().toString(), errorMessage = null)
        }
    }

    internal object RatingEventMapper : Function<RatingBarChangeEvent, Action.RiderRatingChange> {
        override fun apply(it: RatingBarChangeEvent): Action.RiderRatingChange {
            return Action.RiderRatingChange(it.rating())
        }
    }

    internal object TextLengthMapper : Function<TextViewTextChangeEvent, Action.RiderEditTextWatcher> {
        override fun apply(tvChangeEvent: TextViewTextChangeEvent): Action.RiderEditTextWatcher {
            // Past 500 characters the last typed character is dropped and an error is shown
            return if (tvChangeEvent.start() + tvChangeEvent.count() > 500) {
                val text = tvChangeEvent.text()
                // Same bound as the menu field: a 501-character text becomes its first 500
                // characters, with the limit message attached.
                Action.RiderEditTextWatcher(text.subSequence(0, text.length - 1).toString(), R.string.review_possible_maximum_five_hundred)
            } else Action.RiderEditTextWatcher(enterReviewMessage = tvChangeEvent.text().toString(), errorMessage = null)
        }
    }

    internal object OrderSubjectFactory : () -> PublishSubject<ViewEvent> {
        override fun invoke(): PublishSubject<ViewEvent> = PublishSubject.create()
    }

    /**
     * Lets onNext and onComplete notifications pass and drops only onError, so an error does not
     * reach downstream as a terminal event.
     */
    internal object NotErrorFilter : Predicate<Notification<Unit>> {
        override fun test(it: Notification<Unit>): Boolean = !it.isOnError
    }

    /**
     * Same as NotErrorFilter but for Order notifications; an error is dropped rather than
     * delivered.
     */
    internal object OrderNotErrorFilter : Predicate<Notification<Order>> {
        override fun test(it: Notification<Order>): Boolean = !it.isOnError
    }
}
