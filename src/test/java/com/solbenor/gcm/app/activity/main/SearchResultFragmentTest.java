/*
 * Opens the theme restaurant screen for theme id 2, waits for its three results, then sends the
 * action_search broadcast twice. A keyword with matches shrinks the list to two rows, and the
 * second row holds a nested menu list of two. A keyword with no matches empties the list and shows
 * the empty view. The helpers come from other tests: waitFor polls a condition, and layout
 * measures a list so that its view holders exist.
 */
package com.solbenor.gcm.app.activity.main;

import static com.solbenor.gcm.app.activity.theme.ThemeActivityTest.layout;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.theme.ThemeRestaurantActivity;
import com.solbenor.gcm.model.schedule.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A keyword from the search box (action_search): restaurants whose menus match, and a search with no result. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentTest {

    @Test
    public void aKeywordFindsMenusOrNothing() throws Exception {
        Banner theme = new Banner();
        theme.setId("2");
        theme.setName("Grill night");
        // The theme reaches the screen only through the extra_banner extra of the starting Intent,
        // as the theme list would send it.
        ThemeRestaurantActivity activity = Robolectric.buildActivity(ThemeRestaurantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeRestaurantActivity.class).putExtra("extra_banner", theme)).setup().get();
        RecyclerView results = activity.findViewById(R.id.search_result_recycler_view);
        View empty = activity.findViewById(R.id.empty_view);
        waitFor("the theme's restaurants", () -> results.getAdapter().getItemCount() == 3);

        // The query arrives as a broadcast, not through a view, so the screen must have its
        // receiver registered once setup() has run.
        activity.sendBroadcast(new Intent("action_search").putExtra("extra_query", "lunch box"));
        waitFor("the menus found", () -> results.getAdapter().getItemCount() == 2);
        // Without a measured layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        layout(results);
        // Reads the nested menu list inside the row at position 1, which here carries the two
        // matching menus.
        RecyclerView menus = results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.restaurant_menu_list);
        assertEquals(2, menus.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());

        activity.sendBroadcast(new Intent("action_search").putExtra("extra_query", "sushi"));
        // Waits on the empty view rather than on the count, so the count assertion that follows
        // runs after the no-result state is shown.
        waitFor("no result", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
