/*
 * Holds the default order value and a list of AreaException overrides keyed by area-code prefix,
 * read from the JSON keys value and exceptions and stored by Realm; it is the orders half of
 * OrderCouponConfig.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bk;

public class OrderRule extends RealmObject implements bk {

    @SerializedName("value")
    private String value;

    @SerializedName("exceptions")
    private RealmList<AreaException> exceptions;

    public OrderRule() {
    }

    public String getValue() {
        return realmGet$mValue();
    }

    public void setValue(String str) {
        realmSet$mValue(str);
    }

    public RealmList<AreaException> getExceptions() {
        return realmGet$mExceptions();
    }

    public void setExceptions(RealmList<AreaException> realmList) {
        realmSet$mExceptions(realmList);
    }

    // Returns the value of the first exception whose prefix starts the given area code, else the default value
    public String getDefaultOrderValue(long areaCode) {
        for (AreaException areaException : getExceptions()) {
            // Both numbers are compared as decimal strings: prefix 212 matches area code 2125550
            // and returns that exception's value. With prefixes 21 and then 212 in the list,
            // 2125550 gets the value for 21, because the first match wins.
            if (String.valueOf(areaCode).startsWith(String.valueOf(areaException.getAreaCodePrefix()))) {
                return areaException.getValue();
            }
        }
        return getValue();
    }

    @Override
    public RealmList realmGet$mExceptions() {
        return exceptions;
    }

    @Override
    public String realmGet$mValue() {
        return value;
    }

    @Override
    public void realmSet$mExceptions(RealmList realmList) {
        exceptions = realmList;
    }

    @Override
    public void realmSet$mValue(String str) {
        value = str;
    }
}
