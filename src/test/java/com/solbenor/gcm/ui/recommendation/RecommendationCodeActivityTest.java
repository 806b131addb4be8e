package com.solbenor.gcm.ui.recommendation;

import static com.solbenor.gcm.ui.mypage.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.solbenor.gcm.R;
import com.solbenor.gcm.ui.mypage.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A friend's recommendation code sent to the server stand-in: registered, refused, or none entered. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationCodeActivityTest {

    private RecommendationCodeActivity activity;

    private MaterialDialog submit(String userId, String code) throws Exception {
        SignedIn.as(userId);
        activity = Robolectric.setupActivity(RecommendationCodeActivity.class);
        ((EditText) activity.findViewById(R.id.editRecommendationCode)).setText(code);
        activity.findViewById(R.id.tvResister).performClick();
        waitFor("the server's answer", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aFriendsCodeIsRegistered() throws Exception {
        MaterialDialog dialog = submit("1002", "MINJI2019");
        assertEquals(activity.getString(R.string.complete_recommendation_code), dialog.getContentView().getText().toString());
        dialog.dismiss();
        waitFor("the screen to close", () -> activity.isFinishing());
    }

    @Test
    public void aCodeTheServerRefusesShowsWhy() throws Exception {
        // the user's own code
        MaterialDialog dialog = submit("1001", "minji2019");
        assertEquals("This recommendation code can't be used.", dialog.getContentView().getText().toString());
    }

    @Test
    public void noCodeAsksForOne() throws Exception {
        SignedIn.as("1001");
        activity = Robolectric.setupActivity(RecommendationCodeActivity.class);
        activity.findViewById(R.id.tvResister).performClick();
        TextInputLayout layout = activity.findViewById(R.id.textInputLayout);
        waitFor("the input's error", () -> layout.getError() != null);
        assertEquals(activity.getString(R.string.write_recommendation_code), layout.getError().toString());
        // typing clears it
        ((EditText) activity.findViewById(R.id.editRecommendationCode)).setText("J");
        waitFor("the error cleared", () -> layout.getError() == null);
    }
}
