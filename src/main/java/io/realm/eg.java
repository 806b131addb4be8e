package io.realm;

/**
 * Accessors of StockItem that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface eg {
    /**
     * leftCount is a primitive int, so an unset count reads 0.
     */
    int realmGet$leftCount();
    void realmSet$leftCount(int value);
    String realmGet$name();
    void realmSet$name(String value);
}
