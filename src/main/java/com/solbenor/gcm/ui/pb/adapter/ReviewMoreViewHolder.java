/*
 * Shows a "more reviews" row only when the menu has more than three reviews. A click on the row
 * reports the menu's name to the adapter listener. Clicks arrive through an RxBinding click stream
 * subscribed in bind, and views are found through a lazily filled id cache under the container
 * view.
 */
package com.solbenor.gcm.ui.pb.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.ui.pb.detail.PBDetailAdapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import com.jakewharton.rxbinding2.view.RxView;

public final class ReviewMoreViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    private HashMap _$_findViewCache;

    @NotNull
    private final View containerView;

    @NotNull
    public View getContainerView() {
        return this.containerView;
    }

    private final PBDetailAdapter.PbDetailAdapterListener pbAdapterListener;

    @SuppressLint({"CheckResult"})
    public final void bind(@NotNull final Menu2 menu) {


        ConstraintLayout constraintMenuMore = (ConstraintLayout) _$_findCachedViewById(R.id.constraint_menu_more);

        Intrinsics.checkExpressionValueIsNotNull(constraintMenuMore, "constraint_menu_more");
        // For example, a reviewCount of 3 gives GONE and a reviewCount of 4 gives VISIBLE.
        constraintMenuMore.setVisibility(menu.getReviewCount() > 3 ? View.VISIBLE : View.GONE);


        // Each click emission calls accept with the menu captured by this bind.
        RxView.clicks(constraintMenuMore)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public final void accept(Object it) {
                                PBDetailAdapter.PbDetailAdapterListener listener = pbAdapterListener;
                                String name = menu.getName();
                                // Throws before the listener is called if the menu name is null.
                                Intrinsics.checkExpressionValueIsNotNull(name, "menu.name");
                                listener.onClickReviewMoreCell(name);
                            }
                        }
                );
    }

    /**
     * The listener is held for the holder's lifetime and receives every click from this row.
     */
    public ReviewMoreViewHolder(@NotNull View containerView, @NotNull PBDetailAdapter.PbDetailAdapterListener pbAdapterListener) {
        super(containerView);
        this.containerView = containerView;
        this.pbAdapterListener = pbAdapterListener;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for id i, or calls findViewById on the container view and caches the
     * result. A null result is retried on the next call.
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
