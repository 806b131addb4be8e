/*
 * Keeps the list and its empty view in step through one adapter observer, which is moved whenever
 * the adapter or the observer is swapped. Setting the adapter or the empty view runs the check at
 * once instead of waiting for a change.
 */
package com.solbenor.gcm.app.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view instead of itself while its adapter has no rows. A screen
 * may judge emptiness its own way by giving another observer to setEmptyObserver.
 */
public class RecyclerViewEmptySupport extends RecyclerView {
    private View emptyView;

    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            // Until both an adapter and an empty view exist, neither view's visibility is touched.
            if (adapter == null || emptyView == null) {
                return;
            }
            boolean empty = adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            setVisibility(empty ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // AdapterDataObserver's range callbacks do nothing by default, so inserts and removes
            // are passed on to onChanged.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter<?> oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // The old adapter has to lose the observer, or its later changes would still toggle
            // these views.
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Runs now so the views match the new adapter at once; an adapter with no rows shows the
        // empty view and hides the list.
        emptyObserver.onChanged();
    }

    public View getEmptyView() {
        return emptyView;
    }

    /** A null view stops the switching and leaves both views as they are. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        emptyObserver.onChanged();
    }

    public void setEmptyObserver(AdapterDataObserver observer) {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(emptyObserver);
            // The replacement moves onto the current adapter and is the one later setAdapter and
            // setEmptyView calls run. It isn't run here, so visibility changes only at the next
            // notification.
            adapter.registerAdapterDataObserver(observer);
        }
        emptyObserver = observer;
    }
}
