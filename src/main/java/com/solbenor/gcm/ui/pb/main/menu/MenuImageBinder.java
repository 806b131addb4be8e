/*
 * Receives the flag for whether an adult check is required and loads the menu image into the
 * holder's menuImage view with Glide. When the flag is true it blurs the image and shows the adult
 * cover image. Both views are found through the holder's cached view lookup, and the view holder
 * delivers the flag on the main thread.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.menu.MenuListDisplayable;
import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.module.GlideRequestBuilder;

import io.reactivex.functions.Consumer;

import jp.wasabeef.glide.transformations.BlurTransformation;

final class MenuImageBinder<T> implements Consumer<Boolean>
{
	final MenuListDisplayable displayable;
	final MenuItemViewHolder holder;
	final PbCell item;

	@Override public final void accept(final Boolean adultCheck)
	{
		final ImageView menuImage = (ImageView) holder._$_findCachedViewById(R.id.menuImage);
		// Each request starts with a placeholder, a thumbnail request at a tenth of the full size
		// and a cross-fade transition. The blur, when needed, is added before the load begins.
		GlideRequestBuilder<Drawable> menuImageRequest = GlideFacade.with(menuImage.getContext())
			.load(this.displayable.getMenuImageUrl())
			.placeholder(R.drawable.placeholder)
			.thumbnail(0.1F)
			.transition((TransitionOptions)DrawableTransitionOptions.withCrossFade());
		if (adultCheck.booleanValue())
		{
			// Applied as a bitmap transform, so the decoded image is blurred before it is shown;
			// an item that is not flagged gets no transform.
			menuImageRequest.apply((BaseRequestOptions)RequestOptions.bitmapTransform((Transformation)(new BlurTransformation(60))));
		}

		((ImageView) holder._$_findCachedViewById(R.id.adultCoverImage)).setVisibility(adultCheck.booleanValue() ? 0 : 8);
		// into() comes last so that the blur option, when set, is already part of the request it
		// starts.
		menuImageRequest.into(menuImage);
	}

	MenuImageBinder(MenuListDisplayable displayable, MenuItemViewHolder holder, PbCell item)
	{
		this.displayable = displayable;
		this.holder = holder;
		this.item = item;
	}
}
