package com.solbenor.gcm.app.activity.chefly;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.chefly.main.CheflyActivity;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.config.Connect;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Chefly store's home: one tab a category of the store's config from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheflyActivityTest {

    @Test
    public void opensWithOneTabACategory() throws InterruptedException {
        Connect.Companion.updateConnect();
        Realm connect = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
        CheflyTestSupport.settle(() -> connect.where(Connect.class).findFirst() != null);
        connect.close();

        Intent intent = new Intent().putExtra("extra_chefly_menu_id", "");
        CheflyActivity activity = Robolectric.buildActivity(CheflyActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.chefly_view_pager);

        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Lunch boxes", pager.getAdapter().getPageTitle(1).toString());
    }
}
