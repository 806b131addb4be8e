/*
 * Holds a product name and its remaining count as a Realm object filled by Gson from name and
 * left_count. Public getters and setters call the eg interface's realmGet$/realmSet$ methods so a
 * proxy subclass can serve managed values, while a plain instance uses its own fields.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.eg;
import io.realm.internal.RealmObjectProxy;

/**
 * 제품의 품절을 알려주는 정보
 */
public class StockItem extends RealmObject implements eg {

    @SerializedName("name")
    private String name;

    /**
     * Stored as given, with no check that keeps it non-negative; a reply without left_count leaves
     * it at 0.
     */
    @SerializedName("left_count")
    private int leftCount;

    public StockItem() {
        // Realm 프록시인 경우 객체 컨텍스트 주입
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getName() {
        return this.realmGet$name();
    }

    public final void setName(String name) {
        this.realmSet$name(name);
    }


    public final int getLeftCount() {
        return this.realmGet$leftCount();
    }

    public final void setLeftCount(int leftCount) {
        this.realmSet$leftCount(leftCount);
    }

    @Override
    public int realmGet$leftCount() {
        return this.leftCount;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$leftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
