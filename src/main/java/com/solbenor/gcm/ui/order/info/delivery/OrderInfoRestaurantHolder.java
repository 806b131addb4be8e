/*
 * Binds a Restaurant cell: the name, the thumbnail loaded through Glide, the favorite icon state,
 * the date, menu and price texts, and two click streams. A click on the root layout is mapped to
 * the restaurant id and passed to the listener's onTappedRestaurant. A click on the favorite icon
 * is mapped to the negated favorite flag and passed, with the id, to onTappedFavorite. The click
 * subscriptions live in a CompositeDisposable owned by this holder and nested inside the parent's,
 * so they are cleared on each bind and disposed along with the parent.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.info.OrderInfoCellType;
import com.solbenor.gcm.model.order.info.OrderInfoRestaurantDisplayable;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class OrderInfoRestaurantHolder extends BaseViewHolder<OrderInfoCellType> {

	// Views looked up by id in the container view, cached per holder
	private HashMap<Integer, View> viewCache;
	/**
	 * Receives both tap callbacks. It is held for the life of the holder and is shared by every
	 * item bound into it.
	 */
	private final RestaurantListener listener;
	private final CompositeDisposable disposables;

	public OrderInfoRestaurantHolder(View itemView, CompositeDisposable parentDisposables, RestaurantListener listener) {
		super(itemView);
		this.listener = listener;

		// This composite is added to the parent's composite, so disposing the parent also disposes
		// every click subscription made here.
		disposables = new CompositeDisposable();
		parentDisposables.add(disposables);
	}

	@Override
	public void onBindViewHolder(OrderInfoCellType item, int position) {
		super.onBindViewHolder(item, position);
		if(!(item instanceof OrderInfoCellType.Restaurant)) return;
		// clear() disposes the subscriptions from the previous bind but leaves the composite
		// usable. Without it, a reused holder would keep the old item's click streams and report
		// taps twice or for the wrong restaurant.
		disposables.clear();

		OrderInfoRestaurantDisplayable displayable = ((OrderInfoCellType.Restaurant) item).getDisplayable();

		((TextView) _$_findCachedViewById(R.id.orderInfoRestaurantName)).setText(displayable.getRestaurantName());
		// An empty thumbnail URL skips the image load entirely.
		if(!displayable.getRestaurantThumbnailUrl().isEmpty()) {
			GlideFacade
					.with(_$_findCachedViewById(R.id.orderInfoRestaurantImage))
					.load(displayable.getRestaurantThumbnailUrl())
					.placeholder(R.drawable.placeholder)
					.transition(DrawableTransitionOptions.withCrossFade())
					.into((ImageView) _$_findCachedViewById(R.id.orderInfoRestaurantImage));
		}
		// The icon's selected state shows the current flag; FavoriteToggleMapper reads the same
		// flag and emits its opposite.
		_$_findCachedViewById(R.id.orderInfoRestaurantFavoriteImage).setSelected(displayable.getRestaurantFavorite());

		// The visibility comes from the displayable as a View visibility constant.
		_$_findCachedViewById(R.id.orderInfoMenuDateText).setVisibility(displayable.getDateTextVisibility());
		((TextView) _$_findCachedViewById(R.id.orderInfoMenuDateText)).setText(displayable.getDateText());
		((TextView) _$_findCachedViewById(R.id.orderInfoMenuName)).setText(displayable.getMenuText());
		((TextView) _$_findCachedViewById(R.id.orderInfoPriceText)).setText(_$_findCachedViewById(R.id.orderInfoPriceText).getContext().getString(R.string.price_format, displayable.getPriceText()));

		// The path of a click is: root-layout click, then RestaurantIdMapper produces the id, then
		// CallbackConsumer invokes TappedRestaurantReference, which calls
		// listener.onTappedRestaurant(id).
		Disposable restaurantSubscription = RxView
				.clicks(_$_findCachedViewById(R.id.orderInfoRestaurantRootLayout))
				.map(new RestaurantIdMapper(item))
				.subscribe(new CallbackConsumer(new TappedRestaurantReference(listener)));
		DisposableExtensionsKt.addTo(restaurantSubscription, disposables);

		// Each click on the favorite icon emits the opposite of the favorite flag stored in the
		// item.
		Disposable favoriteObservable = RxView
				.clicks(_$_findCachedViewById(R.id.orderInfoRestaurantFavoriteImage))
				.map(new FavoriteToggleMapper(item))
				.subscribe(shouldFavorite -> {
					// The Boolean from the mapper is unboxed into the listener's boolean
					// parameter, together with the same restaurant id the root-layout click uses.
					listener.onTappedFavorite(((OrderInfoCellType.Restaurant) item).getDisplayable().getRestaurantId(), shouldFavorite);
				});
		DisposableExtensionsKt.addTo(favoriteObservable, disposables);
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if(viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int id) {
		// The map is created on the first lookup and filled on each miss from the container view.
		// Null is returned, without caching, when there is no container view.
		if(viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(id);
		if(view == null) {
			View containerView = getContainerView();
			if(containerView == null) {
				return null;
			}
			view = containerView.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	/**
	 * Implemented by the owner of the list. Both methods receive the restaurant id taken from the
	 * bound item's displayable.
	 */
	public interface RestaurantListener {
		void onTappedRestaurant(String rid);
		
		void onTappedFavorite(String rid, boolean isFavorite);
	}
}
