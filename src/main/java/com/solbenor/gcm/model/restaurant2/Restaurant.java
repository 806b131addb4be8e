/*
 * Declares the read and write contract for a restaurant record: identity and display data, ratings
 * and review counts, discount, distance, opening and closure flags, delivery and takeout settings,
 * address and images. It holds no logic and implementers own the storage. The list setters take
 * Realm RealmList values while the matching getters return plain List, so callers pass a RealmList
 * when writing and get a List back when reading.
 */
package com.solbenor.gcm.model.restaurant2;

import com.solbenor.gcm.image.RealmStringValue;
import com.solbenor.gcm.model.schedule.Category2;
import com.solbenor.gcm.model.schedule.DeliveryFee2;
import com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule;
import com.solbenor.gcm.model.schedule.GeoAddress;
import com.solbenor.gcm.model.schedule.OpeningHour;
import com.solbenor.gcm.model.schedule.RealmPushContent;
import com.solbenor.gcm.model.schedule.Info;
import com.solbenor.gcm.model.schedule.WeekdayHours;

import java.util.List;

import io.realm.RealmList;

/**
 * 음식점정보
 */
public interface Restaurant {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    String getThumbnail();

    void setThumbnail(String thumbnail);

    // 음식점 기본 정보입니다.
    Info getInfo();

    // 음식점 기본 정보입니다.
    void setInfo(Info info);

    // 음식점 총 별점
    float getRateAvg();

    /**
     * The average and the number of ratings are set separately; nothing in this contract ties one
     * to the other.
     */
    void setRateAvg(float rateAvg);

    // 음식점 별점을 준 횟수.
    int getRateCount();

    void setRateCount(int rateCount);

    // 음식점 리뷰 개수.
    int getReviewCount();

    void setReviewCount(int reviewCount);

    // 할인 타입
    int getDiscountType();

    void setDiscountType(int discountType);

    // 할인금액.
    int getDiscountAmount();

    void setDiscountAmount(int discountAmount);

    // 사용자의 좌표와 음식점의 좌표의 거리
    float getDistance();

    void setDistance(float distance);

    // 현재 오픈여부
    boolean isOpen();

    /**
     * isOpen, isTempClosed, isBreakTime and isEarlyClosed are independent flags here; the
     * interface defines no rule that combines them.
     */
    void setOpen(boolean isOpen);

    //임시 휴일 여부
    boolean isTempClosed();

    void setTempClosed(boolean tempClosed);

    // 현재시간 브레이크 타임 여부
    boolean isBreakTime();

    void setBreakTime(boolean isBreakTime);

    /**
     * General status code, kept apart from getDeliveryStatus, which covers reserved takeout and
     * delivery.
     */
    int getStatus();

    void setStatus(int status);

    // 예약포장/배달에서 해당 음식점의 상태
    int getDeliveryStatus();

    void setDeliveryStatus(int deliveryStatus);

    // 예약포장/배달 응답값에서 음식점별 Status Message
    String getDeliveryStatusMessage();

    void setDeliveryStatusMessage(String deliveryStatusMessage);

    List<DeliveryFee2> getDeliveryFees();

    /**
     * Takes a RealmList although getDeliveryFees returns List; the same split holds for open
     * hours, legal info, payment methods, categories and images.
     */
    void setDeliveryFees(RealmList<DeliveryFee2> list);

    // 영업시간
    List<WeekdayHours> getOpenHours();

    void setOpenHours(RealmList<WeekdayHours> hours);

    /**
     * 메뉴잡 법률 정보
     */
    List<RealmPushContent> getMenuLawInfo();

    void setMenuLawInfo(RealmList<RealmPushContent> pushContents);

    int getReservationOffset();

    void setReservationOffset(int reservationOffset);

    //음식점 결제 수단
    List<RealmStringValue> getPaymentMethods();

    void setPaymentMethods(RealmList<RealmStringValue> paymentMethods);

    /**
     * Separate from getDeliveryAvailableDistance; each distance has its own setter.
     */
    float getAvailableDistance();

    void setAvailableDistance(float availableDistance);


    /**
     * 추가 배달료 적용 규칙 타입.
     */
    public com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule getExtraDeliveryFeeRule();

    public void setExtraDeliveryFeeRule(com.solbenor.gcm.model.schedule.ExtraDeliveryFeeRule extraDeliveryFeeRule);

    List<Category2> getCategories();

    void setCategories(RealmList<Category2> categories);

    //즐겨찾는항목 적용여부
    boolean isFavorite();

    void setFavorite(boolean isFavorite);

    boolean isEarlyClosed();

    void setEarlyClosed(boolean isEarlyClosed);

    boolean isContracted();

    void setContracted(boolean isContracted);

    /**
     * Uses a get prefix for a boolean, unlike the is-named flags, so callers must call
     * getTakeoutAvailable.
     */
    boolean getTakeoutAvailable();

    void setTakeoutAvailable(boolean takeoutAvailable);

    public int getDeliveryType();

    public void setDeliveryType(int deliveryType);


    /**
     * Accepts a list of any StoreInfo subtype, while getEventBanner returns a List of StoreInfo.
     */
    void setEventBanner(List<? extends com.solbenor.gcm.model.location.StoreInfo> eventbanner);

    List<com.solbenor.gcm.model.location.StoreInfo> getEventBanner();

    String getRedirectUrl();

    void setRedirectUrl(String redirectUrl);

    public float getDeliveryAvailableDistance();

    public void setDeliveryAvailableDistance(float availableDistance);

    String getTag();

    void setTag(String tag);

    boolean isFirstOrder();

    void setFirstOrder(boolean isFirstOrder);

    boolean isAreaOpen();

    void setAreaOpen(boolean isAreaOpen);

    /**
     * GeoAddress carries the formatted address plus latitude and longitude for this restaurant.
     */
    GeoAddress getAddress();

    void setAddress(GeoAddress address);

    OpeningHour getOpeningHour();

    void setOpeningHour(OpeningHour openingHour);

    List<RealmStringValue> getImages();

    void setImages(RealmList<RealmStringValue> images);

}
