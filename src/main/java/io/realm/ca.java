package io.realm;

/**
 * Accessors of ShowAreaList that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface ca {
    /**
     * This is a raw RealmList, so each element is returned as Object and must be cast.
     */
    RealmList realmGet$mShow();
    void realmSet$mShow(RealmList value);
}
