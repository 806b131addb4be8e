/*
 * Binds one review-list cell to a row for an ordered menu item: its name, its first image loaded
 * through Glide, and a rating bar tinted with a colour chosen by restaurant type. A rating change
 * on the bar is written back into the bound OrderMenu and reported to the RatingChangeListener
 * given at construction. The holder owns a CompositeDisposable that is registered with the
 * caller's parent disposable and cleared on each bind. View lookups go through a per-holder cache
 * keyed by view id.
 */
package com.solbenor.gcm.ui.review.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.view.CustomAppCombatRatingBar;
import com.solbenor.gcm.model.config.HomeConfig;
import com.solbenor.gcm.model.config.CMColorInfo;
import com.solbenor.gcm.model.order.OrderMenu;
import com.solbenor.gcm.model.review.ReviewCellType;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.AppGlideRequests;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.ServiceType;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderMenuViewHolder extends BaseViewHolder<ReviewCellType> {
    /**
     * Created on first use. A stored null counts as a miss, so an id that was not found is looked
     * up again on the next call.
     */
    private HashMap _$_findViewCache;
    private final RatingChangeListener listener;
    private final CompositeDisposable compositeDisposable;

    public interface RatingChangeListener {
        void ratingChange(OrderMenu orderMenu);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            // With no container view, the method returns null and caches nothing.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public OrderMenuViewHolder(View view, RatingChangeListener ratingChangeListener, CompositeDisposable childDisposable) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A null listener is reported under the name "bodyCellEvent".
        Intrinsics.checkParameterIsNotNull(ratingChangeListener, "bodyCellEvent");
        Intrinsics.checkParameterIsNotNull(childDisposable, "childDisposable");
        this.listener = ratingChangeListener;
        // Each holder gets its own composite, added to the caller's, so disposing the parent also
        // disposes it. Clearing this one leaves other holders untouched.
        this.compositeDisposable = new CompositeDisposable();
        childDisposable.add(this.compositeDisposable);
    }

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Override
    public void onBindViewHolder(ReviewCellType reviewCellType, int i) {
        Intrinsics.checkParameterIsNotNull(reviewCellType, "item");
        super.onBindViewHolder(reviewCellType, i);
        // Only Body cells are bound. Any other ReviewCellType leaves the row as the superclass's
        // bind left it.
        if (reviewCellType instanceof ReviewCellType.Body) {
            // Drops subscriptions from the previous bind before this row is bound.
            this.compositeDisposable.clear();
            final ReviewCellType.Body body = (ReviewCellType.Body) reviewCellType;
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvMenuName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvMenuName");
            textView.setText(body.getOrderMenu().getName());
            boolean hasImage = false;
            // An image is loaded only when the list is non-null and non-empty, and only its first
            // entry is used.
            if (!(body.getOrderMenu().getImage() == null || body.getOrderMenu().getImage().isEmpty())) {
                hasImage = true;
            }
            if (hasImage) {
                AppGlideRequests access$with = GlideFacade.with(this.itemView.getContext());
                List image = body.getOrderMenu().getImage();
                if (image == null) {
                    Intrinsics.throwNpe();
                }
                // Shows the placeholder while loading, then a thumbnail at 10% size, then the full
                // image centre-cropped with a cross-fade.
                access$with.load((String) image.get(0)).placeholder((int) R.drawable.placeholder).thumbnail(0.1f).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) _$_findCachedViewById(R.id.imgMenu));
            }
            // colorPrimary stays the colour when the config has no type list or the restaurant's
            // CM type is below CHEFLY's ordinal.
            int color = ContextCompat.getColor(this.itemView.getContext(), R.color.colorPrimary);
            if (body.getConnect().getCmTypeInfoList() != null) {
                Restaurant restaurant = body.getOrder().getRestaurant();
                // A missing restaurant counts as type 0, so it reaches the lookup only when CHEFLY
                // is the first ServiceType constant.
                if ((restaurant != null ? restaurant.getCMType() : 0) >= ServiceType.CHEFLY.ordinal()) {
                    RealmList<HomeConfig> cmTypeInfoList = body.getConnect().getCmTypeInfoList();
                    if (cmTypeInfoList == null) {
                        Intrinsics.throwNpe();
                    }
                    // Linear search for the first HomeConfig whose type equals the restaurant's CM
                    // type. obj ends as null when none matches.
                    Iterator it = ((Iterable) cmTypeInfoList).iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        int type = ((HomeConfig) obj).getType();
                        Restaurant orderRestaurant = body.getOrder().getRestaurant();
                        if (orderRestaurant == null) {
                            Intrinsics.throwNpe();
                        }
                        if (type == orderRestaurant.getCMType()) {
                            break;
                        }
                    }
                    HomeConfig homeConfig = (HomeConfig) obj;
                    // Falls back to the default brand color when no matching type color is configured
                    CMColorInfo cmColor = homeConfig != null ? homeConfig.getColor() : null;
                    // Once this branch is taken, colorPrimary is always replaced. For example,
                    // with no matching HomeConfig the bar gets Color.rgb(37, 193, 241); otherwise
                    // it gets the config's own three components.
                    color = Color.rgb(cmColor != null ? cmColor.getColorRed() : 37, cmColor != null ? cmColor.getColorGreen() : 193, cmColor != null ? cmColor.getColorBlue() : 241);
                }
            }
            CustomAppCombatRatingBar customAppCombatRatingBar = (CustomAppCombatRatingBar) _$_findCachedViewById(R.id.ratingBarMenu);
            customAppCombatRatingBar.setRatingStartProgressColorValue(color);
            // The listener is removed before setRating. Otherwise loading the stored rating would
            // fire the previous bind's listener and overwrite that row's OrderMenu.
            customAppCombatRatingBar.setOnRatingBarChangeListener(null);
            customAppCombatRatingBar.setRating(body.getOrderMenu().getReviewRating());
            customAppCombatRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    body.getOrderMenu().setReviewRating(rating);
                    OrderMenuViewHolder.this.listener.ratingChange(body.getOrderMenu());
                }
            });
        }
    }
}
