/*
 * Drives an order-history screen as a reactive pipeline. UI events go in through dispatchUiEvent
 * and become either load actions or direct results. Everything leaves as Result values on the
 * single stream returned by run. A load looks up the stored user in Realm, fetches that user's
 * orders from the API and turns them into list cell types wrapped in a change event. Loading
 * indicators, error popups, navigation and reset skip the main chain and travel through a separate
 * result subject merged into the same output. Because the subjects do not replay, run must be
 * subscribed before events are dispatched.
 */
package com.solbenor.gcm.orderhistory

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.model.order.OrderListItem
import com.solbenor.gcm.model.order.history.OrderHistoryCellType
import com.solbenor.gcm.model.order.history.OrderHistoryDisplyable
import com.solbenor.gcm.model.request.User
import com.solbenor.gcm.network.ApiClient
import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.ui.common.base.ChangeEvent
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderHistoryViewModel : ViewModel() {

    /**
     * Three subjects carry input events, actions and out-of-band results respectively; they are
     * created on first access.
     */
    private val uiEventSubject by lazy { PublishSubject.create<UiEvent>() }
    private val actionSubject by lazy { PublishSubject.create<Action>() }
    private val resultSubject by lazy { PublishSubject.create<Result>() }

    /**
     * Lets the first Appear be ignored, so only later appearances trigger a reload.
     */
    private var isFirstAppearance = true

    /**
     * The event branch and the action branch share one load transformer, and resultSubject is
     * merged beside it. Results emitted as side effects therefore reach the same subscriber as the
     * loaded data.
     */
    fun run(): Observable<Result> =
        Observable.merge(
            Observable.merge(uiEventSubject.compose(uiEventTransformer()), actionSubject)
                .compose(loadOrderHistoryTransformer()),
            resultSubject
        )

    fun dispatchUiEvent(uiEvent: UiEvent) {
        if (!uiEventSubject.hasComplete()) {
            uiEventSubject.onNext(uiEvent)
        }
    }

    private fun emitResult(result: Result) {
        if (!resultSubject.hasComplete()) {
            resultSubject.onNext(result)
        }
    }

    /**
     * Every branch except a found user ends in an empty observable, so its outcome reaches
     * subscribers only through emitResult.
     */
    private fun uiEventTransformer(): ObservableTransformer<UiEvent, Action> =
        ObservableTransformer { input ->
            input.flatMap { event ->
                when (event) {
                    is UiEvent.Appear -> {
                        // Reload only when the screen appears again, not on the first appearance
                        if (!isFirstAppearance) {
                            // Re-enters uiEventSubject synchronously from inside this flatMap, so
                            // the Load is handled by the Refresh/Load branch below.
                            dispatchUiEvent(UiEvent.Load)
                        }
                        isFirstAppearance = false
                    }
                    is UiEvent.Refresh, UiEvent.Load -> {

                        // A Realm instance is opened for each load and closed on both the found
                        // and the not-found path.
                        val realmUser = Realm.getInstance(AppConfig.CONFIG_USER)
                        val user: User? = realmUser.where(User::class.java).findFirst()
                        user?.let {
                            // The user is copied out before the Realm is closed, because a managed
                            // object cannot be read after its Realm closes; only its id is passed
                            // on.
                            val unmanagedUser = realmUser.copyFromRealm(it)
                            realmUser.close()
                            return@flatMap Observable.just(Action.LoadOrderHistory(unmanagedUser.id))
                        }
                        realmUser.close()
                        // With no stored user there is nothing to fetch, so the list shows a
                        // single empty-state cell instead.
                        val cellTypes = listOf<OrderHistoryCellType>(OrderHistoryCellType.Empty())
                        val data = ChangeEvent.ChangeEventBuilder(cellTypes)

                        emitResult(Result.LoadedOrderHistoryData(data))

                    }
                    is UiEvent.TappedHistoryItem -> {
                        emitResult(Result.MoveToOrderDetailView(event.id))
                    }
                    is UiEvent.Hide -> {
                        // Hide and Close both map to Reset.
                        emitResult(Result.Reset)
                    }
                    is UiEvent.Close -> {
                        emitResult(Result.Reset)
                    }
                }
                Observable.empty()
            }
        }

    private fun loadOrderHistoryTransformer(): ObservableTransformer<Action, Result> =
        ObservableTransformer { input ->
            input.flatMap { action ->
                when (action) {
                    is Action.LoadOrderHistory -> {

                        // ShowLoading comes before the request, and HideLoading is emitted on both
                        // success and error.
                        emitResult(Result.ShowLoading)

                        // The request's outcome is wrapped as notifications. Once the error is
                        // filtered out, only completion remains, so a failed call ends just this
                        // inner observable and the outer flatMap keeps accepting loads.
                        ApiClient.getClient().getOrderHistoryList(action.userId).toObservable()
                            .materialize()
                            // 수신한 item의 에러 체크 및 팝업 표시
                            .map {
                                // An error is reported here as a side effect, then filtered out
                                // below, so the stream never terminates on a network failure and
                                // later loads still work. An error with a null or empty message
                                // only hides the loading indicator.
                                if (it.isOnError) {
                                    emitResult(Result.HideLoading)
                                    val data = it.error?.message ?: ""
                                    if (data.isNotEmpty()) {
                                        emitResult(Result.ShowErrorPopup(data))
                                    }
                                }
                                it
                            }
                            .filter { it.isOnError.not() }
                            .dematerialize<List<OrderListItem>>()
                            .map { list ->
                                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                // An empty list yields one Empty cell so the screen shows its
                                // empty state. For example, three orders give three History cells
                                // in the order the API returned them.
                                val cellTypes: List<OrderHistoryCellType> =
                                    if (list.isEmpty()) listOf(OrderHistoryCellType.Empty())
                                    else list.map { order ->
                                        OrderHistoryCellType.History(
                                            OrderHistoryDisplyable(
                                                order.id,
                                                order.restaurant.name,
                                                formatter.format(Date(order.timestamp.time)),
                                                order.restaurant.thumbnail,
                                                order.cancelAvailable
                                            )
                                        )
                                    }

                                val changeEvent = ChangeEvent.ChangeEventBuilder(cellTypes)

                                // Sent through resultSubject before the data value is returned, so
                                // subscribers see HideLoading just before LoadedOrderHistoryData.
                                emitResult(Result.HideLoading)

                                Result.LoadedOrderHistoryData(changeEvent)
                            }
                    }
                }
            }
        }


    /**
     * Completing the subjects ends the run stream and turns later dispatchUiEvent and emitResult
     * calls into no-ops.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    companion object {}

    sealed class UiEvent {
        object Refresh : UiEvent()
        object Load : UiEvent()
        object Appear : UiEvent()
        object Hide : UiEvent()
        data class TappedHistoryItem(val id: String) : UiEvent()
        object Close : UiEvent()
    }

    sealed class Action {
        data class LoadOrderHistory(val userId: String) : Action()
    }


    sealed class Result {
        object Reset : Result()
        object ShowLoading : Result()
        object HideLoading : Result()
        data class ShowErrorPopup(val message: String) : Result()
        data class LoadedOrderHistoryData(val changeEvent: ChangeEvent<OrderHistoryCellType>) : Result()
        data class MoveToOrderDetailView(val id: String) : Result()
    }
}
