/*
 * Adds one extra row after the subclass's rows while a page load is running, and gives it its own
 * view type so the subclass's types stay untouched. Subclasses supply their row count and types
 * through the two abstract methods and create their own holders in onCreateViewHolder, which here
 * inflates only the loading row.
 */
package com.solbenor.gcm.app.view.recyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;

/**
 * Adapter of a list that loads in pages: between onLazyLoadStart and onLazyLoadComplete a loading
 * row follows the subclass's own rows.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    public static final int LAZY_LOAD_VIEW_TYPE = 3999;

    private boolean lazyLoading;

    /** Number of the subclass's own rows, without the loading row. */
    public abstract int getOriginalItemCount();

    public abstract int getOriginalItemViewType(int position);

    @Override
    public int getItemCount() {
        return getOriginalItemCount() + (lazyLoading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // While the flag is on, the loading row is the last position.
        if (lazyLoading && position == getItemCount() - 1) {
            return LAZY_LOAD_VIEW_TYPE;
        }
        return getOriginalItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lazy_load, parent, false));
    }

    /**
     * The loading row has nothing to bind.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    public void onLazyLoadStart() {
        if (!lazyLoading) {
            // The flag goes on first so that getItemCount() - 1 is the new row's index; with 10
            // rows it goes in at 10.
            lazyLoading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void onLazyLoadComplete() {
        if (lazyLoading) {
            // The index is read before the flag goes off, since clearing the flag drops the count
            // by one; with 10 rows it is still 10.
            int position = getItemCount() - 1;
            lazyLoading = false;
            notifyItemRemoved(position);
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
