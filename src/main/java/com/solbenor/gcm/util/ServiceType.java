/*
 * Five service kinds, with DEFAULT first in ordinal order.
 */
package com.solbenor.gcm.util;

public enum ServiceType {
    DEFAULT,
    SUM_DELIVERY,
    MART_FLY,
    CHEFLY,
    FLAME
}
