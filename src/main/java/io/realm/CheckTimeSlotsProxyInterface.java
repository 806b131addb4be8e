package io.realm;

/**
 * Accessors of CheckTimeSlots that its Realm proxy CheckTimeSlotsProxy overrides; the model implements them on its own fields.
 */
public interface CheckTimeSlotsProxyInterface {
    int realmGet$availableSlots();
    void realmSet$availableSlots(int value);
    /**
     * startHour and endHour are primitive longs, not strings; Realm keeps them non-null, so unset
     * hours read 0.
     */
    long realmGet$startHour();
    void realmSet$startHour(long value);
    long realmGet$endHour();
    void realmSet$endHour(long value);
    RealmList<com.solbenor.gcm.model.schedule.OpenHour> realmGet$orderHours();
    void realmSet$orderHours(RealmList<com.solbenor.gcm.model.schedule.OpenHour> value);
}
