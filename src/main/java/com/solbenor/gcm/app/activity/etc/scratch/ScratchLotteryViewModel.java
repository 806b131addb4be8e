/*
 * The screen calls onCreate, which reads the user and fills the observable page fields from a GET.
 * startGame then POSTs a draw, which sets ticket and shows the card. The scratch view's callbacks
 * reveal the card once enough of it is scratched, then set the burst flag and show the ticket's
 * message. drawing and ticket make the draw happen at most once per instance, and every failure
 * shows the server's message and closes the page. The static helpers at the end take a view and a
 * value, for loading an image, confetti and fades.
 */
package com.solbenor.gcm.app.activity.etc.scratch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.cooltechworks.views.ScratchImageView;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.solbenor.gcm.app.activity.kickOff.LoginActivity;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * The scratch lottery of one gamble, for the lottery screen (LotteryActivity) and the search
 * easter-egg dialog: loads the gamble's page, draws a ticket for the signed-in user (a signed-out
 * user goes to sign in first), and once the card is scratched past REVEAL_SHARE reveals it, with
 * confetti on a win.
 */
public class ScratchLotteryViewModel implements ScratchImageView.IRevealListener {
    /** A gamble opened from the search easter egg. */
    public static final int TYPE_EASTER_EGG = 0;
    /** A gamble opened as an event page. */
    public static final int TYPE_EVENT = 1;
    /** Share of the card scratched off at which the whole card is revealed. */
    public static final float REVEAL_SHARE = 0.5f;

    public interface LotteryPageListener {
        void finish();

        void showAlert(String msg);
    }

    public final ObservableBoolean isShowBurst = new ObservableBoolean(false);
    public final ObservableBoolean isShowLottery = new ObservableBoolean(false);
    public final ObservableField<String> titleImage = new ObservableField<>();
    public final ObservableField<String> lotteryImage = new ObservableField<>();
    public final ObservableField<String> period = new ObservableField<>();
    public final ObservableField<String> benefit = new ObservableField<>();
    public final ObservableField<String> info = new ObservableField<>();

    /**
     * Null with the no-argument constructor, in which case onCreate loads nothing and startGame
     * does nothing until setGambleId is called.
     */
    private String gambleId;
    private final int type;
    private Context context;
    private UserResponse user;
    private LotteryPageListener pageListener;
    /**
     * Once set, startGame returns at once, and the reveal callbacks act only while it is set.
     */
    private Ticket ticket;
    /**
     * Stops a second POST while one is still out; both listeners clear it.
     */
    private boolean drawing = false;

    public ScratchLotteryViewModel() {
        this(null, TYPE_EVENT);
    }

    public ScratchLotteryViewModel(String gambleId, int type) {
        this.gambleId = gambleId;
        this.type = type;
    }

    public void setGambleId(String gambleId) {
        this.gambleId = gambleId;
    }

    public void setOnPageListener(LotteryPageListener pageListener) {
        this.pageListener = pageListener;
    }

    /** Keeps the context, reads the signed-in user and loads the gamble's page. */
    public void onCreate(Context context) {
        this.context = context;
        refreshUser();
        // This returns after refreshUser, so the user is read even when there is no gamble to
        // load.
        if (TextUtils.isEmpty(gambleId)) return;

        // The id goes in as one path segment of the gamble path, so appendPath encodes any special
        // characters in it.
        String url = ApiHelper.getGamblePath().appendPath(gambleId).toString();
        GsonRequest<Gamble> request = new GsonRequest<>(Request.Method.GET, url, Gamble.class, ApiHelper.createHeaders(),
                new Response.Listener<Gamble>() {
                    @Override
                    public void onResponse(Gamble gamble) {
                        titleImage.set(gamble.titleImage);
                        period.set(gamble.period);
                        benefit.set(gamble.benefit);
                        info.set(gamble.info);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A gamble that can't be found or has ended leaves nothing to play.
                        alert(error);
                        // alert shows something only when the error parses to a non-empty message,
                        // but the page closes either way.
                        getPageListener().finish();
                    }
                }, AppConfig.INSTANCE.getREALM_GSON());
        RequestManager.getInstance(context).addToRequestQueue(request);
    }

    /** Reads the signed-in user again (after the sign-in screen). */
    public void refreshUser() {
        user = UserManager.fetchUser();
    }

    /** Draws this user's ticket and lays it under the scratch card; signs in first when needed. */
    public void startGame() {
        // context is null until onCreate runs, so calling this earlier does nothing.
        if (context == null || TextUtils.isEmpty(gambleId) || drawing || ticket != null) return;
        // A missing user starts sign-in for a result, and only from an Activity context. The
        // screen then has to call refreshUser and startGame again.
        if (user == null || user.getUser() == null) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), LoginActivity.REQ_CODE_LOGIN);
            }
            return;
        }

        drawing = true;
        JsonObject body = new JsonObject();
        // The body is {"type":1} for TYPE_EVENT and {"type":0} for TYPE_EASTER_EGG.
        body.addProperty("type", type);
        // Builds the user path followed by /<user id>/gamble/<gambleId>.
        String url = ApiHelper.getUserPath().appendPath(user.getUser().getId()).appendPath("gamble").appendPath(gambleId).toString();
        GsonRequest<Ticket> request = new GsonRequest<>(Request.Method.POST, url, Ticket.class, ApiHelper.createHeadersWithToken(), body.toString().getBytes(),
                new Response.Listener<Ticket>() {
                    @Override
                    public void onResponse(Ticket drawn) {
                        drawing = false;
                        ticket = drawn;
                        lotteryImage.set(drawn.image);
                        // The card shows only after the ticket is in, so nothing can be scratched
                        // away before there is a prize under it.
                        isShowLottery.set(true);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        drawing = false;
                        alert(error);
                        getPageListener().finish();
                    }
                }, AppConfig.INSTANCE.getREALM_GSON());
        RequestManager.getInstance(context).addToRequestQueue(request);
    }

    @Override
    public void onRevealPercentChangedListener(ScratchImageView siv, float percent) {
        // At 0.49 nothing happens; at 0.5 the whole card opens. isRevealed stops reveal being
        // called again on later callbacks, and a card scratched with no ticket yet stays closed.
        if (ticket != null && !siv.isRevealed() && percent >= REVEAL_SHARE) {
            siv.reveal();
        }
    }

    @Override
    public void onRevealed(ScratchImageView iv) {
        if (ticket == null) return;
        // Confetti shows only on a winning ticket.
        isShowBurst.set(ticket.win);
        getPageListener().showAlert(ticket.message);
    }

    private void alert(VolleyError error) {
        ApiError apiError = ApiError.parseError(ApiError.class, error);
        // Each step can be null: an unparsable error, a body with no error object, or an empty
        // message all show nothing.
        if (apiError != null && apiError.getError() != null && !TextUtils.isEmpty(apiError.getError().getMessage())) {
            getPageListener().showAlert(apiError.getError().getMessage());
        }
    }

    /** The listener given, else the screen itself: a toast, and finishing the activity. */
    private LotteryPageListener getPageListener() {
        // The fallback is built anew on each call and acts on whatever context holds at that
        // moment.
        if (pageListener != null) return pageListener;
        return new LotteryPageListener() {
            @Override
            public void finish() {
                if (context instanceof Activity) ((Activity) context).finish();
            }

            @Override
            public void showAlert(String msg) {
                if (context != null && !TextUtils.isEmpty(msg)) Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        };
    }

    public static void loadImage(ImageView view, String url) {
        // An empty URL clears the image, so a reused view doesn't keep the previous picture.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    /** Bursts confetti from the top of the view while shown. */
    public static void showKonfetti(KonfettiView view, boolean show) {
        if (!show) {
            // Hiding clears the confetti, so it doesn't keep falling after the flag turns off.
            view.reset();
            return;
        }
        view.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, view.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 3000L);
    }

    /** Fades the view in or out. */
    public static void animatedVisibility(final View view, final boolean visible) {
        // Cancelling first stops a running fade-out, and its end action with it, so a fade-out
        // can't set GONE after a fade-in has begun.
        view.animate().cancel();
        if (visible) {
            // Alpha drops to 0 before the view becomes visible, so it never flashes at full
            // opacity.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            // Clears any listener left on the view's animator, so an earlier one doesn't fire at
            // the end of this fade.
            view.animate().alpha(1f).setDuration(300L).setListener(null);
        } else {
            view.animate().alpha(0f).setDuration(300L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /** A gamble's page. */
    static class Gamble extends ApiError {
        /**
         * Filled from the GET's JSON by the app's Realm Gson, using these key names.
         */
        @SerializedName("title_image")
        String titleImage;
        @SerializedName("period")
        String period;
        @SerializedName("benefit")
        String benefit;
        @SerializedName("info")
        String info;
    }

    /** The ticket drawn for the user: the image under the card, whether it wins, what to say. */
    static class Ticket extends ApiError {
        /**
         * Filled from the draw POST's JSON: win drives isShowBurst, image goes under the card, and
         * message is shown once the card is revealed.
         */
        @SerializedName("win")
        boolean win;
        @SerializedName("image")
        String image;
        @SerializedName("message")
        String message;
    }
}
