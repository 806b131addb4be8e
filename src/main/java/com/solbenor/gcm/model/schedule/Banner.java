/*
 * Carries one banner from an API reply: id, name, title and detail images and a link URL, mapped
 * from JSON by Gson. It extends ApiError, so a banner reply shares that base type, and it is
 * Serializable so it can be passed whole where Java serialization is used.
 */
package com.solbenor.gcm.model.schedule;

import android.text.TextUtils;

import com.solbenor.gcm.model.ApiError;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 배너 정보.
 */
public class Banner extends ApiError implements Serializable {

    /**
     * Banner 아이디
     */
    @SerializedName("id")
    private String id;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("title_image")
    private String titleImage;

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    @SerializedName("detail_image")
    private String detailImage;

    public String getDetailImage() {
        return this.detailImage;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 배너가 존재하는지.
     *
     * @return 아이디와 이미지가 다 있으면
     */
    public boolean isExits() {
        // Checks only id and detailImage, each non-null and non-empty per TextUtils.isEmpty; a
        // banner with a titleImage but an empty detailImage counts as absent.
        return !TextUtils.isEmpty(this.id) && !TextUtils.isEmpty(this.detailImage);
    }
}
