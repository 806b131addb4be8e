/*
 * Binds an empty-state row: for an EmptyMenuCell, the row's text view shows the string resource
 * the cell carries, and other cell types leave the view unchanged.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.view.View;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.model.menu.PbCell.EmptyMenuCell;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyHolder extends BaseViewHolder<PbCell> {
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Finds each view under the container view once and keeps it; returns null while there is no
     * container view.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public EmptyHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override
    public void onBindViewHolder(PbCell item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onBindViewHolder(item, position);
        // Only an EmptyMenuCell carries a message id; setText with an int treats the id as a
        // string resource, not as text.
        if (item instanceof EmptyMenuCell) {
            ((TextView) _$_findCachedViewById(R.id.emptyText)).setText(((EmptyMenuCell) item).getEmptyMsgResId());
        }
    }
}
