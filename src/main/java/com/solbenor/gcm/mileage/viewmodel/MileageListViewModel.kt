/*
 * Runs the mileage list screen as a single result stream. run() reads the stored user and starts
 * with that user's formatted mileage. It then issues one LoadMileageList action, which
 * actionTransformer turns into Idle followed by a network load. Results pushed through emitResult
 * come in via resultSubject and are merged with the action results on the main thread. UI events
 * reach uiEventTransformer only after run() is subscribed, because a PublishSubject drops items
 * that have no subscriber. onCleared completes every subject.
 */
package com.solbenor.gcm.mileage.viewmodel

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.model.mileage.Mileage
import com.solbenor.gcm.model.mileage.MileageRow
import com.solbenor.gcm.model.request.UserResponse
import com.solbenor.gcm.network.ApiClient
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.PriceFormatter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import java.util.concurrent.TimeUnit

class MileageListViewModel : ViewModel() {
    // UI 로부터 발생한 이벤트를 받는다.
    private val uiEventSubject: PublishSubject<UiEvent> by lazy {
        PublishSubject.create<UiEvent>()
    }

    // 1. ui 에서 발생한 이벤트를  2. action 으로 변환한다.
    private val actionSubject: PublishSubject<Action> by lazy {
        PublishSubject.create<Action>()
    }

    // 3. Result 를 받는다.
    private val resultSubject: PublishSubject<Result> by lazy {
        PublishSubject.create<Result>()
    }

    // 4. ViewModel 은 Result 를 리턴한다.
    fun run(): Observable<Result> {
        // The first stored UserResponse is copied out of Realm so it stays readable after close;
        // if none is stored, userResponse!! below throws.
        val realm = Realm.getInstance(AppConfig.CONFIG_USER)
        val userResponse = realm.where(UserResponse::class.java)
            .findFirst()
            ?.let { realm.copyFromRealm(it) }
        realm.close()
        // The outer startWith wraps everything, so ShowUserMileage is emitted before the Idle that
        // comes from the initial LoadMileageList action.
        return uiEventSubject.compose(uiEventTransformer())
            .startWith(Observable.just(Action.LoadMileageList(userResponse!!)))
            .mergeWith(actionSubject)
            .compose(actionTransformer())
            .mergeWith(resultSubject)
            .startWith(Observable.just(Result.ShowUserMileage(PriceFormatter.priceFormat(userResponse.user.mileage))))
            .observeOn(AndroidSchedulers.mainThread())
    }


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

    private fun uiEventTransformer() =
        ObservableTransformer<UiEvent, Action> { uiEventObservable ->
            uiEventObservable.flatMap {
                when (it) {
                    is UiEvent.Refresh,
                    is UiEvent.Retry -> {
                        // Refresh and Retry only push Loading into resultSubject; this transformer
                        // never yields an Action, so neither event starts a load here.
                        emitResult(Result.Loading)
                    }
                }
                Observable.empty<Action>()
            }
        }

    private fun actionTransformer() =
        ObservableTransformer<Action, Result> {
            it.flatMap { action ->
                when (action) {
                    is Action.LoadMileageList -> {
                        val token = action.userResponse.authToken
                        val userId = action.userResponse.user.id
                        // Tying the load to a timer means its Finished result arrives no sooner
                        // than 400ms after subscription.
                        val loadMileageList = loadMileageList(token, userId).withMinimumDelay()
                        // Idle goes out at once, and the delayed load result follows only after it
                        // completes.
                        Observable.concat(
                            Observable.just(Result.Idle),
                            loadMileageList
                        )
                    }
                }
            }
        }


    private fun loadMileageList(authToken: String, userId: String): Observable<Result> {
        return ApiClient.getClient(authToken).getUserMileageList(userId)
            .onErrorResumeNext(Function<Throwable, ObservableSource<List<Mileage>>> {
                // On failure, Finished and the popup go out through resultSubject and the load
                // completes empty, so the main chain emits nothing after Idle.
                emitResult(Result.Finished)
                emitResult(Result.ShowErrorPopup(it.message.toString()))
                Observable.empty()
            }).map<Result> { response ->
                val rows = if (response.isEmpty()) {
                    listOf<MileageRow>(MileageRow.MileageEmptyCell())
                } else {
                    arrayListOf<MileageRow>().apply {
                        addAll(response.map {
                            MileageRow.MileageCell(it)
                        })
                    }
                }
                // The data is sent synchronously inside map, before the timer gates Finished. A
                // response at 100ms therefore shows its data at about 100ms and Finished at 400ms.
                emitResult(Result.LoadedMileageData(ChangeEvent.ChangeEventBuilder(rows)))
                Result.Finished
            }
    }


    // 결과가 최소 400ms 뒤에 전달되도록 타이머와 묶는다.
    private fun <T> Observable<T>.withMinimumDelay(): Observable<T> {
        // The timer emits once, so zip emits at most one item, at the later of 400ms or the
        // source's first item. A reply at 150ms is delivered at 400ms, and a reply at 600ms is
        // delivered at 600ms.
        return Observable.zip(
            Observable.timer(400, TimeUnit.MILLISECONDS),
            this,
            BiFunction<Long, T, T> { _, task ->
                return@BiFunction task
            }
        )
    }

    sealed class UiEvent {
        object Refresh : UiEvent()
        object Retry : UiEvent()
    }

    sealed class Action {
        data class LoadMileageList(val userResponse: UserResponse) : Action()
    }

    sealed class Result {
        object Loading : Result()
        object Finished : Result()
        object Idle : Result()
        data class ShowErrorPopup(val message: String) : Result()
        data class ShowUserMileage(val mileage: String) : Result()
        data class LoadedMileageData(val changeEvent: ChangeEvent<MileageRow>) : Result()
    }

    /**
     * After these calls, hasComplete() makes dispatchUiEvent and emitResult ignore further input.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    companion object
}
