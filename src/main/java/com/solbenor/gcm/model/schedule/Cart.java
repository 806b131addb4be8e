package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The cart: the restaurant it orders from and its menus. It is kept in the cart store
 * (AppConfig.CONFIG_CART) under the id of its restaurant.
 */
public class Cart extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String mId;
    @SerializedName("restaurant")
    private Restaurant mRestaurant;
    /**
     * Starts empty, so a new cart never has a null list; a reply with an explicit null can still
     * set it to null.
     */
    @SerializedName("cart_menus")
    private RealmList<CartMenu> mCartMenus = new RealmList<>();

    public Cart() {
    }

    /** An empty cart for the restaurant. */
    public Cart(Restaurant restaurant) {
        mRestaurant = restaurant;
        // Keyed by its restaurant, so copyToRealmOrUpdate of another cart for the same restaurant
        // replaces this one. With no restaurant the id stays null.
        mId = restaurant != null ? restaurant.getId() : null;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public Restaurant getRestaurant() {
        return mRestaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.mRestaurant = restaurant;
    }

    public RealmList<CartMenu> getCartMenus() {
        return mCartMenus;
    }

    public void setCartMenus(RealmList<CartMenu> cartMenus) {
        this.mCartMenus = cartMenus;
    }

    /** The menu of this cart that is the same menu with the same options as cartMenu, or null. */
    public CartMenu getSameMenu(CartMenu cartMenu) {
        // Returns the first match, in cart order.
        for (CartMenu menu : mCartMenus) {
            if (menu.isSameAs(cartMenu)) {
                return menu;
            }
        }
        return null;
    }
}
