/*
 * Holds the session that the sign-in API answers with: the user, an auth token and a refresh
 * token, each with the date it stays valid until, stored under the response's id. Gson fills the
 * fields by their JSON names, and every public getter and setter reaches its field only through
 * the matching realmGet$/realmSet$ pair.
 */
package com.solbenor.gcm.model.request;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.eq;

import java.util.Date;

/**
 * The signed-in user and the tokens of its session, as the auth API returns them.
 */
public class UserResponse extends RealmObject implements eq {

    /**
     * Primary key, so the store keeps at most one response per id, and a second response with the
     * same id cannot sit beside the first.
     */
    @PrimaryKey
    @SerializedName("id")
    private String mId;
    @SerializedName("user")
    private User mUser;
    @SerializedName("auth_token")
    private String mAuthToken;
    /**
     * The validity limits arrive as Date values through Gson's date handling. Nothing here
     * compares them with the current time, so callers decide when a token has run out.
     */
    @SerializedName("auth_token_valid_until")
    private Date mAuthTokenValidUntil;
    @SerializedName("refresh_token")
    private String mRefreshToken;
    @SerializedName("refresh_token_valid_until")
    private Date mRefreshTokenValidUntil;

    /**
     * The public accessors delegate to realmGet$/realmSet$ rather than the field, so a subclass
     * that overrides those pairs is what every caller of getId and the other accessors reaches.
     */
    public String getId() {
        return realmGet$mId();
    }

    public void setId(String id) {
        realmSet$mId(id);
    }

    public User getUser() {
        return realmGet$mUser();
    }

    public void setUser(User user) {
        realmSet$mUser(user);
    }

    public String getAuthToken() {
        return realmGet$mAuthToken();
    }

    public void setAuthToken(String authToken) {
        realmSet$mAuthToken(authToken);
    }

    public Date getAuthTokenValidUntil() {
        return realmGet$mAuthTokenValidUntil();
    }

    public void setAuthTokenValidUntil(Date authTokenValidUntil) {
        realmSet$mAuthTokenValidUntil(authTokenValidUntil);
    }

    public String getRefreshToken() {
        return realmGet$mRefreshToken();
    }

    public void setRefreshToken(String refreshToken) {
        realmSet$mRefreshToken(refreshToken);
    }

    public Date getRefreshTokenValidUntil() {
        return realmGet$mRefreshTokenValidUntil();
    }

    public void setRefreshTokenValidUntil(Date refreshTokenValidUntil) {
        realmSet$mRefreshTokenValidUntil(refreshTokenValidUntil);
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
    public User realmGet$mUser() {
        return mUser;
    }

    @Override
    public void realmSet$mUser(User value) {
        this.mUser = value;
    }

    @Override
    public String realmGet$mAuthToken() {
        return mAuthToken;
    }

    @Override
    public void realmSet$mAuthToken(String value) {
        this.mAuthToken = value;
    }

    @Override
    public Date realmGet$mAuthTokenValidUntil() {
        return mAuthTokenValidUntil;
    }

    @Override
    public void realmSet$mAuthTokenValidUntil(Date value) {
        this.mAuthTokenValidUntil = value;
    }

    @Override
    public String realmGet$mRefreshToken() {
        return mRefreshToken;
    }

    @Override
    public void realmSet$mRefreshToken(String value) {
        this.mRefreshToken = value;
    }

    @Override
    public Date realmGet$mRefreshTokenValidUntil() {
        return mRefreshTokenValidUntil;
    }

    @Override
    public void realmSet$mRefreshTokenValidUntil(Date value) {
        this.mRefreshTokenValidUntil = value;
    }
}
