/*
 * Robolectric tests that launch CheflyActivity with an empty menu-id extra and check three things:
 * its ViewPager tabs, a quick add from a menu row into the stored cart when the restaurant data is
 * written only after the screen opened, and that a destroyed screen ignores later config writes.
 * PbTestSupport prepares the connect config and cart, and its settle helper polls conditions while
 * background work finishes. The row helper lays out each tab's RecyclerView so its menu rows exist
 * as children and can be found by name.
 */
package com.solbenor.gcm.app.activity.chefly;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.chefly.main.CheflyActivity;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Chefly store's home: one tab a category of the store's config from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheflyActivityTest {

    @Test
    public void opensWithOneTabACategory() throws InterruptedException {
        // Connecting first stores the connect config that the tab count and titles asserted below
        // are read against.
        PbTestSupport.connect();

        Intent intent = new Intent().putExtra("extra_chefly_menu_id", "");
        CheflyActivity activity = Robolectric.buildActivity(CheflyActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.chefly_view_pager);

        // Four pages are expected and the title of page 1 is checked, so both the number and the
        // order of the stored categories matter here.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Lunch boxes", pager.getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void aMenuGoesInTheCartWhenTheConfigComesAfterTheScreenOpened() throws InterruptedException {
        // The config and cart are dropped and every restaurant row is deleted, so the activity
        // starts with nothing cached and must pick the data up as it arrives.
        PbTestSupport.dropConnect();
        PbTestSupport.emptyCart();
        Realm restaurants = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
        restaurants.beginTransaction();
        restaurants.where(Restaurant.class).findAll().deleteAllFromRealm();
        restaurants.commitTransaction();

        Intent intent = new Intent().putExtra("extra_chefly_menu_id", "");
        CheflyActivity activity = Robolectric.buildActivity(CheflyActivity.class, intent).setup().get();
        // Waits until restaurant 101 has been written by the screen's own loading; this Realm
        // instance was only needed for that query, so it is closed next.
        PbTestSupport.settle(() -> restaurants.where(Restaurant.class).equalTo("mId", "101").findFirst() != null);
        restaurants.close();
        // Rows exist only once the config and restaurant have reached the list, so the lookup is
        // polled rather than done once.
        PbTestSupport.settle(() -> row(activity, "Spicy pork lunch box") != null);

        row(activity, "Spicy pork lunch box").findViewById(R.id.cart_add).performClick();
        // The click writes the cart asynchronously, so settle polls until a stored cart appears
        // before it is read.
        PbTestSupport.settle(() -> PbTestSupport.storedCart() != null);
        Cart cart = PbTestSupport.storedCart();
        assertEquals("101", cart.getId());
        assertEquals(1, cart.getCartMenus().size());
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheStores() throws InterruptedException {
        PbTestSupport.connect();
        Intent intent = new Intent().putExtra("extra_chefly_menu_id", "");
        ActivityController<CheflyActivity> screen = Robolectric.buildActivity(CheflyActivity.class, intent).setup();
        ViewPager pager = screen.get().findViewById(R.id.chefly_view_pager);
        // The controller is driven through pause, stop and destroy to end the activity's
        // lifecycle, while the pager reference is kept so it can be inspected afterwards.
        screen.pause().stop().destroy();

        // a config without the store's categories, stored after the screen closed, does not reach it
        Realm stored = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
        stored.beginTransaction();
        // Clearing the stored categories would shrink the tabs if the screen still followed the
        // config; findFirst relies on connect() having stored one.
        stored.where(Connect.class).findFirst().getCheflyCategories().clear();
        stored.commitTransaction();
        stored.close();
        // The count staying at four shows that the destroyed screen did not react to the change.
        assertEquals(4, pager.getAdapter().getCount());
    }

    /** The row of the menu of that name in one of the store's tabs, or null. */
    private static View row(CheflyActivity activity, String name) {
        // Every fragment in the activity's manager is checked, and those with no view or no menu
        // list are skipped.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            RecyclerView list = tab.getView() == null ? null : tab.getView().findViewById(R.id.chefly_menu_list_recycler_view);
            if (list == null) continue;
            // Robolectric does not lay views out by itself, so the list is measured and laid out
            // at exactly 1080 by 20000 pixels. That is tall enough for the adapter to bind rows as
            // children before they are searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.menu_name);
                // Names are compared after trimming, so whitespace around the shown text does not
                // stop a match.
                if (text != null && name.equals(text.getText().toString().trim())) return list.getChildAt(i);
            }
        }
        return null;
    }
}
