/*
 * Pairs a Status2 with optional data and an optional Throwable to report the state of a load. The
 * Factory held in Companion builds each state, and the static error and success methods forward to
 * it.
 */
package com.solbenor.gcm.image;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T>
{

    private final Status2 status;
    private final T data;
    private final Throwable throwable;

    public Resource(Status2 status, T data, Throwable throwable) {
        // status must not be null, because checkParameterIsNotNull throws on null; data and
        // throwable may be null.
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.status = status;
        this.data = data;
        this.throwable = throwable;
    }

    public final Status2 getStatus() {
        return status;
    }

    public final Throwable getThrowable() {
        return throwable;
    }

    public final boolean getLoading() {
        return status == Status2.LOADING;
    }

    public final boolean getError() {
        return status == Status2.ERROR;
    }

    public final boolean getSuccess() {
        return status == Status2.SUCCESS;
    }

    public final T getData() {
        return data;
    }

    public static final class Factory
    {
        private Factory()
        {
        }

        /**
         * Ignores its marker and calls the private constructor; Companion is built through it with
         * null.
         */
        public Factory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final <T> Resource<T> loading(T data) {
            return new Resource<>(Status2.LOADING, data, null);
        }

        /**
         * error keeps no data and requires a non-null throwable, while loading and success keep
         * their data and no throwable.
         */
        public final <T> Resource<T> error(Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            return new Resource<>(Status2.ERROR, null, throwable);
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status2.SUCCESS, data, null);
        }
    }

    public static final Factory Companion = new Factory(null);

    /** As Kotlin callers call them: the companion's error and success. */
    public static <T> Resource<T> error(Throwable throwable) {
        return Companion.error(throwable);
    }

    public static <T> Resource<T> success(T data) {
        return Companion.success(data);
    }


}
