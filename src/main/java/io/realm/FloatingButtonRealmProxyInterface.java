/*
 * Declares getter and setter pairs for the three string fields that the proxy's static helpers
 * call.
 */
package io.realm;

public interface FloatingButtonRealmProxyInterface {
    public String realmGet$mImage();
    public void realmSet$mImage(String value);
    public String realmGet$mUrl();
    public void realmSet$mUrl(String value);
    public String realmGet$mSignUpImage();
    public void realmSet$mSignUpImage(String value);
}
