package com.solbenor.gcm.gcm

import android.content.Context
import com.belnovex.android.BelnoVexManager
import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Push registration: asks the device's push service for this app's push token (off the main
 * thread, as the service may take a while) and registers the device with it at the push server,
 * which sends a changed token on.
 */
object GcmManager {

    fun register(context: Context) {
        val belnoVex = BelnoVexManager.getInstance(context)
        // getToken blocks on network I/O, so it runs on a new thread and register returns at once.
        thread {
            try {
                val token = InstanceID.getInstance(context)
                        .getToken(belnoVex.projectId, GoogleCloudMessaging.INSTANCE_ID_SCOPE)
                belnoVex.setDevice(token, null)
            } catch (e: IOException) {
                // On failure no token reaches the push server, and nothing retries until register
                // is called again.
                e.printStackTrace()
            }
        }
    }
}
