/*
 * Drives the address picker against the test server. The test adds a non-default address through
 * the server's user API and opens SelectAddressActivity. It then taps that address's row, picks
 * the second item of the menu, and checks that both the row and the server's record are gone. The
 * call helper talks to the server directly with OkHttp and a fixed token, so the setup and the
 * final check do not depend on the screen.
 */
package com.solbenor.gcm.ui.address.select;

import static com.solbenor.gcm.ui.user.AccountScreens.signIn;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.UserManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    /**
     * Signs out after each test so the signed-in user does not carry into the next one.
     */
    @After
    public void signOut() {
        UserManager.onLogout();
    }

    private static String call(String method, String path, String json) throws Exception {
        // The server's base URL comes from the solbenor.server system property set for the run.
        Request.Builder request = new Request.Builder().url(System.getProperty("solbenor.server") + "/" + path)
                .header("HTTP_X_AUTH_TOKEN", "seed-auth-token-1001");
        // GET goes out with a null body: OkHttp rejects a body on GET and requires one on POST.
        request.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** A saved address that is not the default offers its menu; "delete" takes it off the list and off the server. */
    @Test
    public void deletesTheTappedAddress() throws Exception {
        signIn("1001");
        call("POST", "v1/user/1001/address", "{\"lat\": 37.5443, \"lon\": 127.0557, \"is_default\": false, "
                + "\"formatted_address\": \"77 Seongsu-ro, Seongdong-gu, Seoul\", \"street_address\": \"Seongsu-ro 77\", \"detail_address\": \"B1\"}");
        SelectAddressActivity activity = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.selectAddressRecyclerView);
        waitFor("the saved addresses", () -> row(list, "77 Seongsu-ro, Seongdong-gu, Seoul") != null);
        // Remembered so the wait below can tell when exactly one row has gone.
        int rows = list.getChildCount();

        row(list, "77 Seongsu-ro, Seongdong-gu, Seoul").performClick();
        waitFor("the menu", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A non-default address gets a two-item menu; the item at position 1 is the delete.
        assertEquals(2, menu.getItems().size());
        menu.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();

        waitFor("the row to go", () -> list.getChildCount() == rows - 1);
        // The server's list no longer contains the address's street part.
        assertFalse(call("GET", "v1/user/1001/address", null).contains("Seongsu-ro 77"));
    }

    /**
     * Searches only the rows currently attached as children; null means the address is not shown.
     */
    private static android.view.View row(RecyclerView list, String address) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvSelectAddress);
            // contentEquals compares against any CharSequence the TextView holds, including styled
            // text.
            if (address.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
