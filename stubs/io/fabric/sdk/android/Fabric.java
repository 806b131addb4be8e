// Stand-in for Fabric (not served): Fabric.with keeps the app's kits and starts them; no crash or
// analytics service is reached.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        // Replaces the singleton each call; Fabric keeps the first.
        singleton = new Fabric(context.getApplicationContext(), Collections.unmodifiableList(Arrays.asList(kits)));
        ActivityLifecycleManager lifecycleManager = new ActivityLifecycleManager(singleton.context);
        for (Kit kit : singleton.kits) {
            kit.onStart(singleton.context, lifecycleManager);
        }
        return singleton;
    }
}
