/*
 * Holds the input of two account forms in one mutable object: the password-change fields, and the
 * member-profile fields with three consent flags. Each getter returns the stored field and each
 * setter overwrites it. Nothing here validates a value or relates the fields to each other, so
 * checking that the new password matches its confirmation is left to callers.
 */
package com.solbenor.gcm.model.account;

import org.jetbrains.annotations.NotNull;

public final class AccountForm {

    // 회원 비밀번호 변경 폼 //
    private String oldPassword = "";
    private String newPassword = "";
    private String newConfirmPassword = "";

    // 회원 정보 변경 폼 //
    private String phoneNumber = "";
    private String email = "";
    private String name = "";
    /**
     * All three consent flags start as true and stay true until a setter clears them.
     */
    private boolean agreeSMS = true;
    private boolean agreeEmail = true;
    private boolean agreePush = true;

    // - 비밀번호 관련 //
    public String getOldPassword() {
        return oldPassword;
    }


    public void setOldPassword(@NotNull String s) {
        oldPassword = s;
    }


    public String getNewPassword() {
        return newPassword;
    }


    public void setNewPassword(@NotNull String s) {
        newPassword = s;
    }


    public String getNewConfirmPassword() {
        return newConfirmPassword;
    }


    public void setNewConfirmPassword(@NotNull String s) {
        newConfirmPassword = s;
    }


    // - 회원 정보 관련 //
    @NotNull
    public final String getPhoneNumber() {
        return phoneNumber;
    }


    public void setPhoneNumber(@NotNull String s) {
        phoneNumber = s;
    }


    public String getEmail() {
        return email;
    }


    public void setEmail(@NotNull String s) {
        email = s;
    }


    public String getName() {
        return name;
    }


    public void setName(@NotNull String s) {
        name = s;
    }


    public boolean isAgreeSMS() {
        return agreeSMS;
    }


    public void setAgreeSMS(boolean b) {
        agreeSMS = b;
    }


    public boolean isAgreeEmail() {
        return agreeEmail;
    }


    public void setAgreeEmail(boolean b) {
        agreeEmail = b;
    }


    public boolean isAgreePush() {
        return agreePush;
    }


    public void setAgreePush(boolean b) {
        agreePush = b;
    }
}
