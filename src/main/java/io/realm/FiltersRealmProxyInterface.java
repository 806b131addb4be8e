package io.realm;

import com.solbenor.gcm.model.config.CouponItem;
import com.solbenor.gcm.model.config.OrderItem;

/**
 * Accessors of OrderCouponGroup that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface FiltersRealmProxyInterface {
    /**
     * Both lists are typed, unlike the raw RealmList fields of ba, bk and ca.
     */
    RealmList<CouponItem> realmGet$mCoupons();
    void realmSet$mCoupons(RealmList<CouponItem> value);
    RealmList<OrderItem> realmGet$mOrders();
    void realmSet$mOrders(RealmList<OrderItem> value);
}
