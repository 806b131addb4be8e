/*
 * Keeps a cart as a mutable list of lines tied to one restaurant and one id, and computes totals
 * and checks by walking that list. The id and restaurant must be set before they are read, because
 * their getters throw until then. Apart from the setters, every method here only reads the list
 * and never changes it.
 */
package com.solbenor.gcm.model.cart;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.menu.MenuItem2;
import com.solbenor.gcm.model.menu.MenuOption;
import com.solbenor.gcm.model.restaurant2.Restaurant;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DefaultCart implements Cart {
    /**
     * The list starts empty, so a new cart totals 0 and its checks return false. getCartMenus
     * returns this list itself, so changes made through it alter the cart.
     */
    private List<CartMenuInfo> cartMenus = new ArrayList<>();
    @NotNull
    public String id;
    @NotNull
    public Restaurant restaurant;

    @Override
    @NotNull
    public String getId() {
        String str = this.id;
        // Reading an id that was never set raises Kotlin's uninitialized-property exception
        // instead of returning null. The restaurant getter below does the same.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return str;
    }

    @Override
    public void setId(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    @Override
    public Restaurant getRestaurant() {
        Restaurant restaurant = this.restaurant;
        if (restaurant == null) {
            Intrinsics.throwUninitializedPropertyAccessException("restaurant");
        }
        return restaurant;
    }


    @Override
    public void setRestaurant(@NotNull Restaurant restaurant) {
        Intrinsics.checkParameterIsNotNull(restaurant, "<set-?>");
        this.restaurant = restaurant;
    }


    @Override
    @NotNull
    public List<CartMenuInfo> getCartMenus() {
        return this.cartMenus;
    }


    @Override
    public void setCartMenus(@NotNull List<CartMenuInfo> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.cartMenus = list;
    }


    @Override
    @Nullable
    public CartMenuInfo getSameMenu(@NotNull CartMenuInfo cartMenuInfo) {
        Object obj;
        Intrinsics.checkParameterIsNotNull(cartMenuInfo, "cartMenuInfo");
        // Returns the first line that meets three conditions: its menu id equals the given line's
        // menu id (the comparison is null-safe), its option list has the same size, and that list
        // contains every given option. Order is ignored, so options [A, B] match [B, A]. Returns
        // null when no line qualifies, which includes an empty cart.
        Iterator it = getCartMenus().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                CartMenuInfo cartMenu = (CartMenuInfo) obj;
                if (Intrinsics.areEqual(cartMenu.getMenu().getId(), cartMenuInfo.getMenu().getId()) && cartMenu.getMenuOptions().size() == cartMenuInfo.getMenuOptions().size() && cartMenu.getMenuOptions().containsAll(cartMenuInfo.getMenuOptions())) {
                    break;
                }
            } else {
                return null;
            }
        }
        return (CartMenuInfo) obj;
    }


    @Override
    public int getTotalPrice() {
        int total = 0;
        // Sums each line's own total, so an empty cart yields 0.
        for (CartMenuInfo cartMenu : getCartMenus()) {
            total += cartMenu.getTotalPrice();
        }
        return total;
    }

    @Override
    public boolean checkExistMainMenu() {
        Iterator it = getCartMenus().iterator();
        // Returns true at the first line whose menu is main. Returns false when no line is main or
        // the list is empty.
        while (it.hasNext()) {
            CartMenuInfo cartMenu = (CartMenuInfo) it.next();
            MenuItem2 m = cartMenu.getMenu();
            if (m.isMain()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Counts adult-check flags across all lines: one for a flagged menu, plus one for each flagged
     * option. A flagged menu with two flagged options therefore adds 3. A line's quantity is not
     * used.
     */
    public final int getAdultMenuCount() {
        int count = 0;
        for (CartMenuInfo cartMenu : getCartMenus()) {
            MenuItem2 m = cartMenu.getMenu();

            if (m.getShouldAdultCheck()) {
                count++;
            }
            for (MenuOption menuOption : cartMenu.getMenuOptions()) {
                if (menuOption.getShouldAdultCheck()) {
                    count++;
                }
            }
        }
        return count;
    }
}
