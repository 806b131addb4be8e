/*
 * Declares getter and setter pairs for a menu option's id, name, integer price and adult-check
 * flag.
 */
package com.solbenor.gcm.model.menu;

public interface MenuOption {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    int getPrice();

    void setPrice(int price);

    boolean getShouldAdultCheck();

    void setShouldAdultCheck(boolean shouldAdultCheck);
}
