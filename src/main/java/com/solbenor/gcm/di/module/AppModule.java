/*
 * Keeps the App instance for injection code, exposes its application Context, and creates
 * UserSession objects on request.
 */
package com.solbenor.gcm.di.module;

import android.content.Context;

import com.solbenor.gcm.App;
import com.solbenor.gcm.session.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    //앱 주입
    private App app;

    public AppModule(App app) {
        // A null app fails here, so getApplication can dereference the field without its own
        // check.
        Intrinsics.checkParameterIsNotNull(app, "app");
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        Intrinsics.checkParameterIsNotNull(app, "<set-?>");
        this.app = app;
    }

    public Context getApplication() {
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "app.applicationContext");
        return applicationContext;
    }

    /**
     * Returns a new UserSession on each call; nothing in this module caches it.
     */
    public UserSession provideFFManager() {
        return new UserSession();
    }
}
