package io.realm;

/**
 * Accessors of MenuItem2 that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface bc {
    String realmGet$mId();
    void realmSet$mId(String value);
    String realmGet$mName();
    void realmSet$mName(String value);
    /**
     * mOrderBy and mType are primitive ints, so Realm stores them non-null and unset values read
     * 0.
     */
    int realmGet$mOrderBy();
    void realmSet$mOrderBy(int value);
    boolean realmGet$mSpotlight();
    void realmSet$mSpotlight(boolean value);
    int realmGet$mType();
    void realmSet$mType(int value);
    String realmGet$mUrlScheme();
    void realmSet$mUrlScheme(String value);
}
