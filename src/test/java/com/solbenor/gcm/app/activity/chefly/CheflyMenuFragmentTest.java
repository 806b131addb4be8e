/*
 * Robolectric tests for CheflyMenuFragment hosted alone in a bare FragmentActivity. They cover
 * which controls each menu row shows (cart add, sold out, adult only), how those change with the
 * signed-in user, what happens when the same menu is added twice or added into another
 * restaurant's cart, and that the fragment can be destroyed before its view exists. Each test
 * starts signed out, with empty cart and connect Realms, a fresh connect config, and restaurant
 * 101 fetched and stored. The helpers chain: host attaches the fragment with a category argument
 * and waits for its adapter to fill, list lays the RecyclerView out so rows become children, and
 * row finds one of them by menu name.
 */
package com.solbenor.gcm.app.activity.chefly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.chefly.main.CheflyMenuFragment;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.restaurant.RestaurantRepository;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A Chefly category's menus from the stand-in, what each row lets one do, and quick add to cart. */
@RunWith(RobolectricTestRunner.class)
public class CheflyMenuFragmentTest {

    @Before
    public void theStoresConfigAndRestaurant() throws InterruptedException {
        // Signing out first keeps a user left over from an earlier test from changing the adult
        // checks.
        UserManager.onLogout();
        // The cart and connect stores are each emptied in their own transaction, so no cart or
        // config carries over between tests.
        for (RealmConfiguration configuration : new RealmConfiguration[]{AppConfig.INSTANCE.getCONFIG_CART(), AppConfig.INSTANCE.getCONFIG_CONNECT()}) {
            Realm realm = Realm.getInstance(configuration);
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            realm.close();
        }
        PbTestSupport.connect();
        // The restaurant fetch is subscribed to without waiting; the settle below polls the
        // restaurant Realm until its row appears.
        new RestaurantRepository().getRestaurant("101").subscribe();
        Realm restaurants = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
        PbTestSupport.settle(() -> restaurants.where(Restaurant.class).equalTo("mId", "101").findFirst() != null);
        restaurants.close();
    }

    @After
    public void signOut() {
        // Signing out again leaves no user behind for the next test.
        UserManager.onLogout();
    }

    private static RecyclerView open(String category) throws InterruptedException {
        return list(host(category));
    }

    private static CheflyMenuFragment host(String category) throws InterruptedException {
        Bundle args = new Bundle();
        args.putString("extra_category", category);
        CheflyMenuFragment fragment = new CheflyMenuFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.container);
        host.setContentView(container);
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.chefly_menu_list_recycler_view);
        // Waits for more than four adapter items, so every category opened through host must yield
        // at least five.
        PbTestSupport.settle(() -> list.getAdapter().getItemCount() > 4);
        return fragment;
    }

    private static RecyclerView list(CheflyMenuFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.chefly_menu_list_recycler_view);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Exact fixed specs lay the list out under Robolectric so that the adapter binds rows as
        // children; without this, getChildCount can stay at zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static View row(RecyclerView list, String menuName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.menu_name);
            // All whitespace is stripped from both names before they are compared, so a name
            // wrapped with a line break in the row still matches "Spicy pork lunch box".
            if (name != null && name.getText().toString().replaceAll("\\s", "").equals(menuName.replaceAll("\\s", ""))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int shown(View row, int id) {
        // Throws a NullPointerException if the row has no child with that id.
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void listsTheCategorysMenusWithSoldOutAndAdultOnlyOnesClosedToTheCart() throws InterruptedException {
        // Category 0 holds an orderable menu, a sold-out one and an adult-only one; for a
        // signed-out user the last two hide the cart button.
        RecyclerView list = open("0");

        View bulgogi = row(list, "Bulgogi lunch box");
        assertNotNull(bulgogi);
        assertEquals(View.VISIBLE, shown(bulgogi, R.id.cart_add));
        View poke = row(list, "Salmon poke");
        assertEquals(View.VISIBLE, shown(poke, R.id.sold_out_view));
        assertEquals(View.GONE, shown(poke, R.id.cart_add));
        View makgeolli = row(list, "Craft makgeolli");
        assertEquals(View.VISIBLE, shown(makgeolli, R.id.adult_view));
        assertEquals(View.GONE, shown(makgeolli, R.id.cart_add));
    }

    @Test
    public void adultOnlyMenusOpenToAnAdultOnly() throws InterruptedException {
        // A fresh fragment is opened after each sign-in, so its rows are bound for the user who is
        // signed in at that moment.
        PbTestSupport.signIn(PbTestSupport.MINJI);
        View underAge = row(open("12"), "Craft makgeolli");
        assertEquals(View.VISIBLE, shown(underAge, R.id.adult_view));
        assertEquals(View.GONE, shown(underAge, R.id.cart_add));

        PbTestSupport.signIn(PbTestSupport.JUNHO);
        View adult = row(open("12"), "Craft makgeolli");
        assertEquals(View.GONE, shown(adult, R.id.adult_view));
        assertEquals(View.VISIBLE, shown(adult, R.id.cart_add));
    }

    @Test
    public void addingTheSameMenuTwiceCountsItTwiceOnOneLine() throws InterruptedException {
        RecyclerView list = open("11");
        Realm cartRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        for (int count = 1; count <= 2; count++) {
            // Each pass clicks add and waits until the first cart line's quantity equals the pass
            // number, which is 1 and then 2.
            row(list, "Spicy pork lunch box").findViewById(R.id.cart_add).performClick();
            // The value is copied into a final local because the lambda cannot capture the loop
            // variable, which changes.
            final int expected = count;
            PbTestSupport.settle(() -> {
                Cart cart = cartRealm.where(Cart.class).findFirst();
                return cart != null && cart.getCartMenus().get(0).getQuantity() == expected;
            });
            // Laying out again after each click rebinds the rows, so the next lookup gets the
            // current row view.
            layout(list);
        }

        Cart cart = cartRealm.where(Cart.class).findFirst();
        assertEquals("101", cart.getId());
        assertEquals(1, cart.getCartMenus().size());
        // Two clicks on the same menu give one cart line with quantity 2, not two separate lines.
        assertEquals(2, cart.getCartMenus().get(0).getQuantity());
        cartRealm.close();
    }

    @Test
    public void anAdultOnlyMenuIsRefusedToASignedOutUserEvenWithAnEmptyCart() throws InterruptedException {
        CheflyMenuFragment fragment = host("12");
        Menu2 makgeolli = new Menu2();
        makgeolli.setNeedAdultCheck(true);
        makgeolli.setRestaurantId("101");

        // onAddToCart is called directly, bypassing the row's hidden button, so the refusal is
        // checked in the add path itself.
        fragment.onAddToCart(new CartMenu(makgeolli));

        // No cart is stored at all, so a refused adult-only menu does not even create an empty
        // cart.
        assertNull(PbTestSupport.storedCart());
    }

    @Test
    public void anotherRestaurantsCartIsLeftAsItIsAndNothingSaysTheMenuWasAdded() throws InterruptedException {
        Realm cartRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        Cart other = new Cart();
        other.setId("202");
        cartRealm.beginTransaction();
        // A cart for restaurant 202 is stored before the fragment opens, so the add of restaurant
        // 101's menu meets another restaurant's cart.
        cartRealm.copyToRealmOrUpdate(other);
        cartRealm.commitTransaction();
        cartRealm.close();
        CheflyMenuFragment fragment = host("11");

        row(list(fragment), "Spicy pork lunch box").findViewById(R.id.cart_add).performClick();
        // Waits until the latest dialog is no longer showing, which assumes the add flow showed
        // one and has now closed it.
        PbTestSupport.settle(() -> !ShadowDialog.getLatestDialog().isShowing());

        Cart cart = PbTestSupport.storedCart();
        assertEquals("202", cart.getId());
        assertEquals(0, cart.getCartMenus().size());
        // no snackbar beside the screen's own view
        assertEquals(1, ((ViewGroup) fragment.getActivity().findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void closesWithoutItsListEverMade() {
        // create() alone stops before the fragment's view would be made, and adding with only a
        // tag and no container id gives a fragment that never gets a view.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        CheflyMenuFragment fragment = new CheflyMenuFragment();
        fragment.setArguments(new Bundle());
        host.get().getSupportFragmentManager().beginTransaction().add(fragment, "menus").commitNow();
        assertNull(fragment.getView());

        // Destroying the host has to succeed even though the list was never made.
        host.destroy();
    }
}
