/*
 * Drives an RxJava loop for the order page: UI events pass through a transformer that may emit
 * signals, the resulting actions merge with actionSubject, and each action goes to processAction.
 * run() must precede reading signals or dispatching events; stop() or onCleared() completes the
 * subjects, and a later run() starts over with new ones.
 */
package com.solbenor.gcm.viewmodel.pb.order;

import androidx.lifecycle.ViewModel;

import com.solbenor.gcm.util.DisposableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 주문 페이지 뷰 모델
 */
public final class PBOrderViewModel extends ViewModel {

    /**
     * Holds the subscription and completion action from run(); clear() disposes both but leaves
     * the container reusable for the next run().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private PublishSubject<UiEvent> uiEventSubject;
    private PublishSubject<Action> actionSubject;
    private PublishSubject<Signal> signalSubject;

    /**
     * Throws an uninitialized-property error until run() or the setter has assigned
     * signalObservable.
     */
    public final Observable<Signal> getSignalObservable() {
        Observable<Signal> observable = this.signalObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signalObservable");
        }
        return observable;
    }

    public final void setSignalObservable(Observable<Signal> signalObservable) {
        Intrinsics.checkParameterIsNotNull(signalObservable, "<set-?>");
        this.signalObservable = signalObservable;
    }
    public Observable<Signal> signalObservable;


    public final void run() {
        // Clearing first completes the previous subjects; the completion action reads the fields,
        // so running it after reassignment would complete the new ones.
        stop();

        uiEventSubject = PublishSubject.create();
        actionSubject = PublishSubject.create();
        signalSubject = PublishSubject.create();
        // Observers receive the subject itself, so only signals emitted after they subscribe reach
        // them.
        this.signalObservable = (signalSubject);

        // The transformer turns each UI event into zero or more actions, merged with those pushed
        // into actionSubject.
        final Observable eventStream = Observable.merge(
                uiEventSubject.compose(createActionTransformer()),
                actionSubject);

        DisposableExtensionsKt.addTo(
                eventStream.subscribe(new SignalConsumer(new Function1() {
                    public Object invoke(Object obj) {
                        invoke((Action) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Action action) {
                        Intrinsics.checkParameterIsNotNull(action, "p1");
                        processAction(action);
                    }
                })),
                disposables);

        // Completing the subjects ends the merged stream and makes dispatchUiEvent and emitSignal
        // drop later input.
        disposables.add(Disposables.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                uiEventSubject.onComplete();
                actionSubject.onComplete();
                signalSubject.onComplete();
            }
        }));
    }

    private final void processAction(Action action) {
    }

    public final void stop() {
        disposables.clear();
    }

    public final void dispatchUiEvent(UiEvent uiEvent) {
        Intrinsics.checkParameterIsNotNull(uiEvent, "uiEvent");
        // Events sent before run() or after stop() are dropped instead of throwing.
        if (uiEventSubject != null && !uiEventSubject.hasComplete()) {
            uiEventSubject.onNext(uiEvent);
        }
    }

    private final void emitSignal(final Signal signal) {
        if (signalSubject != null && !signalSubject.hasComplete()) {
            signalSubject.onNext(signal);
        }
    }

    /**
     * Every UI event maps to an empty stream, so nothing from it reaches processAction; a
     * NoOpUiEvent also emits NoOpSignal while being mapped.
     */
    private final ObservableTransformer<UiEvent, Action> createActionTransformer() {
        return new ObservableTransformer<UiEvent, Action>() {
            @Override
            public final Observable<Action> apply(Observable<UiEvent> inputStream) {
                Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
                return inputStream.flatMap(new Function() {
                    public Object apply(Object obj) {
                        return apply((UiEvent) obj);
                    }

                    public final Observable<Action> apply(UiEvent uiEvent) {
                        Intrinsics.checkParameterIsNotNull(uiEvent, "uiEvent");
                        if (uiEvent instanceof UiEvent.NoOpUiEvent) {
                            emitSignal(Signal.NoOpSignal.INSTANCE);
                        }
                        return Observable.empty();
                    }
                });
            }
        };
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Completes the subjects when the ViewModel is destroyed, so signal subscribers receive
        // onComplete.
        stop();
    }


    /**
     * The private constructor means only classes nested in this file can extend UiEvent, keeping
     * the set of event kinds closed.
     */
    public static abstract class UiEvent {
        private UiEvent() {
        }

        public static final class NoOpUiEvent extends UiEvent {
            public static final NoOpUiEvent INSTANCE = new NoOpUiEvent();

            private NoOpUiEvent() {
                super();
            }
        }
    }

    public static abstract class Action {
        private Action() {
        }
    }

    /**
     * Closed like UiEvent; NoOpSignal is emitted for each NoOpUiEvent.
     */
    public static abstract class Signal {
        private Signal() {
        }

        public static final class NoOpSignal extends Signal {
            public static final NoOpSignal INSTANCE = new NoOpSignal();

            private NoOpSignal() {
                super();
            }
        }
    }
}
