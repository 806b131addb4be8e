package io.realm;

/**
 * Accessors of RealmStringValue that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface aq {
    /**
     * This is the only String field; each element of a RealmList<RealmStringValue> holds one.
     */
    String realmGet$mValue();
    void realmSet$mValue(String value);
}
