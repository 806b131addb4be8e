/*
 * Robolectric tests of the menu detail screen. Each test signs a user in (or leaves a guest),
 * builds the screen through open() and then drives its views or checks what the cart store holds.
 * open() waits until the screen has settled into one of its two ends: the detail layout, or a
 * dialog with text. The @Before step logs out and stores a fresh connect config with the clock at
 * noon. The @After step tears down every controller that open() recorded, so no screen or dialog
 * outlives its test.
 */
package com.solbenor.gcm.app.activity.chefly;

import static com.solbenor.gcm.app.activity.theme.ThemeActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.chefly.detail.CheflyMenuDetailActivity;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.ui.pb.PbTestSupport;
import com.solbenor.gcm.ui.user.AccountScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An adult-only menu opens to an identity-verified adult; anyone else is told why and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class CheflyMenuDetailActivityTest {

    @Before
    public void theStoresConfig() throws InterruptedException {
        // Logging out first makes a test that signs nobody in run as a guest, whatever the
        // previous test left behind.
        UserManager.onLogout();
        // connect() blocks until a fresh config is stored, so every test starts with one unless it
        // drops it again.
        PbTestSupport.connect();
    }

    @After
    public void signOut() {
        // Each screen goes through pause, stop and destroy in that order, the lifecycle order
        // Robolectric's controller expects.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        UserManager.onLogout();
    }

    /**
     * JUnit 4 makes a new test instance for each test method, so this list only ever holds the
     * current test's screens.
     */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private CheflyMenuDetailActivity open(String menuId) throws InterruptedException {
        Intent intent = new Intent().putExtra(CheflyMenuDetailActivity.EXTRA_MENU_ID, menuId);
        // setup() takes the screen through create, start, resume and visible before the waiting
        // begins.
        ActivityController<CheflyMenuDetailActivity> controller = Robolectric.buildActivity(CheflyMenuDetailActivity.class, intent).setup();
        opened.add(controller);
        CheflyMenuDetailActivity activity = controller.get();
        // The wait ends either when the back button exists (the menu's layout is up) or when the
        // latest dialog is a showing MaterialDialog with a content view (the refusal). Either way
        // open() returns, and if neither happens within settle's limit the assertions that follow
        // report the failure.
        PbTestSupport.settle(() -> activity.findViewById(R.id.back_btn) != null
                || (ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null));
        return activity;
    }

    @Test
    public void anAdultOnlyMenuClosesToAnUnverifiedUserAndOpensToAnAdult() throws InterruptedException {
        // MINJI is neither identity-verified nor adult, so menu 2004 must be refused with the
        // adult-certification message.
        PbTestSupport.signIn(PbTestSupport.MINJI);
        CheflyMenuDetailActivity underAge = open("2004");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(underAge.getString(R.string.chefly_error_adult_certification_menu), dialog.getContentView().getText().toString());
        // The refused screen only finishes once the dialog's positive button is pressed, which the
        // next assertion checks.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(underAge.isFinishing());

        // JUNHO is an identity-verified adult, and the same menu id now opens to its layout.
        PbTestSupport.signIn(PbTestSupport.JUNHO);
        CheflyMenuDetailActivity adult = open("2004");
        assertNotNull(adult.findViewById(R.id.back_btn));
        assertFalse(adult.isFinishing());
    }

    /** On a first start, before any connect config is stored, the screen waits for it, then shows the menu. */
    @Test
    public void opensBeforeTheConnectConfigIsStored() throws Exception {
        // Dropping the config that @Before stored recreates a first start, and nothing here
        // fetches it again, so the screen must wait for its own fetch before it can show the menu.
        PbTestSupport.dropConnect();
        CheflyMenuDetailActivity activity = open("2001");
        assertEquals("Bulgogi lunch box", ((TextView) activity.findViewById(R.id.menu_detail_kor_title)).getText().toString().trim());
    }

    /** Back leaves the screen while the option panel is closed; an add closes the panel and leaves the list and buttons shown. */
    @Test
    public void theOptionPanelOpensAndClosesOverTheScreen() throws Exception {
        PbTestSupport.emptyCart();
        CheflyMenuDetailActivity unopened = open("2001");
        // With the option panel never opened, back finishes the screen instead of closing a panel.
        unopened.onBackPressed();
        assertTrue(unopened.isFinishing());

        CheflyMenuDetailActivity activity = open("2001");
        // The select button opens the option panel; the wait below lasts until it is actually
        // shown before its children are touched.
        activity.findViewById(R.id.menu_detail_select).performClick();
        View panel = activity.findViewById(R.id.chefly_menu_detail_menu_view);
        PbTestSupport.settle(panel::isShown);
        ((CheckBox) ((ViewGroup) panel.findViewById(R.id.menu_view_options)).getChildAt(2)).setChecked(true);
        panel.findViewById(R.id.menu_view_add_cart).performClick();
        // The cart is read only after the panel has hidden, so the add has been committed.
        PbTestSupport.settle(() -> !panel.isShown());
        // emptyCart() ran first, so exactly one cart menu means this single add was stored.
        assertEquals(1, PbTestSupport.storedCart().getCartMenus().size());
        assertTrue(activity.findViewById(R.id.menu_recycler_view).isShown());
        assertTrue(activity.findViewById(R.id.menu_detail_bottom_layout).isShown());
        assertFalse(activity.isFinishing());
    }

    /** The menu's reviews lay out in the detail's list, each with its text, for an account that has no favourites yet. */
    @Test
    public void showsTheMenusReviews() throws Exception {
        // User 1004 is the account that has no favourites yet.
        AccountScreens.signIn("1004");
        RecyclerView list = open("2001").findViewById(R.id.menu_recycler_view);
        // A RecyclerView that has not been laid out has no child views, so the list is laid out
        // before its rows are read.
        layout(list);
        java.util.List<String> reviews = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.review_review_text);
            // Rows of other kinds have no review text view and are skipped.
            if (text != null) reviews.add(text.getText().toString());
        }
        // The collected texts go in as the failure message, so a mismatch shows which reviews were
        // found.
        assertTrue(reviews.toString(), reviews.contains("Good portion, still warm.") && reviews.contains("My weekly lunch."));
    }
}
