/*
 * Tests the random restaurant picker. On start it shows the first of two restaurant images. One
 * click turns the button into a stop button and the picture begins to alternate; a second click
 * stops it on one of the two. The main looper's clock is advanced by hand to drive the flipping.
 * The image is identified by NetworkImageView's private mUrl field, read by reflection, so the
 * checks compare requested URLs, not loaded bitmaps.
 */
package com.solbenor.gcm.app.activity.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.android.volley.toolbox.NetworkImageView;
import com.solbenor.gcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The random restaurant picker: the picture flips between the restaurants until stopped. */
@RunWith(RobolectricTestRunner.class)
public class CrapShootActivityTest {
    /**
     * The two image URLs the picker cycles through, first the one shown on opening, then the next.
     */
    private static final List<String> RESTAURANTS = Arrays.asList(
            "http://img1.example/restaurants/812/74182059056c6fd9f08ad6.png",
            "http://img2.example/restaurants/15183/24956134756c6c93be91f7.png");

    @Test
    public void flipsBetweenTheRestaurantsUntilStoppedOnOne() throws Exception {
        CrapShootActivity activity = Robolectric.buildActivity(CrapShootActivity.class).setup().get();
        NetworkImageView image = activity.findViewById(R.id.crapshoot_restaurant_image);
        Button button = activity.findViewById(R.id.start_end_button);
        assertEquals(RESTAURANTS.get(0), url(image));

        button.performClick();
        assertEquals(activity.getString(R.string.stop_intactly), button.getText().toString());
        // After starting, the first change of picture must land on the second restaurant.
        assertEquals(RESTAURANTS.get(1), next(image));

        button.performClick();
        assertEquals(activity.getString(R.string.go_restaurant), button.getText().toString());
        // After stopping, one second of looper time lets pending callbacks run; the image must
        // then still be one of the two restaurants.
        idle(1000);
        assertTrue(RESTAURANTS.contains(url(image)));
    }

    /** The picture that the next half turn shows. */
    private static String next(NetworkImageView image) throws Exception {
        String shown = url(image);
        // Polls in steps of 50 ms of looper time, up to 40 steps (2 s). If the URL never changes,
        // the unchanged URL is returned, and the assertion against the second restaurant fails.
        for (int i = 0; i < 40 && shown.equals(url(image)); i++) idle(50);
        return url(image);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String url(NetworkImageView view) throws Exception {
        // mUrl is private to NetworkImageView, hence the reflection and setAccessible.
        Field url = NetworkImageView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(view);
    }
}
