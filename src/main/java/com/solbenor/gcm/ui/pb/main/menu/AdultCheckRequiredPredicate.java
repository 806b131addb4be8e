/*
 * Maps each adult-user flag to whether a menu item's image must be shown as age-restricted: true
 * only if the item requires an adult check and the user is not an adult.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.menu.MenuImageDisplayable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AdultCheckRequiredPredicate<T, R> implements Function<T, R> {
    final MenuImageDisplayable displayable;

    AdultCheckRequiredPredicate(MenuImageDisplayable menuImageDisplayable) {
        this.displayable = menuImageDisplayable;
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }

    public final boolean apply(Boolean isAdultUser) {
        Intrinsics.checkParameterIsNotNull(isAdultUser, "isAdultUser");
        // An item that does not require the check gives false for any user.
        return this.displayable.getShouldAdultCheck() && !isAdultUser.booleanValue();
    }
}
