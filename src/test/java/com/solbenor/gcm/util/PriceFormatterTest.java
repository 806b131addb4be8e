/*
 * Checks that PriceFormatter groups thousands with commas, puts a plus or minus sign on signed
 * amounts, and prints zero as 0.
 */
package com.solbenor.gcm.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceFormatterTest {

    @Test
    public void mileageAmountsAreGroupedAndSigned() {
        assertEquals("12,000", PriceFormatter.priceFormat(12000));
        assertEquals("+500", PriceFormatter.signedPrice(500));
        assertEquals("-1,200", PriceFormatter.signedPrice(-1200));
        assertEquals("0", PriceFormatter.priceFormat(0));
    }
}
