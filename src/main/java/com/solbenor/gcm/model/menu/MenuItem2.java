/*
 * Declares the full accessor contract for a menu item: identity and names, category and restaurant
 * ids, pricing and discount values, order limits, sales and sold-out counts, chef, rating,
 * reviews, images, options and display flags. Realm shows through in places, because setImage and
 * setOptions require a RealmList while their getters return a plain List.
 */
package com.solbenor.gcm.model.menu;

import com.solbenor.gcm.image.RealmStringValue;
import com.solbenor.gcm.model.chef.Chef;
import com.solbenor.gcm.model.review.Review;
import com.solbenor.gcm.model.schedule.Menu2;

import java.util.List;

import io.realm.RealmList;

public interface MenuItem2 {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    String getNameEng();

    void setNameEng(String nameEng);

    String getDescription();

    void setDescription(String description);

    String getCategoryId();

    void setCategoryId(String categoryId);

    String getSubCategoryId();

    void setSubCategoryId(String subCategoryId);

    String getRestaurantId();

    void setRestaurantId(String restaurantId);

    int getPrice();

    void setPrice(int price);

    int getMinimumOrder();

    void setMinimumOrder(int minimumOrder);

    int getMaximumOrder();

    void setMaximumOrder(int maximumOrder);

    int getDiscountedPrice();

    void setDiscountedPrice(int discountedPrice);

    int getDiscountType();

    void setDiscountType(int discountType);

    int getDiscountAmount();

    void setDiscountAmount(int discountAmount);

    Chef getChef();

    void setChef(Chef chef);

    int getMonthlySales();

    void setMonthlySales(int monthlySales);

    int getSoldOutCount();

    void setSoldOutCount(int soldOutCount);

    String getContent();

    void setContent(String content);

    String getContentHtml();

    void setContentHtml(String contentHtml);

    String getDeliveryFeeHtml();

    void setDeliveryFeeHtml(String deliveryFeeHtml);

    List<RealmStringValue> getImage();

    /**
     * The getter returns a List but the setter needs a RealmList, so a caller holding a plain List
     * must wrap it before setting.
     */
    void setImage(RealmList<RealmStringValue> image);

    List<Review> getReviews();

    /**
     * Accepts a list of any Review subtype, while getReviews hands back List<Review>.
     */
    void setReviews(List<? extends Review> reviews);

    int getReviewCount();

    void setReviewCount(int reviewCount);

    boolean getShouldApplyTax();

    void setShouldApplyTax(boolean shouldApplyTax);

    boolean getShouldAdultCheck();

    void setShouldAdultCheck(boolean shouldAdultCheck);

    Menu2.RatingInfo getRating();

    void setRating(Menu2.RatingInfo rating);

    String getTag();

    void setTag(String tag);

    boolean isOff();

    void setOff(boolean off);

    /**
     * Options use MenuOption from the schedule package, not the MenuOption interface in this
     * package, even though both share the name.
     */
    List<com.solbenor.gcm.model.schedule.MenuOption> getOptions();

    void setOptions(RealmList<com.solbenor.gcm.model.schedule.MenuOption> options);

    boolean isSoldOut();

    void setSoldOut(boolean soldOut);

    boolean isOffTime();

    void setOffTime(boolean offTime);

    boolean isMain();

    void setMain(boolean main);

    String getThumbnail();

    void setThumbnail(String thumbnail);
}
