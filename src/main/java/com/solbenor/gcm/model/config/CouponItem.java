/*
 * Holds a coupon entry's id and name as strings, read from the JSON keys id and name and stored by
 * Realm; OrderCouponGroup keeps a list of these beside its OrderItem list. The getters and setters
 * pass through the realmGet$/realmSet$ methods so that Realm's proxy can replace the field access
 * for managed objects.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.FiltersCouponRealmInterface;

public class CouponItem extends RealmObject implements FiltersCouponRealmInterface {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public CouponItem() {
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

    @Override
    public String realmGet$mId() {
        return id;
    }

    @Override
    public String realmGet$mName() {
        return name;
    }

    @Override
    public void realmSet$mId(String str) {
        id = str;
    }

    @Override
    public void realmSet$mName(String str) {
        name = str;
    }
}
