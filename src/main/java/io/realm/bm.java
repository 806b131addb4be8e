/*
 * Accessor contract for the two link fields, implemented by bl and cast to by its static helpers.
 */
package io.realm;

import com.solbenor.gcm.model.config.CouponRule;
import com.solbenor.gcm.model.config.OrderRule;

public interface bm {
    OrderRule realmGet$mOrders();
    void realmSet$mOrders(OrderRule value);
    CouponRule realmGet$mCoupons();
    void realmSet$mCoupons(CouponRule value);
}
