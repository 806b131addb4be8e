package com.solbenor.gcm.ui.recent;

import static com.solbenor.gcm.app.activity.theme.ThemeActivityTest.layout;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.restaurant.RestaurantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The restaurants kept on this device as recently viewed, through the injected view model: the last one viewed first. */
@RunWith(RobolectricTestRunner.class)
public class RecentRestaurantActivityTest {

    @Test
    public void listsTheLastViewedRestaurantFirst() throws Exception {
        Intent intent = new Intent().putExtra(RestaurantActivity.EXTRA_RESTAURANT_ID, "102");
        TextView viewed = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get().findViewById(R.id.restaurant_name);
        waitFor("the viewed restaurant", () -> viewed.getText().length() > 0);

        RecentRestaurantActivity activity = Robolectric.buildActivity(RecentRestaurantActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerRecentRestaurant);
        waitFor("the recent list", () -> list.getAdapter().getItemCount() > 0);
        layout(list);
        assertEquals("Mapo Galbi House", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvRestaurantTitle)).getText().toString());
    }
}
