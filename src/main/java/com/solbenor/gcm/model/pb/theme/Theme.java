/*
 * Holds a display category's theme as parsed by Gson: a name, a description, a fixed type and its
 * menus. The getters follow Kotlin lateinit rules, so reading a field that was never set throws
 * instead of returning null, and the setters refuse null.
 */
package com.solbenor.gcm.model.pb.theme;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.menu.MenuItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Display카테고리 메뉴 종류
 */
public final class Theme {
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("type")
    private final int type;
    @SerializedName("menus")
    public List<MenuItemEntity> menus;

    /**
     * Every instance built by this constructor starts with type 1, and there is no setter to
     * change it.
     */
    public Theme() {
        type = 1;
    }

    public final String getName() {
        // Throws the Kotlin uninitialized-property exception when name is null, for example when
        // the JSON had no name key; description and menus behave the same way.
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }

        return name;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final String getDescription() {
        String description = this.description;
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
        }

        return description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final int getType() {
        return this.type;
    }

    public final List<MenuItemEntity> getMenus() {
        List<MenuItemEntity> menus = this.menus;
        if (menus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menus");
        }

        return menus;
    }

    public final void setMenus(List<MenuItemEntity> menus) {
        Intrinsics.checkParameterIsNotNull(menus, "<set-?>");
        this.menus = menus;
    }
}
