/*
 * Binds a cart header row, showing the restaurant name and loading the restaurant image with
 * Glide. Child views are looked up through a per-holder id-to-view cache that fills lazily from
 * the container view.
 */
package com.solbenor.gcm.ui.pb.cart.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.cart.CartItem;
import com.solbenor.gcm.model.cart.CartItem.HeaderItem;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class CartHeaderViewHolder extends BaseViewHolder<CartItem> {

  public CartHeaderViewHolder(@NotNull View itemView) {
    super(itemView);
  }

  @Override
  public void onBindViewHolder(@NotNull CartItem item, int position) {
    super.onBindViewHolder(item, position);
    // Other cart item kinds are ignored here, so the row keeps whatever it showed before.
    if (!(item instanceof HeaderItem)) {
      return;
    }
    TextView cartHeaderName = (TextView) findCachedViewById(R.id.cartHeaderName);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cartHeaderName, "cartHeaderName");
    cartHeaderName.setText(((HeaderItem) item).getDisplayable().getRestaurantName());

    ImageView cartHeaderImage = (ImageView) findCachedViewById(R.id.cartHeaderImage);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cartHeaderImage, "cartHeaderImage");
    // The placeholder drawable shows until the image arrives, and then the image cross-fades in.
    GlideFacade.with(cartHeaderImage.getContext())
        .load(((HeaderItem) item).getDisplayable().getImageUrl())
        .placeholder(R.drawable.placeholder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into((ImageView) findCachedViewById(R.id.cartHeaderImage));
  }

  /**
   * Created on first lookup and keyed by view id, so each id costs at most one successful
   * findViewById per holder.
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
      View containerView = this.getContainerView();
      // Without a container view the lookup returns null and caches nothing, so a later call
      // retries.
      if (containerView == null) {
        return null;
      }

      view = containerView.findViewById(id);
      this.cachedViews.put(id, view);
    }

    return view;
  }
}
