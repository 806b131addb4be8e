/*
 * Carries one menu item as Gson parses it from JSON and turns it into two view models:
 * toMenuImageDisplayable for an image-style cell and toMenuListDisplayable for a list row. Both
 * derive the same core values from the same fields: the first image or an empty string, a
 * description shown only when there is no chef name, a discount flag and an effective price. The
 * image variant adds tags, chef image, review fields and a position index. The id, name,
 * nameInEng, description and image getters throw when their field is null, so both converters fail
 * if the JSON lacked id, name, description or image.
 */
package com.solbenor.gcm.model.menu;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.chef.Chef;
import com.solbenor.gcm.model.schedule.Menu2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MenuItemEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("name_eng")
    public String nameInEng;

    @SerializedName("description")
    public String description;

    /**
     * The converters use only index 0. An empty list gives an empty image URL rather than an
     * error, but a null list makes getImage throw.
     */
    @SerializedName("image")
    public List<String> image;

    @SerializedName("price")
    private int price;

    /**
     * Any non-zero value means a discount is active: the converters then show the discount tag and
     * use discountedPrice. At 0, discountedPrice is ignored and price is shown.
     */
    @SerializedName("discount_type")
    private int discountType;

    @SerializedName("discount_amount")
    private int discountAmount;

    @SerializedName("discounted_price")
    private int discountedPrice;

    @SerializedName("sold_count")
    private int soldCount;

    @SerializedName("minimum_order")
    private int minimumOrder;

    @SerializedName("maximum_order")
    private int maximumOrder;

    /**
     * Compared with maximumOrder to decide whether toMenuImageDisplayable shows the time-sale tag.
     */
    @SerializedName("stock_warning")
    private int stockWarning;

    @SerializedName("is_soldout")
    private boolean soldOut;

    @SerializedName("need_adult_check")
    private boolean shouldAdultCheck;

    @SerializedName("is_hit")
    private boolean hit;

    @SerializedName("is_new")
    private boolean newItem;

    @SerializedName("is_main")
    private boolean main;

    @SerializedName("rating")
    private Menu2.RatingInfo rating;

    @SerializedName("chef")
    private Chef chef;

    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }

        return id;
    }

    public final void setId(String id) {

        this.id = id;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }

        return name;
    }

    public final void setName(String name) {

        this.name = name;
    }

    public final String getNameInEng() {
        String nameInEng = this.nameInEng;
        if (nameInEng == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameInEng");
        }

        return nameInEng;
    }

    public final void setNameInEng(String nameInEng) {

        this.nameInEng = nameInEng;
    }

    public final String getDescription() {
        String description = this.description;
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
        }

        return description;
    }

    public final void setDescription(String description) {

        this.description = description;
    }

    public final List<String> getImage() {
        List<String> image = this.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }

        return image;
    }

    public final void setImage(List<String> image) {

        this.image = image;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final int getDiscountType() {
        return discountType;
    }

    public final void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public final int getDiscountAmount() {
        return discountAmount;
    }

    public final void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public final int getDiscountedPrice() {
        return discountedPrice;
    }

    public final void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public final int getSoldCount() {
        return this.soldCount;
    }

    public final void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public final int getMinimumOrder() {
        return this.minimumOrder;
    }

    public final void setMinimumOrder(int minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public final int getMaximumOrder() {
        return this.maximumOrder;
    }

    public final void setMaximumOrder(int maximumOrder) {
        this.maximumOrder = maximumOrder;
    }

    public final int getStockWarning() {
        return this.stockWarning;
    }

    public final void setStockWarning(int stockWarning) {
        this.stockWarning = stockWarning;
    }

    public final boolean isSolOut() {
        return soldOut;
    }

    public final void setSolOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public final boolean getShouldAdultCheck() {
        return this.shouldAdultCheck;
    }

    public final void setShouldAdultCheck(boolean shouldAdultCheck) {
        this.shouldAdultCheck = shouldAdultCheck;
    }

    public final boolean isHit() {
        return hit;
    }

    public final void setHit(boolean hit) {
        this.hit = hit;
    }

    public final boolean isNew() {
        return newItem;
    }

    public final void setNew(boolean newItem) {
        this.newItem = newItem;
    }

    public final boolean isMain() {
        return main;
    }

    public final void setMain(boolean main) {
        this.main = main;
    }

    /**
     * Returns null when the JSON had no rating, and the converters treat that as zero reviews with
     * a 0.0 average.
     */
    public final Menu2.RatingInfo getRating() {
        return this.rating;
    }

    /**
     * May be null, so every chef access in the converters checks for null first.
     */
    public final Chef getChef() {
        return this.chef;
    }

    /**
     * Builds the image-cell view model, passing restaurantId and menuIndex through unchanged.
     * Example: price 10000, discountType 1 and discountedPrice 8000 give a base of 10000, a shown
     * price of 8000 and both discount flags true. With discountType 0 the shown price is 10000 and
     * both flags are false.
     */
    public final MenuImageDisplayable toMenuImageDisplayable(String restaurantId, int menuIndex) {
        String id = getId();
        // getOrNull returns null for an empty list instead of throwing, and that null becomes an
        // empty string.
        String firstImage = CollectionsKt.getOrNull(getImage(), 0);
        String imageUrl = firstImage == null ? "" : firstImage;
        String name = getName();
        // Called unconditionally, so a null description throws here even when a chef name would
        // hide it.
        String description = getDescription();
        CharSequence chefName = (CharSequence) (this.chef != null ? this.chef.getName() : null);
        // the description is shown only when there is no chef name
        boolean menuDescVisibility = (chefName == null || chefName.length() == 0) && getDescription().length() > 0;
        boolean discountTagVisibility = this.discountType != 0;
        int basePrice = this.price;
        int discountedPrice = this.discountType != 0 ? this.discountedPrice : this.price;
        boolean discountedPriceVisibility = this.discountType != 0;
        boolean popularTagVisibility = this.hit;
        boolean newTagVisibility = this.newItem;
        // The time-sale tag shows for an item that is not sold out and whose maximumOrder is at or
        // below stockWarning. With stockWarning 5, a maximumOrder of 3 shows it and a maximumOrder
        // of 10 does not. A sold-out item never shows it.
        boolean timeSaleTagVisibility = !this.soldOut && this.maximumOrder <= this.stockWarning;
        // A null chef or a null chef name becomes empty text, and chefNameVisibility is false for
        // null and empty names alike.
        String chefNameText = this.chef != null ? this.chef.getName() : null;
        if (chefNameText == null) {
            chefNameText = "";
        }
        CharSequence chefNameSequence = (CharSequence) (this.chef != null ? this.chef.getName() : null);
        boolean chefNameVisibility = !(chefNameSequence == null || chefNameSequence.length() == 0);
        // Same rule for the chef image: a missing URL becomes an empty string, and its flag is
        // true only for a non-empty URL.
        String chefImageUrl = this.chef != null ? this.chef.getImage() : null;
        if (chefImageUrl == null) {
            chefImageUrl = "";
        }
        CharSequence chefImageSequence = (CharSequence) (this.chef != null ? this.chef.getImage() : null);
        boolean chefImageUrlVisibility = !(chefImageSequence == null || chefImageSequence.length() == 0);
        // Reviews show only when there are at least 5 ratings, and a null rating counts as 0. So 4
        // ratings hide the review block and 5 show it.
        boolean reviewVisibility = (this.rating != null ? this.rating.getCount() : 0) >= 5;
        int reviewCount = this.rating != null ? this.rating.getCount() : 0;
        float reviewScore = this.rating != null ? this.rating.getAvg() : 0.0F;
        boolean shouldAdultCheck = this.shouldAdultCheck;
        boolean soldOut = this.soldOut;
        return new MenuImageDisplayable(id, imageUrl, name, description, menuDescVisibility, discountTagVisibility, basePrice,
                discountedPrice, discountedPriceVisibility, popularTagVisibility, newTagVisibility, timeSaleTagVisibility,
                chefNameText, chefNameVisibility, chefImageUrl, chefImageUrlVisibility, reviewVisibility, reviewCount,
                reviewScore, shouldAdultCheck, soldOut, restaurantId, menuIndex);
    }

    /**
     * Builds the slimmer list-row view model using the same rules as toMenuImageDisplayable for
     * image, description visibility, discount tag, prices and chef name. It leaves out the tags,
     * chef image, reviews and index, and getId, getName, getDescription and getImage throw on null
     * here too.
     */
    public final MenuListDisplayable toMenuListDisplayable(String restaurantId) {
        String id = getId();
        String firstImage = CollectionsKt.getOrNull(getImage(), 0);
        String imageUrl = firstImage == null ? "" : firstImage;
        String name = getName();
        String description = getDescription();
        CharSequence chefName = (CharSequence) (this.chef != null ? this.chef.getName() : null);
        // the description is shown only when there is no chef name
        boolean menuDescVisibility = (chefName == null || chefName.length() == 0) && getDescription().length() > 0;
        boolean discountTagVisibility = this.discountType != 0;
        int basePrice = this.price;
        // Same price rule as the image cell: discountedPrice only when discountType is non-zero,
        // otherwise price.
        int discountedPrice = this.discountType != 0 ? this.discountedPrice : this.price;
        String chefNameText = this.chef != null ? this.chef.getName() : null;
        if (chefNameText == null) {
            chefNameText = "";
        }
        CharSequence chefNameSequence = (CharSequence) (this.chef != null ? this.chef.getName() : null);
        boolean chefNameVisibility = !(chefNameSequence == null || chefNameSequence.length() == 0);
        boolean shouldAdultCheck = this.shouldAdultCheck;
        boolean soldOut = this.soldOut;
        return new MenuListDisplayable(id, imageUrl, name, description, menuDescVisibility, discountTagVisibility, basePrice,
                discountedPrice, chefNameText, chefNameVisibility, shouldAdultCheck, soldOut, restaurantId);
    }
}
