/*
 * Drives an order-cancel screen as one reactive loop: UI events become actions, actions become
 * results, and the caller renders the merged result stream. Some branches push results or actions
 * straight into subjects instead of returning them, so those values rejoin the stream at different
 * points. The selected reason code is shared state, written when a reason is tapped and read when
 * submitting and cancelling. The caller must subscribe to run before dispatching events, and
 * onCleared completes every subject.
 */
package com.solbenor.gcm.viewmodel.order.cancel

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.R
import com.solbenor.gcm.j.order.OrderRepository
import com.solbenor.gcm.model.order.cancel.OrderCancelReasonResponse
import com.solbenor.gcm.network.TextResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject

/**
 * Cancel-reason fetching and order cancelling are delegated to the repository; everything else is
 * in-memory stream routing.
 */
class OrderCancelViewModel(private val orderCancelRepository: OrderRepository) : ViewModel() {

    sealed class UiEvent {
        data class TappedReasonLayout(val shouldOpenPopupWindow: Boolean) : UiEvent()
        object ReasonLayoutOpened : UiEvent()
        data class TappedReason(val code: Int, val desc: String) : UiEvent()
        object ArrowReset : UiEvent()
        object SubmitTapped : UiEvent()
        object CloseTapped : UiEvent()
        object DismissTapped : UiEvent()
        object BackPressed : UiEvent()
    }

    /**
     * ProcessCancel never comes from a UI event; SubmitCancel re-emits it through actionSubject
     * once a reason is chosen.
     */
    sealed class Action {
        data class CheckShowReasonPopupWindow(val shouldOpenPopupWindow: Boolean) : Action()
        object FetchReasonList : Action()
        object SubmitCancel : Action()
        object ProcessCancel : Action()
    }

    sealed class Result {
        data class RotateArrow(val angle: Float) : Result()
        object ShowReasonPopup : Result()
        object HideReasonPopup : Result()
        data class MakeReasonPopupView(val data: List<OrderCancelReasonResponse>) : Result()
        data class SetReasonText(val desc: String) : Result()
        object HidePopup : Result()
        data class ShowErrorToast(val msgResId: Int) : Result()
        data class SuccessPopup(val message: String) : Result()
        data class ShowErrorPopup(val message: String) : Result()
        data class ShowErrorPopupAndFinish(val message: String) : Result()
    }

    companion object {
        /**
         * Angle sent to reset the dropdown arrow; the half turn is declared but only the default
         * is emitted here.
         */
        const val ROTATE_ANGLE_DEFAULT = 0f
        const val ROTATE_ANGLE_HALF = 180f
    }

    /**
     * These are PublishSubjects, so values emitted before run's stream is subscribed are lost
     * rather than replayed.
     */
    private val uiEventSubject: PublishSubject<UiEvent> by lazy { PublishSubject.create<UiEvent>() }
    private val actionSubject: PublishSubject<Action> by lazy { PublishSubject.create<Action>() }
    private val resultSubject: PublishSubject<Result> by lazy { PublishSubject.create<Result>() }

    private var orderNumber: String = ""
    private var orderIndex: String = ""
    /**
     * -1 marks "no reason chosen yet" and blocks submission until TappedReason overwrites it.
     */
    private var selectedReasonCode: Int = -1


    /**
     * The identifiers are stored before the chain is built because ProcessCancel reads them later;
     * calling run again replaces them for every subscriber.
     */
    fun run(orderNumber: String, orderIndex: String): Observable<Result> {
        this.orderNumber = orderNumber
        this.orderIndex = orderIndex

        // actionSubject is merged before actionTransformer so emitted actions such as
        // ProcessCancel are handled like mapped UI events, while resultSubject joins afterwards so
        // pushed results skip both transformers.
        return Observable.merge(
                uiEventSubject.compose(uiEventTransformer()),
                actionSubject
        )
                .compose(actionTransformer())
                .mergeWith(resultSubject)
    }

    fun dispatchUiEvent(uiEvent: UiEvent) {
        // Once onCleared has completed the subject, later events are silently dropped.
        if (!uiEventSubject.hasComplete()) uiEventSubject.onNext(uiEvent)
    }

    private fun emitAction(action: Action) {
        if (!actionSubject.hasComplete()) actionSubject.onNext(action)
    }

    private fun emitResult(result: Result) {
        if (!resultSubject.hasComplete()) resultSubject.onNext(result)
    }

    private fun uiEventTransformer(): ObservableTransformer<UiEvent, Action> {
        return ObservableTransformer { inputStream ->
            inputStream.flatMap { uiEvent ->
                when (uiEvent) {
                    is UiEvent.TappedReasonLayout -> Observable.just(Action.CheckShowReasonPopupWindow(uiEvent.shouldOpenPopupWindow))
                    is UiEvent.ReasonLayoutOpened -> Observable.just(Action.FetchReasonList)
                    is UiEvent.TappedReason -> {
                        // The popup is hidden and the code stored before the label is updated, so
                        // a later submit sees the new code.
                        emitResult(Result.HideReasonPopup)
                        this.selectedReasonCode = uiEvent.code
                        emitResult(Result.SetReasonText(uiEvent.desc))
                        Observable.empty<Action>()
                    }
                    is UiEvent.ArrowReset -> {
                        emitResult(Result.RotateArrow(ROTATE_ANGLE_DEFAULT))
                        Observable.empty<Action>()
                    }
                    is UiEvent.SubmitTapped -> Observable.just(Action.SubmitCancel)
                    is UiEvent.CloseTapped -> {
                        emitResult(Result.HidePopup)
                        Observable.empty<Action>()
                    }
                    is UiEvent.DismissTapped -> {
                        emitResult(Result.HidePopup)
                        Observable.empty<Action>()
                    }
                    is UiEvent.BackPressed -> {
                        emitResult(Result.HidePopup)
                        Observable.empty<Action>()
                    }
                }
            }
        }
    }

    private fun actionTransformer(): ObservableTransformer<Action, Result> {
        return ObservableTransformer { inputStream ->
            inputStream.flatMap { action ->
                when (action) {
                    is Action.CheckShowReasonPopupWindow -> {
                        // A true flag yields ShowReasonPopup and false yields HideReasonPopup;
                        // nothing else is done here.
                        if (action.shouldOpenPopupWindow) Observable.just(Result.ShowReasonPopup)
                        else Observable.just(Result.HideReasonPopup)
                    }
                    is Action.FetchReasonList -> {
                        // materialize turns a failure into a notification, so the error cannot
                        // terminate the flatMap and end the whole result stream for the screen.
                        orderCancelRepository
                                .getOrderCancelReasonList()
                                .materialize()
                                .map {
                                    // On failure the popup result is pushed through resultSubject;
                                    // an error with a null or empty message is dropped without any
                                    // result.
                                    if (it.isOnError) {
                                        // 취소 사유 목록 조회에 실패하면 오류 팝업을 띄우고 화면을 닫는다
                                        if (!it.error?.message.isNullOrEmpty()) {
                                            emitResult(Result.ShowErrorPopupAndFinish(it.error?.message!!))
                                        }
                                    }
                                    // The notification is passed on unchanged, so the filter below
                                    // removes the error before dematerialize rebuilds the list
                                    // emission.
                                    it
                                }
                                .filter { !it.isOnError }
                                .dematerialize<List<OrderCancelReasonResponse>>()
                                .map { Result.MakeReasonPopupView(it) }
                    }
                    is Action.SubmitCancel -> {
                        // With the initial -1, tapping submit yields the hint toast and reopens
                        // the reason popup; with code 3 selected, ProcessCancel is emitted
                        // instead.
                        if (selectedReasonCode == -1) {
                            emitResult(Result.ShowErrorToast(R.string.order_cancel_reason_hint))
                            emitResult(Result.ShowReasonPopup)
                        } else {
                            emitAction(Action.ProcessCancel)
                        }
                        // Every SubmitCancel result is pushed through the subjects, so this branch
                        // itself returns nothing.
                        Observable.empty<Result>()
                    }
                    is Action.ProcessCancel -> {
                        // Uses the order identifiers stored by run and the code from the last
                        // TappedReason.
                        orderCancelRepository
                                .processOrderCancel(orderNumber, orderIndex, selectedReasonCode)
                                .materialize()
                                .map {
                                    if (it.isOnError) {
                                        if (!it.error?.message.isNullOrEmpty()) {
                                            // Unlike the reason-list failure, this popup leaves
                                            // the screen open, so the user can retry the
                                            // submission.
                                            emitResult(Result.ShowErrorPopup(it.error?.message!!))
                                        }
                                    }
                                    it
                                }
                                .filter { !it.isOnError }
                                .dematerialize<TextResponse>()
                                .map {
                                    // Only the server's message text is carried into the success
                                    // popup.
                                    Result.SuccessPopup(it.message)
                                }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Completing the subjects makes the guarded emit methods skip every later value.
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }


}
