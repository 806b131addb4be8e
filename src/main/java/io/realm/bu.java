package io.realm;

/**
 * Accessors of OrderItem that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface bu {
    /**
     * These accessor names must match the model's mId and mName fields exactly.
     */
    String realmGet$mId();
    void realmSet$mId(String value);
    String realmGet$mName();
    void realmSet$mName(String value);
}
