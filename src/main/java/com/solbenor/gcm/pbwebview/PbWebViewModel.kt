/*
 * Turns web view UI events into signals for the host view, using Rx subjects. run() must be called
 * before events have any effect. It discards any previous session, creates fresh subjects, and
 * feeds both transformed UI events and direct actions into processAction. A LoadUrl event is
 * re-emitted as a signal at once. An OverrideUrlLoading event becomes a CheckScheme action, which
 * emits a navigation signal only when the URL's scheme matches. stop() disposes the subscription
 * and completes all three subjects.
 */
package com.solbenor.gcm.pbwebview

import android.net.Uri
import com.solbenor.gcm.util.addTo
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

class PbWebViewModel {
    private lateinit var uiEventSubject: PublishSubject<UiEvent>
    private lateinit var actionSubject: PublishSubject<Action>
    private lateinit var signalSubject: PublishSubject<Signal>
    /**
     * Reassigned on every run(), so observers must subscribe again after each restart.
     */
    lateinit var signalObservable: Observable<Signal>
    private val disposables = CompositeDisposable()

    fun run() {
        // Clearing first completes the old subjects, so their subscribers get onComplete before
        // the new ones replace them.
        stop()
        uiEventSubject = PublishSubject.create()
        actionSubject = PublishSubject.create()
        signalSubject = PublishSubject.create()
        signalObservable = signalSubject

        Observable.merge(uiEventSubject.compose(createUiEventTransformer()), actionSubject)
            .subscribe(this::processAction)
            .addTo(disposables)

        // Completes the subjects once the disposables are cleared
        disposables.add(Disposables.fromAction {
            uiEventSubject.onComplete()
            actionSubject.onComplete()
            signalSubject.onComplete()
        })
    }

    fun stop() {
        disposables.clear()
    }


    // Public API (UiEvent)
    fun dispatchUiEvent(uiEvent: UiEvent) {
        // Events sent before run() or after stop() are silently dropped.
        if (this::uiEventSubject.isInitialized && uiEventSubject.hasComplete().not()) {
            uiEventSubject.onNext(uiEvent)
        }
    }

    // Signal
    private fun emitSignal(signal: Signal) {
        if (this::signalSubject.isInitialized && signalSubject.hasComplete().not()) {
            signalSubject.onNext(signal)
        }
    }

    // Transformer
    private fun createUiEventTransformer(): ObservableTransformer<UiEvent, Action> = ObservableTransformer {
        // LoadUrl produces no action: it signals directly and then falls through to the empty
        // Observable.
        it.flatMap { uiEvent ->
            when (uiEvent) {
                is UiEvent.LoadUrl -> emitSignal(Signal.LoadUrl(uiEvent.url))
                is UiEvent.OverrideUrlLoading -> return@flatMap Observable.just(Action.CheckScheme(uiEvent.url))
            }
            Observable.empty()
        }
    }

    // Action Processor
    private fun processAction(action: Action) {
        when (action) {
            is Action.CheckScheme -> {
                // A URL with no scheme gives null here, and equals on a null String? returns
                // false, so no signal is sent.
                val scheme = Uri.parse(action.url).scheme
                // The comparison ignores case, so an upper-case scheme also matches.
                if (scheme.equals("solbenor", true) || scheme.equals("foodflyios", true)) {
                    emitSignal(Signal.MoveToIntentFilterActivity(action.url))
                }
            }
        }
    }

    sealed class UiEvent() {
        data class LoadUrl(val url: String): UiEvent()
        data class OverrideUrlLoading(val url: String): UiEvent()
    }

    sealed class Action() {
        data class CheckScheme(val url: String): Action()
    }

    sealed class Signal() {
        data class LoadUrl(val url: String): Signal()
        data class MoveToIntentFilterActivity(val url: String): Signal()
    }

    companion object
}
