/*
 * Dagger factory handing out the Gson from NetworkModule.provideGson and rejecting a null result
 * with an exception.
 */
package com.solbenor.gcm.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // There are no provider inputs. Each get() asks the module, which configures and builds a
        // new Gson on every call.
        return Preconditions.checkNotNull(
                module.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    public static Gson proxyProvideGson(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
