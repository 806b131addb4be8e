/*
 * Opens the privacy policy screen and waits until its web view has been given data, then checks
 * that the text begins with the policy heading and that JavaScript is enabled.
 */
package com.solbenor.gcm.ui.terms;

import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.solbenor.gcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy policy from the server stand-in, in the web view. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void showsThePrivacyPolicy() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        WebView web = activity.findViewById(R.id.web_view);
        // getLastLoadData is set only when content is loaded as data, so the policy arrives as
        // text rather than by URL.
        waitFor("the policy", () -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.startsWith("Privacy policy"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
