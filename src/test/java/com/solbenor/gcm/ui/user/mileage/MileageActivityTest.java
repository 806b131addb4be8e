/*
 * Signs in account 1001, opens the mileage screen and waits for three entries, then checks the
 * balance text and two rows. The first row is an earn entry with its restaurant, signed amount,
 * paid amount and date; the third is a use entry with a negative amount.
 */
package com.solbenor.gcm.ui.user.mileage;

import static com.solbenor.gcm.ui.user.AccountScreens.signIn;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user's mileage balance and history from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MileageActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndEachEntry() throws Exception {
        signIn("1001");
        MileageActivity activity = Robolectric.setupActivity(MileageActivity.class);
        RecyclerView list = activity.findViewById(R.id.mileageRecyclerView);
        // The list must reach exactly three items; waitFor fails the test once its polls run out.
        waitFor("the mileage entries", () -> list.getAdapter().getItemCount() == 3);
        // startsWith leaves room for whatever follows the formatted balance.
        assertTrue(((TextView) activity.findViewById(R.id.mileageAmount)).getText().toString().startsWith("3,500"));

        // A measure and layout pass at 1080 by 1920 creates the view holders for positions 0 and
        // 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View earned = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.mileage_type_earn), text(earned, R.id.mileageType));
        assertEquals("Solbenor PB Kitchen", text(earned, R.id.mileageRestaurant));
        // Amounts go through price_format with a sign, +1,000 when earned and -500 when used,
        // while the paid amount carries none.
        assertEquals(activity.getString(R.string.price_format, "+1,000"), text(earned, R.id.mileageAmount));
        assertEquals(activity.getString(R.string.price_format, "8,900"), text(earned, R.id.mileagePayAmount));
        // Only the start of the date text is checked.
        assertTrue(text(earned, R.id.mileageDate).startsWith("2019.04.20"));
        View used = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(activity.getString(R.string.mileage_type_use), text(used, R.id.mileageType));
        assertEquals(activity.getString(R.string.price_format, "-500"), text(used, R.id.mileageAmount));
    }
}
