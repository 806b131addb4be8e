/*
 * Binds a cart menu row: the name, quantity, unit price, total price and option-price visibility
 * from the item's displayable. It also turns presses on the add and subtract buttons into (menuId,
 * new quantity) pairs for the listener. Each bind first clears the holder's own
 * CompositeDisposable, which is nested in a parent composite, so click subscriptions from the
 * previous item stop. Click events flow through a mapper, then CartFunctionConsumer, then
 * CartMenuClickFunction, and finally to the listener. Child views come from a lazily filled
 * per-holder view cache.
 */
package com.solbenor.gcm.ui.pb.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.cart.CartItem;
import com.solbenor.gcm.model.cart.CartItem.MenuItem;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.CommonUtilsKt;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class CartMenuViewHolder extends BaseViewHolder<CartItem> {

  /**
   * Holds only the click subscriptions of the current bind and is cleared at the start of each
   * bind.
   */
  private final CompositeDisposable disposables;
  /**
   * Composite owned by the caller; it receives this holder's composite, so disposing the parent
   * also ends this holder's subscriptions.
   */
  private final CompositeDisposable parentDisposable;
  private final CartMenuViewHolder.CartMenuListener listener;

  public CartMenuViewHolder(@NotNull View itemView, @NotNull CompositeDisposable parentDisposable, @NotNull CartMenuViewHolder.CartMenuListener listener) {
    super(itemView);
    this.parentDisposable = parentDisposable;
    this.listener = listener;
    this.disposables = new CompositeDisposable();
  }

  @Override
  public void onBindViewHolder(@NotNull CartItem item, int position) {
    super.onBindViewHolder(item, position);
    if (!(item instanceof MenuItem)) {
      return;
    }

    // Clearing before subscribing again stops the old buttons from still emitting pairs built from
    // a previously bound item.
    this.disposables.clear();
    this.parentDisposable.add(this.disposables);

    View ctx = this.itemView;
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(ctx, "itemView");
    Context context = ctx.getContext();

    TextView cartMenuName = (TextView) findCachedViewById(R.id.cartMenuName);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cartMenuName, "cartMenuName");
    cartMenuName.setText(((MenuItem) item).getDisplayable().getMenuName());

    TextView cartMenuQuantityText = (TextView) findCachedViewById(R.id.cartMenuQuantityText);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cartMenuQuantityText, "cartMenuQuantityText");
    // Shown as a plain decimal string, such as 2 becoming "2".
    cartMenuQuantityText.setText(String.valueOf(((MenuItem) item).getDisplayable().getQuantity()));

    TextView cartMenuPriceText = (TextView) findCachedViewById(R.id.cartMenuPriceText);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cartMenuPriceText, "cartMenuPriceText");
    // The price is number-formatted first and then placed into the price_format string resource.
    cartMenuPriceText.setText(context.getString(R.string.price_format, CommonUtilsKt.toNumberFormat(((MenuItem) item).getDisplayable().getPrice())));

    TextView cartMenuTotalPriceText = (TextView) findCachedViewById(R.id.cartMenuTotalPriceText);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cartMenuTotalPriceText, "cartMenuTotalPriceText");
    cartMenuTotalPriceText.setText(context.getString(R.string.price_format, CommonUtilsKt.toNumberFormat(((MenuItem) item).getDisplayable().getTotalPrice())));

    ConstraintLayout cartMenuOptionPriceLayout = (ConstraintLayout) findCachedViewById(R.id.cartMenuOptionPriceLayout);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cartMenuOptionPriceLayout, "cartMenuOptionPriceLayout");
    // The displayable value is passed straight to setVisibility, so it must be one of View's
    // visibility constants.
    cartMenuOptionPriceLayout.setVisibility(((MenuItem) item).getDisplayable().getOptionVisibility());

    // Each button's clicks are mapped with the item captured at this bind. With quantity 2, add
    // emits (menuId, 3) and subtract emits (menuId, 1). The new quantity is computed from the
    // bound value, not from earlier clicks.
    Observable clickedQuantityChangeEvent = Observable.merge(RxView.clicks((ImageButton) findCachedViewById(R.id.cartMenuQuantityAddButton)).map(new CartMenuViewHolder.CartMenuIncrementMapper(item)), RxView.clicks((ImageButton) findCachedViewById(R.id.cartMenuQuantitySubButton)).map(new CartMenuViewHolder.CartMenuDecrementMapper(item)));
    // CartFunctionConsumer forwards each pair to the function reference, which calls the
    // listener's onClickedQuantityChangeEvent.
    Disposable disposable = clickedQuantityChangeEvent.subscribe((Consumer) (new CartFunctionConsumer(new CartMenuViewHolder.CartMenuClickFunction(this.listener))));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "Observable.merge(RxView.\u2026ickedQuantityChangeEvent)");
    // Registering the subscription here lets the next bind's clear() cancel it.
    DisposableExtensionsKt.addTo(disposable, this.disposables);
  }


  /**
   * Lazily created id-to-view cache, managed the same way as in the header holder.
   */
  private HashMap cachedViews;

  @Override
  public void clearFindViewByIdCache() {
    if (this.cachedViews != null) {
      cachedViews.clear();
    }

  }

  @Override
  public View findCachedViewById(int id) {
    if (this.cachedViews == null) {
      this.cachedViews = new HashMap();
    }

    View view = (View) this.cachedViews.get(id);
    if (view == null) {
      // When there is no container view, null is returned and nothing is cached.
      View containerView = this.getContainerView();
      if (containerView == null) {
        return null;
      }

      view = containerView.findViewById(id);
      this.cachedViews.put((Object) id, view);
    }

    return view;
  }


  /**
   * Receives the menu id paired with the requested quantity, not with a delta.
   */
  public static interface CartMenuListener {

    public void onClickedQuantityChangeEvent(@NotNull Pair<String, Integer> it);
  }

  /**
   * Kotlin function reference bound to a listener, with arity 1. Its name, owner and signature
   * describe CartMenuListener.onClickedQuantityChangeEvent.
   */
  static final class CartMenuClickFunction extends FunctionReference implements Function1 {


    /**
     * Generic entry point: casts the argument to a Pair, delegates, and returns Unit because the
     * target method is void.
     */
    @Override
    public final Object invoke(Object p1) {
      this.invoke((Pair) p1);
      return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Pair<String, Integer> p1) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(p1, "p1");
      ((CartMenuViewHolder.CartMenuListener) this.receiver).onClickedQuantityChangeEvent(p1);
    }

    @Override
    public final String getName() {
      return "onClickedQuantityChangeEvent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(CartMenuViewHolder.CartMenuListener.class);
    }

    @Override
    public final String getSignature() {
      return "onClickedQuantityChangeEvent(Lkotlin/Pair;)V";
    }

    CartMenuClickFunction(CartMenuViewHolder.CartMenuListener listener) {
      // Arity 1 and the bound receiver; invoke later casts that receiver back to CartMenuListener.
      super(1, listener);
    }
  }

  /**
   * Ignores the click value and yields the menu id with the bound quantity minus one, so quantity
   * 1 becomes 0.
   */
  static final class CartMenuDecrementMapper implements Function<Object, Pair<String, Integer>> {

    final CartItem item;

    @NotNull
    @Override
    public final Pair<String, Integer> apply(@NotNull Object it) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
      return new Pair<>(((MenuItem) this.item).getDisplayable().getMenuId(), ((MenuItem) this.item).getDisplayable().getQuantity() - 1);
    }

    CartMenuDecrementMapper(CartItem item) {
      this.item = item;
    }
  }

  /**
   * Ignores the click value and yields the menu id with the bound quantity plus one, so quantity 4
   * becomes 5.
   */
  static final class CartMenuIncrementMapper implements Function<Object, Pair<String, Integer>> {

    final CartItem item;

    @NotNull
    @Override
    public final Pair<String, Integer> apply(@NotNull Object it) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
      return new Pair<>(((MenuItem) this.item).getDisplayable().getMenuId(), ((MenuItem) this.item).getDisplayable().getQuantity() + 1);
    }

    CartMenuIncrementMapper(CartItem item) {
      this.item = item;
    }
  }
}
