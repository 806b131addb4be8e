/*
 * Clips the network image to a centred circle before it is drawn.
 */
package com.solbenor.gcm.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A network image shown inside the largest circle that fits the view.
 */
public class CircularImageView extends NetworkImageView {
    private final Path clipPath = new Path();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The radius is half the shorter side, so a 100×60 view gets a circle of radius 30 centred
        // at (50, 30). The one path is reset and reused on each draw.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Clipping has to come before super.onDraw so that the image is drawn through the circle.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
