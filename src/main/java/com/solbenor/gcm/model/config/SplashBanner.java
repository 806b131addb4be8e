/*
 * Holds three strings for a splash banner, an image, a URL and a sign-up image, read from the JSON
 * keys image, url and signup_image and stored by Realm. Each getter and setter forwards to its
 * realmGet$/realmSet$ method, which Realm's generated proxy overrides so that managed objects use
 * the database. Any field absent from the JSON stays null.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.FloatingButtonRealmProxyInterface;

public class SplashBanner extends RealmObject implements FloatingButtonRealmProxyInterface {

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    /**
     * The JSON key is signup_image rather than the field name; Gson matches by this annotation.
     */
    @SerializedName("signup_image")
    private String signUpImage;

    public SplashBanner() {
    }

    public String getImage() {
        return realmGet$mImage();
    }

    public void setImage(String str) {
        realmSet$mImage(str);
    }

    public String getUrl() {
        return realmGet$mUrl();
    }

    public void setUrl(String str) {
        realmSet$mUrl(str);
    }

    public String getSignUpImage() {
        return realmGet$mSignUpImage();
    }

    public void setSignUpImage(String str) {
        realmSet$mSignUpImage(str);
    }

    @Override
    public String realmGet$mImage() {
        return image;
    }

    @Override
    public String realmGet$mSignUpImage() {
        return signUpImage;
    }

    @Override
    public String realmGet$mUrl() {
        return url;
    }

    @Override
    public void realmSet$mImage(String str) {
        image = str;
    }

    @Override
    public void realmSet$mSignUpImage(String str) {
        signUpImage = str;
    }

    @Override
    public void realmSet$mUrl(String str) {
        url = str;
    }
}
