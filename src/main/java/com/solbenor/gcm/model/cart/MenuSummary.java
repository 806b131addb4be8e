package com.solbenor.gcm.model.cart;

/**
 * Read-only view of one cart line for display.
 */
public interface MenuSummary {
    String getMenuId();

    String getMenuName();

    int getQuantity();

    String getOptionListText();

    int getPrice();

    int getOptionPrice();

    int getTotalPrice();

    int getOptionVisibility();
}
