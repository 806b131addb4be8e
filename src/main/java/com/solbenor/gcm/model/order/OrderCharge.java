/*
 * Holds the charge breakdown of an order as Gson maps it from JSON: the menu total, the delivery
 * fee, a nested discount object and the total amount due, each bound to its snake_case key by
 * @SerializedName. The total due is stored as received, and nothing here derives it from the other
 * fields.
 */
package com.solbenor.gcm.model.order;

import com.google.gson.annotations.SerializedName;

public final class OrderCharge {

    @SerializedName("total_menu")
    private int totalMenu;

    @SerializedName("delivery_fee")
    private int deliveryFee;

    /**
     * Left null when the JSON has no discount key.
     */
    @SerializedName("discount")
    private OrderChargeDiscount discount;

    @SerializedName("total_amount_due")
    private int totalAmountDue;

    public final int getTotalMenu() {
        return totalMenu;
    }

    public final void setTotalMenu(int totalMenu) {
        this.totalMenu = totalMenu;
    }

    public final int getDeliveryFee() {
        return deliveryFee;
    }

    public final void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public final OrderChargeDiscount getDiscount() {
        return discount;
    }

    public final void setDiscount(OrderChargeDiscount discount) {
        this.discount = discount;
    }

    public final int getTotalAmountDue() {
        return totalAmountDue;
    }

    public final void setTotalAmountDue(int totalAmountDue) {
        this.totalAmountDue = totalAmountDue;
    }
}
