/*
 * Turns screen events into effects for a coupon list, using RxJava streams. run stores the screen
 * arguments and builds the pipeline. Incoming UI events, plus any pushed through dispatchUiEvent,
 * start with Started and are mapped to Actions; actionSubject is merged in, the Actions are mapped
 * to Effects, and effects pushed through emitResult are merged at the end. helpVisible and
 * helpPending are read by the first stage and written by the second, which is how help toggling is
 * throttled. onCleared completes the three subjects, so later pushes are dropped.
 */
package com.solbenor.gcm.coupon

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.j.coupon.CouponRepository
import com.solbenor.gcm.model.coupon2.CouponCellType
import com.solbenor.gcm.model.coupon2.CouponCellType.CouponCell
import com.solbenor.gcm.model.coupon2.CouponCellType.CouponEmptyCell
import com.solbenor.gcm.model.request.Coupon
import com.solbenor.gcm.ui.common.base.ChangeEvent
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CouponViewModel(private val couponRepository: CouponRepository) : ViewModel() {
    private var couponId: String? = null
    /**
     * Defaults hold until run supplies the screen arguments; fromOrder decides whether tapping a
     * cell checks that coupon.
     */
    private var position: Int = -1
    private var fromOrder: Boolean = false
    /**
     * helpVisible mirrors the last visibility applied; helpPending blocks further visibility
     * changes until a HelpReset event clears it.
     */
    private var helpVisible = false
    private var helpPending = false

    /**
     * Side channels merged into run's pipeline at three stages: UI events before the first
     * transformer, actions before the second, and effects at the very end.
     */
    private val uiEventSubject by lazy { PublishSubject.create<UiEvent>() }
    private val actionSubject by lazy { PublishSubject.create<Action>() }
    private val resultSubject by lazy { PublishSubject.create<Effect>() }


    /**
     * extraData is (couponId, position, fromOrder). Nothing runs until the returned stream is
     * subscribed, and startWith makes Started the first event of each subscription, so every
     * subscription triggers a coupon list load.
     */
    fun run(extraData: Triple<String?, Int, Boolean>, uiEvent: Observable<UiEvent>): Observable<Effect> {
        val (couponId, position, fromOrder) = extraData

        // setArgumentValues
        this.couponId = couponId
        this.position = position
        this.fromOrder = fromOrder

        val result1 = uiEvent
            .mergeWith(uiEventSubject)
            .startWith(UiEvent.Started)
            .compose(createUiEventTransformer())
            .mergeWith(actionSubject)
            .compose(createActionToResultTransformer())
            .mergeWith(resultSubject)

        return result1
    }

    fun dispatchUiEvent(uiEvent: UiEvent) {
        // Once onCleared has completed the subject, events are silently dropped instead of being
        // pushed into a finished stream.
        if (!uiEventSubject.hasComplete()) {
            uiEventSubject.onNext(uiEvent)
        }
    }

    private fun emitResult(result: Effect) {
        if (!resultSubject.hasComplete()) {
            resultSubject.onNext(result)
        }
    }

    /**
     * Each UI event becomes zero or one Action; returning Observable.empty() inside flatMap drops
     * the event.
     */
    private fun createUiEventTransformer(): ObservableTransformer<UiEvent, Action> = ObservableTransformer { inputStream ->
        inputStream.flatMap { uiEvent ->
            val action = when (uiEvent) {
                is UiEvent.HelpTapped -> {
                    // With help hidden, HelpTapped skips the action stage and sends Idle straight
                    // to the output; with help shown, it asks for help to be hidden.
                    if (!helpVisible) {
                        emitResult(Effect.Idle)
                        Observable.empty()
                    } else {
                        Observable.just(Action.HelpContentVisibility(!helpVisible))
                    }
                }
                is UiEvent.CloseTapped -> {
                    emitResult(Effect.Idle)
                    Observable.empty()
                }
                is UiEvent.HelpToggled -> {
                    // Always requests the opposite of the current visibility, so it can show or
                    // hide help.
                    Observable.just(Action.HelpContentVisibility(!helpVisible))
                }
                is UiEvent.HelpReset -> {
                    helpPending = false
                    Observable.empty()
                }
                is UiEvent.HelpRequested -> {
                    if (!helpVisible) {
                        Observable.empty()
                    } else {
                        Observable.just(Action.HelpContentVisibility(!helpVisible))
                    }
                }
                is UiEvent.TappedCouponCell -> {
                    // Tapping a cell only checks the coupon when the screen was opened with
                    // fromOrder set.
                    if (fromOrder) {
                        Observable.just(Action.CheckCoupon(uiEvent.id))
                    } else {
                        Observable.empty()
                    }
                }
                is UiEvent.Started -> {
                    Observable.just(Action.CouponListRequested)
                }
            }
            action
        }
    }

    @SuppressLint("CheckResult")
    private fun createActionToResultTransformer(): ObservableTransformer<Action, Effect> = ObservableTransformer { inputStream ->
        inputStream.flatMap { action ->
            val result = when (action) {
                is Action.HelpContentVisibility -> {
                    // While a change is pending, visibility actions yield nothing. For example,
                    // HelpToggled twice without a HelpReset in between gives HelpShown and then
                    // nothing.
                    if (helpPending) {
                        Observable.empty()
                    } else {
                        helpVisible = action.shouldShow
                        helpPending = true
                        if (action.shouldShow) {
                            Observable.just(Effect.HelpShown)
                        } else {
                            Observable.just(Effect.HelpHidden)
                        }
                    }
                }
                is Action.CouponListRequested -> {
                    // Loading comes first, then the list. zip waits for both the repository result
                    // and the timer, so the list arrives no sooner than LOADING_DELAY.
                    val result = Observable.concat(
                        Observable.just(Effect.Loading),
                        Observable.zip(
                            Observable.timer(LOADING_DELAY, TimeUnit.MILLISECONDS),
                            couponRepository.getCouponList(),
                            BiFunction { timer, list: List<Coupon> -> list }
                        )
                            .materialize()
                            // Failures are reported as side effects and dropped from the stream
                            .map {
                                // materialize turns a failure into a notification, so it does not
                                // terminate the outer stream. On error this pushes ErrorOccurred
                                // and, if the message is non-empty, a toast with that message; the
                                // filter then removes the error notification, so the inner stream
                                // just completes.
                                if (it.isOnError) {
                                    emitResult(Effect.ErrorOccurred)
                                    it.error?.message?.let { errorMessage ->
                                        if (errorMessage.isNotEmpty()) { emitResult(Effect.ShowToast(it.error!!.message!!)) }
                                    }
                                }
                                it }
                            .filter { !it.isOnError }
                            .dematerialize<List<Coupon>>()
                            .map { list ->
                                val couponCellList = if (list.isEmpty()) {
                                    // An empty list yields one placeholder cell. Coupons without
                                    // an id are skipped, so a list whose ids are all null yields
                                    // no cells and no placeholder.
                                    listOf(CouponEmptyCell)
                                } else {
                                    list
                                        .filter { it.id != null }
                                        .map { CouponCell(it.id!!) }
                                }
                                Effect.ChangeRecyclerViewEvent(ChangeEvent.ChangeEventBuilder(couponCellList))
                            }.doOnNext {
                                emitResult(Effect.ErrorOccurred)
                            }
                    )
                    result
                }
                is Action.CheckCoupon -> {
                    // Only the first local emission for this id is used; SelectCoupon is emitted
                    // only when the coupon is valid, unused and not expired, otherwise nothing is
                    // emitted.
                    couponRepository.getCouponFromLocal(action.id)
                        .take(1L)
                        .switchMap { coupon ->
                            if (!coupon.isValid() || coupon.isUsed() || coupon.isExpired()) {
                                Observable.empty()
                            } else {
                                Observable.just(Effect.SelectCoupon(action.id))
                            }
                        }
                }
            }
            result
        }
    }

    /**
     * Completing the subjects ends their merged branches and makes dispatchUiEvent and emitResult
     * ignore further input.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    companion object {
        /**
         * Minimum time, in milliseconds, before a loaded coupon list is emitted.
         */
        const val LOADING_DELAY = 400L
    }

    /**
     * Intermediate commands produced from UI events and consumed by the second transformer.
     */
    sealed class Action {
        data class HelpContentVisibility(val shouldShow: Boolean) : Action()
        object CouponListRequested : Action()
        data class CheckCoupon(val id: String) : Action()
    }

    /**
     * Output of run, which the screen renders.
     */
    sealed class Effect {
        object Idle : Effect()
        object HelpShown : Effect()
        object HelpHidden : Effect()
        data class ChangeRecyclerViewEvent(val event: ChangeEvent<CouponCellType>) : Effect()
        data class ShowToast(val message: String) : Effect()
        data class SelectCoupon(val id: String) : Effect()
        object Loading : Effect()
        object ErrorOccurred : Effect()
    }

    /**
     * Input events from the screen; Started is also injected by run itself.
     */
    sealed class UiEvent {
        object CloseTapped : UiEvent()
        object HelpTapped : UiEvent()
        object HelpToggled : UiEvent()
        object HelpReset : UiEvent()
        object HelpRequested : UiEvent()
        data class TappedCouponCell(val id: String) : UiEvent()
        object Started : UiEvent()
    }
}
