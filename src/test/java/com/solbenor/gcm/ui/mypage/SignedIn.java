package com.solbenor.gcm.ui.mypage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.server.StandInServer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the my page, recommendation code and FAQ tests share: a user of the server stand-in, signed in, and waiting for the screen. */
public final class SignedIn {
    private SignedIn() {
    }

    /** Stores the stand-in's account as signing in stores it (UserManager.setUser with the server's reply). */
    public static void as(String userId) throws Exception {
        try (Reader seed = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            for (JsonElement account : new JsonParser().parse(seed).getAsJsonObject().getAsJsonArray("accounts")) {
                JsonObject response = account.getAsJsonObject().getAsJsonObject("response");
                if (response.get("id").getAsString().equals(userId)) {
                    UserManager.setUser(AppConfig.INSTANCE.getREALM_GSON().fromJson(response, UserResponse.class));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no account " + userId);
    }

    /** Runs the main looper (and lets the network and Rx timers work) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }
}
