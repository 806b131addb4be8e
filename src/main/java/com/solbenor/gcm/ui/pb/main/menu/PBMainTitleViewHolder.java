/*
 * Binds a theme-title cell into three views: the title text, the subtitle text and the background
 * colour of a top line. Views are found by id once and then reused from a per-holder map, so later
 * binds of a recycled holder skip the view-tree search.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Class: PBMainTitleViewHolder
 */

public final class PBMainTitleViewHolder extends BaseViewHolder<PbCell> {

	private HashMap _$_findViewCache;

	public PBMainTitleViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBindViewHolder(@NotNull PbCell item, int position) {
		super.onBindViewHolder(item, position);

		// Only ThemeTitleCell items change the views; for any other PbCell subtype nothing here is
		// updated.
		if (item instanceof PbCell.ThemeTitleCell) {
			((AppCompatTextView) _$_findCachedViewById(R.id.titleText)).setText(((PbCell.ThemeTitleCell)item).getTitle());
			((AppCompatTextView) _$_findCachedViewById(R.id.subTitleText)).setText(((PbCell.ThemeTitleCell)item).getDesc());
			// setBackgroundColor takes a colour int, not a resource id, so getThemeColor's value
			// is applied as the colour itself.
			_$_findCachedViewById(R.id.topLine).setBackgroundColor(((PbCell.ThemeTitleCell)item).getThemeColor());
		}
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		// A missing entry and a stored null both count as a miss here, so an id absent from the
		// layout is searched again on every call.
		View view = (View)this._$_findViewCache.get(id);
		if (view == null) {
			View container = this.getContainerView();
			// Without a container view there is nothing to search, so null is returned and nothing
			// is cached.
			if (container == null) {
				return null;
			}

			view = container.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}
}
