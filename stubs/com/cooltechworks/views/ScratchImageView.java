package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Arrays;

/**
 * Stand-in for the scratch-card view of com.cooltechworks:scratchview, which no registry serves:
 * the image lies under a grey cover that the finger wipes away where it passes. The cover is a
 * grid of cells; each scratch reports the share of cells wiped so far, and reveal() takes the
 * whole cover away. With no image under it there is nothing to scratch.
 */
public class ScratchImageView extends AppCompatImageView {

    public interface IRevealListener {
        void onRevealed(ScratchImageView iv);

        void onRevealPercentChangedListener(ScratchImageView siv, float percent);
    }

    private static final int CELLS = 20;

    private final boolean[] wiped = new boolean[CELLS * CELLS];
    private final Paint coverPaint = new Paint();
    private final float brushRadius;
    private int wipedCount;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchImageView(Context context) {
        this(context, null);
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverPaint.setColor(Color.rgb(0x9e, 0x9e, 0x9e));
        brushRadius = 24 * context.getResources().getDisplayMetrics().density;
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Takes the whole cover away and tells the listener, once. */
    public void reveal() {
        if (revealed) return;
        revealed = true;
        Arrays.fill(wiped, true);
        wipedCount = wiped.length;
        invalidate();
        if (revealListener != null) revealListener.onRevealed(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            boolean changed = false;
            for (int i = 0; i < event.getHistorySize(); i++) {
                changed |= wipe(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            changed |= wipe(event.getX(), event.getY());
            if (changed) {
                invalidate();
                if (revealListener != null) {
                    revealListener.onRevealPercentChangedListener(this, wipedCount / (float) wiped.length);
                }
            }
        }
        return true;
    }

    /** Wipes the cells whose centres lie within the brush around (x, y). */
    private boolean wipe(float x, float y) {
        float cellWidth = getWidth() / (float) CELLS;
        float cellHeight = getHeight() / (float) CELLS;
        boolean changed = false;
        for (int row = 0; row < CELLS; row++) {
            float dy = (row + 0.5f) * cellHeight - y;
            for (int column = 0; column < CELLS; column++) {
                float dx = (column + 0.5f) * cellWidth - x;
                int cell = row * CELLS + column;
                if (!wiped[cell] && dx * dx + dy * dy <= brushRadius * brushRadius) {
                    wiped[cell] = true;
                    wipedCount++;
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) return;
        for (int cell = 0; cell < wiped.length; cell++) {
            if (wiped[cell]) continue;
            int column = cell % CELLS;
            int row = cell / CELLS;
            canvas.drawRect(column * getWidth() / CELLS, row * getHeight() / CELLS,
                    (column + 1) * getWidth() / CELLS, (row + 1) * getHeight() / CELLS, coverPaint);
        }
    }
}
