/*
 * Shows the splash screen and, on the first launch in a process, refreshes or checks the stored
 * user's session before opening the main screen; later launches route at once. A combined stream
 * waits for the connection update, a signal posted after a MapView warm-up, and a 500 ms timer. It
 * then calls the API: refreshToken if the stored token has expired, otherwise checkUserAuth, which
 * falls back to refreshToken on error code 3002. Results arrive as a Box, whose null value means
 * nothing to save. The subscription lives in disposables and is cleared with routeSubject in
 * onDestroy.
 */
package com.solbenor.gcm.app.activity.kickOff

import android.os.Bundle
import com.belnovex.android.BelnoVexManager
import com.solbenor.gcm.R
import com.solbenor.gcm.app.activity.BaseActivity
import com.solbenor.gcm.app.activity.main.MainActivity
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.converter.ResponseError
import com.solbenor.gcm.model.request.UserManager
import com.solbenor.gcm.model.request.UserResponse
import com.solbenor.gcm.network.ApiClient
import com.solbenor.gcm.util.AnalyticsLogger
import com.solbenor.gcm.util.Box
import com.solbenor.gcm.util.RxCombiners
import com.solbenor.gcm.util.ServerClock
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.util.belnoVexResult
import com.google.android.gms.maps.MapView
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import android.view.View
import java.util.concurrent.TimeUnit

class LaunchActivity : BaseActivity() {
    /**
     * Looked up on every access; the !! throws if the layout lacks this view.
     */
    private val launch_root get() = findViewById<View>(R.id.launch_root)!!
    private val disposables = CompositeDisposable()
    private val routeSubject = PublishSubject.create<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        AnalyticsLogger.instance.sendPageView(getString(R.string.page_view_splash))
        // Despite its name, setupToolbar chooses between routing immediately and running the
        // session check.
        setupToolbar()
    }

    private fun setupToolbar() {
        // The companion flag outlives this activity, so later LaunchActivity instances in the same
        // process skip the check.
        if (sInitialized) {
            routeToMain()
        } else {
            // Connect.updateConnect() runs right here on the calling thread, because just() takes
            // a finished value that subscribeOn does not move. The combiner ignores all values and
            // fires once every source has emitted, so never before 500 ms or before routeSubject
            // fires.
            RxCombiners.INSTANCE.combineLatest(Observable.just(Connect.updateConnect()), routeSubject, Observable.timer(500, TimeUnit.MILLISECONDS))
                { _, _, _ -> true }
                .subscribeOn(Schedulers.io())
                .switchMap { _ ->

                    UserManager.fetchUser()?.let { box ->
                        return@switchMap ApiClient.getClient().run {
                            box.user.let { user ->
                                val timestamp = ServerClock.currentTimeMillis()
                                // A valid-until time of 10:00 with a server clock reading 10:01
                                // triggers a refresh, while an exactly equal time counts as still
                                // valid.
                                if (timestamp > box.authTokenValidUntil.time){
                                    val body = JsonObject().apply { addProperty("auth_token", box.authToken); addProperty("refresh_token", box.refreshToken) }
                                    // Any error becomes an empty Box, so the stream still routes,
                                    // but a ResponseError whose type is neither IOException nor
                                    // UnExpected also logs the user out.
                                    refreshToken(body).toObservable().map { Box(it) }.onErrorResumeNext(Function<Throwable, ObservableSource<out Box<UserResponse>>> { throwable ->
                                        if (throwable is ResponseError && throwable.type != "IOException" && throwable.type != "UnExpected"){
                                            UserManager.onLogout()
                                        }
                                        Observable.just(Box<UserResponse>(null))
                                    })
                                }else {
                                    val body = JsonObject().apply { addProperty("user_id", user.id) }
                                    // A 3002 error retries through refreshToken, and errors from
                                    // that retry are not caught here, so they reach the error
                                    // handler at 230. Other errors yield an empty Box.
                                    checkUserAuth(body).toObservable().map { Box(it) }.onErrorResumeNext(Function<Throwable, ObservableSource<out Box<UserResponse>>> { throwable ->
                                        if (throwable is ResponseError && throwable.code == 3002){
                                            ApiClient.getClient().refreshToken(JsonObject().apply { addProperty("auth_token", box.authToken); addProperty("refresh_token", box.refreshToken) }).toObservable().map { Box(it) }
                                        }else{
                                            Observable.just(Box<UserResponse>(null))
                                        }
                                    })
                                }
                            }
                        }
                    }
                    return@switchMap Observable.just(Box<UserResponse>(null))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.value != null){
                        it.value.let { res ->
                            if (res?.id == null){
                                res?.id = it?.value?.user?.id
                            }
                        }
                        UserManager.setUser(it.value)
                        //Belnovex
                        BelnoVexManager.getInstance(this@LaunchActivity).removeAllTag(belnoVexResult {  })
                        if (it.value?.user?.tagList != null){
                            it.value!!.user!!.tagList.forEach { tag ->
                                BelnoVexManager.getInstance(this@LaunchActivity).setTag(tag, belnoVexResult {  })
                            }
                        }
                    }
                    // Only the success path sets the flag; the error path routes without it, so
                    // the next launch checks again.
                    sInitialized = true
                    routeToMain()
                },{
                    it.printStackTrace()
                    routeToMain()
                }).addTo(disposables)

            // Runs a throwaway MapView through its lifecycle, then lets routing proceed
            launch_root.postDelayed({
                val mapView = MapView(this).apply {
                    onCreate(null)
                    onResume()
                    onPause()
                    onDestroy()
                }
                // Skips the signal once onDestroy has completed the subject.
                routeSubject.takeIf { !it.hasComplete() }?.onNext(true)
            }, 50)
        }
    }

    private fun routeToMain() {
        MainActivity.createInstance(this)
        // Finishing removes the splash screen from the back stack.
        finish()
    }

    override fun onDestroy() {
        // Clearing the disposables cancels the pending pipeline, so its callbacks cannot route
        // from a destroyed activity.
        routeSubject.onComplete()
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private var sInitialized = false
    }
}
