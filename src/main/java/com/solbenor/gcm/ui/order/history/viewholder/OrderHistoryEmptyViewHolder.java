/*
 * View holder that shows the message of an empty order-history cell. On bind it reads the cell's
 * string resource id and sets it on the emptyText view, which it finds through the same per-holder
 * view cache as the other holders.
 */
package com.solbenor.gcm.ui.order.history.viewholder;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.history.OrderHistoryCellType;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class OrderHistoryEmptyViewHolder extends BaseViewHolder<OrderHistoryCellType> {
    private HashMap findViewCache;

    public OrderHistoryEmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(OrderHistoryCellType item, int position) {
        // A null item throws here, before the base bind runs.
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onBindViewHolder(item, position);
        // Cells of any other type get only the base bind and are left untouched here.
        if (!(item instanceof OrderHistoryCellType.Empty)) {
            return;
        }

        int emptyMsgResId = ((OrderHistoryCellType.Empty) item).getEmptyMsgResId();
        TextView emptyText = (TextView) _$_findCachedViewById(R.id.emptyText);
        // setText(int) looks the id up as a string resource, so emptyMsgResId must name a string
        // resource or Resources.NotFoundException is thrown.
        emptyText.setText(emptyMsgResId);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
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
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
