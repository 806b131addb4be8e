/*
 * Binds a favorite restaurant cell: it fills the thumbnail, rating, closed notice, distance, name,
 * tip and tag views from the cell's Restaurant, then subscribes to clicks on the whole item and on
 * the favorite icon and forwards them to the listener. Click subscriptions live in a per-holder
 * CompositeDisposable that is itself added to the root disposable passed in, so disposing the root
 * also ends them. Each bind clears the holder's subscriptions before adding new ones, so a
 * recycled holder reports only the restaurant it was last bound to. Views found by id are cached
 * per holder.
 */
package com.solbenor.gcm.ui.favorite.adapter;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.favorite.FavoriteRestaurantCellType;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.util.PriceFormatter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public final class FavoriteRestaurantViewHolder extends BaseViewHolder<FavoriteRestaurantCellType> {

    public interface OnRestaurantClickListener {
        void onClickCellBody(@NonNull Restaurant restaurant);

        void onClickCellFavoriteImg(@NonNull Restaurant restaurant, int position);
    }

    /**
     * Passed to Glide's sizeMultiplier, so the thumbnail is loaded at 70% of the target view's
     * size; for example, a 300 px wide view gets a 210 px wide image.
     */
    public static final float VALUE_GLIDE_MULTIPLIER = 0.7f;
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    // Views looked up by id, cached per holder
    private HashMap<Integer, View> viewCache;
    @NonNull
    final OnRestaurantClickListener listener;
    /**
     * Owned by this holder and registered with the root disposable in the constructor; it is
     * cleared, not disposed, on each bind so that it can be reused.
     */
    private final CompositeDisposable disposable;

    public FavoriteRestaurantViewHolder(@NonNull View view,
                                        @NonNull CompositeDisposable rootDisposable,
                                        @NonNull OnRestaurantClickListener favoriteRestaurantBodyListener) {
        super(view);
        this.listener = favoriteRestaurantBodyListener;
        this.disposable = new CompositeDisposable();
        rootDisposable.add(disposable);
    }

    @NonNull
    public final CompositeDisposable getDisposable() {
        return disposable;
    }

    @Override
    public void onBindViewHolder(@NonNull final FavoriteRestaurantCellType item, final int position) {
        super.onBindViewHolder(item, position);
        if (!(item instanceof FavoriteRestaurantCellType.FavoriteRestaurantBodyCell)) {
            return;
        }

        // Drops the previous bind's click subscriptions; without this, a recycled holder would
        // call the listener once for every restaurant it had shown.
        disposable.clear();
        final FavoriteRestaurantCellType.FavoriteRestaurantBodyCell favoriteRestaurantBodyCell = (FavoriteRestaurantCellType.FavoriteRestaurantBodyCell)item;

        // The location and delivery-type views are always hidden in this cell, although the
        // distance text is still set below.
        _$_findCachedViewById(R.id.imgLocation).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.tvRestaurantDistance).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.imgRestaurantDeliveryType).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.tvRestaurantDeliveryType).setVisibility(View.GONE);

        GlideFacade.with(itemView)
                .load(favoriteRestaurantBodyCell.getRestaurant().getHorizontalThumbnail())
                .sizeMultiplier(VALUE_GLIDE_MULTIPLIER)
                .placeholder(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) _$_findCachedViewById(R.id.imgRestaurant));

        // The favorite icon is always shown and tinted with the primary color, and its selected
        // state follows the restaurant's favorite flag.
        _$_findCachedViewById(R.id.imgFavorite).setVisibility(View.VISIBLE);
        ((ImageView) _$_findCachedViewById(R.id.imgFavorite)).getDrawable().setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        _$_findCachedViewById(R.id.imgFavorite).setSelected(favoriteRestaurantBodyCell.getRestaurant().isFavorite());

        // The rating is shown only when there are at least five ratings: a count of 4 hides the
        // view, while a count of 5 shows the formatted average.
        if (favoriteRestaurantBodyCell.getRestaurant().getRateCount() >= 5) {
            _$_findCachedViewById(R.id.tvRating).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.tvRating)).setText(PriceFormatter.ratingFormat(favoriteRestaurantBodyCell.getRestaurant().getRateAvg()));
        } else {
            _$_findCachedViewById(R.id.tvRating).setVisibility(View.GONE);
        }

        final String closeMessage = favoriteRestaurantBodyCell.getRestaurant().getCloseMessage(itemView.getContext());
        // An empty or null message from getCloseMessage hides the notice; the text is set in
        // either case.
        _$_findCachedViewById(R.id.tvRestaurantClose).setVisibility(TextUtils.isEmpty(closeMessage) ? View.GONE : View.VISIBLE);
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantClose)).setText(closeMessage);
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantDistance)).setText(PriceFormatter.distanceFormat(favoriteRestaurantBodyCell.getRestaurant().getDistance()));
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantTitle)).setText(favoriteRestaurantBodyCell.getRestaurant().getName());

        ((TextView) _$_findCachedViewById(R.id.tvRestaurantDeliveryOriginalTip)).setText(favoriteRestaurantBodyCell.getRestaurant().getOriginalTipString());
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantDeliveryOriginalTip)).setPaintFlags(((TextView) _$_findCachedViewById(R.id.tvRestaurantDeliveryOriginalTip)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) _$_findCachedViewById(R.id.tvRestaurantDeliveryTip)).setText(favoriteRestaurantBodyCell.getRestaurant().getTipString(itemView.getContext()));

        ((TextView) _$_findCachedViewById(R.id.tvRestaurantTag)).setText(favoriteRestaurantBodyCell.getRestaurant().getTag());

        // Each click on the whole cell reports the restaurant captured at this bind, and the
        // subscription is added to the holder's disposable so that the next bind or the root can
        // end it.
        final Disposable clickDisposable = RxView.clicks(itemView)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        listener.onClickCellBody(favoriteRestaurantBodyCell.getRestaurant());
                    }
                });
        DisposableExtensionsKt.addTo(clickDisposable, disposable);

        final Disposable favoriteClickDisposable = RxView.clicks(_$_findCachedViewById(R.id.imgFavorite))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passes the position captured at bind time together with the restaurant.
                        listener.onClickCellFavoriteImg(favoriteRestaurantBodyCell.getRestaurant(), position);
                    }
                });
        DisposableExtensionsKt.addTo(favoriteClickDisposable, disposable);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // Null results of findViewById are stored as well, but they still count as misses, so the
        // lookup is repeated on later calls.
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
