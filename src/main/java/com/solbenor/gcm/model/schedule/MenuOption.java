/*
 * Describes one option group of a menu: its id and name, how few and how many items may be chosen,
 * and the items to choose from. Gson fills it by the JSON names.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * An option group of a menu (such as a choice of rice) and the items that can be chosen in it.
 */
public class MenuOption extends RealmObject {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    /**
     * The bounds are stored as sent. Nothing here checks that min_count is at most max_count, and
     * nothing here enforces either bound.
     */
    @SerializedName("min_count")
    private int mMinCount;
    @SerializedName("max_count")
    private int mMaxCount;
    /**
     * It has no initializer, so it stays null when the JSON has no items key.
     */
    @SerializedName("items")
    private RealmList<MenuItem2> mItems;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getMinCount() {
        return mMinCount;
    }

    public void setMinCount(int minCount) {
        this.mMinCount = minCount;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(int maxCount) {
        this.mMaxCount = maxCount;
    }

    public RealmList<MenuItem2> getItems() {
        return mItems;
    }

    public void setItems(RealmList<MenuItem2> items) {
        this.mItems = items;
    }
}
