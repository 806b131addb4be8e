/*
 * Turns any click event into the favorite state the restaurant should switch to, which is the
 * opposite of the flag stored in the item's displayable.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import com.solbenor.gcm.model.order.info.OrderInfoCellType;

import io.reactivex.functions.Function;

final class FavoriteToggleMapper implements Function<Object, Boolean> {
    final OrderInfoCellType item;

    @Override
    public Boolean apply(Object v) {
        // The flag is read each time an event arrives, not when the mapper is built; e.g. a stored
        // true emits false. The cast throws ClassCastException if the item is not a Restaurant
        // cell.
        return !((OrderInfoCellType.Restaurant) item).getDisplayable().getRestaurantFavorite();
    }

    FavoriteToggleMapper(OrderInfoCellType item) {
        this.item = item;
    }
}
