package io.realm;

import com.solbenor.gcm.model.config.Location2;

/**
 * Accessors of Banner2 that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface BannerRealmInterface {
    String realmGet$mCategory();
    void realmSet$mCategory(String value);
    /**
     * This Location2 is the config package's; co returns the location package's Location2, so the
     * two do not interchange.
     */
    Location2 realmGet$mCondition();
    void realmSet$mCondition(Location2 value);
    String realmGet$mId();
    void realmSet$mId(String value);
    String realmGet$mImage();
    void realmSet$mImage(String value);
    String realmGet$mUrl();
    void realmSet$mUrl(String value);
}
