/*
 * Row holder whose binding is a load request and that draws nothing itself: when bound to a
 * LoadableCell, it passes the cell's offset to the MenuListener. Other cell types do nothing.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.view.View;

import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.model.menu.PbCell.LoadableCell;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MenuHolder extends BaseViewHolder<PbCell> {
    private HashMap _$_findViewCache;
    private final MenuListener listener;

    /**
     * Implemented by the list's owner; receives the offset of each bound LoadableCell.
     */
    public interface MenuListener {
        void onLoadPBMenuInCategory(int i);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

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

    public MenuHolder(View itemView, MenuListener listener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PbCell item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onBindViewHolder(item, position);
        // This runs on every bind, so a cell that is bound again sends its offset again.
        if (item instanceof LoadableCell) {
            this.listener.onLoadPBMenuInCategory(((LoadableCell) item).getOffset());
        }
    }
}
