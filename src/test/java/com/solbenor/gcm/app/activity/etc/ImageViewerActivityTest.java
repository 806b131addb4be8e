package com.solbenor.gcm.app.activity.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.solbenor.gcm.R;
import com.solbenor.gcm.network.ServerSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Full-screen images: one page a path, opened at the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    @Test
    public void opensAtTheTappedImageWithOnePageEach() {
        String server = System.getProperty(ServerSetting.PROPERTY);
        String[] paths = {server + "/img/bulgogi-box.png", server + "/img/pork-box.png"};
        Intent intent = new Intent().putExtra(ImageViewerActivity.EXTRA_PATH, paths).putExtra(ImageViewerActivity.EXTRA_POSITION, 1);
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        // Runs the work posted during setup, so the pager's pages and their images exist before
        // the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.image_viewer_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_viewer_pager_indicator).getVisibility());
        ImageView shown = null;
        // The pager may hold neighbouring pages besides the current one, so this keeps the last
        // ImageView child. The check is only that it has a drawable, not which image it shows.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ImageView) shown = (ImageView) pager.getChildAt(i);
        }
        assertNotNull(shown);
        assertNotNull(shown.getDrawable());
    }
}
