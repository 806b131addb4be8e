package com.solbenor.gcm.ui.common.activity;

import android.view.View;

import com.solbenor.gcm.session.UserSession;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Base of the injected screens: Dagger fills ffMan (the user session with its repositories) before
 * onCreate, and the subscriptions a screen adds to its disposables end when it is destroyed.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {
    @Inject
    public UserSession ffMan;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private HashMap<Integer, View> findViewCache;

    public final UserSession getFfMan() {
        return ffMan;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so subscriptions that reach into the screen end while it
        // is still whole. clear, unlike dispose, leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Views stay cached until _$_clearFindViewByIdCache is called. If the content view is
     * replaced, clear first or the old layout's views come back.
     */
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        // A missing id is stored as null, which reads as a miss, so the lookup repeats on every
        // call.
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
}
