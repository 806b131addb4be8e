package io.realm;

/**
 * Accessors of GeoAddress that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface cs {
    String realmGet$formattedAddress();
    void realmSet$formattedAddress(String value);
    /**
     * The coordinates are primitive doubles, so a missing one reads 0.0, not null.
     */
    double realmGet$lat();
    void realmSet$lat(double value);
    double realmGet$lon();
    void realmSet$lon(double value);
}
