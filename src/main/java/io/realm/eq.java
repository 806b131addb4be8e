package io.realm;

import com.solbenor.gcm.model.request.User;
import java.util.Date;

/**
 * Accessors of UserResponse that its Realm proxy ep overrides; the model implements them on its own fields.
 */
public interface eq {
    String realmGet$mId();
    void realmSet$mId(String value);
    User realmGet$mUser();
    void realmSet$mUser(User value);
    String realmGet$mAuthToken();
    void realmSet$mAuthToken(String value);
    /**
     * Each token has its own expiry Date, so the auth expiry and the refresh expiry are stored and
     * read separately.
     */
    Date realmGet$mAuthTokenValidUntil();
    void realmSet$mAuthTokenValidUntil(Date value);
    String realmGet$mRefreshToken();
    void realmSet$mRefreshToken(String value);
    Date realmGet$mRefreshTokenValidUntil();
    void realmSet$mRefreshTokenValidUntil(Date value);
}
