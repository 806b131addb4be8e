/*
 * Dagger factory that gets UserSession objects from AppModule.provideFFManager. A null result
 * throws a NullPointerException instead of being injected.
 */
package com.solbenor.gcm.di.module;

import com.solbenor.gcm.session.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FFManagerFactory implements Factory<UserSession> {
    private final AppModule module;

    public FFManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public UserSession get() {
        // provideFFManager builds a new session each time, so every get() returns a distinct
        // UserSession.
        return Preconditions.checkNotNull(
                module.provideFFManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    //객체를 생성하는 팩토리 생성(생성),
    public static FFManagerFactory create(AppModule module) {
        return new FFManagerFactory(module);
    }

    //dagger 팩토리를 거치지 않고 객체를 받음
    public static UserSession proxyProvideFFManager(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideFFManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
