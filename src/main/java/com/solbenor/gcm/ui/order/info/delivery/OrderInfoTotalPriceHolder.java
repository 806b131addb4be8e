/*
 * Binds a TotalPrice cell. The title is chosen by the number of menus, and the total is written
 * through the shared price format. Views are found through a lazily filled map from id to view,
 * and items of other cell types get only the base bind.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.info.OrderInfoCellType;
import com.solbenor.gcm.model.order.info.OrderInfoTotalPriceDisplayable;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class OrderInfoTotalPriceHolder extends BaseViewHolder<OrderInfoCellType> {

	// Views looked up by id in the container view, cached per holder
	private HashMap<Integer, View> viewCache;

	public OrderInfoTotalPriceHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindViewHolder(OrderInfoCellType item, int position) {
		super.onBindViewHolder(item, position);
		if(!(item instanceof OrderInfoCellType.TotalPrice)) return;

		// Unlike the other holders here, this context comes from the item view itself rather than
		// from its root view.
		Context context = itemView.getContext();

		OrderInfoTotalPriceDisplayable displayable = ((OrderInfoCellType.TotalPrice) item).getDisplayable();
		// The singular title is used only when the menu count is exactly 1. Any other count, 0
		// included, uses the plural format with the count inserted; e.g. 3 menus gives the format
		// applied to 3.
		String titleText =
				displayable.getMenuSize() == 1 ? context.getString(R.string.order_info_menu_total_price_title_one) :
						context.getString(R.string.order_info_menu_total_price_title_others_format, displayable.getMenuSize());
		((TextView) _$_findCachedViewById(R.id.orderInfoTotalPriceTitle)).setText(titleText);

		((TextView) _$_findCachedViewById(R.id.orderInfoTotalPriceText)).setText(context.getString(R.string.price_format, displayable.getTotalPriceText()));
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if(viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int id) {
		// The map is created lazily and filled on each miss. Null is returned, without caching,
		// when there is no container view.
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
