package com.solbenor.gcm.model.category;

import com.solbenor.gcm.model.schedule.Menu2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One theme of a store category: a titled group of menus. type is the row type its menus are
 * shown with (1: large image rows, 2: list rows).
 */
public class MenuCategory {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    /**
     * type stays 0 when the JSON has none, and 0 is neither of the two row types.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("menus")
    private List<Menu2> menus;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    /**
     * Null when the JSON has no menus, so callers check before iterating.
     */
    public List<Menu2> getMenus() {
        return menus;
    }
}
