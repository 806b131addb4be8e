package io.realm;

/**
 * Accessors of Preference that its Realm proxy PreferenceRealmProxy overrides; the model implements them on its own fields.
 */
public interface PreferenceRealmProxyInterface {
    String realmGet$mDrawerBackground();
    void realmSet$mDrawerBackground(String value);
    String realmGet$mLoginBackground();
    void realmSet$mLoginBackground(String value);
    String realmGet$mServiceArea();
    void realmSet$mServiceArea(String value);
    /**
     * Both margins are primitive ints, so Realm keeps them non-null and an absent margin reads 0.
     */
    int realmGet$mClosingAlertMargin();
    void realmSet$mClosingAlertMargin(int value);
    int realmGet$mClosingTimeMargin();
    void realmSet$mClosingTimeMargin(int value);
    String realmGet$mCheflyServiceArea();
    void realmSet$mCheflyServiceArea(String value);
}
