/*
 * Lists favorite restaurants in a pull-to-refresh RecyclerView and turns each screen interaction
 * into a UiEvent sent to RestaurantFavoriteViewModel. onCreate sets the layout and calls initViews
 * to wire the list, toolbar and loading dialog. It then calls observeEvents, which subscribes to
 * the view model's run() stream on the main thread and dispatches the first Initialize request.
 * Results come back through EventObserver, which updates the adapter, the loading dialog, message
 * dialogs, analytics and navigation. The view model and adapter are created lazily on first
 * access, and the view model needs factory, so injection must set it before getViewModel is first
 * called.
 */
package com.solbenor.gcm.ui.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.app.activity.restaurant.RestaurantActivity;
import com.solbenor.gcm.app.dialog.LoadingDialog;
import com.solbenor.gcm.model.favorite.FavoriteRestaurantCellType;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.ui.common.activity.BaseActivity;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.ui.common.base.RecyclerAdapter;
import com.solbenor.gcm.ui.favorite.adapter.FavoriteEmptyViewHolder;
import com.solbenor.gcm.ui.favorite.adapter.FavoriteLoadingViewHolder;
import com.solbenor.gcm.ui.favorite.adapter.FavoriteRestaurantViewHolder;
import com.solbenor.gcm.ui.pb.main.PBActivity;
import com.solbenor.gcm.util.AnalyticsLogger;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.favoriterestaurant.RestaurantFavoriteViewModel;
import com.solbenor.gcm.favoriterestaurant.RestaurantFavoriteViewModel.Result2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FavoriteRestaurantActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FavoriteRestaurantViewHolder.OnRestaurantClickListener, FavoriteLoadingViewHolder.OnRestaurantLoadListener {
	/**
	 * Returns the injected factory, or throws UninitializedPropertyAccessException when nothing
	 * has set it yet, so callers never receive null.
	 */
	public final ViewModelProvider.Factory getFactory() {
		ViewModelProvider.Factory factory = this.factory;
		if (factory == null) {
			Intrinsics.throwUninitializedPropertyAccessException("factory");
		}

		return factory;
	}

	/**
	 * Rejects null through the parameter check; the members injector writes the field directly and
	 * does not go through this setter.
	 */
	public final void setFactory(ViewModelProvider.Factory factory) {
		Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
		this.factory = factory;
	}

	/**
	 * Property metadata for viewModel at index 0 and adapter at index 1; the getters read these
	 * entries, but the values themselves come only from the Lazy holders.
	 */
	static final KProperty[] propertyRefs;
	public ViewModelProvider.Factory factory;
	/**
	 * View lookups keyed by id, created on first use by _$_findCachedViewById and emptied by
	 * _$_clearFindViewByIdCache.
	 */
	private HashMap cachedViews;
	private final Lazy viewModelLazy;
	private final Lazy adapterLazy;
	/**
	 * Set in initViews; reading it through access$getProgressDialog$p before then throws instead
	 * of returning null.
	 */
	LoadingDialog progressDialog;
	/**
	 * Maps each cell to a layout id, and that id doubles as the RecyclerView view type, so
	 * getCellStyle and createViewHolderForCellStyle must agree on the same three layouts.
	 */
	private final RecyclerAdapter.CellStyleProvider<FavoriteRestaurantCellType> cellStyleListener = (RecyclerAdapter.CellStyleProvider) (new RecyclerAdapter.CellStyleProvider<FavoriteRestaurantCellType>() {
		public int getCellStyle(int position, FavoriteRestaurantCellType item) {
			Intrinsics.checkParameterIsNotNull(item, "item");
			int cellStyle;
			if (item instanceof FavoriteRestaurantCellType.FavoriteRestaurantEmptyCell) {
				cellStyle = R.layout.row_restaurant_empty;
			} else if (item instanceof FavoriteRestaurantCellType.FavoriteRestaurantBodyCell) {
				cellStyle = R.layout.item_row_restaurant;
			} else {
				// A cell that is not empty, body or loadable fails at once rather than falling
				// back to some default layout.
				if (!(item instanceof FavoriteRestaurantCellType.FavoriteRestaurantLoadableCell)) {
					throw new NoWhenBranchMatchedException();
				}

				cellStyle = R.layout.item_common_loadable;
			}

			return cellStyle;
		}

		public BaseViewHolder<FavoriteRestaurantCellType> createViewHolderForCellStyle(ViewGroup parent, int cellStyle) {
			Intrinsics.checkParameterIsNotNull(parent, "parent");
			// Inflates with attachToRoot false because the RecyclerView attaches the row itself.
			View view = LayoutInflater.from(parent.getContext()).inflate(cellStyle, parent, false);
			BaseViewHolder viewHolder;
			switch (cellStyle) {
				case R.layout.item_row_restaurant:
					FavoriteRestaurantViewHolder.Companion companion = FavoriteRestaurantViewHolder.Companion;
					Intrinsics.checkExpressionValueIsNotNull(view, "view");
					// Body rows share the activity's disposables and report body and
					// favorite-image clicks back to this activity.
					viewHolder = (BaseViewHolder) (new FavoriteRestaurantViewHolder(view, FavoriteRestaurantActivity.this.getDisposables(), (FavoriteRestaurantViewHolder.OnRestaurantClickListener) FavoriteRestaurantActivity.this));
					break;
				case R.layout.item_common_loadable:
					Intrinsics.checkExpressionValueIsNotNull(view, "view");
					// Loading rows report to this activity as the load listener, which leads to
					// onLoadRestaurant.
					viewHolder = (BaseViewHolder) (new FavoriteLoadingViewHolder(view, (FavoriteLoadingViewHolder.OnRestaurantLoadListener) FavoriteRestaurantActivity.this));
					break;
				case R.layout.row_restaurant_empty:
					Intrinsics.checkExpressionValueIsNotNull(view, "view");
					viewHolder = (BaseViewHolder) (new FavoriteEmptyViewHolder(view));
					break;
				default:
					// Reached only for a view type that getCellStyle never returns.
					throw new RuntimeException("Not Found ViewType!!");
			}

			return (BaseViewHolder<FavoriteRestaurantCellType>) viewHolder;
		}
	});

	/**
	 * Accessor used by EventObserver; throws when initViews has not yet created the dialog.
	 */
	public static final LoadingDialog access$getProgressDialog$p(FavoriteRestaurantActivity activity) {
		LoadingDialog dialog = activity.progressDialog;
		if (dialog == null) {
			Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
		}
		return dialog;
	}

	public static final void access$setProgressDialog$p(FavoriteRestaurantActivity activity, LoadingDialog dialog) {
		activity.progressDialog = dialog;
	}

	public void _$_clearFindViewByIdCache() {
		if (this.cachedViews != null) {
			this.cachedViews.clear();
		}

	}

	/**
	 * Looks each view up once and caches it, so later calls skip findViewById; a null result is
	 * stored too, but it still counts as a miss and is looked up again on the next call.
	 */
	public View _$_findCachedViewById(int id) {
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}

		View view = (View) this.cachedViews.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.cachedViews.put(id, view);
		}

		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, which finds its views by id.
		this.setContentView(R.layout.activity_favorite_restaurant);
		this.initViews();
		// Runs last because the results it triggers use the dialog and adapter that initViews
		// creates.
		this.observeEvents();
	}

	private final void initViews() {
		((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeLayout)).setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
		Context context = (Context) this;
		progressDialog = new LoadingDialog(context);
		setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerFavoriteRestaurant);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerFavoriteRestaurant");
		recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
		// This second lookup is served from the view cache and returns the same RecyclerView.
		recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerFavoriteRestaurant);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerFavoriteRestaurant");
		// The first getAdapter call here creates the adapter around cellStyleListener.
		recyclerView.setAdapter((RecyclerView.Adapter) this.getAdapter());
	}

	private final void observeEvents() {
		// Results are observed on the main thread so EventObserver can touch views; the
		// subscription is added to the shared disposables so it is released along with them.
		Disposable disposable = this.getViewModel().run().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new EventObserver(this));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.run()\n\t\t\t\t.obs\u2026\t\t\t}\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t}");
		DisposableExtensionsKt.addTo(disposable, this.getDisposables());
		// Sent only after subscribing, so the first page's results are not missed; it starts at
		// offset 0, while onLoadRestaurant sends the same 30 with the view model's current offset.
		this.getViewModel().dispatchUiEvent((RestaurantFavoriteViewModel.UiEvent) (new RestaurantFavoriteViewModel.UiEvent.Initialize(30,0)));
	}

	public void onRefresh() {
		// The refresh spinner keeps turning until the view model emits ResetList.
		this.getViewModel().dispatchUiEvent((RestaurantFavoriteViewModel.UiEvent) (new RestaurantFavoriteViewModel.UiEvent.SwipeRefresh(30)));
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		Integer itemId;
		if (item != null) {
			itemId = item.getItemId();
		} else {
			itemId = null;
		}

		boolean handled;
		// Only item id 16908332 is handled here, by sending Refresh; a null item or any other id
		// goes to the superclass.
		if (itemId != null && itemId.intValue() == 16908332) {
			this.getViewModel().dispatchUiEvent((RestaurantFavoriteViewModel.UiEvent) RestaurantFavoriteViewModel.UiEvent.Refresh.INSTANCE);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	/**
	 * Resolves the analytics event name, parameter name and restaurant name on this side, so the
	 * view model receives plain strings rather than resource ids.
	 */
	public void onClickCellBody(Restaurant restaurant) {
		Intrinsics.checkParameterIsNotNull(restaurant, "restaurant");
		RestaurantFavoriteViewModel viewModel = this.getViewModel();
		String eventName = this.getString(R.string.event_ff_opening_restaurant);
		Intrinsics.checkExpressionValueIsNotNull(eventName, "getString(R.string.event_ff_opening_restaurant)");
		String paramName = this.getString(R.string.event_params_restaurant_name);
		Intrinsics.checkExpressionValueIsNotNull(paramName, "getString(R.string.event_params_restaurant_name)");
		String restaurantName = restaurant.getName();
		Intrinsics.checkExpressionValueIsNotNull(restaurantName, "restaurant.name");
		viewModel.dispatchUiEvent((RestaurantFavoriteViewModel.UiEvent) (new RestaurantFavoriteViewModel.UiEvent.CellBodyClick(restaurant, eventName, paramName, restaurantName)));
	}

	public void onClickCellFavoriteImg(Restaurant restaurant, int cellPosition) {
		Intrinsics.checkParameterIsNotNull(restaurant, "restaurant");
		// Forwards the restaurant together with the row position the holder reported.
		this.getViewModel().dispatchUiEvent((RestaurantFavoriteViewModel.UiEvent) (new RestaurantFavoriteViewModel.UiEvent.CellFavoriteImgClick(restaurant, cellPosition)));
	}


	public void onLoadRestaurant(int cellPosition) {
		// The next page starts at the offset the view model tracks, not at the position of the
		// loading cell.
		this.getViewModel().dispatchUiEvent((RestaurantFavoriteViewModel.UiEvent) (new RestaurantFavoriteViewModel.UiEvent.Initialize(30, getViewModel().getOffSet())));
	}

	/**
	 * The first call runs ViewModelInitializer, which reads factory; later calls return the same
	 * instance.
	 */
	final RestaurantFavoriteViewModel getViewModel() {
		Lazy lazy = this.viewModelLazy;
		KProperty property = propertyRefs[0];
		return (RestaurantFavoriteViewModel) lazy.getValue();
	}

	/**
	 * The first call builds the adapter; initViews triggers it when it attaches the list.
	 */
	final RecyclerAdapter<FavoriteRestaurantCellType> getAdapter() {
		Lazy lazy = this.adapterLazy;
		KProperty property = propertyRefs[1];
		return (RecyclerAdapter) lazy.getValue();
	}

	/**
	 * Only sets up the two lazy holders and creates nothing, so the constructor can run before
	 * injection without touching factory.
	 */
	public FavoriteRestaurantActivity() {
		final class ViewModelInitializer extends Lambda<RestaurantFavoriteViewModel> implements Function0<RestaurantFavoriteViewModel> {
			public final RestaurantFavoriteViewModel invoke() {
				// Scoped to this activity through ViewModelProviders, so the same view model
				// instance survives configuration changes.
				return (RestaurantFavoriteViewModel) ViewModelProviders.of(FavoriteRestaurantActivity.this, FavoriteRestaurantActivity.this.getFactory()).get(RestaurantFavoriteViewModel.class);
			}

			ViewModelInitializer() {
				super(0);
			}
		}

		this.viewModelLazy = LazyKt.lazy((Function0) (new ViewModelInitializer()));
		final class AdapterInitializer extends Lambda<RecyclerAdapter<FavoriteRestaurantCellType>> implements Function0<RecyclerAdapter<FavoriteRestaurantCellType>> {
			public final RecyclerAdapter<FavoriteRestaurantCellType> invoke() {
				// Reads cellStyleListener, which field initialization has already set by the time
				// any lazy value is first read.
				return new RecyclerAdapter(FavoriteRestaurantActivity.this.cellStyleListener);
			}

			AdapterInitializer() {
				super(0);
			}
		}

		this.adapterLazy = LazyKt.lazy((Function0) (new AdapterInitializer()));
	}

	static {
		// Builds the two property references in the order getViewModel and getAdapter index them.
		KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoriteRestaurantActivity.class), "viewModel", "getViewModel()Lcom/solbenor/gcm/viewmodel/favorite/FavoriteRestaurantViewModel;"))), (KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavoriteRestaurantActivity.class), "adapter", "getAdapter()Lcom/solbenor/gcm/ui/common/recycler/RecyclerAdapter;")))};
		propertyRefs = properties;
	}

	// Applies the results emitted by the view model to the screen.
	final class EventObserver<T> implements Consumer<Result2> {
		/**
		 * Gives the observer access to the activity's views, dialog, adapter and view model.
		 */
		final FavoriteRestaurantActivity activity;

		/**
		 * Branches on the concrete Result2 subclass; a result that matches none of the branches is
		 * ignored.
		 */
		public final void accept(Result2 result) {
			if (result instanceof Result2.Finish) {
				activity.finish();
			} else if (result instanceof Result2.ShowLoading) {
				// The isShowing check keeps repeated ShowLoading results from showing the dialog a
				// second time.
				if (!FavoriteRestaurantActivity.access$getProgressDialog$p(activity).isShowing()) {
					FavoriteRestaurantActivity.access$getProgressDialog$p(activity).show();
				}
			} else if (result instanceof Result2.HideLoading) {
				// Likewise, dismiss runs only when the dialog is actually showing.
				if (FavoriteRestaurantActivity.access$getProgressDialog$p(activity).isShowing()) {
					FavoriteRestaurantActivity.access$getProgressDialog$p(activity).dismiss();
				}
			} else if (result instanceof Result2.RestaurantData) {
				// Data, delete, add and removed-last-loadable results all pass their cell type to
				// this same adapter call.
				activity.getAdapter().onReceivedRecyclerEvent(((Result2.RestaurantData) result).getCellType());
			} else if (result instanceof Result2.ShowError) {
				(new MaterialDialog.Builder((Context) activity)).content((CharSequence) ((Result2.ShowError) result).getMessage()).positiveText(R.string.ok).show();
			} else if (result instanceof Result2.FirLogEvent) {
				AnalyticsLogger.Companion.getInstance().firLogEvent(((Result2.FirLogEvent) result).getEventTitle(), ((Result2.FirLogEvent) result).getKey(), ((Result2.FirLogEvent) result).getValue());
			} else if (result instanceof Result2.SendEventView) {
				AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
				// Category and action arrive as string resource ids and are resolved here; the
				// label is passed through as is.
				String category = activity.getString(((Result2.SendEventView) result).getCategory());
				Intrinsics.checkExpressionValueIsNotNull(category, "getString(result.category)");
				String action = activity.getString(((Result2.SendEventView) result).getAction());
				Intrinsics.checkExpressionValueIsNotNull(action, "getString(result.action)");
				logger.sendEventView(category, action, ((Result2.SendEventView) result).getLabel());
			} else if (result instanceof Result2.StartActivityRestaurant) {
				RestaurantActivity.createInstance((Context) activity, ((Result2.StartActivityRestaurant) result).getRestaurantId());
			} else if (result instanceof Result2.StartActivityIntentFilter) {
				IntentFilterActivity.Companion.createInstance((Context) activity, ((Result2.StartActivityIntentFilter) result).getRedirectUrl());
			} else if (result instanceof Result2.DeleteRestaurantCell) {
				activity.getAdapter().onReceivedRecyclerEvent(((Result2.DeleteRestaurantCell) result).getCellType());
			} else if (result instanceof Result2.AddRestaurantCell) {
				activity.getAdapter().onReceivedRecyclerEvent(((Result2.AddRestaurantCell) result).getCellType());
			} else if (result instanceof Result2.CMTypeNotDefaultAndRedirectUrlNotEmpty) {
				IntentFilterActivity.Companion.createInstance((Context) activity, ((Result2.CMTypeNotDefaultAndRedirectUrlNotEmpty) result).getRedirectUrl());
			} else if (result instanceof Result2.ResetList) {
				SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) activity._$_findCachedViewById(R.id.swipeLayout);
				Intrinsics.checkExpressionValueIsNotNull(swipeLayout, "swipeLayout");
				// ResetList only stops the refresh spinner; the rows themselves change through the
				// cell-type results.
				swipeLayout.setRefreshing(false);
			} else if (result instanceof Result2.RemovedLastLoadable) {
				activity.getAdapter().onReceivedRecyclerEvent(((Result2.RemovedLastLoadable) result).getCellType());
			} else if (result instanceof Result2.CMTypeDefaultAndRestaurantAvailable) {
				final Result2.CMTypeDefaultAndRestaurantAvailable details = (Result2.CMTypeDefaultAndRestaurantAvailable) result;
				// Starts from the restaurant's availability text. When the area is closed but
				// still a service area and an open hour exists, a second line is appended: for
				// text A and hour H the message becomes A, a newline, then the
				// getRestaurantOpenTime string formatted with H.
				String availableMessage = details.getRestaurant().getAvailableMessage((Context) this.activity);
				if (!details.getRestaurant().isAreaOpen() && details.getRestaurant().isServiceArea()) {
					CharSequence openHour = (CharSequence) details.getRestaurant().getConnectAreaOpenHour();
					// Null and empty are treated alike, so neither adds an open-hour line.
					boolean isOpenHourEmpty = openHour == null || openHour.length() == 0;
					if (!isOpenHourEmpty) {
						availableMessage = availableMessage + "\n" + activity.getString(details.getRestaurantOpenTime(), details.getRestaurant().getConnectAreaOpenHour());
					}
				}

				(new MaterialDialog.Builder((Context) activity)).content((CharSequence) availableMessage).positiveText((CharSequence) activity.getString(details.getPositive())).onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public final void onClick(MaterialDialog dialog, DialogAction which) {
						Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
						Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
						// On the positive button, sends the page-view and action resource ids, the
						// restaurant name and the restaurant back to the view model.
						RestaurantFavoriteViewModel viewModel = activity.getViewModel();
						String name = details.getRestaurant().getName();
						Intrinsics.checkExpressionValueIsNotNull(name, "restaurant.name");
						Restaurant restaurant = details.getRestaurant();
						viewModel.dispatchUiEvent((RestaurantFavoriteViewModel.UiEvent) new RestaurantFavoriteViewModel.UiEvent.DialogPositiveClick(R.string.page_view_favorite_restaurant,
								R.string.event_view_action_move_restaurant, name, restaurant));
					}
				})
						.show();
			} else if (result instanceof Result2.CMTypeNotDefaultAndRedirectUrlEmpty) {
				// Fills the intent with the RestaurantId and CMType extras taken from this result
				// before PBActivity is started.
				Function1<Intent, Unit> intentInit = new Function1<Intent, Unit>() {
					@Override
					public Unit invoke(Intent receiver) {
						Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
						receiver.putExtra("RestaurantId", ((Result2.CMTypeNotDefaultAndRedirectUrlEmpty) result).getRestaurantId());
						receiver.putExtra("CMType", ((Result2.CMTypeNotDefaultAndRedirectUrlEmpty) result).getCmType());
						return Unit.INSTANCE;
					}
				};
				Activity host = activity;
				Bundle options = (Bundle) null;
				Intent intent = new Intent((Context) host, PBActivity.class);
				intentInit.invoke(intent);
				// A negative request code delivers no result back, so this behaves like a plain
				// start of PBActivity with no options.
				host.startActivityForResult(intent, -1, (Bundle) options);
			}

		}

		EventObserver(FavoriteRestaurantActivity activity) {
			this.activity = activity;
		}
	}
}
