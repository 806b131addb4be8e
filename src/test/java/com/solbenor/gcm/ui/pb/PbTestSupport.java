package com.solbenor.gcm.ui.pb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.util.ServerClock;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/** The PB screens' tests: seed users signed in, the app's connect config, waiting for the stand-in's replies. */
public final class PbTestSupport {

    /** Kim Minji: signed in, neither identity-verified nor adult. */
    public static final String MINJI = user("1001", "Kim Minji", false, false);
    /** Lee Junho: an identity-verified adult. */
    public static final String JUNHO = user("1002", "Lee Junho", true, true);
    /** Identity-verified, but under age (only in the local store: the tests' own user). */
    public static final String MINOR = user("1003", "Park Dahye", true, false);

    private PbTestSupport() {
    }

    private static String user(String id, String name, boolean verified, boolean adult) {
        return "{\"id\":\"" + id + "\",\"auth_token\":\"seed-auth-token-" + id + "\",\"auth_token_valid_until\":\"2099-12-31T23:59:59+09:00\","
                + "\"user\":{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"is_adult\":" + adult + ",\"identity_verified\":" + verified + "}}";
    }

    public static void signIn(String reply) {
        UserManager.setUser(AppConfig.INSTANCE.getREALM_GSON().fromJson(reply, UserResponse.class));
    }

    /**
     * The connect config as the app fetches it at start (Connect.updateConnect), then the server's
     * clock at noon, inside the service area's hours (10:00 to 22:00), whenever the tests run.
     */
    public static void connect() throws InterruptedException {
        Connect.Companion.updateConnect();
        settle(() -> {
            Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
            try {
                return realm.where(Connect.class).findFirst() != null;
            } finally {
                realm.close();
            }
        });
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        ServerClock.onConnect(noon.getTimeInMillis());
    }

    /** Runs the main looper until the condition holds (10 s at most), then once more to settle. */
    public static void settle(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
