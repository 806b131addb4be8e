package com.solbenor.gcm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.solbenor.gcm.model.converter.ResponseError;
import com.solbenor.gcm.model.request.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's Retrofit client against the server stand-in: replies parsed into the models, errors as ResponseError. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void replyIsParsedAndAnErrorReplyIsAResponseErrorWithItsCode() {
        API api = ApiClient.INSTANCE.getClient(null, false);
        assertEquals("Mapo Galbi House", api.getRestaurant("102", 37.5563, 126.9236, 1144012000L).blockingGet().getName());

        // Without a signed-in user the request carries no auth token, so the server refuses it
        // with code 3002.
        UserManager.onLogout();
        JsonObject body = new JsonObject();
        body.addProperty("user_id", "1001");
        try {
            api.checkUserAuth(body).blockingGet();
            // Reaching this line means a reply arrived; the refusal has to come as a ResponseError
            // carrying the server's code.
            fail("an auth check without a token was answered");
        } catch (RuntimeException e) {
            // blockingGet hands a checked exception on as its cause
            assertEquals(3002, ((ResponseError) e.getCause()).getCode());
        }
    }
}
