package com.solbenor.gcm.ui.pb.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.model.schedule.Restaurant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Holds a container view, a lazily built view lookup cache and a link-handling WebView client; the
 * client is created once per holder and kept for its lifetime.
 */
class PbMenuInfoViewHolder {
    private HashMap _$_findViewCache;

    private final View containerView;

    private final WebViewClient webViewClient;

    public PbMenuInfoViewHolder(View containerView) {
        this.containerView = containerView;

        this.webViewClient = new SolbenorLinkWebViewClient();
    }

    public View getContainerView() {
        return containerView;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Looks a view up once and caches the result by id. A null result from findViewById is cached
     * as null too, so the lookup is repeated on every later call for that id; a null container
     * returns null without caching.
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


    /**
     * Intercepts navigation so links using either app scheme open inside the app, and all other
     * URLs keep the default WebView behaviour.
     */
    public static final class SolbenorLinkWebViewClient extends WebViewClient {
        SolbenorLinkWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {

            Uri uri = Uri.parse(url);
            // A relative or malformed URL can yield a null scheme, which the isEmpty check below
            // covers before equals is called.
            String scheme = uri.getScheme();

            // App-scheme links are handed to IntentFilterActivity instead of being loaded in the WebView
            if (!TextUtils.isEmpty(scheme) && (scheme.equals(view.getContext().getString(R.string.foodflyios)) || scheme.equals(view.getContext().getString(R.string.solbenor)))) {
                IntentFilterActivity.Companion.createInstance(view.getContext(), url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Loads the restaurant's delivery fee HTML into the menu detail delivery fee WebView when
     * invoked; the restaurant and holder are captured at construction.
     */
    static final class DeliveryFeeLoader extends Lambda implements Function0<Unit> {

        final /* synthetic */ Restaurant $restaurant;
        final /* synthetic */ PbMenuInfoViewHolder this$0;

        @Override
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            ((WebView) this.this$0._$_findCachedViewById(R.id.menu_detail_delivery_fee)).loadUrl($restaurant.getDeliveryFeeHtml());
        }

        DeliveryFeeLoader(Restaurant restaurant, PbMenuInfoViewHolder holder) {
            super(0);
            this.$restaurant = restaurant;
            this.this$0 = holder;
        }
    }
}
