/*
 * Runs analytics reporting as queued background work. Callers hand an action name and a Bundle of
 * values to AnalyticsEnqueuer, which packs them into an Intent and enqueues it for this service.
 * onHandleWork reads the Intent's action and dispatches its extras to the Google Analytics,
 * Firebase, Adjust or Facebook routine for that action. The ACTION_ strings tie the two ends
 * together, and the KEY_ strings name the extras each routine reads; monetary values are reported
 * in Korean won.
 */
package com.solbenor.gcm.service;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import kotlin.jvm.internal.Intrinsics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.solbenor.gcm.App;
import com.solbenor.gcm.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;

public final class AnalyticsService extends JobIntentService {

    /**
     * The single entry point for enqueuing work; its constructor is private, so this is the only
     * instance.
     */
    public static final AnalyticsEnqueuer Companion = new AnalyticsEnqueuer();

    @Override
    protected void onHandleWork(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        Bundle extras = intent.getExtras();
        // Work with no extras or no action is dropped, and actions outside the listed constants
        // fall through the switch without reporting anything.
        if (extras != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case ACTION_FACEBOOK_EVENT:
                    case ACTION_FACEBOOK_PURCHASED:
                    case ACTION_FACEBOOK_CART:
                        trackFacebookEvent(intent.getAction() == null ? "" : intent.getAction(), extras);
                        break;
                    case ACTION_ADJUST_EVENT:
                        trackAdjustEvent(extras);
                        break;
                    case ACTION_GA_PAGE:
                    case ACTION_GA_EVENT:
                    case ACTION_GA_SET_UID:
                        trackGoogleAnalytics(intent.getAction() == null ? "" : intent.getAction(), extras);
                        break;
                    case ACTION_FIREBASE_EVENT:
                        logFirebaseEvent(extras);
                        break;
                }
            }
        }
    }

    private final void trackGoogleAnalytics(String action, Bundle data) {
        // A new tracker is created on every call from the tracking id in the ANALYTICS string
        // resource, so the user id set in the GA_setUid branch applies to the hit sent in that
        // same branch.
        Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ANALYTICS));
        switch (action) {
            case AnalyticsService.ACTION_GA_EVENT: {
                String category = data.getString(AnalyticsService.KEY_CATEGORY);
                String lAction = data.getString(AnalyticsService.KEY_ACTION);
                String label = data.getString(AnalyticsService.KEY_LABEL);

                tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(lAction)
                    .setLabel(label)
                    .build());
                break;
            }

            case AnalyticsService.ACTION_GA_SET_UID: {
                // A missing index reads as 0 from the Bundle. The uid is both set as the tracker's
                // &uid field and sent as the custom dimension at that index in a screen-view hit.
                int index = data.getInt(AnalyticsService.KEY_INDEX);
                String uid = data.getString(AnalyticsService.KEY_UID);

                tracker.set("&uid", uid);
                tracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(index, uid)
                    .build());
                break;
            }

            case AnalyticsService.ACTION_GA_PAGE: {
                // The screen name is set on the tracker before the screen-view hit is built and
                // sent, because the hit takes its screen from the tracker.
                tracker.setScreenName(data.getString(AnalyticsService.KEY_SCREEN));
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
                break;
            }
        }
    }

    private final void logFirebaseEvent(Bundle data) {
        String title = data.getString(AnalyticsService.KEY_EVENT_TITLE, "");
        Bundle bundle = data.getBundle(AnalyticsService.KEY_BUNDLE);

        // Events with a missing or empty title are skipped. The parameter Bundle is passed as
        // found and is null when KEY_BUNDLE is absent.
        if (title.length() > 0) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);

            analytics.logEvent(title, bundle);
        }
    }

    private final void trackAdjustEvent(Bundle data) {
        String token = data.getString(AnalyticsService.KEY_TOKEN, "");
        // -1 marks a missing revenue: a Bundle with revenue 12000.0 adds 12000.0 KRW to the event,
        // while one without the key sends the event with no revenue. A missing token becomes an
        // empty string.
        double revenue = data.getDouble(AnalyticsService.KEY_REVENUE, -1);

        AdjustEvent event = new AdjustEvent(token);

        if (revenue != -1) {
            event.setRevenue(revenue, "KRW");
        }

        Adjust.trackEvent(event);
    }

    private final void trackFacebookEvent(String action, Bundle data) {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);

        switch (action) {
            case AnalyticsService.ACTION_FACEBOOK_EVENT: {
                String id = data.getString(AnalyticsService.KEY_CONTENT_ID, "");
                // A content view is logged only when a product id is present; a missing id reads
                // as an empty string and logs nothing.
                if (id.length() > 0) {

                    Bundle param = new Bundle();
                    param.putString("fb_content_type", "product");
                    param.putString("fb_content_id", id);
                    logger.logEvent("fb_mobile_content_view", param);
                }

                break;
            }

            case AnalyticsService.ACTION_FACEBOOK_CART: {
                String id = data.getString(AnalyticsService.KEY_CONTENT_ID, "");
                int price = data.getInt(AnalyticsService.KEY_PRICE, -1);

                // Both a price and an id are required. Price 15000 with an id logs an add-to-cart
                // event valued at 15000 with KRW as the currency parameter, while a missing price,
                // read as -1, logs nothing.
                if (price != -1 && id.length() > 0) {
                    Bundle param = new Bundle();
                    param.putString("fb_currency", "KRW");
                    param.putString("fb_content_type", "product");
                    param.putString("fb_content_id", id);
                    logger.logEvent("fb_mobile_add_to_cart", price, param);
                }
                break;
            }

            case AnalyticsService.ACTION_FACEBOOK_PURCHASED: {
                String content = data.getString(AnalyticsService.KEY_CONTENT, "");
                int price = data.getInt(AnalyticsService.KEY_PRICE, -1);

                if (price != -1 && content.length() > 0) {
                    Bundle param = new Bundle();
                    param.putString("fb_currency", "KRW");
                    param.putString("fb_content_type", "product");
                    param.putString("fb_content", content);
                    // The whole-number price becomes the purchase amount in won.
                    logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance("KRW"), param);
                }
                break;
            }
        }
    }

    public static final class AnalyticsEnqueuer {

        private AnalyticsEnqueuer() {
        }

        public final void sendAnalytics$solbenor_stage_release(String action, Bundle data) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            Intrinsics.checkParameterIsNotNull(data, "data");

            // The App instance supplies the Context, and the action and extras set here are
            // exactly what onHandleWork reads back.
            Intent work = new Intent(App.Companion.get(), AnalyticsService.class);
            work.setAction(action);
            work.putExtras(data);
            // JobIntentService expects the same job id for every enqueue of a given service, so
            // this constant must stay the same across calls.
            JobIntentService.enqueueWork(App.Companion.get(), AnalyticsService.class, 9000, work);
        }

    }

    /**
     * These action names are used both by callers of sendAnalytics and by the switches in this
     * class; renaming one side alone silently drops those events.
     */
    public static final String ACTION_GA_EVENT = "GA_Event";
    public static final String ACTION_GA_PAGE = "GA_Page";
    public static final String ACTION_GA_SET_UID = "GA_setUid";
    public static final String ACTION_FIREBASE_EVENT = "Firebase_Event";
    public static final String ACTION_ADJUST_EVENT = "Adjust_Event";
    public static final String ACTION_FACEBOOK_EVENT = "Facebook_Event";
    public static final String ACTION_FACEBOOK_CART = "Facebook_Event_Cart";
    public static final String ACTION_FACEBOOK_PURCHASED = "Facebook_Event_Purchased";

    // ga event
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_ACTION = "action";
    public static final String KEY_LABEL = "label";

    // ga dimension
    public static final String KEY_INDEX = "index";
    public static final String KEY_UID = "uid";

    // ga screen hit
    public static final String KEY_SCREEN = "screen";

    // firebase
    public static final String KEY_EVENT_TITLE = "event_title";
    public static final String KEY_BUNDLE = "bundle";

    // adjust
    public static final String KEY_TOKEN = "token";
    public static final String KEY_REVENUE = "revenue";

    // fb
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String KEY_PRICE = "price";
    public static final String KEY_CONTENT = "content";
}
