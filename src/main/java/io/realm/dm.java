package io.realm;

/**
 * Accessors of MenuItem2 that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface dm {
    String realmGet$mId();
    void realmSet$mId(String value);
    String realmGet$mName();
    void realmSet$mName(String value);
    boolean realmGet$mNeedAdultCheck();
    void realmSet$mNeedAdultCheck(boolean value);
    String realmGet$mParentId();
    void realmSet$mParentId(String value);
    /**
     * mPrice is a primitive int, so Realm stores it non-null and a missing price reads 0.
     */
    int realmGet$mPrice();
    void realmSet$mPrice(int value);
}
