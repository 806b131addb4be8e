package com.solbenor.gcm.app.activity.chefly;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.chefly.main.CheflyActivity;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Chefly store's home: one tab a category of the store's config from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheflyActivityTest {

    @Test
    public void opensWithOneTabACategory() throws InterruptedException {
        // The tabs come from the store's config, so it has to be loaded first.
        PbTestSupport.connect();

        Intent intent = new Intent().putExtra("extra_chefly_menu_id", "");
        CheflyActivity activity = Robolectric.buildActivity(CheflyActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.chefly_view_pager);

        // The config holds four categories; the second tab, at index 1, is "Lunch boxes".
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Lunch boxes", pager.getAdapter().getPageTitle(1).toString());
    }
}
