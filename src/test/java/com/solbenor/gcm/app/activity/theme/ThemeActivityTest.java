/*
 * Loads the theme list, opens its first theme and follows the Intent into the theme restaurant
 * screen. That screen's list starts with a theme header and a title row, followed by two
 * restaurants. Clicking a closed restaurant shows a dialog and starts nothing, while clicking an
 * open one starts RestaurantActivity with its id. layout and name are shared helpers, and
 * SearchResultFragmentTest imports layout.
 */
package com.solbenor.gcm.app.activity.theme;

import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.main.RestaurantListAdapter;
import com.solbenor.gcm.app.activity.restaurant.RestaurantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The themes from the server stand-in; a theme opens its restaurants (SearchResultFragment by theme id). */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Measures and lays out a list at exactly 1080 × 4000 px, so it binds view holders for its
     * visible rows without a window. Callers need this before findViewHolderForAdapterPosition,
     * which returns null for positions that are not laid out.
     */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Reads the restaurant_name text of the row at a position. The position must be laid out and
     * must hold a restaurant row, or the lookup throws.
     */
    static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.restaurant_name)).getText().toString();
    }

    @Test
    public void aThemeOpensItsRestaurants() throws Exception {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView list = themes.findViewById(R.id.theme_recycler_view);
        waitFor("the themes", () -> list.getAdapter().getItemCount() == 2);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the test takes the
        // Intent and builds the next screen from it by hand.
        Intent next = shadowOf(themes).getNextStartedActivity();
        assertEquals(ThemeRestaurantActivity.class.getName(), next.getComponent().getClassName());

        ThemeRestaurantActivity activity = Robolectric.buildActivity(ThemeRestaurantActivity.class, next).setup().get();
        // The title comes from the clicked theme, which is carried in the Intent.
        assertEquals("Lunch under 10,000 won", activity.getTitle().toString());
        RecyclerView results = activity.findViewById(R.id.search_result_recycler_view);
        // The list has four items: the theme header and the title row take positions 0 and 1, and
        // the restaurants take positions 2 and 3.
        waitFor("the theme's restaurants", () -> results.getAdapter().getItemCount() == 4);
        layout(results);
        assertTrue(results.findViewHolderForAdapterPosition(0) instanceof RestaurantListAdapter.ThemeHolder);
        assertTrue(results.findViewHolderForAdapterPosition(1) instanceof RestaurantListAdapter.TitleHolder);
        assertEquals("Solbenor PB Kitchen", name(results, 2));
        assertEquals("Seongsu Tteokbokki", name(results, 3));

        // the closed restaurant first says why it takes no order; the open one opens
        results.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity consumes the Intent it returns, so null here means the click on
        // the closed restaurant started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        results.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent restaurant = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestaurantActivity.class.getName(), restaurant.getComponent().getClassName());
        // The id travels under EXTRA_RESTAURANT_ID, the same key RestaurantActivityTest uses to
        // open a restaurant.
        assertEquals("101", restaurant.getStringExtra(RestaurantActivity.EXTRA_RESTAURANT_ID));
    }
}
