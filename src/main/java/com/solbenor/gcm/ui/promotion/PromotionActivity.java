/*
 * Hosts the promotion-code screen by wiring a toolbar and a loading dialog, then subscribing to
 * the view model's stream of Result2 values on the main thread. Each result becomes one UI change,
 * such as a dialog, an input-layout error, a redirect or closing the screen. In the other
 * direction, taps on the register text read the current input, PromotionInputMapper turns it into
 * a UiEvent, and the event is dispatched back to the view model, as is the toolbar home button.
 * The view model is created lazily through the injected factory, so the factory must be set before
 * the first getViewModel call, which happens inside onCreate.
 */
package com.solbenor.gcm.ui.promotion;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.etc.IntentFilterActivity;
import com.solbenor.gcm.app.dialog.LoadingDialog;
import com.solbenor.gcm.model.coupon2.CouponCellType;
import com.solbenor.gcm.ui.common.activity.BaseActivity;
import com.solbenor.gcm.ui.coupon.item.CouponViewHolder;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.di.repository.PromotionViewModel;
import com.solbenor.gcm.di.repository.PromotionViewModel.Result2;
import com.solbenor.gcm.di.repository.PromotionViewModel.UiEvent;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PromotionActivity extends BaseActivity {

    /**
     * Views already looked up, keyed by their id; created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    /**
     * Set from outside by PromotionActivity_MembersInjector.injectFactory and read only through
     * getFactory.
     */
    @Inject
    public ViewModelProvider.Factory factory;

    /**
     * Holds the view model once ViewModelLoader has run; later reads return that same instance.
     */
    private final Lazy viewModelLazy = LazyKt.lazy((Function0) new ViewModelLoader());

    /**
     * Created in initView; shown and hidden only in response to ShowLoading and HideLoading
     * results.
     */
    private LoadingDialog progressDialog;

    /**
     * Throws instead of returning null when injection has not yet set the field, so a missing
     * injection fails at the first view-model access.
     */
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }
        return factory;
    }

    public final void setFactory(ViewModelProvider.Factory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
        this.factory = factory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_promotion);

        // initView runs first because the result handlers use progressDialog, which would still be
        // null if a loading result were handled before it.
        initView();
        observeViewModel();
    }

    private final void initView() {

        // The toolbar must be installed as the action bar before home-as-up can be enabled; the
        // null check covers a missing action bar.
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        progressDialog = new LoadingDialog(this);
    }

    private final void observeViewModel() {

        // Results are moved to the main thread because every branch touches views or shows
        // dialogs.
        Disposable disposable = getViewModel().run()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result2>() {
                    @Override
                    public final void accept(Result2 result) {

                        // Branches are tested in order and at most one runs per result; a result
                        // of any other type is ignored. In this class, finish is called only here.
                        if (result instanceof Result2.ClearMessage) {
                            finish();
                        } else if (result instanceof Result2.ShowLoading) {
                            // The isShowing checks make repeated ShowLoading or HideLoading
                            // results harmless instead of stacking dialogs or dismissing twice.
                            if (!progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                        } else if (result instanceof Result2.HideLoading) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } else if (result instanceof Result2.ClearError) {
                            ((AppCompatEditText) _$_findCachedViewById(R.id.editPromotionInput)).setText(null);
                        } else if (result instanceof Result2.ShowTextError) {
                            ((TextInputLayout) _$_findCachedViewById(R.id.textInputLayout))
                                    .setError(getString(((Result2.ShowTextError) result).getText()));
                        } else if (result instanceof Result2.ShowError) {

                            new MaterialDialog.Builder(PromotionActivity.this)
                                    .content(((Result2.ShowError) result).getMessage())
                                    .positiveText(getString(R.string.ok))
                                    .show();

                        } else if (result instanceof Result2.ShowRedirect) {
                            // Opens the redirect URL at once, unlike ShowCouponRedirectDialog,
                            // which waits until its dialog is dismissed.
                            IntentFilterActivity.Companion.createInstance(PromotionActivity.this, ((Result2.ShowRedirect) result).getRedirectUrl());
                        } else if (result instanceof Result2.ShowCouponDialog) {

                            CouponViewHolder.Companion companion = CouponViewHolder.Companion;
                            // The coupon card is inflated without a parent so the dialog can take
                            // it as its custom view.
                            View view = View.inflate(PromotionActivity.this, R.layout.item_coupon, null);
                            Intrinsics.checkExpressionValueIsNotNull(view, "View.inflate(this, R.layout.item_coupon, null)");

                            // The holder shares the activity's disposables and the session's
                            // coupon repository; binding a CouponCell built from the result id at
                            // position 0 fills the card before it is shown.
                            CouponViewHolder couponViewHolder = new CouponViewHolder(view, getDisposables(), getFfMan().getCouponRepository(), null);
                            couponViewHolder.onBindViewHolder(new CouponCellType.CouponCell(((Result2.ShowCouponDialog) result).getId()), 0);

                            // The card becomes the dialog's custom view without being wrapped in a
                            // scroll view.
                            new MaterialDialog.Builder(PromotionActivity.this)
                                    .customView(couponViewHolder.itemView, false)
                                    .title(getString(((Result2.ShowCouponDialog) result).getTitle()))
                                    .positiveText(getString(((Result2.ShowCouponDialog) result).getPositiveText()))
                                    .show();
                        } else if (result instanceof Result2.ShowCouponMessage) {
                            new MaterialDialog.Builder(PromotionActivity.this)
                                    .content(((Result2.ShowCouponMessage) result).getMessage())
                                    .title(getString(((Result2.ShowCouponMessage) result).getTitle()))
                                    .positiveText(getString(((Result2.ShowCouponMessage) result).getPositiveText()))
                                    .show();
                        } else if (result instanceof Result2.ShowCouponRedirectDialog) {
                            // The redirect is opened from the dismiss listener, so it fires
                            // however the dialog is closed, whether by the positive button or by a
                            // back press.
                            new MaterialDialog.Builder(PromotionActivity.this).contentGravity(GravityEnum.CENTER)
                                    .content(((Result2.ShowCouponRedirectDialog) result).getContent())
                                    .positiveText(getString(((Result2.ShowCouponRedirectDialog) result).getPositiveText()))
                                    .dismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                            IntentFilterActivity.Companion.createInstance(PromotionActivity.this, ((Result2.ShowCouponRedirectDialog) result).getRedirectUrl());

                                        }
                                    }).show();
                        }
                    }
                });

        // Adds the subscription to the activity's shared disposables container rather than keeping
        // a reference here.
        DisposableExtensionsKt.addTo(disposable, getDisposables());

        // Each tap reads the input at the moment of the tap; for example, an empty field becomes
        // ShowCouponDialogRequest and "A1" becomes SubmitCode("A1") through PromotionInputMapper.
        disposable = RxView.clicks((TextView) _$_findCachedViewById(R.id.tvResister))
                .map(new Function<Object, String>() {
                    @Override
                    public final String apply(Object it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");

                        AppCompatEditText appCompatEditText = (AppCompatEditText) _$_findCachedViewById(R.id.editPromotionInput);
                        Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "editPromotionInput");

                        return String.valueOf(appCompatEditText.getText());
                    }

                })
                .map(PromotionInputMapper.INSTANCE)
                .subscribe(new Consumer<UiEvent>() {
                    public final void accept(final UiEvent uiEvent) {
                        getViewModel().dispatchUiEvent(uiEvent);
                    }

                });

        DisposableExtensionsKt.addTo(disposable, getDisposables());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A null item yields a null id, which falls through to the superclass.
        Integer itemId = item != null ? item.getItemId() : null;
        if (itemId != null && itemId == android.R.id.home) {
            // Home does not call finish directly; it sends Dismiss to the view model, and in this
            // class the screen closes only when a ClearMessage result comes back.
            getViewModel().dispatchUiEvent(UiEvent.Dismiss.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // Creates the view model through the injected factory on first access.
    final class ViewModelLoader extends Lambda<PromotionViewModel> implements Function0<PromotionViewModel> {
        /**
         * Arity 0 matches Function0, the no-argument function that the lazy holder invokes.
         */
        ViewModelLoader() {
            super(0);
        }

        @Override
        public final PromotionViewModel invoke() {
            // ViewModelProviders scopes the instance to this activity's view-model store, so a
            // recreated activity gets the existing PromotionViewModel back instead of a new one.
            return ViewModelProviders.of(PromotionActivity.this, getFactory()).get(PromotionViewModel.class);
        }
    }

    /**
     * Every caller, including the click and home handlers, goes through this accessor, so the view
     * model is built on whichever call comes first.
     */
    public final PromotionViewModel getViewModel() {

        Lazy viewModelLazy = this.viewModelLazy;
        KProperty property = viewModelProperties[0];
        return (PromotionViewModel) viewModelLazy.getValue();
    }

    static final KProperty[] viewModelProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PromotionActivity.class), "viewModel", "getViewModel()Lcom/solbenor/gcm/viewmodel/promotion/PromotionViewModel;"))};
}
