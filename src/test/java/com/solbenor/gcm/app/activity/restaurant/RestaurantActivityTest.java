/*
 * Opens the restaurant screen with restaurant id 102 in its Intent and waits until the loaded name
 * appears. It then checks that RealmRestaurantDataSource has recorded the restaurant first in its
 * recently viewed list.
 */
package com.solbenor.gcm.app.activity.restaurant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.restaurant.RealmRestaurantDataSource;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A restaurant that a list hands on: fetched from the stand-in, shown, and kept as recently viewed. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantActivityTest {

    @Test
    public void showsTheRestaurantAndKeepsItAsRecentlyViewed() throws InterruptedException {
        Intent intent = new Intent().putExtra(RestaurantActivity.EXTRA_RESTAURANT_ID, "102");
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.restaurant_name);
        // Waits up to 200 rounds, each advancing the main looper's clock by 50 ms and sleeping 20
        // ms so background work can post back. An empty name means the load has not arrived yet.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        assertEquals("Mapo Galbi House", name.getText().toString());
        // blockingFirst takes the first list emitted, and index 0 must be the restaurant just
        // viewed.
        List<Restaurant> recent = new RealmRestaurantDataSource().getNoMarRestaurantList().blockingFirst();
        assertEquals("102", recent.get(0).getId());
    }
}
