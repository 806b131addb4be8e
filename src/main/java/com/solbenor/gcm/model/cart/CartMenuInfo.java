/*
 * Declares one cart line: a menu item, a quantity, its chosen options and a second option list,
 * plus derived option text and price figures. getMenu and getMenuOptions are declared non-null,
 * while getPbMenuOptions may return null.
 */
package com.solbenor.gcm.model.cart;

import com.solbenor.gcm.model.menu.MenuItem2;
import com.solbenor.gcm.model.menu.MenuOption;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface CartMenuInfo {
    @NotNull
    MenuItem2 getMenu();

    void setMenu(MenuItem2 m);

    int getQuantity();

    void setQuantity(int i);

    @NotNull
    List<MenuOption> getMenuOptions();

    void setMenuOptions(@NotNull List<? extends MenuOption> list);

    @Nullable
    List<Object> getPbMenuOptions();

    void setPbMenuOptions(@Nullable List<? extends Object> list);

    String getOptionListText();

    int getOptionPrice();

    int getAddCartBeforeTotalPrice();

    int getTotalPrice();
}
