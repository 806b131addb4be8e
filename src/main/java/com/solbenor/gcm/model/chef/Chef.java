package com.solbenor.gcm.model.chef;

import com.google.gson.annotations.SerializedName;

/**
 * The chef who makes a store menu: shown with the menu in the lists and on its detail.
 */
public class Chef {

    /**
     * Every field is null when it is missing from the JSON; the getters return it as it is.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("restaurant_name")
    private String restaurantName;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRestaurantName() {
        return restaurantName;
    }
}
