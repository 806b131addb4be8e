/*
 * Inflates the launch layout through the generated R class, then checks that a known view id
 * resolves and that the root's background color equals the app's primary color, showing that
 * Robolectric reads the build's resources.
 */
package com.solbenor.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's R, resource APK and class path, as Robolectric reads them. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {

    @Test
    public void appLayoutInflatesThroughR() {
        Application context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.activity_launch, null);

        assertNotNull(root.findViewById(R.id.launch_root));
        // The cast requires the root background to be a ColorDrawable; any other drawable fails
        // with a ClassCastException, not an assertion message.
        assertEquals(context.getColor(R.color.colorPrimary), ((ColorDrawable) root.getBackground()).getColor());
    }
}
