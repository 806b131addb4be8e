/*
 * Passes values that are ViewEffect through as a single-item Maybe and turns every other value
 * into an empty Maybe, so a flat-map keeps only view effects.
 */
package com.solbenor.gcm.mypage

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

object TypeMatchFlatMapper : Function<Any, MaybeSource<MyPageViewModel.ViewEffect>> {
    override fun apply(it: Any): Maybe<MyPageViewModel.ViewEffect> =
            if (it is MyPageViewModel.ViewEffect) Maybe.just(it) else Maybe.empty()
}
