package io.realm;

import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.MenuItem2;

/**
 * Accessors of CartMenu that its Realm proxy CartMenuRealmProxy overrides; the model implements them on its own fields.
 */
public interface CartMenuItemRealmProxyInterface {
    Menu2 realmGet$mMenu();
    void realmSet$mMenu(Menu2 value);
    /**
     * A primitive int that Realm stores as non-null, so an unset quantity reads back as 0, not
     * null.
     */
    int realmGet$mQuantity();
    void realmSet$mQuantity(int value);
    RealmList<MenuItem2> realmGet$mMenuOptionItems();
    void realmSet$mMenuOptionItems(RealmList<MenuItem2> value);
}
