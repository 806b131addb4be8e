/*
 * Runs a splash screen as an RxJava pipeline: UI signals become actions, actions become states,
 * and whoever subscribes to run receives those states. run must be called before any
 * LoadMenuEvent, because it stores the ids the menu fetch reads and builds the chain from the
 * subjects. StartEvent picks a seasonal background, ReadyEvent waits on a timer or completes at
 * once, and LoadMenuEvent fetches a menu from the repository. Fetch errors leave the chain and are
 * pushed into the results subject, which run merges in. onCleared completes the subjects, after
 * which dispatched signals are dropped.
 */
package com.solbenor.gcm.di.order

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.R
import com.solbenor.gcm.model.OrderRepository
import com.solbenor.gcm.model.schedule.Menu2
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SplashViewModel(private val sampleRepo: OrderRepository) : ViewModel() {

    sealed class Signal {
        object StartEvent : Signal()
        object LoadMenuEvent : Signal()
        object ReadyEvent : Signal()
    }

    sealed class Action {
        data class SplashBackgroundResource(@DrawableRes val resourceId: Int) : Action()
        object WaitForLoadAction : Action()
        object LoadMenuAction : Action()
    }

    /**
     * Failure reaches the subscriber only through the results subject, never from the action
     * mapper itself.
     */
    sealed class State {
        data class Failure(val message: String) : State()
        data class Background(@DrawableRes val resourceId: Int) : State()
        object Complete : State()
        data class MenuLoaded(val menu: Menu2) : State()
    }

    private val uiEvents: PublishSubject<Signal> = PublishSubject.create()
    private val actions: PublishSubject<Action> = PublishSubject.create()
    private val results: PublishSubject<State> = PublishSubject.create()

    /**
     * PublishSubject does not replay, so signals sent before the stream from run is subscribed are
     * lost.
     */
    fun dispatchSignal(event: Signal) {
        if (!uiEvents.hasComplete()) {
            uiEvents.onNext(event)
        }
    }

    private fun emitResult(result: State) {
        if (!results.hasComplete()) results.onNext(result)
    }

    /**
     * Reading either id before run assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var restaurantId: String
    lateinit var menuId: String

    fun run(restaurantId: String, menuId: String): Observable<State> {
        this.restaurantId = restaurantId
        this.menuId = menuId

        // Signals are mapped to actions and merged with the actions subject, then mapped to states
        // and merged with the results subject.
        return buildUiEventMapper().let { m ->
            uiEvents.compose(m)
        }.let {
            Observable.merge(it, actions)
        }.compose(buildActionMapper()).let {
            Observable.merge(it, results)
        }
    }

    /**
     * The season is read when StartEvent is mapped, not when run is called.
     */
    private fun buildUiEventMapper(): ObservableTransformer<Signal, Action> = ObservableTransformer { uiEvents ->
        uiEvents.flatMap { event ->
            when (event) {
                is Signal.StartEvent -> Observable.just(Action.SplashBackgroundResource(currentSeasonSplashDrawable()))
                is Signal.ReadyEvent -> Observable.just(Action.WaitForLoadAction)
                is Signal.LoadMenuEvent -> Observable.just(Action.LoadMenuAction)
            }
        }
    }

    /**
     * flatMap subscribes to each action's stream at once, so a slow menu fetch does not hold back
     * later actions.
     */
    private fun buildActionMapper(): ObservableTransformer<Action, State> = ObservableTransformer { actions ->
        actions.flatMap { action ->
            when (action) {
                is Action.SplashBackgroundResource -> Observable.just(State.Background(action.resourceId))
                // The first wait lasts DELAY; once it has passed, later waits complete at once.
                is Action.WaitForLoadAction -> {
                    if (isLoadFinished) {
                        Observable.just(State.Complete)
                    } else {
                        Observable.timer(DELAY, TimeUnit.MILLISECONDS)
                                .flatMap {
                                    // The flag is set only when the timer fires, so two waits sent
                                    // within DELAY each start their own timer.
                                    isLoadFinished = true
                                    Observable.just(State.Complete)
                                }
                    }
                }
                is Action.LoadMenuAction -> sampleRepo.getRemoteMenuList(restaurantId, menuId)
                        .materialize()
                        .map { notif ->
                            notif.error?.let {
                                // The error becomes a Failure state, and the OnError notification
                                // is filtered out below. The inner stream then ends without an
                                // error, so the outer pipeline keeps running.
                                emitResult(State.Failure(it.message ?: ""))
                            }
                            notif
                        }
                        .filter { !it.isOnError }
                        .dematerialize<Menu2>()
                        .map {
                            State.MenuLoaded(it)
                        }

            }
        }
    }

    companion object {
        /**
         * Milliseconds passed to Observable.timer.
         */
        const val DELAY = 500L

        /**
         * Kept in the companion, so it outlives this ViewModel: once true, every later wait from
         * any instance completes at once.
         */
        var isLoadFinished = false
    }

    @DrawableRes
    private fun currentSeasonSplashDrawable(): Int {
        @DrawableRes
        val splashDrawable: Int

        // Calendar.MONTH counts from zero, so May gives 4 + 1 = 5, which falls in 4..6 and selects
        // splash_summer.
        val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1

        splashDrawable = if (1 <= month && 3 >= month) {
            R.drawable.splash_spring
        } else if (4 <= month && 6 >= month) {
            R.drawable.splash_summer
        } else if (7 <= month && 9 >= month) {
            R.drawable.splash_fall
        } else if (10 <= month && 12 >= month) {
            R.drawable.splash_winter
        } else {
            R.drawable.splash_spring
        }

        return splashDrawable
    }

    /**
     * Once completed, the hasComplete checks in dispatchSignal and emitResult drop any further
     * events.
     */
    override fun onCleared() {
        super.onCleared()
        uiEvents.onComplete()
        actions.onComplete()
        results.onComplete()
    }
}
