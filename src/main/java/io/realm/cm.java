package io.realm;

/**
 * Accessors of Location2 that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface cm {
    /**
     * Unlike in bo, these fields are named dist, latitude and longitude, with no m prefix.
     */
    int realmGet$dist();
    void realmSet$dist(int value);
    double realmGet$latitude();
    void realmSet$latitude(double value);
    double realmGet$longitude();
    void realmSet$longitude(double value);
}
