/*
 * Holds the home-screen configuration as one Realm object: an int type, logo and color objects,
 * lists of StoreInfo banners, Link categories and Popup entries, and two string ids. Gson fills it
 * from JSON by the keys in the annotations, and Realm stores it together with its nested objects
 * and lists. Each public final getter and setter forwards to the matching realmGet$/realmSet$
 * method, which Realm's generated proxy overrides so that managed instances read and write the
 * database instead of these fields.
 */
package com.solbenor.gcm.model.config;

import com.solbenor.gcm.model.link.Link;
import com.solbenor.gcm.model.location.StoreInfo;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ba;

public class HomeConfig extends RealmObject implements ba {
    /**
     * Stored as whatever int the JSON holds; no range is checked here.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("logo")
    private CMLogoInfo logo;

    @SerializedName("color")
    private CMColorInfo color;

    /**
     * Gson matches on the annotation, so the field can be renamed freely, but the key must stay
     * banners for the JSON to fill it.
     */
    @SerializedName("banners")
    private RealmList<StoreInfo> eventBanner;

    @SerializedName("categories")
    private RealmList<Link> categories;

    @SerializedName("popups")
    private RealmList<Popup> popups;

    @SerializedName("restaurant_id")
    private String restaurantId;

    @SerializedName("all_category_id")
    private String allCategoryId;

    public HomeConfig() {
    }

    /**
     * Declared final, so a subclass cannot skip the forwarding; only the realmGet$/realmSet$
     * methods are open to override.
     */
    public final int getType() {
        return realmGet$type();
    }

    public final void setType(int type) {
        realmSet$type(type);
    }

    public final CMLogoInfo getLogo() {
        return realmGet$logo();
    }

    public final void setLogo(CMLogoInfo logo) {
        realmSet$logo(logo);
    }

    public final CMColorInfo getColor() {
        return realmGet$color();
    }

    public final void setColor(CMColorInfo color) {
        realmSet$color(color);
    }

    public final RealmList<StoreInfo> getEventBanner() {
        return realmGet$eventBanner();
    }

    public final void setEventBanner(RealmList<StoreInfo> eventBanner) {
        realmSet$eventBanner(eventBanner);
    }

    public final RealmList<Link> getCategories() {
        return realmGet$categories();
    }

    public final void setCategories(RealmList<Link> categories) {
        realmSet$categories(categories);
    }

    public final RealmList<Popup> getPopups() {
        return realmGet$popups();
    }

    public final void setPopups(RealmList<Popup> popups) {
        realmSet$popups(popups);
    }

    public final String getRestaurantId() {
        return realmGet$restaurantId();
    }

    public final void setRestaurantId(String restaurantId) {
        realmSet$restaurantId(restaurantId);
    }

    public final String getAllCategoryId() {
        return realmGet$allCategoryId();
    }

    public final void setAllCategoryId(String allCategoryId) {
        realmSet$allCategoryId(allCategoryId);
    }

    @Override
    public String realmGet$allCategoryId() {
        return allCategoryId;
    }

    @Override
    public RealmList realmGet$categories() {
        return categories;
    }

    @Override
    public CMColorInfo realmGet$color() {
        return color;
    }

    @Override
    public RealmList realmGet$eventBanner() {
        return eventBanner;
    }

    @Override
    public CMLogoInfo realmGet$logo() {
        return logo;
    }

    @Override
    public RealmList realmGet$popups() {
        return popups;
    }

    @Override
    public String realmGet$restaurantId() {
        return restaurantId;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$allCategoryId(String allCategoryId) {
        this.allCategoryId = allCategoryId;
    }

    @Override
    public void realmSet$categories(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public void realmSet$color(CMColorInfo color) {
        this.color = color;
    }

    @Override
    public void realmSet$eventBanner(RealmList eventBanner) {
        this.eventBanner = eventBanner;
    }

    @Override
    public void realmSet$logo(CMLogoInfo logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$popups(RealmList popups) {
        this.popups = popups;
    }

    @Override
    public void realmSet$restaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
