/*
 * Realm model of a user that Gson fills from the server's user JSON, keyed by id. Besides account
 * and contact data, it holds consent and verification flags, mileage, a tag list and a linked
 * address. Each field has a plain getter and setter that only assigns. Nothing here keeps the
 * fields consistent with each other, so every flag is exactly what the server or a setter last
 * wrote.
 */
package com.solbenor.gcm.model.request;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user of the app: account, contact, consents, mileage and the current delivery address.
 */
public class User extends RealmObject {

    /**
     * Primary key: a store holds at most one user per id.
     */
    @PrimaryKey
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("auth_type")
    private String mAuthType;
    /**
     * Booleans default to false. A reply without is_adult or identity_verified therefore reads as
     * not adult and not verified.
     */
    @SerializedName("is_adult")
    private boolean mAdult;
    @SerializedName("identity_verified")
    private boolean mIdentityVerified;
    /**
     * The consent flags also default to false when their keys are missing, so an absent key reads
     * as no consent.
     */
    @SerializedName("agree_location_policy")
    private boolean mAgreeLocationPolicy;
    @SerializedName("agree_recv_sms")
    private boolean mAgreeRecvSMS;
    @SerializedName("agree_recv_email")
    private boolean mAgreeRecvEmail;
    @SerializedName("agree_recv_push")
    private boolean mAgreeRecvPush;
    /**
     * mileage is a whole int kept as sent; this class neither adds to it nor checks it.
     */
    @SerializedName("mileage")
    private int mMileage;
    @SerializedName("referral_code")
    private String mReferralCode;
    /**
     * Null when the reply has no tag_list, so callers of getTagList must allow for null.
     */
    @SerializedName("tag_list")
    private RealmList<String> mTagList;
    /**
     * A linked Address, null when the reply has none.
     */
    @SerializedName("address")
    private Address mAddress;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getAuthType() {
        return mAuthType;
    }

    public void setAuthType(String authType) {
        this.mAuthType = authType;
    }

    public boolean isAdult() {
        return mAdult;
    }

    public void setAdult(boolean adult) {
        this.mAdult = adult;
    }

    public boolean isIdentityVerified() {
        return mIdentityVerified;
    }

    public void setIdentityVerified(boolean identityVerified) {
        this.mIdentityVerified = identityVerified;
    }

    public boolean isAgreeLocationPolicy() {
        return mAgreeLocationPolicy;
    }

    public void setAgreeLocationPolicy(boolean agreeLocationPolicy) {
        this.mAgreeLocationPolicy = agreeLocationPolicy;
    }

    public boolean isAgreeRecvSMS() {
        return mAgreeRecvSMS;
    }

    public void setAgreeRecvSMS(boolean agreeRecvSMS) {
        this.mAgreeRecvSMS = agreeRecvSMS;
    }

    public boolean isAgreeRecvEmail() {
        return mAgreeRecvEmail;
    }

    public void setAgreeRecvEmail(boolean agreeRecvEmail) {
        this.mAgreeRecvEmail = agreeRecvEmail;
    }

    public boolean isAgreeRecvPush() {
        return mAgreeRecvPush;
    }

    public void setAgreeRecvPush(boolean agreeRecvPush) {
        this.mAgreeRecvPush = agreeRecvPush;
    }

    public int getMileage() {
        return mMileage;
    }

    public void setMileage(int mileage) {
        this.mMileage = mileage;
    }

    public String getReferralCode() {
        return mReferralCode;
    }

    public void setReferralCode(String referralCode) {
        this.mReferralCode = referralCode;
    }

    public RealmList<String> getTagList() {
        return mTagList;
    }

    /**
     * Replaces the whole list rather than its items.
     */
    public void setTagList(RealmList<String> tagList) {
        this.mTagList = tagList;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address address) {
        this.mAddress = address;
    }
}
