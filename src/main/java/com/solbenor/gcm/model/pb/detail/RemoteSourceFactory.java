/*
 * Supplies the lazy initializer PBDetailRepository uses: one shared, stateless instance whose
 * invoke builds a new DetailService on every call.
 */
package com.solbenor.gcm.model.pb.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemoteSourceFactory extends Lambda<DetailService> implements Function0<DetailService> {

    public static final RemoteSourceFactory INSTANCE = new RemoteSourceFactory();

    @Override
    public final DetailService invoke() {
        return new DetailService();
    }

    RemoteSourceFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
