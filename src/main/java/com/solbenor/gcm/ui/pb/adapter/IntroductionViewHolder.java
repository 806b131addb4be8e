/*
 * Binds a menu's introduction into a WebView row of a RecyclerView. Each bind runs two deferred
 * actions in a fixed order: the first sets the WebView's client and settings, the second passes
 * the menu's content HTML value to loadUrl. Views are looked up through a lazily created map from
 * view id to view, rooted at the container view. Links whose scheme matches either of two app
 * string resources are sent to IntentFilterActivity instead of loading in the page.
 */
package com.solbenor.gcm.ui.pb.adapter;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.model.schedule.Menu2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import android.net.Uri;
import android.text.TextUtils;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;

public final class IntroductionViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    /**
     * Created on first lookup, filled by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    @NotNull
    private final View containerView;
    /**
     * Created once per holder and reattached to the WebView on every bind.
     */
    private final WebViewClient webViewClient;

    @NotNull
    public View getContainerView() {
        return this.containerView;
    }


    public IntroductionViewHolder(@NotNull View containerView) {
        super(containerView);
        this.containerView = containerView;
        this.webViewClient = new IntroWebViewClient();
    }

    /**
     * Runs fun1 to completion before fun2, and bind depends on that order.
     */
    private final void invokeBoth(Function0<Unit> fun1, Function0<Unit> fun2) {
        fun1.invoke();
        fun2.invoke();
    }


    public final void bind(@NotNull Menu2 menu) {
        // ConfigureWebView must run first so the client and storage settings are in place before
        // LoadContentHtml starts the load. If the order were swapped, the first load would run
        // with default settings and without link interception.
        invokeBoth((Function0<Unit>) new ConfigureWebView(), (Function0<Unit>) new LoadContentHtml(menu));
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for id i. On a miss it calls findViewById on the container view and
     * caches the result. A cached null also counts as a miss, so an id missing from the layout is
     * looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }


    public static final class IntroWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
            // A URL with no scheme yields a null scheme, which TextUtils.isEmpty treats as empty,
            // so the string comparisons never see null.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            // App-scheme links are handed to IntentFilterActivity instead of being loaded in the WebView
            if (!TextUtils.isEmpty(scheme) && (scheme.equals(view.getContext().getString(R.string.foodflyios))
                    || scheme.equals(view.getContext().getString(R.string.solbenor)))
            ) {
                IntentFilterActivity.Companion.createInstance(view.getContext(), url);
                // Returning true tells the WebView the URL is handled, so the current page stays
                // put.
                return true;
            }

            // Any other scheme falls through to the default handling, which lets the WebView load
            // the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Holds the menu captured at bind time. invoke loads that menu's content into the introduction
     * WebView and returns Unit.
     */
    final class LoadContentHtml extends Lambda<Unit> implements Function0<Unit> {

        final /* synthetic */ Menu2 $menu;

        @Override
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        /**
         * The WebView is looked up through the holder's cache, so repeated binds reuse the same
         * view instance.
         */
        public final void invoke2() {
            ((WebView) IntroductionViewHolder.this._$_findCachedViewById(R.id.webview_detail_introduction)).loadUrl($menu.getContentHtml());
        }

        LoadContentHtml(Menu2 menu) {
            super(0);
            this.$menu = menu;
        }
    }

    /**
     * Turns on app cache, database and DOM storage, and turns off popup windows and both
     * zoom-control kinds. It also enables a wide viewport with overview mode, so pages are laid
     * out wide and then zoomed out to fit the view width.
     */
    final class ConfigureWebView extends Lambda<Unit> implements Function0<Unit> {

        @Override
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            WebView webView = (WebView) IntroductionViewHolder.this._$_findCachedViewById(R.id.webview_detail_introduction);
            webView.setWebViewClient(IntroductionViewHolder.this.webViewClient);
            webView.getSettings().setAppCacheEnabled(true);

            WebSettings settings = webView.getSettings();
            // Each Intrinsics check throws if getSettings returns null, so no setting after it is
            // applied.
            Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
            settings.setDatabaseEnabled(true);

            settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
            settings.setDomStorageEnabled(true);

            settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
            settings.setJavaScriptCanOpenWindowsAutomatically(false);

            webView.getSettings().setSupportMultipleWindows(false);
            settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
            settings.setBuiltInZoomControls(false);

            settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
            settings.setDisplayZoomControls(false);

            settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
            settings.setUseWideViewPort(true);

            settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
            settings.setLoadWithOverviewMode(true);

            // setMixedContentMode exists only from API 21. The value 0 is
            // MIXED_CONTENT_ALWAYS_ALLOW, so a secure page may load insecure subresources.
            if (Build.VERSION.SDK_INT >= 21) {
                settings = webView.getSettings();
                Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
                settings.setMixedContentMode(0);
            }
        }

        ConfigureWebView() {
            super(0);
        }
    }
}
