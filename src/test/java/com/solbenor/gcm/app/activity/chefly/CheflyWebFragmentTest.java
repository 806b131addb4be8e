/*
 * Robolectric test that puts CheflyWebFragment into a bare FragmentActivity, with a page URL under
 * the server root taken from the ServerSetting.PROPERTY system property. It checks the URL the
 * WebView loaded and how its WebViewClient treats an app-scheme link compared with an ordinary
 * page. It also checks that detaching and re-attaching the fragment leaves exactly one
 * CommonFooter in its container.
 */
package com.solbenor.gcm.app.activity.chefly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.chefly.main.CheflyWebFragment;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.app.view.CommonFooter;
import com.solbenor.gcm.network.ServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** A Chefly web tab: its page loads, the app's own links leave the page for IntentFilterActivity. */
@RunWith(RobolectricTestRunner.class)
public class CheflyWebFragmentTest {

    @Test
    public void loadsItsPageAndHandsTheAppsLinksOn() {
        // as on a device, starting an activity that the manifest does not declare throws
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String page = System.getProperty(ServerSetting.PROPERTY) + "/img/chefly-story.png";
        Bundle args = new Bundle();
        args.putString(CheflyWebFragment.EXTRA_WEBVIEW_URL, page);
        args.putString("extra_category", "13");
        CheflyWebFragment fragment = new CheflyWebFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the tasks posted to the main looper, so any load queued after the view was created
        // has happened before the checks.
        ShadowLooper.idleMainLooper();

        WebView webView = fragment.getView().findViewById(R.id.chefly_web_view);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        ShadowWebView shadow = shadowOf(webView);
        // Returning true means the WebView does not load the link itself; instead
        // IntentFilterActivity must have been started with the link as its data, and
        // checkActivities requires that activity to be declared.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "solbenor://chefly?menu=2001"));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(IntentFilterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("solbenor://chefly?menu=2001", opened.getDataString());
        // The page's own URL returns false, so ordinary pages still load inside the WebView.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, page));

        // the tab's view made again (as on coming back to it) keeps one footer
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detaching and then attaching recreates the fragment's view, and that new view must hold
        // one footer, not one for each creation.
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ViewGroup container = fragment.getView().findViewById(R.id.container);
        int footers = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof CommonFooter) footers++;
        }
        assertEquals(1, footers);
    }
}
