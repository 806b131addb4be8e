package com.solbenor.gcm.app.activity.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.solbenor.gcm.R;
import com.solbenor.gcm.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Identity verification: the server's form posted in the web view, its solbenor link ends the flow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CommonWebViewActivityTest.PostingWebView.class)
public class CommonWebViewActivityTest {

    /** The web view's POST, which the test then sends as the browser would. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        static String url;
        static byte[] body;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            PostingWebView.url = url;
            PostingWebView.body = body;
        }
    }

    @Test
    public void postedFormVerifiesTheUserAndTheLinkEndsTheFlow() throws Exception {
        JsonObject request = ApiClient.INSTANCE.getClient("seed-auth-token-1002", false).getUserIdentityVerification("1002").blockingGet();
        CommonWebViewActivity activity = open(request);

        HttpURLConnection connection = (HttpURLConnection) new URL(PostingWebView.url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(PostingWebView.body);
        }
        assertEquals(302, connection.getResponseCode());
        String link = connection.getHeaderField("Location");

        WebView webView = activity.findViewById(R.id.web_view);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(link, shadowOf(activity).getResultIntent().getDataString());
    }

    @Test
    public void backAsksBeforeCancelling() throws Exception {
        JsonObject request = ApiClient.INSTANCE.getClient("seed-auth-token-1002", false).getUserIdentityVerification("1002").blockingGet();
        CommonWebViewActivity activity = open(request);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.cancel_certification_my), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    private static CommonWebViewActivity open(JsonObject request) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebViewActivity.createInstance(caller, request, CommonWebViewActivity.TYPE_IDENTITY);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }
}
