/*
 * Drives the sign-in screen under Robolectric with no user signed in, types credentials through
 * the data-bound views and checks the result. A correct pair finishes the screen with RESULT_OK
 * and leaves UserManager holding a user with a non-empty token. A wrong password keeps the screen
 * open, shows an error under the password field and stores no user. The signIn helper waits for
 * the view model's isEnableButton to turn true again before the tests assert.
 */
package com.solbenor.gcm.app.activity.kickOff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solbenor.gcm.databinding.ActivityLoginBinding;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in by e-mail against the server stand-in (seed account minji@example.com). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;
    private ActivityLoginBinding binding;

    @Before
    public void open() {
        // Clears any user an earlier test stored, so fetchUser starts null and the failure test
        // can check that it stays null.
        UserManager.onLogout();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The activity's layout root is the first child of the content frame, and getBinding
        // returns the binding attached to it when it was inflated through DataBindingUtil.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void signIn(String email, String password) throws InterruptedException {
        // Clicks once on the empty form before typing, so the screen meets an empty submission
        // before the real one.
        binding.loginButton.performClick();
        binding.loginId.getEditText().setText(email);
        binding.loginPassword.getEditText().setText(password);
        binding.loginButton.performClick();
        // Polls up to 100 times at 50 ms, about 5 seconds, until isEnableButton is true again,
        // idling the main looper each round so that results posted to it are delivered. If the
        // flag never turns true, the loop ends without failing and the assertions that follow
        // report the problem.
        for (int i = 0; i < 100 && !binding.getViewModel().isEnableButton.get(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Flushes the pending bound-view updates, so an error text set through the binding is
        // visible to getError.
        binding.executePendingBindings();
    }

    @Test
    public void signInStoresTheUserAndAnswersOk() throws InterruptedException {
        signIn("minji@example.com", "solbenor1!");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserResponse user = UserManager.fetchUser();
        assertEquals("minji@example.com", user.getUser().getEmail());
        assertFalse(user.getAuthToken().isEmpty());
    }

    @Test
    public void failedSignInShowsItsError() throws InterruptedException {
        signIn("minji@example.com", "wrong");

        assertFalse(activity.isFinishing());
        assertEquals("The e-mail or password is not correct.", binding.loginPassword.getError().toString());
        assertNull(UserManager.fetchUser());
    }
}
