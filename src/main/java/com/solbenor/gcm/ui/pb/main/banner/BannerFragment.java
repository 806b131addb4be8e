/*
 * Shows one event banner as a tappable image inside a pager page. The factory stores the StoreInfo
 * in the fragment arguments. Once the activity is created, the fragment reads it back, loads its
 * image with Glide and subscribes to taps on the image. Each tap maps to the banner's URL, empty
 * URLs are dropped, and the rest are decoded and opened with a VIEW intent. The tap subscription
 * and the cached view lookups are both cleared in onDestroyView.
 */
package com.solbenor.gcm.ui.pb.main.banner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.location.StoreInfo;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.net.URLDecoder;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerFragment extends Fragment {
    public static final Factory Companion = new Factory(null);
    private HashMap _$_findViewCache;
    /**
     * Holds the tap subscription for the current view; it is cleared rather than disposed, so a
     * recreated view can subscribe into it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final BannerFragment newInstance(StoreInfo pbEventBanner) {
            Intrinsics.checkParameterIsNotNull(pbEventBanner, "pbEventBanner");
            Bundle bundle = new Bundle();
            // The key must match the one read back in onActivityCreated; as an argument the banner
            // is restored with the fragment when Android recreates it.
            bundle.putParcelable("PBEventBanner", pbEventBanner);
            BannerFragment fragment = new BannerFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final class OpenUrlConsumer implements Consumer<String> {
        final BannerFragment fragment;

        @Override
        public final void accept(String t) {
            try {
                // The stored URL is percent-decoded before parsing, so "%2F" becomes "/" and "+"
                // becomes a space.
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(URLDecoder.decode(t, "utf-8"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        OpenUrlConsumer(BannerFragment bannerFragment) {
            this.fragment = bannerFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_pb_event_banner, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        final StoreInfo storeInfo = arguments != null ? (StoreInfo) arguments.getParcelable("PBEventBanner") : null;
        // A fragment built without the factory has no banner argument and fails here at once.
        if (storeInfo == null) {
            throw new RuntimeException("PBEventBanner is null!! Check Plz...");
        }
        // A tenth-size thumbnail is requested alongside the full image, with the placeholder shown
        // until one of them arrives.
        GlideFacade.with(requireActivity()).load(storeInfo.getImage()).placeholder(R.drawable.placeholder).thumbnail(0.1f).into((ImageView) _$_findCachedViewById(R.id.bannerImage));
        Disposable it = RxView.clicks((ImageView) _$_findCachedViewById(R.id.bannerImage)).map(new Function<Object, String>() {
            @Override
            public final String apply(Object it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return storeInfo.getUrl();
            }
        }).filter(new Predicate<String>() {
            @Override
            public final boolean test(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Empty URLs are skipped, so tapping a banner without a link does nothing.
                return it.length() > 0;
            }
        }).subscribe(new OpenUrlConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(it, "RxView.clicks(bannerImag\u2026ackTrace()\n\t\t\t\t\t\t}\n\t\t\t\t\t}");
        // Registered so onDestroyView ends the subscription together with the view it listens to.
        DisposableExtensionsKt.addTo(it, this.disposables);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.disposables.clear();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Looks each view id up once and caches the result; returns null without caching while the
     * fragment has no view.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
