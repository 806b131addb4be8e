/*
 * Turns screen input into results for a restaurant list screen using three RxJava PublishSubjects.
 * Events passed to dispatchUiEvent flow through uiEventTransformer into actions, are merged with
 * actionSubject, and then pass through actionTransformer into results. Some events skip the action
 * stage and go straight to resultSubject through emitResult, which run merges into the same
 * output. PublishSubjects keep no history, so anything dispatched before run's Observable is
 * subscribed is lost. onCleared completes all three subjects and ends the stream.
 */
package com.solbenor.gcm.di.client

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.R
import com.solbenor.gcm.model.restaurant3.RestaurantState
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.session.UserSession
import com.solbenor.gcm.ui.common.base.ChangeEvent
import com.solbenor.gcm.util.AnalyticsLogger
import com.solbenor.gcm.util.ServiceType
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject

/**
 * ffmanager supplies the restaurant repository that FetchRestaurants reads from.
 */
class RestaurantViewModel(val ffmanager: UserSession) : ViewModel() {

    sealed class Action {
        object FetchRestaurants : Action()
        data class CheckCMType(val restaurant: Restaurant) : Action()
    }

    /**
     * Every value a subscriber of run receives is one of these; some come from actionTransformer
     * and others from emitResult.
     */
    sealed class Result {
        object Reset : Result()
        data class NotDefaultCmType(val restaurant: Restaurant, val restaurantId: String, val cmType: Int) : Result()
        data class ImpossibilityPopUp(val restaurant: Restaurant, val ok: Int) : Result()
        data class RestaurantInfo(val recentRestaurantCellType: ChangeEvent<RestaurantState>) : Result()
        data class OpenRedirectUrl(val redirectUrl: String) : Result()
        /**
         * cmType is optional and defaults to null.
         */
        data class OpenPbRestaurant(val restaurantId: String, val cmType: Int? = null) : Result()
        data class OpenRestaurantById(val restaurantId: String) : Result()
    }

    sealed class UiEvent {
        object Refresh : UiEvent()
        object Dismiss : UiEvent()
        data class ItemClick(val restaurant: Restaurant) : UiEvent()

        data class AnalyticsEvent(val category: String, val action: String, val label: String) : UiEvent()
        data class FirLogEvent(val eventTitle: String, val key: String, val value: String) : UiEvent()

        data class OpenRestaurant(val restaurant: Restaurant, val cmType: Int? = null) : UiEvent()
    }

    /**
     * The lazy delegates create each subject on first access. After onCleared that can be the
     * completion call itself.
     */
    private val uiEventSubject: PublishSubject<UiEvent> by lazy { PublishSubject.create<UiEvent>() }
    private val actionSubject: PublishSubject<Action> by lazy { PublishSubject.create<Action>() }
    private val resultSubject: PublishSubject<Result> by lazy { PublishSubject.create<Result>() }

    // UI events become actions, actions become results; results emitted directly are merged in
    fun run(): Observable<Result> =
        Observable.merge(
            uiEventSubject
                .compose(uiEventTransformer())
                .mergeWith(actionSubject)
                .compose(actionTransformer()),
            resultSubject
        )

    /**
     * Once onCleared has completed the subject, hasComplete is true and new events are dropped
     * without any error.
     */
    fun dispatchUiEvent(uiEvent: UiEvent) {
        if (!uiEventSubject.hasComplete()) uiEventSubject.onNext(uiEvent)
    }

    /**
     * Results emitted here reach subscribers only through the resultSubject branch of run, not
     * through the stream that flatMap returns.
     */
    private fun emitResult(result: Result) {
        if (!resultSubject.hasComplete()) resultSubject.onNext(result)
    }

    /**
     * Only Refresh and ItemClick produce an action. The other branches perform their side effect
     * while flatMap runs and return an empty Observable, so they add nothing to the action stream.
     */
    private fun uiEventTransformer(): ObservableTransformer<UiEvent, Action> {
        return ObservableTransformer { inputStream: Observable<UiEvent> ->
            inputStream.flatMap { uiEvent: UiEvent ->
                when (uiEvent) {
                    is UiEvent.Refresh -> Observable.just(Action.FetchRestaurants)
                    is UiEvent.Dismiss -> {
                        // Reset is pushed synchronously inside flatMap. If a fetch started earlier
                        // is still running, its RestaurantInfo can still arrive after this Reset.
                        emitResult(Result.Reset)
                        Observable.empty()
                    }
                    is UiEvent.ItemClick -> Observable.just(Action.CheckCMType(uiEvent.restaurant))
                    is UiEvent.AnalyticsEvent -> {
                        AnalyticsLogger.getInstance()
                            .sendEventView(uiEvent.category, uiEvent.action, uiEvent.label)
                        Observable.empty()
                    }
                    is UiEvent.FirLogEvent -> {
                        AnalyticsLogger.getInstance().firLogEvent(uiEvent.eventTitle, uiEvent.key, uiEvent.value)
                        Observable.empty()
                    }
                    is UiEvent.OpenRestaurant -> {
                        // A null cmType and DEFAULT.ordinal both open the restaurant by id. Every
                        // other non-null value goes to the redirect-or-Pb choice below.
                        when (uiEvent.cmType) {
                            ServiceType.DEFAULT.ordinal -> {
                                emitResult(Result.OpenRestaurantById(restaurantId = uiEvent.restaurant.id))
                            }
                            null -> {
                                emitResult(Result.OpenRestaurantById(restaurantId = uiEvent.restaurant.id))
                            }
                            else -> {
                                // A non-default cmType goes to OpenPbRestaurant only when the
                                // restaurant has no redirect URL; any non-empty redirectUrl wins
                                // and is opened through the intent filter instead.
                                if (uiEvent.restaurant.redirectUrl.isEmpty()) {
                                    emitResult(
                                        Result.OpenPbRestaurant(
                                            restaurantId = uiEvent.restaurant.id,
                                            cmType = uiEvent.cmType
                                        )
                                    )
                                } else {
                                    emitResult(Result.OpenRedirectUrl(redirectUrl = uiEvent.restaurant.redirectUrl))
                                }
                            }
                        }
                        Observable.empty()
                    }
                }
            }
        }
    }


    /**
     * flatMap does not cancel earlier work, so repeated Refresh events can run several repository
     * fetches at once and their results may interleave.
     */
    private fun actionTransformer(): ObservableTransformer<Action, Result> {

        return ObservableTransformer { inputStream: Observable<Action> ->
            inputStream.flatMap { action: Action ->
                when (action) {
                    is Action.FetchRestaurants ->
                        ffmanager
                            .getRestaurantRepository()
                            .getNoMarRestaurantList()
                            .map { it ->
                                if (it.isNotEmpty()) {
                                    it.map { RestaurantState.Item(it) }
                                } else listOf(RestaurantState.Empty)
                            }
                            .map {
                                // Each fetch emits the whole new list, wrapped by
                                // ChangeEventBuilder, as one RestaurantInfo result.
                                Result.RestaurantInfo(
                                    ChangeEvent.ChangeEventBuilder(it)
                                )
                            }
                    is Action.CheckCMType -> {
                        val restaurant = action.restaurant
                        // The cmType check runs before availability, so a non-default restaurant
                        // yields NotDefaultCmType even when it is unavailable; the impossibility
                        // popup only ever appears for default-type restaurants.
                        if (restaurant.cmType != ServiceType.DEFAULT.ordinal) {
                            Observable.just(
                                Result.NotDefaultCmType(
                                    restaurant = restaurant,
                                    restaurantId = restaurant.id,
                                    cmType = restaurant.cmType
                                )
                            )
                        } else if (!restaurant.isAvailable()) {
                            // ok carries the R.string.ok resource id rather than text, leaving the
                            // lookup to the popup's observer.
                            Observable.just(Result.ImpossibilityPopUp(restaurant = restaurant, ok = R.string.ok))
                        } else {
                            // A default-type restaurant that is available gets the same
                            // OpenRestaurantById result that OpenRestaurant gives for a default
                            // cmType.
                            Observable.just(Result.OpenRestaurantById(restaurantId = restaurant.id))
                        }
                    }
                }
            }
        }
    }

    /**
     * Completing the subjects lets run's merged Observable complete, since mergeWith and merge
     * finish once all their sources have. From then on the hasComplete guards drop any further
     * dispatches.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

}
