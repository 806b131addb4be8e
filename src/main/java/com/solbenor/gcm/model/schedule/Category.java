/*
 * Stores a menu category as a Realm object with Gson-mapped id, category id and name, plus an
 * in-memory expanded flag for collapsible lists. The public accessors go through the ei
 * interface's realmGet$/realmSet$ methods, so a proxy subclass overriding them serves managed data
 * instead of these fields. Equality and hashing rest on id alone.
 */
package com.solbenor.gcm.model.schedule;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ei;
import io.realm.internal.RealmObjectProxy;

/**
 * 카테고리 정보
 */
public class Category extends RealmObject implements Expandable, ei {

    @SerializedName("id")
    private String id;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("name")
    private String name;

    /**
     * Starts true, so a new category shows expanded; it has no JSON key mapping and does not go
     * through the Realm accessors.
     */
    private boolean expanded = true;

    public Category() {
        // Realm 프록시인 경우 객체 컨텍스트 주입
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String mId) {
        realmSet$mId(mId);
    }

    public String getCategoryId() {
        return realmGet$mCategoryId();
    }

    public void setCategoryId(String mCategoryId) {
        realmSet$mCategoryId(mCategoryId);
    }

    public String getName() {
        return realmGet$mName();
    }

    public void setName(String mName) {
        realmSet$mName(mName);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Category) {
            // Compares ids only, with TextUtils.equals treating two null ids as equal; two
            // categories with the same id but different names are equal.
            return TextUtils.equals(getId(), ((Category) o).getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null and empty ids both hash to 0, which stays consistent with equals because equal ids
        // always give equal hashes.
        if (TextUtils.isEmpty(getId())) {
            return 0;
        }
        return getId().hashCode();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public String realmGet$mCategoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$mId() {
        return id;
    }

    @Override
    public String realmGet$mName() {
        return name;
    }

    @Override
    public void realmSet$mCategoryId(String mCategoryId) {
        this.categoryId = mCategoryId;
    }

    @Override
    public void realmSet$mId(String mId) {
        this.id = mId;
    }

    @Override
    public void realmSet$mName(String mName) {
        this.name = mName;
    }
}
