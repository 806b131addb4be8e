/*
 * Drives sign-in for the login screen through three routes: the e-mail form, a Kakao session and a
 * Facebook login. Each route ends in signIn, which posts a JSON body to checkUserAuth. The
 * constructor registers this object on the shared Kakao session, and it also serves as the
 * Facebook callback. Neither SDK answers unless the activity forwards onActivityResult here, and
 * onDestroy must be called to unregister and drop pending requests. The layout reads and sets the
 * observable fields through data binding and the static binding adapters at the end.
 */
package com.solbenor.gcm.app.activity.kickOff.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.util.exception.KakaoException;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.network.ApiClient;

import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The sign-in screen (activity_login): the e-mail form, and Kakao and Facebook sign-in through
 * their SDKs. A signed-in user is stored through UserManager and the screen returns RESULT_OK.
 */
public class LoginViewModel implements ISessionCallback, FacebookCallback<LoginResult> {

    /**
     * mId and mPassword hold the form's text and start as "". A null in either error field clears
     * the message on its TextInputLayout through errorText.
     */
    public final ObservableField<String> mId = new ObservableField<>("");
    public final ObservableField<String> mPassword = new ObservableField<>("");
    public final ObservableField<String> mIdError = new ObservableField<>();
    public final ObservableField<String> mPasswordError = new ObservableField<>();
    /**
     * The focus flags feed requestFocus below. Only a true value moves focus, so setting a flag to
     * false does nothing to the view.
     */
    public final ObservableBoolean mIdFocus = new ObservableBoolean();
    public final ObservableBoolean mPasswordFocus = new ObservableBoolean();
    /** The e-mail form (inputs, find links) is shown. */
    public final ObservableBoolean isVisibility = new ObservableBoolean();
    /** False while a sign-in is under way. */
    public final ObservableBoolean isEnableButton = new ObservableBoolean(true);

    private final Activity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds Facebook's login state so that callbackManager.onActivityResult can route the result
     * to onSuccess, onCancel or onError.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public LoginViewModel(Activity activity) {
        this.activity = activity;
        // Registers on the shared current Kakao session. onDestroy removes this registration;
        // otherwise the session would keep holding this view model and its activity.
        Session.getCurrentSession().addCallback(this);
    }

    /** The first tap shows the e-mail form; then each tap checks it and signs in. */
    public void login(View view) {
        if (!isVisibility.get()) {
            isVisibility.set(true);
            mIdFocus.set(true);
            return;
        }
        // The id is trimmed but the password is not. An id of only spaces fails the empty check,
        // while a password of only spaces passes it.
        String id = mId.get() == null ? "" : mId.get().trim();
        String password = mPassword.get() == null ? "" : mPassword.get();
        mIdError.set(TextUtils.isEmpty(id) ? activity.getString(R.string.login_error_id) : null);
        mPasswordError.set(TextUtils.isEmpty(password) ? activity.getString(R.string.login_error_password) : null);
        // Focus goes to the first field in error: the id if it is empty, otherwise the password.
        // Example: with both fields empty, both messages are set but only the id gets focus.
        mIdFocus.set(mIdError.get() != null);
        mPasswordFocus.set(mIdError.get() == null && mPasswordError.get() != null);
        if (mIdError.get() != null || mPasswordError.get() != null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("email", id);
        body.addProperty("password", password);
        signIn(body);
    }

    public void kakaoLogin() {
        // The answer comes back through the activity's onActivityResult, then onSessionOpened or
        // onSessionOpenFailed.
        Session.getCurrentSession().open(AuthType.KAKAO_LOGIN_ALL, activity);
    }

    @Override
    public void onSessionOpened() {
        // The Kakao access token goes to the server with auth_type "kakao"; a Facebook token goes
        // the same way as "facebook".
        signIn(snsBody("kakao", Session.getCurrentSession().getAccessToken()));
    }

    @Override
    public void onSessionOpenFailed(KakaoException exception) {
        showError(exception.getMessage());
    }

    public void facebookLogin() {
        // Registers this object as the callback on each tap. onSuccess runs only after the
        // activity forwards its onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, this);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onSuccess(LoginResult result) {
        signIn(snsBody("facebook", result.getAccessToken().getToken()));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        showError(error.getMessage());
    }

    /** Naver sign-in: the sources hold no Naver SDK. */
    public void naverLogin() {
    }

    /** Sign-up and finding the id or password: their screens are not in the sources. */
    public void solbenorSignUp() {
    }

    public void findId() {
    }

    public void findPw() {
    }

    /** The SDKs' sign-in screens answer here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Kakao's session gets the first look at the result. Facebook's callback manager sees only
        // results that Kakao does not claim.
        if (!Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        Session.getCurrentSession().removeCallback(this);
        // clear() disposes any request still running, so its callbacks won't touch the finished
        // activity.
        disposables.clear();
    }

    private static JsonObject snsBody(String authType, String accessToken) {
        JsonObject body = new JsonObject();
        body.addProperty("auth_type", authType);
        body.addProperty("access_token", accessToken);
        return body;
    }

    private void signIn(JsonObject body) {
        // The button stays disabled while the request runs and is re-enabled on both success and
        // error.
        isEnableButton.set(false);
        // The request runs on the io scheduler. Its result is handled on the main thread because
        // it updates bound fields and finishes the activity.
        disposables.add(ApiClient.INSTANCE.getClient(null, false).checkUserAuth(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    isEnableButton.set(true);
                    // When the response has no top-level id, the nested user's id is copied up
                    // before the user is stored.
                    if (user.getId() == null && user.getUser() != null) {
                        user.setId(user.getUser().getId());
                    }
                    UserManager.setUser(user);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }, error -> {
                    isEnableButton.set(true);
                    // If the e-mail form is open, the failure shows as the password field's error.
                    // Otherwise, as after a Kakao or Facebook sign-in, it shows in a dialog.
                    if (isVisibility.get()) {
                        mPasswordError.set(error.getMessage());
                        mPasswordFocus.set(true);
                    } else {
                        showError(error.getMessage());
                    }
                }));
    }

    private void showError(String message) {
        new MaterialDialog.Builder(activity).content(message).positiveText(android.R.string.ok).show();
    }

    @BindingAdapter("errorText")
    public static void setErrorText(TextInputLayout layout, String error) {
        layout.setError(error);
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    @BindingAdapter("topMargin")
    public static void setTopMargin(View view, float margin) {
        // The cast needs the view's layout params to be MarginLayoutParams. The float margin is
        // truncated to whole pixels, so 12.7 becomes 12.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = (int) margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter("bottomMargin")
    public static void setBottomMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = (int) margin;
        view.setLayoutParams(params);
    }

    @BindingAdapter("requestFocus")
    public static void requestFocus(View view, boolean focus) {
        // Only true requests focus; false leaves focus where it is.
        if (focus) {
            view.requestFocus();
        }
    }
}
