/*
 * Sends requests the way the older screens do, through a GsonRequest on RequestManager's queue
 * with ApiHelper's paths and headers, and checks the parsed results. Each test signs in first so
 * the headers carry a token, then calls send. Send records the success or the error through the
 * request's listeners into two fields and polls until one of them is set. The tests cover a GET
 * parsed into an array, a refused DELETE read back as ApiError, and a PATCH whose reply comes back
 * as a JsonObject.
 */
package com.solbenor.gcm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Banner;

import java.lang.reflect.Type;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The legacy screens' Volley requests (ApiHelper's paths and headers, GsonRequest, RequestManager) to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the success listener; together with error it tells send when to stop waiting.
     */
    private Object reply;
    private VolleyError error;

    /**
     * Stores a signed-in user with a known token, which createHeadersWithToken then puts into each
     * request's headers.
     */
    @Before
    public void signIn() {
        UserManager.setUser(AppConfig.INSTANCE.getREALM_GSON().fromJson(
                "{\"id\":\"1001\",\"auth_token\":\"seed-auth-token-1001\",\"user\":{\"id\":\"1001\"}}", UserResponse.class));
    }

    /** Queues the request as the screens do and waits for its answer on the main thread. */
    private <T> void send(int method, String url, Type type, Map<String, String> headers, byte[] body) throws InterruptedException {
        // Cleared first so that a result left by an earlier call cannot end this call's wait at
        // once.
        reply = null;
        error = null;
        Request<T> request = new GsonRequest<>(method, url, type, headers, body,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        reply = response;
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        error = e;
                    }
                }, AppConfig.INSTANCE.getREALM_GSON());
        RequestManager.getInstance(context).addToRequestQueue(request);
        // Waits at most ten seconds. Volley delivers results on the main looper, which Robolectric
        // runs only when it is idled, so each round idles it and then sleeps 10 ms for the network
        // thread. On timeout both fields stay null, and the test's reads that follow fail.
        for (long end = System.currentTimeMillis() + 10000; reply == null && error == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void themeListIsParsedIntoBanners() throws InterruptedException {
        String url = ApiHelper.getThemePath().appendQueryParameter("lat", "37.4979").appendQueryParameter("lon", "127.0276")
                .appendQueryParameter("areacode", "1168010100").toString();
        // The TypeToken keeps the array's element type, so Gson builds Banner objects.
        send(Request.Method.GET, url, new TypeToken<Banner[]>() {}.getType(), ApiHelper.createHeadersWithToken(), null);

        Banner[] themes = (Banner[]) reply;
        assertEquals(2, themes.length);
        assertEquals("Lunch under 10,000 won", themes[0].getName());
        assertTrue(themes[0].isExits());
    }

    @Test
    public void refusedDeleteCarriesTheServersErrorCodeAndMessage() throws InterruptedException {
        // review 1 is another user's
        String url = ApiHelper.getUserPath().appendPath("1001").appendPath("menu_review").appendPath("1").build().toString();
        // ApiError.class is given as the reply type, but a refusal arrives at the error listener,
        // not as a reply.
        send(Request.Method.DELETE, url, ApiError.class, ApiHelper.createHeadersWithToken(), null);

        // parseError reads the server's error body out of the VolleyError that the error listener
        // recorded.
        ApiError apiError = ApiError.parseError(ApiError.class, error);
        assertEquals(4003, apiError.getError().getCode());
        assertEquals("Only your own review can be deleted.", apiError.getError().getMessage());
    }

    @Test
    public void patchGoesOutWithTheMethodOverride() throws InterruptedException {
        // as the legacy screens' agreeLocationPolicy sends it
        String url = ApiHelper.getUserPath().appendPath("1001").appendPath("policy").toString();
        JsonObject param = new JsonObject();
        param.addProperty("location_policy", 1500000123L);
        // The body is the JSON text as bytes; createHeadersWithToken(true) is the header set that
        // the test name ties to the method override.
        send(Request.Method.PATCH, url, JsonObject.class, ApiHelper.createHeadersWithToken(true), param.toString().getBytes());

        assertTrue(((JsonObject) reply).get("agree_location_policy").getAsBoolean());
    }
}
