package com.solbenor.gcm.gcm;

import android.content.Context;
import android.os.Bundle;

import com.belnovex.android.BelnoVexGcmListener;
import com.solbenor.gcm.util.NotificationHelper;

/**
 * The app's push listener (declared in the manifest): shows each push message that
 * BelnoVexGcmListener lets through as a notification. The message's tag is its campaign id, so a
 * campaign's notification replaces its earlier one.
 */
public class PushListenerService extends BelnoVexGcmListener {

    @Override
    public void onMessage(Context context, Bundle bundle) {
        // One timestamp serves as both the shown time and the fallback tag.
        long now = System.currentTimeMillis();
        String tag = bundle.getString("data.msgTag");
        // An untagged message is tagged with the current time, so it gets its own notification and
        // replaces none.
        NotificationHelper.showNotification(tag != null ? tag : String.valueOf(now), now,
                bundle.getString("data.title", ""), bundle.getString("data.msg", ""), bundle.getString("data.link"), null);
    }
}
