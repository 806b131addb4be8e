/*
 * Views restaurant 101 on the restaurant screen, then opens the recent list. It checks that the
 * first row is that restaurant and that tapping the row starts the store screen with the
 * restaurant's id as an extra. Waits go through waitFor, and layout from ThemeActivityTest makes
 * the list's view holders available.
 */
package com.solbenor.gcm.ui.recent;

import static com.solbenor.gcm.app.activity.theme.ThemeActivityTest.layout;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.restaurant.RestaurantActivity;
import com.solbenor.gcm.ui.pb.PbTestSupport;
import com.solbenor.gcm.ui.pb.main.PBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The restaurants kept on this device as recently viewed, through the injected view model: the last one viewed first. */
@RunWith(RobolectricTestRunner.class)
public class RecentRestaurantActivityTest {

    @Test
    public void listsTheLastViewedRestaurantFirst() throws Exception {
        PbTestSupport.connect();
        Intent intent = new Intent().putExtra(RestaurantActivity.EXTRA_RESTAURANT_ID, "101");
        // The test waits until the restaurant's name is shown, so the visit has been handled
        // before the recent list is opened.
        TextView viewed = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get().findViewById(R.id.restaurant_name);
        waitFor("the viewed restaurant", () -> viewed.getText().length() > 0);

        RecentRestaurantActivity activity = Robolectric.buildActivity(RecentRestaurantActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerRecentRestaurant);
        waitFor("the recent list", () -> list.getAdapter().getItemCount() > 0);
        // Laying the list out gives it children, so findViewHolderForAdapterPosition(0) returns a
        // holder rather than null.
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Solbenor PB Kitchen", ((TextView) row.findViewById(R.id.tvRestaurantTitle)).getText().toString());

        // a PB restaurant without a redirect URL opens its store
        row.performClick();
        waitFor("the store", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(PBActivity.class.getName(), store.getComponent().getClassName());
        // The store receives the id under the plain key RestaurantId rather than an EXTRA_
        // constant.
        assertEquals("101", store.getStringExtra("RestaurantId"));
    }
}
