/*
 * Holds a restaurant's contact and introduction data: a logo, a telephone number, two external
 * page URLs and two blocks of introduction text. A Restaurant keeps one in its info field. Every
 * public getter and setter goes through the matching realmGet$/realmSet$ pair, and only that pair
 * reads or writes the field.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.di;

/**
 * A restaurant's contact and introduction details.
 */
public class Info extends RealmObject implements di {

    /**
     * All six fields are plain strings taken as sent. Any key missing from the JSON leaves its
     * field null, so callers that show these fields must allow for null.
     */
    @SerializedName("logo")
    private String logo;
    @SerializedName("tel")
    private String tel;
    /**
     * The URLs are not checked or parsed here. The Java names end in URL, while the JSON names end
     * in _url.
     */
    @SerializedName("youtube_url")
    private String youtubeURL;
    @SerializedName("naver_url")
    private String naverURL;
    /**
     * restaurantInfo and originalInfo are separate texts, read from restaurant_info and
     * original_info. Nothing here joins them or falls back from one to the other.
     */
    @SerializedName("restaurant_info")
    private String restaurantInfo;
    @SerializedName("original_info")
    private String originalInfo;

    public String getLogo() {
        return realmGet$logo();
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public String getTel() {
        return realmGet$tel();
    }

    public void setTel(String tel) {
        realmSet$tel(tel);
    }

    public String getYoutubeURL() {
        return realmGet$youtubeURL();
    }

    public void setYoutubeURL(String youtubeURL) {
        realmSet$youtubeURL(youtubeURL);
    }

    public String getNaverURL() {
        return realmGet$naverURL();
    }

    public void setNaverURL(String naverURL) {
        realmSet$naverURL(naverURL);
    }

    public String getRestaurantInfo() {
        return realmGet$restaurantInfo();
    }

    public void setRestaurantInfo(String restaurantInfo) {
        realmSet$restaurantInfo(restaurantInfo);
    }

    public String getOriginalInfo() {
        return realmGet$originalInfo();
    }

    public void setOriginalInfo(String originalInfo) {
        realmSet$originalInfo(originalInfo);
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public void realmSet$logo(String value) {
        this.logo = value;
    }

    @Override
    public String realmGet$tel() {
        return tel;
    }

    @Override
    public void realmSet$tel(String value) {
        this.tel = value;
    }

    @Override
    public String realmGet$youtubeURL() {
        return youtubeURL;
    }

    @Override
    public void realmSet$youtubeURL(String value) {
        this.youtubeURL = value;
    }

    @Override
    public String realmGet$naverURL() {
        return naverURL;
    }

    @Override
    public void realmSet$naverURL(String value) {
        this.naverURL = value;
    }

    @Override
    public String realmGet$restaurantInfo() {
        return restaurantInfo;
    }

    @Override
    public void realmSet$restaurantInfo(String value) {
        this.restaurantInfo = value;
    }

    @Override
    public String realmGet$originalInfo() {
        return originalInfo;
    }

    @Override
    public void realmSet$originalInfo(String value) {
        this.originalInfo = value;
    }
}
