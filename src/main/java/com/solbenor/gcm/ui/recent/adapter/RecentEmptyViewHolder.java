package com.solbenor.gcm.ui.recent.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solbenor.gcm.model.restaurant3.RestaurantState;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

/**
 * The row shown when no restaurant has been viewed yet; its layout holds the whole message.
 */
public final class RecentEmptyViewHolder extends BaseViewHolder<RestaurantState> {

    /**
     * There is nothing to bind; the base binding is all this row needs.
     */
    public RecentEmptyViewHolder(@NonNull View view) {
        super(view);
    }
}
