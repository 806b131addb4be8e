package com.solbenor.gcm.ui.mypage;

import static com.solbenor.gcm.ui.mypage.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My page against the server stand-in: the user's data, a saved change, and the phone number's verification. */
@RunWith(RobolectricTestRunner.class)
public class MyPageActivityTest {

    private MyPageActivity activity;

    private void open(String userId, String email) throws Exception {
        SignedIn.as(userId);
        activity = Robolectric.setupActivity(MyPageActivity.class);
        waitFor("the user", () -> text(R.id.etEmail).equals(email));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private MaterialDialog dialog() throws Exception {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void toast(int resId) throws Exception {
        waitFor("the toast " + activity.getString(resId), () -> activity.getString(resId).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheUserAndSavesAChangedConsent() throws Exception {
        open("1001", "minji@example.com");
        assertEquals("Kim Minji", text(R.id.etName));
        assertEquals("010-1234-5678", text(R.id.etPhoneNumber));
        // signed in with the app's own account: its password can be changed
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llUserPw).getVisibility());

        ((CheckBox) activity.findViewById(R.id.cbAgreeEmail)).setChecked(true);
        activity.findViewById(R.id.tvSave).performClick();
        waitFor("the save", () -> activity.isFinishing());
        String message = ShadowToast.getTextOfLatestToast();
        assertTrue(message, message.startsWith(activity.getString(R.string.save) + "\n"));
        assertTrue(message, message.endsWith(activity.getString(R.string.my_page_agree_message_email) + activity.getString(R.string.agree)));
    }

    @Test
    public void aNewNumberIsVerifiedByTheCodeSentToIt() throws Exception {
        open("1001", "minji@example.com");
        type(R.id.etPhoneNumber, "010-5555-6666");
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            activity.findViewById(R.id.tvPhoneAuthResend).performClick();
            waitFor("the time left", () -> text(R.id.tvRemainTime).matches("0[23]:\\d\\d"));
        } finally {
            System.setOut(out);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPhoneAuth).getVisibility());
        Matcher code = Pattern.compile("SMS to 010-5555-6666: (\\d{6})").matcher(sms.toString());
        assertTrue(sms.toString(), code.find());

        type(R.id.etAuthCode, code.group(1));
        activity.findViewById(R.id.tvPhoneAuth).performClick();
        assertEquals(activity.getString(R.string.be_certification), dialog().getContentView().getText().toString());
        // verified: the count-down ends
        waitFor("the count-down's end", () -> text(R.id.tvRemainTime).isEmpty());
    }

    @Test
    public void numbersAndCodesThatAreRefused() throws Exception {
        open("1001", "minji@example.com");
        activity.findViewById(R.id.tvPhoneAuthResend).performClick();
        toast(R.string.my_page_error_already_phone_number);
        type(R.id.etPhoneNumber, "010-5555");
        activity.findViewById(R.id.tvPhoneAuthResend).performClick();
        toast(R.string.non_correct_phonenumber);

        // a changed number is not saved before it is verified
        type(R.id.etPhoneNumber, "010-7777-8888");
        activity.findViewById(R.id.tvSave).performClick();
        toast(R.string.certification_cellphonenumber);

        activity.findViewById(R.id.tvPhoneAuthResend).performClick();
        waitFor("the code's field", () -> activity.findViewById(R.id.llPhoneAuth).getVisibility() == View.VISIBLE);
        type(R.id.etAuthCode, "x");
        activity.findViewById(R.id.tvPhoneAuth).performClick();
        assertEquals("The verification code is not correct.", dialog().getContentView().getText().toString());
    }

    @Test
    public void newPasswordsMustMatch() throws Exception {
        open("1001", "minji@example.com");
        type(R.id.etCurrentPassword, "solbenor1!");
        type(R.id.etNewPassword, "secret-1");
        type(R.id.etNewConfirmPassword, "secret-2");
        activity.findViewById(R.id.tvSave).performClick();
        toast(R.string.non_correct_new_password);
    }
}
