package io.realm;

/**
 * Accessors of AreaException that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface bi {
    /**
     * The prefix is stored as a long, so any leading zeros are lost.
     */
    long realmGet$mAreaCodePrefix();
    void realmSet$mAreaCodePrefix(long value);
    String realmGet$mValue();
    void realmSet$mValue(String value);
}
