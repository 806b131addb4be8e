package com.solbenor.gcm.app.activity.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cooltechworks.views.ScratchImageView;
import com.solbenor.gcm.app.activity.etc.scratch.ScratchLotteryViewModel;
import com.solbenor.gcm.app.activity.kickOff.LoginActivity;
import com.solbenor.gcm.databinding.LotteryBinding;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The scratch lottery of the seeded gamble SPRING2019, drawn at the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {

    @Test
    public void drawnTicketIsRevealedOnlyOnceScratchedPastTheShare() throws InterruptedException {
        signIn("1002");
        LotteryBinding binding = binding(open());
        ScratchLotteryViewModel viewModel = binding.getViewModel();
        settle(() -> viewModel.period.get() != null);
        assertEquals("Free delivery and 3,000 won coupons", viewModel.benefit.get());

        binding.lotteryGameStart.performClick();
        // Waits for both the shown flag and the card's drawable, so the card can be scratched.
        settle(() -> viewModel.isShowLottery.get() && binding.lotteryGame.getDrawable() != null);
        // The start button stays disabled while the card is shown.
        assertFalse(binding.lotteryGameStart.isEnabled());

        ScratchImageView card = binding.lotteryGame;
        scratchRows(card, 1);
        // A single stroke stays below the share the card needs, so it is not revealed and no burst
        // shows.
        assertFalse(card.isRevealed());
        assertFalse(viewModel.isShowBurst.get());

        // scratchRows starts again at row 0, so this covers twelve rows from the top and passes
        // the share.
        scratchRows(card, 12);
        assertTrue(card.isRevealed());
        String message = ShadowToast.getTextOfLatestToast();
        // Either outcome toast is accepted; the burst must agree with it, showing only when a
        // prize was won.
        assertTrue(message, message.startsWith("You won: ") || message.equals("No prize this time."));
        assertEquals(message.startsWith("You won: "), viewModel.isShowBurst.get());
    }

    @Test
    public void signedOutStartSignsInFirstAndEachUserDrawsOnce() throws InterruptedException {
        UserManager.onLogout();
        Activity activity = open();
        LotteryBinding binding = binding(activity);
        binding.lotteryGameStart.performClick();
        // With no user stored, start opens LoginActivity for a result instead of drawing.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        signIn("1004");
        // The user is stored before the result is delivered, so the screen finds a user when it
        // handles RESULT_OK.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        binding.lotteryGameStart.performClick();
        settle(() -> binding.getViewModel().isShowLottery.get());

        // A new screen for user 1004, who has already drawn; start must now end the screen with
        // the already-taken-part toast.
        Activity again = open();
        binding(again).lotteryGameStart.performClick();
        settle(again::isFinishing);
        assertEquals("You have already taken part in this event.", ShadowToast.getTextOfLatestToast());
    }

    private static Activity open() {
        Intent intent = new Intent().putExtra("extra_gamble_id", "SPRING2019");
        return Robolectric.buildActivity(LotteryActivity.class, intent).setup().get();
    }

    private static LotteryBinding binding(Activity activity) {
        // The layout is data-bound, and its root is the first child under android.R.id.content,
        // which is where the binding is looked up.
        LotteryBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding);
        return binding;
    }

    private static void signIn(String id) {
        // Parses the user through the app's Gson, with the seeded token and an expiry far in the
        // future, so the token counts as still valid.
        UserManager.setUser(AppConfig.INSTANCE.getREALM_GSON().fromJson("{\"id\":\"" + id + "\",\"auth_token\":\"seed-auth-token-" + id
                + "\",\"auth_token_valid_until\":\"2099-12-31T23:59:59+09:00\",\"user\":{\"id\":\"" + id + "\"}}", UserResponse.class));
    }

    /** Drags a finger across the card's first rows, from left to right, one row at a time. */
    private static void scratchRows(ScratchImageView card, int rows) {
        long time = SystemClock.uptimeMillis();
        // With step = height/20, row r is dragged at y = (3r + 0.5)·step, so rows 0 to 6 lie
        // inside the card (up to 18.5 steps) and rows 7 and later lie below 20 steps. Each row is
        // dragged across at x = 0, step, 2·step and so on, up to the width.
        float step = card.getHeight() / 20f;
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, step / 2, 0));
        for (int row = 0; row < rows; row++) {
            for (float x = 0; x <= card.getWidth(); x += step) {
                card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, (row * 3 + 0.5f) * step, 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, card.getWidth(), 0, 0));
    }

    /** Runs the main looper until the condition holds (10 s at most), then once more to settle. */
    private static void settle(BooleanSupplier until) throws InterruptedException {
        // The condition is checked before each round, so the method returns at once if it already
        // holds. Each round advances the clock 50 ms but sleeps only 20 ms, so real waiting is
        // about 4 s at most. A condition still false after 200 rounds is not reported here; the
        // assertions that follow fail instead.
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
