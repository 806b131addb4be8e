/*
 * Sets up the shared web view in onCreate and destroys it in onDestroy. Subclasses use webView
 * after super.onCreate returns.
 */
package com.solbenor.gcm.app.activity.etc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;

/**
 * A screen that is one web view (activity_web_view); subclasses give it its clients and its page.
 */
public class BaseWebActivity extends BaseActivity {
    protected WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // The pages need JavaScript, DOM storage, and window.open without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected void onDestroy() {
        // webView is null if onCreate never got as far as the lookup.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
