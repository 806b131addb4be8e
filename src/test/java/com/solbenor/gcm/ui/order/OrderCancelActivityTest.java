/*
 * Walks through one cancellation while signed in as MINJI on order 50005. A first tap with no
 * reason chosen shows a hint toast and the reasons popup, and picking a reason fills it in. A
 * second tap brings a success dialog, and dismissing it finishes the screen with RESULT_OK. The
 * order is then fetched from the API to confirm that it changed.
 */
package com.solbenor.gcm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.order.Order;
import com.solbenor.gcm.network.ApiClient;
import com.solbenor.gcm.ui.order.cancel.OrderCancelActivity;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cancelling an order: a reason must be chosen first; the server then cancels it and the screen reports success. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelActivityTest {
    @Test
    public void cancelAsksForAReasonThenCancelsTheOrder() throws Exception {
        PbTestSupport.signIn(PbTestSupport.MINJI);
        Intent intent = new Intent().putExtra(OrderCancelActivity.EXTRA_ORDER_NUMBER, "20190601-0015")
                .putExtra(OrderCancelActivity.EXTRA_ORDER_INDEX, "50005");
        OrderCancelActivity activity = Robolectric.buildActivity(OrderCancelActivity.class, intent).setup().get();
        // The condition never holds, so this call waits for no state; it only lets the screen's
        // pending start-up work run before the first tap.
        PbTestSupport.settle(() -> false);

        // no reason chosen: the hint shows and the reasons open, nothing is sent
        activity.findViewById(R.id.orderCancelButton).performClick();
        PbTestSupport.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.order_cancel_reason_hint), ShadowToast.getTextOfLatestToast());
        // The popup is found through the application's shadow as the latest one shown.
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(reasons.isShowing());
        ViewGroup list = (ViewGroup) reasons.getContentView();
        assertEquals(4, list.getChildCount());
        assertFalse(activity.isFinishing());

        // Child 1 of the four rows is the long-delivery reason, and choosing it closes the popup.
        list.getChildAt(1).performClick();
        PbTestSupport.settle(() -> !reasons.isShowing());
        assertEquals("Delivery takes too long.", ((TextView) activity.findViewById(R.id.orderCancelReasonText)).getText().toString());

        activity.findViewById(R.id.orderCancelButton).performClick();
        PbTestSupport.settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        success.dismiss();
        PbTestSupport.settle(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Fetching the order straight from the API checks the server's state, not just the screen:
        // the order can no longer be cancelled and its status is 3.
        Order order = ApiClient.INSTANCE.getClient(null, false).getOrderInfo("1001", "50005").blockingGet();
        assertFalse(order.getCancelAvailable());
        assertEquals(3, order.getStatus());
    }
}
