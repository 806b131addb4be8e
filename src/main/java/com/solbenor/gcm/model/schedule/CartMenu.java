package com.solbenor.gcm.model.schedule;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solbenor.gcm.model.cart.CartMenuInfo;
import com.solbenor.gcm.model.menu.MenuOption;

import io.realm.CartMenuItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A menu in the cart, with its quantity and chosen option items.
 */
public class CartMenu extends RealmObject implements CartMenuItemRealmProxyInterface, CartMenuInfo {

    @SerializedName("menu")
    private Menu2 mMenu;
    @SerializedName("quantity")
    private int mQuantity;
    @SerializedName("menu_option_items")
    private RealmList<MenuItem2> mMenuOptionItems = new RealmList<>();
    /**
     * Not stored: it is lost when the menu is read back from the store or copied out of it.
     */
    @Ignore
    private List<Object> mPbMenuOptions;

    public CartMenu() {
    }

    /** One of the menu, with no option chosen yet. */
    public CartMenu(Menu2 menu) {
        mMenu = menu;
        mQuantity = 1;
    }

    public Menu2 getMenu() {
        return realmGet$mMenu();
    }

    public void setMenu(Menu2 menu) {
        realmSet$mMenu(menu);
    }

    public void setMenu(com.solbenor.gcm.model.menu.MenuItem2 menu) {
        // Only a menu that is also a Menu2 works; any other throws ClassCastException.
        setMenu((Menu2) menu);
    }

    public int getQuantity() {
        return realmGet$mQuantity();
    }

    public void setQuantity(int quantity) {
        realmSet$mQuantity(quantity);
    }

    public RealmList<MenuItem2> getMenuOptionItems() {
        return realmGet$mMenuOptionItems();
    }

    public void setMenuOptionItems(RealmList<MenuItem2> menuOptionItems) {
        realmSet$mMenuOptionItems(menuOptionItems);
    }

    /** The chosen option items. */
    public List<MenuOption> getMenuOptions() {
        // A new list: changing it doesn't change the chosen items.
        return new ArrayList<>(getMenuOptionItems());
    }

    public void setMenuOptions(List<? extends MenuOption> menuOptions) {
        RealmList<MenuItem2> items = new RealmList<>();
        for (MenuOption option : menuOptions) {
            // Each option must be a MenuItem2, else ClassCastException. The new list replaces the
            // old items.
            items.add((MenuItem2) option);
        }
        setMenuOptionItems(items);
    }

    public List<Object> getPbMenuOptions() {
        return mPbMenuOptions;
    }

    public void setPbMenuOptions(List<? extends Object> pbMenuOptions) {
        // Copied, so later changes to the caller's list don't show here; null stays null.
        mPbMenuOptions = pbMenuOptions == null ? null : new ArrayList<>(pbMenuOptions);
    }

    @Override
    public Menu2 realmGet$mMenu() {
        return mMenu;
    }

    @Override
    public void realmSet$mMenu(Menu2 value) {
        this.mMenu = value;
    }

    @Override
    public int realmGet$mQuantity() {
        return mQuantity;
    }

    @Override
    public void realmSet$mQuantity(int value) {
        this.mQuantity = value;
    }

    @Override
    public RealmList<MenuItem2> realmGet$mMenuOptionItems() {
        return mMenuOptionItems;
    }

    @Override
    public void realmSet$mMenuOptionItems(RealmList<MenuItem2> value) {
        this.mMenuOptionItems = value;
    }

    /** The names of the chosen option items ("White rice, Fried egg"). */
    public String getOptionListText() {
        List<String> names = new ArrayList<>();
        if (mMenuOptionItems != null) {
            for (MenuItem2 item : mMenuOptionItems) {
                names.add(item.getName());
            }
        }
        return TextUtils.join(", ", names);
    }

    /** The prices of the chosen option items, for one of the menu. */
    public int getOptionPrice() {
        int price = 0;
        if (mMenuOptionItems != null) {
            for (MenuItem2 item : mMenuOptionItems) {
                price += item.getPrice();
            }
        }
        return price;
    }

    /** (Menu price + the prices of the chosen option items) x quantity. */
    public int getTotalPrice() {
        // Example: a menu of 8000 with options of 500 and 1000, quantity 2, gives (8000 + 1500) x
        // 2 = 19000. A missing menu counts as 0.
        return ((mMenu != null ? mMenu.getPrice() : 0) + getOptionPrice()) * mQuantity;
    }

    /** The line's total as it was chosen, before it went in the cart: the same figure. */
    public int getAddCartBeforeTotalPrice() {
        return getTotalPrice();
    }

    /** The chosen option items by the id of the option they belong to, in the order chosen. */
    public Map<String, List<MenuItem2>> getMenuOptionItemsMap() {
        Map<String, List<MenuItem2>> map = new LinkedHashMap<>();
        if (mMenuOptionItems != null) {
            for (MenuItem2 item : mMenuOptionItems) {
                // Items with the same parent id share a list. Keys keep the order of first
                // appearance, and a null parent id is a key too.
                List<MenuItem2> items = map.get(item.getParentId());
                if (items == null) {
                    items = new ArrayList<>();
                    map.put(item.getParentId(), items);
                }
                items.add(item);
            }
        }
        return map;
    }

    /** The same menu with the same option items (in any order). */
    boolean isSameAs(CartMenu other) {
        // A menu with no id never matches, so getSameMenu never finds such a line.
        if (other == null || mMenu == null || other.mMenu == null || mMenu.getId() == null
                || !mMenu.getId().equals(other.mMenu.getId())) {
            return false;
        }
        List<String> ids = optionItemIds(this);
        List<String> otherIds = optionItemIds(other);
        // Order is ignored, so [a, b] matches [b, a]. Sizes must agree, so [a] doesn't match [a,
        // a].
        return ids.size() == otherIds.size() && ids.containsAll(otherIds) && otherIds.containsAll(ids);
    }

    private static List<String> optionItemIds(CartMenu cartMenu) {
        List<String> ids = new ArrayList<>();
        if (cartMenu.mMenuOptionItems != null) {
            for (MenuItem2 item : cartMenu.mMenuOptionItems) {
                ids.add(item.getId());
            }
        }
        return ids;
    }
}
