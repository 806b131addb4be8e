/*
 * Turns any click event into the restaurant id of the bound Restaurant cell, which is the first
 * step of the restaurant-tap chain.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import com.solbenor.gcm.model.order.info.OrderInfoCellType;

import io.reactivex.functions.Function;

final class RestaurantIdMapper implements Function<Object, String> {
    final OrderInfoCellType item;

    @Override
    public final String apply(Object it) {
        // The id is read from the item's displayable on each event. The cast fails if the item is
        // not a Restaurant cell.
        return ((OrderInfoCellType.Restaurant) item).getDisplayable().getRestaurantId();
    }

    RestaurantIdMapper(OrderInfoCellType item) {
        this.item = item;
    }
}
