/*
 * Holds one pair of an area-code prefix and a string value, read by Gson from the JSON keys
 * areacode_prefix and value and stored as a Realm object. OrderRule keeps a list of these and uses
 * the first one whose prefix begins a given area code.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.bi;

public class AreaException extends RealmObject implements bi {

    /**
     * Kept as a long, so it is matched by its decimal digits, and a leading zero cannot be part of
     * the prefix.
     */
    @SerializedName("areacode_prefix")
    private long areaCodePrefix;

    @SerializedName("value")
    private String value;

    public AreaException() {
    }

    public long getAreaCodePrefix() {
        return realmGet$mAreaCodePrefix();
    }

    public void setAreaCodePrefix(long prefix) {
        realmSet$mAreaCodePrefix(prefix);
    }

    public String getValue() {
        return realmGet$mValue();
    }

    public void setValue(String str) {
        realmSet$mValue(str);
    }

    @Override
    public long realmGet$mAreaCodePrefix() {
        return areaCodePrefix;
    }

    @Override
    public String realmGet$mValue() {
        return value;
    }

    @Override
    public void realmSet$mAreaCodePrefix(long prefix) {
        areaCodePrefix = prefix;
    }

    @Override
    public void realmSet$mValue(String str) {
        value = str;
    }
}
