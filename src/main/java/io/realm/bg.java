package io.realm;

/**
 * Accessors of CouponRule that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface bg {
    /**
     * This is the only field; its two accessor names must match its name.
     */
    String realmGet$mValue();
    void realmSet$mValue(String value);
}
