/*
 * Keeps the cart Realm open for the screen's lifetime and redraws every menu row from the first
 * Cart whenever the cart changes. The minus and plus buttons write the new quantity in a
 * transaction and then redraw the screen. The total is the sum of the menus' total prices.
 */
package com.solbenor.gcm.app.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.util.PriceFormatter;

import io.realm.Realm;

/**
 * The cart that the Chefly and PB screens fill (the cart store, AppConfig.CONFIG_CART): its
 * restaurant, its menus with their options and counts, and the total. A count taken to zero takes
 * the menu out; the screen closes once the cart is empty.
 */
public class CartActivity extends BaseActivity {

    public static void createInstance(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    /**
     * Opened in onCreate and closed in onDestroy. The Cart and CartMenu objects read from it can
     * be used only while it stays open.
     */
    private Realm cartRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cartRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        showCart();
    }

    @Override
    protected void onDestroy() {
        cartRealm.close();
        super.onDestroy();
    }

    private void showCart() {
        // Only the first Cart is read. No cart, or one with no menus, closes the screen, and this
        // is also how removing the last menu ends it.
        Cart cart = cartRealm.where(Cart.class).findFirst();
        if (cart == null || cart.getCartMenus().isEmpty()) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.cart_restaurant_name)).setText(cart.getRestaurant().getName());
        ViewGroup menus = findViewById(R.id.cart_menus);
        // The rows are rebuilt from scratch on each call, so old rows and their listeners are
        // discarded.
        menus.removeAllViews();
        int total = 0;
        for (final CartMenu cartMenu : cart.getCartMenus()) {
            View row = LayoutInflater.from(this).inflate(R.layout.row_cart_menu, menus, false);
            ((TextView) row.findViewById(R.id.cart_menu_name)).setText(cartMenu.getMenu().getName());
            TextView optionsView = row.findViewById(R.id.cart_menu_options);
            optionsView.setText(cartMenu.getOptionListText());
            optionsView.setVisibility(cartMenu.getMenuOptionItems().isEmpty() ? View.GONE : View.VISIBLE);
            ((TextView) row.findViewById(R.id.cart_menu_quantity)).setText(String.valueOf(cartMenu.getQuantity()));
            ((TextView) row.findViewById(R.id.cart_menu_price)).setText(getString(R.string.cart_price_format, PriceFormatter.priceFormat(cartMenu.getTotalPrice())));
            // The quantity is read when the button is tapped, from the Realm object. At quantity
            // 1, minus passes 0, which removes the menu.
            row.findViewById(R.id.cart_menu_sub).setOnClickListener(v -> changeQuantity(cartMenu, cartMenu.getQuantity() - 1));
            row.findViewById(R.id.cart_menu_add).setOnClickListener(v -> changeQuantity(cartMenu, cartMenu.getQuantity() + 1));
            menus.addView(row);
            // Each row's displayed price is added to the total; for example, 8000 and 12000 give
            // 20000.
            total += cartMenu.getTotalPrice();
        }
        ((TextView) findViewById(R.id.cart_total_price)).setText(getString(R.string.cart_price_format, PriceFormatter.priceFormat(total)));
    }

    private void changeQuantity(CartMenu cartMenu, int quantity) {
        cartRealm.beginTransaction();
        // Realm requires every write to sit between beginTransaction and commitTransaction.
        if (quantity > 0) {
            cartMenu.setQuantity(quantity);
        } else {
            Cart cart = cartRealm.where(Cart.class).findFirst();
            // This removes the menu from the cart's list. When that list becomes empty, deleteAll
            // clears the whole cart store.
            cart.getCartMenus().remove(cartMenu);
            if (cart.getCartMenus().isEmpty()) {
                cartRealm.deleteAll();
            }
        }
        cartRealm.commitTransaction();
        // The screen is redrawn after the commit, and if the cart is now empty, showCart finishes
        // the screen.
        showCart();
    }
}
