/*
 * Maps each emitted value, whatever it is, to the id of the history item captured at construction.
 */
package com.solbenor.gcm.ui.order.history.viewholder;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.order.history.OrderHistoryCellType;

import io.reactivex.functions.Function;

final class ItemIdMapper implements Function<Object, String> {
    final OrderHistoryCellType item;

    @Override
    public final String apply(Object it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The cast throws ClassCastException unless the captured item is a History cell.
        return ((OrderHistoryCellType.History) this.item).getDisplayable().getId();
    }

    ItemIdMapper(OrderHistoryCellType item) {
        this.item = item;
    }
}
