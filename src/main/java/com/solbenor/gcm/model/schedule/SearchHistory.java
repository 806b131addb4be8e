/*
 * Records one search query with the time it was made as a Realm object, plus a deletable flag.
 * Query and date go through the ee interface's realmGet$/realmSet$ methods, while deletable is a
 * plain field read and written directly.
 */
package com.solbenor.gcm.model.schedule;

import io.realm.RealmObject;
import io.realm.ee;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * 검색어 히스토리 정보
 */
public class SearchHistory extends RealmObject implements ee {
    private String query;
    private Date date;
    /**
     * Starts true for every new entry; neither constructor changes it.
     */
    private boolean deletable = true;


    public SearchHistory() {
        // Realm 프록시인 경우 객체 컨텍스트 주입
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the context before writing, so a proxy already has it when its realmSet$ overrides
     * run; a null query or date is stored as given.
     */
    public SearchHistory(final String query, final Date date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mQuery(query);
        realmSet$mDate(date);
    }

    public String getQuery() {
        return realmGet$mQuery();
    }

    public void setQuery(final String query) {
        realmSet$mQuery(query);
    }

    public Date getDate() {
        return realmGet$mDate();
    }

    public void setDate(final Date date) {
        realmSet$mDate(date);
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(final boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public Date realmGet$mDate() {
        return date;
    }

    @Override
    public String realmGet$mQuery() {
        return query;
    }

    @Override
    public void realmSet$mDate(Date mDate) {
        this.date = mDate;
    }

    @Override
    public void realmSet$mQuery(String mQuery) {
        this.query = mQuery;
    }
}
