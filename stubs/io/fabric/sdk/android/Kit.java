// Stand-in for Fabric's Kit (Fabric is not served): a library that Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    /** Fabric.with starts the kit with the application context and Fabric's lifecycle manager. */
    protected void onStart(Context context, ActivityLifecycleManager lifecycleManager) {
    }
}
