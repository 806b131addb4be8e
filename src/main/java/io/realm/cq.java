package io.realm;

/**
 * Accessors of Link that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface cq {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$urlScheme();
    void realmSet$urlScheme(String value);
    /**
     * type is a primitive int, so an unset type reads 0.
     */
    int realmGet$type();
    void realmSet$type(int value);
}
