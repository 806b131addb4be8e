package com.solbenor.gcm.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen size and dp-to-pixel conversion. The forms without a Context use the system display
 * metrics.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int convertDipToPx(float dip) {
        // The cast truncates: at density 1.5, 3dp is 4.5px and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    public static int convertDipToPx(Context context, float dip) {
        // Uses the context's metrics, which can differ from the system metrics used above.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
