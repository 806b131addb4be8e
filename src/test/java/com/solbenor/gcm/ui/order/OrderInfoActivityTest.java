/*
 * Checks the order detail. open() starts it for an order index with the restaurant flag set and
 * waits until the step icons exist. The tests read order 50004's step and buttons and follow its
 * cancel button, compare the steps shown for orders 50005 and 50001, and follow the restaurant row
 * to its store after saving a delivery address. Each test runs signed in as MINJI from the @Before
 * method.
 */
package com.solbenor.gcm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.repository.address.source.AddressLocalDataSource;
import com.solbenor.gcm.ui.order.cancel.OrderCancelActivity;
import com.solbenor.gcm.ui.order.info.OrderInfoActivity;
import com.solbenor.gcm.ui.pb.PbTestSupport;
import com.solbenor.gcm.ui.pb.main.PBActivity;
import com.solbenor.gcm.ui.user.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order detail shows an order from the server with its delivery step; from it the order is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {
    @Before
    public void signIn() {
        PbTestSupport.signIn(PbTestSupport.MINJI);
    }

    @Test
    public void showsTheOrderAndOpensTheCancelScreen() throws Exception {
        // Order 50004 sits on the first step and may still be cancelled.
        OrderInfoActivity activity = open("50004");
        assertEquals("Solbenor PB Kitchen", ((TextView) activity.findViewById(R.id.orderInfoRestaurantName)).getText().toString());
        assertTrue(activity.findViewById(R.id.orderInfoDeliveryStatusIcon01).isSelected());
        View cancel = activity.findViewById(R.id.orderInfoCancelButton);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // not delivered: no re-order, no review hint
        assertEquals(View.GONE, activity.findViewById(R.id.orderInfoReOrderButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.orderInfoReViewGuideText).getVisibility());

        cancel.performClick();
        PbTestSupport.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCancelActivity.class.getName(), next.getComponent().getClassName());
        // The cancel screen gets both the order number and the order index, and the index is the
        // id this screen was opened with.
        assertEquals("20190601-0012", next.getStringExtra(OrderCancelActivity.EXTRA_ORDER_NUMBER));
        assertEquals("50004", next.getStringExtra(OrderCancelActivity.EXTRA_ORDER_INDEX));
    }

    /** The server's raw delivery status (0-2 placed, 3 rider at the restaurant, 4 on the way, else delivered) picks the step shown. */
    @Test
    public void rawDeliveryStatusesMapToTheirSteps() throws Exception {
        OrderInfoActivity atRestaurant = open("50005");
        // Order 50005 lights the second step and leaves the first unselected.
        assertFalse(atRestaurant.findViewById(R.id.orderInfoDeliveryStatusIcon01).isSelected());
        assertTrue(atRestaurant.findViewById(R.id.orderInfoDeliveryStatusIcon02).isSelected());

        OrderInfoActivity delivered = open("50001");
        assertTrue(delivered.findViewById(R.id.orderInfoDeliveryStatusIcon04).isSelected());
        // A delivered order can no longer be cancelled.
        assertEquals(View.GONE, delivered.findViewById(R.id.orderInfoCancelButton).getVisibility());
        // already reviewed: no review button
        assertEquals(View.GONE, delivered.findViewById(R.id.orderInfoRefreshButton).getVisibility());
    }

    /** The order's PB restaurant (seed status 2: registered) opens its store. */
    @Test
    public void theOrdersPbRestaurantOpensItsStore() throws Exception {
        // delivering to her home, which the restaurant reaches
        AccountScreens.signIn("1001");
        // User 1001's address is saved as the local delivery address before the store is reached.
        new AddressLocalDataSource().saveAddress(UserManager.fetchUser().getUser().getAddress());
        PbTestSupport.connect();
        OrderInfoActivity activity = open("50004");
        activity.findViewById(R.id.orderInfoRestaurantRootLayout).performClick();
        PbTestSupport.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(PBActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("101", store.getStringExtra(PBActivity.EXTRA_RESTAURANT_ID));
        // The store intent carries restaurant id 101 and type 3; with 0 as the default, a missing
        // type fails the check.
        assertEquals(3, store.getIntExtra(PBActivity.EXTRA_CM_TYPE, 0));
    }

    private static OrderInfoActivity open(String orderId) throws InterruptedException {
        // Both extras are set on every open, including the restaurant flag that the store test
        // taps through.
        Intent intent = new Intent().putExtra(OrderInfoActivity.EXTRA_ORDER_ID, orderId).putExtra(OrderInfoActivity.EXTRA_SHOW_RESTAURANT, true);
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        // The wait ends once the first step icon can be found in the layout.
        PbTestSupport.settle(() -> activity.findViewById(R.id.orderInfoDeliveryStatusIcon01) != null);
        return activity;
    }
}
