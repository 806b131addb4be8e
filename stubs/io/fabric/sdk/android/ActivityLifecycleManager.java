// Stand-in for Fabric's ActivityLifecycleManager (Fabric is not served): registers a kit's
// Callbacks, the activity callbacks it overrides (each does nothing unless overridden), with the
// application's activity lifecycle callbacks.
package io.fabric.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ActivityLifecycleManager {
    private final Application application;

    public ActivityLifecycleManager(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public void registerCallbacks(Callbacks callbacks) {
        // Fabric returns a boolean and registers only on API 14+; this doesn't.
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public abstract static class Callbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
