/*
 * Shows the web page of a PB category link in a WebView. The link is passed in through the
 * fragment arguments. Once the activity is created, the fragment sets up the WebView, creates a
 * PbWebViewModel and subscribes to its signals, then sends the link's URL to the model as a load
 * event. Page loads and switches to IntentFilterActivity happen only when the model sends back a
 * signal. URL changes inside the page are sent to the model as well. The model is stopped and the
 * subscriptions are cleared when the view is destroyed.
 */
package com.solbenor.gcm.ui.pb.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.model.link.Link;
import com.solbenor.gcm.pbwebview.PbWebViewModel;
import com.solbenor.gcm.ui.common.webview.NestedWebView;
import com.solbenor.gcm.util.DisposableExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

// PB 카테고리의 URL 을 WebView 로 보여주는 Fragment 입니다.
public final class PBWebViewFragment extends Fragment {

	/**
	 * Maps a view id to the view found for it, so later lookups skip findViewById. It is cleared
	 * in onDestroyView so views from a destroyed layout are not returned.
	 */
	private HashMap cachedViews;
	/**
	 * Returns null while getView() is null, before the layout exists or after it is gone. A null
	 * lookup result is stored too, but it reads back as null, so that id is looked up again on the
	 * next call.
	 */
	public View _$_findCachedViewById(int i) {
		if (cachedViews == null) {
			cachedViews = new HashMap();
		}
		View view = (View) cachedViews.get(i);
		if (view == null) {
			View view2 = getView();
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);
			cachedViews.put(i, view);
		}
		return view;
	}

	public void _$_clearFindViewByIdCache() {
		if (cachedViews != null) {
			cachedViews.clear();
		}
	}

	/**
	 * Set only in bindViewModel, during onActivityCreated. The signal handler and
	 * WebViewClientImpl read it, so a callback before that point throws an uninitialized-property
	 * exception.
	 */
	private PbWebViewModel viewModel;
	/**
	 * Holds the signal subscription so that onDestroyView can end it together with the view.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

	private final PBWebViewFragment.WebViewClientImpl webViewClient = new PBWebViewFragment.WebViewClientImpl();

	public static final PBWebViewFragment.Factory Companion = new PBWebViewFragment.Factory((DefaultConstructorMarker) null);

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_pb_webview, container, false);
	}

	/**
	 * The order matters here. The WebView gets its client before any signal can load a page, and
	 * the subscription exists before the LoadUrl event is sent. A missing or non-Link "PBCategory"
	 * argument throws, and a null URL scheme is sent as "".
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle args = getArguments();
		Object data = null;
		if (args != null) {
			data = args.get("PBCategory");
		}
		Link category = data instanceof Link ? (Link) data : null;
		if (category == null) {
			throw new RuntimeException("PBCategory Data is null!!. Check Plz...");
		} else {
			NestedWebView webView = (NestedWebView)this._$_findCachedViewById(R.id.pbWebView);
			Intrinsics.checkExpressionValueIsNotNull(webView, "pbWebView");
			this.configureWebView((WebView) webView);
			this.bindViewModel();
			PbWebViewModel model = this.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			}
			String url =  category.getUrlScheme();
			if(url == null) {
				url = "";
			}
			model.dispatchUiEvent(new PbWebViewModel.UiEvent.LoadUrl( url));
		}
	}

	/**
	 * Each call creates and starts a new model. Signals are moved to the main thread because
	 * WebView calls and starting an activity must run on the UI thread.
	 */
	private final void bindViewModel() {
		this.viewModel = new PbWebViewModel();
		PbWebViewModel model = this.viewModel;
		if (model == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		}
		model.run();
		model = this.viewModel;
		if (model == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		}
		Disposable bindSignals = model.getSignalObservable().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) (new Consumer<PbWebViewModel.Signal>() {
			public final void accept(PbWebViewModel.Signal signal) {
				// Handles only LoadUrl and MoveToIntentFilterActivity and ignores any other
				// signal. requireContext() throws if the fragment is no longer attached.
				if (signal instanceof PbWebViewModel.Signal.LoadUrl) {
					((NestedWebView)PBWebViewFragment.this._$_findCachedViewById(R.id.pbWebView)).loadUrl(((PbWebViewModel.Signal.LoadUrl)signal).getUrl());
				} else if(signal instanceof PbWebViewModel.Signal.MoveToIntentFilterActivity) {
					IntentFilterActivity.Companion.createInstance(PBWebViewFragment.this.requireContext(), ((PbWebViewModel.Signal.MoveToIntentFilterActivity) signal).getUrl());
				}

			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(bindSignals, "viewModel.signalObservab\u2026url)\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t}");
		// Added to disposables so the subscription is cleared together with the view.
		DisposableExtensionsKt.addTo(bindSignals, this.disposables);
	}

	@SuppressLint({"SetJavaScriptEnabled"})
	private final void configureWebView(WebView webView) {
		webView.getSettings().setAppCacheEnabled(true);
		WebSettings settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setDatabaseEnabled(true);
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setDomStorageEnabled(true);
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setJavaScriptEnabled(true);
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		webView.getSettings().setSupportMultipleWindows(false);
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setBuiltInZoomControls(false);
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setDisplayZoomControls(false);

		// setMixedContentMode exists only from API 21.
		if (Build.VERSION.SDK_INT >= 21) {
			settings = webView.getSettings();
			Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
			settings.setMixedContentMode(0);
		}

		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setUseWideViewPort(true);
		settings = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient((android.webkit.WebViewClient) this.webViewClient);
		webView.setWebChromeClient((android.webkit.WebChromeClient) (new WebChromeClient()));
	}

	/**
	 * The null check skips stop() when no model was created, for example when onActivityCreated
	 * threw on a missing category.
	 */
	public void onDestroyView() {
		super.onDestroyView();
		if (this.viewModel != null) {
			PbWebViewModel model = this.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			}

			model.stop();
		}

		this.disposables.clear();
		this._$_clearFindViewByIdCache();
	}


	/**
	 * Sends each non-null URL to the model. It still returns the base WebViewClient result, false,
	 * so the WebView loads the URL itself, and the model acts only through its signals.
	 */
	public final class WebViewClientImpl extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null) {
				PbWebViewModel model = PBWebViewFragment.this.viewModel;
				if (model == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				}

				model.dispatchUiEvent(new PbWebViewModel.UiEvent.OverrideUrlLoading(url));
			}

			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	/**
	 * Stores the Link under "PBCategory", the same key that onActivityCreated reads. The Link is
	 * cast to Parcelable, so a Link that is not Parcelable throws a ClassCastException here.
	 */
	public static final class Factory {

		public final PBWebViewFragment newInstance(Link category) {
			Intrinsics.checkParameterIsNotNull(category, "pbCategory");
			Bundle args = new Bundle();
			args.putParcelable("PBCategory", (Parcelable)category);
			PBWebViewFragment fragment = new PBWebViewFragment();
			fragment.setArguments(args);
			return fragment;
		}

		private Factory() {
		}

		/**
		 * Only calls the private constructor. Companion is created through it.
		 */
		public Factory(DefaultConstructorMarker marker) {
			this();
		}
	}
}
