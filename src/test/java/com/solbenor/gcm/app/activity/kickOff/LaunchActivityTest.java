package com.solbenor.gcm.app.activity.kickOff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solbenor.gcm.App;
import com.solbenor.gcm.app.activity.main.MainActivity;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;

/** The app's start: App, then the launcher, which checks the stored sign-in against the server and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /** The server stand-in's user 1003 as its seed holds it: a token that expired in 2019. */
    static final String SEEDED_1003 = "{\"id\":\"1003\",\"auth_token\":\"seed-auth-token-1003\",\"refresh_token\":\"seed-refresh-token-1003\","
            + "\"auth_token_valid_until\":\"2019-06-30T23:59:59+09:00\",\"user\":{\"id\":\"1003\",\"name\":\"Park Seoyeon\"}}";

    @Before
    public void firstLaunchOfTheProcess() throws Exception {
        // sInitialized is static and outlives each test's activity. Resetting it makes the next
        // launch take the first-launch path again, sign-in check included.
        Field initialized = LaunchActivity.class.getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // No stored user is left over from an earlier test or step.
        UserManager.onLogout();
    }

    @Test
    public void appStartsAndTheLauncherOpensTheMainScreenWithNoStoredUser() throws Exception {
        // Robolectric creates the manifest's application class, so App's start-up runs before the
        // launcher.
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication() instanceof App);
        launch();
        // With nobody signed in, the launcher still opens the main screen and stores no user.
        assertNull(UserManager.fetchUser());
    }

    @Test
    public void storedSignInIsCheckedAndRefreshedOrDropped() throws Exception {
        // the token is still valid by the device's record but has expired on the server: the auth check
        // is answered with 3002 and the token is refreshed
        UserResponse stored = AppConfig.INSTANCE.getREALM_GSON().fromJson(SEEDED_1003, UserResponse.class);
        // 3,600,000 ms is one hour past now by the device's clock, so the app takes the token as
        // valid.
        stored.setAuthTokenValidUntil(new Date(System.currentTimeMillis() + 3_600_000L));
        UserManager.setUser(stored);
        launch();
        UserResponse refreshed = UserManager.fetchUser();
        // A new token with a future expiry shows that the refresh was stored.
        assertNotEquals("seed-auth-token-1003", refreshed.getAuthToken());
        assertTrue(refreshed.getAuthTokenValidUntil().getTime() > System.currentTimeMillis());

        // expired by the device's record: refreshed without an auth check
        firstLaunchOfTheProcess();
        UserResponse expired = AppConfig.INSTANCE.getREALM_GSON().fromJson(SEEDED_1003, UserResponse.class);
        // The tokens are the ones the first refresh handed out, while the seed's expiry is kept,
        // so the device sees them as expired.
        expired.setAuthToken(refreshed.getAuthToken());
        expired.setRefreshToken(refreshed.getRefreshToken());
        UserManager.setUser(expired);
        launch();
        assertNotEquals(refreshed.getAuthToken(), UserManager.fetchUser().getAuthToken());
        assertEquals("1003", UserManager.fetchUser().getUser().getId());

        // a refresh that the server refuses (the tokens were replaced since) signs the user out
        firstLaunchOfTheProcess();
        // new Date(0) keeps the expiry in the past on the device. expired still holds the tokens
        // that the second launch replaced.
        expired.setAuthTokenValidUntil(new Date(0));
        UserManager.setUser(expired);
        launch();
        assertNull(UserManager.fetchUser());
    }

    /** Starts the launcher as Android does and waits until it has opened the main screen. */
    private static void launch() throws InterruptedException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.solbenor.gcm");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, main).setup().get();
        // 300 rounds of 100 ms looper time, with real sleeps for network threads. The first
        // started activity ends the wait and must be the main screen.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                // The launcher must be finishing once it has handed over.
                assertTrue(activity.isFinishing());
                return;
            }
            Thread.sleep(50);
        }
        fail("the launcher did not open the main screen");
    }
}
