/*
 * Shows one review: writer, date, star rating, comment text, and a list of replies built into a
 * LinearLayout, plus a delete button shown only when the review's user index equals the id of the
 * user taken from UserManager. That user is read once when the holder is created and kept for
 * every later bind unless setUser replaces it. Delete taps go to the adapter's ReviewClickListener
 * with the review's id, and views are looked up through a per-holder id cache.
 */
package com.solbenor.gcm.ui.pb.review;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.view.CustomAppCombatRatingBar;
import com.solbenor.gcm.model.review.Review;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.util.DisplayUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

/**
 * Class: PBReviewViewHolder
 */

public final class PBReviewViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
	private final View containerView;
	private final PBReviewAdapter.ReviewClickListener clickListener;

	/**
	 * Stays null when UserManager returns no response, and in that case the delete button is
	 * always hidden.
	 */
	private User user;

	public PBReviewViewHolder(@NotNull View containerView, @NotNull PBReviewAdapter.ReviewClickListener pbReviewOnclickListener) {
		super(containerView);
		Intrinsics.checkParameterIsNotNull(containerView, "containerView");
		Intrinsics.checkParameterIsNotNull(pbReviewOnclickListener, "pbReviewOnclickListener");
		this.containerView = containerView;
		this.clickListener = pbReviewOnclickListener;

		// Fetched only here, so a user change after the holder exists is seen only through
		// setUser.
		UserResponse userResponse = UserManager.fetchUser();
		if (userResponse != null) {
			this.user = userResponse.getUser();
		}
	}

	public View getContainerView() {
		return this.containerView;
	}

	public final User getUser() {
		return this.user;
	}

	public final void setUser(User user) {
		this.user = user;
	}

	/**
	 * Every field is set again on each call because recycled holders still show the previous
	 * review's values.
	 */
	public final void bind(@NotNull final Review review) {
		Intrinsics.checkParameterIsNotNull(review, "review");
		AppCompatTextView textView = (AppCompatTextView)_$_findCachedViewById(R.id.tvReviewWriterName);
		Intrinsics.checkExpressionValueIsNotNull(textView, "tvReviewWriterName");
		textView.setText(review.getUserId());
		textView = (AppCompatTextView)_$_findCachedViewById(R.id.tvReviewDate);
		Intrinsics.checkExpressionValueIsNotNull(textView, "tvReviewDate");
		textView.setText(review.getDate());
		CustomAppCombatRatingBar ratingBar = (CustomAppCombatRatingBar)_$_findCachedViewById(R.id.cRatingBarReview);
		Intrinsics.checkExpressionValueIsNotNull(ratingBar, "cRatingBarReview");
		ratingBar.setRating(review.getRating());
		ratingBar = (CustomAppCombatRatingBar)_$_findCachedViewById(R.id.cRatingBarReview);
		Intrinsics.checkExpressionValueIsNotNull(ratingBar, "cRatingBarReview");
		// A rating of 0 or below hides the bar with GONE so it takes no space; e.g. rating 0 hides
		// it, 3 shows it.
		ratingBar.setVisibility(review.getRating() > 0 ? View.VISIBLE : View.GONE);
		ImageButton deleteButton = (ImageButton)_$_findCachedViewById(R.id.imgBtnReviewDelete);
		Intrinsics.checkExpressionValueIsNotNull(deleteButton, "imgBtnReviewDelete");
		int visibility;
		if (this.user != null) {
			User currentUser = this.user;
			// the delete button is only shown on the current user's own reviews
			visibility = Intrinsics.areEqual(currentUser != null ? currentUser.getId() : null, review.getUserIdx()) ? 0 : 8;
		} else {
			visibility = 8;
		}

		deleteButton.setVisibility(visibility);
		((ImageButton)_$_findCachedViewById(R.id.imgBtnReviewDelete)).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View view) {
				clickListener.onClickReviewDelete(review.getId());
			}
		});
		textView = (AppCompatTextView)_$_findCachedViewById(R.id.tvReviewContent);
		Intrinsics.checkExpressionValueIsNotNull(textView, "tvReviewContent");
		textView.setText(review.getComment());
		List replies = review.getReply();
		if (replies != null && replies.size() != 0) {
			LinearLayout replyLayout = (LinearLayout)_$_findCachedViewById(R.id.linearReviewReply);
			Intrinsics.checkExpressionValueIsNotNull(replyLayout, "linearReviewReply");
			replyLayout.setVisibility(View.VISIBLE);
			((LinearLayout)_$_findCachedViewById(R.id.linearReviewReply)).removeAllViews();
			Iterator iterator = replies.iterator();

			while (iterator.hasNext()) {
				Review.ReviewReply reply = (Review.ReviewReply)iterator.next();
				LinearLayout parentLayout = (LinearLayout)_$_findCachedViewById(R.id.linearReviewReply);
				Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearReviewReply");
				// Inflated without a parent, so the row's layout params come from the params built
				// below.
				View view = View.inflate(parentLayout.getContext(), R.layout.pb_review_reply, (ViewGroup)null);
				Intrinsics.checkExpressionValueIsNotNull(view, "view");
				AppCompatTextView nameView = (AppCompatTextView)view.findViewById(R.id.tvReviewReplyName);
				Intrinsics.checkExpressionValueIsNotNull(reply, "reply");
				// A from value of 0 puts the comment icon at the left of the name and any other
				// value puts comment_cf there.
				nameView.setCompoundDrawablesWithIntrinsicBounds(reply.getFrom() == 0 ? R.mipmap.comment : R.mipmap.comment_cf, 0, 0, 0);
				textView = (AppCompatTextView)view.findViewById(R.id.tvReviewReplyName);
				Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvReviewReplyName");
				textView.setText(reply.getAuthor());
				textView = (AppCompatTextView)view.findViewById(R.id.tvReviewReplyDate);
				Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvReviewReplyDate");
				textView.setText(reply.getDate());
				AppCompatTextView contentView = (AppCompatTextView)view.findViewById(R.id.tvReviewReplyContent);
				Intrinsics.checkExpressionValueIsNotNull(contentView, "view.tvReviewReplyContent");
				contentView.setText(reply.getText());
				// -2 is WRAP_CONTENT for both width and height, and a 10dp bottom margin,
				// converted to pixels, spaces consecutive replies.
				android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-2, -2);
				params.bottomMargin = DisplayUtils.convertDipToPx(10.0F);
				((LinearLayout)_$_findCachedViewById(R.id.linearReviewReply)).addView(view, (ViewGroup.LayoutParams)params);
			}
		} else {
			// A null or empty reply list hides the container; any old child views stay in it,
			// hidden, until the next bind with replies removes them.
			LinearLayout replyLayout = (LinearLayout)_$_findCachedViewById(R.id.linearReviewReply);
			Intrinsics.checkExpressionValueIsNotNull(replyLayout, "linearReviewReply");
			replyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps view ids to views found under containerView; it is created on the first lookup.
	 */
	private HashMap _$_findViewCache;

	public void _$_clearFindViewByIdCache() {
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}
	}

	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View)this._$_findViewCache.get(id);
		// A missing entry and a stored null both lead to a new search, so an id absent from the
		// layout is looked up again every time.
		if (view == null) {
			View container = this.getContainerView();
			// With no container view, null is returned and nothing is cached.
			if (container == null) {
				return null;
			}

			view = container.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}
}
