/*
 * Binds a RestaurantState to a restaurant row and passes row taps to a BodyClickListener. For an
 * Item, each bind does three things. It hides the location, distance and delivery-type views,
 * loads the thumbnail through GlideFacade, and fills in the rating, close notice, name, tips and
 * tag. It then subscribes to clicks. That click subscription lives in the holder's own
 * CompositeDisposable, which the constructor adds to the caller's root disposable, so disposing
 * the root also ends this holder's subscription.
 */
package com.solbenor.gcm.ui.recent.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.restaurant3.RestaurantState;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.util.PriceFormatter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One recently viewed restaurant (item_row_restaurant): image, name, rating, close notice, tips and
 * tag; a tap on the row goes to the listener.
 */
public final class RecentRestaurantViewHolder extends BaseViewHolder<RestaurantState> {

    /**
     * Receives the restaurant captured at the last bind of an Item.
     */
    public interface BodyClickListener {
        void onBodyClick(@NonNull Restaurant restaurant);
    }

    private final BodyClickListener listener;
    /**
     * Holds only the click subscription of the current bind; it is cleared at the start of each
     * bind of an Item.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public RecentRestaurantViewHolder(@NonNull View view, @NonNull BodyClickListener listener, @NonNull CompositeDisposable rootDisposable) {
        super(view);
        this.listener = listener;
        // Registering the holder's set with the root lets the owner dispose every holder's
        // subscription at once.
        rootDisposable.add(disposable);
    }

    @Override
    public void onBindViewHolder(@NonNull RestaurantState item, int position) {
        super.onBindViewHolder(item, position);
        // Any state other than Item leaves the row as it was, including its earlier click
        // subscription.
        if (!(item instanceof RestaurantState.Item)) {
            return;
        }
        // Without this clear, a recycled row would keep the previous restaurant's subscription,
        // and one tap would reach the listener once per past bind.
        disposable.clear();
        final Restaurant restaurant = ((RestaurantState.Item) item).getRestaurant();

        // These views are hidden on every bind, so the recent list shows no location, distance or
        // delivery type.
        _$_findCachedViewById(R.id.imgLocation).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.tvRestaurantDistance).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.imgRestaurantDeliveryType).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.tvRestaurantDeliveryType).setVisibility(View.GONE);

        GlideFacade.with(itemView)
                .load(restaurant.getHorizontalThumbnail())
                .placeholder(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) _$_findCachedViewById(R.id.imgRestaurant));

        // The rating shows only with at least five ratings: rateCount 4 hides it, while rateCount
        // 5 with rateAvg 4.25 shows "4.3".
        if (restaurant.getRateCount() >= 5) {
            _$_findCachedViewById(R.id.tvRating).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.tvRating)).setText(PriceFormatter.ratingFormat(restaurant.getRateAvg()));
        } else {
            _$_findCachedViewById(R.id.tvRating).setVisibility(View.GONE);
        }

        String closeMessage = restaurant.getCloseMessage(itemView.getContext());
        // A null or empty close message hides the notice.
        _$_findCachedViewById(R.id.tvRestaurantClose).setVisibility(TextUtils.isEmpty(closeMessage) ? View.GONE : View.VISIBLE);
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantClose)).setText(closeMessage);
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantTitle)).setText(restaurant.getName());
        TextView originalTip = (TextView) _$_findCachedViewById(R.id.tvRestaurantDeliveryOriginalTip);
        originalTip.setText(restaurant.getOriginalTipString());
        // OR-ing the strike-through flag into the current flags keeps the other paint flags, and
        // repeating it on a rebind changes nothing.
        originalTip.setPaintFlags(originalTip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantDeliveryTip)).setText(restaurant.getTipString(itemView.getContext()));
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantTag)).setText(restaurant.getTag());

        // The lambda captures this bind's restaurant, and the subscription joins the holder's set
        // so that the next bind's clear drops it.
        DisposableExtensionsKt.addTo(RxView.clicks(itemView).subscribe(o -> listener.onBodyClick(restaurant)), disposable);
    }
}
