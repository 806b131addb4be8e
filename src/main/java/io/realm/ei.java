package io.realm;

/**
 * Accessors of Category that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface ei {
    /**
     * There are three String fields, and each accessor name must match its model field's name.
     */
    String realmGet$mCategoryId();
    void realmSet$mCategoryId(String value);
    String realmGet$mId();
    void realmSet$mId(String value);
    String realmGet$mName();
    void realmSet$mName(String value);
}
