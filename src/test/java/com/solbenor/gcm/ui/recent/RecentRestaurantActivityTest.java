package com.solbenor.gcm.ui.recent;

import static com.solbenor.gcm.app.activity.theme.ThemeActivityTest.layout;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.ui.recent.adapter.RecentEmptyViewHolder;
import com.solbenor.gcm.ui.recent.adapter.RecentRestaurantViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The restaurants kept on this device as recently viewed, through the injected view model: a row each, or the empty row. */
@RunWith(RobolectricTestRunner.class)
public class RecentRestaurantActivityTest {

    @Test
    public void listsTheRecentlyViewedRestaurants() throws Exception {
        RecentRestaurantActivity activity = Robolectric.buildActivity(RecentRestaurantActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerRecentRestaurant);
        waitFor("the recent list", () -> list.getAdapter().getItemCount() > 0);
        layout(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertTrue(first instanceof RecentEmptyViewHolder || first instanceof RecentRestaurantViewHolder);
    }
}
