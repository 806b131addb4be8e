/*
 * Backs a list with Realm results: the count and the items are read straight from the results, and
 * a change listener added once in the constructor redraws the whole list on every change.
 */
package com.solbenor.gcm.app.view.recyclerView;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * Adapter over live Realm results: the list redraws whenever the results change.
 */
public abstract class RealmRecyclerAdapter<T extends RealmModel, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final Realm realm;
    private final RealmResults<T> data;

    public RealmRecyclerAdapter(Context context, RealmResults<T> data, Realm realm) {
        this.context = context;
        this.data = data;
        this.realm = realm;
        // Null results give an empty list with no listener.
        if (data != null) {
            data.addChangeListener(new RealmChangeListener<RealmResults<T>>() {
                @Override
                public void onChange(RealmResults<T> results) {
                    // The whole list is redrawn because this listener is given no ranges of what
                    // changed.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
