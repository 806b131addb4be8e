/*
 * Holds the favorites list's paging cell: each time a loadable cell is bound, it passes that
 * cell's offset to the listener given at construction, so a load request goes out when this cell
 * is bound. Child views found by id are cached per holder, in the same way as in the other
 * favorite holders.
 */
package com.solbenor.gcm.ui.favorite.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solbenor.gcm.model.favorite.FavoriteRestaurantCellType;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class FavoriteLoadingViewHolder extends BaseViewHolder<FavoriteRestaurantCellType> {

    public interface OnRestaurantLoadListener {
        void onLoadRestaurant(int offSet);
    }

    // Views looked up by id, cached per holder
    private HashMap<Integer, View> viewCache;
    @NonNull private final OnRestaurantLoadListener loadableListener;

    public FavoriteLoadingViewHolder(@NonNull View view, @NonNull OnRestaurantLoadListener loadableListener) {
        super(view);
        this.loadableListener = loadableListener;
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteRestaurantCellType item, int position) {
        super.onBindViewHolder(item, position);
        // Any other cell type is bound by the base class only and sends no load request.
        if (!(item instanceof FavoriteRestaurantCellType.FavoriteRestaurantLoadableCell)) {
            return;
        }
        final FavoriteRestaurantCellType.FavoriteRestaurantLoadableCell loadableCell = (FavoriteRestaurantCellType.FavoriteRestaurantLoadableCell)item;
        // This call runs on every bind, so binding the same loadable cell again repeats the
        // request with the same offset.
        loadableListener.onLoadRestaurant(loadableCell.getOffSet());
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
