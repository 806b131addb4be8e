package com.solbenor.gcm.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityDeprecateTest {

    /** A guest who has not agreed to the location terms is kept from the screen until agreeing, which is kept on the device. */
    @Test
    public void locationTermsBlockTheScreenUntilAgreed() {
        UserManager.onLogout();
        Preferences.clearValue("agree_location_term");
        AddressActivityDeprecate activity = Robolectric.buildActivity(AddressActivityDeprecate.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.block_use_app).getVisibility());

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.block_use_app).getVisibility());
        assertNotEquals(-1L, Preferences.getLongValue("agree_location_term", -1L));
    }
}
