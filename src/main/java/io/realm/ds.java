package io.realm;

/**
 * Accessors of WeekdayHours that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface ds {
    String realmGet$end();
    void realmSet$end(String value);
    boolean realmGet$isOff();
    void realmSet$isOff(boolean value);
    String realmGet$start();
    void realmSet$start(String value);
    /**
     * weekday is an int and isOff a boolean, so they read 0 and false when unset.
     */
    int realmGet$weekday();
    void realmSet$weekday(int value);
}
