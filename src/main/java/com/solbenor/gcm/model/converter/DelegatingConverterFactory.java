/*
 * Plugs into Retrofit as a converter factory that handles request bodies only, passing every
 * request type to the wrapped Gson factory. For response bodies it returns null, which tells
 * Retrofit this factory declines, so the next registered factory is asked.
 */
package com.solbenor.gcm.model.converter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class DelegatingConverterFactory extends Converter.Factory {

    public static final Companion Companion = new Companion();
    /**
     * The Gson factory that builds every request body converter. It is set once in the
     * constructor.
     */
    private final retrofit2.converter.gson.GsonConverterFactory factory;

    public static final class Companion {
        private Companion() {
        }
    }

    public DelegatingConverterFactory(@NotNull retrofit2.converter.gson.GsonConverterFactory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        this.factory = factory;
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(@NotNull Type type, @NotNull Annotation[] parameterAnnotations,
            @NotNull Annotation[] methodAnnotations, @NotNull Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkParameterIsNotNull(methodAnnotations, "methodAnnotations");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // If the delegate returns no converter, throwNpe turns that into a NullPointerException.
        // The declared nullable result is therefore never null in practice.
        Converter requestBodyConverter = this.factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        if (requestBodyConverter == null) {
            Intrinsics.throwNpe();
        }
        return requestBodyConverter;
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations,
            @NotNull Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(annotations, "annotations");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Returning null declines every response type, so response parsing falls to the factories
        // registered after this one.
        return null;
    }
}
