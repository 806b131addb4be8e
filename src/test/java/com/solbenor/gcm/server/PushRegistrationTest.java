package com.solbenor.gcm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's device registration with the push server (the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Waits for the SDK's answer on the main thread; returns its code. */
    static String await(String[] result) throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    static NetworkUtility.ObjectListener into(final String[] result) {
        return new NetworkUtility.ObjectListener() {
            @Override
            public void onError(String code, String message) {
                result[0] = "error " + code;
            }

            @Override
            public void onComplete(String code, String message, JSONObject data) {
                result[0] = code;
            }
        };
    }

    @Test
    public void deviceKeepsItsIdxWhenItsTokenChangesAndTakesTags() throws InterruptedException {
        BelnoVexManager manager = BelnoVexManager.getInstance(context);
        String[] registered = new String[1];
        manager.setDevice("push-token-" + System.nanoTime(), into(registered));
        assertEquals("200", await(registered));
        String idx = PreferenceManager.getDefaultSharedPreferences(context).getString("IDX", "");
        assertFalse(idx.isEmpty());

        String[] changed = new String[1];
        manager.setDevice("push-token-" + System.nanoTime(), into(changed));
        assertEquals("200", await(changed));
        assertEquals(idx, PreferenceManager.getDefaultSharedPreferences(context).getString("IDX", ""));

        String[] tagged = new String[1];
        manager.setTag("pb_buyer", into(tagged));
        assertEquals("200", await(tagged));
    }
}
