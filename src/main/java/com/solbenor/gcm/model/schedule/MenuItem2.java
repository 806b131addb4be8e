/*
 * Stores a menu entry as a Realm object that Gson can also fill: id, parent id, name, price and an
 * adult-check flag. Each public getter and setter goes through a realmGet$/realmSet$ accessor
 * instead of touching the field. A Realm-managed proxy subclass can override those accessors to
 * read and write the database, while an unmanaged instance just uses its own fields.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.dm;
import io.realm.internal.RealmObjectProxy;

public class MenuItem2 extends RealmObject implements dm, com.solbenor.gcm.model.menu.MenuOption {
    @SerializedName("id")
    private String id;
    /**
     * Has no SerializedName, so under Gson's default naming it matches the key parentId.
     */
    private String parentId;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private int price;
    @SerializedName("need_adult_check")
    private boolean needAdultCheck;

    public MenuItem2() {
        // A managed proxy needs its Realm context injected at construction before its accessors
        // can work, and plain instances skip this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String str) {
        realmSet$mId(str);
    }

    public String getName() {
        return realmGet$mName();
    }

    public void setName(String str) {
        realmSet$mName(str);
    }

    public int getPrice() {
        return realmGet$mPrice();
    }

    public void setPrice(int i) {
        realmSet$mPrice(i);
    }

    public String getParentId() {
        return realmGet$mParentId();
    }

    public void setParentId(String str) {
        realmSet$mParentId(str);
    }

    public boolean isNeedAdultCheck() {
        return realmGet$mNeedAdultCheck();
    }

    public void setNeedAdultCheck(boolean z) {
        realmSet$mNeedAdultCheck(z);
    }

    /**
     * Alias pair for the needAdultCheck flag, so reading or writing either name changes the same
     * value.
     */
    public boolean getShouldAdultCheck() {
        return isNeedAdultCheck();
    }

    public void setShouldAdultCheck(boolean shouldAdultCheck) {
        setNeedAdultCheck(shouldAdultCheck);
    }

    @Override
    public String realmGet$mId() {
        return this.id;
    }

    @Override
    public String realmGet$mName() {
        return this.name;
    }

    @Override
    public boolean realmGet$mNeedAdultCheck() {
        return this.needAdultCheck;
    }

    @Override
    public String realmGet$mParentId() {
        return this.parentId;
    }

    @Override
    public int realmGet$mPrice() {
        return this.price;
    }

    @Override
    public void realmSet$mId(String str) {
        this.id = str;
    }

    @Override
    public void realmSet$mName(String str) {
        this.name = str;
    }

    @Override
    public void realmSet$mNeedAdultCheck(boolean z) {
        this.needAdultCheck = z;
    }

    @Override
    public void realmSet$mParentId(String str) {
        this.parentId = str;
    }

    @Override
    public void realmSet$mPrice(int i) {
        this.price = i;
    }
}
