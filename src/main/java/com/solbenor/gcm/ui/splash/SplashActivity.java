/*
 * Runs a splash screen driven by a SplashViewModel. On creation it sets the layout and subscribes
 * on the main thread to the view model's state stream. It then sends three signals in order:
 * start, ready and load menu. Each state updates the screen: it sets a background resource, shows
 * the loaded menu's name, or shows a short toast on failure; on completion it opens MainActivity
 * and finishes. The view model is built lazily from the injected factory, so the factory must be
 * set before that first access.
 */
package com.solbenor.gcm.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.main.MainActivity;
import com.solbenor.gcm.ui.common.activity.BaseActivity;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.di.order.SplashViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SplashActivity extends BaseActivity {
    /**
     * Property metadata for the lazy splashViewModel. getSplashViewModel reads entry 0, but the
     * value itself always comes from the Lazy.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "splashViewModel", "getSplashViewModel()Lcom/solbenor/gcm/viewmodel/pb/splash/SplashViewModel;"))};
    private HashMap _$_findViewCache;
    public ViewModelProvider.Factory factory;
    /**
     * Built on first access through ViewModelProviders, which scopes the view model to this
     * activity.
     */
    private final Lazy splashViewModelLazy = LazyKt.lazy(new Function0<SplashViewModel>() {
        @Override
        public final SplashViewModel invoke() {
            return ViewModelProviders.of(SplashActivity.this, SplashActivity.this.getFactory()).get(SplashViewModel.class);
        }
    });

    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.factory;
        // Throws an uninitialized-property error instead of returning null if injection has not
        // set the factory yet.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }
        return factory;
    }

    public final void setFactory(ViewModelProvider.Factory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
        this.factory = factory;
    }

    private final SplashViewModel getSplashViewModel() {
        Lazy lazy = this.splashViewModelLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (SplashViewModel) lazy.getValue();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // Looks up views in the activity's content view. A null result is not treated as
            // cached and is searched again next time.
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_splash);
        // Must come after setContentView so the state handler's view lookups find the layout's
        // views.
        subscribeToSplashState();
    }

    private final void subscribeToSplashState() {
        // The subscription is made, and its disposable added to the activity's disposables, before
        // any signal is sent. That way the states the signals trigger reach this handler.
        DisposableExtensionsKt.addTo(getSplashViewModel().run("17598", "289387").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SplashViewModel.State>() {
            @Override
            public final void accept(SplashViewModel.State state) {
                // States other than these four are ignored.
                if (state instanceof SplashViewModel.State.Background) {
                    ((ConstraintLayout) SplashActivity.this._$_findCachedViewById(R.id.constraintBackground)).setBackgroundResource(((SplashViewModel.State.Background) state).getResourceId());
                } else if (state instanceof SplashViewModel.State.Complete) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    // Finishing removes the splash screen, so going back from MainActivity does
                    // not return to it.
                    SplashActivity.this.finish();
                } else if (state instanceof SplashViewModel.State.MenuLoaded) {
                    TextView textView = (TextView) SplashActivity.this._$_findCachedViewById(R.id.text);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "text");
                    textView.setText(((SplashViewModel.State.MenuLoaded) state).getMenu().getName());
                } else if (state instanceof SplashViewModel.State.Failure) {
                    Toast.makeText(SplashActivity.this, ((SplashViewModel.State.Failure) state).getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }), getDisposables());
        // The signals are sent in this fixed order. The view model decides which states each one
        // produces.
        getSplashViewModel().dispatchSignal(SplashViewModel.Signal.StartEvent.INSTANCE);
        getSplashViewModel().dispatchSignal(SplashViewModel.Signal.ReadyEvent.INSTANCE);
        getSplashViewModel().dispatchSignal(SplashViewModel.Signal.LoadMenuEvent.INSTANCE);
    }
}
