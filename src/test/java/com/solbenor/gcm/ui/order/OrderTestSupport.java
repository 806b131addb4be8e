package com.solbenor.gcm.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Signs the stand-in's user 1001 in and waits for the screens' replies. */
final class OrderTestSupport {
    private static final String MINJI = "{\"id\":\"1001\",\"auth_token\":\"seed-auth-token-1001\",\"auth_token_valid_until\":\"2099-12-31T23:59:59+09:00\","
            + "\"user\":{\"id\":\"1001\",\"name\":\"Kim Minji\"}}";

    private OrderTestSupport() {
    }

    static void signIn() {
        UserManager.setUser(AppConfig.INSTANCE.getREALM_GSON().fromJson(MINJI, UserResponse.class));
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
