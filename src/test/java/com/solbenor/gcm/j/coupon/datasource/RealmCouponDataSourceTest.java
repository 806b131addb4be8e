/*
 * Empties the user Realm before each test, saves coupons through RealmCouponDataSource and reads
 * them back, both as a list and one by id. Saving a coupon whose id is already stored replaces it.
 * Asking for an id that is not stored emits no value. The stored helper idles the main looper
 * because getCoupon's query completes there.
 */
package com.solbenor.gcm.j.coupon.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.Coupon;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's coupons in the user store, saved by their id. */
@RunWith(RobolectricTestRunner.class)
public class RealmCouponDataSourceTest {

    private final RealmCouponDataSource coupons = new RealmCouponDataSource();

    @Before
    public void noCoupons() {
        // Coupons live in the user configuration, so this clears everything else stored under it
        // as well.
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    private static Coupon coupon(String id, String name, boolean used) {
        Coupon coupon = new Coupon();
        coupon.setId(id);
        coupon.setName(name);
        coupon.setUsed(used);
        return coupon;
    }

    /** What getCoupon emits once its async query has run on the main looper. */
    private List<Coupon> stored(String id) {
        // test() subscribes immediately, and the values are collected after the looper is idled.
        TestObserver<Coupon> coupon = coupons.getCoupon(id).test();
        shadowOf(Looper.getMainLooper()).idle();
        return coupon.values();
    }

    @Test
    public void savingACouponAgainReplacesItByItsId() {
        coupons.save(Arrays.asList(coupon("1", "Welcome 3,000 won", false), coupon("2", "PB 10%", false)));
        // The same id 2 with used set to true replaces the earlier coupon rather than adding a
        // third.
        coupons.save(coupon("2", "PB 10%", true));

        List<Coupon> stored = coupons.getCouponList().blockingFirst();
        // Two coupons, not three, shows that the second save replaced the coupon by its id.
        assertEquals(2, stored.size());
        Coupon second = stored("2").get(0);
        assertEquals("PB 10%", second.getName());
        assertTrue(second.isUsed());
        assertFalse(stored("1").get(0).isUsed());
    }

    @Test
    public void aCouponThatIsNotStoredIsNotEmitted() {
        coupons.save(coupon("1", "Welcome 3,000 won", false));
        // An empty value list means nothing was emitted for the missing id; whether the stream
        // completes or fails is not checked.
        assertTrue(stored("9").isEmpty());
    }
}
