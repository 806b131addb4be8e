/*
 * Opens a page in a WebView by HTTP POST and returns to the caller once the page navigates to the
 * app's own URL prefix. A caller starts it for result with either an ApiRequest or a JSON object
 * string. onCreate turns either one into an ApiRequest, URL-encodes its params into a form body
 * and posts that body to the request's URL. CommonWebViewClient watches navigation and shows a
 * progress dialog while pages load. When a title and message were passed in, the back key asks for
 * confirmation before closing.
 */
package com.solbenor.gcm.app.activity.etc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.model.request.ApiRequest;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 인증결제/간편결제 공통 뷰 액티비티.
 */
public class CommonWebViewActivity extends BaseWebActivity {
    /**
     * Selects the back-press confirmation text in createInstance(Activity, JsonObject, int).
     */
    public static final int TYPE_IDENTITY = 0;
    public static final int TYPE_SIMPLE_PAY = 1;

    /**
     * Masking the class hash with 0xff keeps the request code between 0 and 255.
     */
    public static final int REQ_CODE_COMMON_WEB_VIEW = CommonWebViewActivity.class.hashCode() & 0xff;
    public static final String EXTRA_PARAMS = "extra_params";
    public static final String EXTRA_WEB_VIEW_TITLE = "extra_web_view_title";
    public static final String EXTRA_WEB_VIEW_CONTENT = "extra_web_view_content";

    /**
     * Request that supplies the POST URL, its form parameters and the encoding used for them.
     */
    private ApiRequest params;

    /**
     * Confirmation dialog texts; when either is empty, back closes at once.
     */
    private String title;
    private String content;

    /**
     * http, https and javascript: URLs stay inside the view. Any other scheme is consumed. Only a
     * URL starting with the R.string.solbenor prefix ends the activity, returning that URL as
     * RESULT_OK data.
     */
    class CommonWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
                // Web and javascript: URLs load in this same view.
                view.loadUrl(url);

                return false;
            } else {
                // The prefix comes from the R.string.solbenor resource; the full URL goes back as
                // the result Intent's data, so the caller reads the outcome from it.
                if (url.startsWith(getString(R.string.solbenor))) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    setResult(RESULT_OK, intent);
                    finish();

                    return true;
                }

                // Any other scheme is swallowed and the view stays on its current page.
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the shared progress dialog; onPageFinished dismisses it.
            showProgressDialog();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The failed page is replaced with a short UTF-8 HTML page that shows the error code
            // and description.
            view.loadData("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/></head><body>요청실패 : (" + errorCode + ")" + description + "</body></html>", "text/html", "utf-8");
        }
    }

    class SimpleChromeClient extends WebChromeClient {
        /**
         * Progress updates are ignored; the progress dialog from the web client is the only load
         * indicator.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning false lets the WebView show its default alert dialog.
            return false;
        }
    }


    public static void createInstance(Activity caller, ApiRequest params) {
        Intent intent = new Intent(caller, CommonWebViewActivity.class);
        // The ApiRequest is stored as an object extra; onCreate detects it with instanceof rather
        // than parsing JSON.
        intent.putExtra(EXTRA_PARAMS, params);
        caller.startActivityForResult(intent, REQ_CODE_COMMON_WEB_VIEW);
    }

    public static void createInstance(Activity caller, JsonObject object) {
        createInstance(caller, object, TYPE_IDENTITY);
    }

    /**
     * An unknown type leaves title and content empty, so back presses close without asking.
     */
    public static void createInstance(Activity caller, JsonObject params, int type) {
        String title = "";
        String content = "";

        switch (type) {
            case TYPE_IDENTITY:
                title = caller.getString(R.string.cancel_certification_my);
                content = caller.getString(R.string.cancel_certification_my_interrogative);

                break;
            case TYPE_SIMPLE_PAY:
                title = caller.getString(R.string.cancel_resister_simple_payment);
                content = caller.getString(R.string.cancel_resister_simple_payment_interrogative);

                break;
        }

        Intent intent = new Intent(caller, CommonWebViewActivity.class);
        // The JSON is sent as text; onCreate parses it back into an ApiRequest.
        intent.putExtra(EXTRA_PARAMS, params.toString());
        intent.putExtra(EXTRA_WEB_VIEW_TITLE, title);
        intent.putExtra(EXTRA_WEB_VIEW_CONTENT, content);

        caller.startActivityForResult(intent, REQ_CODE_COMMON_WEB_VIEW);
    }

    public CommonWebViewActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getSupportActionBar().hide();

        Intent intent = getIntent();
        String strParams = intent.getStringExtra(EXTRA_PARAMS);
        // Read as a plain Object so an ApiRequest extra and a JSON string extra can be told apart;
        // getStringExtra gives null for the ApiRequest case.
        Object extraParams = intent.getExtras() != null ? intent.getExtras().get(EXTRA_PARAMS) : null;
        title = intent.getStringExtra(EXTRA_WEB_VIEW_TITLE);
        content = intent.getStringExtra(EXTRA_WEB_VIEW_CONTENT);

        webView.setWebViewClient(new CommonWebViewClient());
        webView.setWebChromeClient(new SimpleChromeClient());

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Cookies are accepted, including third-party ones for this WebView, so pages from
            // other domains can set cookies in this view.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        String postParamsStr = "";

        try {
            if (extraParams instanceof ApiRequest) {
                params = (ApiRequest) extraParams;
            } else {
                JSONObject jsonObject = new JSONObject(strParams);
                // get throws JSONException when the object has no params key; the catch below then
                // skips the POST entirely and leaves the view blank.
                jsonObject.get("params");
                jsonObject.keys();

                params = new ApiRequest(jsonObject);
            }
            JSONObject subParams = params.getParams();
            // Builds a form body: each value is URL-encoded with the request's encoding and the
            // pairs are joined with &, so {a: "1", b: "x y"} with UTF-8 becomes a=1&b=x+y.
            Iterator iterator = subParams.keys();

            while(iterator.hasNext()) {
                if(postParamsStr.length() > 0) postParamsStr += "&";

                Object key = iterator.next();
                Object value = subParams.getString(key.toString());

                if(value != null) postParamsStr += key + "=" + URLEncoder.encode(value.toString(), params.getEncoding());
            }

            // Sends the body as a POST to the request's URL.
            webView.postUrl(params.getUrl(), postParamsStr.getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With no confirmation texts the activity closes without setting a result, so the caller
        // receives RESULT_CANCELED.
        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            finish();
            return;
        }

        // The negative button only dismisses the dialog and keeps the page open.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText(getString(R.string.yeah))
                .negativeText(getString(R.string.negative))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }
}
