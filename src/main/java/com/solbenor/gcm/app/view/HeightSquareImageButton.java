package com.solbenor.gcm.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button as wide as it is high (the menu detail screen's round back and cart buttons).
 */
public class HeightSquareImageButton extends AppCompatImageButton {
    public HeightSquareImageButton(Context context) {
        super(context);
    }

    public HeightSquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is replaced by the measured height, so the height spec decides the size and
        // the width spec is overridden.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
    }
}
