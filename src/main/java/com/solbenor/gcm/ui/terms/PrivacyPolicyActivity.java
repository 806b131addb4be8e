/*
 * Shows privacy terms, requested through the injected API, in a web view. onCreate inflates the
 * layout, adds an up arrow to the toolbar, enables JavaScript, shows a lazily built loading
 * dialog, then subscribes to the terms request. The response text is loaded into the web view as
 * UTF-8 HTML on the main thread, and the dialog is dismissed on success and on error alike.
 * PrivacyPolicyActivityMembersInjector must already have set the api field when onCreate reaches
 * the request. Callers open the screen through the companion's createInstance, which starts this
 * activity with an otherwise empty intent.
 */
package com.solbenor.gcm.ui.terms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.dialog.LoadingDialog;
import com.solbenor.gcm.model.terms.TermsResponse;
import com.solbenor.gcm.network.API;
import com.solbenor.gcm.ui.common.activity.BaseActivity;
import com.solbenor.gcm.util.DisposableExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public final class PrivacyPolicyActivity extends BaseActivity {

    /**
     * Filled by PrivacyPolicyActivityMembersInjector.injectApi; stays null until that runs.
     */
    public API api;

    /**
     * Turns a missing injection into a Kotlin uninitialized-property exception rather than
     * returning null.
     */
    public final API getApi() {
      API api = this.api;
      if (api == null) {
         Intrinsics.throwUninitializedPropertyAccessException("api");
      }

      return api;
   }

    public final void setApi(API api) {
      Intrinsics.checkParameterIsNotNull(api, "<set-?>");
      this.api = api;
   }

   /**
    * The dialog is built on the first getProgressDialog call, which onCreate makes, and that one
    * instance is the one both request callbacks later dismiss.
    */
   private final Lazy progressDialog$delegate = LazyKt.lazy(new ProgressDialogInitializer());

   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PrivacyPolicyActivity.class), "progressDialog", "getProgressDialog()Lcom/solbenor/gcm/app/dialog/ProgressDialog;"))};

   public static final PrivacyPolicyActivity.Companion Companion = new PrivacyPolicyActivity.Companion((DefaultConstructorMarker)null);

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_web_view);
      // Both setup steps find views by id, so they must follow setContentView.
      this.setupToolbar();
      this.setupWebView();
      // Shown before subscribing so the dialog covers the whole request.
      this.getProgressDialog().show();
      // Reads the field directly but applies the same uninitialized check as getApi.
      API api = this.api;
      if (api == null) {
         Intrinsics.throwUninitializedPropertyAccessException("api");
      }

      // On an error from the request the loading dialog is dismissed and nothing is loaded into
      // the web view.
      Disposable disposable = api.getPrivacyTermsData().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TermsResponse>() {
         // observeOn moves this callback to the main thread, so touching the dialog and the web
         // view here is allowed.
         public final void accept(TermsResponse it) {
            PrivacyPolicyActivity.this.getProgressDialog().dismiss();
            ((WebView)PrivacyPolicyActivity.this._$_findCachedViewById(R.id.web_view)).loadData(it.getText(), "text/html; charset=UTF-8", (String)null);
         }
      }, new Consumer<Throwable>() {
         public final void accept(Throwable error) {
            PrivacyPolicyActivity.this.getProgressDialog().dismiss();
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(disposable, "api.getPrivacyTermsData(\u2026arset=UTF-8\", null)\n\t\t\t\t}");
      // Adding the subscription to the base class's disposables lets whoever clears that
      // collection drop a response that arrives late.
      DisposableExtensionsKt.addTo(disposable, this.getDisposables());
   }

   private final void setupToolbar() {
      this.setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      // getSupportActionBar can return null, in which case no up arrow is shown.
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   /**
    * The annotation silences the lint warning raised by enabling JavaScript on a web view.
    */
   @SuppressLint({"SetJavaScriptEnabled"})
   private final void setupWebView() {
      WebView webView = (WebView)this._$_findCachedViewById(R.id.web_view);
      Intrinsics.checkExpressionValueIsNotNull(webView, "web_view");
      WebSettings settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "web_view.settings");
      settings.setJavaScriptEnabled(true);
   }

   /**
    * Item id 16908332 finishes the activity and reports the event as consumed; every other id goes
    * to the superclass.
    */
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      switch(item.getItemId()) {
      case 16908332:
         this.finish();
         return true;
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   private final LoadingDialog getProgressDialog() {
      Lazy delegate = this.progressDialog$delegate;
      KProperty property = $$delegatedProperties[0];
      return (LoadingDialog)delegate.getValue();
   }

   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Calls findViewById once per id and caches the result; a null result is cached too, but since
    * null reads as a miss, that id is looked up again on every call.
    */
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   private HashMap _$_findViewCache;

   // Creates the progress dialog on first access.
   private final class ProgressDialogInitializer extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
      ProgressDialogInitializer() {
         super(0);
      }

      public final LoadingDialog invoke() {
         return new LoadingDialog((Context)PrivacyPolicyActivity.this);
      }
   }

   /** As Kotlin callers call it: the companion's createInstance. */
   public static void createInstance(Context context) {
      // Static bridge so Java callers can write PrivacyPolicyActivity.createInstance(context)
      // without going through Companion.
      Companion.createInstance(context);
   }

   public static final class Companion {
      /**
       * Builds an explicit intent for this activity, lets the empty initializer run over it, and
       * starts it with null options; a null context is rejected before any of that.
       */
      public final void createInstance(Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Function1 intentInitializer = (Function1)EmptyIntentInitializer.INSTANCE;
         Bundle options = (Bundle)null;
         Intent intent = new Intent(context, PrivacyPolicyActivity.class);
         intentInitializer.invoke(intent);
         context.startActivity(intent, options);
      }

      private Companion() {
      }

      /**
       * The marker overload is the public path the static Companion field uses, since the
       * no-argument constructor is private.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
