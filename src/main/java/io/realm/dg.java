/*
 * Declares getters and setters for the four boolean fields mEvent, mDiscount, mDelivery and
 * mReview, which df implements against its Realm row.
 */
package io.realm;

public interface dg {
    public boolean realmGet$mEvent();
    public void realmSet$mEvent(boolean value);
    public boolean realmGet$mDiscount();
    public void realmSet$mDiscount(boolean value);
    public boolean realmGet$mDelivery();
    public void realmSet$mDelivery(boolean value);
    public boolean realmGet$mReview();
    public void realmSet$mReview(boolean value);
}
