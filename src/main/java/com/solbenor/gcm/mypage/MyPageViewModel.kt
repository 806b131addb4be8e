/*
 * Runs the account settings screen as a one-way stream: the view pushes UiEvents into
 * dispatchUiEvent, uiEventTransformer turns them into Actions, and actionTransformer turns Actions
 * into ViewEffects that run() delivers. Handlers also feed follow-up Actions back through
 * actionSubject and push ViewEffects straight out through resultSubject, which is how progress
 * indicators, popups and multi-step flows such as phone verification and saving are chained. Form
 * edits build up in one shared AccountForm, while the phone-code flow keeps the server's send
 * response and the send time as state that the verify, timer and save steps read later. onCleared
 * completes all three subjects, after which dispatched events are ignored.
 */
package com.solbenor.gcm.mypage

import android.view.View
import androidx.lifecycle.ViewModel
import com.solbenor.gcm.App
import com.solbenor.gcm.R
import com.solbenor.gcm.gcm.GcmManager
import com.solbenor.gcm.model.account.AccountForm
import com.solbenor.gcm.model.request.AuthCodeVerifyResponse
import com.solbenor.gcm.model.request.Settings
import com.solbenor.gcm.model.request.User
import com.solbenor.gcm.model.request.UserManager
import com.solbenor.gcm.network.API
import com.solbenor.gcm.session.UserSession
import com.solbenor.gcm.util.AnalyticsLogger
import com.solbenor.gcm.util.ServerClock
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MyPageViewModel(
    private val api: API,
    private val ffManager: UserSession
) : ViewModel() {
    /**
     * Receives the view's events. As a PublishSubject it keeps no history, so events dispatched
     * before run() is subscribed are lost; subscribe first, then dispatch LoadMyPage.
     */
    private val uiEventSubject: PublishSubject<UiEvent> by lazy(UserSubjectFactory)
    /**
     * Re-entry point for follow-up Actions emitted from inside a handler. They go through the same
     * actionTransformer as Actions derived from UiEvents.
     */
    private val actionSubject: PublishSubject<Action> by lazy(ResultSubjectFactory)
    /**
     * Carries ViewEffects pushed directly from handlers. This is how a handler can send several
     * effects, or send one before its network call finishes, alongside the single value it
     * returns.
     */
    private val resultSubject: PublishSubject<ViewEffect> by lazy(EventSubjectFactory)

    private var isChangePhoneNumber = false
    /**
     * Epoch milliseconds of the last successful code send. It is 0 before any send and is reset to
     * 0 once the code is verified.
     */
    private var lastAuthSentTime: Long = 0L
    /**
     * Null until the first successful code send, and never reset to null afterwards. Each resend
     * replaces it, and a correct code marks it verified. CheckPhoneNumberAuth,
     * CheckPhoneNumberAuthCode, CheckSaveData and SendMyPageData all read it.
     */
    private var phoneAuthResponse: Settings? = null
    /**
     * One form object for the whole screen. Change* events write its fields, and TappedSave passes
     * this same object to CheckSaveData.
     */
    private val myPageData = AccountForm()

    /**
     * Both UiEvent-derived Actions and self-emitted Actions run through one actionTransformer, and
     * resultSubject's effects are merged in last. Every subscription builds its own transformer
     * chain over the shared subjects, so two subscribers would each handle every event once,
     * doubling the API calls.
     */
    fun run(): Observable<ViewEffect> = Observable.merge(
        Observable.merge(
            uiEventSubject.compose(uiEventTransformer()),
            actionSubject
        ).compose(actionTransformer()),
        resultSubject
    )

    /**
     * After onCleared has completed the subject, further events are dropped silently instead of
     * being sent to a completed subject.
     */
    fun dispatchUiEvent(uiEvent: UiEvent) {
        if (!uiEventSubject.hasComplete()) {
            uiEventSubject.onNext(uiEvent)
        }
    }

    /**
     * Used inside actionTransformer to queue another Action. The emission goes back into the
     * merged stream in run().
     */
    private fun emitAction(action: Action) {
        if (!actionSubject.hasComplete()) {
            actionSubject.onNext(action)
        }
    }

    /**
     * Skips effects once the subject is completed, like dispatchUiEvent.
     */
    private fun emitResult(result: ViewEffect) {
        if (!resultSubject.hasComplete()) {
            resultSubject.onNext(result)
        }
    }


    /**
     * Each UiEvent maps to at most one Action. Events that only update myPageData or emit an
     * effect directly fall through to the empty Observable at the end.
     */
    private fun uiEventTransformer() =
        ObservableTransformer<UiEvent, Action> { inputStream ->
            inputStream.flatMap { uiEvent ->
                when (uiEvent) {
                    is UiEvent.LoadMyPage -> {
                        // Loading goes through Action.LoadUser, which also triggers the login-type
                        // checks.
                        return@flatMap Observable.just(Action.LoadUser)
                    }
                    is UiEvent.TappedClose,
                    is UiEvent.TappedCancel,
                    is UiEvent.TappedDismiss -> {
                        // All three dismissive taps map to Idle, which returns NoChanges.
                        return@flatMap Observable.just(Action.Idle)
                    }
                    is UiEvent.TappedPopupConfirm -> {
                        // Goes straight to the view without an Action. Flow then reaches the empty
                        // Observable below.
                        emitResult(ViewEffect.ShowConfirmPopup)
                    }
                    is UiEvent.TappedLogout -> {
                        return@flatMap Observable.just(Action.Logout)
                    }
                    is UiEvent.TappedPhoneNumberAuthReSendButton -> {
                        // The Action produced here is built by PhoneVerificationMapper from both
                        // the stored user and the typed number, so it depends on what
                        // getUserFromDB emits.
                        return@flatMap ffManager.userRepository.getUserFromDB().map(PhoneVerificationMapper(uiEvent))
                    }
                    is UiEvent.TappedPhoneNumberAuthReSendConfirmButton -> {
                        // Skips CheckPhoneNumberAuth's checks and sends a code to the event's
                        // number as given.
                        return@flatMap Observable.just(Action.ProcessPhoneNumberAuthResend(uiEvent.phoneNumber))
                    }
                    is UiEvent.TappedRemainTimeCheck -> {
                        // RxJava's delay emits on its computation scheduler by default, so
                        // CheckRemainTime and its RefreshRemainTime effect arrive one second later
                        // on that thread. Each tap yields a single check.
                        return@flatMap Observable.just(Action.CheckRemainTime)
                            .delay(1, TimeUnit.SECONDS)
                    }
                    is UiEvent.TappedPhoneNumberAuthButton -> {
                        // Only the code is carried. Which phone number and token it is checked
                        // against comes from phoneAuthResponse.
                        return@flatMap Observable.just(Action.CheckPhoneNumberAuthCode(uiEvent.authCode))
                    }
                    is UiEvent.TappedUserIdentityVerification -> {
                        return@flatMap Observable.just(Action.LoadUserIdentityVerification)
                    }
                    is UiEvent.TappedSave -> {
                        // Passes the shared myPageData, so validation sees the field values
                        // current when CheckSaveData runs.
                        return@flatMap Observable.just(Action.CheckSaveData(myPageData))
                    }
                    is UiEvent.ChangeCurrentPasswordText -> {
                        // Each text and checkbox change only writes into myPageData. Comparing
                        // with the stored user happens later, in CheckSaveData.
                        myPageData.oldPassword = uiEvent.text
                    }
                    is UiEvent.ChangeNewPasswordText -> {
                        myPageData.newPassword = uiEvent.text
                    }
                    is UiEvent.ChangeNewConfirmPasswordText -> {
                        myPageData.newConfirmPassword = uiEvent.text
                    }
                    is UiEvent.ChangeEmailText -> {
                        myPageData.email = uiEvent.text
                    }
                    is UiEvent.ChangePhoneNumberText -> {
                        myPageData.phoneNumber = uiEvent.text
                    }
                    is UiEvent.ChangeUserNameText -> {
                        myPageData.name = uiEvent.text
                    }
                    is UiEvent.ChangeAgreeSMS -> {
                        myPageData.isAgreeSMS = uiEvent.isChecked
                    }
                    is UiEvent.ChangeAgreeEmail -> {
                        myPageData.isAgreeEmail = uiEvent.isChecked
                    }
                    is UiEvent.ChangeAgreePush -> {
                        myPageData.isAgreePush = uiEvent.isChecked
                    }
                    is UiEvent.AnalyticsEvent -> {
                        // Forwarded as an Action so that view-originated and internal analytics
                        // both reach the same logger call.
                        return@flatMap Observable.just(
                            Action.AnalyticsEvent(
                                uiEvent.category,
                                uiEvent.action,
                                uiEvent.label
                            )
                        )
                    }

                }
                // Fallback for every branch above that did not return an Action.
                Observable.empty<Action>()
            }
        }

    /**
     * Each Action yields a returned stream of ViewEffects, plus any effects or Actions pushed
     * through the subjects on the way. flatMap lets these inner streams, including network calls,
     * run concurrently.
     */
    private fun actionTransformer() =
        ObservableTransformer<Action, ViewEffect> { inputStream ->
            inputStream.flatMap { action ->
                when (action) {
                    is Action.Idle -> {
                        // Idle exists only so that close, cancel and dismiss give the view an
                        // explicit NoChanges.
                        return@flatMap Observable.just(ViewEffect.NoChanges)
                    }
                    is Action.LoadUser -> {
                        // Errors are turned into notifications before UserNotErrorFilter, so the
                        // filter decides which ones reach dematerialize.
                        return@flatMap ffManager.userRepository.user
                            .materialize()
                            .filter(UserNotErrorFilter)
                            .dematerialize<User>()
                            .map { user ->
                                user.authType.let {
                                    // Queues CheckLoginType as a separate Action while the user
                                    // itself maps to SetupUserData.
                                    LoginType.find(it).also { type ->
                                        emitAction(Action.CheckLoginType(type))
                                    }
                                }.let {
                                    ViewEffect.SetupUserData(user)
                                }
                            }
                    }
                    is Action.CheckLoginType -> {
                        // Each of these four stays null for LoginType.Invalid, so an unrecognised
                        // login type emits none of the four setup effects below.
                        var imageResId: Int? = null
                        var imageBackgroundResId: Int? = null
                        var userIdFieldVisibility: Int? = null
                        var userPwFieldVisibility: Int? = null
                        when (action.type) {
                            // Only this login type shows the user ID and password fields. The
                            // three social types hide both.
                            LoginType.Solbenor -> {
                                imageResId = R.mipmap.ic_notification
                                imageBackgroundResId = R.color.colorPrimary
                                userIdFieldVisibility = View.VISIBLE
                                userPwFieldVisibility = View.VISIBLE
                            }
                            LoginType.Facebook -> {
                                imageResId = R.mipmap.login_facebook_w
                                imageBackgroundResId = R.color.facebook_bg
                                userIdFieldVisibility = View.GONE
                                userPwFieldVisibility = View.GONE
                            }
                            LoginType.Kakao -> {
                                imageResId = R.mipmap.login_kakao
                                imageBackgroundResId = R.color.kakao_bg
                                userIdFieldVisibility = View.GONE
                                userPwFieldVisibility = View.GONE
                            }
                            LoginType.Naver -> {
                                imageResId = R.mipmap.login_naver_w
                                imageBackgroundResId = R.color.naver_bg
                                userIdFieldVisibility = View.GONE
                                userPwFieldVisibility = View.GONE
                            }
                            LoginType.Invalid -> {
                            }
                        }.let {
                            // Each non-null value becomes its own effect on resultSubject. For
                            // Kakao, for example, that is the kakao image, the kakao background,
                            // and GONE for both fields.
                            imageResId?.let { resId -> emitResult(ViewEffect.SetupLoginTypeImageResource(resId)) }
                            imageBackgroundResId?.let { resId -> emitResult(ViewEffect.SetupLoginTypeImageBackgroundResource(resId)) }
                            userIdFieldVisibility?.let { visibility -> emitResult(ViewEffect.SetupUserIdFieldVisibility(visibility)) }
                            userPwFieldVisibility?.let { visibility -> emitResult(ViewEffect.SetupUserPwFieldVisibility(visibility)) }
                            // Nothing is returned because all four effects were already pushed
                            // through resultSubject.
                            return@flatMap Observable.empty<ViewEffect>()
                        }
                    }
                    is Action.Logout -> {
                        // Shown before the logout request starts. Both the error path and the
                        // success path below hide it again.
                        emitResult(ViewEffect.ShowProgress)
                        return@flatMap api.logout().toObservable()
                            .materialize()
                            .map {
                                // Any error hides the progress. An error with an empty or null
                                // message shows no popup.
                                if (it.isOnError) {
                                    emitResult(ViewEffect.HideProgress)
                                    if (!it.error?.message.isNullOrEmpty()) {
                                        emitResult(ViewEffect.ShowErrorPopup(it.error!!.message!!))
                                    }
                                }
                                it
                            }
                            .filter(UnitNotErrorFilter)
                            .dematerialize<Unit>()
                            .observeOn(AndroidSchedulers.mainThread())
                            .map {
                                // Runs on the main thread because of the observeOn above. Its
                                // result is ignored by the next map.
                                ffManager.logout()
                            }
                            .map {
                                emitResult(ViewEffect.HideProgress)
                                // Logs the logout through Action.AnalyticsEvent with an empty
                                // label before returning SaveComplete.
                                App.get().getString(R.string.page_view_my_page)
                                    .also { category ->
                                        App.get().getString(R.string.event_view_action_logout)
                                            .also { eventAction ->
                                                emitAction(Action.AnalyticsEvent(category, eventAction, ""))
                                            }
                                    }
                                ViewEffect.SaveComplete
                            }
                    }
                    is Action.CheckPhoneNumberAuth -> {
                        // The elvis operator binds tighter than &&, so this reads "same number AND
                        // (no send response yet OR already verified)". Entering the current number
                        // before any code was sent therefore shows the "already" toast, while a
                        // pending unverified send for it falls through to the next checks.
                        if (action.phoneNumber == action.defaultPhoneNumber
                            && phoneAuthResponse?.verified ?: true
                        ) {
                            return@flatMap Observable.just(ViewEffect.ShowErrorToast(R.string.my_page_error_already_phone_number))
                        } else if (action.phoneNumber.isEmpty() || action.phoneNumber.length < 12) {
                            // Any number shorter than 12 characters is rejected, empty included;
                            // an 11-character number gets this toast.
                            return@flatMap Observable.just(ViewEffect.ShowErrorToast(R.string.non_correct_phonenumber))
                        } else if (action.isIdentityVerified) {
                            // The user confirms in a popup first. The confirm tap comes back as
                            // TappedPhoneNumberAuthReSendConfirmButton, which goes straight to
                            // ProcessPhoneNumberAuthResend.
                            return@flatMap Observable.just(ViewEffect.ShowPhoneNumberAuthReSendConfirmPopup(action.phoneNumber))
                        } else {
                            // Without identity verification the send starts at once. This branch
                            // returns nothing and reaches the empty Observable at the end.
                            emitAction(Action.ProcessPhoneNumberAuthResend(action.phoneNumber))
                        }
                    }
                    is Action.ProcessPhoneNumberAuthResend -> {
                        // On an error with a message, both an error popup and
                        // ShowPhoneAuthCodeSent are pushed. What reaches the success map is
                        // decided by SettingsNotErrorFilter.
                        return@flatMap api.phoneNumberAuth(action.phoneNumber).toObservable()
                            .materialize()
                            .map {
                                if (it.isOnError && !it.error?.message.isNullOrEmpty()) {
                                    emitResult(ViewEffect.ShowErrorPopup(it.error!!.message!!))
                                    emitResult(ViewEffect.ShowPhoneAuthCodeSent)
                                }
                                it
                            }
                            .filter(SettingsNotErrorFilter)
                            .dematerialize<Settings>()
                            .map { settings ->
                                isChangePhoneNumber = true
                                // Stores the number the code was sent to. The verify request and
                                // the save payload later use this value rather than the current
                                // form text.
                                settings.phoneNumber = action.phoneNumber

                                // Replaces any earlier response, so a resend also replaces the
                                // token and verified flag that the next verify and save use.
                                phoneAuthResponse = settings
                                // Starts the countdown that CheckRemainTime measures against.
                                lastAuthSentTime = System.currentTimeMillis()
                                ViewEffect.ShowPhoneNumberAuthSuccess
                            }
                    }
                    is Action.CheckRemainTime -> {
                        // The time left of the code's three minutes since the last send. Once
                        // lastAuthSentTime is 0, elapsed is the whole epoch time, past the end.
                        return@flatMap Observable.just(System.currentTimeMillis() - lastAuthSentTime)
                            .map(RemainingTimeMapper)
                    }
                    is Action.CheckPhoneNumberAuthCode -> {
                        // Checked in order: no code sent yet, then already verified, then empty
                        // input. Only when all three pass is the server called.
                        if (phoneAuthResponse == null) {
                            return@flatMap Observable.just(ViewEffect.ShowErrorToast(R.string.submit_certification_number_please))
                        } else if (phoneAuthResponse?.verified == true) {
                            return@flatMap Observable.just(ViewEffect.ShowErrorToast(R.string.certification_already))
                        } else if (action.authCode.isEmpty()) {
                            return@flatMap Observable.just(ViewEffect.ShowErrorToast(R.string.write_certification_number))
                        } else {
                            emitResult(ViewEffect.ShowProgress)
                            return@flatMap api.phoneNumberAuthCodeVerify(
                                phoneAuthResponse!!.phoneNumber!!,
                                action.authCode,
                                phoneAuthResponse!!.token!!
                            ).toObservable()
                                .materialize()
                                .map {
                                    if (it.isOnError && !it.error?.message.isNullOrEmpty()) {
                                        emitResult(ViewEffect.HideProgress)
                                        emitResult(ViewEffect.ShowErrorPopup(it.error!!.message!!))
                                    }
                                    it
                                }
                                .filter(ItemNotErrorFilter)
                                .dematerialize<AuthCodeVerifyResponse>()
                                .map {
                                    emitResult(ViewEffect.HideProgress)
                                    // Marks the stored response verified with the accepted code.
                                    // CheckSaveData requires this before it accepts a changed
                                    // number, and then copies both the code and the token into the
                                    // payload.
                                    phoneAuthResponse?.verification_code = action.authCode
                                    phoneAuthResponse?.verified = true
                                    // Zero makes later CheckRemainTime results show the window as
                                    // over.
                                    lastAuthSentTime = 0L
                                    // Pushed before the success popup, which is returned as this
                                    // map's value.
                                    emitResult(ViewEffect.ShowPhoneAuthCodeSent)

                                    ViewEffect.ShowPhoneNumberVerifySuccessPopup(R.string.be_certification)
                                }
                        }
                    }
                    is Action.LoadUserIdentityVerification -> {
                        // switchMap drops an in-flight verification request if the stored user
                        // emits again, and starts a new one for the new user (with another
                        // ShowProgress).
                        return@flatMap ffManager.userRepository.getUserFromDB()
                            .switchMap<ViewEffect> { user ->
                                emitResult(ViewEffect.ShowProgress)
                                api.getUserIdentityVerification(user.id).toObservable()
                                    .materialize()
                                    .map {
                                        if (it.isOnError && !it.error?.message.isNullOrEmpty()) {
                                            emitResult(ViewEffect.HideProgress)
                                            emitResult(ViewEffect.ShowErrorPopup(it.error!!.message!!))
                                        }
                                        it
                                    }
                                    .filter(JsonNotErrorFilter)
                                    .dematerialize<JsonObject>()
                                    .map { jsonObject ->
                                        emitResult(ViewEffect.HideProgress)
                                        // Only the response's "result" member is passed to the web
                                        // view effect.
                                        ViewEffect.ShowUserIdentityVerificationWebView(jsonObject.getAsJsonObject("result"))
                                    }
                            }
                    }
                    is Action.CheckSaveData -> {
                        // Validation results return as a ViewEffect. A valid form instead emits
                        // SendMyPageData and maps to Unit, which TypeMatchFlatMapper below drops.
                        return@flatMap ffManager.userRepository.getUserFromDB()
                            .map { user ->
                                val input = action.data

                                //아무것도 수정 안됬을 때.
                                if (input.email == user.email
                                    && input.name == user.name
                                    && input.isAgreeEmail == user.isAgreeRecvEmail
                                    && input.isAgreeSMS == user.isAgreeRecvSMS
                                    && input.isAgreePush == user.isAgreeRecvPush
                                    && input.phoneNumber == user.phone
                                    && input.oldPassword.isEmpty()
                                    && input.newPassword.isEmpty()
                                    && input.newConfirmPassword.isEmpty()
                                ) {
                                    // Nothing edited and all password fields empty: no request is
                                    // sent, and the view gets NoChanges.
                                    return@map ViewEffect.NoChanges
                                }

                                // From here on, checks run in a fixed order and the first failing
                                // one returns its toast. Analytics for a field are emitted as soon
                                // as its checks pass, so an event can already be logged when a
                                // later check stops the save.
                                var isChangeReceiveInfo = false
                                val resultSendData = JsonObject()
                                val receiveInfoMessage = StringBuilder()
                                val category = App.get().getString(R.string.page_view_my_page)
                                val eventAction = App.get().getString(R.string.event_view_action_save_my_page)

                                // Typing in any one of the three password fields turns on all
                                // three checks. Old and new must each be at least 6 characters,
                                // and the new one must match its confirmation: an old password of
                                // 5 characters gives the first toast.
                                if (input.oldPassword.isNotEmpty() || input.newPassword.isNotEmpty() || input.newConfirmPassword.isNotEmpty()) {
                                    if (input.oldPassword.length < 6) return@map ViewEffect.ShowErrorToast(R.string.write_password_six_fifty)

                                    if (input.newPassword.length < 6) return@map ViewEffect.ShowErrorToast(R.string.write_new_password_six_fifty)

                                    if (input.newPassword != input.newConfirmPassword) return@map ViewEffect.ShowErrorToast(R.string.non_correct_new_password)

                                    App.get().getString(R.string.event_view_label_my_page_password)
                                        .also { label ->
                                            emitAction(
                                                Action.AnalyticsEvent(
                                                    category,
                                                    eventAction,
                                                    label
                                                )
                                            )
                                        }

                                    // Both the new and the old password go into the payload, under
                                    // separate keys.
                                    resultSendData.addProperty("password", input.newPassword)
                                    resultSendData.addProperty("password_old", input.oldPassword)
                                }

                                //전화번호를 바꾸고 인증하지 않은 경우

                                if (input.phoneNumber != user.phone) {
                                    // A null response or an unverified one blocks a changed
                                    // number. Getting past this check with a changed number means
                                    // phoneAuthResponse is non-null and verified, which the !!
                                    // uses below rely on.
                                    if (phoneAuthResponse?.verified?.not() ?: true) {
                                        return@map ViewEffect.ShowErrorToast(R.string.certification_cellphonenumber)
                                    }
                                }

                                // 50 characters pass; 51 give the toast.
                                if (input.email.length > 50) {
                                    return@map ViewEffect.ShowErrorToast(R.string.write_email_within_fifty)
                                }

                                if (input.phoneNumber != user.phone) {
                                    App.get().getString(R.string.event_view_label_my_page_phone)
                                        .also { label ->
                                            emitAction(
                                                Action.AnalyticsEvent(
                                                    category,
                                                    eventAction,
                                                    label
                                                )
                                            )
                                        }
                                    // Sends the number the code was verified for, from
                                    // phoneAuthResponse, so the payload holds the verified number
                                    // even if the text field was edited after verifying.
                                    resultSendData.addProperty("phone", phoneAuthResponse!!.phoneNumber ?: "")
                                    resultSendData.addProperty("verification_code", phoneAuthResponse!!.verification_code)
                                    resultSendData.addProperty("verification_token", phoneAuthResponse!!.token)
                                }

                                if (input.email != user.email) {
                                    App.get().getString(R.string.event_view_label_my_page_email)
                                        .also { label ->
                                            emitAction(
                                                Action.AnalyticsEvent(
                                                    category,
                                                    eventAction,
                                                    label
                                                )
                                            )
                                        }
                                    resultSendData.addProperty("email", input.email)
                                }
                                if (input.name != user.name) {
                                    App.get().getString(R.string.event_view_label_my_page_name)
                                        .also { label ->
                                            emitAction(
                                                Action.AnalyticsEvent(
                                                    category,
                                                    eventAction,
                                                    label
                                                )
                                            )
                                        }
                                    resultSendData.addProperty("name", input.name)
                                }

                                // Each consent flag that differs from the stored user adds its
                                // key, a new line with its type text followed by agree or reject
                                // text, and an analytics label ending in " Y" or " N".
                                if (input.isAgreeSMS != user.isAgreeRecvSMS) {
                                    isChangeReceiveInfo = true
                                    resultSendData.addProperty("agree_recv_sms", input.isAgreeSMS)
                                    receiveInfoMessage.appendln()
                                    receiveInfoMessage.append(App.get().getString(R.string.my_page_agree_message_sms))
                                    if (input.isAgreeSMS) {
                                        receiveInfoMessage.append(App.get().getString(R.string.agree))
                                    } else {
                                        receiveInfoMessage.append(App.get().getString(R.string.reject))
                                    }
                                    val label = App.get().getString(R.string.event_view_label_my_page_sms) + if (input.isAgreeSMS) " Y" else " N"
                                    emitAction(Action.AnalyticsEvent(category, eventAction, label))
                                }

                                if (input.isAgreeEmail != user.isAgreeRecvEmail) {
                                    isChangeReceiveInfo = true
                                    resultSendData.addProperty("agree_recv_email", input.isAgreeEmail)
                                    receiveInfoMessage.appendln()
                                    receiveInfoMessage.append(App.get().getString(R.string.my_page_agree_message_email))
                                    if (input.isAgreeEmail) {
                                        receiveInfoMessage.append(App.get().getString(R.string.agree))
                                    } else {
                                        receiveInfoMessage.append(App.get().getString(R.string.reject))
                                    }
                                    val label = App.get().getString(R.string.event_view_label_my_page_email) + if (input.isAgreeEmail) " Y" else " N"
                                    emitAction(Action.AnalyticsEvent(category, eventAction, label))
                                }

                                if (input.isAgreePush != user.isAgreeRecvPush) {
                                    isChangeReceiveInfo = true
                                    resultSendData.addProperty("agree_recv_push", input.isAgreePush)
                                    receiveInfoMessage.appendln()
                                    receiveInfoMessage.append(App.get().getString(R.string.my_page_agree_message_push))
                                    if (input.isAgreePush) {
                                        receiveInfoMessage.append(App.get().getString(R.string.agree))
                                    } else {
                                        receiveInfoMessage.append(App.get().getString(R.string.reject))
                                    }
                                    val label = App.get().getString(R.string.event_view_label_my_page_push) + if (input.isAgreePush) " Y" else " N"
                                    emitAction(Action.AnalyticsEvent(category, eventAction, label))
                                }

                                // The save toast always begins with the save text. The consent
                                // summary is added only when at least one flag changed.
                                val messageBuilder = StringBuilder(App.get().getString(R.string.save))

                                if (isChangeReceiveInfo) {
                                    messageBuilder.appendln()
                                    // The date comes from ServerClock, not the device clock,
                                    // formatted as yyyy.MM.dd in the device's default time zone.
                                    val t = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date(ServerClock.currentTimeMillis()))
                                    messageBuilder.append(t)
                                    messageBuilder.append(App.get().getString(R.string.change_receive_result_push_info))
                                    messageBuilder.append(receiveInfoMessage)
                                }

                                // Reaching this line means the no-change check failed and every
                                // differing field added a property, so resultSendData is never
                                // empty here.
                                emitAction(Action.SendMyPageData(user.id, resultSendData, messageBuilder.toString()))
                                Unit
                            }.flatMapMaybe(TypeMatchFlatMapper)
                    }
                    is Action.SendMyPageData -> {
                        // Shown before the request. The error map and the success map each hide
                        // it.
                        emitResult(ViewEffect.ShowProgress)
                        return@flatMap api.sendMyPageData(action.userId, action.data).toObservable()
                            .materialize()
                            .map {
                                if (it.isOnError && !it.error?.message.isNullOrEmpty()) {
                                    emitResult(ViewEffect.HideProgress)
                                    emitResult(ViewEffect.ShowErrorPopup(it.error!!.message!!))
                                }
                                it
                            }
                            .filter(UserDataNotErrorFilter)
                            .dematerialize<User>()
                            .observeOn(AndroidSchedulers.mainThread())
                            .withLatestFrom(
                                ffManager.userRepository.getUserFromDB(),
                                UserDataMerger
                            )
                            .map { user ->
                                emitResult(ViewEffect.HideProgress)
                                // The saved fields of the server response are copied onto the stored user.
                                ffManager.userRepository.saveUserData(user)
                                // Runs whenever any phone code was sent during this ViewModel's
                                // life, even if this save did not include the phone number,
                                // because phoneAuthResponse is never cleared.
                                if (phoneAuthResponse != null) {
                                    UserManager.removeCartMenu()
                                }
                                if (user.isAgreeRecvPush) {
                                    // Push registration only runs when consent is on. Turning
                                    // consent off does not unregister, and only
                                    // SetEnableBelnoVex reflects that change.
                                    GcmManager.register(App.get())
                                }
                                // Sent on every successful save with the saved push consent,
                                // whether or not that flag changed.
                                emitResult(ViewEffect.SetEnableBelnoVex(user.isAgreeRecvPush))

                                // The toast text is the one built in CheckSaveData, including the
                                // dated consent summary when consent changed.
                                ViewEffect.SaveSuccess(action.toastMessage)
                            }
                    }
                    is Action.AnalyticsEvent -> {
                        // Logs synchronously on whatever thread delivered the Action, then falls
                        // through to the empty Observable.
                        AnalyticsLogger.instance.sendEventView(action.category, action.action, action.label)
                    }
                }
                Observable.empty<ViewEffect>()
            }
        }

    /**
     * Completing the subjects stops dispatchUiEvent, emitAction and emitResult from emitting any
     * further. run()'s merged stream completes only after any in-flight inner streams finish.
     */
    override fun onCleared() {
        super.onCleared()
        uiEventSubject.onComplete()
        actionSubject.onComplete()
        resultSubject.onComplete()
    }

    /**
     * Inputs from the view. Each object or data class is matched in uiEventTransformer.
     */
    sealed class UiEvent {
        object LoadMyPage : UiEvent()
        object TappedClose : UiEvent()
        object TappedDismiss : UiEvent()
        object TappedCancel : UiEvent()
        object TappedUserIdentityVerification : UiEvent()
        data class TappedPhoneNumberAuthReSendButton(val phoneNumber: String) : UiEvent()
        data class TappedPhoneNumberAuthButton(val authCode: String) : UiEvent()
        object TappedPopupConfirm : UiEvent()
        object TappedSave : UiEvent()
        object TappedLogout : UiEvent()
        data class TappedPhoneNumberAuthReSendConfirmButton(val phoneNumber: String) : UiEvent()
        object TappedRemainTimeCheck : UiEvent()
        data class ChangeCurrentPasswordText(val text: String) : UiEvent()
        data class ChangeNewPasswordText(val text: String) : UiEvent()
        data class ChangeNewConfirmPasswordText(val text: String) : UiEvent()
        data class ChangeEmailText(val text: String) : UiEvent()
        data class ChangePhoneNumberText(val text: String) : UiEvent()
        data class ChangeUserNameText(val text: String) : UiEvent()
        data class ChangeAgreeSMS(val isChecked: Boolean) : UiEvent()
        data class ChangeAgreeEmail(val isChecked: Boolean) : UiEvent()
        data class ChangeAgreePush(val isChecked: Boolean) : UiEvent()
        data class AnalyticsEvent(val category: String, val action: String, val label: String) : UiEvent()
    }

    /**
     * Internal steps between UiEvents and ViewEffects. Some come only from emitAction calls inside
     * actionTransformer.
     */
    sealed class Action {
        object LoadUser : Action()
        object Idle : Action()
        object Logout : Action()
        data class CheckLoginType(val type: LoginType) : Action()
        data class CheckPhoneNumberAuth(val phoneNumber: String, val isIdentityVerified: Boolean, val defaultPhoneNumber: String) : Action()
        data class ProcessPhoneNumberAuthResend(val phoneNumber: String) : Action()
        object CheckRemainTime : Action()
        data class CheckPhoneNumberAuthCode(val authCode: String) : Action()
        object LoadUserIdentityVerification : Action()
        data class CheckSaveData(val data: AccountForm) : Action()
        data class SendMyPageData(val userId: String, val data: JsonObject, val toastMessage: String) : Action()
        data class AnalyticsEvent(val category: String, val action: String, val label: String) : Action()
    }

    /**
     * Outputs for the view: values returned from actionTransformer together with those pushed
     * through resultSubject.
     */
    sealed class ViewEffect {
        object NoChanges : ViewEffect()
        object HideProgress : ViewEffect()
        object SaveComplete : ViewEffect()
        data class RefreshRemainTime(val min: Long, val sec: Long) : ViewEffect()
        data class SaveSuccess(val message: String) : ViewEffect()
        data class SetEnableBelnoVex(val shouldEnable: Boolean) : ViewEffect()
        data class SetupLoginTypeImageBackgroundResource(val resId: Int) : ViewEffect()
        data class SetupLoginTypeImageResource(val resId: Int) : ViewEffect()
        data class SetupUserData(val data: User) : ViewEffect()
        data class SetupUserIdFieldVisibility(val visibility: Int) : ViewEffect()
        data class SetupUserPwFieldVisibility(val visibility: Int) : ViewEffect()
        data class ShowErrorPopup(val message: String) : ViewEffect()
        data class ShowErrorToast(val resId: Int) : ViewEffect()
        object ShowConfirmPopup : ViewEffect()
        data class ShowPhoneNumberAuthReSendConfirmPopup(val phoneNumber: String) : ViewEffect()
        data class ShowPhoneNumberVerifySuccessPopup(val resId: Int) : ViewEffect()
        object ShowProgress : ViewEffect()
        data class ShowUserIdentityVerificationWebView(val data: JsonObject) : ViewEffect()
        object ShowPhoneNumberAuthSuccess : ViewEffect()
        object ShowPhoneAuthCodeSent : ViewEffect()
    }

    /**
     * typeName holds the lower-case strings that User.authType is compared against.
     */
    enum class LoginType(val typeName: String) {
        Invalid("Invalid"), Solbenor("solbenor"), Facebook("facebook"), Kakao("kakao"), Naver("naver");

        companion object {
            /**
             * Exact, case-sensitive match on typeName, with Invalid for anything unmatched:
             * "kakao" gives Kakao, while "Kakao" or an empty string gives Invalid.
             */
            fun find(findValue: String) =
                values().firstOrNull { findValue == it.typeName } ?: LoginType.Invalid
        }
    }

    companion object
}
