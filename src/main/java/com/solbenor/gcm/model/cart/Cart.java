/*
 * Declares a cart that holds menu lines for one restaurant under an id. It supports finding a line
 * that matches a given line, totalling the price over all lines, and checking whether any line is
 * a main menu.
 */
package com.solbenor.gcm.model.cart;

import com.solbenor.gcm.model.restaurant2.Restaurant;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface Cart {
    String getId();

    void setId(String str);

    Restaurant getRestaurant();

    void setRestaurant(@NotNull Restaurant restaurant);

    List<CartMenuInfo> getCartMenus();

    void setCartMenus(@NotNull List<CartMenuInfo> list);

    CartMenuInfo getSameMenu(@NotNull CartMenuInfo cartMenuInfo);

    int getTotalPrice();

    boolean checkExistMainMenu();
}
