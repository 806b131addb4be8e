/*
 * Opens the store's home screen through PbTestSupport.openStore; before each test, setup signs
 * out, empties the stored cart and connects. The tests check the seeded restaurant's four category
 * tabs, menus found by name with PbTestSupport.menu, sold-out covers, the list's cart button and
 * badge, the adult-only menu's gating, the banner's link and the web tab. Asynchronous work is
 * waited for with PbTestSupport.settle, and started activities are read from the activity's
 * shadow. tapAdultMenu returns either the newest dialog's message, or null once it has checked the
 * detail intent.
 */
package com.solbenor.gcm.ui.pb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.solbenor.gcm.ui.pb.PbTestSupport.list;
import static com.solbenor.gcm.ui.pb.PbTestSupport.menu;
import static com.solbenor.gcm.ui.pb.PbTestSupport.openStore;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.network.ServerSetting;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.ui.pb.PbTestSupport;
import com.solbenor.gcm.ui.pb.detail.PBDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The PB store's home from the stand-in: its category tabs, a category's menus, their sold-out and adult rules. */
@RunWith(RobolectricTestRunner.class)
public class PBActivityTest {

    @Before
    public void store() throws Exception {
        UserManager.onLogout();
        PbTestSupport.emptyCart();
        PbTestSupport.connect();
    }

    @After
    public void signOut() {
        UserManager.onLogout();
    }

    @Test
    public void showsTheCategoriesAndTheFirstOnesMenus() throws Exception {
        PBActivity activity = openStore();

        TabLayout tabs = activity.findViewById(R.id.pbTabLayout);
        // The fourth tab, Story, is the one a later test selects as pager page 3.
        assertEquals(4, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Story", tabs.getTabAt(3).getText().toString());
        assertNotNull(menu(activity, "Bulgogi lunch box"));
        assertNotNull(menu(activity, "Craft makgeolli"));
        // The banner pager is looked up inside the view returned by PbTestSupport.list rather than
        // from the activity.
        assertNotNull(list(activity).findViewById(R.id.bannerViewPager));

        // the cart is empty
        int shownBefore = ShadowDialog.getShownDialogs().size();
        // The dialog count taken just before the tap lets settle wait for a new dialog rather than
        // one shown earlier.
        activity.findViewById(R.id.cartLayout).performClick();
        PbTestSupport.settle(() -> ShadowDialog.getShownDialogs().size() > shownBefore);
        // The newest dialog is read as a MaterialDialog, and its content must match the empty-cart
        // string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.chefly_empty_cart),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void aSoldOutMenuIsCoveredAndOffersNoCartButton() throws Exception {
        PBActivity activity = openStore();

        View soldOut = menu(activity, "Salmon poke");
        // A sold-out row shows the cover text and removes the add button entirely (GONE, not just
        // invisible); an on-sale row is the reverse.
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.soldOutTextView).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.cartAddImage).getVisibility());
        View onSale = menu(activity, "Spicy pork lunch box");
        assertEquals(View.GONE, onSale.findViewById(R.id.soldOutTextView).getVisibility());
        assertEquals(View.VISIBLE, onSale.findViewById(R.id.cartAddImage).getVisibility());
    }

    @Test
    public void theListsCartButtonPutsOneOfTheMenuInTheCartAndTheBadgeFollows() throws Exception {
        PBActivity activity = openStore();
        TextView badge = activity.findViewById(R.id.cartLayout).findViewById(R.id.cart_badge);
        // The badge starts GONE because setup emptied the cart.
        assertEquals(View.GONE, badge.getVisibility());

        menu(activity, "Spicy pork lunch box").findViewById(R.id.cartAddImage).performClick();
        // The add happens asynchronously, so the test waits until a cart has been stored.
        PbTestSupport.settle(() -> PbTestSupport.storedCart() != null);

        // One tap stores quantity 1 of the menu as the first cart line, and the badge becomes
        // visible showing 1.
        assertEquals(1, PbTestSupport.storedCart().getCartMenus().get(0).getQuantity());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    /** Taps the adult-only menu: the message shown, or null when its detail opens. */
    private static String tapAdultMenu(String user) throws Exception {
        // Signing out first gives each call in the same test the same starting state; an account
        // is signed in only when one is given.
        UserManager.onLogout();
        if (user != null) PbTestSupport.signIn(user);
        PBActivity activity = openStore();
        int shownBefore = ShadowDialog.getShownDialogs().size();
        menu(activity, "Craft makgeolli").performClick();
        // Either outcome ends the wait: a dialog beyond the earlier count, or a started activity.
        // The peek leaves the intent in place for the get that follows.
        PbTestSupport.settle(() -> ShadowDialog.getShownDialogs().size() > shownBefore || shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            // Menu 2004 is the same adult-only menu that the detail screen's test opens directly.
            assertEquals(PBDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("2004", started.getStringExtra(PBDetailActivity.EXTRA_MENU_ID));
            return null;
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Otherwise the last shown dialog is read as a MaterialDialog for its message.
        return ((MaterialDialog) shown.get(shown.size() - 1)).getContentView().getText().toString();
    }

    @Test
    public void anAdultOnlyMenuOpensOnlyForAnAdult() throws Exception {
        // For the account that the detail screen answers with the menu certification message, the
        // list shows the order certification message instead.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.chefly_error_non_login), tapAdultMenu(null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.restaurant_error_adult_certification_order), tapAdultMenu(PbTestSupport.MINJI));
        assertNull(tapAdultMenu(PbTestSupport.JUNHO));
    }

    @Test
    public void theEventBannerOpensItsLink() throws Exception {
        PBActivity activity = openStore();
        // The banner image is clicked only after settle finds it in the layout.
        PbTestSupport.settle(() -> activity.findViewById(R.id.bannerImage) != null);

        activity.findViewById(R.id.bannerImage).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        // The banner's link leaves the app as an ACTION_VIEW intent whose data is the banner URL.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://event.example/spring?ref=pb", view.getDataString());
    }

    @Test
    public void theWebTabShowsItsPageAndHandsAppLinksOn() throws Exception {
        PBActivity activity = openStore();
        ViewPager pager = activity.findViewById(R.id.pbViewPager);
        // Page 3 is the web tab; the test waits until its WebView can be found before using it.
        pager.setCurrentItem(3);
        PbTestSupport.settle(() -> activity.findViewById(R.id.pbWebView) != null);

        WebView web = activity.findViewById(R.id.pbWebView);
        // The loaded URL is the server address from the system property named by
        // ServerSetting.PROPERTY, followed by the story image path.
        assertEquals(System.getProperty(ServerSetting.PROPERTY) + "/img/pb-story.png", shadowOf(web).getLastLoadedUrl());
        // Calling the WebView client directly with an app-scheme URL checks that the link is
        // handed to IntentFilterActivity, with the same URL as its data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "solbenor://menu?id=2001");
        PbTestSupport.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentFilterActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("solbenor://menu?id=2001", link.getDataString());
    }
}
