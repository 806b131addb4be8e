/*
 * Every public request method funnels into request, which queues a job on one worker thread shared
 * by all instances, so requests from anywhere in the process run one after another in the order
 * they were submitted. The job posts the form, sorts the outcome into answered or not, logs it and
 * passes it to deliver, which moves to the main thread through this instance's handler. The two
 * device calls wrap their listener with deviceListener, which narrows the answer's data object
 * down to its token_idx string. Apart from the shared queue, nothing is kept between requests.
 */
package com.belnovex.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the push server. A request is a form POST of its parameters, sent in order on one
 * background thread; the server answers HTTP 200 with JSON {"code", "msg", "data"}, which reaches
 * onComplete, whatever its code. Any other HTTP status reaches onError with the status as the
 * code, and a request that fails to get an answer reaches onError with code "-1". Listeners are
 * called on the main thread.
 */
public class NetworkUtility {

    public interface ObjectListener {
        void onError(String code, String message);

        void onComplete(String code, String message, JSONObject data);
    }

    /**
     * For the device calls: idx is the device's id on the push server, data.token_idx.
     */
    public interface NetworkDeviceListener {
        void onError(String code, String message);

        void onComplete(String code, String message, String idx);
    }

    /**
     * Static, so every instance shares it. With one thread, a slow request (up to 15 s to connect
     * plus 15 s per read) holds back every request queued after it.
     */
    private static final ExecutorService requests = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetworkUtility(Context context) {
    }

    public void requestSetDevice(String url, Map<String, Object> param, NetworkDeviceListener listener) {
        request(url, param, deviceListener(listener));
    }

    public void requestChangeDeviceToken(String url, Map<String, Object> param, NetworkDeviceListener listener) {
        request(url, param, deviceListener(listener));
    }

    public void requestInstallApp(String url, Map<String, Object> param, ObjectListener listener) {
        request(url, param, listener);
    }

    public void requestBeConnected(String url, Map<String, Object> param, ObjectListener listener) {
        request(url, param, listener);
    }

    public void requestSetPushEnable(String url, Map<String, Object> param, ObjectListener listener) {
        request(url, param, listener);
    }

    public void requestSetTag(String url, Map<String, Object> param, ObjectListener listener) {
        request(url, param, listener);
    }

    public void requestRemoveAllTag(String url, Map<String, Object> param, ObjectListener listener) {
        request(url, param, listener);
    }

    private ObjectListener deviceListener(final NetworkDeviceListener listener) {
        return new ObjectListener() {
            @Override
            public void onError(String code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onComplete(String code, String message, JSONObject data) {
                // A missing or non-object data gives a null idx. A data without token_idx also
                // gives null, because optString returns the fallback given here.
                listener.onComplete(code, message, data == null ? null : data.optString("token_idx", null));
            }
        };
    }

    private void request(final String url, final Map<String, Object> param, final ObjectListener listener) {
        requests.execute(new Runnable() {
            @Override
            public void run() {
                String code;
                String message;
                JSONObject data = null;
                // Set only after a 200 body parses as JSON. It alone decides between onComplete
                // and onError, whatever the server's own code says.
                boolean answered = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    // The body is the form encoding in UTF-8, and it must be written before
                    // getResponseCode below waits for the server's reply.
                    out.write(form(param).getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK) {
                        // A 200 body that isn't JSON throws JSONException and ends in the catch
                        // with code -1. optString gives an empty string for a missing code or msg,
                        // and optJSONObject gives null for a missing or non-object data.
                        JSONObject json = new JSONObject(read(connection.getInputStream()));
                        code = json.optString("code");
                        message = json.optString("msg");
                        data = json.optJSONObject("data");
                        answered = true;
                    } else {
                        // For example, a 404 gives code "404", with the reason text of the status
                        // line as the message, and reaches onError.
                        code = String.valueOf(status);
                        message = connection.getResponseMessage();
                    }
                    connection.disconnect();
                } catch (IOException | JSONException e) {
                    // Timeouts, unreachable hosts and bad URLs (MalformedURLException is an
                    // IOException) all end here, so the listener always hears back.
                    code = "-1";
                    message = e.toString();
                }
                GCMConstants.showLog(url + " " + code + " " + message);
                deliver(listener, answered, code, message, data);
            }
        });
    }

    private void deliver(final ObjectListener listener, final boolean answered, final String code, final String message, final JSONObject data) {
        // A null listener only drops the result; the request still went out and was logged.
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (answered) {
                    listener.onComplete(code, message, data);
                } else {
                    listener.onError(code, message);
                }
            }
        });
    }

    private static String form(Map<String, Object> param) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            // The separator goes before every pair but the first: {a=1, b=x y} becomes a=1&b=x+y,
            // in the map's iteration order.
            if (body.length() > 0) {
                body.append('&');
            }
            // Both key and value are URL-encoded. A null value is sent as the text null, because
            // String.valueOf turns it into "null".
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return body.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // All bytes are collected before decoding, so a multibyte UTF-8 character split across two
        // 4096-byte reads still decodes whole.
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
