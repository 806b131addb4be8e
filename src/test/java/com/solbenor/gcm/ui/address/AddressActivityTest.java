/*
 * Robolectric tests of the address screen: the location-terms dialog, the look-up of the address
 * under the map's centre and by keyword, and keeping the chosen address. Each test starts as a
 * guest with no stored agreement, so every screen opens with the terms dialog and the covering
 * viewBlock. agreeToLocationTerms() confirms that dialog and runs the main looper so the tap's
 * effects land. Server answers arrive later, so each check goes through AccountScreens.waitFor
 * with a label naming what it waits for.
 */
package com.solbenor.gcm.ui.address;

import static com.solbenor.gcm.ui.user.AccountScreens.signIn;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.util.Preferences;
import com.solbenor.gcm.util.ServerClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void guest() {
        // Logging out and clearing the stored agreement make every opened screen ask for the terms
        // again, which is why each test agrees first.
        UserManager.onLogout();
        Preferences.clearValue("agree_location_term");
    }

    private static AddressActivity open() {
        // setup() brings the screen up to resumed and visible, by which time the terms dialog is
        // the latest dialog.
        return Robolectric.buildActivity(AddressActivity.class).setup().get();
    }

    private static void agreeToLocationTerms() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Idling the main looper runs whatever the confirm click posted before the test reads any
        // view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The address under the map's centre (the nearest of the server's places) comes from the server; set with its detail, it is kept and the screen returns RESULT_OK. */
    @Test
    public void setsTheAddressUnderTheMapCentre() throws Exception {
        AddressActivity activity = open();
        agreeToLocationTerms();
        TextView content = activity.findViewById(R.id.textAddressDetailContent);
        // Gangnam-daero 396, listed first, is 760 m away
        activity.onCameraIdle(37.5045, 127.0249);
        // The expected address is not the first listed place, so this passes only if the nearest
        // place is chosen rather than the first in list order.
        waitFor("the address under the centre", () -> "10 Seocho-daero 77-gil, Seocho-gu, Seoul".contentEquals(content.getText()));

        // The setting button is pressed twice: the first press reveals the detail panel, and the
        // second, with the detail filled in, keeps the address and closes the screen.
        activity.findViewById(R.id.btnAddressSetting).performClick();
        waitFor("the detail panel", () -> activity.findViewById(R.id.constraintDetailAddress).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.editAddressDetail)).setText("3F");
        activity.findViewById(R.id.btnAddressSetting).performClick();

        waitFor("the screen to close", activity::isFinishing);
        // The shadow holds the result code the screen set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Address kept = Address.getAddress();
        assertEquals("10 Seocho-daero 77-gil, Seocho-gu, Seoul", kept.getFormattedAddress());
        assertEquals("3F", kept.getDetailAddress());
    }

    /** A keyword that the server does not know shows the one empty row. */
    @Test
    public void keywordWithNoMatchShowsTheEmptyRow() throws Exception {
        AddressActivity activity = open();
        agreeToLocationTerms();
        EditText keyword = activity.findViewById(R.id.editAddress);
        keyword.setText("Nowhere-ro 999");
        // onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key, which starts the
        // keyword look-up.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recyclerAddressList);
        // With no match the list shows exactly one child, the empty row, so a count of 1 together
        // with visibility marks the answer's arrival.
        waitFor("the search result", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals(activity.getString(R.string.search_result_empty),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvEmptyMessage)).getText().toString());
    }

    /** A guest's agreement is kept on the device; a user's is sent to the server as the seconds of the tap, not an older stored time, then kept as sent; either uncovers the screen. */
    @Test
    public void locationTermsAgreementIsStoredAndSent() throws Exception {
        AddressActivity guestScreen = open();
        // viewBlock covers the screen until the terms are agreed.
        assertEquals(View.VISIBLE, guestScreen.findViewById(R.id.viewBlock).getVisibility());
        agreeToLocationTerms();
        // -1 is only the fallback for a missing value, so any other value means the guest's
        // agreement was written on the device.
        assertNotEquals(-1L, Preferences.getLongValue("agree_location_term", -1L));
        assertEquals(View.GONE, guestScreen.findViewById(R.id.viewBlock).getVisibility());

        signIn("1001");
        // A stored value of 1700000000123 is a millisecond count, far above any current time in
        // seconds (about 1.7 billion). It fails the upper bound of the wait below, so the wait can
        // only end once the sent value has replaced it.
        Preferences.setValue("agree_location_term", 1700000000123L);
        AddressActivity userScreen = open();
        assertEquals(View.VISIBLE, userScreen.findViewById(R.id.viewBlock).getVisibility());
        // The tap time is taken in seconds of the server clock just before the tap, which gives
        // the lower bound for the value kept afterwards.
        long tapped = ServerClock.currentTimeMillis() / 1000;
        agreeToLocationTerms();
        // The kept value must lie between the tap's second and the current second, both from
        // ServerClock, so it is the time just sent and in seconds.
        waitFor("the server's answer", () -> Preferences.getLongValue("agree_location_term", -1L) >= tapped
                && Preferences.getLongValue("agree_location_term", -1L) <= ServerClock.currentTimeMillis() / 1000);
        waitFor("the screen uncovered", () -> userScreen.findViewById(R.id.viewBlock).getVisibility() == View.GONE);
    }
}
