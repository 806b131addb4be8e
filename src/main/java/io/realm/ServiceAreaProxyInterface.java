/*
 * Pairs a getter and setter for each stored field of a service area: a numeric area code, whether
 * the area is served, and start and end strings. It also holds two switches for whether delivery
 * distance and delivery time apply, those values as a float and an int, and a delivery-time
 * message.
 */
package io.realm;

/**
 * Accessors of Area that its Realm proxy AreaRealmProxy overrides; the model implements them on its own fields.
 */
public interface ServiceAreaProxyInterface {
    long realmGet$mAreaCode();
    void realmSet$mAreaCode(long value);
    boolean realmGet$mServiceArea();
    void realmSet$mServiceArea(boolean value);
    String realmGet$mStart();
    void realmSet$mStart(String value);
    String realmGet$mEnd();
    void realmSet$mEnd(String value);
    boolean realmGet$mUseDeliveryDistance();
    void realmSet$mUseDeliveryDistance(boolean value);
    boolean realmGet$mUseDeliveryTime();
    void realmSet$mUseDeliveryTime(boolean value);
    float realmGet$mDeliveryDistanceFloat();
    void realmSet$mDeliveryDistanceFloat(float value);
    int realmGet$mDeliveryTime();
    void realmSet$mDeliveryTime(int value);
    String realmGet$mDeliveryTimeMessage();
    void realmSet$mDeliveryTimeMessage(String value);
}
