/*
 * Runs the launcher under Robolectric through setup, pause and stop, then checks two things: the
 * log lines written under the CrashlyticsAnalytics tag name each lifecycle step for that activity
 * in order, and the application's analytics launch store reports that a launch has been marked.
 */
package com.crashlytics.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbenor.gcm.app.activity.kickOff.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** App's Fabric.with starts the Crashlytics kit: the launch is marked and the launcher's lifecycle recorded. */
@RunWith(RobolectricTestRunner.class)
public class CrashlyticsAnalyticsTest {

    @Test
    public void launcherLifecycleIsRecordedAndTheLaunchMarked() {
        // setup drives create, start and resume, so with pause and stop the tag should hold
        // exactly four entries, START through STOP, with no line for create.
        Robolectric.buildActivity(LaunchActivity.class).setup().pause().stop();

        List<String> recorded = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CrashlyticsAnalytics.TAG)) {
            recorded.add(item.msg);
        }
        String launcher = LaunchActivity.class.getName();
        assertEquals(Arrays.asList("START " + launcher, "RESUME " + launcher, "PAUSE " + launcher, "STOP " + launcher), recorded);
        // The store is built on the same application the activity ran in, so it reads the flag the
        // lifecycle run above set.
        assertTrue(AnalyticsLaunchStore.build(RuntimeEnvironment.getApplication()).hasAnalyticsLaunched());
    }
}
