/*
 * Shows a restaurant list and turns view-model results into navigation, dialogs and list updates.
 * onCreate sets the layout, wires the toolbar and RecyclerView, then subscribes to the view
 * model's result stream on the main thread and sends a Refresh event. User actions, such as row
 * taps, the home button and dialog confirmation, go back to the view model as UiEvents, and the
 * view model decides which Result follows. The view model and adapter are built lazily on first
 * access, and building the view model needs the injected factory to be set already.
 */
package com.solbenor.gcm.ui.recent;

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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.app.activity.restaurant.RestaurantActivity;
import com.solbenor.gcm.di.client.RestaurantViewModel;
import com.solbenor.gcm.di.client.RestaurantViewModel.Result;
import com.solbenor.gcm.di.client.RestaurantViewModel.UiEvent;
import com.solbenor.gcm.model.restaurant3.RestaurantState;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.ui.common.activity.BaseActivity;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.ui.common.base.RecyclerAdapter;
import com.solbenor.gcm.ui.recent.adapter.RecentEmptyViewHolder;
import com.solbenor.gcm.ui.recent.adapter.RecentRestaurantViewHolder;
import com.solbenor.gcm.ui.pb.main.PBActivity;
import com.solbenor.gcm.util.DisposableExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Acts as the rows' body-click listener, so row view holders report taps straight back to this
 * activity.
 */
public final class RecentRestaurantActivity extends BaseActivity implements RecentRestaurantViewHolder.BodyClickListener {

    /**
     * Assigned by RecentRestaurantActivityMembersInjector.injectFactory, and it stays null until
     * then; it is public so the injector can write it directly.
     */
    public ViewModelProvider.Factory factory;

    /**
     * Reading the factory before injection throws UninitializedPropertyAccessException, which is
     * what a too-early getViewModel call would hit.
     */
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }
        return factory;
    }

    /**
     * Rejects null, so once assigned the factory can only be replaced by another non-null factory.
     */
    public final void setFactory(ViewModelProvider.Factory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
        this.factory = factory;
    }

    /**
     * Property metadata for the two lazy delegates: index 0 is viewModel and index 1 is adapter.
     * The getters below read these entries but do nothing with them.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecentRestaurantActivity.class), "viewModel", "getViewModel()Lcom/solbenor/gcm/viewmodel/recent/RecentRestaurantViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecentRestaurantActivity.class), "adapter", "getAdapter()Lcom/solbenor/gcm/ui/common/recycler/RecyclerAdapter;"))};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recent_restaurant);
        // The views and adapter must be in place before bindViewModel, because RestaurantInfo
        // results are pushed straight into the adapter attached here.
        initViews();
        bindViewModel();
    }

    private final void initViews() {
        // Home-as-up makes the toolbar's home button reach onOptionsItemSelected with
        // android.R.id.home.
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerRecentRestaurant = (RecyclerView) _$_findCachedViewById(R.id.recyclerRecentRestaurant);
        Intrinsics.checkExpressionValueIsNotNull(recyclerRecentRestaurant, "recyclerRecentRestaurant");
        recyclerRecentRestaurant.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this));
        RecyclerView recyclerRecentRestaurant2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerRecentRestaurant);
        Intrinsics.checkExpressionValueIsNotNull(recyclerRecentRestaurant2, "recyclerRecentRestaurant");
        // This first getAdapter call is what creates the adapter through adapterLazy.
        recyclerRecentRestaurant2.setAdapter(getAdapter());
    }

    private final void bindViewModel() {
        // Results are observed on the main thread because every branch touches views, shows
        // dialogs or starts activities.
        Disposable disposable = getViewModel().run()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result>() {
                    @Override
                    public final void accept(Result result) {
                        // A Reset result simply closes this screen.
                        if (result instanceof Result.Reset) {
                            finish();
                        } else if (result instanceof Result.OpenRestaurantById) {
                            // The request code is -1 and the options bundle is null; Android
                            // returns no result for a negative request code, so this behaves like
                            // a plain start.
                            Bundle bundle = null;
                            Activity activity = RecentRestaurantActivity.this;
                            RestaurantIdExtraPutter broadcastIntentToCaller = new RestaurantIdExtraPutter(result);
                            Intent intent = new Intent((Context) activity, RestaurantActivity.class);
                            broadcastIntentToCaller.invoke(intent);
                            activity.startActivityForResult(intent, -1, bundle);
                        } else if (result instanceof Result.OpenRedirectUrl) {
                            // The redirect URL is handed to IntentFilterActivity's companion,
                            // which does the opening.
                            IntentFilterActivity.Companion.createInstance((Context) RecentRestaurantActivity.this, ((Result.OpenRedirectUrl) result).getRedirectUrl());
                        } else if (result instanceof Result.RestaurantInfo) {
                            // RestaurantInfo carries the cell list that the adapter renders.
                            getAdapter().onReceivedRecyclerEvent(((Result.RestaurantInfo) result).getRecentRestaurantCellType());
                        } else if (result instanceof Result.NotDefaultCmType) {
                            // For a restaurant whose cm type is not the default, an analytics
                            // event and a log event are both sent with the restaurant name, then
                            // an OpenRestaurant event carries the restaurant together with its cm
                            // type.
                            getViewModel().dispatchUiEvent(new UiEvent.AnalyticsEvent(getString(R.string.page_view_recent_restaurant), getString(R.string.event_view_action_move_restaurant), ((Result.NotDefaultCmType) result).getRestaurant().getName()));
                            getViewModel().dispatchUiEvent(new UiEvent.FirLogEvent(getString(R.string.event_ff_opening_restaurant), getString(R.string.event_params_restaurant_name), ((Result.NotDefaultCmType) result).getRestaurant().getName()));
                            getViewModel().dispatchUiEvent(new UiEvent.OpenRestaurant(((Result.NotDefaultCmType) result).getRestaurant(), ((Result.NotDefaultCmType) result).getCmType()));
                        } else if (result instanceof Result.ImpossibilityPopUp) {
                            // ImpossibilityPopUp shows the restaurant's availability message, and
                            // its button text comes from the string resource id returned by getOk.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder((Context) RecentRestaurantActivity.this);
                            builder.content((CharSequence) ((Result.ImpossibilityPopUp) result).getRestaurant().getAvailableMessage((Context) RecentRestaurantActivity.this));
                            builder.positiveText((CharSequence) RecentRestaurantActivity.this.getString(((Result.ImpossibilityPopUp) result).getOk()));
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public final void onClick(MaterialDialog dialog, DialogAction action) {
                                    Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                                    Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                                    // Confirming sends the same two logging events as the
                                    // NotDefaultCmType branch before asking for the open.
                                    getViewModel().dispatchUiEvent(new UiEvent.AnalyticsEvent(getString(R.string.page_view_recent_restaurant), getString(R.string.event_view_action_move_restaurant), ((Result.ImpossibilityPopUp) result).getRestaurant().getName()));
                                    getViewModel().dispatchUiEvent(new UiEvent.FirLogEvent(getString(R.string.event_ff_opening_restaurant), getString(R.string.event_params_restaurant_name), ((Result.ImpossibilityPopUp) result).getRestaurant().getName()));
                                    // No cm type: the restaurant opens as a default one.
                                    getViewModel().dispatchUiEvent(new UiEvent.OpenRestaurant(((Result.ImpossibilityPopUp) result).getRestaurant(), null));
                                }
                            });
                            builder.show();
                        } else if (result instanceof Result.OpenPbRestaurant) {
                            Bundle bundle2 = null;
                            Activity activity2 = RecentRestaurantActivity.this;
                            // The PB branch mirrors OpenRestaurantById but targets PBActivity, and
                            // its extras come from PBIntentExtrasPutter.
                            PBIntentExtrasPutter broadcastIntentToCaller2 = new PBIntentExtrasPutter(result);
                            Intent intent2 = new Intent((Context) activity2, PBActivity.class);
                            broadcastIntentToCaller2.invoke(intent2);
                            activity2.startActivityForResult(intent2, -1, bundle2);
                        }
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.run().observeO\u2026\t\t\t}\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t}");
        // Adding the subscription to getDisposables ties its lifetime to the disposables the base
        // activity keeps.
        DisposableExtensionsKt.addTo(disposable, getDisposables());
        // Refresh is sent only after subscribing, so if the stream does not replay, the results it
        // triggers still reach the consumer above.
        getViewModel().dispatchUiEvent(UiEvent.Refresh.INSTANCE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item, or any id other than home, falls through to the superclass.
        Integer itemId;
        if (item != null) {
            itemId = Integer.valueOf(item.getItemId());
        } else {
            itemId = null;
        }
        if (itemId == null || itemId.intValue() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Home is not handled by finishing here; it goes to the view model as Dismiss, and
        // returning true marks the item as consumed.
        getViewModel().dispatchUiEvent(UiEvent.Dismiss.INSTANCE);
        return true;
    }

    @Override
    public void onBodyClick(Restaurant restaurant) {
        Intrinsics.checkParameterIsNotNull(restaurant, "restaurant");
        // Row taps are only forwarded; the view model decides whether they become
        // OpenRestaurantById, NotDefaultCmType, ImpossibilityPopUp or another result.
        getViewModel().dispatchUiEvent(new UiEvent.ItemClick(restaurant));
    }

    /**
     * Caches views by id and is created on the first lookup.
     */
    private HashMap viewCache20;

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing the cache forces later lookups back to findViewById.
        if (viewCache20 != null) {
            viewCache20.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i1) {
        // On the first call for R.id.toolbar, the get misses, findViewById runs and its view is
        // stored, and the second call returns the stored view. A null lookup is stored too, but it
        // reads back as a miss and is retried each time.
        if (viewCache20 == null) {
            viewCache20 = new HashMap();
        }
        View view = (View) viewCache20.get(Integer.valueOf(i1));
        if (view == null) {
            view = findViewById(i1);
            viewCache20.put(Integer.valueOf(i1), view);
        }
        return view;
    }

    /**
     * Built on the first getViewModel call; LazyKt.lazy without a mode is synchronized, so only
     * one instance is ever created.
     */
    private final Lazy viewModelLazy = LazyKt.lazy((Function0) new ViewModelCreator());

    private final Lazy adapterLazy = LazyKt.lazy((Function0) new AdapterProvider());

    // Picks the row layout for each cell type and builds the matching view holder.
    private final RecyclerAdapter.CellStyleProvider<RestaurantState> cellStyleDelegate = new RecyclerAdapter.CellStyleProvider<RestaurantState>() {
        @Override
        public int getCellStyle(int position, RestaurantState item) {
            // Each layout id also serves as the view type. RestaurantState.Item maps to the row
            // layout, Empty maps to the empty layout, and any other subtype throws
            // NoWhenBranchMatchedException.
            Intrinsics.checkParameterIsNotNull(item, "item");
            int cellStyle;
            if (item instanceof RestaurantState.Item) {
                cellStyle = R.layout.item_row_restaurant;
            } else {
                if (!(item instanceof RestaurantState.Empty)) {
                    throw new NoWhenBranchMatchedException();
                }
                cellStyle = R.layout.item_empty_recent_restaurant;
            }
            return cellStyle;
        }

        @Override
        public BaseViewHolder<RestaurantState> createViewHolderForCellStyle(ViewGroup parent, int cellStyle) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // The view is inflated with attachToRoot false because RecyclerView attaches holder
            // views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(cellStyle, parent, false);
            BaseViewHolder<RestaurantState> viewHolder;
            // The layout id chosen in getCellStyle selects the holder, and an id from neither
            // branch throws a RuntimeException.
            if (cellStyle != R.layout.item_empty_recent_restaurant) {
                if (cellStyle != R.layout.item_row_restaurant) {
                    throw new RuntimeException("Not Found AddressViewType!!");
                }
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                RecentRestaurantViewHolder.BodyClickListener listener = (RecentRestaurantViewHolder.BodyClickListener) RecentRestaurantActivity.this;
                // Row holders get this activity as their click listener and share its disposables.
                viewHolder = (BaseViewHolder) new RecentRestaurantViewHolder(view, listener, RecentRestaurantActivity.this.getDisposables());
            } else {
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                viewHolder = (BaseViewHolder) new RecentEmptyViewHolder(view);
            }
            return viewHolder;
        }
    };

    public final RecyclerAdapter<RestaurantState> getAdapter() {
        Lazy adapterLazy = this.adapterLazy;
        KProperty adapterProperty = delegatedProperties[1];
        return (RecyclerAdapter) adapterLazy.getValue();
    }

    public final RestaurantViewModel getViewModel() {
        Lazy viewModelLazy = this.viewModelLazy;
        KProperty viewModelProperty = delegatedProperties[0];
        return (RestaurantViewModel) viewModelLazy.getValue();
    }

    // Lazily obtains the view model from the injected factory.
    private final class ViewModelCreator extends Lambda<RestaurantViewModel> implements Function0<RestaurantViewModel> {
        ViewModelCreator() {
            super(0);
        }

        @Override
        public final RestaurantViewModel invoke() {
            return ViewModelProviders.of((FragmentActivity) RecentRestaurantActivity.this,
                    RecentRestaurantActivity.this.getFactory()).get(RestaurantViewModel.class);
        }
    }

    // Lazily creates the list adapter backed by the cell style delegate.
    private final class AdapterProvider extends Lambda<RecyclerAdapter<RestaurantState>> implements Function0<RecyclerAdapter<RestaurantState>> {
        AdapterProvider() {
            super(0);
        }

        @Override
        public final RecyclerAdapter<RestaurantState> invoke() {
            // cellStyleDelegate is declared after adapterLazy, but it is read only when the lazy
            // first runs, by which time field initialisation has finished and the delegate is set.
            return new RecyclerAdapter<>((RecyclerAdapter.CellStyleProvider) RecentRestaurantActivity.this.cellStyleDelegate);
        }
    }
}
