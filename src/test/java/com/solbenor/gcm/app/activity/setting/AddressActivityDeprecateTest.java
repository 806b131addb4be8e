/*
 * Checks the address search screen for a signed-out user who has not agreed to the location terms.
 * A blocking overlay stays visible until the positive button of the terms dialog is pressed, which
 * hides the overlay and stores the agreement under agree_location_term. A keyword submitted with
 * the search editor action then fills the result list with one row, and the test checks that row's
 * formatted address.
 */
package com.solbenor.gcm.app.activity.setting;

import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    /** The location terms block the screen until agreed to; then a keyword search lists the server's matching addresses. */
    @Test
    public void keywordSearchListsTheMatchesOnceTermsAreAgreed() throws Exception {
        UserManager.onLogout();
        // Removing the stored agreement makes the screen ask again; the value is read back as a
        // long, with -1 meaning absent.
        Preferences.clearValue("agree_location_term");
        AddressActivityDeprecate activity = Robolectric.buildActivity(AddressActivityDeprecate.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.block_use_app).getVisibility());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.block_use_app).getVisibility());
        // Agreeing writes a long under the same key, so any value other than the -1 default shows
        // that it was saved.
        assertNotEquals(-1L, Preferences.getLongValue("agree_location_term", -1L));

        EditText keyword = activity.findViewById(R.id.address_map_search_edit_text);
        keyword.setText("Wausan");
        // Submits the keyword the way the keyboard's search key does.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.address_map_search_result_recycler_view);
        // Counts child views, not adapter items, so the wait ends only once the row has actually
        // been laid out.
        waitFor("the search result", () -> list.getChildCount() == 1);
        assertEquals("94 Wausan-ro, Mapo-gu, Seoul",
                ((TextView) list.getChildAt(0).findViewById(R.id.map_search_result_formatted_address)).getText().toString());
    }
}
