/*
 * Fills one review row: writer id, date, rating bar, comment, a delete button, and the review's
 * replies inflated into a LinearLayout. The delete button shows only on reviews by the user read
 * at construction, and its clicks send the review id and the holder's current layout position to
 * the adapter listener. The restaurant is read by id from a Realm and detached before closing. Its
 * CM-type color, when present, tints the rating bar and the reply icons; otherwise the
 * chefly_color resource tints the reply icons. Views come through a lazily filled id cache.
 */
package com.solbenor.gcm.ui.pb.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.view.CustomAppCombatRatingBar;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.review.Review;
import com.solbenor.gcm.model.config.CMColorInfo;
import com.solbenor.gcm.model.config.HomeConfig;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.restaurant.RestaurantRepository;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.ui.pb.detail.PBDetailAdapter;
import com.solbenor.gcm.util.DisplayUtils;

import io.reactivex.functions.Consumer;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.jakewharton.rxbinding2.view.RxView;

public final class ReviewViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    private HashMap _$_findViewCache;

    @NotNull
    private final View containerView;
    private final PBDetailAdapter.PbDetailAdapterListener pbAdapterListener;
    private final String restaurantId;
    /**
     * Read once in the constructor, so a sign-in or sign-out after this holder is created does not
     * change which delete buttons it shows.
     */
    private final UserResponse currentUser;

    @NotNull
    public View getContainerView() {
        return this.containerView;
    }

    public final void bind(@NotNull final Review review) {
        AppCompatTextView tvReviewWriterName = (AppCompatTextView) _$_findCachedViewById(R.id.tv_review_writer_name);
        Intrinsics.checkExpressionValueIsNotNull(tvReviewWriterName, "tv_review_writer_name");
        tvReviewWriterName.setText(review.getUserId());
        AppCompatTextView tvReviewWriteDate = (AppCompatTextView) _$_findCachedViewById(R.id.tv_review_write_date);
        Intrinsics.checkExpressionValueIsNotNull(tvReviewWriteDate, "tv_review_write_date");
        tvReviewWriteDate.setText(review.getDate());
        ((CustomAppCombatRatingBar)_$_findCachedViewById(R.id.c_rating_bar)).setRating(review.getRating());
        CustomAppCombatRatingBar cRatingBar = (CustomAppCombatRatingBar) _$_findCachedViewById(R.id.c_rating_bar);
        Intrinsics.checkExpressionValueIsNotNull(cRatingBar, "c_rating_bar");
        // A rating of 0 or below hides the bar after its rating has been set.
        cRatingBar.setVisibility(review.getRating() > 0 ? View.VISIBLE : View.GONE);
        AppCompatImageButton buttonReviewDelete = (AppCompatImageButton) _$_findCachedViewById(R.id.img_btn_review_delete);
        Intrinsics.checkExpressionValueIsNotNull(buttonReviewDelete, "img_btn_review_delete");
        // The delete button is shown only on the signed-in user's own reviews
        buttonReviewDelete.setVisibility(this.currentUser != null && Intrinsics.areEqual(currentUser.getId(), review.getUserIdx()) ? View.VISIBLE : View.GONE);
        // getLayoutPosition is read when the click happens, not at bind time, so the listener gets
        // the row's position at that moment.
        RxView.clicks(_$_findCachedViewById(R.id.img_btn_review_delete))
                .subscribe(
                new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        PBDetailAdapter.PbDetailAdapterListener listener = ReviewViewHolder.this.pbAdapterListener;
                        String reviewId = review.getId();
                        Intrinsics.checkExpressionValueIsNotNull(reviewId, "review.id");
                        listener.onClickReviewDelete(reviewId, ReviewViewHolder.this.getLayoutPosition());
                    }
                }
        );
        AppCompatTextView tvReviewContent = (AppCompatTextView) _$_findCachedViewById(R.id.tv_review_content);
        Intrinsics.checkExpressionValueIsNotNull(tvReviewContent, "tv_review_content");
        tvReviewContent.setText(review.getComment());

        // The Realm is opened for this bind only. copyFromRealm detaches the restaurant so
        // getCMType can still be read after realm.close().
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
        Restaurant restaurant = realm.where(Restaurant.class).equalTo("mId", this.restaurantId).findFirst();
        if (restaurant != null) {
            restaurant = (Restaurant) realm.copyFromRealm(restaurant);
        }

        realm.close();
        // Default tint, used for the non-zero "from" reply icons when no CM color is found.
        int color = ContextCompat.getColor(_$_findCachedViewById(R.id.c_rating_bar).getContext(), R.color.chefly_color);
        if (restaurant != null) {
            // A null restaurant, type info or color leaves the default color in place and leaves
            // the rating bar's color unchanged.
            HomeConfig info = (new RestaurantRepository()).getCMTypeInfo(restaurant.getCMType());
            if (info != null) {
                CMColorInfo colorInfo = info.getColor();
                if (colorInfo != null) {
                    // The color is built from the three 0–255 components given by the CM color
                    // info.
                    color = Color.rgb(colorInfo.getColorRed(), colorInfo.getColorGreen(), colorInfo.getColorBlue());
                    ((CustomAppCombatRatingBar)_$_findCachedViewById(R.id.c_rating_bar)).setRatingStartProgressColorValue(color);
                }
            }
        }

        // A null or empty reply list hides the container.
        if (review.getReply() != null && !review.getReply().isEmpty()) {
            // The reply list is read again. The throwNpe guards fire only if getReply returns null
            // on a later call.
            List replies = review.getReply();
            if (replies == null) {
                Intrinsics.throwNpe();
            }

            if (!replies.isEmpty()) {
                LinearLayout linearReviewReply = (LinearLayout) _$_findCachedViewById(R.id.linear_review_reply);
                Intrinsics.checkExpressionValueIsNotNull(linearReviewReply, "linear_review_reply");
                // The container is emptied before adding views, so a recycled row does not keep
                // the previous review's replies.
                linearReviewReply.setVisibility(View.VISIBLE);
                ((LinearLayout)_$_findCachedViewById(R.id.linear_review_reply)).removeAllViews();
                replies = review.getReply();
                if (replies == null) {
                    Intrinsics.throwNpe();
                }

                Iterator replyIterator = replies.iterator();

                while(true) {
                    if (!replyIterator.hasNext()) {
                        break;
                    }

                    Object element = replyIterator.next();
                    Review.ReviewReply reply = (Review.ReviewReply)element;
                    // Inflated with no parent. The layout params supply WRAP_CONTENT (-2) for both
                    // sizes and a bottom margin of 10dp converted to pixels.
                    View v = View.inflate(this.itemView.getContext(), R.layout.pb_menu_review_reply, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.bottomMargin = DisplayUtils.convertDipToPx(10.0F);
                    Intrinsics.checkExpressionValueIsNotNull(v, "v");
                    AppCompatTextView replyName = v.findViewById(R.id.tv_review_reply_name);
                    AppCompatTextView replyDate = v.findViewById(R.id.tv_review_reply_date);
                    AppCompatTextView replyContent = v.findViewById(R.id.tv_review_reply_content);
                    Drawable drawable;
                    // A "from" value of 0 uses the plain comment icon. Any other value, or a null
                    // reply, uses comment_cf tinted with the chosen color via SRC_ATOP.
                    if (reply != null && reply.getFrom() == 0) {
                        Intrinsics.checkExpressionValueIsNotNull(replyName, "replyName");
                        drawable = ContextCompat.getDrawable(replyName.getContext(), R.mipmap.comment);
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(replyName, "replyName");
                        drawable = ContextCompat.getDrawable(replyName.getContext(), R.mipmap.comment_cf);
                        if (drawable != null) {
                            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        }
                    }

                    replyName.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    // A null reply gets empty text in all three fields.
                    replyName.setText(reply != null ? reply.getAuthor() : null);
                    Intrinsics.checkExpressionValueIsNotNull(replyDate, "replyDate");
                    replyDate.setText(reply != null ? reply.getDate() : null);
                    Intrinsics.checkExpressionValueIsNotNull(replyContent, "replyContent");
                    replyContent.setText(reply != null ? reply.getText() : null);
                    ((LinearLayout)_$_findCachedViewById(R.id.linear_review_reply)).addView(v, layoutParams);
                }
            }
        } else {
            // A null or empty reply list hides the container, so recycled replies never show.
            LinearLayout linearReviewReply = (LinearLayout) _$_findCachedViewById(R.id.linear_review_reply);
            Intrinsics.checkExpressionValueIsNotNull(linearReviewReply, "linear_review_reply");
            linearReviewReply.setVisibility(View.GONE);
        }

    }

    /**
     * The current user is fetched here once per holder, not on each bind.
     */
    public ReviewViewHolder(@NotNull View containerView, @NotNull PBDetailAdapter.PbDetailAdapterListener pbadapterListener, @NotNull String restaurantId) {
        super(containerView);
        this.containerView = containerView;
        this.pbAdapterListener = pbadapterListener;
        this.restaurantId = restaurantId;
        this.currentUser = UserManager.fetchUser();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for id i, or calls findViewById on the container view and caches the
     * result. A cached null is looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

}
