/*
 * Holds one named group of themes with an image and an is_remain flag, as Gson reads it from JSON.
 * The name, image and themes getters throw an uninitialized-property exception when their field is
 * null, whether the JSON lacked the key or nothing set it, while hasNext simply defaults to false.
 */
package com.solbenor.gcm.model.link;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.pb.theme.Theme;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ThemeGroup {

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    @SerializedName("themes")
    public List<Theme> themes;

    /**
     * Filled from the JSON key is_remain and exposed through getHasNext and setHasNext.
     */
    @SerializedName("is_remain")
    private boolean hasNext;

    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }

        return name;
    }

    /**
     * The setters accept null, and the next get of that field then throws.
     */
    public final void setName(String name) {

        this.name = name;
    }

    public final String getImage() {
        String image = this.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }

        return image;
    }

    public final void setImage(String image) {

        this.image = image;
    }

    public final List<Theme> getThemes() {
        List<Theme> themes = this.themes;
        if (themes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themes");
        }

        return themes;
    }

    public final void setThemes(List<Theme> themes) {

        this.themes = themes;
    }

    public final boolean getHasNext() {
        return this.hasNext;
    }

    public final void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
