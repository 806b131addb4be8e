/*
 * Loads the menu image for one bound cell and applies the adult-check state each time a flag
 * arrives. A true flag blurs the image and shows the adult icon, while a false flag loads the
 * image plain and hides the icon. Its caller switches to the main thread before subscribing,
 * because this consumer touches views.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.menu.MenuImageDisplayable;
import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.module.GlideRequestBuilder;

import io.reactivex.functions.Consumer;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.jvm.internal.Intrinsics;

final class MenuImageConsumer<T> implements Consumer<Boolean> {
    final MenuImageDisplayable displayable;
    final MenuViewHolder holder;
    final PbCell item;

    MenuImageConsumer(MenuImageDisplayable menuImageDisplayable, MenuViewHolder menuViewHolder, PbCell pbCell) {
        this.displayable = menuImageDisplayable;
        this.holder = menuViewHolder;
        this.item = pbCell;
    }

    @Override
    public final void accept(Boolean it) {
        // Views come from the holder's id cache, so these are the same view instances the holder
        // binds.
        ImageView menuImageView = (ImageView) this.holder._$_findCachedViewById(R.id.menuImage);
        Intrinsics.checkExpressionValueIsNotNull(menuImageView, "menuImage");
        // The request shows the placeholder while loading, first shows a thumbnail at a tenth of
        // full size, and cross-fades to the final image.
        GlideRequestBuilder<Drawable> glideRequest = GlideFacade.with(menuImageView.getContext()).load(this.displayable.getMenuImageUrl()).placeholder((int) R.drawable.placeholder).thumbnail(0.1f).transition(DrawableTransitionOptions.withCrossFade());
        Intrinsics.checkExpressionValueIsNotNull(glideRequest, "GlideApp.with(menuImage.…nOptions.withCrossFade())");
        Intrinsics.checkExpressionValueIsNotNull(it, "adultCheck");
        // This runs before into() starts the load, so the blur is part of this request.
        if (it.booleanValue()) {
            glideRequest.apply(RequestOptions.bitmapTransform(new BlurTransformation(60)));
        }
        ImageView adultIconView = (ImageView) this.holder._$_findCachedViewById(R.id.adultIconView);
        Intrinsics.checkExpressionValueIsNotNull(adultIconView, "adultIconView");
        // A value of 0 is View.VISIBLE and 8 is View.GONE.
        adultIconView.setVisibility(it.booleanValue() ? 0 : 8);
        // Each new flag starts a fresh load, so the image is not set until the user query first
        // emits.
        glideRequest.into((ImageView) this.holder._$_findCachedViewById(R.id.menuImage));
    }
}
