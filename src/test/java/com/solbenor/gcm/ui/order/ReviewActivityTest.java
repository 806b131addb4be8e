/*
 * Robolectric tests of the review screen, reached from a delivered order's detail or opened
 * directly with an order id. open() waits until the rider line has text, the sign that the order
 * has loaded. detail() waits for the order detail's refresh button. dialogText() waits for a
 * dialog newer than the one showing, dismisses it and returns its text, so several refusals can be
 * read one after another. The first test also reads the order back from the server over HTTP, with
 * the seed user's token, to check what was stored.
 */
package com.solbenor.gcm.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbenor.gcm.R;
import com.solbenor.gcm.ui.order.info.OrderInfoActivity;
import com.solbenor.gcm.ui.pb.PbTestSupport;
import com.solbenor.gcm.ui.review.ReviewActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rating a delivered order and writing its review, from the order detail; the rules the write button and the submit keep. */
@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {
    @Test
    public void reviewOfADeliveredOrderIsWrittenFromItsDetail() throws Exception {
        // Sign-in comes first, then connect(), so the screens open with both a user and a config
        // whose clock is set to noon.
        PbTestSupport.signIn(PbTestSupport.JUNHO);
        PbTestSupport.connect();
        OrderInfoActivity detail = detail("50006");
        // For a delivered, unreviewed order the refresh button starts the review screen; the wait
        // peeks without consuming, so the next line can still take the intent.
        detail.findViewById(R.id.orderInfoRefreshButton).performClick();
        PbTestSupport.settle(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), next.getComponent().getClassName());

        // open() takes the very intent the detail started, so the review screen gets the same
        // extras the app passes.
        ReviewActivity review = open(next);
        assertEquals("Seongsu Tteokbokki", text(review, R.id.tvMenu));
        assertEquals("Yoon 라이더님", text(review, R.id.tvRider));
        Button write = review.findViewById(R.id.btnReviewWrite);
        // The write button stays disabled until ratings are given.
        assertFalse(write.isEnabled());
        ((RatingBar) review.findViewById(R.id.ratingBarMenu)).setRating(5);
        ((RatingBar) review.findViewById(R.id.ratingBarRider)).setRating(4);
        ((EditText) review.findViewById(R.id.editReview)).setText("Chewy and sweet.");
        // The button turns enabled only after the ratings and text have gone through the screen's
        // listeners, so the test waits for that rather than clicking at once.
        PbTestSupport.settle(write::isEnabled);
        write.performClick();
        // The thank-you toast marks a successful submit; the store-review dialog is read only
        // after it.
        PbTestSupport.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals(review.getString(R.string.review_thank_you_see_you_later), ShadowToast.getTextOfLatestToast());

        // four stars or more for both: the store review is asked for; agreeing opens the store and ends the screen
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(review.getString(R.string.store_review_text), ask.getContentView().getText().toString());
        // The positive button is the agreement that opens the store and ends the screen.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        PbTestSupport.settle(review::isFinishing);
        assertEquals("market://details?id=com.solbenor.gcm", shadowOf(review).getNextStartedActivity().getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());

        // the server keeps the review, the restaurant's and the rider's parts too: the detail offers none any more
        assertEquals(View.GONE, detail("50006").findViewById(R.id.orderInfoRefreshButton).getVisibility());
        // The token header is built as "seed-auth-token-" plus the user id, the same form
        // PbTestSupport.user gives JUNHO (1002), so this request reads that user's order outside
        // the app.
        Request order = new Request.Builder().url(System.getProperty("solbenor.server") + "/v1/user/1002/order/50006")
                .header("HTTP_X_AUTH_TOKEN", "seed-auth-token-1002").build();
        // try-with-resources closes the response and its body after the checks.
        try (Response response = new OkHttpClient().newCall(order).execute()) {
            JsonObject kept = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // The restaurant's rating and comment, and the rider's rating, are checked as the
            // values set on the screen (5, the text, 4).
            assertEquals(5, kept.getAsJsonObject("restaurant_review").get("rating").getAsInt());
            assertEquals("Chewy and sweet.", kept.getAsJsonObject("restaurant_review").get("comment").getAsString());
            assertEquals(4, kept.getAsJsonObject("rider_review").get("rating").getAsInt());
        }
    }

    /**
     * A PB order: the write button follows the ratings, a review needs the rider's and every menu's rating, a text
     * keeps 500 characters, and the server's refusal of an order already reviewed is shown; with no order the
     * screen closes.
     */
    @Test
    public void reviewNeedsEveryRatingAndAReviewedOrderIsRefused() throws Exception {
        PbTestSupport.signIn(PbTestSupport.MINJI);
        PbTestSupport.connect();
        // MINJI's order 50001 is the PB order, opened directly with its id rather than through the
        // detail.
        ReviewActivity review = open(new Intent().putExtra(ReviewActivity.EXTRA_ORDER_ID, "50001"));
        assertEquals("Solbenor PB Kitchen", review.getSupportActionBar().getTitle().toString());
        Button write = review.findViewById(R.id.btnReviewWrite);
        RatingBar restaurant = review.findViewById(R.id.ratingBarMenu);
        RatingBar rider = review.findViewById(R.id.ratingBarRider);
        EditText text = review.findViewById(R.id.editReview);

        // A low restaurant rating (2) alone enables the button and switches the hint to the
        // improvement prompt.
        restaurant.setRating(2);
        PbTestSupport.settle(write::isEnabled);
        assertTrue(write.isEnabled());
        assertEquals(review.getString(R.string.review_improvement), text.getHint().toString());
        // Taking the rating back to 0 disables the button again and hides the text field.
        restaurant.setRating(0);
        PbTestSupport.settle(() -> !write.isEnabled());
        assertFalse(write.isEnabled());
        assertEquals(View.GONE, text.getVisibility());

        restaurant.setRating(5);
        PbTestSupport.settle(write::isEnabled);
        // new char[501] holds 501 NUL characters, and replace turns them into 501 'a's; the field
        // keeps 500, so exactly one character is cut.
        text.setText(new String(new char[501]).replace('\0', 'a'));
        PbTestSupport.settle(() -> text.length() == 500);
        assertEquals(500, text.length());

        // The rider has no rating yet, so the submit is refused with the rider-rating message.
        write.performClick();
        assertEquals(review.getString(R.string.review_rider_rating), dialogText());
        rider.setRating(5);
        // With the rider rated, the submit is still refused because no menu has a rating yet.
        write.performClick();
        assertEquals(review.getString(R.string.review_minimum_one), dialogText());

        // Tapping the menu cell title opens the list of the order's menus, which starts hidden.
        review.findViewById(R.id.tvCellMenuTitle).performClick();
        RecyclerView menus = review.findViewById(R.id.recyclerMenuList);
        PbTestSupport.settle(() -> menus.getVisibility() == View.VISIBLE);
        // The list is measured to 1080 wide and at most 1920 high, then laid out, so that its
        // first row exists as a child view.
        menus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menus.layout(0, 0, 1080, 1920);
        assertEquals("Bulgogi lunch box", ((TextView) menus.getChildAt(0).findViewById(R.id.tvMenuName)).getText().toString());
        ((RatingBar) menus.getChildAt(0).findViewById(R.id.ratingBarMenu)).setRating(4);
        write.performClick();
        // With every rating given, the request reaches the server, and its refusal of an already
        // reviewed order is shown in the dialog while the screen stays open.
        assertEquals("This order is already reviewed.", dialogText());
        assertFalse(review.isFinishing());
        // An intent without an order id makes the screen finish during setup.
        assertTrue(Robolectric.buildActivity(ReviewActivity.class, new Intent()).setup().get().isFinishing());
    }

    private static String dialogText() throws InterruptedException {
        // The dialog showing now is remembered so the wait can tell a new one apart. If none comes
        // within settle's limit, the remembered dialog is the one dismissed and read.
        Dialog shown = ShadowDialog.getLatestDialog();
        PbTestSupport.settle(() -> ShadowDialog.getLatestDialog() != shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is dismissed before its text is read, so it does not stay showing over the
        // screen for the next click.
        dialog.dismiss();
        return ((MaterialDialog) dialog).getContentView().getText().toString();
    }

    private static OrderInfoActivity detail(String orderId) throws InterruptedException {
        Intent intent = new Intent().putExtra(OrderInfoActivity.EXTRA_ORDER_ID, orderId);
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        // The refresh button exists only once the order has loaded into the detail.
        PbTestSupport.settle(() -> activity.findViewById(R.id.orderInfoRefreshButton) != null);
        return activity;
    }

    private static ReviewActivity open(Intent intent) throws InterruptedException {
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        // The rider line is empty until the order has loaded, so non-empty text means the screen
        // is ready.
        PbTestSupport.settle(() -> text(activity, R.id.tvRider).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
