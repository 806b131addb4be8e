/*
 * Order-history view holder with no binding of its own, leaving that to BaseViewHolder, plus a
 * per-holder cache of child views keyed by view id.
 */
package com.solbenor.gcm.ui.order.history.viewholder;

import android.view.View;

import com.solbenor.gcm.model.order.history.OrderHistoryCellType;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class OrderHistoryDefaultViewHolder extends BaseViewHolder<OrderHistoryCellType> {
    private HashMap findViewCache;

    public OrderHistoryDefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Keeps the map and only empties it, so later lookups search the container again.
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    // Looks the view up in the container once and caches it by id.
    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View containerView = getContainerView();
            // No container means nothing to search: null goes back to the caller and nothing is
            // cached.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
