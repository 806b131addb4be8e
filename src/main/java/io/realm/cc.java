package io.realm;

/**
 * Accessors of ShowArea that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface cc {
    /**
     * The prefix is stored as a long, so any leading zeros of an area code are lost.
     */
    long realmGet$mAreaCodePrefix();
    void realmSet$mAreaCodePrefix(long value);
}
