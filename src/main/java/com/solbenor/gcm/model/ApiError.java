package com.solbenor.gcm.model;

import com.android.volley.VolleyError;
import com.solbenor.gcm.model.converter.ResponseError;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.nio.charset.Charset;

/**
 * The server's error object ({"error": {"code", "type", "detail", "message"}}), which replies extend
 * so that one type carries either outcome.
 */
public class ApiError {

    @SerializedName("error")
    private ResponseError error;

    public ResponseError getError() {
        return error;
    }

    public void setError(ResponseError error) {
        this.error = error;
    }

    /**
     * Reads a failed request's reply body into the given type; null when there is no reply or it is
     * not JSON of that type.
     */
    public static <T> T parseError(Class<T> type, VolleyError volleyError) {
        // Any missing link, whether the error, the response or the body, gives null instead of an
        // exception.
        if (volleyError == null || volleyError.networkResponse == null || volleyError.networkResponse.data == null) {
            return null;
        }
        try {
            // The body is always decoded as UTF-8, whatever charset the response declares.
            return new Gson().fromJson(new String(volleyError.networkResponse.data, Charset.forName("UTF-8")), type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
