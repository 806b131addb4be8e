/*
 * Turns app-level tracking calls into named events, each with a Bundle of parameters, and hands
 * every one to AnalyticsService.Companion.sendAnalytics$solbenor_stage_release; nothing is sent
 * from here directly. Each public method null-checks its string arguments first, so a null throws
 * before any Bundle is built or any event is dispatched. One shared instance is reached through
 * the static getInstance or through Companion.getInstance, and both read the same static field.
 */
package com.solbenor.gcm.util;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.service.AnalyticsService;

public final class AnalyticsLogger {
    public static final InstanceHolder Companion = new InstanceHolder(null);
    /**
     * Public and non-final, so assigning it changes what both getInstance paths return.
     */
    public static AnalyticsLogger instance = new AnalyticsLogger();

    /** As Kotlin callers call it: the companion's getInstance. */
    public static AnalyticsLogger getInstance() {
        return instance;
    }

    /**
     * Companion-style holder whose getInstance returns the shared static instance; the public
     * constructor taking a marker only forwards to the private one.
     */
    public final static class InstanceHolder {
        private InstanceHolder() {
        }

        public AnalyticsLogger getInstance() {
            return AnalyticsLogger.instance;
        }

        public InstanceHolder(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void setUid(int index, String uid) {
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("uid", uid);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("GA_setUid", bundle);
    }

    public void sendPageView(String screen) {
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("GA_Page", bundle);
    }

    public void sendEventView(String category, String action, String label) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(label, "label");
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("GA_Event", bundle);
    }

    /**
     * Wraps a single key/value pair in its own Bundle and delegates to the Bundle overload, so the
     * pair ends up nested: firLogEvent("open", "screen", "home") sends {event_title="open",
     * bundle={screen="home"}}.
     */
    public void firLogEvent(String eventTitle, String key, String value) {
        Intrinsics.checkParameterIsNotNull(eventTitle, "eventTitle");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        firLogEvent(eventTitle, bundle);
    }

    /**
     * The caller's params are nested under "bundle" rather than merged, so their keys cannot clash
     * with "event_title".
     */
    public void firLogEvent(String eventTitle, Bundle params) {
        Intrinsics.checkParameterIsNotNull(eventTitle, "eventTitle");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Bundle bundle = new Bundle();
        bundle.putString("event_title", eventTitle);
        bundle.putBundle("bundle", params);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("Firebase_Event", bundle);
    }

    public void adjEvent(String eventToken) {
        Intrinsics.checkParameterIsNotNull(eventToken, "eventToken");
        Bundle bundle = new Bundle();
        bundle.putString("token", eventToken);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("Adjust_Event", bundle);
    }

    /**
     * Sends the same event name as adjEvent, so the two bundles differ only by the extra "revenue"
     * double.
     */
    public void adjEventRevenue(String eventToken, double revenue) {
        Intrinsics.checkParameterIsNotNull(eventToken, "eventToken");
        Bundle bundle = new Bundle();
        bundle.putString("token", eventToken);
        bundle.putDouble("revenue", revenue);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("Adjust_Event", bundle);
    }

    public void logViewedContentEvent(String contentId) {
        Intrinsics.checkParameterIsNotNull(contentId, "contentId");
        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("Facebook_Event", bundle);
    }

    /**
     * The price is stored as an int, as in logPurchased, whereas adjEventRevenue stores a double.
     */
    public void logAddedToCart(String contentId, int price) {
        Intrinsics.checkParameterIsNotNull(contentId, "contentId");
        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        bundle.putInt("price", price);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("Facebook_Event_Cart", bundle);
    }

    /**
     * Stored under "content", where AnalyticsService reads a purchase's content.
     */
    public void logPurchased(String content, int price) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("price", price);
        AnalyticsService.Companion.sendAnalytics$solbenor_stage_release("Facebook_Event_Purchased", bundle);
    }
}
