package com.solbenor.gcm.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.belnovex.android.BelnoVexGcmListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message through BelnoVexGcmListener's rules to onMessage. */
@RunWith(RobolectricTestRunner.class)
public class PushListenerTest {

    public static class RecordingListener extends BelnoVexGcmListener {
        final List<String> tags = new ArrayList<>();

        @Override
        public void onMessage(Context context, Bundle bundle) {
            tags.add(bundle.getString("data.msgTag"));
        }
    }

    private final RecordingListener listener = Robolectric.setupService(RecordingListener.class);

    private void receive(String tag) {
        Bundle data = new Bundle();
        data.putString("data.msgTag", tag);
        data.putString("data.msg", "hello");
        listener.onMessageReceived("sender", data);
    }

    @Test
    public void messageReachesOnMessageOnceOnTheMainThread() {
        receive("a-1");
        receive("a-1");
        receive("a-2");
        receive("a-1");
        assertTrue(listener.tags.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("a-1", "a-2", "a-1"), listener.tags);
    }

    @Test
    public void nothingReachesOnMessageWhilePushIsOff() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("ENABLE", false).commit();
        receive("b-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.tags.isEmpty());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("ENABLE", true).commit();
        receive("b-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("b-1"), listener.tags);
    }
}
