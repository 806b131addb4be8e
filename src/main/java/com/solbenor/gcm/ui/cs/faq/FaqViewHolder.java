/*
 * Binds one FAQ body cell of a list: a row colour that alternates by position, the title with an
 * up or down arrow, and HTML content that shows only while the entry is open. Each bind drops the
 * previous click subscription. It then routes clicks on the container through FaqToggleMapper,
 * which flips the entry's open flag, and on to FaqToggleConsumer, which updates the views. The
 * holder's own CompositeDisposable is added to the outer one passed in, so disposing the outer one
 * ends every click subscription. Views are looked up by id once and cached in a map.
 */
package com.solbenor.gcm.ui.cs.faq;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.cs.CSCellType;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.ui.common.base.Bindable;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.util.HtmlUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FaqViewHolder extends BaseViewHolder<CSCellType> {
	private final CompositeDisposable compositeDisposable;
	final OnCellClickListener cellListener;
	private final CompositeDisposable disposable;
	private HashMap cachedViews;

	public final CompositeDisposable getCompositeDisposable() {
		return compositeDisposable;
	}

	public final CompositeDisposable getDisposable() {
		return disposable;
	}

	@Override
	public void onBindViewHolder(CSCellType item, int position) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		super.onBindViewHolder(item, position);
		// Clearing first keeps a recycled holder from still toggling the entry of an earlier item;
		// clear, unlike dispose, leaves the container usable for the new subscription.
		disposable.clear();
		// Items that are not CSCellBody get only the base class bind and no click handling.
		if (item instanceof CSCellType.CSCellBody) {
			CSCellType.CSCellBody body = (CSCellType.CSCellBody) item;
			View itemView = this.itemView;
			Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
			Context context = itemView.getContext();
			// Even positions get white and odd ones the light window background; for example,
			// position 3 gives 3 % 2 = 1, so it uses the light colour.
			itemView.setBackgroundColor((position % 2 == 0) ? ContextCompat.getColor(context, com.solbenor.gcm.R.color.white) : ContextCompat.getColor(context, com.solbenor.gcm.R.color.window_background_light));
			AppCompatTextView tvTitle = (AppCompatTextView) _$_findCachedViewById(R.id.tvTitle);
			Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
			tvTitle.setText(body.getFaq().getTitle());
			((AppCompatTextView) _$_findCachedViewById(R.id.tvTitle)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, (body.getFaq().isOpened()) ? com.solbenor.gcm.R.mipmap.btn_arrow_top : com.solbenor.gcm.R.mipmap.btn_arrow_bottom, 0);
			AppCompatTextView tvContent = (AppCompatTextView) _$_findCachedViewById(R.id.tvContent);
			Intrinsics.checkExpressionValueIsNotNull(tvContent, "tvContent");
			tvContent.setVisibility((body.getFaq().isOpened()) ? View.VISIBLE : View.GONE);
			AppCompatTextView tvContent2 = (AppCompatTextView) _$_findCachedViewById(R.id.tvContent);
			Intrinsics.checkExpressionValueIsNotNull(tvContent2, "tvContent");
			// The text first passes through HtmlUtils.replaceHtml. From API 24 (N) the overload
			// with flags is used, with flag 0; older versions use the one-argument form.
			tvContent2.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? (Spanned) Html.fromHtml(HtmlUtils.replaceHtml(body.getFaq().getText()), 0) : (Spanned) Html.fromHtml(HtmlUtils.replaceHtml(body.getFaq().getText())));
			Disposable clickDisposable = RxView.clicks((LinearLayout) _$_findCachedViewById(R.id.linearContainer)).map(new FaqToggleMapper<Object, Boolean>(body)).subscribe(new FaqToggleConsumer<>(body, this, position));
			Intrinsics.checkExpressionValueIsNotNull(clickDisposable, "RxView.clicks(linearCont….onClickCell()\n\t\t\t\t}\n\t\t\t}");
			DisposableExtensionsKt.addTo(clickDisposable, disposable);
		}
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if (cachedViews != null) {
			cachedViews.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int i) {
		if (cachedViews == null) {
			cachedViews = new HashMap();
		}
		// A missing view is stored as null, so a lookup that fails is repeated on every call.
		View view = (View) cachedViews.get(i);
		if (view == null) {
			View containerView = getContainerView();
			// Without a container view nothing is cached and null is returned.
			if (containerView == null) {
				return null;
			}
			view = containerView.findViewById(i);
			cachedViews.put(i, view);
		}
		return view;
	}

	public FaqViewHolder(View view, CompositeDisposable compositeDisposable, OnCellClickListener csBodyCellListener) {
		super(view);
		Intrinsics.checkParameterIsNotNull(view, "itemView");
		Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
		Intrinsics.checkParameterIsNotNull(csBodyCellListener, "csBodyCellListener");
		this.compositeDisposable = compositeDisposable;
		this.cellListener = csBodyCellListener;
		this.disposable = new CompositeDisposable();
		// Registering here ties this holder's subscriptions to the lifetime of the outer
		// container.
		compositeDisposable.add(disposable);
	}

	public interface OnCellClickListener {
		void onClickCell();
	}
}
