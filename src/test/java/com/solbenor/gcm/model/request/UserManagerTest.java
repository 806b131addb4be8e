/*
 * Checks the user store behind UserManager over one signed-in lifetime: a sign-in reply is parsed
 * with the app's Realm Gson, stored, fetched back, replaced by a refreshed session and then
 * cleared by logout. After each step the result is read through fetchUser, isAdultUser and the
 * auth header that ApiHelper builds. Once, it is also read straight from a Realm opened on the
 * user configuration.
 */
package com.solbenor.gcm.model.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.network.ApiHelper;

import io.realm.Realm;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user in the user store: kept through fetches, sent with requests, gone after logout. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /**
     * A sign-in reply as the server sends it: both tokens, an expiry far in the future, and a
     * nested user who is not adult and has one tag.
     */
    static final String SIGN_IN_REPLY = "{\"id\":\"1001\",\"auth_token\":\"token-1\",\"refresh_token\":\"refresh-1\","
            + "\"auth_token_valid_until\":\"2099-12-31T23:59:59+09:00\","
            + "\"user\":{\"id\":\"1001\",\"name\":\"Kim Minji\",\"is_adult\":false,\"tag_list\":[\"gangnam\"]}}";

    /**
     * Logging out first means every test starts with an empty user store, whatever an earlier test
     * left behind.
     */
    @Before
    public void signedOut() {
        UserManager.onLogout();
    }

    @Test
    public void storedUserIsFetchedAgainUntilLogout() {
        UserResponse reply = AppConfig.INSTANCE.getREALM_GSON().fromJson(SIGN_IN_REPLY, UserResponse.class);
        UserManager.setUser(reply);
        // Changed after setUser, so the fetch below shows that the store keeps its own record and
        // not the object that was passed in.
        reply.getUser().setName("changed after storing");

        UserResponse user = UserManager.fetchUser();
        assertEquals("token-1", user.getAuthToken());
        assertEquals("Kim Minji", user.getUser().getName());
        assertEquals("gangnam", user.getUser().getTagList().get(0));
        Calendar validUntil = Calendar.getInstance();
        // The expiry text, with its offset, has been parsed into a Date; only its year is read
        // back through a Calendar.
        validUntil.setTime(user.getAuthTokenValidUntil());
        assertEquals(2099, validUntil.get(Calendar.YEAR));
        assertFalse(UserManager.isAdultUser());
        assertEquals("token-1", ApiHelper.createHeadersWithToken().get("HTTP_X_AUTH_TOKEN"));

        // a refreshed session takes the place of the stored one
        user.setAuthToken("token-2");
        user.getUser().setAdult(true);
        // Storing again must replace the stored session rather than add a second one: the Realm
        // counts below expect one record of each type.
        UserManager.setUser(user);
        assertEquals("token-2", UserManager.fetchUser().getAuthToken());
        assertTrue(UserManager.isAdultUser());
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER());
        assertEquals(1, realm.where(UserResponse.class).findAll().size());
        assertEquals(1, realm.where(User.class).findAll().size());
        realm.close();

        // After logout all three views report no user: no record, not adult, and no token in the
        // header map.
        UserManager.onLogout();
        assertNull(UserManager.fetchUser());
        assertFalse(UserManager.isAdultUser());
        assertNull(ApiHelper.createHeadersWithToken().get("HTTP_X_AUTH_TOKEN"));
    }
}
