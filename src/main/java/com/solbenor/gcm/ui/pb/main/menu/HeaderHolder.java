/*
 * Binds a header row that shows a remote image: for an ImageHeaderCell, it loads the cell's image
 * URL through Glide into the header image view, with a placeholder and a cross-fade, and other
 * cell types leave the view unchanged.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.model.menu.PbCell.ImageHeaderCell;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderHolder extends BaseViewHolder<PbCell> {
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Looks each view up under the container view once and caches it; returns null while there is
     * no container view.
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

    public HeaderHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override
    public void onBindViewHolder(PbCell item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onBindViewHolder(item, position);
        // The holder receives the general PbCell type, so only header cells carry an image URL to
        // load.
        if (item instanceof ImageHeaderCell) {
            ImageView pbImageHeader = (ImageView) _$_findCachedViewById(R.id.pbImageHeader);
            Intrinsics.checkExpressionValueIsNotNull(pbImageHeader, "pbImageHeader");
            // Glide starts from the image view's own context; the cross-fade blends from the
            // placeholder into the loaded image.
            GlideFacade.with(pbImageHeader.getContext()).load(((ImageHeaderCell) item).getImageUrl()).placeholder(R.drawable.placeholder).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) _$_findCachedViewById(R.id.pbImageHeader));
        }
    }
}
