package io.realm;

/**
 * Accessors of OrderRule that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface bk {
    /**
     * This is a raw RealmList, so elements come back as Object and need a cast.
     */
    RealmList realmGet$mExceptions();
    void realmSet$mExceptions(RealmList value);
    String realmGet$mValue();
    void realmSet$mValue(String value);
}
