/*
 * Feeds a RecyclerView with Review rows, inflating pb_review for each holder and passing the
 * ReviewClickListener down so holders can report delete taps. setItem replaces the whole list,
 * then triggers either a full refresh or an insert notice for a given range. Binding the last row
 * reports its position to the listener.
 */
package com.solbenor.gcm.ui.pb.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.review.Review;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Class: PBReviewAdapter
 */

public final class PBReviewAdapter extends RecyclerView.Adapter<PBReviewViewHolder> {

	public interface ReviewClickListener {
		void onClickReviewDelete(@NonNull String idx);
		/**
		 * Called from onBindViewHolder each time the final row is bound, so the same position can
		 * be reported more than once when that row is rebound.
		 */
		void lastPosition(int position);
	}

	private List<? extends Review> reviewList;
	private final ReviewClickListener clickListener;

	public PBReviewAdapter(@NotNull ReviewClickListener pbReviewOnclickListener) {
		super();
		clickListener = pbReviewOnclickListener;
	}

	public final void setItem(@NotNull List<? extends Review> reviewList) {
		Intrinsics.checkParameterIsNotNull(reviewList, "reviewList");
		this.reviewList = reviewList;
		this.notifyDataSetChanged();
	}

	/**
	 * The new list must already contain the inserted items; e.g. growing from 20 to 30 reviews,
	 * call with startPosition 20 and addCount 10 so only rows 20 to 29 are bound.
	 */
	public final void setItem(@NotNull List<? extends Review> reviewList, int startPosition, int addCount) {
		Intrinsics.checkParameterIsNotNull(reviewList, "reviewList");
		this.reviewList = reviewList;
		this.notifyItemRangeInserted(startPosition, addCount);
	}

	@NotNull
	public PBReviewViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		Intrinsics.checkParameterIsNotNull(parent, "parent");
		// attachToRoot is false because the RecyclerView adds the row view itself; the parent is
		// passed only to resolve layout params.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pb_review, parent, false);
		Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026pb_review, parent, false)");
		return new PBReviewViewHolder(view, this.clickListener);
	}

	public int getItemCount() {
		List<? extends Review> list = this.reviewList;
		// Before the first setItem the list is null, which counts as zero rows.
		return list != null ? list.size() : 0;
	}

	public void onBindViewHolder(@NotNull PBReviewViewHolder holder, int position) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		// E.g. with 10 reviews, binding position 9 triggers lastPosition(9).
		if(position == getItemCount() - 1){
			clickListener.lastPosition(position);
		}

		List list = this.reviewList;
		Review review = list != null ? (Review)list.get(position) : null;
		// A null element gets an empty Review, so bind always receives a non-null value.
		if (review == null) {
			review = new Review();
		}

		holder.bind(review);
	}
}
