package com.solbenor.gcm.app.activity.etc

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Opens a link that a screen hands on (a banner's, a coupon's or a restaurant's redirect URL): the link is
 * given to whatever on the device handles it, then this screen closes.
 */
class IntentFilterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without data nothing opens, but the screen still closes.
        intent.data?.let {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, it))
            } catch (e: ActivityNotFoundException) {
            }
        }
        finish()
    }

    companion object {
        fun createInstance(context: Context, url: String?) {
            // A null url is parsed as an empty string, so the screen always starts and then
            // closes.
            context.startActivity(Intent(context, IntentFilterActivity::class.java).setData(Uri.parse(url ?: "")))
        }
    }
}
