/*
 * Shows the cart screen: a toolbar with an up arrow, a list of header and menu rows, labels for
 * menu price, delivery fee and total, and two order buttons. Data flows in from PBCartViewModel:
 * onCreate subscribes to its signal stream on the main thread. Each signal updates a label, feeds
 * the list adapter, opens a dialog, starts another screen or finishes. User input flows back as
 * UiEvent values passed to dispatchUiEvent; these come from button clicks, the up arrow, quantity
 * changes in menu rows and dialog confirmations. Subscriptions, including those of menu rows,
 * share one CompositeDisposable that onDestroy disposes.
 */
package com.solbenor.gcm.ui.pb.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.App;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.kickOff.LoginActivity;
import com.solbenor.gcm.model.cart.CartItem;
import com.solbenor.gcm.ui.address.AddressActivity;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.ui.common.base.RecyclerAdapter;
import com.solbenor.gcm.ui.pb.cart.viewholder.CartHeaderViewHolder;
import com.solbenor.gcm.ui.pb.cart.viewholder.CartMenuViewHolder;
import com.solbenor.gcm.util.CommonUtilsKt;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.viewmodel.pbcart.PBCartViewModel;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PBCartActivity extends AppCompatActivity implements CartMenuViewHolder.CartMenuListener {

    /**
     * Filled once in the static initializer: slot 0 describes viewModel and slot 1 describes
     * adapter, matching the slots the two getters read.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * Built on the first getViewModel call by asking ViewModelProviders for the PBCartViewModel
     * scoped to this activity, so every later call returns that same instance.
     */
    private final Lazy viewModelLazy;
    /**
     * Built on the first getAdapter call, which reads cellStyleProvider at that moment. The
     * constructor assigns cellStyleProvider after creating this lazy, so getAdapter must not run
     * before construction ends; the first call comes from setupRecycler in onCreate.
     */
    private final Lazy adapterLazy;
    /**
     * Owns the subscriptions of this screen and is also handed to each CartMenuViewHolder so those
     * rows subscribe into it; onDestroy disposes it as a whole.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final RecyclerAdapter.CellStyleProvider<CartItem> cellStyleProvider;
    /**
     * View lookups keyed by id, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public PBCartActivity() {

        viewModelLazy = LazyKt.lazy(new Function0<PBCartViewModel>() {
            @Override
            public final PBCartViewModel invoke() {
                return ViewModelProviders.of(PBCartActivity.this).get(PBCartViewModel.class);
            }
        });

        adapterLazy = LazyKt.lazy(new Function0<RecyclerAdapter<CartItem>>() {
            @Override
            public final RecyclerAdapter<CartItem> invoke() {
                return new RecyclerAdapter<>(PBCartActivity.this.cellStyleProvider);
            }
        });

        // Chooses a layout resource per item, then builds the holder for it. The layout id doubles
        // as the RecyclerView view type, so getCellStyle and createViewHolderForCellStyle must
        // list the same ids. For example, a HeaderItem yields item_cart_header, which creates a
        // CartHeaderViewHolder.
        cellStyleProvider = (new RecyclerAdapter.CellStyleProvider<CartItem>() {
            @Override
            public int getCellStyle(int position, CartItem item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                int layoutId;
                if (item instanceof CartItem.HeaderItem) {
                    layoutId = R.layout.item_cart_header;
                } else {
                    // Only HeaderItem and MenuItem have a layout; any other CartItem subtype
                    // throws here.
                    if (!(item instanceof CartItem.MenuItem)) {
                        throw new RuntimeException("Not Found Cell Style!!");
                    }

                    layoutId = R.layout.item_cart_menu;
                }

                return layoutId;
            }

            @Override
            public BaseViewHolder<CartItem> createViewHolderForCellStyle(ViewGroup parent, int viewType) {
                Intrinsics.checkParameterIsNotNull(parent, "parent");
                // Inflated with attachToRoot false because the RecyclerView adds the holder's view
                // to the list itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                BaseViewHolder<CartItem> viewHolder;
                switch(viewType) {
                    case R.layout.item_cart_header:
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        viewHolder = (BaseViewHolder)(new CartHeaderViewHolder(view));
                        break;
                    case R.layout.item_cart_menu:
                        Intrinsics.checkExpressionValueIsNotNull(view, "view");
                        // Menu rows report quantity changes back to this activity through the
                        // listener interface and put their subscriptions into the shared
                        // disposables.
                        viewHolder = (BaseViewHolder)(new CartMenuViewHolder(view, disposables, (CartMenuViewHolder.CartMenuListener)PBCartActivity.this));
                        break;
                    default:
                        // A view type that is not one of the two layouts above throws.
                        throw new RuntimeException("Not Found ViewType!!");
                }

                return viewHolder;
            }
        });
    }

    private final PBCartViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = $$delegatedProperties[0];
        return (PBCartViewModel)lazy.getValue();
    }

    private final RecyclerAdapter<CartItem> getAdapter() {
        Lazy lazy = this.adapterLazy;
        KProperty property = $$delegatedProperties[1];
        return (RecyclerAdapter<CartItem>)lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any _$_findCachedViewById call; otherwise findViewById
        // returns null and the not-null checks below throw.
        this.setContentView(R.layout.activity_pb_cart);
        // The toolbar and list are set up before observeSignals, so the labels exist and the
        // adapter is attached by the time signals are handled.
        this.setupToolbar();
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        this.setupRecycler(recyclerView);
        this.observeSignals();
    }

    private final void setupToolbar() {
        // The toolbar becomes the action bar and shows an up arrow, whose clicks reach
        // onOptionsItemSelected as android.R.id.home.
        this.setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar can return null, in which case no up arrow is shown.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    private final void setupRecycler(RecyclerView recyclerView) {
        // A LinearLayoutManager built with only a context lays rows out as a vertical list.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
        recyclerView.setAdapter((RecyclerView.Adapter)this.getAdapter());
    }

    private final void observeSignals() {
        // observeOn moves every signal to the main thread because each branch below touches views,
        // dialogs or activities.
        Disposable signalDisposable = this.getViewModel().getSignalObservable().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new Consumer<PBCartViewModel.Signal>() {
            @Override
            public final void accept(final PBCartViewModel.Signal it) {
                TextView priceView;
                // Signals are matched by type in this order, and a signal that matches none of the
                // branches is ignored. CloseCart finishes the activity directly.
                if (it instanceof PBCartViewModel.Signal.CloseCart) {
                    PBCartActivity.this.finish();
                } else if (it instanceof PBCartViewModel.Signal.SetUpMenuPrice) {
                    priceView = (TextView)PBCartActivity.this._$_findCachedViewById(R.id.menuPrice);
                    Intrinsics.checkExpressionValueIsNotNull(priceView, "menuPrice");
                    priceView.setText((CharSequence)((PBCartViewModel.Signal.SetUpMenuPrice)it).getMenuPriceText());
                } else if (it instanceof PBCartViewModel.Signal.SetUpMenuDeliveryFee) {
                    // NoFee shows the order_impossible text in place of a fee, and Valid shows its
                    // fee through toNumberFormat. Any other subtype throws
                    // NoWhenBranchMatchedException.
                    PBCartViewModel.DeliveryFeeValidType deliveryFeeValidType = ((PBCartViewModel.Signal.SetUpMenuDeliveryFee)it).getMenuDeliveryFeeValidType();
                    String deliveryFeeText;
                    if (deliveryFeeValidType instanceof PBCartViewModel.DeliveryFeeValidType.NoFee) {
                        deliveryFeeText = PBCartActivity.this.getString(R.string.order_impossible);
                    } else {
                        if (!(deliveryFeeValidType instanceof PBCartViewModel.DeliveryFeeValidType.Valid)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        deliveryFeeText = CommonUtilsKt.toNumberFormat(((PBCartViewModel.DeliveryFeeValidType.Valid)((PBCartViewModel.Signal.SetUpMenuDeliveryFee)it).getMenuDeliveryFeeValidType()).getFee());
                    }

                    priceView = (TextView)PBCartActivity.this._$_findCachedViewById(R.id.menuDeliveryFeePrice);
                    Intrinsics.checkExpressionValueIsNotNull(priceView, "menuDeliveryFeePrice");
                    priceView.setText((CharSequence)deliveryFeeText);
                } else if (it instanceof PBCartViewModel.Signal.SetUpMenuTotalPrice) {
                    // Follows the same rule as the delivery fee: NoTotalPrice shows
                    // order_impossible and Valid shows the formatted total.
                    PBCartViewModel.TotalPriceValidType totalPriceValidType = ((PBCartViewModel.Signal.SetUpMenuTotalPrice)it).getMenuTotalPriceValidType();
                    String totalPriceText;
                    if (totalPriceValidType instanceof PBCartViewModel.TotalPriceValidType.NoTotalPrice) {
                        totalPriceText = PBCartActivity.this.getString(R.string.order_impossible);
                    } else {
                        if (!(totalPriceValidType instanceof PBCartViewModel.TotalPriceValidType.Valid)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        totalPriceText = CommonUtilsKt.toNumberFormat(((PBCartViewModel.TotalPriceValidType.Valid)((PBCartViewModel.Signal.SetUpMenuTotalPrice)it).getMenuTotalPriceValidType()).getFee());
                    }

                    priceView = (TextView)PBCartActivity.this._$_findCachedViewById(R.id.menuTotalPrice);
                    Intrinsics.checkExpressionValueIsNotNull(priceView, "menuTotalPrice");
                    priceView.setText((CharSequence)totalPriceText);
                } else if (it instanceof PBCartViewModel.Signal.SetUpRecyclerEvent) {
                    // List changes are not worked out here; the event carried by the signal is
                    // handed straight to the adapter.
                    PBCartActivity.this.getAdapter().onReceivedRecyclerEvent(((PBCartViewModel.Signal.SetUpRecyclerEvent)it).getEvent());
                } else if (it instanceof PBCartViewModel.Signal.ShowSignInPopup) {
                    (new MaterialDialog.Builder((Context)PBCartActivity.this)).content((CharSequence)PBCartActivity.this.getString(R.string.non_login)).positiveText((CharSequence)PBCartActivity.this.getString(R.string.title_activity_login)).negativeText((CharSequence)PBCartActivity.this.getString(R.string.cancel)).onPositive((MaterialDialog.SingleButtonCallback)(new MaterialDialog.SingleButtonCallback() {
                        // Confirming the sign-in dialog sends SignInClick back to the view model;
                        // the negative button has no callback.
                        @Override
                        public final void onClick(MaterialDialog dialog, DialogAction which) {
                            Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                            Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                            PBCartActivity.this.getViewModel().dispatchUiEvent((PBCartViewModel.UiEvent)PBCartViewModel.UiEvent.SignInClick.INSTANCE);
                        }
                    })).show();
                } else if (it instanceof PBCartViewModel.Signal.NavigateToMenu) {
                    // NavigateToMenu opens LoginActivity without finishing this screen.
                    PBCartActivity.this.startActivity(new Intent((Context)PBCartActivity.this, LoginActivity.class));
                } else if (it instanceof PBCartViewModel.Signal.ShowAddressPopup) {
                    (new MaterialDialog.Builder((Context)PBCartActivity.this)).content((CharSequence)PBCartActivity.this.getString(R.string.set_address_uses_after)).positiveText((CharSequence)PBCartActivity.this.getString(R.string.set_address)).negativeText((CharSequence)PBCartActivity.this.getString(R.string.cancel)).onPositive((MaterialDialog.SingleButtonCallback)(new MaterialDialog.SingleButtonCallback() {
                        // Confirming the address dialog sends AddressClick to the view model; the
                        // negative button has no callback.
                        @Override
                        public final void onClick(MaterialDialog dialog, DialogAction which) {
                            Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                            Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                            PBCartActivity.this.getViewModel().dispatchUiEvent((PBCartViewModel.UiEvent)PBCartViewModel.UiEvent.AddressClick.INSTANCE);
                        }
                    })).show();
                } else if (it instanceof PBCartViewModel.Signal.NavigateToOrder) {
                    // NavigateToOrder opens AddressActivity, again without finishing this screen.
                    PBCartActivity.this.startActivity(new Intent((Context)PBCartActivity.this, AddressActivity.class));
                } else if (it instanceof PBCartViewModel.Signal.ShowDeleteMenuPopup) {
                    (new MaterialDialog.Builder((Context)PBCartActivity.this)).content((CharSequence)(PBCartActivity.this.getString(R.string.order_possible_minimum_count) + ((PBCartViewModel.Signal.ShowDeleteMenuPopup)it).getMinOrder() + PBCartActivity.this.getString(R.string.is_count_remove_menu))).positiveText((CharSequence)PBCartActivity.this.getString(R.string.yeah)).negativeText((CharSequence)PBCartActivity.this.getString(R.string.negative)).onPositive((MaterialDialog.SingleButtonCallback)(new MaterialDialog.SingleButtonCallback() {
                        // The message is order_possible_minimum_count, then minOrder, then
                        // is_count_remove_menu, so a minOrder of 2 puts the number 2 between the
                        // two strings. Confirming sends RemoveMenu with the signal's menuId and
                        // then dismisses the dialog explicitly.
                        @Override
                        public final void onClick(MaterialDialog dialog, DialogAction which) {
                            Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                            Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                            // it is the signal captured when the dialog was built, so the menu id
                            // is the one the popup was shown for.
                            PBCartActivity.this.getViewModel().dispatchUiEvent((PBCartViewModel.UiEvent)(new PBCartViewModel.UiEvent.RemoveMenu(((PBCartViewModel.Signal.ShowDeleteMenuPopup)it).getMenuId())));
                            dialog.dismiss();
                        }
                    })).show();
                } else if (it instanceof PBCartViewModel.Signal.ShowNoOrderPopup) {
                    (new MaterialDialog.Builder((Context)PBCartActivity.this)).content((CharSequence)((PBCartViewModel.Signal.ShowNoOrderPopup)it).getMessage()).positiveText((CharSequence)PBCartActivity.this.getString(R.string.ok)).show();
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(signalDisposable, "viewModel.signalObservab\u2026ow()\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t}");
        // Added to disposables so onDestroy ends the subscription.
        DisposableExtensionsKt.addTo(signalDisposable, this.disposables);
        // The stored cart is loaded after the signal subscription is in place and before the view
        // model is started on the repository from the same data manager.
        App.Companion.get().getPbDataMan().loadStoredCart();
        this.getViewModel().run(App.Companion.get().getPbDataMan().getPbCartRepo());
        // Add-order button clicks become BackPress events and order-button clicks become
        // RefreshRequest events. Each is passed to dispatchUiEvent through UiEventConsumer and a
        // dispatcher bound to the view model.
        Observable addOrderClicks = RxView.clicks((Button)this._$_findCachedViewById(R.id.addOrderButton)).map((Function)AddOrderClickMapper.INSTANCE);
        Disposable addOrderDisposable = addOrderClicks.subscribe((Consumer)(new UiEventConsumer((Function1)(new AddOrderDispatcher(this.getViewModel())))));
        Intrinsics.checkExpressionValueIsNotNull(addOrderDisposable, "RxView.clicks(addOrderBu\u2026ewModel::dispatchUiEvent)");
        DisposableExtensionsKt.addTo(addOrderDisposable, this.disposables);
        Observable orderClicks = RxView.clicks((Button)this._$_findCachedViewById(R.id.orderButton)).map((Function)OrderClickMapper.INSTANCE);
        Disposable orderDisposable = orderClicks.subscribe((Consumer)(new UiEventConsumer((Function1)(new OrderDispatcher(this.getViewModel())))));
        Intrinsics.checkExpressionValueIsNotNull(orderDisposable, "RxView.clicks(orderButto\u2026ewModel::dispatchUiEvent)");
        DisposableExtensionsKt.addTo(orderDisposable, this.disposables);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the signal, click and row subscriptions while the
        // views still exist. A disposed CompositeDisposable also disposes at once anything added
        // to it later.
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        // The up arrow does not finish directly: it sends CloseRequest, and this path closes the
        // screen only when the view model answers with CloseCart. Returning true marks the item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            this.getViewModel().dispatchUiEvent((PBCartViewModel.UiEvent)PBCartViewModel.UiEvent.CloseRequest.INSTANCE);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onClickedQuantityChangeEvent(Pair<String, Integer> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        String menuId = (String)data.component1();
        int quantity = ((Number)data.component2()).intValue();
        this.getViewModel().dispatchUiEvent((PBCartViewModel.UiEvent)(new PBCartViewModel.UiEvent.ChangeQuantityEvent(menuId, quantity)));
    }

    /**
     * The first lookup of an id calls findViewById and stores the result, and later lookups return
     * the stored view. A null result is stored too, but get still returns null, so that id is
     * looked up again on every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * After clearing, every id is looked up afresh on its next call.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    // Property references for the lazily delegated viewModel and adapter.
    static {
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PBCartActivity.class), "viewModel", "getViewModel()Lcom/solbenor/gcm/viewmodel/pb/cart/PBCartViewModel;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PBCartActivity.class), "adapter", "getAdapter()Lcom/solbenor/gcm/ui/common/recycler/RecyclerAdapter;"))};
        $$delegatedProperties = properties;
    }
}
