/*
 * Shows a web page inside a fragment. The URL comes from the fragment arguments, a WebView loads
 * it with JavaScript and storage turned on, a progress bar tracks each page load, and a shared
 * footer is pinned under the page. The inflated view and its configured WebView are kept in
 * fields, so a later onCreateView call reuses them and only reloads the URL. Links using the app's
 * own schemes do not load in the WebView and are passed to IntentFilterActivity instead.
 */
package com.solbenor.gcm.app.activity.chefly.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.app.view.CommonFooter;

public class CheflyWebFragment extends Fragment {
    /**
     * Argument keys read in onCreateView; the URL key supplies the page that loadUrl opens.
     */
    public static final String EXTRA_RESTAURANT_ID = "extra_restaurant_id";
    public static final String EXTRA_WEBVIEW_URL = "extra_webview_url";

    /**
     * Cached root view; once it is non-null, the WebView and footer are already set up, so
     * onCreateView skips building them again.
     */
    private View rootView;
    private ContentLoadingProgressBar progressBar;
    private WebView webView;
    private ViewGroup container;
    /**
     * Page to load, taken from the EXTRA_WEBVIEW_URL argument; stays null when the fragment has no
     * arguments or the key is absent.
     */
    private String url;

    public CheflyWebFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view, its WebView setup and its footer are built only once and then reused. The URL
        // load below still runs every time the view is created.
        if (rootView == null) {
            Bundle args = getArguments();
            if (args != null) {
                args.getString(EXTRA_RESTAURANT_ID, "0");
                args.getString("extra_category", "0");
                url = args.getString(EXTRA_WEBVIEW_URL);
            }

            // attachToRoot is false because the fragment system attaches the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_chefly_web_view, container, false);
            this.container = (ViewGroup) rootView.findViewById(R.id.container);
            progressBar = (ContentLoadingProgressBar) rootView.findViewById(R.id.web_view_progress_bar);
            webView = (WebView) rootView.findViewById(R.id.chefly_web_view);
            webView.setWebChromeClient(new WebChromeClient());
            // Form data, app cache, Web SQL database and DOM storage are enabled so the page can
            // keep its state in the WebView; JavaScript may not open windows on its own and
            // multiple windows are off, so popups stay in this single view.
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            webView.getSettings().setSupportMultipleWindows(false);
            // Both pinch zoom controls and the on-screen zoom buttons are turned off.
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(false);

            // setMixedContentMode exists only from API 21; compatibility mode lets a secure page
            // load some insecure content, as the WebView decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // Wide viewport plus overview mode lays the page out at its own width and then zooms
            // out so it fits the screen width.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // solbenor: and foodflyios: links are consumed and sent to IntentFilterActivity. Every
            // other scheme falls through to the default WebViewClient behaviour.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A URL with no scheme gives a null scheme, and the isEmpty check sends that
                    // case down the default path instead of calling equals on null.
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();

                    if (!TextUtils.isEmpty(scheme) && (scheme.equals("foodflyios") || scheme.equals("solbenor"))) {
                        // Returning true after handing the link over keeps the WebView from trying
                        // to load a scheme it cannot open.
                        IntentFilterActivity.Companion.createInstance(view.getContext(), url);

                        return true;
                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // INVISIBLE rather than GONE keeps the bar's space in the layout, so the page
                    // does not shift when loading ends.
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });

            addFooter(this.container);
        }

        // Runs on every onCreateView, including when the cached view is reused, so coming back to
        // the fragment reloads the page.
        webView.loadUrl(url);

        return rootView;
    }

    private void addFooter(ViewGroup container) {
        // The footer uses RelativeLayout rules, which only take effect when the container is a
        // RelativeLayout; it sits at the bottom, below the WebView.
        CommonFooter footer = new CommonFooter(getContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.BELOW, R.id.chefly_web_view);

        container.addView(footer, params);
    }
}
