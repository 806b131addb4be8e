package com.solbenor.gcm.ui.pb.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.App;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.kickOff.LoginActivity;
import com.solbenor.gcm.image.RealmUtils;
import com.solbenor.gcm.model.cart.CartMenuInfo;
import com.solbenor.gcm.model.cart.DefaultCart;
import com.solbenor.gcm.model.menu.MenuItem2;
import com.solbenor.gcm.model.menu.MenuOption;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.restaurant2.DeliveryRestaurant;
import com.solbenor.gcm.model.schedule.DeliveryFee2;
import com.solbenor.gcm.ui.address.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The PB cart as the screen shows it from the PB cart repository (App.pbDataMan). No screen of the
 * sources fills that repository, so each test puts its cart in; the menus, options and restaurant
 * are plain values (their interfaces have no implementation in the sources).
 */
@RunWith(RobolectricTestRunner.class)
public class PBCartActivityTest {

    private PBCartActivity activity;

    /** An instance of the interface whose getters answer the given values (setters store). */
    @SuppressWarnings("unchecked")
    private static <T> T values(Class<T> type, Object... pairs) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], pairs[i + 1]);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.startsWith("set")) {
                values.put(name.substring(3, 4).toLowerCase() + name.substring(4), args[0]);
                return null;
            }
            String key = name.replaceFirst("^(get|is)", "");
            key = key.substring(0, 1).toLowerCase() + key.substring(1);
            if (values.containsKey(key)) return values.get(key);
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            if (name.equals("equals")) return proxy == args[0];
            if (name.equals("toString")) return type.getSimpleName() + values;
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            return r == float.class ? (Object) 0f : null;
        });
    }

    /** A line: the menu's unit price, its options' prices, the count, and their line total. */
    private static CartMenuInfo line(String id, String name, int price, int quantity, int... optionPrices) {
        List<MenuOption> options = new ArrayList<>();
        int optionPrice = 0;
        for (int p : optionPrices) {
            options.add(values(MenuOption.class, "price", p));
            optionPrice += p;
        }
        MenuItem2 menu = values(MenuItem2.class, "id", id, "name", name, "price", price, "main", true, "minimumOrder", 1);
        return values(CartMenuInfo.class, "menu", menu, "quantity", quantity, "menuOptions", options,
                "optionPrice", optionPrice, "optionListText", "", "totalPrice", (price + optionPrice) * quantity);
    }

    /** A cart of the given lines whose restaurant has the given fee tiers (minimum, fee pairs). */
    private static DefaultCart cart(int[] tiers, CartMenuInfo... lines) {
        List<DeliveryFee2> fees = new ArrayList<>();
        for (int i = 0; i < tiers.length; i += 2) {
            DeliveryFee2 tier = new DeliveryFee2();
            tier.setMinimumOrderAmount(tiers[i]);
            tier.setFee(tiers[i + 1]);
            fees.add(tier);
        }
        DefaultCart cart = new DefaultCart();
        cart.setId("pb-1");
        cart.setRestaurant(values(DeliveryRestaurant.class, "id", "pb-1", "name", "PB Kitchen", "thumbnail", "",
                "deliveryFees", fees, "available", true, "areaOpen", true));
        cart.setCartMenus(new ArrayList<>(Arrays.asList(lines)));
        return cart;
    }

    private static int[] tiers(int... minimumAndFee) {
        return minimumAndFee;
    }

    private void open(DefaultCart cart) {
        App.Companion.get().getPbDataMan().getPbCartRepo().removeInfo();
        App.Companion.get().getPbDataMan().getPbCartRepo().insertOrUpdate(cart);
        activity = Robolectric.buildActivity(PBCartActivity.class).setup().get();
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Before
    public void signOut() {
        UserManager.onLogout();
    }

    @Test
    public void showsTheCartWithItsOptionsCountsAndTotals() {
        open(cart(tiers(10000, 2000), line("m1", "Bulgogi box", 8000, 2, 500), line("m2", "Kimchi", 4500, 1)));

        assertEquals("PB Kitchen", ((TextView) row(0).findViewById(R.id.cartHeaderName)).getText().toString());
        assertEquals("2", ((TextView) row(1).findViewById(R.id.cartMenuQuantityText)).getText().toString());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.cartMenuOptionPriceLayout).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.cartMenuOptionPriceLayout).getVisibility());
        assertEquals("21,500", text(R.id.menuPrice));
        assertEquals("2,000", text(R.id.menuDeliveryFeePrice));
        assertEquals("23,500", text(R.id.menuTotalPrice));
    }

    @Test
    public void theFeeIsTheHighestTierReachedAndBelowAllTiersTheOrderIsImpossible() {
        open(cart(tiers(10000, 3000, 20000, 0), line("m1", "Bulgogi box", 6000, 2)));

        assertEquals("3,000", text(R.id.menuDeliveryFeePrice));
        assertEquals("15,000", text(R.id.menuTotalPrice));

        open(cart(tiers(10000, 3000, 20000, 0), line("m1", "Bulgogi box", 6000, 1)));
        assertEquals("6,000", text(R.id.menuPrice));
        assertEquals(activity.getString(R.string.order_impossible), text(R.id.menuDeliveryFeePrice));
        assertEquals(activity.getString(R.string.order_impossible), text(R.id.menuTotalPrice));
    }

    @Test
    public void aCountDroppingToZeroAsksAndTakesTheMenuOut() {
        open(cart(tiers(0, 0), line("m1", "Bulgogi box", 8000, 2, 500), line("m2", "Kimchi", 4500, 1)));

        row(2).findViewById(R.id.cartMenuQuantitySubButton).performClick();
        settle();
        confirm();
        settle();

        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("17,000", text(R.id.menuPrice));

        row(1).findViewById(R.id.cartMenuQuantitySubButton).performClick();
        settle();
        assertEquals("1", ((TextView) row(1).findViewById(R.id.cartMenuQuantityText)).getText().toString());
        row(1).findViewById(R.id.cartMenuQuantitySubButton).performClick();
        settle();
        confirm();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOrderWhileSignedOutGoesToSignIn() {
        open(cart(tiers(0, 0), line("m1", "Bulgogi box", 8000, 1)));

        activity.findViewById(R.id.orderButton).performClick();
        settle();
        confirm();
        settle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOrderWithoutAnAddressGoesToTheAddress() {
        UserManager.setUser(RealmUtils.INSTANCE.getREALM_GSON().fromJson(
                "{\"id\":\"1001\",\"auth_token\":\"t\",\"user\":{\"id\":\"1001\",\"name\":\"Kim\"}}", UserResponse.class));
        open(cart(tiers(0, 0), line("m1", "Bulgogi box", 8000, 1)));

        activity.findViewById(R.id.orderButton).performClick();
        settle();
        confirm();
        settle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
    }
}
