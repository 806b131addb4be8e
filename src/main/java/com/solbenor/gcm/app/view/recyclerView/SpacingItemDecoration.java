package com.solbenor.gcm.app.view.recyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of itemSpacing pixels between the cells of a grid of spanCount columns; with
 * includeEdge the outer edges get the same gap.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    protected final int spanCount;
    protected final int itemSpacing;
    protected final boolean includeEdge;

    public SpacingItemDecoration(int spanCount, int itemSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.itemSpacing = itemSpacing;
        this.includeEdge = includeEdge;
    }

    /** The span slots that full-line rows before the grid take beyond one position each. */
    protected int getFullSpanOffset() {
        return 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column assumes every position takes one span; the offset shifts positions when
        // full-line rows come first.
        int position = parent.getChildAdapterPosition(view) + getFullSpanOffset();
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spanCount 3 and itemSpacing 30: left/right per column are 30/10, 20/20
            // and 10/30, so every inner gap and both edges are 30.
            outRect.left = itemSpacing - column * itemSpacing / spanCount;
            outRect.right = (column + 1) * itemSpacing / spanCount;
            // Only the first row gets a top gap; each row's bottom gap separates it from the next.
            if (position < spanCount) {
                outRect.top = itemSpacing;
            }
            outRect.bottom = itemSpacing;
        } else {
            // The same example gives 0/20, 10/10 and 20/0: inner gaps of 30, outer edges of 0.
            outRect.left = column * itemSpacing / spanCount;
            outRect.right = itemSpacing - (column + 1) * itemSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = itemSpacing;
            }
        }
    }
}
