package io.realm;

/**
 * Accessors of RealmPushContent that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface dk {
    /**
     * These names must match the model's title, url and text fields exactly.
     */
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$url();
    void realmSet$url(String value);
    String realmGet$text();
    void realmSet$text(String value);
}
