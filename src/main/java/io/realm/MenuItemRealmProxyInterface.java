/*
 * Declares a getter and setter pair for each persisted field of a menu. The fields cover identity
 * and text, images as a list of string values, and price with its discount type, amount and
 * discounted price. They also hold minimum and maximum order counts, a stock warning, category,
 * subcategory and restaurant ids, and flags for sold out, tax, adult check and main, plus a list
 * of options.
 */
package io.realm;

import com.solbenor.gcm.image.RealmStringValue;
import com.solbenor.gcm.model.schedule.MenuOption;

/**
 * Accessors of Menu2 that its Realm proxy MenuRealmProxy overrides; the model implements them on its own fields.
 */
public interface MenuItemRealmProxyInterface {
    String realmGet$mId();
    void realmSet$mId(String value);
    String realmGet$mName();
    void realmSet$mName(String value);
    String realmGet$mDescription();
    void realmSet$mDescription(String value);
    /**
     * Images are a list of wrapped strings, while the thumbnail is a single string.
     */
    RealmList<RealmStringValue> realmGet$mImage();
    void realmSet$mImage(RealmList<RealmStringValue> value);
    String realmGet$mThumbnail();
    void realmSet$mThumbnail(String value);
    int realmGet$mPrice();
    void realmSet$mPrice(int value);
    String realmGet$mTag();
    void realmSet$mTag(String value);
    int realmGet$mMinimumOrder();
    void realmSet$mMinimumOrder(int value);
    String realmGet$mCategoryId();
    void realmSet$mCategoryId(String value);
    String realmGet$mSubCategoryId();
    void realmSet$mSubCategoryId(String value);
    String realmGet$mRestaurantId();
    void realmSet$mRestaurantId(String value);
    boolean realmGet$mSoldOut();
    void realmSet$mSoldOut(boolean value);
    int realmGet$mDiscountType();
    void realmSet$mDiscountType(int value);
    int realmGet$mDiscountAmount();
    void realmSet$mDiscountAmount(int value);
    /**
     * The discounted price is stored as its own int next to the price, discount type and discount
     * amount.
     */
    int realmGet$mDiscountedPrice();
    void realmSet$mDiscountedPrice(int value);
    boolean realmGet$mApplyTax();
    void realmSet$mApplyTax(boolean value);
    RealmList<MenuOption> realmGet$mOptions();
    void realmSet$mOptions(RealmList<MenuOption> value);
    boolean realmGet$mNeedAdultCheck();
    void realmSet$mNeedAdultCheck(boolean value);
    boolean realmGet$mIsMain();
    void realmSet$mIsMain(boolean value);
    /**
     * The order limits are stored as two separate ints, with the minimum declared above.
     */
    int realmGet$mMaximumOrder();
    void realmSet$mMaximumOrder(int value);
    int realmGet$mStockWarning();
    void realmSet$mStockWarning(int value);
}
