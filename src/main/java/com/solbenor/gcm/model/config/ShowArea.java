/*
 * Holds one area-code prefix as a long, read from the JSON key areacode_prefix and stored by
 * Realm; ShowAreaList keeps a list of these. Access goes through realmGet$/realmSet$ so that
 * Realm's proxy can redirect it.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.cc;

public class ShowArea extends RealmObject implements cc {

    @SerializedName("areacode_prefix")
    private long areaCodePrefix;

    public ShowArea() {
    }

    public long getAreaCodePrefix() {
        return realmGet$mAreaCodePrefix();
    }

    public void setAreaCodePrefix(long prefix) {
        realmSet$mAreaCodePrefix(prefix);
    }

    @Override
    public long realmGet$mAreaCodePrefix() {
        return areaCodePrefix;
    }

    @Override
    public void realmSet$mAreaCodePrefix(long prefix) {
        areaCodePrefix = prefix;
    }
}
