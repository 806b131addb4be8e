/*
 * Holds one restaurant as the server's JSON gives it and as the restaurant store keeps it under
 * mId. It answers the three questions DeliveryRestaurant declares: whether an order can be placed,
 * why not, and the minimum order. The public getters and setters go through realmGet$/realmSet$
 * pairs, while the derived checks read the fields directly. getAvailableMessage walks the closed
 * flags, the menus' sold-out state, today's hours by ServerClock and the delivery status to pick
 * one message. The fee tiers feed both the minimum order and the shown tip, and the service-area
 * methods open the connect store on each call.
 */
package com.solbenor.gcm.model.schedule;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.solbenor.gcm.R;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.image.RealmStringValue;
import com.solbenor.gcm.model.config.Area;
import com.solbenor.gcm.model.config.Connect;
import com.solbenor.gcm.model.location.StoreInfo;
import com.solbenor.gcm.model.restaurant2.DeliveryRestaurant;
import com.solbenor.gcm.util.PriceFormatter;
import com.solbenor.gcm.util.ServerClock;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.ec;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A restaurant (음식점), as the server sends it and as it is kept in the restaurant store.
 */
public class Restaurant extends RealmObject implements ec, DeliveryRestaurant {

    @SerializedName("categories")
    private RealmList<Category2> mCategories;
    @SerializedName("horizontal_thumbnail")
    private String mHorizontalThumbnail;
    @SerializedName("sub_categories")
    private RealmList<Category> mSubCategories;
    @SerializedName("extra_delivery_fee_rule")
    private ExtraDeliveryFeeRule mExtraDeliveryFeeRule;
    @SerializedName("is_area_open")
    /** Open unless the server, or the area's service time, says otherwise. */
    private boolean mAreaOpen = true;
    /**
     * One of the five flags that isAvailable needs to be false. On its own it selects the
     * break-time message in getAvailableMessage, but only after the day-off, sold-out and
     * closing-time cases have been ruled out.
     */
    @SerializedName("is_break_time")
    private boolean mBreakTime;
    /**
     * deliveryTip prefers this list over mDeliveryFees whenever it is non-null and non-empty. Only
     * its first entry's fee is read.
     */
    @SerializedName("delivery_tips")
    private RealmList<DeliveryFee2> mDeliveryTips;
    @SerializedName("check_time_slots")
    private CheckTimeSlots mCheckTimeSlots;
    @SerializedName("available_distance")
    private float mAvailableDistance;
    @SerializedName("cm_type")
    private int mCMType;
    /**
     * Compared only against DELIVERY_STATUS_OVERLOADED (3). Any other value lets isAvailableInList
     * pass this check and makes getAvailableMessage skip the overload message.
     */
    @SerializedName("delivery_status")
    private int mDeliveryStatus;
    @SerializedName("reservation_offset")
    private int mReservationOffset;
    @SerializedName("is_chefly")
    private boolean mIsChefly;
    /**
     * getMenu searches this list and isAllMenuSoldOut checks it. Null and empty are treated alike,
     * both as not sold out.
     */
    @SerializedName("menus")
    private RealmList<Menu2> mMenus;
    @SerializedName("is_contracted")
    private boolean mContracted;
    @SerializedName("delivery_available_distance")
    private float mDeliveryAvailableDistance;
    /**
     * Primary key in the restaurant store. Cart(Restaurant) copies it as the cart's own primary
     * key, so the cart store holds at most one cart per restaurant id.
     */
    @PrimaryKey
    @SerializedName("id")
    private String mId;
    @SerializedName("takeout_available")
    private boolean mTakeoutAvailable;
    @SerializedName("info")
    private Info mInfo;
    @SerializedName("name")
    private String mName;
    @SerializedName("popular_menus")
    private RealmList<RealmStringValue> mPopularMenus;
    @SerializedName("is_favorite")
    private boolean mFavorite;
    @SerializedName("menu_law_info")
    private RealmList<RealmPushContent> mMenuLawInfo;
    @SerializedName("rate_count")
    private int mRateCount;
    @SerializedName("opening_hour")
    private OpeningHour mOpeningHour;
    @SerializedName("discount_type")
    private int mDiscountType;
    @SerializedName("rate_avg")
    private float mRateAvg;
    /**
     * Subtracted from the first tier's fee in getTipString, with the result floored at 0. Any
     * positive amount also makes getOriginalTipString show the undiscounted tip.
     */
    @SerializedName("discount_amount")
    private int mDiscountAmount;
    @SerializedName("address")
    private GeoAddress mAddress;
    /**
     * The fee tiers from which getMinimumOrderAmount takes its lowest minimum. deliveryTip falls
     * back to this list's first entry when mDeliveryTips is null or empty.
     */
    @SerializedName("delivery_fees")
    private RealmList<DeliveryFee2> mDeliveryFees;
    @SerializedName("review_count")
    private int mReviewCount;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("distance")
    private float mDistance;
    @SerializedName("cm_order_type")
    private int mCMOrderType;
    /**
     * The base flag of isAvailable: when false, the restaurant is unavailable whatever the other
     * flags say. getAvailableMessage has no branch of its own for it and ends in the
     * preparing-sales message.
     */
    @SerializedName("is_open")
    private boolean mOpen;
    /**
     * Per-weekday hours. todayHours picks today's entry by weekday number, and getOpenHoursString
     * lists, in list order, the entries that are not days off.
     */
    @SerializedName("open_hours")
    private RealmList<WeekdayHours> mOpenHours;
    /**
     * Shown in place of the stock overload text when the status is overloaded and this text is
     * non-empty.
     */
    @SerializedName("delivery_status_message")
    private String mDeliveryStatusMessage;
    @SerializedName("delivery_fee_html")
    private String mDeliveryFeeHtml;
    @SerializedName("flags")
    private Flags mFlags;
    @SerializedName("payment_methods")
    private RealmList<RealmStringValue> mPaymentMethods;
    @SerializedName("images")
    private RealmList<RealmStringValue> mImages;
    @SerializedName("delivery_type")
    private int mDeliveryType;
    /**
     * Either this flag or mTempClosed makes isAvailable false, and either one chooses the day-off
     * message first in getAvailableMessage.
     */
    @SerializedName("is_early_closed")
    private boolean mEarlyClosed;
    @SerializedName("is_first_order")
    private boolean mIsFirstOrder;
    /**
     * Starts as the empty string rather than null, so a restaurant whose JSON lacks the key reads
     * back "" from getRedirectUrl.
     */
    @SerializedName("redirect_url")
    private String mRedirectUrl = "";
    @SerializedName("last_visit_time")
    private Date mLastVisitTime;
    @SerializedName("thumbnail")
    private String mThumbnail;
    @SerializedName("is_temp_closed")
    private boolean mTempClosed;
    @SerializedName("advertise")
    private int mAdvertise;
    @SerializedName("tag")
    private String mTag;
    /**
     * Neither this field nor mReviewComment is named for JSON or routed through
     * realmGet$/realmSet$. Their accessors below read and write the fields themselves.
     */
    private float mReviewRating;
    private String mReviewComment;
    // Shown with the restaurant but not stored (the proxy's schema has no column for it).
    @Ignore
    private List<StoreInfo> mEventBanner = new ArrayList<>();

    public RealmList<Category2> getCategories() {
        return realmGet$mCategories();
    }

    public void setCategories(RealmList<Category2> categories) {
        realmSet$mCategories(categories);
    }

    public String getHorizontalThumbnail() {
        return realmGet$mHorizontalThumbnail();
    }

    public void setHorizontalThumbnail(String horizontalThumbnail) {
        realmSet$mHorizontalThumbnail(horizontalThumbnail);
    }

    public RealmList<Category> getSubCategories() {
        return realmGet$mSubCategories();
    }

    public void setSubCategories(RealmList<Category> subCategories) {
        realmSet$mSubCategories(subCategories);
    }

    public ExtraDeliveryFeeRule getExtraDeliveryFeeRule() {
        return realmGet$mExtraDeliveryFeeRule();
    }

    public void setExtraDeliveryFeeRule(ExtraDeliveryFeeRule extraDeliveryFeeRule) {
        realmSet$mExtraDeliveryFeeRule(extraDeliveryFeeRule);
    }

    public boolean isAreaOpen() {
        return realmGet$mAreaOpen();
    }

    public void setAreaOpen(boolean areaOpen) {
        realmSet$mAreaOpen(areaOpen);
    }

    public boolean isBreakTime() {
        return realmGet$mBreakTime();
    }

    public void setBreakTime(boolean breakTime) {
        realmSet$mBreakTime(breakTime);
    }

    public RealmList<DeliveryFee2> getDeliveryTips() {
        return realmGet$mDeliveryTips();
    }

    public void setDeliveryTips(RealmList<DeliveryFee2> deliveryTips) {
        realmSet$mDeliveryTips(deliveryTips);
    }

    public CheckTimeSlots getCheckTimeSlots() {
        return realmGet$mCheckTimeSlots();
    }

    public void setCheckTimeSlots(CheckTimeSlots checkTimeSlots) {
        realmSet$mCheckTimeSlots(checkTimeSlots);
    }

    public float getAvailableDistance() {
        return realmGet$mAvailableDistance();
    }

    public void setAvailableDistance(float availableDistance) {
        realmSet$mAvailableDistance(availableDistance);
    }

    public int getCMType() {
        return realmGet$mCMType();
    }

    public void setCMType(int cmType) {
        realmSet$mCMType(cmType);
    }

    public int getDeliveryStatus() {
        return realmGet$mDeliveryStatus();
    }

    public void setDeliveryStatus(int deliveryStatus) {
        realmSet$mDeliveryStatus(deliveryStatus);
    }

    public int getReservationOffset() {
        return realmGet$mReservationOffset();
    }

    public void setReservationOffset(int reservationOffset) {
        realmSet$mReservationOffset(reservationOffset);
    }

    public boolean isChefly() {
        return realmGet$mIsChefly();
    }

    public void setChefly(boolean isChefly) {
        realmSet$mIsChefly(isChefly);
    }

    public RealmList<Menu2> getMenus() {
        return realmGet$mMenus();
    }

    public void setMenus(RealmList<Menu2> menus) {
        realmSet$mMenus(menus);
    }

    public boolean isContracted() {
        return realmGet$mContracted();
    }

    public void setContracted(boolean contracted) {
        realmSet$mContracted(contracted);
    }

    public float getDeliveryAvailableDistance() {
        return realmGet$mDeliveryAvailableDistance();
    }

    public void setDeliveryAvailableDistance(float deliveryAvailableDistance) {
        realmSet$mDeliveryAvailableDistance(deliveryAvailableDistance);
    }

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String id) {
        realmSet$mId(id);
    }

    public boolean getTakeoutAvailable() {
        return realmGet$mTakeoutAvailable();
    }

    public void setTakeoutAvailable(boolean takeoutAvailable) {
        realmSet$mTakeoutAvailable(takeoutAvailable);
    }

    public Info getInfo() {
        return realmGet$mInfo();
    }

    public void setInfo(Info info) {
        realmSet$mInfo(info);
    }

    public String getName() {
        return realmGet$mName();
    }

    public void setName(String name) {
        realmSet$mName(name);
    }

    public RealmList<RealmStringValue> getPopularMenus() {
        return realmGet$mPopularMenus();
    }

    public void setPopularMenus(RealmList<RealmStringValue> popularMenus) {
        realmSet$mPopularMenus(popularMenus);
    }

    public boolean isFavorite() {
        return realmGet$mFavorite();
    }

    public void setFavorite(boolean favorite) {
        realmSet$mFavorite(favorite);
    }

    public RealmList<RealmPushContent> getMenuLawInfo() {
        return realmGet$mMenuLawInfo();
    }

    public void setMenuLawInfo(RealmList<RealmPushContent> menuLawInfo) {
        realmSet$mMenuLawInfo(menuLawInfo);
    }

    public int getRateCount() {
        return realmGet$mRateCount();
    }

    public void setRateCount(int rateCount) {
        realmSet$mRateCount(rateCount);
    }

    public OpeningHour getOpeningHour() {
        return realmGet$mOpeningHour();
    }

    public void setOpeningHour(OpeningHour openingHour) {
        realmSet$mOpeningHour(openingHour);
    }

    public int getDiscountType() {
        return realmGet$mDiscountType();
    }

    public void setDiscountType(int discountType) {
        realmSet$mDiscountType(discountType);
    }

    public float getRateAvg() {
        return realmGet$mRateAvg();
    }

    public void setRateAvg(float rateAvg) {
        realmSet$mRateAvg(rateAvg);
    }

    public int getDiscountAmount() {
        return realmGet$mDiscountAmount();
    }

    public void setDiscountAmount(int discountAmount) {
        realmSet$mDiscountAmount(discountAmount);
    }

    public GeoAddress getAddress() {
        return realmGet$mAddress();
    }

    public void setAddress(GeoAddress address) {
        realmSet$mAddress(address);
    }

    public RealmList<DeliveryFee2> getDeliveryFees() {
        return realmGet$mDeliveryFees();
    }

    public void setDeliveryFees(RealmList<DeliveryFee2> deliveryFees) {
        realmSet$mDeliveryFees(deliveryFees);
    }

    public int getReviewCount() {
        return realmGet$mReviewCount();
    }

    public void setReviewCount(int reviewCount) {
        realmSet$mReviewCount(reviewCount);
    }

    public int getStatus() {
        return realmGet$mStatus();
    }

    public void setStatus(int status) {
        realmSet$mStatus(status);
    }

    public float getDistance() {
        return realmGet$mDistance();
    }

    public void setDistance(float distance) {
        realmSet$mDistance(distance);
    }

    public int getCMOrderType() {
        return realmGet$mCMOrderType();
    }

    public void setCMOrderType(int cmOrderType) {
        realmSet$mCMOrderType(cmOrderType);
    }

    /**
     * Returns the stored flag only. isAvailable is the combined test that also weighs the closed,
     * break and area flags.
     */
    public boolean isOpen() {
        return realmGet$mOpen();
    }

    public void setOpen(boolean open) {
        realmSet$mOpen(open);
    }

    public RealmList<WeekdayHours> getOpenHours() {
        return realmGet$mOpenHours();
    }

    public void setOpenHours(RealmList<WeekdayHours> openHours) {
        realmSet$mOpenHours(openHours);
    }

    public String getDeliveryStatusMessage() {
        return realmGet$mDeliveryStatusMessage();
    }

    public void setDeliveryStatusMessage(String deliveryStatusMessage) {
        realmSet$mDeliveryStatusMessage(deliveryStatusMessage);
    }

    public String getDeliveryFeeHtml() {
        return realmGet$mDeliveryFeeHtml();
    }

    public void setDeliveryFeeHtml(String deliveryFeeHtml) {
        realmSet$mDeliveryFeeHtml(deliveryFeeHtml);
    }

    public Flags getFlags() {
        return realmGet$mFlags();
    }

    public void setFlags(Flags flags) {
        realmSet$mFlags(flags);
    }

    public RealmList<RealmStringValue> getPaymentMethods() {
        return realmGet$mPaymentMethods();
    }

    public void setPaymentMethods(RealmList<RealmStringValue> paymentMethods) {
        realmSet$mPaymentMethods(paymentMethods);
    }

    public RealmList<RealmStringValue> getImages() {
        return realmGet$mImages();
    }

    public void setImages(RealmList<RealmStringValue> images) {
        realmSet$mImages(images);
    }

    public int getDeliveryType() {
        return realmGet$mDeliveryType();
    }

    public void setDeliveryType(int deliveryType) {
        realmSet$mDeliveryType(deliveryType);
    }

    public boolean isEarlyClosed() {
        return realmGet$mEarlyClosed();
    }

    public void setEarlyClosed(boolean earlyClosed) {
        realmSet$mEarlyClosed(earlyClosed);
    }

    public boolean isFirstOrder() {
        return realmGet$mIsFirstOrder();
    }

    public void setFirstOrder(boolean isFirstOrder) {
        realmSet$mIsFirstOrder(isFirstOrder);
    }

    public String getRedirectUrl() {
        return realmGet$mRedirectUrl();
    }

    public void setRedirectUrl(String redirectUrl) {
        realmSet$mRedirectUrl(redirectUrl);
    }

    public Date getLastVisitTime() {
        return realmGet$mLastVisitTime();
    }

    public void setLastVisitTime(Date lastVisitTime) {
        realmSet$mLastVisitTime(lastVisitTime);
    }

    public String getThumbnail() {
        return realmGet$mThumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$mThumbnail(thumbnail);
    }

    public boolean isTempClosed() {
        return realmGet$mTempClosed();
    }

    public void setTempClosed(boolean tempClosed) {
        realmSet$mTempClosed(tempClosed);
    }

    public int getAdvertise() {
        return realmGet$mAdvertise();
    }

    public void setAdvertise(int advertise) {
        realmSet$mAdvertise(advertise);
    }

    public String getTag() {
        return realmGet$mTag();
    }

    public void setTag(String tag) {
        realmSet$mTag(tag);
    }

    /** The rating and comment the user gives the restaurant in the review screen. */
    public float getReviewRating() {
        return mReviewRating;
    }

    public void setReviewRating(float reviewRating) {
        mReviewRating = reviewRating;
    }

    public String getReviewComment() {
        return mReviewComment;
    }

    public void setReviewComment(String reviewComment) {
        mReviewComment = reviewComment;
    }

    public List<StoreInfo> getEventBanner() {
        return mEventBanner;
    }

    public void setEventBanner(List<? extends StoreInfo> eventBanner) {
        // Copies the list, so later changes to the caller's list do not reach the banner. A null
        // argument throws NullPointerException from the ArrayList constructor.
        mEventBanner = new ArrayList<>(eventBanner);
    }

    /** The smallest order that is delivered: the lowest minimum of the delivery fee tiers (0 without tiers). */
    public int getMinimumOrderAmount() {
        // Integer.MAX_VALUE stands for "no tier seen yet". With tiers whose minimums are 15,000
        // and 10,000, the loop leaves 10,000.
        int minimum = Integer.MAX_VALUE;
        if (mDeliveryFees != null) {
            for (DeliveryFee2 fee : mDeliveryFees) {
                minimum = Math.min(minimum, fee.getMinimumOrderAmount());
            }
        }
        // With no tiers (a null or empty list) the value is still MAX_VALUE, which is reported as
        // 0, meaning there is no minimum.
        return minimum == Integer.MAX_VALUE ? 0 : minimum;
    }

    /**
     * Each realmGet$/realmSet$ pair from here down reads or writes its field directly. The public
     * accessors above reach the fields only through these pairs.
     */
    @Override
    public RealmList<Category2> realmGet$mCategories() {
        return mCategories;
    }

    @Override
    public void realmSet$mCategories(RealmList<Category2> value) {
        this.mCategories = value;
    }

    @Override
    public String realmGet$mHorizontalThumbnail() {
        return mHorizontalThumbnail;
    }

    @Override
    public void realmSet$mHorizontalThumbnail(String value) {
        this.mHorizontalThumbnail = value;
    }

    @Override
    public RealmList<Category> realmGet$mSubCategories() {
        return mSubCategories;
    }

    @Override
    public void realmSet$mSubCategories(RealmList<Category> value) {
        this.mSubCategories = value;
    }

    @Override
    public ExtraDeliveryFeeRule realmGet$mExtraDeliveryFeeRule() {
        return mExtraDeliveryFeeRule;
    }

    @Override
    public void realmSet$mExtraDeliveryFeeRule(ExtraDeliveryFeeRule value) {
        this.mExtraDeliveryFeeRule = value;
    }

    @Override
    public boolean realmGet$mAreaOpen() {
        return mAreaOpen;
    }

    @Override
    public void realmSet$mAreaOpen(boolean value) {
        this.mAreaOpen = value;
    }

    @Override
    public boolean realmGet$mBreakTime() {
        return mBreakTime;
    }

    @Override
    public void realmSet$mBreakTime(boolean value) {
        this.mBreakTime = value;
    }

    @Override
    public RealmList<DeliveryFee2> realmGet$mDeliveryTips() {
        return mDeliveryTips;
    }

    @Override
    public void realmSet$mDeliveryTips(RealmList<DeliveryFee2> value) {
        this.mDeliveryTips = value;
    }

    @Override
    public CheckTimeSlots realmGet$mCheckTimeSlots() {
        return mCheckTimeSlots;
    }

    @Override
    public void realmSet$mCheckTimeSlots(CheckTimeSlots value) {
        this.mCheckTimeSlots = value;
    }

    @Override
    public float realmGet$mAvailableDistance() {
        return mAvailableDistance;
    }

    @Override
    public void realmSet$mAvailableDistance(float value) {
        this.mAvailableDistance = value;
    }

    @Override
    public int realmGet$mCMType() {
        return mCMType;
    }

    @Override
    public void realmSet$mCMType(int value) {
        this.mCMType = value;
    }

    @Override
    public int realmGet$mDeliveryStatus() {
        return mDeliveryStatus;
    }

    @Override
    public void realmSet$mDeliveryStatus(int value) {
        this.mDeliveryStatus = value;
    }

    @Override
    public int realmGet$mReservationOffset() {
        return mReservationOffset;
    }

    @Override
    public void realmSet$mReservationOffset(int value) {
        this.mReservationOffset = value;
    }

    @Override
    public boolean realmGet$mIsChefly() {
        return mIsChefly;
    }

    @Override
    public void realmSet$mIsChefly(boolean value) {
        this.mIsChefly = value;
    }

    @Override
    public RealmList<Menu2> realmGet$mMenus() {
        return mMenus;
    }

    @Override
    public void realmSet$mMenus(RealmList<Menu2> value) {
        this.mMenus = value;
    }

    @Override
    public boolean realmGet$mContracted() {
        return mContracted;
    }

    @Override
    public void realmSet$mContracted(boolean value) {
        this.mContracted = value;
    }

    @Override
    public float realmGet$mDeliveryAvailableDistance() {
        return mDeliveryAvailableDistance;
    }

    @Override
    public void realmSet$mDeliveryAvailableDistance(float value) {
        this.mDeliveryAvailableDistance = value;
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mId(String value) {
        this.mId = value;
    }

    @Override
    public boolean realmGet$mTakeoutAvailable() {
        return mTakeoutAvailable;
    }

    @Override
    public void realmSet$mTakeoutAvailable(boolean value) {
        this.mTakeoutAvailable = value;
    }

    @Override
    public Info realmGet$mInfo() {
        return mInfo;
    }

    @Override
    public void realmSet$mInfo(Info value) {
        this.mInfo = value;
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
    public RealmList<RealmStringValue> realmGet$mPopularMenus() {
        return mPopularMenus;
    }

    @Override
    public void realmSet$mPopularMenus(RealmList<RealmStringValue> value) {
        this.mPopularMenus = value;
    }

    @Override
    public boolean realmGet$mFavorite() {
        return mFavorite;
    }

    @Override
    public void realmSet$mFavorite(boolean value) {
        this.mFavorite = value;
    }

    @Override
    public RealmList<RealmPushContent> realmGet$mMenuLawInfo() {
        return mMenuLawInfo;
    }

    @Override
    public void realmSet$mMenuLawInfo(RealmList<RealmPushContent> value) {
        this.mMenuLawInfo = value;
    }

    @Override
    public int realmGet$mRateCount() {
        return mRateCount;
    }

    @Override
    public void realmSet$mRateCount(int value) {
        this.mRateCount = value;
    }

    @Override
    public OpeningHour realmGet$mOpeningHour() {
        return mOpeningHour;
    }

    @Override
    public void realmSet$mOpeningHour(OpeningHour value) {
        this.mOpeningHour = value;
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
    public float realmGet$mRateAvg() {
        return mRateAvg;
    }

    @Override
    public void realmSet$mRateAvg(float value) {
        this.mRateAvg = value;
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
    public GeoAddress realmGet$mAddress() {
        return mAddress;
    }

    @Override
    public void realmSet$mAddress(GeoAddress value) {
        this.mAddress = value;
    }

    @Override
    public RealmList<DeliveryFee2> realmGet$mDeliveryFees() {
        return mDeliveryFees;
    }

    @Override
    public void realmSet$mDeliveryFees(RealmList<DeliveryFee2> value) {
        this.mDeliveryFees = value;
    }

    @Override
    public int realmGet$mReviewCount() {
        return mReviewCount;
    }

    @Override
    public void realmSet$mReviewCount(int value) {
        this.mReviewCount = value;
    }

    @Override
    public int realmGet$mStatus() {
        return mStatus;
    }

    @Override
    public void realmSet$mStatus(int value) {
        this.mStatus = value;
    }

    @Override
    public float realmGet$mDistance() {
        return mDistance;
    }

    @Override
    public void realmSet$mDistance(float value) {
        this.mDistance = value;
    }

    @Override
    public int realmGet$mCMOrderType() {
        return mCMOrderType;
    }

    @Override
    public void realmSet$mCMOrderType(int value) {
        this.mCMOrderType = value;
    }

    @Override
    public boolean realmGet$mOpen() {
        return mOpen;
    }

    @Override
    public void realmSet$mOpen(boolean value) {
        this.mOpen = value;
    }

    @Override
    public RealmList<WeekdayHours> realmGet$mOpenHours() {
        return mOpenHours;
    }

    @Override
    public void realmSet$mOpenHours(RealmList<WeekdayHours> value) {
        this.mOpenHours = value;
    }

    @Override
    public String realmGet$mDeliveryStatusMessage() {
        return mDeliveryStatusMessage;
    }

    @Override
    public void realmSet$mDeliveryStatusMessage(String value) {
        this.mDeliveryStatusMessage = value;
    }

    @Override
    public String realmGet$mDeliveryFeeHtml() {
        return mDeliveryFeeHtml;
    }

    @Override
    public void realmSet$mDeliveryFeeHtml(String value) {
        this.mDeliveryFeeHtml = value;
    }

    @Override
    public Flags realmGet$mFlags() {
        return mFlags;
    }

    @Override
    public void realmSet$mFlags(Flags value) {
        this.mFlags = value;
    }

    @Override
    public RealmList<RealmStringValue> realmGet$mPaymentMethods() {
        return mPaymentMethods;
    }

    @Override
    public void realmSet$mPaymentMethods(RealmList<RealmStringValue> value) {
        this.mPaymentMethods = value;
    }

    @Override
    public RealmList<RealmStringValue> realmGet$mImages() {
        return mImages;
    }

    @Override
    public void realmSet$mImages(RealmList<RealmStringValue> value) {
        this.mImages = value;
    }

    @Override
    public int realmGet$mDeliveryType() {
        return mDeliveryType;
    }

    @Override
    public void realmSet$mDeliveryType(int value) {
        this.mDeliveryType = value;
    }

    @Override
    public boolean realmGet$mEarlyClosed() {
        return mEarlyClosed;
    }

    @Override
    public void realmSet$mEarlyClosed(boolean value) {
        this.mEarlyClosed = value;
    }

    @Override
    public boolean realmGet$mIsFirstOrder() {
        return mIsFirstOrder;
    }

    @Override
    public void realmSet$mIsFirstOrder(boolean value) {
        this.mIsFirstOrder = value;
    }

    @Override
    public String realmGet$mRedirectUrl() {
        return mRedirectUrl;
    }

    @Override
    public void realmSet$mRedirectUrl(String value) {
        this.mRedirectUrl = value;
    }

    @Override
    public Date realmGet$mLastVisitTime() {
        return mLastVisitTime;
    }

    @Override
    public void realmSet$mLastVisitTime(Date value) {
        this.mLastVisitTime = value;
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
    public boolean realmGet$mTempClosed() {
        return mTempClosed;
    }

    @Override
    public void realmSet$mTempClosed(boolean value) {
        this.mTempClosed = value;
    }

    @Override
    public int realmGet$mAdvertise() {
        return mAdvertise;
    }

    @Override
    public void realmSet$mAdvertise(int value) {
        this.mAdvertise = value;
    }

    @Override
    public String realmGet$mTag() {
        return mTag;
    }

    @Override
    public void realmSet$mTag(String value) {
        this.mTag = value;
    }

    /** Whether an order can be placed now: open, not closed for the day or a break, its area open. */
    public boolean isAvailable() {
        // All five conditions must hold; for example, a restaurant that is open but on a break
        // gives false. Only these stored flags are read, and the menus and today's hours are left
        // to isAvailableInList and getAvailableMessage.
        return mOpen && !mTempClosed && !mEarlyClosed && !mBreakTime && mAreaOpen;
    }

    /** Whether its menus can be put in the cart from a list: available, menus left, not overloaded. */
    public boolean isAvailableInList() {
        // Adds two checks on top of isAvailable: at least one menu must still be on sale (having
        // no menus counts as on sale), and the delivery status must be something other than 3.
        return isAvailable() && !isAllMenuSoldOut() && mDeliveryStatus != DELIVERY_STATUS_OVERLOADED;
    }

    /** Whether every menu is sold out (false without menus). */
    public boolean isAllMenuSoldOut() {
        // With no menus there is nothing sold out, so an empty or null list gives false rather
        // than a vacuous true.
        if (mMenus == null || mMenus.isEmpty()) {
            return false;
        }
        // Stops at the first menu that is still on sale.
        for (Menu2 menu : mMenus) {
            if (!menu.isSoldOut()) {
                return false;
            }
        }
        return true;
    }

    /** Whether today's opening hours are over (by server time). */
    public boolean isClosingTime() {
        // When today has no entry, or today is a day off, the restaurant does not count as past
        // closing.
        WeekdayHours today = todayHours();
        if (today == null || today.isOff()) {
            return false;
        }
        // These values are compared with a minute-of-day value below, so this code takes them as
        // minutes since midnight and treats a negative result as no time.
        int end = Area.minutesOfDay(today.getEnd());
        int start = Area.minutesOfDay(today.getStart());
        Calendar now = now();
        // Minute of the day by server time. For example, 21:30 gives 21*60+30 = 1290.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // A known end time is required. A start later than the end (hours running past midnight)
        // gives false. With 11:00-21:00 (660 and 1260) at 21:30 (1290), 1290 >= 1260 gives true;
        // at 20:59 (1259) it gives false.
        return end >= 0 && (start < 0 || start <= end) && minute >= end;
    }

    /** The opening hours, one line a day that is not a day off ("Monday 11:00 - 21:00"). */
    public String[] getOpenHoursString(Context context) {
        List<String> lines = new ArrayList<>();
        if (mOpenHours != null) {
            for (WeekdayHours hours : mOpenHours) {
                // Days off are skipped. Every other entry becomes its day name, then the start and
                // the end exactly as stored, joined by " - ".
                if (!hours.isOff()) {
                    lines.add(hours.getDayString(context) + " " + hours.getStart() + " - " + hours.getEnd());
                }
            }
        }
        // Returns an empty array, not null, when there are no hours, so callers can check the
        // length directly.
        return lines.toArray(new String[0]);
    }

    /** Why no order can be placed now, as the store screens tell it. */
    public String getAvailableMessage(Context context) {
        String[] openHours = getOpenHoursString(context);
        // Only the first listed line goes into the messages, and "" is used when no line is
        // listed. This line is not necessarily today's.
        String hours = openHours.length > 0 ? openHours[0] : "";
        // The order of the branches decides which message wins when several apply: day off, then
        // all sold out, then past today's closing, then break, then overload. For example, a
        // restaurant both closed early and sold out gets the day-off message.
        if (mEarlyClosed || mTempClosed) {
            return context.getString(R.string.chefly_error_day_off, hours);
        } else if (isAllMenuSoldOut()) {
            return context.getString(R.string.chefly_error_day_sold_out, hours);
        } else if (isClosingTime()) {
            return context.getString(R.string.chefly_error_day_time_out, hours);
        } else if (mBreakTime) {
            return context.getString(R.string.pb_break_time_error_message);
        } else if (mDeliveryStatus == DELIVERY_STATUS_OVERLOADED) {
            // A non-empty message from the server wins over the stock overload text.
            return mDeliveryStatusMessage == null || mDeliveryStatusMessage.isEmpty()
                    ? context.getString(R.string.chefly_error_order_quantity_excess) : mDeliveryStatusMessage;
        }
        // Reached when none of the branches above applies, including when mOpen is false or the
        // area is closed. The message takes the hours line and the restaurant's name.
        return context.getString(R.string.chefly_error_preparing_sales, hours, mName);
    }

    /** The menu of this id, or null. */
    public Menu2 getMenu(String menuId) {
        if (mMenus != null) {
            for (Menu2 menu : mMenus) {
                // The first menu with the id wins. A null menuId never matches, since equals(null)
                // is false, so the method returns null.
                if (menu.getId() != null && menu.getId().equals(menuId)) {
                    return menu;
                }
            }
        }
        return null;
    }

    /** A list's notice of why no order can be placed now; empty while one can. */
    public String getCloseMessage(Context context) {
        // Returns an empty string, not null, while orders can be taken, so a list can show the
        // result as it is.
        return isAvailable() ? "" : getAvailableMessage(context);
    }

    /** The delivery tip to pay, after the restaurant's discount ("2,000 won"). */
    public String getTipString(Context context) {
        // For example, a tip of 3,000 with a discount of 1,000 gives 2,000, and a discount of
        // 4,000 gives 0, never a negative amount. The number is formatted by PriceFormatter and
        // then put into price_format.
        return context.getString(R.string.price_format, PriceFormatter.priceFormat(Math.max(0, deliveryTip() - mDiscountAmount)));
    }

    /** The delivery tip before the restaurant's discount, shown struck through; empty without a discount. */
    public String getOriginalTipString() {
        // Both the discount and the tip must be positive. With a tip of 3,000 and a discount of
        // 1,000 this returns the formatted 3,000, without the price_format wrapping that
        // getTipString adds.
        return mDiscountAmount > 0 && deliveryTip() > 0 ? PriceFormatter.priceFormat(deliveryTip()) : "";
    }

    /** The tip of the first fee tier (the delivery tips, else the delivery fees), 0 without one. */
    private int deliveryTip() {
        // mDeliveryTips is used when it is non-null and non-empty; otherwise mDeliveryFees is
        // used, even if it is null.
        RealmList<DeliveryFee2> tiers = mDeliveryTips != null && !mDeliveryTips.isEmpty() ? mDeliveryTips : mDeliveryFees;
        // The first tier's fee, not the lowest one: tiers listed as 3,000 then 1,000 give 3,000.
        // Without tiers the tip is 0.
        return tiers != null && !tiers.isEmpty() ? tiers.get(0).getFee() : 0;
    }

    /** Whether the area of the current address is served, as the connect config says. */
    public boolean isServiceArea() {
        // No Connect entry, or no area in it, means the address is not served.
        Area area = connectArea();
        return area != null && area.isServiceArea();
    }

    /** The service hours of the current address's area ("10:00 ~ 22:00"), empty without them. */
    public String getConnectAreaOpenHour() {
        Area area = connectArea();
        // Both ends are required. With a start of 10:00 and an end of 22:00 this gives "10:00 ~
        // 22:00", and with either end missing it gives "".
        return area == null || area.getStart() == null || area.getEnd() == null ? "" : area.getStart() + " ~ " + area.getEnd();
    }

    /**
     * Reads the area of the first Connect in the connect store. It returns null when there is no
     * Connect or the Connect has no area.
     */
    private static Area connectArea() {
        // Each call opens the connect store and closes it in finally, even when the query throws.
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CONNECT());
        try {
            Connect connect = realm.where(Connect.class).findFirst();
            // The area is copied out with copyFromRealm because a managed object can no longer be
            // read once its Realm is closed by the finally block.
            return connect != null && connect.getArea() != null ? realm.copyFromRealm(connect.getArea()) : null;
        } finally {
            realm.close();
        }
    }

    /** The delivery status of a restaurant that takes no more orders for now. */
    private static final int DELIVERY_STATUS_OVERLOADED = 3;

    /**
     * Maps Calendar's weekday to the 1-7 numbering: Sunday (1) gives (1+5)%7+1 = 7, Monday (2)
     * gives 1, and Saturday (7) gives 6. It returns the first entry with that number, or null when
     * there is none or there are no hours.
     */
    private WeekdayHours todayHours() {
        if (mOpenHours == null) {
            return null;
        }
        // WeekdayHours counts Monday as 1 to Sunday as 7.
        int weekday = (now().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        for (WeekdayHours hours : mOpenHours) {
            if (hours.getWeekday() == weekday) {
                return hours;
            }
        }
        return null;
    }

    private static Calendar now() {
        Calendar now = Calendar.getInstance();
        // A Calendar in the default time zone set to ServerClock's time, so the weekday and minute
        // checks follow the server clock rather than the device's.
        now.setTimeInMillis(ServerClock.currentTimeMillis());
        return now;
    }
}
