/*
 * Opens a menu's review list with its id and title as extras after signing in, and checks which
 * rows offer delete and what deleting does. The row helper lays the RecyclerView out at a fixed
 * size so its children exist, then finds the row whose review text matches. One test deletes the
 * signed-in user's own review through the confirm dialog and sees the count drop from 2 to 1. The
 * other calls the delete handler directly with another user's review id, and expects a snackbar
 * refusal while both rows stay.
 */
package com.solbenor.gcm.ui.pb.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A PB menu's reviews from the stand-in; deleting one's own, and what happens to someone else's. */
@RunWith(RobolectricTestRunner.class)
public class PBReviewActivityTest {

    /**
     * The same method runs before and after each test, so every test starts and ends signed out.
     */
    @Before
    @After
    public void signOut() {
        UserManager.onLogout();
    }

    private static PBReviewActivity open(String menuId) {
        // The title extra is fixed; only the menu id decides which reviews load.
        Intent intent = new Intent().putExtra(PBReviewActivity.EXTRA_MENU_ID, menuId)
                .putExtra(PBReviewActivity.EXTRA_MENU_TITLE, "Spicy pork lunch box");
        return Robolectric.buildActivity(PBReviewActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, String comment) {
        // Without a measure and layout pass the RecyclerView has no children to search; 1080 by
        // 1920 gives the rows room to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (comment.equals(((TextView) row.findViewById(R.id.tvReviewContent)).getText().toString())) return row;
        }
        // Null means no laid-out row carries that text, which the first test uses to prove a row
        // was removed.
        return null;
    }

    @Test
    public void listsTheReviewsAndDeletesOnesOwn() throws Exception {
        PbTestSupport.signIn(PbTestSupport.MINJI);
        PBReviewActivity activity = open("2002");
        RecyclerView list = activity.findViewById(R.id.recyclerReviewList);
        // Menu 2002 must load exactly two reviews before the checks start.
        PbTestSupport.settle(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        // someone else's review offers no delete
        assertEquals(View.GONE, row(list, "A bit too spicy for me.").findViewById(R.id.imgBtnReviewDelete).getVisibility());
        View own = row(list, "Just right.").findViewById(R.id.imgBtnReviewDelete);
        assertEquals(View.VISIBLE, own.getVisibility());

        own.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        PbTestSupport.settle(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(row(list, "Just right."));
        assertNotNull(row(list, "A bit too spicy for me."));
    }

    @Test
    public void deletingSomeoneElsesReviewIsRefusedAndTheListStays() throws Exception {
        PbTestSupport.signIn(PbTestSupport.MINJI);
        PBReviewActivity activity = open("2001");
        RecyclerView list = activity.findViewById(R.id.recyclerReviewList);
        PbTestSupport.settle(() -> list.getAdapter().getItemCount() == 2);

        // Lee Junho's review, asked for past the hidden button
        activity.onClickReviewDelete("1");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // A one-element array lets the lambda keep the snackbar text view it finds, since captured
        // locals must be effectively final.
        TextView[] shown = new TextView[1];
        PbTestSupport.settle(() -> (shown[0] = activity.findViewById(com.google.android.material.R.id.snackbar_text)) != null);

        // The refusal shows as the snackbar's text, and the list keeps both reviews, the other
        // user's included.
        assertEquals("Only your own review can be deleted.", shown[0].getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(row(list, "Good portion, still warm."));
    }
}
