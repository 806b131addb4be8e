package com.solbenor.gcm.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of a restaurant list row (row_restaurant_list); it lays its children out as a
 * RelativeLayout does.
 */
public class FixedRelativeLayout extends RelativeLayout {
    /**
     * There is no behaviour of its own; both constructors pass straight to RelativeLayout.
     */
    public FixedRelativeLayout(Context context) {
        super(context);
    }

    public FixedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
