/*
 * Sets up the process-wide application object: it installs MultiDex, builds the Dagger component
 * and injects itself, publishes itself through a static accessor, and starts the analytics,
 * identity, push, device-tag and crash SDKs. Work in onCreate runs in a fixed order. Injection
 * happens before any activity can ask for an injector, and the static instance is set before the
 * background thread reads it. Kakao, Facebook and Gcm setup runs on a separate thread, while
 * Adjust, BelnoVex and Crashlytics run on the main thread.
 */
package com.solbenor.gcm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.facebook.appevents.AppEventsLogger
import com.belnovex.android.BelnoVexManager
import com.solbenor.gcm.app.activity.kickOff.KakaoAdapterImpl
import com.solbenor.gcm.di.component.AppComponent
import com.solbenor.gcm.di.component.DaggerAppComponent
import com.solbenor.gcm.di.module.AppModule
import com.solbenor.gcm.gcm.GcmManager
import com.solbenor.gcm.session.PbCartManager
import com.solbenor.gcm.util.belnoVexResult
import com.kakao.auth.KakaoSDK
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.fabric.sdk.android.Fabric
import io.realm.Realm
import javax.inject.Inject
import kotlin.concurrent.thread

class App : MultiDexApplication(), HasActivityInjector {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    /**
     * Created when the App object is constructed, so one instance exists per process.
     */
    val pbDataMan = PbCartManager()

    override fun activityInjector(): AndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can load by the time onCreate
        // uses them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder().fFUModule(AppModule(this)).build()
        // Must follow build() so the injector field is set before activityInjector is called.
        appComponent.inject(this)
        // Set before the thread below starts, because that thread reads instance.
        instance = this
        Realm.init(this)
        // Adjust is set up and its lifecycle callbacks registered here, on the main thread, so the
        // first activity's resume starts its first session.
        configureAdjust()
        //Adjust Lifecycle
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        // Nothing waits for this thread, so onCreate can return, and activities can start, before
        // Kakao, Facebook and Gcm setup finish.
        thread {
            //Kakao Identity
            KakaoSDK.init(KakaoAdapterImpl())
            //Facebook App Analytics
            AppEventsLogger.activateApp(instance)
            //Gcm
            GcmManager.register(instance)
        }
        // A failure in BelnoVex registration is only printed and does not stop app startup.
        try {
            //BelnoVex
            BelnoVexManager.getInstance(this).setDevice(belnoVexResult {

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Built with disabled(false) so reporting is on; Fabric.with starts it only after every
        // step above has run.
        val crashlyticsKit = Crashlytics.Builder()
                .core(CrashlyticsCore.Builder().disabled(false).build())
                .build()

        Fabric.with(this, crashlyticsKit)
    }

    private fun configureAdjust() {
        val appToken = getString(R.string.adjust_app_token)
        // The environment is fixed to "production", with both tokens read from string resources.
        val config = AdjustConfig(this, appToken, "production")
        config.setDefaultTracker(getString(R.string.adjust_tracking_token))
        Adjust.onCreate(config)
    }

    /**
     * Only resume and pause are forwarded to Adjust; the other callbacks are left empty.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStarted(activity: Activity) {
            //do nothing
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            //do nothing
        }

        override fun onActivityStopped(activity: Activity) {
            //do nothing
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            //do nothing
        }

        override fun onActivityDestroyed(activity: Activity) {
            //do nothing
        }
    }

    companion object {

        private lateinit var instance: App

        /**
         * Throws if called before onCreate has assigned instance.
         */
        fun get(): App = instance
    }

}
