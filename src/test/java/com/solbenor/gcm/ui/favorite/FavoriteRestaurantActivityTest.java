/*
 * Exercises the favourites list. open() starts the screen, waits for the adapter to hold anything
 * and lays the list out so view holders can be looked up by position. One test signs in user 1001,
 * removes the single favourite with the heart and adds it back, reopening the screen each time to
 * see what the server now holds, then taps the row to start the store. The other gives user 1002
 * user 1001's address and scrolls to the end of a full first page to load the next.
 */
package com.solbenor.gcm.ui.favorite;

import static com.solbenor.gcm.app.activity.theme.ThemeActivityTest.layout;
import static com.solbenor.gcm.ui.user.AccountScreens.signIn;
import static com.solbenor.gcm.ui.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.Address;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.ui.favorite.adapter.FavoriteEmptyViewHolder;
import com.solbenor.gcm.ui.pb.main.PBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's favourites from the server stand-in, a page of 30 at a time; the heart takes one off the server's list and puts it back. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRestaurantActivityTest {

    private static RecyclerView open() throws Exception {
        FavoriteRestaurantActivity activity = Robolectric.buildActivity(FavoriteRestaurantActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerFavoriteRestaurant);
        // An empty list still counts one item, the empty-state holder, so this wait also ends when
        // there are no favourites.
        waitFor("the favourites", () -> list.getAdapter().getItemCount() > 0);
        layout(list);
        return list;
    }

    @Test
    public void theHeartTogglesAFavourite() throws Exception {
        signIn("1001");
        RecyclerView list = open();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Solbenor PB Kitchen", ((TextView) row.findViewById(R.id.tvRestaurantTitle)).getText().toString());
        View heart = row.findViewById(R.id.imgFavorite);
        assertTrue(heart.isSelected());

        heart.performClick();
        waitFor("the favourite removed", () -> !list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgFavorite).isSelected());
        // A fresh screen reloads from the server; with the favourite gone, position 0 holds the
        // empty-state holder.
        assertTrue(open().findViewHolderForAdapterPosition(0) instanceof FavoriteEmptyViewHolder);

        // The first screen still shows the row with its heart cleared, so tapping it again adds
        // the favourite back.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgFavorite).performClick();
        waitFor("the favourite back", () -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgFavorite).isSelected());
        RecyclerView again = open();
        assertEquals(1, again.getAdapter().getItemCount());

        // the PB restaurant, without a redirect URL, opens its store
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity favourites = (Activity) again.getContext();
        // peek leaves the started intent in place, so the getNext call that follows still returns
        // it.
        waitFor("the store", () -> shadowOf(favourites).peekNextStartedActivity() != null);
        assertEquals(PBActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        signIn("1001");
        Address home = UserManager.fetchUser().getUser().getAddress();
        signIn("1002");
        UserResponse junho = UserManager.fetchUser();
        junho.getUser().setAddress(home);
        UserManager.setUser(junho);
        RecyclerView list = open();
        // 31 items: a page of 30 restaurants and a trailing row that has no restaurant title until
        // the next page comes.
        assertEquals(31, list.getAdapter().getItemCount());
        list.scrollToPosition(30);
        layout(list);
        waitFor("the next page", () -> {
            // Layout runs on every check, so the holder at position 30 is rebound once the page
            // arrives.
            layout(list);
            return list.findViewHolderForAdapterPosition(30).itemView.findViewById(R.id.tvRestaurantTitle) != null;
        });
        // The count stays 31 because the next page's one restaurant takes the trailing row's
        // place.
        assertEquals(31, list.getAdapter().getItemCount());
        assertEquals("Alley 230", ((TextView) list.findViewHolderForAdapterPosition(30).itemView.findViewById(R.id.tvRestaurantTitle)).getText().toString());
    }
}
