/*
 * Declares one getter and one setter per stored field of a Realm model, using Realm's realmGet$
 * and realmSet$ naming inside the io.realm package. Each pair reads or writes a single field and
 * adds no logic, so all behavior comes from the implementing class. The field types fall into four
 * groups: primitives (boolean, int, float), nullable references (String, Date), single links to
 * other model types such as Info or GeoAddress, and RealmList collections. The pairs share no
 * state beyond their own fields and need no call order.
 */
package io.realm;

import com.solbenor.gcm.image.RealmStringValue;
import com.solbenor.gcm.model.schedule.Category;
import com.solbenor.gcm.model.schedule.Category2;
import com.solbenor.gcm.model.schedule.CheckTimeSlots;
import com.solbenor.gcm.model.schedule.DeliveryFee2;
import com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule;
import com.solbenor.gcm.model.schedule.Flags;
import com.solbenor.gcm.model.schedule.GeoAddress;
import com.solbenor.gcm.model.schedule.Info;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.RealmPushContent;
import com.solbenor.gcm.model.schedule.OpeningHour;
import com.solbenor.gcm.model.schedule.WeekdayHours;
import java.util.Date;

/**
 * Every getter has a setter with the same field name and type, and the realmGet$ or realmSet$
 * prefix plus that name is what ties each method to its field.
 */
public interface ec {
    /**
     * Lists are typed RealmList rather than java.util.List, so their elements are model objects.
     * Category2 here and Category in mSubCategories are different element types and are not
     * interchangeable.
     */
    RealmList<Category2> realmGet$mCategories();

    void realmSet$mCategories(RealmList<Category2> value);

    String realmGet$mHorizontalThumbnail();

    void realmSet$mHorizontalThumbnail(String value);

    RealmList<Category> realmGet$mSubCategories();

    void realmSet$mSubCategories(RealmList<Category> value);

    ExtraDeliveryFeeRule realmGet$mExtraDeliveryFeeRule();

    void realmSet$mExtraDeliveryFeeRule(ExtraDeliveryFeeRule value);

    /**
     * The boolean, int and float accessors use primitives, so they can never return null; a
     * missing value can only appear as false or 0.
     */
    boolean realmGet$mAreaOpen();

    void realmSet$mAreaOpen(boolean value);

    boolean realmGet$mBreakTime();

    void realmSet$mBreakTime(boolean value);

    /**
     * mDeliveryTips and mDeliveryFees share the element type DeliveryFee2, so both lists hold the
     * same kind of record and only the accessor used tells them apart.
     */
    RealmList<DeliveryFee2> realmGet$mDeliveryTips();

    void realmSet$mDeliveryTips(RealmList<DeliveryFee2> value);

    CheckTimeSlots realmGet$mCheckTimeSlots();

    void realmSet$mCheckTimeSlots(CheckTimeSlots value);

    float realmGet$mAvailableDistance();

    void realmSet$mAvailableDistance(float value);

    int realmGet$mCMType();

    void realmSet$mCMType(int value);

    int realmGet$mDeliveryStatus();

    void realmSet$mDeliveryStatus(int value);

    int realmGet$mReservationOffset();

    void realmSet$mReservationOffset(int value);

    boolean realmGet$mIsChefly();

    void realmSet$mIsChefly(boolean value);

    RealmList<Menu2> realmGet$mMenus();

    void realmSet$mMenus(RealmList<Menu2> value);

    boolean realmGet$mContracted();

    void realmSet$mContracted(boolean value);

    float realmGet$mDeliveryAvailableDistance();

    void realmSet$mDeliveryAvailableDistance(float value);

    String realmGet$mId();

    void realmSet$mId(String value);

    boolean realmGet$mTakeoutAvailable();

    void realmSet$mTakeoutAvailable(boolean value);

    Info realmGet$mInfo();

    void realmSet$mInfo(Info value);

    String realmGet$mName();

    void realmSet$mName(String value);

    /**
     * Lists of strings are stored as RealmList<RealmStringValue>, so each element is a model
     * object wrapping a string, not a java.lang.String. The same holds for mPaymentMethods and
     * mImages.
     */
    RealmList<RealmStringValue> realmGet$mPopularMenus();

    void realmSet$mPopularMenus(RealmList<RealmStringValue> value);

    boolean realmGet$mFavorite();

    void realmSet$mFavorite(boolean value);

    RealmList<RealmPushContent> realmGet$mMenuLawInfo();

    void realmSet$mMenuLawInfo(RealmList<RealmPushContent> value);

    int realmGet$mRateCount();

    void realmSet$mRateCount(int value);

    OpeningHour realmGet$mOpeningHour();

    void realmSet$mOpeningHour(OpeningHour value);

    int realmGet$mDiscountType();

    void realmSet$mDiscountType(int value);

    float realmGet$mRateAvg();

    void realmSet$mRateAvg(float value);

    int realmGet$mDiscountAmount();

    void realmSet$mDiscountAmount(int value);

    /**
     * Single-object fields such as GeoAddress are references, so the getter can return null when
     * no linked object is set.
     */
    GeoAddress realmGet$mAddress();

    void realmSet$mAddress(GeoAddress value);

    RealmList<DeliveryFee2> realmGet$mDeliveryFees();

    void realmSet$mDeliveryFees(RealmList<DeliveryFee2> value);

    int realmGet$mReviewCount();

    void realmSet$mReviewCount(int value);

    int realmGet$mStatus();

    void realmSet$mStatus(int value);

    float realmGet$mDistance();

    void realmSet$mDistance(float value);

    int realmGet$mCMOrderType();

    void realmSet$mCMOrderType(int value);

    boolean realmGet$mOpen();

    void realmSet$mOpen(boolean value);

    RealmList<WeekdayHours> realmGet$mOpenHours();

    void realmSet$mOpenHours(RealmList<WeekdayHours> value);

    String realmGet$mDeliveryStatusMessage();

    void realmSet$mDeliveryStatusMessage(String value);

    String realmGet$mDeliveryFeeHtml();

    void realmSet$mDeliveryFeeHtml(String value);

    Flags realmGet$mFlags();

    void realmSet$mFlags(Flags value);

    RealmList<RealmStringValue> realmGet$mPaymentMethods();

    void realmSet$mPaymentMethods(RealmList<RealmStringValue> value);

    RealmList<RealmStringValue> realmGet$mImages();

    void realmSet$mImages(RealmList<RealmStringValue> value);

    int realmGet$mDeliveryType();

    void realmSet$mDeliveryType(int value);

    boolean realmGet$mEarlyClosed();

    void realmSet$mEarlyClosed(boolean value);

    boolean realmGet$mIsFirstOrder();

    void realmSet$mIsFirstOrder(boolean value);

    String realmGet$mRedirectUrl();

    void realmSet$mRedirectUrl(String value);

    /**
     * Date and String getters can return null, unlike the primitive pairs, so callers must check
     * before use.
     */
    Date realmGet$mLastVisitTime();

    void realmSet$mLastVisitTime(Date value);

    String realmGet$mThumbnail();

    void realmSet$mThumbnail(String value);

    boolean realmGet$mTempClosed();

    void realmSet$mTempClosed(boolean value);

    int realmGet$mAdvertise();

    void realmSet$mAdvertise(int value);

    /**
     * A new field needs both a getter and a setter with matching name and type, to keep the
     * pairing used throughout.
     */
    String realmGet$mTag();

    void realmSet$mTag(String value);
}
