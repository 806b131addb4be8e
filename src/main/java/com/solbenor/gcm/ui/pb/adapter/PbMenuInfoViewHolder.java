/*
 * Binds the menu header row. It shows the first image through Glide and the name. The price is the
 * discounted price when discountType is nonzero and the plain price when it is 0. A WebView shows
 * the restaurant's delivery-fee page. The restaurant is read by id from a Realm and detached with
 * copyFromRealm, so it stays readable after the Realm closes, then handed to DeliveryFeeLoader.
 * The intro and review tab clicks go to the adapter listener, views come from a lazily filled id
 * cache, and links with either of two app schemes are sent to IntentFilterActivity.
 */
package com.solbenor.gcm.ui.pb.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.pb.detail.PBDetailAdapter;
import com.solbenor.gcm.util.PriceFormatter;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class PbMenuInfoViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    private HashMap _$_findViewCache;

    private final View containerView;

    /**
     * One client per holder, set again on the delivery-fee WebView on every bind.
     */
    private final WebViewClient webViewClient;

    private final PBDetailAdapter.PbDetailAdapterListener listener;

    /**
     * Matched against the Restaurant "mId" field on every bind.
     */
    private final String restaurantId;

    public PbMenuInfoViewHolder(View containerView, PBDetailAdapter.PbDetailAdapterListener listener, String restaurantId) {
        super(containerView);
        this.containerView = containerView;
        this.listener = listener;
        this.restaurantId = restaurantId;

        this.webViewClient = new SolbenorLinkWebViewClient();
    }

    /**
     * Shows the menu's first image, name and price and the restaurant's delivery fee page; the
     * introduction and review tabs scroll the list to their rows (1 and 2).
     */
    public final void bind(Menu2 menu) {
        // With a null or empty image list the ImageView is left untouched.
        if (menu.getImage() != null && !menu.getImage().isEmpty()) {
            GlideFacade.with(containerView.getContext()).load(menu.getImage().get(0).getValue()).placeholder(R.drawable.placeholder)
                    .into((ImageView) _$_findCachedViewById(R.id.pb_menu_info_image));
        }
        ((TextView) _$_findCachedViewById(R.id.pb_menu_info_name)).setText(menu.getName());
        ((TextView) _$_findCachedViewById(R.id.pb_menu_info_price)).setText(containerView.getContext().getString(R.string.price_format,
                PriceFormatter.priceFormat(menu.getDiscountType() != 0 ? menu.getDiscountedPrice() : menu.getPrice())));
        ((WebView) _$_findCachedViewById(R.id.menu_detail_delivery_fee)).setWebViewClient(webViewClient);
        // Opens a Realm on the restaurant configuration for the length of this bind only.
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());
        Restaurant restaurant = realm.where(Restaurant.class).equalTo("mId", restaurantId).findFirst();
        if (restaurant != null) {
            // The copy is detached, so the loader can read its fields after realm.close(). The
            // loader runs at once rather than later. If no restaurant matches, the WebView keeps
            // whatever page it last loaded.
            new DeliveryFeeLoader(realm.copyFromRealm(restaurant), this).invoke();
        }
        // Closed only after the copy is made, because reading a managed object from a closed Realm
        // fails.
        realm.close();
        // Each bind replaces the tab listeners, so a recycled row reports to the listener captured
        // by its latest bind.
        _$_findCachedViewById(R.id.pb_menu_info_intro_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickMenuCell(1);
            }
        });
        _$_findCachedViewById(R.id.pb_menu_info_review_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickReviewCell(2);
            }
        });
    }

    public static final class Companion {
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
     * Returns the cached view for id i, or calls findViewById on the container view and caches the
     * result. A cached null is looked up again on the next call.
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
     * Returns true for the two app schemes so the WebView stays put. Any other URL, including one
     * without a scheme, gets the default WebViewClient handling.
     */
    public static final class SolbenorLinkWebViewClient extends WebViewClient {
        SolbenorLinkWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {

            Uri uri = Uri.parse(url);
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
     * Holds the detached restaurant and the owning holder. invoke loads the restaurant's
     * delivery-fee HTML value as a URL into the delivery-fee WebView and returns Unit.
     */
    static final class DeliveryFeeLoader extends Lambda<Unit> implements Function0<Unit> {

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
