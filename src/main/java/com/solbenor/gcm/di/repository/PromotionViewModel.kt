/*
 * Turns promotion-code UI events into requests to the remote API, then into Result2 values that a
 * screen renders. Events pushed through dispatchUiEvent pass through the UiEvent transformer,
 * which emits some results directly and turns SubmitCode into a SetPromotionRemote action. That
 * action goes to the action transformer, which calls the API and maps the response to results.
 * run() merges that chain with resultSubject, which emitResult feeds. Subscribe to run() before
 * dispatching, because PublishSubjects do not replay earlier values.
 */
package com.solbenor.gcm.di.repository

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.R
import com.solbenor.gcm.session.UserSession
import com.solbenor.gcm.network.API
import com.solbenor.gcm.model.coupon.CouponResponse
import com.google.gson.JsonObject
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PromotionViewModel(
        val api: API,
        private val ffManager: UserSession
) : ViewModel() {

    sealed class UiEvent {
        data class SubmitCode(val input: String) : PromotionViewModel.UiEvent()
        object ShowCouponDialogRequest : PromotionViewModel.UiEvent()
        object Dismiss : PromotionViewModel.UiEvent()
    }

    sealed class Action {
        data class SetPromotionRemote(val body: JsonObject) : PromotionViewModel.Action()
    }

    sealed class Result2 {
        object ClearError : PromotionViewModel.Result2()
        object ShowLoading : PromotionViewModel.Result2()
        object HideLoading : PromotionViewModel.Result2()
        object ClearMessage : PromotionViewModel.Result2()
        data class ShowError(val message: String) : PromotionViewModel.Result2()
        data class ShowTextError(val text: Int) : PromotionViewModel.Result2()
        data class ShowCouponDialog(val id: String, val title: Int, val positiveText: Int) : PromotionViewModel.Result2()
        data class ShowCouponMessage(val message: String, val title: Int, val positiveText: Int) : PromotionViewModel.Result2()
        data class ShowCouponRedirectDialog(val content: String, val positiveText: Int, val redirectUrl: String) : PromotionViewModel.Result2()
        data class ShowRedirect(val redirectUrl: String) : PromotionViewModel.Result2()
    }

    companion object {
        const val CODE = "code"
        const val USER_ID = "user_id"
    }

    /**
     * The three subjects are created lazily and shared by run(), dispatchUiEvent and emitResult;
     * onCleared completes them.
     */
    private val uiEventSubject: PublishSubject<PromotionViewModel.UiEvent> by lazy { PublishSubject.create<PromotionViewModel.UiEvent>() }
    private val actionSubject: PublishSubject<PromotionViewModel.Action> by lazy { PublishSubject.create<PromotionViewModel.Action>() }
    private val resultSubject: PublishSubject<PromotionViewModel.Result2> by lazy { PublishSubject.create<PromotionViewModel.Result2>() }

    /**
     * No observeOn is applied here, so subscribers must pick their own thread for rendering.
     */
    fun run(): Observable<PromotionViewModel.Result2> = Observable.merge(
            Observable.merge(
                    uiEventSubject.compose(createUiEventTransformer()),
                    actionSubject
            ).compose(createActionTransformer())
            , resultSubject)

    fun dispatchUiEvent(uiEvent: PromotionViewModel.UiEvent) {
        // After onCleared completes the subject, events are dropped here instead of being pushed
        // into a finished stream.
        uiEventSubject.takeIf { !it.hasComplete() }?.onNext(uiEvent)
    }

    /**
     * Results sent here bypass the action chain and reach run() subscribers directly through the
     * outer merge.
     */
    private fun emitResult(result: PromotionViewModel.Result2) {
        resultSubject.takeIf { !it.hasComplete() }?.onNext(result)
    }

    /**
     * Dismiss and ShowCouponDialogRequest produce results only as side effects, then fall through
     * to Observable.empty() so that they yield no Action.
     */
    private fun createUiEventTransformer(): ObservableTransformer<PromotionViewModel.UiEvent, PromotionViewModel.Action> = ObservableTransformer { inputStream ->
        inputStream.flatMap { uiEvent ->
            when(uiEvent) {
                is PromotionViewModel.UiEvent.Dismiss -> emitResult(PromotionViewModel.Result2.ClearMessage)
                is PromotionViewModel.UiEvent.ShowCouponDialogRequest -> emitResult(PromotionViewModel.Result2.ShowTextError(R.string.write_promotion_code) )
                is PromotionViewModel.UiEvent.SubmitCode -> {
                    emitResult(PromotionViewModel.Result2.ShowLoading)
                    // Only SubmitCode becomes an Action; if getUserFromDB emits
                    // nothing, no request is sent and ShowLoading is never followed by
                    // HideLoading.
                    return@flatMap ffManager.userRepository.getUserFromDB().flatMap { user ->
                        val body = JsonObject()
                        // With user id 7 and input "ABC", the body is {"user_id":7,"code":"ABC"},
                        // using the companion's key constants.
                        body.addProperty(PromotionViewModel.USER_ID, user.id)
                        body.addProperty(PromotionViewModel.CODE, uiEvent.input)
                        Observable.just(PromotionViewModel.Action.SetPromotionRemote(body))
                    }
                }
            }
            // This is reached only by events that did not return early; SubmitCode returns its own
            // stream above.
            Observable.empty()
        }
    }

    private fun createActionTransformer(): ObservableTransformer<PromotionViewModel.Action, PromotionViewModel.Result2> = ObservableTransformer { inputStream ->
        inputStream.flatMap { action ->
            return@flatMap when(action) {
                is PromotionViewModel.Action.SetPromotionRemote -> {
                    // materialize wraps a failed request as a notification, so the error does not
                    // pass through flatMap and terminate the whole run() stream.
                    api.setPromotion(action.body)
                            .subscribeOn(Schedulers.io())
                            .materialize()
                            .map {
                                // On failure, loading and any old error are cleared before the new
                                // error is shown; a null message becomes an empty string.
                                it.error?.let {
                                    emitResult(PromotionViewModel.Result2.HideLoading)
                                    emitResult(PromotionViewModel.Result2.ClearError)
                                    emitResult(PromotionViewModel.Result2.ShowError(it.message ?: ""))
                                }
                                it
                            }
                            .filter { !it.isOnError }
                            .dematerialize<CouponResponse>()
                            .flatMap {
                                // Both results are emitted before the response is classified, so
                                // every successful response hides the loader first.
                                emitResult(PromotionViewModel.Result2.HideLoading)
                                emitResult(PromotionViewModel.Result2.ClearError)
                                val redirectUrl: String? = it.redirectUrl
                                val message: String? = it.message
                                // If redirectUrl is non-empty, a redirect is chosen and the
                                // presence of a message decides between a plain redirect and a
                                // dialog. For example, redirectUrl "" with message "Expired" falls
                                // to the else branch and yields ShowCouponMessage("Expired",
                                // R.string.coupon, R.string.close).
                                return@flatMap if(!redirectUrl.isNullOrEmpty()) {
                                    if(message.isNullOrEmpty()) {
                                        //RedirectDialog - EmptyMessage
                                        Observable.just(PromotionViewModel.Result2.ShowRedirect(redirectUrl!!))
                                    } else {
                                        //RedirectDialog - NotEmptyMessage
                                        Observable.just(PromotionViewModel.Result2.ShowCouponRedirectDialog(message!!, R.string.close, redirectUrl))
                                    }
                                } else {
                                    if (message.isNullOrEmpty()) {
                                        it.coupon?.let {
                                            // The coupon is saved before its dialog result is
                                            // returned, so the dialog follows a save that has
                                            // already been issued.
                                            ffManager.couponRepository.saveCoupon(it)
                                            //CouponDialog - EmptyMessage
                                            return@flatMap Observable.just(PromotionViewModel.Result2.ShowCouponDialog (it.id!!, R.string.coupon, R.string.close))
                                        }
                                        // If there is no redirect, no message and no coupon,
                                        // nothing is shown beyond the cleared loading and error
                                        // state.
                                        Observable.empty()
                                    } else {
                                        //CouponDialog - NotEmptyMessage
                                        Observable.just(PromotionViewModel.Result2.ShowCouponMessage(message!!, R.string.coupon, R.string.close))
                                    }
                                }
                            }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Completing all three subjects lets run() complete once any in-flight requests finish,
        // and the hasComplete guards then discard later values.
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }
}
