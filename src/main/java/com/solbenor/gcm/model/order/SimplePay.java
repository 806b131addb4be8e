/*
 * Adds card name and number, stored as the received strings, to whatever ApiError carries, so one
 * parsed response holds either card details or error details.
 */
package com.solbenor.gcm.model.order;

import com.solbenor.gcm.model.ApiError;
import com.google.gson.annotations.SerializedName;

public class SimplePay extends ApiError{
    @SerializedName("card_name")
    private String mCardName;

    @SerializedName("card_number")
    private String mCardNumber;

    public String getCardName() {
        return mCardName;
    }

    public void setCardName(String cardName) {
        mCardName = cardName;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }
}
