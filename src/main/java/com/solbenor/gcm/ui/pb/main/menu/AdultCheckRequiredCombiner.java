/*
 * Combines an item-view click with the latest adult-user flag into one Boolean, which is true only
 * when the menu item demands an adult check and the user is not an adult.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.menu.MenuImageDisplayable;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class AdultCheckRequiredCombiner<T1, T2, R> implements BiFunction {
    final MenuImageDisplayable displayable;

    AdultCheckRequiredCombiner(MenuImageDisplayable menuImageDisplayable) {
        this.displayable = menuImageDisplayable;
    }

    @Override
    public Object apply(Object o, Object o1) {
        return apply(o, (Boolean) o1);
    }

    public final boolean apply(Object ignored, Boolean isAdultUser) {
        Intrinsics.checkParameterIsNotNull(ignored, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(isAdultUser, "isAdultUser");
        // The click value is ignored. For example, a check-required item and a non-adult user give
        // true, while an adult user gives false.
        return this.displayable.getShouldAdultCheck() && !isAdultUser.booleanValue();
    }
}
