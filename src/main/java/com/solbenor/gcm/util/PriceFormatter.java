package com.solbenor.gcm.util;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Texts for amounts, ratings and distances; amounts group thousands with commas, e.g. 12000 gives
 * "12,000".
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String priceFormat(int price) {
        return new DecimalFormat("#,##0").format(price);
    }

    /**
     * Earned amounts get a plus sign and used ones keep their minus: 500 gives "+500", -1200 gives
     * "-1,200".
     */
    public static String signedPrice(int price) {
        // Zero takes the positive pattern, so 0 gives "+0".
        return new DecimalFormat("+#,##0;-#,##0").format(price);
    }

    /** One decimal, e.g. 4.25 gives "4.3". */
    public static String ratingFormat(float rating) {
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.US, "%.1f", rating);
    }

    /** Kilometres with one decimal, e.g. 1.25 gives "1.3km". */
    public static String distanceFormat(float distance) {
        return String.format(Locale.US, "%.1fkm", distance);
    }
}
