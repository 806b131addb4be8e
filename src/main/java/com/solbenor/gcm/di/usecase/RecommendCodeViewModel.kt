/*
 * Submits a recommendation code for the current user and reports progress to the screen as a
 * stream of results. UI events pass through a transformer that either posts an immediate result or
 * looks up the user and turns the event into an action. Actions become an API call whose outcome
 * is emitted as results. Results posted directly go through a separate subject that is merged into
 * the output. Because PublishSubject drops items when nothing is subscribed, run() must be
 * subscribed before events are dispatched.
 */
package com.solbenor.gcm.di.usecase

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.R
import com.solbenor.gcm.network.API
import com.solbenor.gcm.session.UserSession
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class RecommendCodeViewModel constructor(val api: API, private val ffManager: UserSession) : ViewModel() {

    private val uiEventSubject by lazy { PublishSubject.create<UiEvent>() }
    private val actionSubject by lazy { PublishSubject.create<Action>() }
    private val resultSubject by lazy { PublishSubject.create<Result>() }

    /**
     * Each call builds a new chain over the same subjects. Results from postResult reach the
     * subscriber through resultSubject, while FinishResister arrives through the action path.
     */
    fun run(): Observable<Result> =
            Observable.merge(
                    Observable.merge(uiEventSubject.compose(uiEventToActionTransformer()), actionSubject)
                            .compose(actionToResultTransformer()),
                    resultSubject)

    /**
     * The hasComplete check makes this a no-op once onCleared has completed the subject.
     */
    fun dispatchUiEvent(uiEvent: UiEvent) {
        with(uiEventSubject) {
            if (!hasComplete()) {
                onNext(uiEvent)
            }
        }
    }

    private fun postResult(result: Result) {
        with(resultSubject) {
            if (!hasComplete()) {
                onNext(result)
            }
        }
    }

    private fun uiEventToActionTransformer() =
            ObservableTransformer<UiEvent, Action> { uiEventStream ->
                uiEventStream.flatMap { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ResetEvent -> {
                            // Reset and empty-code events produce no action; they only post a
                            // result and emit nothing downstream.
                            postResult(Result.ClearErrorsResult)
                            empty()
                        }
                        is UiEvent.EmptyCodeSubmitEvent -> {
                            postResult(Result.EditTextEmpty(R.string.write_recommendation_code))
                            empty()
                        }
                        is UiEvent.SendResister -> {
                            // Each user emitted by the database lookup yields one action carrying
                            // the typed code and that user's id.
                            ffManager.userRepository.getUserFromDB()
                                    .flatMap {
                                        just<Action>(Action.SendResister(uiEvent.code, it.id))
                                    }
                        }
                        else -> empty()
                    }
                }
            }

    private fun actionToResultTransformer() =
            ObservableTransformer<Action, Result> { actionStream ->
                actionStream.flatMap { action ->
                    when (action) {
                        is Action.SendResister -> {
                            // SubmittingResult is posted before the request is subscribed, so the
                            // screen can show progress at once.
                            postResult(Result.SubmittingResult)
                            val jsonObject = JsonObject()
                            jsonObject.addProperty(CODE, action.code)

                            // The request runs on the io scheduler. materialize turns a failure
                            // into a notification, so an API error does not terminate the
                            // long-lived outer stream.
                            api.setRecommendationCode(action.userId, jsonObject).toObservable()
                                    .subscribeOn(Schedulers.io())
                                    .materialize()
                                    .map { notification ->
                                        postResult(Result.SubmitFinishedResult)
                                        val error = notification.error
                                        // On failure the error's message is shown, falling back to
                                        // an empty string when the message is null.
                                        error?.run { postResult(Result.ShowError(error.message ?: "", R.string.ok)) }
                                        notification
                                    }
                                    .filter { notification -> !notification.isOnError }
                                    .dematerialize<Any>()
                                    .flatMap { just<Result>(Result.FinishResister(R.string.complete_recommendation_code, R.string.ok)) }
                        }
                    }
                }
            }

    /**
     * Completing the subjects ends the streams from run() and makes later dispatches and posts
     * no-ops.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    sealed class UiEvent {
        object ResetEvent : UiEvent()
        object EmptyCodeSubmitEvent : UiEvent()
        data class SendResister(val code: String) : UiEvent()
    }

    sealed class Action {
        data class SendResister(val code: String, val userId: String) : Action()
    }

    sealed class Result {
        object ClearErrorsResult : Result()
        object SubmittingResult : Result()
        object SubmitFinishedResult : Result()
        data class ShowError(val message: String, val positiveId: Int) : Result()
        data class FinishResister(@StringRes val content: Int, @StringRes val positive: Int) : Result()
        data class EditTextEmpty(@StringRes val resourceId: Int) : Result()
    }

    companion object {

        /**
         * This is the JSON property name under which the code is sent in the request body.
         */
        const val CODE = "code"
    }
}
