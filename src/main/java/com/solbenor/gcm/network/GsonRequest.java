package com.solbenor.gcm.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * A Volley request whose JSON reply is read by Gson into the given type (a class or a TypeToken's
 * type); the body, when there is one, is sent as JSON.
 */
public class GsonRequest<T> extends Request<T> {

    static final String METHOD_OVERRIDE = "X-HTTP-Method-Override";

    private final Type type;
    private final Map<String, String> headers;
    private final byte[] body;
    private final Response.Listener<T> listener;
    private final Gson gson;

    public GsonRequest(int method, String url, Type type, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, type, headers, null, listener, errorListener, new Gson());
    }

    public GsonRequest(int method, String url, Type type, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson) {
        this(method, url, type, headers, null, listener, errorListener, gson);
    }

    /**
     * A request whose headers carry the method override goes out as POST, the verb that every
     * HTTP stack can send; the server takes the verb from the header.
     */
    public GsonRequest(int method, String url, Type type, Map<String, String> headers, byte[] body,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson) {
        // Only the presence of the override key counts, not its value. When it is present, the
        // method argument is dropped: a PUT with the header goes out as POST.
        super(headers != null && headers.containsKey(METHOD_OVERRIDE) ? Method.POST : method, url, errorListener);
        this.type = type;
        this.headers = headers;
        this.body = body;
        this.listener = listener;
        this.gson = gson;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or UTF-8 when it names none.
            // Charset.forName throws on an unknown or unsupported name, and the catch below
            // handles that.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            // Gson gives null for an empty body, and that null is delivered to the listener as a
            // success.
            T result = gson.fromJson(json, type);
            // The cache entry is built from the reply's headers, so Volley caches as the server's
            // cache headers allow.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
