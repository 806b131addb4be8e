/*
 * Wraps a Realm list of ShowArea prefixes read from the JSON key show. realmGet$mShow returns the
 * list raw and getShow types it without a check, so only ShowArea elements belong in it.
 */
package com.solbenor.gcm.model.config;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ca;

public class ShowAreaList extends RealmObject implements ca {

    @SerializedName("show")
    private RealmList<ShowArea> show;

    public ShowAreaList() {
    }

    public RealmList<ShowArea> getShow() {
        return realmGet$mShow();
    }

    public void setShow(RealmList<ShowArea> realmList) {
        realmSet$mShow(realmList);
    }

    @Override
    public RealmList realmGet$mShow() {
        return show;
    }

    @Override
    public void realmSet$mShow(RealmList realmList) {
        show = realmList;
    }
}
