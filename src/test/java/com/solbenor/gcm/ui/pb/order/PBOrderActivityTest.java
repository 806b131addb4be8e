/*
 * Checks a single behaviour of the order screen: once it is built and shown, the home menu item
 * makes it finish.
 */
package com.solbenor.gcm.ui.pb.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PBOrderActivityTest {

    /** Up goes to the view model, whose answer closes the screen. */
    @Test
    public void upClosesTheOrderScreen() {
        // setup takes the activity through create, start and resume, so its options menu is ready
        // to receive the click.
        PBOrderActivity activity = Robolectric.buildActivity(PBOrderActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
