/*
 * Shared helpers for the PB screen tests and the others that use them: seed users as UserResponse
 * JSON, the connect config and cart Realms, opening the store's home and a menu's detail, and
 * settle(), the wait every helper and test uses. Users are built as JSON strings and parsed with
 * the app's Realm Gson before UserManager.setUser, so they pass through the same parsing as a
 * server answer. Every Realm opened here is closed before the method returns. settle() idles
 * Robolectric's main looper in short steps while the real thread also sleeps, so posted UI work
 * and work on other threads both get time to finish.
 */
package com.solbenor.gcm.ui.pb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solbenor.gcm.R;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.ui.pb.detail.PBDetailActivity;
import com.solbenor.gcm.ui.pb.main.PBActivity;
import com.solbenor.gcm.ui.pb.main.PbPagerAdapter;
import com.solbenor.gcm.util.ServerClock;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/**
 * The PB screens' tests: seed users signed in, the app's connect config, the cart store, the store's
 * home and a menu's detail of the stand-in's PB restaurant 101, waiting for the stand-in's replies.
 */
public final class PbTestSupport {

    /** Kim Minji: signed in, neither identity-verified nor adult. */
    public static final String MINJI = user("1001", "Kim Minji", false, false);
    /** Lee Junho: an identity-verified adult. */
    public static final String JUNHO = user("1002", "Lee Junho", true, true);
    /** Identity-verified, but under age (only in the local store: the tests' own user). */
    public static final String MINOR = user("1003", "Park Dahye", true, false);

    /**
     * Only static helpers; no instances.
     */
    private PbTestSupport() {
    }

    private static String user(String id, String name, boolean verified, boolean adult) {
        // The JSON is built by concatenation, so an id or name containing a quote would break it.
        // The validity date in 2099 keeps the token from expiring during tests, and the token is
        // "seed-auth-token-" plus the id, the form the review test sends as its header.
        return "{\"id\":\"" + id + "\",\"auth_token\":\"seed-auth-token-" + id + "\",\"auth_token_valid_until\":\"2099-12-31T23:59:59+09:00\","
                + "\"user\":{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"is_adult\":" + adult + ",\"identity_verified\":" + verified + "}}";
    }

    public static void signIn(String reply) {
        // Parsing with the app's Realm Gson gives the same UserResponse the app would build from a
        // server reply.
        UserManager.setUser(AppConfig.INSTANCE.getREALM_GSON().fromJson(reply, UserResponse.class));
    }

    /**
     * The connect config as the app fetches it at start (Connect.updateConnect), then the server's
     * clock at noon, inside the service area's hours (10:00 to 22:00), whenever the tests run. An
     * earlier test's config is dropped first, so the wait ends only after this answer has set the
     * server's clock, and noon is set after it.
     */
    public static void connect() throws InterruptedException {
        // Dropping the old config first means the wait below can only end on the answer to this
        // fetch.
        dropConnect();
        Connect.Companion.updateConnect();
        // Each poll opens its own Realm instance and closes it in finally, so the check sees the
        // latest commit and leaves no instance open.
        settle(() -> {
            Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
            try {
                return realm.where(Connect.class).findFirst() != null;
            } finally {
                realm.close();
            }
        });
        // Only the hour is set, so the time is today between 12:00 and 12:59 with the current
        // minutes and seconds; for example, a run at 08:17:05 sets 12:17:05.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        ServerClock.onConnect(noon.getTimeInMillis());
    }

    /** No connect config stored, as on a first start. */
    public static void dropConnect() {
        Realm stored = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
        // Realm allows deletes only inside a write transaction; the commit makes the empty store
        // visible to other instances.
        stored.beginTransaction();
        stored.where(Connect.class).findAll().deleteAllFromRealm();
        stored.commitTransaction();
        stored.close();
    }

    public static void emptyCart() {
        Realm cart = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        cart.beginTransaction();
        // deleteAll removes every class in the cart Realm, not only Cart.
        cart.deleteAll();
        cart.commitTransaction();
        cart.close();
    }

    /** The cart store's cart (a detached copy), or null. */
    public static Cart storedCart() {
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        try {
            Cart cart = realm.where(Cart.class).findFirst();
            // copyFromRealm detaches the object because the Realm is closed in finally, and a
            // managed object could not be read after that.
            return cart == null ? null : realm.copyFromRealm(cart);
        } finally {
            realm.close();
        }
    }

    /** The store's home, once its first tab lists the menus. */
    public static PBActivity openStore() throws InterruptedException {
        PBActivity activity = Robolectric.buildActivity(PBActivity.class,
                new Intent().putExtra(PBActivity.EXTRA_RESTAURANT_ID, "101")).setup().get();
        // list() can be null while the tab's fragment has no view yet, so it is checked first;
        // more than five items means the menus, not only a header, have arrived.
        settle(() -> list(activity) != null && list(activity).getAdapter().getItemCount() > 5);
        return activity;
    }

    /** The list of the tab shown. */
    public static RecyclerView list(PBActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pbViewPager);
        PbPagerAdapter tabs = (PbPagerAdapter) pager.getAdapter();
        // With an empty adapter there is no fragment to ask, and a fragment without a view yet
        // also gives a null list.
        Fragment shown = tabs.getCount() == 0 ? null : tabs.getFragment(pager.getCurrentItem());
        RecyclerView list = shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.pbRecyclerView);
        if (list != null) {
            // The list is measured exactly 20000 px tall so that rows far down are laid out as
            // child views too; menu() relies on this to find a row that one screen's height would
            // not show.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        return list;
    }

    /** The row of the menu of that name in the tab shown, or null. */
    public static View menu(PBActivity activity, String name) {
        RecyclerView list = list(activity);
        // getChildCount counts only the laid-out rows, which is why list() lays out a tall area
        // first.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.menuNameText);
            // The name must match exactly, case included; the first matching row is returned.
            if (text != null && name.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** A menu's detail, once it is listed. */
    public static PBDetailActivity openDetail(String menuId) throws InterruptedException {
        Intent intent = new Intent().putExtra(PBDetailActivity.EXTRA_RESTAURANT_ID, "101").putExtra(PBDetailActivity.EXTRA_MENU_ID, menuId);
        PBDetailActivity activity = Robolectric.buildActivity(PBDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerMenu);
        // The menu list gets its adapter once the menu has loaded, which is the sign the detail is
        // ready.
        settle(() -> list.getAdapter() != null);
        return activity;
    }

    /** Runs the main looper until the condition holds (10 s at most), then once more to settle. */
    public static void settle(BooleanSupplier until) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs no wait.
        // There are at most 200 rounds, each advancing the looper 50 ms and sleeping 20 ms of real
        // time: about 10 s of looper time and at least 4 s of wall time. If the condition never
        // holds, settle returns without failing and the caller's assertion reports it.
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A last idle runs whatever the step that made the condition true still posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
