package com.solbenor.gcm.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solbenor.gcm.R;

/**
 * The "added to cart" burst shown over a menu detail screen: start() pops a filled circle in the
 * accent colour up and fades it out, then hides the view again.
 */
public class InstaLikeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InstaLikeView(Context context) {
        this(context, null);
    }

    public InstaLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        setVisibility(INVISIBLE);
    }

    public void start() {
        // Cancelling stops a running burst and its end actions, so a repeated start begins again
        // from zero scale.
        animate().cancel();
        setScaleX(0f);
        setScaleY(0f);
        setAlpha(1f);
        setVisibility(VISIBLE);
        // The burst has two phases: it grows to full size in 300 ms, then fades out in 300 ms and
        // is hidden.
        animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(INVISIBLE);
                    }
                });
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so at scale 1 the circle fills the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
