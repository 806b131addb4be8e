package com.solbenor.gcm.ui.common.activity;

import com.solbenor.gcm.session.UserSession;

/**
 * Fills BaseActivity's field; the screens' own injectors call it after the Dagger activity fields.
 */
public final class BaseActivityMembersInjector {
    private BaseActivityMembersInjector() {
    }

    public static void injectFfMan(BaseActivity instance, UserSession ffMan) {
        // Assigns straight to the public, non-final field; BaseActivity has no setter.
        instance.ffMan = ffMan;
    }
}
