package io.realm;

/**
 * Accessors of Location2 that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface bo {
    /**
     * Lat and lon are primitive doubles, so an unset coordinate reads 0.0, not null.
     */
    int realmGet$mDist();
    void realmSet$mDist(int value);
    double realmGet$mLat();
    void realmSet$mLat(double value);
    double realmGet$mLon();
    void realmSet$mLon(double value);
}
