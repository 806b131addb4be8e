/*
 * Four delivery stages; ordinal() follows the listed declaration order.
 */
package com.solbenor.gcm.model.order.info;

public enum OrderDeliveryStatus {
    DELIVERY_STATUS_ORDER_COMPLETE,
    DELIVERY_STATUS_ARRIVE_RESTAURANT,
    DELIVERY_STATUS_DEPARTING_RESTAURANT,
    DELIVERY_STATUS_COMPLETE
}
