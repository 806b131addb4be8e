package io.realm;

import com.solbenor.gcm.model.location.Location2;

/**
 * Accessors of StoreInfo that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface co {
    String realmGet$category();
    void realmSet$category(String value);
    /**
     * This Location2 comes from the location package, not the config one that BannerRealmInterface
     * returns.
     */
    Location2 realmGet$condition();
    void realmSet$condition(Location2 value);
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$image();
    void realmSet$image(String value);
    String realmGet$url();
    void realmSet$url(String value);
}
