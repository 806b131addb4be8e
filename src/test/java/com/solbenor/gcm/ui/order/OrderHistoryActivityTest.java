/*
 * Opens the history signed in as MINJI and waits for at least four rows. It checks the first row's
 * name, date and hidden cancel label against the third row's shown label, then taps the third row
 * and inspects the intent that tap starts.
 */
package com.solbenor.gcm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.ui.order.history.OrderHistoryActivity;
import com.solbenor.gcm.ui.order.info.OrderInfoActivity;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order history lists the user's orders from the server; a tap opens the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {
    @Test
    public void listsTheOrdersAndOpensOneOnTap() throws Exception {
        PbTestSupport.signIn(PbTestSupport.MINJI);
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.orderHistoryRecyclerView);
        // At least four rows must be laid out before children are read by index.
        PbTestSupport.settle(() -> list.getChildCount() >= 4);

        View first = list.getChildAt(0);
        assertEquals("Solbenor PB Kitchen", ((TextView) first.findViewById(R.id.orderHistoryNameText)).getText().toString());
        // The date is shown as year-month-day.
        assertEquals("2019-04-20", ((TextView) first.findViewById(R.id.orderHistoryDateText)).getText().toString());
        // only an order that may still be cancelled says so
        assertEquals(View.GONE, first.findViewById(R.id.orderHistoryCancelText).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.orderHistoryCancelText).getVisibility());

        // Row 2 is order 50004, and the intent it starts also sets the show-restaurant flag.
        list.getChildAt(2).findViewById(R.id.orderHistoryItemLayout).performClick();
        // peek waits without removing the intent, so getNext below still finds it.
        PbTestSupport.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50004", next.getStringExtra(OrderInfoActivity.EXTRA_ORDER_ID));
        assertTrue(next.getBooleanExtra(OrderInfoActivity.EXTRA_SHOW_RESTAURANT, false));
    }
}
