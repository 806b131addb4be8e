package io.realm;

/**
 * Accessors of OpenHour that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface ea {
    String realmGet$breakTimeEnd();
    void realmSet$breakTimeEnd(String value);
    String realmGet$breakTimeStart();
    void realmSet$breakTimeStart(String value);
    /**
     * breakTimeYn is a String while isOff is a boolean, so the two flags are not the same type.
     */
    String realmGet$breakTimeYn();
    void realmSet$breakTimeYn(String value);
    String realmGet$end();
    void realmSet$end(String value);
    boolean realmGet$isOff();
    void realmSet$isOff(boolean value);
    String realmGet$start();
    void realmSet$start(String value);
    int realmGet$weekday();
    void realmSet$weekday(int value);
}
