/*
 * Writes a cart of one restaurant with two menu lines into the cart Realm, opens the cart screen
 * and checks what it shows. It then checks how the minus buttons change both the screen and the
 * stored cart. Line prices are derived from the menu price, the option price and the quantity. A
 * line counted down to zero is removed, and removing the last line deletes the cart and finishes
 * the screen.
 */
package com.solbenor.gcm.app.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.MenuItem2;
import com.solbenor.gcm.model.schedule.Restaurant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** The store cart as the Chefly and PB screens leave it in the cart store. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    /**
     * Builds a cart line for a menu. A null option gives a line with no option items; otherwise
     * the line gets one option item whose id is the menu id followed by -1.
     */
    private static CartMenu cartMenu(String id, String name, int price, int quantity, String option, int optionPrice) {
        Menu2 menu = new Menu2();
        menu.setId(id);
        menu.setName(name);
        menu.setPrice(price);
        CartMenu cartMenu = new CartMenu(menu);
        cartMenu.setQuantity(quantity);
        if (option != null) {
            MenuItem2 item = new MenuItem2();
            item.setId(id + "-1");
            item.setName(option);
            item.setPrice(optionPrice);
            cartMenu.getMenuOptionItems().add(item);
        }
        return cartMenu;
    }

    private static String text(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoreCartAndTakesOutMenusCountedDownToZero() {
        Restaurant restaurant = new Restaurant();
        restaurant.setId("201");
        restaurant.setName("Chefly Kitchen");
        Cart cart = new Cart(restaurant);
        cart.getCartMenus().add(cartMenu("m1", "Bibimbap", 8000, 2, "Extra egg", 500));
        cart.getCartMenus().add(cartMenu("m2", "Miso soup", 3000, 1, null, 0));
        // Uses the same Realm configuration that the cart screen reads, so the data written here
        // is what it loads.
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        realm.beginTransaction();
        // Empties the cart store first, so the screen sees only this cart whatever an earlier test
        // left behind.
        realm.deleteAll();
        // copyToRealmOrUpdate stores the whole object graph, restaurant and lines included.
        realm.copyToRealmOrUpdate(cart);
        realm.commitTransaction();

        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        ViewGroup menus = activity.findViewById(R.id.cart_menus);
        assertEquals("Chefly Kitchen", ((TextView) activity.findViewById(R.id.cart_restaurant_name)).getText().toString());
        assertEquals(2, menus.getChildCount());
        ViewGroup first = (ViewGroup) menus.getChildAt(0);
        assertEquals("Bibimbap", text(first, R.id.cart_menu_name));
        assertEquals("Extra egg", text(first, R.id.cart_menu_options));
        assertEquals("2", text(first, R.id.cart_menu_quantity));
        // A line's price is (menu price + option price) × quantity: (8,000 + 500) × 2 = 17,000,
        // shown with grouping commas and the won suffix.
        assertEquals("17,000원", text(first, R.id.cart_menu_price));
        // The total is the sum of the lines: 17,000 + 3,000 × 1 = 20,000.
        assertEquals("20,000원", ((TextView) activity.findViewById(R.id.cart_total_price)).getText().toString());

        // The second line has quantity 1, so one minus takes it to zero and removes the line from
        // both the view and the store.
        menus.getChildAt(1).findViewById(R.id.cart_menu_sub).performClick();
        assertEquals(1, menus.getChildCount());
        assertEquals("17,000원", ((TextView) activity.findViewById(R.id.cart_total_price)).getText().toString());
        // The removal is written through to the Realm, not only to the view.
        assertEquals(1, realm.where(Cart.class).findFirst().getCartMenus().size());

        // Quantity goes from 2 to 1, so the line stays and the screen stays open.
        menus.getChildAt(0).findViewById(R.id.cart_menu_sub).performClick();
        assertEquals("1", text((ViewGroup) menus.getChildAt(0), R.id.cart_menu_quantity));
        assertFalse(activity.isFinishing());
        // Quantity goes from 1 to 0 on the last line, so the cart itself is deleted and the screen
        // finishes.
        menus.getChildAt(0).findViewById(R.id.cart_menu_sub).performClick();
        assertTrue(activity.isFinishing());
        assertNull(realm.where(Cart.class).findFirst());
        // Closes the instance this test opened; Realm counts instances per thread, and each
        // getInstance needs a matching close.
        realm.close();
    }
}
