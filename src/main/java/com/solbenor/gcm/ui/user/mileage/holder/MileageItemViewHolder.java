/*
 * Binds one mileage row into a list item. For a MileageCell it writes the type, the local date and
 * time, the restaurant name, the pay amount and the signed mileage amount into TextViews found
 * through a per-holder view cache. The holder's own CompositeDisposable is added to the parent's
 * once, at construction, and cleared at each cell bind.
 */
package com.solbenor.gcm.ui.user.mileage.holder;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.mileage.MileageRow;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.DateUtils;
import com.solbenor.gcm.util.PriceFormatter;

import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public final class MileageItemViewHolder extends BaseViewHolder<MileageRow> {
    private HashMap findViewCache;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MileageItemViewHolder(View itemView, CompositeDisposable parentDisposable) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(parentDisposable, "parentDisposable");
        // Registering the child container means disposing the parent also disposes anything this
        // holder still holds.
        parentDisposable.add(this.disposables);
    }

    @Override
    public void onBindViewHolder(MileageRow item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.onBindViewHolder(item, position);
        // Rows that are not a MileageCell get only the base class binding, so their views keep
        // whatever text they had before.
        if (item instanceof MileageRow.MileageCell) {
            // clear disposes subscriptions left from the previous bound row but keeps the
            // container usable for the next bind.
            this.disposables.clear();

            ((TextView) _$_findCachedViewById(R.id.mileageType)).setText(((MileageRow.MileageCell) item).getMileage().getTypeString(itemView.getContext()));
            Date date = ((MileageRow.MileageCell) item).getMileage().getTimestamp();
            // A cell without a timestamp fails here with a NullPointerException instead of showing
            // an empty date.
            if (date == null) {
                Intrinsics.throwNpe();
            }
            // getOffset includes daylight saving at that instant; for example, a zone at UTC+9
            // returns 32,400,000 ms, and that is added to the epoch value before the string is
            // built.
            long timestamp = date.getTime();
            // Shift to local time using the default zone's offset at that instant
            long offset = TimeZone.getDefault().getOffset(timestamp);
            ((TextView) _$_findCachedViewById(R.id.mileageDate)).setText(DateUtils.getYearMonthDateTimeString(timestamp + offset));

            // Falls back to "-" both when the cell has no restaurant and when the restaurant has
            // no name.
            String name = null;
            Restaurant restaurant = ((MileageRow.MileageCell) item).getMileage().getRestaurant();
            if (restaurant != null) {
                name = restaurant.getName();
            }
            if (name == null) {
                name = "-";
            }
            ((TextView) _$_findCachedViewById(R.id.mileageRestaurant)).setText(name);

            ((TextView) _$_findCachedViewById(R.id.mileagePayAmount)).setText(itemView.getContext().getString(R.string.price_format, PriceFormatter.priceFormat(((MileageRow.MileageCell) item).getMileage().getPayAmount())));
            ((TextView) _$_findCachedViewById(R.id.mileageAmount)).setText(itemView.getContext().getString(R.string.price_format, PriceFormatter.signedPrice(((MileageRow.MileageCell) item).getMileage().getAmount())));
        }
    }

    /**
     * Empties the id-to-View map so the next lookup searches the container again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    // Looks up views by id once and keeps them for later binds
    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first lookup, so a holder that never binds allocates nothing.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        // An id the container lacks stores null, so that id is searched again on every call.
        if (view == null) {
            View containerView = getContainerView();
            // With no container view, null is returned and nothing is cached.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
