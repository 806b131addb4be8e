/*
 * Builds a menu with one required single-choice option, Size, which has two items, shows it in a
 * MenuView and records the cart lines its listener receives. Adding before any choice produces no
 * line. After both items are checked, the quantity is raised and the menu is added, the view hands
 * over one line with quantity 2. That line holds only the last checked item, tagged with its
 * option's id, and the view then clears its checks.
 */
package com.solbenor.gcm.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.MenuItem2;
import com.solbenor.gcm.model.schedule.MenuOption;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuViewTest {

    /**
     * Builds an option item whose name is the same as its id.
     */
    private static MenuItem2 item(String id, int price) {
        MenuItem2 item = new MenuItem2();
        item.setId(id);
        item.setName(id);
        item.setPrice(price);
        return item;
    }

    @Test
    public void requiredSingleChoiceOptionGoesIntoTheCartLineTaggedWithItsOption() {
        MenuOption size = new MenuOption();
        size.setId("size");
        size.setName("Size");
        // A minimum and maximum of 1 make the option required and single-choice.
        size.setMinCount(1);
        size.setMaxCount(1);
        size.setItems(new RealmList<>(item("small", 0), item("large", 1000)));
        Menu2 menu = new Menu2();
        menu.setId("m1");
        menu.setName("Bibimbap");
        menu.setPrice(8000);
        menu.setOptions(new RealmList<>(size));

        final List<CartMenu> added = new ArrayList<>();
        MenuView view = new MenuView(RuntimeEnvironment.getApplication());
        // The listener accepts every cart check and only records the lines it is given.
        view.setMenu(menu, 0, new MenuView.MenuActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public boolean checkCart() {
                return true;
            }

            @Override
            public void onAddToCart(CartMenu cartMenu) {
                added.add(cartMenu);
            }
        });

        // No size is chosen yet, so the required option blocks the add and nothing reaches
        // onAddToCart.
        view.findViewById(R.id.menu_view_add_cart).performClick();
        assertTrue(added.isEmpty());

        // Children 1 and 2 are small and large; checking both in turn leaves only large chosen,
        // since the maximum count is 1.
        ViewGroup options = view.findViewById(R.id.menu_view_options);
        ((CheckBox) options.getChildAt(1)).setChecked(true);
        ((CheckBox) options.getChildAt(2)).setChecked(true);
        // Raises the quantity from 1 to 2.
        view.findViewById(R.id.menu_view_quantity_add).performClick();
        view.findViewById(R.id.menu_view_add_cart).performClick();

        // The view resets its choices after a successful add.
        assertFalse(((CheckBox) options.getChildAt(1)).isChecked());
        CartMenu line = added.get(0);
        assertEquals(2, line.getQuantity());
        assertEquals(1, line.getMenuOptionItems().size());
        assertEquals("large", line.getMenuOptionItems().get(0).getId());
        // getParentId ties the item back to its MenuOption, whose id is size.
        assertEquals("size", line.getMenuOptionItems().get(0).getParentId());
        // The total is (8,000 + 1,000 for large) × 2 = 18,000.
        assertEquals(18000, line.getTotalPrice());
    }
}
