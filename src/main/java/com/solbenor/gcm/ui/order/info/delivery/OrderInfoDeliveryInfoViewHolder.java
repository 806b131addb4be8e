/*
 * View holder that fills the delivery section of order info. On bind it copies the recipient name,
 * phone number, formatted address, detail address, delivery method and delivery time from the
 * cell's displayable into their text views. Views are found through a per-holder cache keyed by
 * id. Each lookup is null-checked, so a missing view fails at once with its name rather than at
 * setText.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.info.OrderInfoCellType;
import com.solbenor.gcm.model.order.info.OrderInfoDeliveryInfoDisplayable;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class OrderInfoDeliveryInfoViewHolder extends BaseViewHolder<OrderInfoCellType> {
    /**
     * Null until the first lookup; entries last as long as the holder unless cleared.
     */
    private HashMap findViewCache;

    public OrderInfoDeliveryInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(OrderInfoCellType item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onBindViewHolder(item, position);
        // Any other cell type gets only the base bind.
        if (!(item instanceof OrderInfoCellType.DeliveryInfo)) {
            return;
        }
        OrderInfoDeliveryInfoDisplayable displayable = ((OrderInfoCellType.DeliveryInfo) item).getDisplayable();

        TextView orderDeliveryRecipientText = (TextView) _$_findCachedViewById(R.id.orderDeliveryRecipientText);
        // Throws, naming the view, if the lookup returned null because there was no container or
        // no such id in it.
        Intrinsics.checkExpressionValueIsNotNull(orderDeliveryRecipientText, "orderDeliveryRecipientText");
        orderDeliveryRecipientText.setText(displayable.getRecipientName());

        TextView orderDeliveryPhoneNumberText = (TextView) _$_findCachedViewById(R.id.orderDeliveryPhoneNumberText);
        Intrinsics.checkExpressionValueIsNotNull(orderDeliveryPhoneNumberText, "orderDeliveryPhoneNumberText");
        orderDeliveryPhoneNumberText.setText(displayable.getRecipientPhoneNumber());

        TextView orderDeliveryAddressText = (TextView) _$_findCachedViewById(R.id.orderDeliveryAddressText);
        Intrinsics.checkExpressionValueIsNotNull(orderDeliveryAddressText, "orderDeliveryAddressText");
        orderDeliveryAddressText.setText(displayable.getFormattedAddress());


        TextView orderDeliverySubAddressText = (TextView) _$_findCachedViewById(R.id.orderDeliverySubAddressText);
        Intrinsics.checkExpressionValueIsNotNull(orderDeliverySubAddressText, "orderDeliverySubAddressText");
        // The value goes straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        orderDeliverySubAddressText.setVisibility(displayable.getDetailAddressVisibility());

        // This is the same id as just above, so the lookup is served from the cache without a
        // second search.
        TextView orderDeliverySubAddressText2 = (TextView) _$_findCachedViewById(R.id.orderDeliverySubAddressText);
        Intrinsics.checkExpressionValueIsNotNull(orderDeliverySubAddressText2, "orderDeliverySubAddressText");
        orderDeliverySubAddressText2.setText(displayable.getDetailAddress());

        TextView orderDeliveryMethodText = (TextView) _$_findCachedViewById(R.id.orderDeliveryMethodText);
        Intrinsics.checkExpressionValueIsNotNull(orderDeliveryMethodText, "orderDeliveryMethodText");
        orderDeliveryMethodText.setText(displayable.getDeliveryTypeText());

        TextView orderDeliveryTimeText = (TextView) _$_findCachedViewById(R.id.orderDeliveryTimeText);
        Intrinsics.checkExpressionValueIsNotNull(orderDeliveryTimeText, "orderDeliveryTimeText");
        orderDeliveryTimeText.setText(displayable.getDeliveryTimeText());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Only empties the map; the next lookup of each id searches the container again.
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
            // A null result is stored but read back as a miss, so a missing id is searched for
            // again on every call.
            findViewCache.put(id, view);
        }
        return view;
    }
}
