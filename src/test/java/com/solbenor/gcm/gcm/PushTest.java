/*
 * Exercises the push SDK against a push server reached over HTTP, covering the listener's delivery
 * rules, turning push on and off, and device registration. RecordingListener collects the msgTag
 * of each message that reaches onMessage, and receive feeds it a message directly. call runs an
 * SDK request and waits for its callback code. serverIdx asks the server directly which device
 * index holds a token, so it can be compared with the index the SDK saved. The tests share the
 * manager and the app's preferences, so registration state carries over between calls within a
 * test.
 */
package com.solbenor.gcm.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.belnovex.android.BelnoVexGcmListener;
import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.GCMConstants;
import com.belnovex.android.NetworkUtility;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push SDK with the push server stand-in: device registration, push on/off, and BelnoVexGcmListener's rules. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Public and static so that Robolectric's setupService can create it through its no-argument
     * constructor.
     */
    public static class RecordingListener extends BelnoVexGcmListener {
        final List<String> tags = new ArrayList<>();

        @Override
        public void onMessage(Context context, Bundle bundle) {
            tags.add(bundle.getString("data.msgTag"));
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final BelnoVexManager manager = BelnoVexManager.getInstance(app);
    /**
     * setupService creates the listener and runs its onCreate, so it starts up as the service
     * would.
     */
    private final RecordingListener listener = Robolectric.setupService(RecordingListener.class);

    /**
     * The keys carry the data. prefix that onMessage reads back.
     */
    private void receive(String tag) {
        Bundle data = new Bundle();
        data.putString("data.msgTag", tag);
        data.putString("data.msg", "hello");
        listener.onMessageReceived("sender", data);
    }

    /** Runs a call of the SDK and returns the code that its listener hears on the main thread. */
    private String call(Consumer<NetworkUtility.ObjectListener> request) throws InterruptedException {
        // A one-element array lets the anonymous listener store the result, and either callback
        // fills it.
        final String[] code = {null};
        request.accept(new NetworkUtility.ObjectListener() {
            @Override
            public void onError(String c, String message) {
                code[0] = c;
            }

            @Override
            public void onComplete(String c, String message, JSONObject data) {
                code[0] = c;
            }
        });
        // Polls for up to 10 seconds, idling the main looper so that callbacks posted there run.
        // It returns null if neither callback arrived.
        for (long end = System.currentTimeMillis() + 10000; code[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return code[0];
    }

    /** The push server's id of the device that has this token ("201": a device it knows). */
    private String serverIdx(String token) throws Exception {
        // The server address comes from the solbenor.server system property set for the test run.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("solbenor.server") + "/rest/v3/setDevice.jsp").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // The body is form-encoded without URL-encoding the values; the tokens used here hold
            // only letters, digits and hyphens.
            out.write(("appid=" + GCMConstants.getPushAppId(app) + "&appkey=" + GCMConstants.getPushAppSecretKey(app)
                    + "&device=" + token).getBytes("UTF-8"));
        }
        // The \\A delimiter makes the Scanner return the whole response body as one token.
        JSONObject answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        // Code 201 means the server knows the device with this token; any other code fails the
        // test instead of returning an index.
        assertEquals("201", answer.getString("code"));
        return answer.getJSONObject("data").getString("token_idx");
    }

    @Test
    public void messageReachesOnMessageOnceOnTheMainThread() {
        // The second a-1 directly repeats the first and is dropped, while the last a-1 follows a-2
        // and is delivered. Only consecutive repeats are filtered.
        receive("a-1");
        receive("a-1");
        receive("a-2");
        receive("a-1");
        // Delivery is posted to the main looper, so nothing arrives before the looper is idled.
        assertTrue(listener.tags.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("a-1", "a-2", "a-1"), listener.tags);
    }

    @Test
    public void nothingReachesOnMessageWhilePushIsOff() throws Exception {
        // Registers a fresh device so that enablePush applies to it.
        assertEquals("200", call(l -> manager.setDevice("token-" + UUID.randomUUID(), l)));
        assertEquals("200", call(l -> manager.enablePush(false, l)));
        receive("b-1");
        shadowOf(Looper.getMainLooper()).idle();
        // With push off the message is dropped, not queued. The same tag sent after push is
        // re-enabled arrives alone, so the dropped one also does not count as a repeat.
        assertTrue(listener.tags.isEmpty());

        assertEquals("200", call(l -> manager.enablePush(true, l)));
        receive("b-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("b-1"), listener.tags);
    }

    @Test
    public void registrationStoresTheServersIdAndSendsTheTokenChange() throws Exception {
        String first = "token-" + UUID.randomUUID();
        String second = "token-" + UUID.randomUUID();
        assertEquals("200", call(l -> manager.setDevice(first, l)));
        String idx = GCMConstants.getDeviceIDX(app);
        // The index the SDK stored locally after registering matches the server's record for the
        // first token.
        assertEquals(serverIdx(first), idx);

        assertEquals("200", call(l -> manager.setDevice(second, l)));
        // Registering a second token keeps the same index, so the server moved the device to the
        // new token instead of adding a new device.
        assertEquals(idx, serverIdx(second));
        assertEquals(idx, GCMConstants.getDeviceIDX(app));
    }

    @Test
    public void aTokenChangeForADeviceTheServerDoesNotKnowRegistersItAgain() throws Exception {
        assertEquals("200", call(l -> manager.setDevice("token-" + UUID.randomUUID(), l)));
        // Overwrites the stored index under IDX with a value the server does not know.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IDX", "unknown").commit();
        String second = "token-" + UUID.randomUUID();

        assertEquals("200", call(l -> manager.setDevice(second, l)));

        // The SDK ends up holding the index the server gave the new token, so the unknown index
        // led to a fresh registration.
        assertEquals(serverIdx(second), GCMConstants.getDeviceIDX(app));
    }
}
