/*
 * Reacts to each new open state of one FAQ entry: it shows or hides the content text, swaps the
 * title's arrow icon, and calls the holder's cell listener.
 */
package com.solbenor.gcm.ui.cs.faq;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.cs.CSCellType;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// Applies the toggled open state of a FAQ cell to its views and notifies the listener.
final class FaqToggleConsumer<T> implements Consumer<Boolean> {
	final CSCellType.CSCellBody body;

	final FaqViewHolder holder;

	final int position;

	@Override
	public final void accept(Boolean isOpened) {
		AppCompatTextView tvContent = (AppCompatTextView) holder._$_findCachedViewById(R.id.tvContent);
		Intrinsics.checkExpressionValueIsNotNull(tvContent, "tvContent");
		Intrinsics.checkExpressionValueIsNotNull(isOpened, "isOpened");
		// isOpened is the value FaqToggleMapper has just stored on the entry, so the arrow below,
		// which reads the entry itself, shows the same state.
		tvContent.setVisibility((isOpened) ? View.VISIBLE : View.GONE);
		AppCompatTextView tvTitle = (AppCompatTextView) holder._$_findCachedViewById(R.id.tvTitle);
		tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, (this.body.getFaq().isOpened()) ? R.mipmap.btn_arrow_top : R.mipmap.btn_arrow_bottom, 0);

		// The listener is called only on API 19 (KitKat) or higher; on older devices the views
		// still change but no callback runs.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			holder.cellListener.onClickCell();
		}
	}

	FaqToggleConsumer(CSCellType.CSCellBody body, FaqViewHolder holder, int position) {
		this.body = body;
		this.holder = holder;
		this.position = position;
	}
}
