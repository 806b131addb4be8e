/*
 * Maps any click event to the triple that the item-click listener receives.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.menu.MenuListDisplayable;
import com.solbenor.gcm.model.menu.PbCell;

import io.reactivex.functions.Function;

import kotlin.Triple;

final class ListTypeClickMapper<T, R> implements Function
{
	final MenuListDisplayable displayable;
	final MenuItemViewHolder holder;
	final PbCell item;

	/**
	 * The click value is ignored. The ids come from the cell's own displayable and the adult-check
	 * flag from the stored displayable, so item must be a MenuListCell; the view holder builds
	 * this mapper only after checking that.
	 */
	@Override public final Triple<String, String, Boolean> apply(final Object it)
	{
		return new Triple(((PbCell.MenuListCell)item).getDisplayable().getMenuId(),
			((PbCell.MenuListCell)item).getDisplayable().getRestaurantId(),
			displayable.getShouldAdultCheck());
	}

	ListTypeClickMapper(MenuListDisplayable displayable, MenuItemViewHolder holder, PbCell item)
	{
		this.displayable = displayable;
		this.holder = holder;
		this.item = item;
	}
}
