/*
 * Draws a centred row of dots sized from a fixed dip radius and gap. setPageCount changes the
 * view's size, so it asks for a new layout as well as a redraw; setPosition only recolours dots,
 * so a redraw is enough. onMeasure and onDraw use the same row-width formula.
 */
package com.solbenor.gcm.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solbenor.gcm.R;
import com.solbenor.gcm.util.DisplayUtils;

/**
 * One dot per pager page in a row, the dot of the current page filled with the selected colour.
 */
public class CircleViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int gap;
    private int pageCount;
    private int position;

    public CircleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public CircleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DisplayUtils.convertDipToPx(context, 3f);
        gap = DisplayUtils.convertDipToPx(context, 6f);
    }

    /** Sets the number of dots and selects the first one. */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        this.position = 0;
        requestLayout();
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width is count times diameter plus one gap between each pair of neighbours; with
        // radius 3 px, gap 6 px and 4 pages that is 4·6 + 3·6 = 42 px, and no pages give 0.
        int width = pageCount > 0 ? pageCount * radius * 2 + (pageCount - 1) * gap : 0;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowWidth = pageCount * radius * 2 + (pageCount - 1) * gap;
        // The row is centred in the full view width and x starts at the first dot's centre, hence
        // the added radius; each step then moves one diameter plus one gap.
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            // A position outside 0 to pageCount - 1 leaves every dot in the unselected colour.
            paint.setColor(ContextCompat.getColor(getContext(), i == position ? R.color.indicator_selected : R.color.indicator_unselected));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
