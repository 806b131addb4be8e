/*
 * Runs the menu detail screen under Robolectric against seeded data. Before each test, setup signs
 * out, empties the stored cart, connects and loads restaurant 101, and every test opens a detail
 * with PbTestSupport.openDetail and a menu id. One test checks that a required option blocks
 * adding to the cart until it is chosen. Another checks that a sold-out menu disables both its
 * buttons. A third runs the adult-only menu under four account states through adultCheck, which
 * reads the first MaterialDialog shown after the detail opens.
 */
package com.solbenor.gcm.ui.pb.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.restaurant.RestaurantRepository;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A PB menu's detail from the stand-in: adding it to the cart, a sold-out menu, an adult-only menu. */
@RunWith(RobolectricTestRunner.class)
public class PBDetailActivityTest {

    @Before
    public void store() throws Exception {
        // Each test starts signed out; adultCheck signs in again for each of its own cases.
        UserManager.onLogout();
        PbTestSupport.emptyCart();
        PbTestSupport.connect();
        // the store's home keeps the restaurant as it opens
        new RestaurantRepository().getRestaurant("101").blockingFirst();
    }

    @After
    public void signOut() {
        UserManager.onLogout();
    }

    /**
     * A null stored cart counts as zero lines, so assertions made before the first add don't
     * throw.
     */
    private static int cartLines() {
        Cart cart = PbTestSupport.storedCart();
        return cart == null ? 0 : cart.getCartMenus().size();
    }

    @Test
    public void addsTheMenuWithItsChosenOptionToTheCart() throws Exception {
        // The first opening is backed out of to check that back finishes the screen; the test then
        // opens a fresh detail of the same menu.
        PBDetailActivity unopened = PbTestSupport.openDetail("2001");
        unopened.onBackPressed();
        assertTrue(unopened.isFinishing());
        PBDetailActivity activity = PbTestSupport.openDetail("2001");
        assertTrue(activity.findViewById(R.id.btnSelectMenu).isEnabled());

        // Selecting the menu brings up the option panel, whose add button and option list the rest
        // of the test uses.
        activity.findViewById(R.id.btnSelectMenu).performClick();
        View panel = activity.findViewById(R.id.viewCheflyDetailMenu);
        // the rice is required: nothing goes in without it
        panel.findViewById(R.id.menu_view_add_cart).performClick();
        assertEquals(0, cartLines());

        ((CheckBox) ((ViewGroup) panel.findViewById(R.id.menu_view_options)).getChildAt(2)).setChecked(true);
        panel.findViewById(R.id.menu_view_add_cart).performClick();
        // The add completes asynchronously, so settle polls until the cart holds one line and the
        // panel has closed.
        PbTestSupport.settle(() -> cartLines() == 1 && !panel.isShown());

        assertEquals(1, cartLines());
        TextView count = activity.findViewById(R.id.tvCartCount);
        assertTrue(count.isShown() && activity.findViewById(R.id.recyclerMenu).isShown());
        // After the single add, the count text reads 1 and both the count and the menu list are
        // showing.
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void aSoldOutMenuCanNotBeChosenOrOrdered() throws Exception {
        PBDetailActivity activity = PbTestSupport.openDetail("2003");

        assertFalse(activity.findViewById(R.id.btnSelectMenu).isEnabled());
        assertFalse(activity.findViewById(R.id.btnOrder).isEnabled());
    }

    /** Opens the adult-only menu as the user: the message of the dialog that closes the screen, or null. */
    private static String adultCheck(String user) throws Exception {
        UserManager.onLogout();
        if (user != null) PbTestSupport.signIn(user);
        // Remembering how many dialogs were shown before opening means a dialog from an earlier
        // call in the same test isn't read again.
        int shownBefore = ShadowDialog.getShownDialogs().size();
        PbTestSupport.openDetail("2004");
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog dialog : shown.subList(shownBefore, shown.size())) {
            if (dialog instanceof MaterialDialog) {
                // Not cancelable means back or an outside tap can't dismiss it.
                assertFalse(shadowOf(dialog).isCancelable());
                return ((MaterialDialog) dialog).getContentView().getText().toString();
            }
        }
        return null;
    }

    @Test
    public void anAdultOnlyMenuNeedsASignedInVerifiedAdult() throws Exception {
        // Signed out gives the non-login message, and the next two accounts get two different
        // certification messages; the last account opens the detail with no dialog, so null comes
        // back.
        assertEquals(string(R.string.chefly_error_non_login), adultCheck(null));
        assertEquals(string(R.string.chefly_error_adult_certification_menu), adultCheck(PbTestSupport.MINJI));
        assertEquals(string(R.string.restaurant_error_adult_certification_order), adultCheck(PbTestSupport.MINOR));
        assertNull(adultCheck(PbTestSupport.JUNHO));
    }

    /**
     * Expected messages come from the application's resources rather than literals, so they follow
     * the strings file.
     */
    private static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
