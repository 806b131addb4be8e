/*
 * Drives the FAQ screen as a reactive loop: UI events pushed through dispatchUiEvent become
 * FaqAction requests or direct status updates, and actions become FaqUpdate values. All three
 * category button clicks turn into a GetFAQ fetch whose list is wrapped as cell-body rows. Retry,
 * dismiss and call events only post a status update. Status updates travel on a separate result
 * subject that run() merges in, so a caller must subscribe to run() to see them, and anything
 * posted before subscribing is lost. onCleared completes every subject, after which dispatching
 * and posting do nothing.
 */
package com.solbenor.gcm.faq

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.model.cs.CSCellType
import com.solbenor.gcm.model.cs.FaqItem
import com.solbenor.gcm.network.API
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.AnalyticsLogger
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class FaqViewModel(private val api:API) : ViewModel() {

    sealed class UiEvent {
        object Retry : UiEvent()
        object Dismiss : UiEvent()
        data class DeliveryInfoButtonClick(val category:String) : UiEvent()
        data class ETCButtonClick(val category:String) : UiEvent()
        data class UsingAppButtonClick(val category:String) : UiEvent()
        data class Call(val category: String, val action:String, val label:String) : UiEvent()
    }

    /**
     * Subjects are created on first use. uiEventSubject feeds mapUiEvents, and resultSubject
     * carries every update posted as a side effect rather than returned from a transformer.
     */
    private val uiEventSubject: PublishSubject<UiEvent> by lazy { PublishSubject.create<UiEvent>() }
    private val actionSubject: PublishSubject<FaqAction> by lazy { PublishSubject.create<FaqAction>() }
    private val resultSubject: PublishSubject<FaqUpdate> by lazy { PublishSubject.create<FaqUpdate>() }

    /**
     * Updates such as Started reach subscribers through the resultSubject branch, while FAQData
     * comes out of mapActions. Both share the one returned stream, which can complete only after
     * onCleared completes the subjects.
     */
    fun run(): Observable<FaqUpdate> {
        return Observable.merge(
                Observable.merge(
                        uiEventSubject.compose(mapUiEvents()),
                        actionSubject)
                        .compose(mapActions()),

                resultSubject)
    }

    fun dispatchUiEvent(uiEvent: UiEvent) {
        // Once onCleared has completed the subject, events are dropped instead of being sent to a
        // finished subject.
        uiEventSubject.takeIf { !it.hasComplete() }?.onNext(uiEvent)
    }

    private fun postResult(update: FaqUpdate) {
        resultSubject.takeIf { !it.hasComplete() }?.onNext(update)
    }

    private fun mapUiEvents(): ObservableTransformer<UiEvent, FaqAction> {
        return ObservableTransformer { inputStream ->
            inputStream.flatMap { uiEvent ->
                when (uiEvent) {
                    is UiEvent.Retry -> {
                        // Retry emits no action and only posts Init.
                        postResult(FaqUpdate.Init)
                        Observable.empty()
                    }
                    is UiEvent.UsingAppButtonClick -> {
                        // Each category button maps to the same GetFAQ request, so a click with
                        // category "x" yields GetFAQ("x").
                        Observable.just(FaqAction.GetFAQ(uiEvent.category))
                    }

                    is UiEvent.DeliveryInfoButtonClick -> {
                        Observable.just(FaqAction.GetFAQ(uiEvent.category))
                    }

                    is UiEvent.ETCButtonClick -> {
                        Observable.just(FaqAction.GetFAQ(uiEvent.category))
                    }
                    is UiEvent.Dismiss -> {
                        // Dismiss emits no action and only posts Closed.
                        postResult(FaqUpdate.Closed)
                        Observable.empty()
                    }
                    is UiEvent.Call -> {
                        // The call is logged before Opened is posted, and no action follows.
                        AnalyticsLogger.instance.sendEventView(uiEvent.category,uiEvent.action,uiEvent.label)
                        postResult(FaqUpdate.Opened)
                        Observable.empty()
                    }
                }
            }
        }
    }

    sealed class FaqAction {
        data class GetFAQ(val category:String) : FaqAction()
    }

    private fun mapActions(): ObservableTransformer<FaqAction, FaqUpdate> {
        return ObservableTransformer { inputStream ->
            inputStream.flatMap { action ->
                when (action) {
                    is FaqAction.GetFAQ -> {
                        // Started is posted synchronously, before the request is subscribed on the
                        // io scheduler, so it comes before any Finished or data update for this
                        // request.
                        postResult(FaqUpdate.Started)

                        // Errors are reported as ShowError and then dropped from the stream
                        api.getFAQ(action.category).toObservable()
                                .subscribeOn(Schedulers.io())
                                .materialize()
                                .map { notification ->
                                    postResult(FaqUpdate.Finished)
                                    notification.error?.let {
                                        // A failure with a null message is reported as ShowError
                                        // with an empty string.
                                        postResult(FaqUpdate.ShowError(it.message ?: ""))
                                    }
                                    notification
                                }
                                .filter { !it.isOnError }
                                .dematerialize<List<FaqItem>>()
                                .flatMap { faqList ->
                                    postResult(FaqUpdate.Finished)
                                    // Each FaqItem becomes one CSCellBody row, so three items
                                    // yield a three-row change event carried by FAQData.
                                    val list = ChangeEvent.ChangeEventBuilder<CSCellType>(faqList.map { CSCellType.CSCellBody(it) })
                                    Observable.just(FaqUpdate.FAQData(list))
                                }
                    }
                }
            }
        }

    }

    sealed class FaqUpdate {
        object Init : FaqUpdate()
        object Started : FaqUpdate()
        object Finished : FaqUpdate()
        object Opened : FaqUpdate()
        object Closed : FaqUpdate()
        data class ShowError(val message: String) : FaqUpdate()
        data class FAQData(val csCellType: ChangeEvent<CSCellType>) : FaqUpdate()
    }
    /**
     * Completing the subjects here turns later dispatchUiEvent and postResult calls into no-ops
     * through their hasComplete checks.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }
}
