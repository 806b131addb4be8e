/*
 * Opens CouponActivity on the coupon box served by the test server, then checks each coupon's row
 * and what a tap on it does. The open helper signs in, starts the activity with the given intent,
 * and waits until four coupons are in the adapter and the last one's date text is bound. The row
 * and text helpers then read bound holders by position. Without the select extra a tap leaves the
 * activity open; with it, only the usable coupon finishes the activity, with its id as the result.
 */
package com.solbenor.gcm.ui.coupon;

import static com.solbenor.gcm.app.activity.theme.ThemeActivityTest.layout;
import static com.solbenor.gcm.ui.user.AccountScreens.signIn;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupon box from the server stand-in, and picking a coupon for an order: only a usable one can be picked. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    private CouponActivity open(Intent intent) throws Exception {
        signIn("1001");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.couponRecyclerView);
        // The first wait shows the reply has arrived; the second, on row 3's date text, shows
        // binding is done.
        waitFor("the coupons", () -> list.getAdapter().getItemCount() == 4);
        waitFor("the coupons bound", () -> {
            // RecyclerView has holders only for laid-out positions, so the list is laid out on
            // each try before row 3 is read.
            layout(list);
            return text(row(activity, 3), R.id.couponDateText).length() > 0;
        });
        return activity;
    }

    private static View row(CouponActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.couponRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachCouponWithWhetherItCanBeUsed() throws Exception {
        CouponActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        View welcome = row(activity, 0);
        assertEquals("Welcome 3,000 won", text(welcome, R.id.couponName));
        // The description is the all-price label and the formatted discount, joined by a space.
        assertEquals(activity.getString(R.string.coupon_all_price) + " " + activity.getString(R.string.coupon_discount_price_format, "3,000"),
                text(welcome, R.id.couponDesc));
        // The block overlay is hidden on a usable coupon and shown on the used one below.
        assertEquals(View.GONE, welcome.findViewById(R.id.couponContentBlockView).getVisibility());
        View used = row(activity, 1);
        assertEquals(activity.getString(R.string.coupon_completed_use), text(used, R.id.couponDateText));
        assertEquals(View.VISIBLE, used.findViewById(R.id.couponContentBlockView).getVisibility());
        assertEquals("Expired on 2019-05-31.", text(row(activity, 2), R.id.couponDateText));

        // a tap outside an order picks nothing
        welcome.performClick();
        waitFor("the tap", () -> true);
        // Outside selection mode the tap must not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOrderGetsOnlyAUsableCoupon() throws Exception {
        // Selection mode for restaurant 101, with an order total of 20,000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putExtra(CouponActivity.EXTRA_SELECT, true)
                .putExtra(CouponActivity.EXTRA_RESTAURANT_ID, "101")
                .putExtra(CouponActivity.EXTRA_TOTAL_AMOUNT, 20000);
        CouponActivity activity = open(intent);
        row(activity, 1).performClick(); // used
        row(activity, 2).performClick(); // expired
        row(activity, 3).performClick(); // not valid
        waitFor("the taps", () -> true);
        assertFalse(activity.isFinishing());

        // Row 0 is the usable coupon; its tap finishes the activity with RESULT_OK and coupon id
        // 1.
        row(activity, 0).performClick();
        waitFor("the coupon picked", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra(CouponActivity.EXTRA_COUPON_ID));
    }
}
