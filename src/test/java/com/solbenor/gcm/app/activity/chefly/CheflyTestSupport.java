package com.solbenor.gcm.app.activity.chefly;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the stand-in's replies (Volley answers on the main looper) and signs seed users in. */
final class CheflyTestSupport {

    /** Kim Minji: signed in, neither identity-verified nor adult. */
    static final String MINJI = "{\"id\":\"1001\",\"auth_token\":\"seed-auth-token-1001\",\"auth_token_valid_until\":\"2099-12-31T23:59:59+09:00\","
            + "\"user\":{\"id\":\"1001\",\"name\":\"Kim Minji\",\"is_adult\":false,\"identity_verified\":false}}";
    /** Lee Junho: an identity-verified adult. */
    static final String JUNHO = "{\"id\":\"1002\",\"auth_token\":\"seed-auth-token-1002\",\"auth_token_valid_until\":\"2099-12-31T23:59:59+09:00\","
            + "\"user\":{\"id\":\"1002\",\"name\":\"Lee Junho\",\"is_adult\":true,\"identity_verified\":true}}";

    private CheflyTestSupport() {
    }

    static void signIn(String reply) {
        UserManager.setUser(AppConfig.INSTANCE.getREALM_GSON().fromJson(reply, UserResponse.class));
    }

    /** Runs the main looper until the condition holds (10 s at most), then once more to settle. */
    static void settle(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
