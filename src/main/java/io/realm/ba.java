package io.realm;

import com.solbenor.gcm.model.config.CMColorInfo;
import com.solbenor.gcm.model.config.CMLogoInfo;

/**
 * Accessors of HomeConfig that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface ba {
    String realmGet$allCategoryId();
    void realmSet$allCategoryId(String value);
    /**
     * The lists here are raw RealmList types, so get returns Object and each element needs a cast.
     */
    RealmList realmGet$categories();
    void realmSet$categories(RealmList value);
    CMColorInfo realmGet$color();
    void realmSet$color(CMColorInfo value);
    RealmList realmGet$eventBanner();
    void realmSet$eventBanner(RealmList value);
    CMLogoInfo realmGet$logo();
    void realmSet$logo(CMLogoInfo value);
    RealmList realmGet$popups();
    void realmSet$popups(RealmList value);
    String realmGet$restaurantId();
    void realmSet$restaurantId(String value);
    int realmGet$type();
    void realmSet$type(int value);
}
