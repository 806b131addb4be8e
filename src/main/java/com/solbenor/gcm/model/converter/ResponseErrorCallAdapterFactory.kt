/*
 * Makes failed Retrofit calls with RxJava2 return types reach subscribers as a ResponseError. get
 * matches the Rx return type, lets an RxJava2CallAdapterFactory build the stream, and wraps that
 * adapter so onErrorResumeNext swaps the error. toResponseError tries the server's JSON error body
 * first, else builds one from the HTTP status or exception class with a localized default message,
 * read through the held Context.
 */
package com.solbenor.gcm.model.converter

import android.content.Context
import com.solbenor.gcm.R
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.IOException
import java.lang.reflect.Type

/**
 * CallAdapter.Factory which manage ServerError
 */

class ResponseErrorCallAdapterFactory(private val context: Context) : CallAdapter.Factory() {

    /**
     * Built on first use; createWithScheduler makes each call subscribe on Schedulers.io(), so
     * callers need not add subscribeOn for the network work.
     */
    private val _original: RxJava2CallAdapterFactory by lazy { RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()) }

    companion object {
        fun create(context: Context): CallAdapter.Factory = ResponseErrorCallAdapterFactory(context)
    }

    /**
     * Retrofit asks each factory in turn; returning null for non-Rx types such as Call lets a
     * later factory handle them.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // getRawType strips generics, so Single<List<Address>> yields Single::class.java.
        val rawType = getRawType(returnType)
        val isFlowable: Boolean = (rawType == Flowable::class.java)
        val isSingle: Boolean = (rawType == Single::class.java)
        val isMaybe: Boolean = (rawType == Maybe::class.java)
        val isCompletable: Boolean = (rawType == Completable::class.java)
        val isObservable: Boolean = (rawType == Observable::class.java)

        // The Observable flag is not passed on because adapt treats Observable as its fallback
        // case.
        if (isObservable || isFlowable || isSingle || isMaybe || isCompletable) {
            return ErrorWrappingCallAdapter(
                    context = context,
                    _wrappedCallAdapter = (_original.get(returnType, annotations, retrofit) as CallAdapter<out Any, *>),
                    isFlowable = isFlowable,
                    isSingle = isSingle,
                    isMaybe = isMaybe,
                    isCompletable = isCompletable
            )
        }
        return null
    }

    /**
     * Delegating adapter: the response type and the stream come from the wrapped adapter, and only
     * the error path changes. At most one flag is true, since get sets them from a single raw
     * type.
     */
    private class ErrorWrappingCallAdapter<RES>(
            val context: Context,
            val _wrappedCallAdapter: CallAdapter<RES, *>,
            val isFlowable: Boolean,
            val isSingle: Boolean,
            val isMaybe: Boolean,
            val isCompletable: Boolean) : CallAdapter<RES, Any> {

        /**
         * Retrofit picks the body converter from this type, so it must match what the wrapped
         * adapter expects.
         */
        override fun responseType(): Type = _wrappedCallAdapter.responseType()

        /**
         * Checks the flags in a fixed order and falls back to Observable when none is set. Each
         * branch replaces any upstream error with an error of the converted ResponseError, leaving
         * values and completion untouched.
         */
        override fun adapt(call: Call<RES>): Any {

            if (isFlowable) {
                return ((_wrappedCallAdapter.adapt(call)) as Flowable<RES>).onErrorResumeNext(Function<Throwable, Publisher<out RES>> { throwable -> Flowable.error<RES>(toResponseError(throwable)) })
            }

            if (isSingle) {
                return ((_wrappedCallAdapter.adapt(call) as Single<RES>)).onErrorResumeNext(Function<Throwable, SingleSource<out RES>> { throwable -> Single.error<RES>(toResponseError(throwable)) })
            }

            if (isMaybe) {
                return ((_wrappedCallAdapter.adapt(call) as Maybe<RES>)).onErrorResumeNext(Function<Throwable, MaybeSource<out RES>> { throwable -> Maybe.error<RES>(toResponseError(throwable)) })
            }

            if (isCompletable) {
                return ((_wrappedCallAdapter.adapt(call) as Completable)).onErrorResumeNext(Function<Throwable, CompletableSource> { throwable -> Completable.error(toResponseError(throwable)) })
            }

            return ((_wrappedCallAdapter.adapt(call)) as Observable<RES>).onErrorResumeNext(Function<Throwable, ObservableSource<out RES>> { throwable -> Observable.error<RES>(toResponseError(throwable)) })
        }

        /**
         * Example: an HTTP 404 whose body has no parsable error object gives code 404, type
         * HttpException, and the status message as detail.
         */
        private fun toResponseError(e: Throwable): ResponseError {
            if (e is HttpException) {
                val response = e.response()
                // A parse exception is caught and logged, and a body that parses to null or lacks
                // an error object falls through to the generic HTTP error.
                try {
                    // Prefer the error sent by the server in the response body
                    Gson().fromJson(response.errorBody()?.charStream(), FFServerErrorResponse::class.java)?.error?.let {
                        return it
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return ResponseError(response.code(), "HttpException", response.message(), context.getString(R.string.network_error_default_message))
            }
            if (e is IOException) {
                // -1 marks network failures apart from real HTTP status codes.
                return ResponseError(-1, "IOException", e.message, context.getString(R.string.network_error_default_message))
            }
            // -2 marks any other throwable, keeping its message as detail.
            return ResponseError(-2, "UnExpected", e.message, context.getString(R.string.network_error_default_message))
        }
    }
}
