/*
 * Drives a referral-code dialog as a one-way RxJava pipeline. UI events enter through
 * dispatchUiEvent and are turned into actions. Those actions are merged with actionSubject and
 * turned into view states. Some states are pushed straight into resultSubject as side effects, and
 * that subject is merged into the stream that run returns. onCleared completes every subject, and
 * after that the guarded senders drop anything new.
 */
package com.solbenor.gcm.referral.viewmodel

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.R
import com.solbenor.gcm.model.referral.ReferralResponse
import com.solbenor.gcm.user.UserRepository
import com.solbenor.gcm.util.copyToClipboard
import io.reactivex.Observable
import io.reactivex.Observable.concat
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import io.reactivex.Observable.timer
import io.reactivex.Observable.zip
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ReferralCodeViewModel(private val myReferralCodeRepository: UserRepository) : ViewModel() {

    /**
     * These are PublishSubjects, so they replay nothing. Events or states sent before run's stream
     * is subscribed are lost.
     */
    private val uiEventSubject by lazy { PublishSubject.create<UiEvent>() }
    private val actionSubject by lazy { PublishSubject.create<Action>() }
    private val resultSubject by lazy { PublishSubject.create<ViewState>() }

    sealed class UiEvent {
        object BackPressed : UiEvent()
        object DismissPressed : UiEvent()
        data class ReferralCodeButtonPressed(val code: String) : UiEvent()
        data class ReferralLinkButtonPressed(val link: String) : UiEvent()
    }

    sealed class Action {
        object LoadRequested : Action()
        data class CopyToClipboard(val data: Pair<Int, String>) : Action()
    }

    sealed class ViewState {
        object CloseDialog : ViewState()
        object ShowLoading : ViewState()
        object HideLoading : ViewState()
        data class ShowErrorPopup(val message: String) : ViewState()
        data class SetReferralData(val referralResponse: ReferralResponse) : ViewState()
        data class SetReferralCode(val referralCode: String) : ViewState()
        data class ShowCopySuccessPopup(val content: Int) : ViewState()
    }

    companion object

    /**
     * Each subscription starts with LoadRequested, so subscribing causes a load. All states are
     * delivered on the Android main thread.
     */
    fun run(): Observable<ViewState> =
            Observable.merge(
                    Observable.merge(
                            uiEventSubject.compose(transformUiEvents()).startWith(Observable.just(Action.LoadRequested)),
                            actionSubject
                    ).compose(transformActions()), resultSubject
            ).observeOn(AndroidSchedulers.mainThread())

    fun dispatchUiEvent(uiEvent: UiEvent) {
        // Once onCleared has completed the subject, later events are ignored here.
        if (!uiEventSubject.hasComplete()) uiEventSubject.onNext(uiEvent)
    }

    private fun sendState(state: ViewState) {
        if (!resultSubject.hasComplete()) resultSubject.onNext(state)
    }

    private fun transformUiEvents() = ObservableTransformer<UiEvent, Action> { uiEventStream ->
        uiEventStream.flatMap { uiEvent ->
            when (uiEvent) {
                is UiEvent.BackPressed, is UiEvent.DismissPressed -> {
                    // Closing yields no action. The state goes out through resultSubject and
                    // bypasses transformActions.
                    sendState(ViewState.CloseDialog)
                    empty<Action>()
                }
                is UiEvent.ReferralCodeButtonPressed -> just<Action>(Action.CopyToClipboard(0 to uiEvent.code))
                is UiEvent.ReferralLinkButtonPressed -> just<Action>(Action.CopyToClipboard(1 to uiEvent.link))
                else -> empty<Action>()
            }
        }
    }

    /**
     * For LoadRequested, startWith runs loadUserReferralCode to completion before ShowLoading and
     * the fetch begin. If getUser never completes, the fetch never starts. The fetch result is
     * zipped with a 400 ms timer, so a 100 ms fetch emits at 400 ms and a 700 ms fetch emits at
     * 700 ms.
     */
    private fun transformActions() = ObservableTransformer<Action, ViewState> { actionStream ->
        actionStream.flatMap { action ->
            when (action) {
                is Action.LoadRequested -> concat(
                        just<ViewState>(ViewState.ShowLoading),
                        fetchUserReferralCode().withMinimumDelay()
                ).startWith(loadUserReferralCode())
                is Action.CopyToClipboard -> {
                    // The copy happens inside flatMap, on the thread that dispatched the event,
                    // before the popup state is emitted.
                    action.data.second.copyToClipboard()
                    // Tag 0 comes from the code button and tag 1 from the link button. Any other
                    // tag copies the text but shows no popup.
                    when (action.data.first) {
                        0 -> just<ViewState>(ViewState.ShowCopySuccessPopup(R.string.copy_recommendation_code))
                        1 -> just<ViewState>(ViewState.ShowCopySuccessPopup(R.string.copy_recommendation_link))
                        else -> empty<ViewState>()
                    }
                }
            }
        }
    }

    /**
     * Emits one SetReferralCode for each user that getUser emits.
     */
    private fun loadUserReferralCode(): Observable<ViewState> =
            myReferralCodeRepository.getUser().map { user ->
                ViewState.SetReferralCode(user.referralCode)
            }

    /**
     * On success, the response goes out through resultSubject as SetReferralData, and HideLoading
     * is what flows down the stream.
     */
    private fun fetchUserReferralCode(): Observable<ViewState> =
            myReferralCodeRepository.getUserReferralCode().onErrorResumeNext(Function<Throwable, Observable<ReferralResponse>> { throwable ->
                sendState(ViewState.HideLoading)
                throwable.message?.let { throwableMessage ->
                    sendState(ViewState.ShowErrorPopup(throwableMessage))
                }
                // An error ends this fetch without emitting anything into the stream. HideLoading,
                // and the popup when the error carries a message, go out through resultSubject
                // instead.
                empty()
            }).map {
                // Sent before HideLoading is returned, so the data state is pushed first.
                sendState(ViewState.SetReferralData(it))
                ViewState.HideLoading
            }

    // Holds the emission back until at least 400 ms have passed
    private fun <T> Observable<T>.withMinimumDelay(): Observable<T> =
            zip(timer(400, TimeUnit.MILLISECONDS), this, BiFunction<Long, T, T> { _, content -> content })

    /**
     * Completing all three subjects stops further sends through dispatchUiEvent and sendState,
     * since both check hasComplete.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }
}
