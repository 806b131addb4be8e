/*
 * Base for the RecyclerAdapter rows: it exposes the row view as the layout container and keeps an
 * id-to-view map, so repeated lookups of the same child skip findViewById. onBindViewHolder is
 * empty here, so a subclass shows nothing unless it overrides it.
 */
package com.solbenor.gcm.ui.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

/**
 * Holder of one RecyclerAdapter row. Subclasses bind the row in onBindViewHolder and look their views
 * up through the id-to-view cache.
 */
public abstract class BaseViewHolder<T extends Bindable> extends RecyclerView.ViewHolder implements LayoutContainer {
    private HashMap<Integer, View> findViewCache;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View getContainerView() {
        return itemView;
    }

    public void onBindViewHolder(T item, int position) {
    }

    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        // An id missing from the row maps to null and is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * Public names for the same cache lookup and clear.
     */
    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    public void clearFindViewByIdCache() {
        _$_clearFindViewByIdCache();
    }
}
