// Stand-in for Fabric's AnalyticsSettingsData (Fabric is not served): the analytics settings that
// Fabric's settings service hands to an event store.
package io.fabric.sdk.android.services.settings;

/**
 * Has no fields, unlike Fabric's, which holds the analytics URL and send limits.
 */
public class AnalyticsSettingsData {
}
