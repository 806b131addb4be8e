/*
 * Binds a Menu cell of the order-info list. The name is set as is, the count and the two prices
 * through string-resource formats, and one option row is inflated per menu option into a
 * LinearLayout. Views are resolved through a map from id to view. The map is created on first use,
 * filled from the container view that the base holder supplies, and emptied by the clear method so
 * that later lookups query the views again. For an item of any other cell type, only the base bind
 * runs and the views keep whatever they showed before.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.OrderMenuOption;
import com.solbenor.gcm.model.order.info.OrderInfoCellType;
import com.solbenor.gcm.model.order.info.OrderInfoMenuDisplayable;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.CommonUtilsKt;

import java.util.HashMap;

public final class OrderInfoMenuHolder extends BaseViewHolder<OrderInfoCellType> {

	// Views looked up by id in the container view, cached per holder
	private HashMap<Integer, View> viewCache;

	public OrderInfoMenuHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindViewHolder(OrderInfoCellType item, int position) {
		super.onBindViewHolder(item, position);
		// The base bind runs before this type check, so it runs for every item.
		if(!(item instanceof OrderInfoCellType.Menu)) return;

		Context context = itemView.getRootView().getContext();

		OrderInfoMenuDisplayable displayable = ((OrderInfoCellType.Menu) item).getDisplayable();
		((TextView) _$_findCachedViewById(R.id.orderInfoMenuName)).setText(displayable.getMenuName());
		((TextView) _$_findCachedViewById(R.id.orderInfoMenuCountText)).setText(context.getString(R.string.order_count_format, displayable.getMenuCountText()));
		((TextView) _$_findCachedViewById(R.id.orderInfoMenuPriceText)).setText(context.getString(R.string.price_format, displayable.getMenuPriceText()));

		((LinearLayout) _$_findCachedViewById(R.id.orderInfoMenuOptionLayout)).removeAllViews();
		// The option rows from an earlier bind were removed just above, so a reused holder starts
		// empty. With no options, the layout and its title are both GONE; with, say, two options,
		// both are VISIBLE and the loop below adds two rows.
		int optionVisibility = displayable.getMenuOptionList().size() > 0 ? View.VISIBLE : View.GONE;
		_$_findCachedViewById(R.id.orderInfoMenuOptionLayout).setVisibility(optionVisibility);
		_$_findCachedViewById(R.id.orderInfoMenuOptionTitle).setVisibility(optionVisibility);
		for(OrderMenuOption option : displayable.getMenuOptionList()) {
			addMenuOption((LinearLayout) _$_findCachedViewById(R.id.orderInfoMenuOptionLayout), option);
		}
		
		((TextView) _$_findCachedViewById(R.id.orderInfoMenuTotalPriceText)).setText(context.getString(R.string.price_format, displayable.getMenuTotalPriceText()));
	}

	/**
	 * Inflates one option row and appends it to parent. A null option name is shown as an empty
	 * string inside the name format. The charge is formatted by toNumberFormat and then wrapped in
	 * the additive price format.
	 */
	private void addMenuOption(ViewGroup parent, OrderMenuOption option) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Passing attachToRoot false gives the row the parent's layout params without attaching
		// it; the explicit addView at the end attaches it.
		View view = inflater.inflate(R.layout.item_order_info_menu_option, parent, false);

		((TextView)view.findViewById(R.id.orderInfoMenuOptionName)).setText(parent.getContext().getString(R.string.order_info_menu_option_name_format, option.getName() != null ? option.getName() : ""));

		((TextView)view.findViewById(R.id.orderInfoMenuOptionPrice)).setText(parent.getContext().getString(R.string.price_add_format, CommonUtilsKt.toNumberFormat(option.getCharge())));

		parent.addView(view);
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if(viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int id) {
		// The map is built on the first lookup, not in the constructor, so a holder whose views
		// are never looked up never allocates it.
		if(viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(id);
		if(view == null) {
			View containerView = getContainerView();
			// When the base holder reports no container view, null is returned and nothing is
			// stored.
			if(containerView == null) {
				return null;
			}
			view = containerView.findViewById(id);
			// A null result from findViewById is stored as well, but because get then returns
			// null, that id is searched again on the next call.
			viewCache.put(id, view);
		}
		return view;
	}
}
