/*
 * Builds an option list from a menu, tracks the picked items per option and the quantity, and
 * recomputes the total after each change by building a throwaway cart line. The quantity and add
 * buttons do nothing until setMenu has given a menu. On add, each option's minimum is checked in
 * order before the listener is asked through checkCart and then handed a fresh cart line through
 * onAddToCart.
 */
package com.solbenor.gcm.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.MenuItem2;
import com.solbenor.gcm.model.schedule.MenuOption;
import com.solbenor.gcm.util.PriceFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The menu chooser shown in a sliding panel or a dialog: the user picks the menu's options and a
 * quantity, then adds the menu to the cart or cancels. The listener decides whether the cart takes
 * the menu (checkCart) and stores it (onAddToCart).
 */
public class MenuView extends FrameLayout {

    public interface MenuActionListener {
        void onCancel();

        /** False when the restaurant can't take an order now; the menu is then not added. */
        boolean checkCart();

        void onAddToCart(CartMenu cartMenu);
    }

    private final LinearLayout contentLayout;
    private final LinearLayout optionsLayout;
    private final TextView quantityText;
    private final TextView totalPriceText;

    private Menu2 menu;
    private MenuActionListener listener;
    private boolean pbMenu;
    private int quantity;
    /** Chosen option items by option id, in the order they were picked. */
    private final Map<String, List<MenuItem2>> selectedItems = new LinkedHashMap<>();

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_menu, this, true);
        contentLayout = findViewById(R.id.menu_view_content);
        optionsLayout = findViewById(R.id.menu_view_options);
        quantityText = findViewById(R.id.menu_view_quantity);
        totalPriceText = findViewById(R.id.menu_view_total_price);

        findViewById(R.id.menu_view_quantity_sub).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below minimumQuantity; a menu with a minimum order of 2
                // stops at 2.
                if (menu != null && quantity > minimumQuantity()) {
                    quantity--;
                    updatePrice();
                }
            }
        });
        findViewById(R.id.menu_view_quantity_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A maximum of zero or less means no cap; only PB menus have one, so a PB menu
                // with a maximum order of 3 stops at 3.
                if (menu != null && (maximumQuantity() <= 0 || quantity < maximumQuantity())) {
                    quantity++;
                    updatePrice();
                }
            }
        });
        findViewById(R.id.menu_view_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        findViewById(R.id.menu_view_add_cart).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
    }

    /** A PB (brand store) menu can't be ordered beyond its maximum order, the stock left. */
    public void setPBMenu(boolean pbMenu) {
        this.pbMenu = pbMenu;
    }

    /** The view is shown in a dialog rather than a sliding panel, so the panel's handle goes. */
    public void setDialogView() {
        findViewById(R.id.menu_view_handle).setVisibility(GONE);
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * Shows the menu with no option chosen and its minimum quantity. A null menu leaves the view as
     * it is.
     */
    public void setMenu(Menu2 menu, int position, MenuActionListener listener) {
        // The listener is stored even for a null menu, so the cancel button still reaches it.
        this.listener = listener;
        if (menu == null) {
            return;
        }
        this.menu = menu;
        this.quantity = minimumQuantity();
        // The previous menu's picks are dropped before addOption puts a fresh list for each option
        // of this one.
        selectedItems.clear();

        ((TextView) findViewById(R.id.menu_view_name)).setText(menu.getName());
        ((TextView) findViewById(R.id.menu_view_price)).setText(getContext().getString(R.string.menu_view_price_format, PriceFormatter.priceFormat(menu.getPrice())));

        // Removing the old checkboxes also drops their listeners, which still point at the cleared
        // lists.
        optionsLayout.removeAllViews();
        if (menu.getOptions() != null) {
            for (MenuOption option : menu.getOptions()) {
                addOption(option);
            }
        }
        // Shows the starting quantity and the total with no option chosen.
        updatePrice();
    }

    private void addOption(final MenuOption option) {
        final List<MenuItem2> selected = new ArrayList<>();
        // The list is put before the null-items return, so addToCart's lookup finds a list for
        // every option, even one without items.
        selectedItems.put(option.getId(), selected);

        TextView title = new TextView(getContext());
        // A required option shows its minimum count and an optional one its maximum.
        title.setText(option.getMinCount() > 0
                ? getContext().getString(R.string.menu_view_option_required, option.getName(), option.getMinCount())
                : getContext().getString(R.string.menu_view_option_optional, option.getName(), option.getMaxCount()));
        optionsLayout.addView(title);

        final List<CheckBox> boxes = new ArrayList<>();
        if (option.getItems() == null) {
            return;
        }
        for (final MenuItem2 item : option.getItems()) {
            final CheckBox box = new CheckBox(getContext());
            box.setText(getContext().getString(R.string.menu_view_option_item, item.getName(), PriceFormatter.priceFormat(item.getPrice())));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (!checked) {
                        // Removing an item that isn't in the list does nothing, which matters
                        // because the branches below uncheck boxes and so re-enter this listener.
                        selected.remove(item);
                    } else if (option.getMaxCount() == 1 && !selected.isEmpty()) {
                        // A single-choice option works like radio buttons: the new pick replaces
                        // the old one.
                        MenuItem2 previous = selected.remove(0);
                        selected.add(item);
                        // The list is updated first, so unchecking the old box re-enters this
                        // listener with checked false and finds nothing left to remove. boxes was
                        // filled in the order of option.getItems(), so an item's index is also its
                        // box's index.
                        boxes.get(option.getItems().indexOf(previous)).setChecked(false);
                    } else if (option.getMaxCount() > 0 && selected.size() >= option.getMaxCount()) {
                        // A pick beyond the maximum is undone: with a maximum of 2 and two items
                        // ticked, a third box unticks itself and the toast repeats the limit. A
                        // maximum of 0 sets no limit.
                        button.setChecked(false);
                        Toast.makeText(getContext(), getContext().getString(R.string.menu_view_option_optional, option.getName(), option.getMaxCount()), Toast.LENGTH_SHORT).show();
                    } else {
                        selected.add(item);
                    }
                    // This runs on every branch, so the total follows each tick and untick.
                    updatePrice();
                }
            });
            boxes.add(box);
            optionsLayout.addView(box);
        }
    }

    private int minimumQuantity() {
        // A minimum order of zero or less still gives 1.
        return Math.max(1, menu.getMinimumOrder());
    }

    private int maximumQuantity() {
        // Zero here means the quantity buttons apply no cap.
        return pbMenu ? menu.getMaximumOrder() : 0;
    }

    private void updatePrice() {
        quantityText.setText(String.valueOf(quantity));
        // The total comes from a full cart line, so it counts the quantity and every chosen item
        // the same way the cart line would.
        totalPriceText.setText(getContext().getString(R.string.menu_view_price_format, PriceFormatter.priceFormat(buildCartMenu().getTotalPrice())));
    }

    /** The menu as a cart line: the quantity and a copy of each chosen item, tagged with its option. */
    private CartMenu buildCartMenu() {
        CartMenu cartMenu = new CartMenu(menu);
        cartMenu.setQuantity(quantity);
        for (Map.Entry<String, List<MenuItem2>> entry : selectedItems.entrySet()) {
            for (MenuItem2 item : entry.getValue()) {
                // Copies are made so that setting the option id as parentId leaves the menu's own
                // items unchanged; they follow the order the options were added, then the order of
                // picks within each option.
                MenuItem2 copy = new MenuItem2();
                copy.setId(item.getId());
                copy.setName(item.getName());
                copy.setPrice(item.getPrice());
                copy.setNeedAdultCheck(item.isNeedAdultCheck());
                copy.setParentId(entry.getKey());
                cartMenu.getMenuOptionItems().add(copy);
            }
        }
        return cartMenu;
    }

    private void addToCart() {
        if (menu == null || listener == null) {
            return;
        }
        if (menu.getOptions() != null) {
            for (MenuOption option : menu.getOptions()) {
                // Only the first option short of its minimum is reported, and nothing reaches the
                // listener until every option passes.
                if (selectedItems.get(option.getId()).size() < option.getMinCount()) {
                    Toast.makeText(getContext(), getContext().getString(R.string.menu_view_option_required, option.getName(), option.getMinCount()), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // checkCart is asked only once the options are valid, and the cart line is built afresh at
        // that moment.
        if (listener.checkCart()) {
            listener.onAddToCart(buildCartMenu());
        }
    }
}
