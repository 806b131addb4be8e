/*
 * Describes one API request (HTTP method, encoding, URL, params, debug text, error), built either
 * by Gson through the annotations or from a JSONObject. JSONObject is not Serializable, so Java
 * serialization writes only the fields named in serialPersistentFields and appends params as a
 * JSON string, which readObject parses back. writeObject and readObject must keep the same order:
 * default fields first, then the params string.
 */
package com.solbenor.gcm.model.request;

import com.solbenor.gcm.model.converter.ResponseError;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest implements Serializable {

    @SerializedName("method")
    private String method;

    @SerializedName("encoding")
    private String encoding;

    @SerializedName("url")
    private String url;

    @SerializedName("params")
    private JSONObject params;

    @SerializedName("debug")
    private String debug;

    @SerializedName("error")
    private ResponseError error;

    // params is written separately as a JSON string.
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("method", String.class),
            new ObjectStreamField("encoding", String.class),
            new ObjectStreamField("url", String.class),
            new ObjectStreamField("debug", String.class),
            new ObjectStreamField("error", ResponseError.class)
    };

    public ApiRequest() {}

    /**
     * A null obj leaves every field null. getString and getJSONObject throw on a missing key, so
     * fields assigned before the failing key keep their values and later ones stay null: without
     * "url", method and encoding are set while url, params and debug stay null. The exception is
     * only printed, and error is never set here.
     */
    public ApiRequest(JSONObject obj) {
        if (obj == null) {
            return;
        }

        try {
            this.method = obj.getString("method");
            this.encoding = obj.getString("encoding");
            this.url = obj.getString("url");
            this.params = obj.getJSONObject("params");
            this.debug = obj.getString("debug");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public String getDebug() {
        return debug;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public ResponseError getError() {
        return error;
    }

    public void setError(ResponseError error) {
        this.error = error;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // A null params is written as null so that readObject restores null instead of an empty
        // object.
        out.writeObject(params != null ? params.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // This read must come directly after defaultReadObject, matching the position where
        // writeObject placed the string.
        String json = (String) in.readObject();
        try {
            params = json != null ? new JSONObject(json) : null;
        } catch (JSONException e) {
            // Malformed JSON fails the whole deserialization instead of producing an object with
            // params silently missing.
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
