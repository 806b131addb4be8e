package io.realm;

/**
 * Accessors of Tier that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface ce {
    /**
     * Grade and threshold are primitive ints, so they are stored non-null and read 0 when unset.
     */
    int realmGet$mGrade();
    void realmSet$mGrade(int value);
    int realmGet$mThreshold();
    void realmSet$mThreshold(int value);
}
