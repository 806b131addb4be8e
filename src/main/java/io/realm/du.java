package io.realm;

/**
 * Accessors of DateTimezoneRealm that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface du {
    /**
     * date is kept as a String here, unlike the Date fields of ee and eq.
     */
    String realmGet$date();
    void realmSet$date(String value);
    String realmGet$timezone();
    void realmSet$timezone(String value);
    int realmGet$timezoneType();
    void realmSet$timezoneType(int value);
}
