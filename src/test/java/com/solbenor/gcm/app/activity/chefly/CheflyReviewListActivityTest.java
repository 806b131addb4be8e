package com.solbenor.gcm.app.activity.chefly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.chefly.detail.CheflyReviewListActivity;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.ui.pb.PbTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A menu's reviews from the stand-in, and deleting one's own. */
@RunWith(RobolectricTestRunner.class)
public class CheflyReviewListActivityTest {

    @Before
    @After
    public void signOut() {
        UserManager.onLogout();
    }

    /**
     * Passes the menu id and a title built from it ('2001' gives 'menu 2001'), then runs setup;
     * the reviews load asynchronously, so callers must wait for them.
     */
    private static ActivityController<CheflyReviewListActivity> open(String menuId) {
        Intent intent = new Intent().putExtra(CheflyReviewListActivity.EXTRA_MENU_ID, menuId)
                .putExtra(CheflyReviewListActivity.EXTRA_MENU_TITLE, "menu " + menuId);
        return Robolectric.buildActivity(CheflyReviewListActivity.class, intent).setup();
    }

    @Test
    public void listsTheMenusReviewsWithTheirReplies() throws Exception {
        CheflyReviewListActivity activity = open("2001").get();
        RecyclerView list = activity.findViewById(R.id.chefly_review_list_recycler_view);
        // Without this wait, the count could still be that of the loading row.
        PbTestSupport.settle(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the first row in the adapter's order. Its delete control is hidden because no
        // user is signed in.
        View newest = list.getChildAt(0);
        assertEquals("Kim Minji", ((TextView) newest.findViewById(R.id.review_writer_name)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.review_delete).getVisibility());
        // The second row shows the reply text attached to its review.
        View replied = list.getChildAt(1);
        assertEquals("Thank you!", ((TextView) replied.findViewById(R.id.review_reply_text)).getText().toString());
    }

    @Test
    public void deletingOnesOwnReviewRemovesItAndTellsTheCaller() throws Exception {
        PbTestSupport.signIn(PbTestSupport.MINJI);
        CheflyReviewListActivity activity = open("2101").get();
        RecyclerView list = activity.findViewById(R.id.chefly_review_list_recycler_view);
        // the loading row, shown until the reviews come, counts as one too
        PbTestSupport.settle(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The delete control is visible because the signed-in user wrote this review.
        View delete = list.getChildAt(0).findViewById(R.id.review_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        PbTestSupport.settle(() -> list.getAdapter().getItemCount() == 0);

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.review_empty_view).getVisibility());
        // The screen reports the change through its result: RESULT_OK with EXTRA_REVIEW_CHANGED
        // set to true.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(CheflyReviewListActivity.EXTRA_REVIEW_CHANGED, false));
        // the stand-in has let it go
        CheflyReviewListActivity again = open("2101").get();
        RecyclerView reopened = again.findViewById(R.id.chefly_review_list_recycler_view);
        PbTestSupport.settle(() -> reopened.getAdapter().getItemCount() == 0);
        assertEquals(0, reopened.getAdapter().getItemCount());
    }
}
