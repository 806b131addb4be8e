/*
 * Holds a mileage list row with no binding of its own beyond BaseViewHolder, plus a lazily built
 * id-to-View cache.
 */
package com.solbenor.gcm.ui.user.mileage.holder;

import android.view.View;

import com.solbenor.gcm.model.mileage.MileageRow;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class MileageViewHolder extends BaseViewHolder<MileageRow> {
    private HashMap findViewCache;

    public MileageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    // Looks up views by id once and keeps them for later binds
    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        // A missing id is cached as null, so it is searched again on each call.
        if (view == null) {
            View containerView = getContainerView();
            // Without a container view nothing is cached and null is returned.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
