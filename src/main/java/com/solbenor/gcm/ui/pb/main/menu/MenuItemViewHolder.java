/*
 * Binds one menu list cell. It sets the name, description, prices and chef, and it drives image
 * blurring, the cart button and the sold-out label from two Realm-backed streams: the user's adult
 * flag and the restaurant's availability. Each bind first clears the previous bind's
 * subscriptions, which also closes the Realms that bind opened, and then opens fresh Realm
 * instances and subscribes again. Item and cart clicks become id tuples that function references
 * forward to MenuItemClickListener.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.menu.MenuListDisplayable;
import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.util.RxCombiners;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Triple;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.disposables.Disposables.fromAction;

public final class MenuItemViewHolder extends BaseViewHolder<PbCell>
{

	/**
	 * The triple is (menu id, restaurant id, adult-check flag) and the pair is (restaurant id,
	 * menu id).
	 */
	public interface MenuItemClickListener
	{
		void onClickedListTypeItem(final Triple<String, String, Boolean> menuInfo);

		void onClickedCartButton(final Pair<String, String> menuInfo);
	}

	// Views looked up by id, cached per holder
	private HashMap<Integer, View> findViewCache;

	private final MenuItemClickListener listener;

	// CompositeDisposable to which all of the ViewHolder's Disposables are piped.
	// They are cleared and re-added to it on each bind.
	private final CompositeDisposable parentDisposable;
	/**
	 * Holds the Realm-closing disposable together with the subscriptions, so one clear releases
	 * both.
	 */
	private final CompositeDisposable disposables;

	public MenuItemViewHolder(final View itemView, final MenuItemClickListener listener, final CompositeDisposable parentDisposable)
	{
		super(itemView);
		this.listener = listener;
		this.parentDisposable = parentDisposable;
		this.disposables = new CompositeDisposable();
	}

	@Override public void onBindViewHolder(final PbCell item, final int position)
	{
		super.onBindViewHolder(item, position);
		// Clearing disposes the last bind's subscriptions and runs its CloseRealmsAction, so a
		// recycled holder stops updating views for the old item. clear, unlike dispose, leaves the
		// composite usable for this bind.
		disposables.clear();
		parentDisposable.add(disposables);
		// Other cell types get nothing bound, but the clear above has already stopped the previous
		// item's streams.
		if (!(item instanceof PbCell.MenuListCell)) return;
		final MenuListDisplayable displayable = ((PbCell.MenuListCell)item).getDisplayable();

		// Each bind opens a new Realm instance, which stays open until the CloseRealmsAction
		// registered below runs.
		final Realm userRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
		// Emits the adult flag each time the loaded user responses change; an empty store maps to
		// false.
		final Observable<Boolean> isAdultUserStream = userRealm
			.where(UserResponse.class)
			.findAllAsync()
			.asFlowable()
			.filter(LoadedUserListFilter.INSTANCE)
			.toObservable()
			.map(AdultUserMapper.INSTANCE);

		final Realm restaurantRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
		// Queries only the restaurant whose mId matches this item's restaurant id.
		final Observable<Boolean> restaurantAvailableStream = restaurantRealm
			.where(Restaurant.class)
			.equalTo("mId", displayable.getRestaurantId())
			.findAllAsync()
			.asFlowable()
			.filter(LoadedRestaurantListFilter.INSTANCE)
			.toObservable()
			.map(RestaurantAvailableMapper.INSTANCE);

		// fromAction runs the close once, when the composite is cleared or disposed, which ties
		// both Realms' lifetime to this bind.
		disposables.add(fromAction(new CloseRealmsAction(userRealm, restaurantRealm)));

		// Clicks anywhere on the item view report the menu, restaurant and adult-check flag.
		DisposableExtensionsKt.addTo(RxView.clicks(itemView)
			.map(new ListTypeClickMapper<>(displayable, this, item))
			.subscribe(new ItemConsumer(new ListTypeClickFunction(listener))), disposables);

		// Example: an item that needs an adult check, viewed by a non-adult, maps to true, so
		// MenuImageBinder blurs the image and shows the cover. observeOn moves the delivery to the
		// main thread before any views are touched.
		DisposableExtensionsKt.addTo(isAdultUserStream
			.map(new AdultCheckRequiredMapper<>(displayable))
			.observeOn(mainThread())
			.subscribe(new MenuImageBinder<>(displayable, this, item)), disposables);

		final TextView menuNameText = (TextView) _$_findCachedViewById(R.id.menuNameText);
		menuNameText.setText(displayable.getMenuName());
		final TextView menuDescText = (TextView) _$_findCachedViewById(R.id.menuDescText);
		// The description hides with GONE, which frees its space, while the chef name below uses
		// INVISIBLE, which keeps its space.
		if (displayable.getMenuDescVisibility())
		{
			menuDescText.setVisibility(View.VISIBLE);
			menuDescText.setText(displayable.getMenuDesc());
		}
		else
		{
			menuDescText.setVisibility(View.GONE);
		}

		final TextView menuOriginPriceText = (TextView) _$_findCachedViewById(R.id.menuOriginPriceText);
		if (displayable.getMenuOriginPriceVisibility())
		{
			menuOriginPriceText.setVisibility(View.VISIBLE);
			// OR-ing keeps the existing paint flags while adding strike-through.
			menuOriginPriceText.setPaintFlags(menuOriginPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			menuOriginPriceText.setText(displayable.getMenuOriginPriceText(menuOriginPriceText.getContext()));
		}
		else
		{
			menuOriginPriceText.setVisibility(View.GONE);
		}
		final TextView menuPriceText = (TextView) _$_findCachedViewById(R.id.menuPriceText);
		menuPriceText.setText(displayable.getMenuPriceText(menuPriceText.getContext()));

		final TextView chefNameText = (TextView) _$_findCachedViewById(R.id.chefNameText);
		if (displayable.getChefNameVisibility())
		{
			chefNameText.setVisibility(View.VISIBLE);
			chefNameText.setText(displayable.getChefName());
		}
		else
		{
			chefNameText.setVisibility(View.INVISIBLE);
		}

		// The cart button shows only for items that are not sold out, pass the adult check
		// and belong to an available restaurant
		final ImageView cartAddImage = (ImageView) _$_findCachedViewById(R.id.cartAddImage);
		// CartAvailabilityCombiner receives the adult flag first and the restaurant availability
		// second. CartVisibilityMapper then turns the result into the cart image's visibility on
		// the main thread.
		DisposableExtensionsKt.addTo(RxCombiners.INSTANCE
			.combineLatest(isAdultUserStream, restaurantAvailableStream, new CartAvailabilityCombiner(displayable))
			.observeOn(mainThread())
			.map(CartVisibilityMapper.INSTANCE)
			.subscribe(new ItemConsumer(new CartImageVisibilitySetter(cartAddImage))), disposables);

		final TextView soldOutTextView = (TextView) _$_findCachedViewById(R.id.soldOutTextView);
		// In this chain the visibility int is computed before observeOn, so only setVisibility
		// runs on the main thread.
		DisposableExtensionsKt.addTo(isAdultUserStream
			.map(new SoldOutOverlayMapper<>(displayable))
			.map(SoldOutVisibilityMapper.INSTANCE)
			.observeOn(mainThread())
			.subscribe(new ItemConsumer(new SoldOutViewVisibilitySetter(soldOutTextView))), disposables);

		// Cart button clicks report the restaurant and menu ids to the listener
		DisposableExtensionsKt.addTo(RxView.clicks(cartAddImage)
			.map(new Function<Object, Pair<String, String>>()
			{
				// Reads the ids from the bound item at click time; the order is restaurant id then
				// menu id, the reverse of the list-click triple.
				@Override public Pair<String, String> apply(final Object o)
				{
					return new Pair<>(((PbCell.MenuListCell)item).getDisplayable().getRestaurantId(),
						((PbCell.MenuListCell)item).getDisplayable().getMenuId());
				}
			})
			.subscribe(new ItemConsumer(new CartButtonClickFunction(listener))), disposables);
	}

	@Override public void _$_clearFindViewByIdCache()
	{
		if (findViewCache != null)
		{
			findViewCache.clear();
		}
	}

	/**
	 * Creates the cache lazily. On a miss it searches the container view and stores the result.
	 * With no container view it returns null without caching, and a view that is not found is
	 * cached as null, so the next call searches again.
	 */
	@Override public View _$_findCachedViewById(int id)
	{
		if (findViewCache == null)
		{
			findViewCache = new HashMap<>();
		}
		View view = findViewCache.get(id);
		if (view == null)
		{
			final View containerView = getContainerView();
			if (containerView == null)
			{
				return null;
			}
			view = containerView.findViewById(id);
			findViewCache.put(id, view);
		}
		return view;
	}
}
