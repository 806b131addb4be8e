/*
 * Signs in account 1001, types a code into the promotion screen and taps register, then reads the
 * newest MaterialDialog once waitFor sees one. A known code yields a dialog titled with the coupon
 * string and leaves the input empty. An unknown code shows the server's error text. An empty input
 * sets the layout's error and shows no new dialog.
 */
package com.solbenor.gcm.ui.promotion;

import static com.solbenor.gcm.ui.user.AccountScreens.signIn;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.solbenor.gcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Registering a promotion code with the server stand-in: its message, its refusal, and no code at all. */
@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

    /**
     * Kept in a field so the tests can read the activity's strings and views after submit returns.
     */
    private PromotionActivity activity;

    private MaterialDialog submit(String code) throws Exception {
        signIn("1001");
        activity = Robolectric.setupActivity(PromotionActivity.class);
        ((EditText) activity.findViewById(R.id.editPromotionInput)).setText(code);
        activity.findViewById(R.id.tvResister).performClick();
        // The server's answer arrives as a MaterialDialog, so waitFor polls the main looper until
        // the latest dialog is one.
        waitFor("the server's answer", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCodeShowsWhatTheServerGives() throws Exception {
        MaterialDialog dialog = submit("HELLO2019");
        assertEquals("A 5,000 won coupon has arrived.", dialog.getContentView().getText().toString());
        assertEquals(activity.getString(R.string.coupon), dialog.getTitleView().getText().toString());
        // the input is cleared for the next code
        assertEquals("", ((EditText) activity.findViewById(R.id.editPromotionInput)).getText().toString());
    }

    @Test
    public void aRefusedCodeShowsTheServersError() throws Exception {
        MaterialDialog dialog = submit("NOSUCHCODE");
        assertEquals("This promotion code does not exist.", dialog.getContentView().getText().toString());
    }

    @Test
    public void noCodeAsksForOne() throws Exception {
        signIn("1001");
        activity = Robolectric.setupActivity(PromotionActivity.class);
        // Keeping the latest dialog from before the tap lets the last assertion prove that an
        // empty code showed no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.tvResister).performClick();
        TextInputLayout layout = activity.findViewById(R.id.textInputLayout);
        // With an empty input, the TextInputLayout error is set to the write-code string.
        waitFor("the input's error", () -> layout.getError() != null);
        assertEquals(activity.getString(R.string.write_promotion_code), layout.getError().toString());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
