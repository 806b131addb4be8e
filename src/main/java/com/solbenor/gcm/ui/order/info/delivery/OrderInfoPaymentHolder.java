/*
 * Binds a Payment cell by writing the item price, discount, delivery fee and total into TextViews
 * through the shared price format, plus the payment method text unformatted. Views come from a
 * lazily built map from id to view, filled from the container view that the base holder supplies.
 * Items of other cell types get only the base bind.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.info.OrderInfoCellType;
import com.solbenor.gcm.model.order.info.OrderInfoPaymentDisplayable;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class OrderInfoPaymentHolder extends BaseViewHolder<OrderInfoCellType> {

	// Views looked up by id in the container view, cached per holder
	private HashMap<Integer, View> viewCache;

	public OrderInfoPaymentHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindViewHolder(OrderInfoCellType item, int position) {
		super.onBindViewHolder(item, position);
		// A non-Payment item leaves the previously bound texts in place.
		if(!(item instanceof OrderInfoCellType.Payment)) return;

		// The context is taken from the root view and is used only to resolve the format strings.
		Context context = itemView.getRootView().getContext();

		OrderInfoPaymentDisplayable displayable = ((OrderInfoCellType.Payment) item).getDisplayable();
		((TextView) _$_findCachedViewById(R.id.orderInfoPaymentPriceText)).setText(context.getString(R.string.price_format, displayable.getPriceText()));
		((TextView) _$_findCachedViewById(R.id.orderInfoPaymentDiscountText)).setText(context.getString(R.string.price_format, displayable.getDiscountText()));
		((TextView) _$_findCachedViewById(R.id.orderInfoPaymentDeliveryFeeText)).setText(context.getString(R.string.price_format, displayable.getDeliveryFeeText()));
		((TextView) _$_findCachedViewById(R.id.orderInfoPaymentMethodText)).setText(displayable.getPaymentMethodText());
		((TextView) _$_findCachedViewById(R.id.orderInfoPaymentTotalPriceText)).setText(context.getString(R.string.price_format, displayable.getTotalPriceText()));
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if(viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int id) {
		// The map is created on the first lookup. On a miss, the container view is searched and
		// the result is stored. If the base holder has no container view, null is returned and
		// nothing is cached.
		if(viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(id);
		if(view == null) {
			View containerView = getContainerView();
			if(containerView == null) {
				return null;
			}
			view = containerView.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}
}
