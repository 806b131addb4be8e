/*
 * Builds the splash screen and waits for the menu name loaded from the server, then checks that
 * the background drawable matches the season of the current month.
 */
package com.solbenor.gcm.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.solbenor.gcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

/** The seasonal splash: the season's background and the name of the menu that it loads from the server. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTheSeasonsBackgroundAndTheLoadedMenusName() throws InterruptedException {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.text);
        // Polls up to 100 times, each time advancing the main looper by 100 ms and sleeping 50 ms,
        // and stops as soon as the name appears.
        for (int i = 0; i < 100 && !"Seasonal lunch box".contentEquals(text.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("Seasonal lunch box", text.getText().toString());
        // Calendar months are zero-based, so adding 1 gives 1 to 12. Months 1 to 3 map to spring,
        // 4 to 6 to summer, 7 to 9 to fall and the rest to winter; May, month 5, expects
        // splash_summer.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int season = month <= 3 ? R.drawable.splash_spring : month <= 6 ? R.drawable.splash_summer
                : month <= 9 ? R.drawable.splash_fall : R.drawable.splash_winter;
        assertEquals(season, shadowOf(activity.findViewById(R.id.constraintBackground).getBackground()).getCreatedFromResId());
    }
}
