/*
 * Shows the empty-reviews placeholder only when the review list passed to bind is empty, and hides
 * it otherwise. The placeholder is found through a lazily created map from view id to view, rooted
 * at the container view.
 */
package com.solbenor.gcm.ui.pb.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.review.Review;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

public final class ReviewEmptyViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    private HashMap _$_findViewCache;

    @NotNull
    private final View containerView;

    @NotNull
    public View getContainerView() {
        return this.containerView;
    }

    /**
     * For example, an empty list makes review_empty_view VISIBLE, while a list of one review makes
     * it GONE so the row takes no space. The Intrinsics check throws if the layout has no such
     * view.
     */
    public final void bind(@NotNull List<? extends Review> reviews) {
        FrameLayout reviewEmptyView = (FrameLayout) _$_findCachedViewById(R.id.review_empty_view);
        Intrinsics.checkExpressionValueIsNotNull(reviewEmptyView, "review_empty_view");
        reviewEmptyView.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public ReviewEmptyViewHolder(@NotNull View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Caches each looked-up view by id. An id that resolves to null is not remembered as absent
     * and is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

}
