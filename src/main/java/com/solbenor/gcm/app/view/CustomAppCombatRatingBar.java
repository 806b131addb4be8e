package com.solbenor.gcm.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A rating bar whose filled stars take a colour given at bind time, such as a brand's theme colour.
 */
public class CustomAppCombatRatingBar extends AppCompatRatingBar {
    public CustomAppCombatRatingBar(Context context) {
        super(context);
    }

    public CustomAppCombatRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This takes a colour value, not a resource id. It tints the progress, the filled stars, in
     * every state.
     */
    public void setRatingStartProgressColorValue(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }
}
