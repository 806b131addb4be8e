/*
 * Checks the PB cart against the cart store. Each test starts signed out with an empty, connected
 * store, fills the cart through the store list or a menu's detail screen, then opens the cart.
 * settle runs the main looper and lays the list out at a fixed size so rows can be read as
 * children by position, and every tap or confirmation settles again. Assertions read both the
 * shown text and the cart read back from the store.
 */
package com.solbenor.gcm.ui.pb.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.kickOff.LoginActivity;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.image.RealmUtils;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.DeliveryFee2;
import com.solbenor.gcm.ui.address.AddressActivity;
import com.solbenor.gcm.ui.pb.PbTestSupport;
import com.solbenor.gcm.ui.pb.detail.PBDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * The PB cart as it opens on the cart that the PB store fills (the cart store): the menus put in from
 * the store's list and from a menu's detail, their counts and totals, and its changes written back to
 * the cart store.
 */
@RunWith(RobolectricTestRunner.class)
public class PBCartActivityTest {

    private PBCartActivity activity;

    @Before
    public void store() throws Exception {
        // The user is signed out by default; the address test sets its own user after this runs.
        UserManager.onLogout();
        PbTestSupport.emptyCart();
        PbTestSupport.connect();
    }

    /** The store's list puts the spicy pork lunch box (8,500, no options) in the cart. */
    private static void addFromTheList() throws InterruptedException {
        View menu = PbTestSupport.menu(PbTestSupport.openStore(), "Spicy pork lunch box");
        menu.findViewById(R.id.cartAddImage).performClick();
        // The first add creates the stored cart, so its presence shows the add is done.
        PbTestSupport.settle(() -> PbTestSupport.storedCart() != null);
    }

    /** The bulgogi lunch box's rice choices, as rows of its option panel. */
    private static final int WHITE_RICE = 1, MULTIGRAIN = 2;

    /** The bulgogi lunch box with the given rice, from its detail, until the cart holds this many lines. */
    private static void addFromTheDetail(int rice, int lines) throws InterruptedException {
        // 2001 is the bulgogi lunch box's detail, and the rice choice is a checkbox row among the
        // panel's options.
        PBDetailActivity detail = PbTestSupport.openDetail("2001");
        detail.findViewById(R.id.btnSelectMenu).performClick();
        View panel = detail.findViewById(R.id.viewCheflyDetailMenu);
        ((CheckBox) ((ViewGroup) panel.findViewById(R.id.menu_view_options)).getChildAt(rice)).setChecked(true);
        panel.findViewById(R.id.menu_view_add_cart).performClick();
        // A different rice adds a new line rather than raising a count, so the wait is on the line
        // count: 1 after the first add and 2 when a second rice follows.
        PbTestSupport.settle(() -> PbTestSupport.storedCart().getCartMenus().size() == lines);
    }

    /** The stored cart's restaurant gets these fee tiers (minimum, fee pairs). */
    private static void feeTiers(int... minimumAndFee) {
        // Arguments come in (minimum, fee) pairs. feeTiers(10000, 3000, 20000, 0) gives a 10,000
        // tier with fee 3,000 and a 20,000 tier with fee 0; an odd count reads past the end.
        RealmList<DeliveryFee2> fees = new RealmList<>();
        for (int i = 0; i < minimumAndFee.length; i += 2) {
            DeliveryFee2 tier = new DeliveryFee2();
            tier.setMinimumOrderAmount(minimumAndFee[i]);
            tier.setFee(minimumAndFee[i + 1]);
            fees.add(tier);
        }
        // The tiers are written straight into the cart realm inside a transaction, and findFirst
        // needs a stored cart, so this call follows an add.
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        realm.beginTransaction();
        realm.where(Cart.class).findFirst().getRestaurant().setDeliveryFees(fees);
        realm.commitTransaction();
        realm.close();
    }

    private void open() {
        activity = Robolectric.buildActivity(PBCartActivity.class).setup().get();
        settle();
    }

    private void settle() {
        // Posted work runs first, then the list is measured and laid out at 1080 by 1920 so its
        // rows exist as children for getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        // Child index is row index: 0 is the restaurant header and menu lines follow in cart
        // order, which holds while all rows fit in the laid-out area.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private void tap(int position, int button) {
        row(position).findViewById(button).performClick();
        settle();
    }

    /**
     * Presses the positive button of the newest MaterialDialog, which serves both the removal
     * prompts and the order prompts.
     */
    private void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    @Test
    public void showsWhatTheStorePutInAndWritesItsCountsAndRemovalsToTheCart() throws Exception {
        addFromTheList();
        // the bulgogi lunch box (8,900) with multigrain rice (500)
        addFromTheDetail(MULTIGRAIN, 2);
        open();

        assertEquals("Solbenor PB Kitchen", ((TextView) row(0).findViewById(R.id.cartHeaderName)).getText().toString());
        assertEquals("Spicy pork lunch box", ((TextView) row(1).findViewById(R.id.cartMenuName)).getText().toString());
        assertEquals("1", ((TextView) row(1).findViewById(R.id.cartMenuQuantityText)).getText().toString());
        assertEquals(View.GONE, row(1).findViewById(R.id.cartMenuOptionPriceLayout).getVisibility());
        assertEquals("Bulgogi lunch box", ((TextView) row(2).findViewById(R.id.cartMenuName)).getText().toString());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.cartMenuOptionPriceLayout).getVisibility());
        // 17,900 = 8,500 + 8,900 + 500 for the multigrain rice.
        assertEquals("17,900", text(R.id.menuPrice));

        tap(1, R.id.cartMenuQuantityAddButton);
        assertEquals(2, PbTestSupport.storedCart().getCartMenus().get(0).getQuantity());
        // 26,400 = 2 × 8,500 + 9,400.
        assertEquals("26,400", text(R.id.menuPrice));
        // The first − brings the count back to 1; the second, at 1, asks to remove the line, which
        // confirm accepts.
        tap(1, R.id.cartMenuQuantitySubButton);
        tap(1, R.id.cartMenuQuantitySubButton);
        confirm();
        assertEquals(1, PbTestSupport.storedCart().getCartMenus().size());
        assertEquals("Bulgogi lunch box", PbTestSupport.storedCart().getCartMenus().get(0).getMenu().getName());

        tap(1, R.id.cartMenuQuantitySubButton);
        confirm();
        // Removing the last line deletes the stored cart and closes the screen.
        assertNull(PbTestSupport.storedCart());
        assertTrue(activity.isFinishing());
    }

    /** Two lines of one menu with different rice: +, − and removal act on the tapped line only. */
    @Test
    public void eachRowChangesItsOwnLineOfAMenu() throws Exception {
        // The store is opened without adding anything, so the first detail add makes a one-line
        // cart.
        PbTestSupport.openStore();
        addFromTheDetail(MULTIGRAIN, 1);
        addFromTheDetail(WHITE_RICE, 2);
        open();

        // Row 2 is the white-rice line, index 1 in the store, while the multigrain line keeps a
        // count of 1.
        tap(2, R.id.cartMenuQuantityAddButton);
        assertEquals(1, PbTestSupport.storedCart().getCartMenus().get(0).getQuantity());
        assertEquals(2, PbTestSupport.storedCart().getCartMenus().get(1).getQuantity());
        tap(2, R.id.cartMenuQuantitySubButton);
        tap(2, R.id.cartMenuQuantitySubButton);
        confirm();
        assertEquals(1, PbTestSupport.storedCart().getCartMenus().size());
        // The line left is the multigrain one, whose option id is "12".
        assertEquals("12", PbTestSupport.storedCart().getCartMenus().get(0).getMenuOptionItems().get(0).getId());
    }

    @Test
    public void theFeeIsTheHighestTierReachedAndBelowAllTiersTheOrderIsImpossible() throws Exception {
        addFromTheList();
        feeTiers(10000, 3000, 20000, 0);
        open();

        // 8,500 is below the lowest minimum of 10,000, so both fee and total read as impossible.
        assertEquals("8,500", text(R.id.menuPrice));
        assertEquals(activity.getString(R.string.order_impossible), text(R.id.menuDeliveryFeePrice));
        assertEquals(activity.getString(R.string.order_impossible), text(R.id.menuTotalPrice));
        tap(1, R.id.cartMenuQuantityAddButton);
        // 17,000 reaches only the 10,000 tier, giving a fee of 3,000 and a total of 20,000.
        assertEquals("3,000", text(R.id.menuDeliveryFeePrice));
        assertEquals("20,000", text(R.id.menuTotalPrice));
        tap(1, R.id.cartMenuQuantityAddButton);
        // 25,500 reaches the 20,000 tier as well, and that higher tier wins with a fee of 0.
        assertEquals("0", text(R.id.menuDeliveryFeePrice));
        assertEquals("25,500", text(R.id.menuTotalPrice));
    }

    @Test
    public void anOrderWhileSignedOutGoesToSignIn() throws Exception {
        addFromTheList();
        open();

        activity.findViewById(R.id.orderButton).performClick();
        settle();
        // Confirming the order button's prompt while signed out leads to the sign-in screen.
        confirm();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOrderWithoutAnAddressGoesToTheAddress() throws Exception {
        // The user's JSON has no address, so confirming the order leads to the address screen.
        UserManager.setUser(RealmUtils.INSTANCE.getREALM_GSON().fromJson(
                "{\"id\":\"1001\",\"auth_token\":\"t\",\"user\":{\"id\":\"1001\",\"name\":\"Kim\"}}", UserResponse.class));
        addFromTheList();
        open();

        activity.findViewById(R.id.orderButton).performClick();
        settle();
        confirm();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
    }
}
