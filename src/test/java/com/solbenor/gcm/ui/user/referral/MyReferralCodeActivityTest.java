/*
 * Signs in account 1001, opens the referral screen and waits for the content view to become
 * visible, which marks the server's reply. The link must then equal the server address plus the
 * invite path, and the code must be shown in upper case. Tapping the code copies it to the
 * clipboard and shows a confirmation dialog. Tapping the link copies the server's link.
 */
package com.solbenor.gcm.ui.user.referral;

import static com.solbenor.gcm.ui.user.AccountScreens.signIn;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user's referral code and invite link from the server stand-in; a tap copies either. */
@RunWith(RobolectricTestRunner.class)
public class MyReferralCodeActivityTest {

    @Test
    public void showsTheCodeAndLinkAndCopiesThem() throws Exception {
        signIn("1001");
        MyReferralCodeActivity activity = Robolectric.setupActivity(MyReferralCodeActivity.class);
        TextView code = activity.findViewById(R.id.myReferralCodeCopyCode);
        TextView link = activity.findViewById(R.id.myReferralCodeCopyLink);
        // the stored code shows at once, upper-cased; the server's reply (content shown) replaces the link built from it
        waitFor("the server's reply", () -> activity.findViewById(R.id.myReferralCodeContent).getVisibility() == View.VISIBLE);
        // Building the expected link from the solbenor.server system property keeps it in step
        // with the address the tests run against.
        String serverLink = System.getProperty("solbenor.server") + "/invite/MINJI2019";
        assertEquals(serverLink, link.getText().toString());
        assertEquals("MINJI2019", code.getText().toString());

        code.performClick();
        // The confirmation dialog marks the copy as done before the clipboard is read.
        waitFor("the copy message", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MINJI2019", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_recommendation_code),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        link.performClick();
        // The clipboard is polled rather than read once, because the second copy has to replace
        // the clip left by the first.
        waitFor("the server's link copied", () -> clipboard.getPrimaryClip().getItemAt(0).getText().toString().equals(serverLink));
    }
}
