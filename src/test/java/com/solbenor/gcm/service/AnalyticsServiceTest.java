/*
 * Feeds AnalyticsService work intents and checks what each analytics SDK writes to the log. Hits
 * are found under the GAv4 tag and Facebook app events under FacebookSDK.AppEvents; the logs
 * helper reads both from Robolectric's ShadowLog. Most intents are built by hand with the work
 * helper. The purchase instead goes through AnalyticsLogger, and the shadow scheduler records the
 * intent it queues so the test can hand it to the service.
 */
package com.solbenor.gcm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FacebookInitProvider;
import com.solbenor.gcm.util.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The work that AnalyticsLogger queues, handed by AnalyticsService to each analytics SDK with its values. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsServiceTest.WorkKeepingJobScheduler.class)
public class AnalyticsServiceTest {

    /** Robolectric's JobScheduler, keeping the work that JobIntentService enqueues (Robolectric's drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, so it outlives a single test; the test reads only the last entry.
         */
        static final List<Intent> enqueued = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            enqueued.add(work.getIntent());
            // Still passes the job on, so scheduling behaves as in Robolectric's own shadow.
            return super.enqueue(job, work);
        }
    }

    @Test
    public void eventsReachTheirSinksWithTheirNamesAndValues() {
        // The device starts the Facebook SDK from its provider before the app.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.solbenor.gcm.FacebookInitProvider");
        // Debug mode with app-event logging makes the Facebook SDK write each event to the log,
        // where logs() finds it.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        // The service is built and created, but its work is handed to onHandleWork directly rather
        // than run as a job.
        AnalyticsService service = Robolectric.buildService(AnalyticsService.class).create().get();
        service.onHandleWork(work(AnalyticsService.ACTION_GA_EVENT, AnalyticsService.KEY_CATEGORY, "order", AnalyticsService.KEY_ACTION, "pay", AnalyticsService.KEY_LABEL, "card"));
        // JobIntentService keeps its enqueuer, and with it an earlier test's JobScheduler, for the process
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        // The price goes in as 8900 and is expected back as the event's value to sum, in KRW.
        AnalyticsLogger.getInstance().logPurchased("Bulgogi lunch box", 8900);
        service.onHandleWork(WorkKeepingJobScheduler.enqueued.get(WorkKeepingJobScheduler.enqueued.size() - 1));
        // The price is an int extra, so it is added apart from the string pairs.
        service.onHandleWork(work(AnalyticsService.ACTION_FACEBOOK_CART, AnalyticsService.KEY_CONTENT_ID, "2001").putExtra(AnalyticsService.KEY_PRICE, 4500));
        // Carries an empty content id; the last assertion expects no content-view event from it.
        service.onHandleWork(work(AnalyticsService.ACTION_FACEBOOK_EVENT, AnalyticsService.KEY_CONTENT_ID, ""));

        String hit = logs("GAv4", "&t=event");
        assertTrue(hit, hit.contains("&ec=order") && hit.contains("&ea=pay") && hit.contains("&el=card"));
        String purchase = logs("FacebookSDK.AppEvents", "\"fb_mobile_purchase\"");
        assertTrue(purchase, purchase.contains("\"_valueToSum\":8900") && purchase.contains("\"fb_currency\":\"KRW\"")
                && purchase.contains("\"fb_content\":\"Bulgogi lunch box\""));
        String cart = logs("FacebookSDK.AppEvents", "\"fb_mobile_add_to_cart\"");
        assertTrue(cart, cart.contains("\"_valueToSum\":4500") && cart.contains("\"fb_content_id\":\"2001\""));
        // A content view without a content id is not logged.
        assertEquals("", logs("FacebookSDK.AppEvents", "\"fb_mobile_content_view\""));
    }

    /**
     * Builds an intent from alternating keys and values; an odd count fails on the missing last
     * value.
     */
    private static Intent work(String action, String... keysAndValues) {
        Intent intent = new Intent(action);
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        return intent;
    }

    /**
     * Joins every message under the tag that contains the text, so no match gives an empty string.
     */
    private static String logs(String tag, String containing) {
        StringBuilder found = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(containing)) found.append(item.msg);
        }
        return found.toString();
    }
}
