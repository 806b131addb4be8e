/*
 * Holds the favorites list's empty-state cell: binding is left to the base holder, and the class
 * only supplies a lazily built per-holder cache of child views looked up by id.
 */
package com.solbenor.gcm.ui.favorite.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solbenor.gcm.model.favorite.FavoriteRestaurantCellType;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class FavoriteEmptyViewHolder extends BaseViewHolder<FavoriteRestaurantCellType> {
    // Views looked up by id, cached per holder
    private HashMap<Integer, View> viewCache;

    public FavoriteEmptyViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null entry, whether never stored or stored after a failed lookup, triggers a fresh
        // findViewById, so misses are retried on every call.
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
