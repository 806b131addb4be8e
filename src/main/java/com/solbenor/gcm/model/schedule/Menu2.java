/*
 * Models one restaurant menu item in two groups: columns Realm stores (id, name, price, discount,
 * options, order limits and flags) and @Ignore fields that arrive in JSON or are set in memory for
 * display, such as rating, chef, reviews and sales counts. Gson fills both through the
 * @SerializedName keys. Stored columns are reached only through the realmGet$/realmSet$ methods of
 * MenuItemRealmProxyInterface, so a proxy subclass can serve managed data, while ignored fields
 * are plain fields. A second constructor rebuilds a menu from an OrderMenu for a repeat order,
 * carrying the quantity and the chosen option items.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;
import com.solbenor.gcm.image.RealmStringValue;
import com.solbenor.gcm.model.chef.Chef;
import com.solbenor.gcm.model.order.OrderMenu;
import com.solbenor.gcm.model.order.OrderMenuOption;
import com.solbenor.gcm.model.review.Review;

import io.realm.MenuItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of a restaurant.
 */
public class Menu2 extends RealmObject implements MenuItemRealmProxyInterface, com.solbenor.gcm.model.menu.MenuItem2 {

    /**
     * Stored columns start here; each has a realmGet$/realmSet$ pair below and a public accessor
     * that calls it.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;
    /**
     * Images are a RealmList of RealmStringValue wrappers rather than a list of plain strings, so
     * they can be stored as a Realm relation.
     */
    @SerializedName("image")
    private RealmList<RealmStringValue> mImage;
    @SerializedName("thumbnail")
    private String mThumbnail;
    /**
     * Price and the discount fields are stored as sent; discounted_price is never derived from
     * price, discount type or amount in this class.
     */
    @SerializedName("price")
    private int mPrice;
    @SerializedName("tag")
    private String mTag;
    /**
     * Minimum and maximum order counts are stored as sent, with no check between them here.
     */
    @SerializedName("minimum_order")
    private int mMinimumOrder;
    @SerializedName("category_id")
    private String mCategoryId;
    @SerializedName("sub_category_id")
    private String mSubCategoryId;
    @SerializedName("restaurant_id")
    private String mRestaurantId;
    /**
     * sold_out is a stored flag; the ignored sold-out count and off flags below are kept apart
     * from it.
     */
    @SerializedName("sold_out")
    private boolean mSoldOut;
    @SerializedName("discount_type")
    private int mDiscountType;
    @SerializedName("discount_amount")
    private int mDiscountAmount;
    @SerializedName("discounted_price")
    private int mDiscountedPrice;
    @SerializedName("apply_tax")
    private boolean mApplyTax;
    /**
     * Options are a RealmList of MenuOption; on a plain instance parsed without an options key
     * this stays null.
     */
    @SerializedName("options")
    private RealmList<MenuOption> mOptions;
    @SerializedName("need_adult_check")
    private boolean mNeedAdultCheck;
    @SerializedName("is_main")
    private boolean mIsMain;
    @SerializedName("maximum_order")
    private int mMaximumOrder;
    @SerializedName("stock_warning")
    private int mStockWarning;

    // Shown with the menu but not stored (the proxy's schema has no column for them).
    @Ignore
    @SerializedName("name_eng")
    private String mNameEng;
    @Ignore
    @SerializedName("content_html")
    private String mContentHtml;
    /**
     * Nested RatingInfo read from the rating key; null when the reply omits it.
     */
    @Ignore
    @SerializedName("rating")
    private RatingInfo mRating;
    /**
     * Chef details from the chef key; null when absent.
     */
    @Ignore
    @SerializedName("chef")
    private Chef mChef;
    /**
     * Starts empty, so a menu parsed without a reviews key returns an empty list rather than null.
     */
    @Ignore
    @SerializedName("reviews")
    private List<Review> mReviews = new ArrayList<>();
    /**
     * review_count comes from JSON and is not derived from the size of mReviews.
     */
    @Ignore
    @SerializedName("review_count")
    private int mReviewCount;
    /**
     * is_hit and is_new have getters only, so they change only through deserialization.
     */
    @Ignore
    @SerializedName("is_hit")
    private boolean mHit;
    @Ignore
    @SerializedName("is_new")
    private boolean mNew;
    /** Set by a list on the last menu of a category. */
    @Ignore
    private boolean mListEnd;
    /** Set from an ordered menu (see Menu2(OrderMenu)): how many were ordered, the option items chosen. */
    @Ignore
    private int mQuantity;
    /**
     * Filled by the OrderMenu constructor; getMenuOptionItems returns this same list, so changes
     * made by callers show here.
     */
    @Ignore
    private List<MenuItem2> mMenuOptionItems = new ArrayList<>();
    @Ignore
    private String mContent;
    @Ignore
    private String mDeliveryFeeHtml;
    @Ignore
    private int mMonthlySales;
    @Ignore
    private int mSoldOutCount;
    @Ignore
    private boolean mOff;
    @Ignore
    private boolean mOffTime;

    /**
     * Gson and Realm use this constructor; stored columns keep Java defaults and the two ignored
     * lists start empty.
     */
    public Menu2() {
    }

    /** The menu of an earlier order, to order it again: id, name, price, count and chosen option items. */
    public Menu2(OrderMenu orderMenu) {
        // Id, name and price go through the setters and so through the Realm accessors; other
        // stored columns keep defaults, for example soldOut false and options null.
        setId(orderMenu.getId());
        setName(orderMenu.getName());
        setPrice(orderMenu.getPrice());
        mQuantity = orderMenu.getQuantity();
        // With no options the menu still has its quantity and an empty option item list.
        if (orderMenu.getOptions() == null) return;
        for (OrderMenuOption option : orderMenu.getOptions()) {
            // Options with a null item list are skipped; for the rest each item is tagged with its
            // option's id before being added, so option A with items x and y gives two entries
            // whose parent id is A's id.
            if (option.getItems() == null) continue;
            for (MenuItem2 item : option.getItems()) {
                // The items are added as they are, not copied, so this also sets the parent id on
                // the objects held by the passed OrderMenu.
                item.setParentId(option.getId());
                mMenuOptionItems.add(item);
            }
        }
    }

    /**
     * Zero for menus built by Gson or the no-arg constructor; only the OrderMenu constructor sets
     * it, as there is no setter.
     */
    public int getQuantity() {
        return mQuantity;
    }

    public List<MenuItem2> getMenuOptionItems() {
        return mMenuOptionItems;
    }

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String id) {
        realmSet$mId(id);
    }

    public String getName() {
        return realmGet$mName();
    }

    public void setName(String name) {
        realmSet$mName(name);
    }

    public String getDescription() {
        return realmGet$mDescription();
    }

    public void setDescription(String description) {
        realmSet$mDescription(description);
    }

    public RealmList<RealmStringValue> getImage() {
        return realmGet$mImage();
    }

    public void setImage(RealmList<RealmStringValue> image) {
        realmSet$mImage(image);
    }

    public String getThumbnail() {
        return realmGet$mThumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$mThumbnail(thumbnail);
    }

    public int getPrice() {
        return realmGet$mPrice();
    }

    public void setPrice(int price) {
        realmSet$mPrice(price);
    }

    public String getTag() {
        return realmGet$mTag();
    }

    public void setTag(String tag) {
        realmSet$mTag(tag);
    }

    public int getMinimumOrder() {
        return realmGet$mMinimumOrder();
    }

    public void setMinimumOrder(int minimumOrder) {
        realmSet$mMinimumOrder(minimumOrder);
    }

    public String getCategoryId() {
        return realmGet$mCategoryId();
    }

    public void setCategoryId(String categoryId) {
        realmSet$mCategoryId(categoryId);
    }

    public String getSubCategoryId() {
        return realmGet$mSubCategoryId();
    }

    public void setSubCategoryId(String subCategoryId) {
        realmSet$mSubCategoryId(subCategoryId);
    }

    public String getRestaurantId() {
        return realmGet$mRestaurantId();
    }

    public void setRestaurantId(String restaurantId) {
        realmSet$mRestaurantId(restaurantId);
    }

    public boolean isSoldOut() {
        return realmGet$mSoldOut();
    }

    public void setSoldOut(boolean soldOut) {
        realmSet$mSoldOut(soldOut);
    }

    public int getDiscountType() {
        return realmGet$mDiscountType();
    }

    public void setDiscountType(int discountType) {
        realmSet$mDiscountType(discountType);
    }

    public int getDiscountAmount() {
        return realmGet$mDiscountAmount();
    }

    public void setDiscountAmount(int discountAmount) {
        realmSet$mDiscountAmount(discountAmount);
    }

    public int getDiscountedPrice() {
        return realmGet$mDiscountedPrice();
    }

    public void setDiscountedPrice(int discountedPrice) {
        realmSet$mDiscountedPrice(discountedPrice);
    }

    /**
     * The apply_tax column is exposed under getShouldApplyTax and setShouldApplyTax.
     */
    public boolean getShouldApplyTax() {
        return realmGet$mApplyTax();
    }

    public void setShouldApplyTax(boolean applyTax) {
        realmSet$mApplyTax(applyTax);
    }

    /**
     * Returns what realmGet$mOptions gives, which on a plain instance is the held list itself, so
     * adding to it changes this menu's options.
     */
    public RealmList<MenuOption> getOptions() {
        return realmGet$mOptions();
    }

    public void setOptions(RealmList<MenuOption> options) {
        realmSet$mOptions(options);
    }

    public boolean isNeedAdultCheck() {
        return realmGet$mNeedAdultCheck();
    }

    /**
     * getShouldAdultCheck and setShouldAdultCheck are aliases of the need-adult-check accessors
     * and share the same stored column.
     */
    public boolean getShouldAdultCheck() {
        return isNeedAdultCheck();
    }

    public void setShouldAdultCheck(boolean shouldAdultCheck) {
        setNeedAdultCheck(shouldAdultCheck);
    }

    public void setNeedAdultCheck(boolean needAdultCheck) {
        realmSet$mNeedAdultCheck(needAdultCheck);
    }

    public boolean isMain() {
        return realmGet$mIsMain();
    }

    public void setMain(boolean isMain) {
        realmSet$mIsMain(isMain);
    }

    public int getMaximumOrder() {
        return realmGet$mMaximumOrder();
    }

    public void setMaximumOrder(int maximumOrder) {
        realmSet$mMaximumOrder(maximumOrder);
    }

    /**
     * The stock warning is stored as a number and is never compared with any count in this class.
     */
    public int getStockWarning() {
        return realmGet$mStockWarning();
    }

    public void setStockWarning(int stockWarning) {
        realmSet$mStockWarning(stockWarning);
    }

    /**
     * Realm accessor pairs are plain reads and writes of the backing fields; a proxy subclass
     * overriding them takes over storage, so the public accessors above must keep calling these
     * rather than the fields.
     */
    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mId(String value) {
        this.mId = value;
    }

    @Override
    public String realmGet$mName() {
        return mName;
    }

    @Override
    public void realmSet$mName(String value) {
        this.mName = value;
    }

    @Override
    public String realmGet$mDescription() {
        return mDescription;
    }

    @Override
    public void realmSet$mDescription(String value) {
        this.mDescription = value;
    }

    @Override
    public RealmList<RealmStringValue> realmGet$mImage() {
        return mImage;
    }

    @Override
    public void realmSet$mImage(RealmList<RealmStringValue> value) {
        this.mImage = value;
    }

    @Override
    public String realmGet$mThumbnail() {
        return mThumbnail;
    }

    @Override
    public void realmSet$mThumbnail(String value) {
        this.mThumbnail = value;
    }

    @Override
    public int realmGet$mPrice() {
        return mPrice;
    }

    @Override
    public void realmSet$mPrice(int value) {
        this.mPrice = value;
    }

    @Override
    public String realmGet$mTag() {
        return mTag;
    }

    @Override
    public void realmSet$mTag(String value) {
        this.mTag = value;
    }

    @Override
    public int realmGet$mMinimumOrder() {
        return mMinimumOrder;
    }

    @Override
    public void realmSet$mMinimumOrder(int value) {
        this.mMinimumOrder = value;
    }

    @Override
    public String realmGet$mCategoryId() {
        return mCategoryId;
    }

    @Override
    public void realmSet$mCategoryId(String value) {
        this.mCategoryId = value;
    }

    @Override
    public String realmGet$mSubCategoryId() {
        return mSubCategoryId;
    }

    @Override
    public void realmSet$mSubCategoryId(String value) {
        this.mSubCategoryId = value;
    }

    @Override
    public String realmGet$mRestaurantId() {
        return mRestaurantId;
    }

    @Override
    public void realmSet$mRestaurantId(String value) {
        this.mRestaurantId = value;
    }

    @Override
    public boolean realmGet$mSoldOut() {
        return mSoldOut;
    }

    @Override
    public void realmSet$mSoldOut(boolean value) {
        this.mSoldOut = value;
    }

    @Override
    public int realmGet$mDiscountType() {
        return mDiscountType;
    }

    @Override
    public void realmSet$mDiscountType(int value) {
        this.mDiscountType = value;
    }

    @Override
    public int realmGet$mDiscountAmount() {
        return mDiscountAmount;
    }

    @Override
    public void realmSet$mDiscountAmount(int value) {
        this.mDiscountAmount = value;
    }

    @Override
    public int realmGet$mDiscountedPrice() {
        return mDiscountedPrice;
    }

    @Override
    public void realmSet$mDiscountedPrice(int value) {
        this.mDiscountedPrice = value;
    }

    @Override
    public boolean realmGet$mApplyTax() {
        return mApplyTax;
    }

    @Override
    public void realmSet$mApplyTax(boolean value) {
        this.mApplyTax = value;
    }

    @Override
    public RealmList<MenuOption> realmGet$mOptions() {
        return mOptions;
    }

    @Override
    public void realmSet$mOptions(RealmList<MenuOption> value) {
        this.mOptions = value;
    }

    @Override
    public boolean realmGet$mNeedAdultCheck() {
        return mNeedAdultCheck;
    }

    @Override
    public void realmSet$mNeedAdultCheck(boolean value) {
        this.mNeedAdultCheck = value;
    }

    @Override
    public boolean realmGet$mIsMain() {
        return mIsMain;
    }

    @Override
    public void realmSet$mIsMain(boolean value) {
        this.mIsMain = value;
    }

    @Override
    public int realmGet$mMaximumOrder() {
        return mMaximumOrder;
    }

    @Override
    public void realmSet$mMaximumOrder(int value) {
        this.mMaximumOrder = value;
    }

    @Override
    public int realmGet$mStockWarning() {
        return mStockWarning;
    }

    @Override
    public void realmSet$mStockWarning(int value) {
        this.mStockWarning = value;
    }

    /**
     * Accessors for ignored fields read and write the fields directly, so their values live only
     * in this Java object.
     */
    public String getNameEng() {
        return mNameEng;
    }

    public void setNameEng(String nameEng) {
        this.mNameEng = nameEng;
    }

    public String getContentHtml() {
        return mContentHtml;
    }

    public void setContentHtml(String contentHtml) {
        this.mContentHtml = contentHtml;
    }

    /**
     * mContent and mContentHtml are separate; neither is derived from the other.
     */
    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getDeliveryFeeHtml() {
        return mDeliveryFeeHtml;
    }

    public void setDeliveryFeeHtml(String deliveryFeeHtml) {
        this.mDeliveryFeeHtml = deliveryFeeHtml;
    }

    public int getMonthlySales() {
        return mMonthlySales;
    }

    public void setMonthlySales(int monthlySales) {
        this.mMonthlySales = monthlySales;
    }

    public int getSoldOutCount() {
        return mSoldOutCount;
    }

    public void setSoldOutCount(int soldOutCount) {
        this.mSoldOutCount = soldOutCount;
    }

    /**
     * mOff and mOffTime are separate flags, with no rule linking them in this class.
     */
    public boolean isOff() {
        return mOff;
    }

    public void setOff(boolean off) {
        this.mOff = off;
    }

    public boolean isOffTime() {
        return mOffTime;
    }

    public void setOffTime(boolean offTime) {
        this.mOffTime = offTime;
    }

    public RatingInfo getRating() {
        return mRating;
    }

    public void setRating(RatingInfo rating) {
        this.mRating = rating;
    }

    public Chef getChef() {
        return mChef;
    }

    public void setChef(Chef chef) {
        this.mChef = chef;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<Review> getReviews() {
        return mReviews;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not show here; a null
     * argument throws NullPointerException from the ArrayList constructor.
     */
    public void setReviews(List<? extends Review> reviews) {
        this.mReviews = new ArrayList<>(reviews);
    }

    public int getReviewCount() {
        return mReviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.mReviewCount = reviewCount;
    }

    public boolean isHit() {
        return mHit;
    }

    public boolean isNew() {
        return mNew;
    }

    public boolean isListEnd() {
        return mListEnd;
    }

    public void setListEnd(boolean listEnd) {
        this.mListEnd = listEnd;
    }

    /** The menu's rating: the average of its review ratings and their count. */
    public static class RatingInfo {
        /**
         * Filled only by Gson from avg and count; with no setters, a parsed rating cannot be
         * changed through this class.
         */
        @SerializedName("avg")
        private float avg;
        @SerializedName("count")
        private int count;

        public float getAvg() {
            return avg;
        }

        public int getCount() {
            return count;
        }
    }
}
