/*
 * Binds a Title cell by setting its text from a string resource id carried by the item. Views are
 * resolved through a lazily filled map from id to view, and items of other cell types get only the
 * base bind.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import android.view.View;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.info.OrderInfoCellType;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class OrderInfoTitleHolder extends BaseViewHolder<OrderInfoCellType> {

	// Views looked up by id in the container view, cached per holder
	private HashMap<Integer, View> viewCache;

	public OrderInfoTitleHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindViewHolder(OrderInfoCellType item, int position) {
		super.onBindViewHolder(item, position);
		// Calling setText with an int makes the TextView resolve the string resource itself, so no
		// context is needed here.
		if(!(item instanceof OrderInfoCellType.Title)) return;

		((TextView) _$_findCachedViewById(R.id.orderInfoTitleText)).setText(((OrderInfoCellType.Title) item).getTitleResId());
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if(viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int id) {
		// The cache is created on the first call and filled on each miss. If the base holder has
		// no container view, the method returns null and stores nothing.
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
