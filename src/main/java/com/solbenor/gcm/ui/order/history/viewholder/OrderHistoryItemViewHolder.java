/*
 * View holder for one order-history entry. On bind it fills the name, date and thumbnail, shows or
 * hides the cancel text, and wires a click on the row to the listener. A click flows through
 * RxView.clicks and is mapped to the item's id by ItemIdMapper. TapConsumer and TapListenerAdapter
 * then pass that id to ItemListener.onTappedItem. Each holder owns a CompositeDisposable that it
 * registers once with the parent passed in, and it clears it at every History bind so only the
 * latest item's subscription stays live.
 */
package com.solbenor.gcm.ui.order.history.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.history.OrderHistoryCellType;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.DisposableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class OrderHistoryItemViewHolder extends BaseViewHolder<OrderHistoryCellType> {

    /**
     * Receives the id of the tapped entry, as returned by getDisplayable().getId().
     */
    public interface ItemListener {
        void onTappedItem(String id);
    }

    private HashMap findViewCache;
    private final ItemListener listener;
    /**
     * Holds this holder's click subscription; cleared at each History bind and added to the parent
     * once in the constructor.
     */
    private final CompositeDisposable disposables;

    public OrderHistoryItemViewHolder(View itemView, CompositeDisposable parentDisposable,
                                      ItemListener listener) {
        super(itemView);
        this.listener = listener;
        this.disposables = new CompositeDisposable();

        // Per-binding subscriptions are disposed together with the parent.
        parentDisposable.add(disposables);
    }

    @Override
    public void onBindViewHolder(OrderHistoryCellType item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onBindViewHolder(item, position);
        // Non-History cells return here, before any view or subscription is touched.
        if (!(item instanceof OrderHistoryCellType.History)) {
            return;
        }
        // Disposes the previous item's click subscription so a rebound holder stops reporting that
        // item's id; clear keeps the composite usable, unlike dispose.
        disposables.clear();

        TextView titleText = (TextView) _$_findCachedViewById(R.id.orderHistoryNameText);
        titleText.setText(((OrderHistoryCellType.History) item).getDisplayable().getName());

        TextView dateText = (TextView) _$_findCachedViewById(R.id.orderHistoryDateText);
        dateText.setText(((OrderHistoryCellType.History) item).getDisplayable().getDateText());

        // Loads the thumbnail URL into the image view, showing R.drawable.placeholder until it is
        // ready and cross-fading the result in.
        ImageView orderHistoryImage = (ImageView) _$_findCachedViewById(R.id.orderHistoryImage);
        GlideFacade.with(orderHistoryImage)
                .load(((OrderHistoryCellType.History) item).getDisplayable().getThumbnailUrl())
                .placeholder(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) _$_findCachedViewById(R.id.orderHistoryImage));
        // Each click on the row layout becomes the current item's id; the mapper captures this
        // item, so the id is fixed for this bind.
        Observable<String> clickEvents = RxView.clicks((ConstraintLayout) _$_findCachedViewById(R.id.orderHistoryItemLayout))
                .map(
                        new ItemIdMapper(item)
                );

        // The consumer calls the adapter, which casts the value to String and calls
        // listener.onTappedItem with it.
        Disposable addTo = clickEvents
                .subscribe(new TapConsumer(new TapListenerAdapter(listener)));
        Intrinsics.checkExpressionValueIsNotNull(addTo, "RxView.clicks(orderHisto\u2026e(listener::onTappedItem)");
        DisposableExtensionsKt.addTo(addTo, disposables);
        // When the flag is set, the arrow and cancel text are shown and the text gets the
        // underline paint flag added. Otherwise both are hidden with GONE, so they take no space
        // in the layout.
        if (((OrderHistoryCellType.History) item).getDisplayable().getShouldShowCancelText()) {
            ImageView orderHistoryArrowImage02 = (ImageView) _$_findCachedViewById(R.id.orderHistoryArrowImage02);
            orderHistoryArrowImage02.setVisibility(View.VISIBLE);
            TextView orderHistoryCancelText = (TextView) _$_findCachedViewById(R.id.orderHistoryCancelText);
            orderHistoryCancelText.setVisibility(View.VISIBLE);
            TextView orderHistoryCancelText2 = (TextView) _$_findCachedViewById(R.id.orderHistoryCancelText);
            orderHistoryCancelText2.setPaintFlags(orderHistoryCancelText2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            ImageView orderHistoryArrowImage022 = (ImageView) _$_findCachedViewById(R.id.orderHistoryArrowImage02);
            orderHistoryArrowImage022.setVisibility(View.GONE);
            TextView orderHistoryCancelText = (TextView) _$_findCachedViewById(R.id.orderHistoryCancelText);
            orderHistoryCancelText.setVisibility(View.GONE);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    // Looks the view up in the container once and caches it by id.
    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
