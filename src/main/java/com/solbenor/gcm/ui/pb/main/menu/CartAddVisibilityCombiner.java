/*
 * Decides whether the add-to-cart button shows for one menu item by combining the latest
 * adult-user flag with the latest restaurant-availability flag.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import com.solbenor.gcm.model.menu.MenuImageDisplayable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CartAddVisibilityCombiner extends Lambda implements Function2 {
    final MenuImageDisplayable displayable;

    CartAddVisibilityCombiner(MenuImageDisplayable menuImageDisplayable) {
        super(2);
        this.displayable = menuImageDisplayable;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((Boolean) o, (Boolean) o1);
    }

    /**
     * True only when the item is not sold out, the adult check passes or is not required, and the
     * restaurant is available. For example, an unsold, check-required item for an adult user at an
     * unavailable restaurant reaches the final false, and a sold-out item gives false without
     * reading either flag.
     */
    public final boolean invoke(Boolean isAdultUser, Boolean restaurantAvailable) {
        if (!this.displayable.isSoldOut()) {
            if (this.displayable.getShouldAdultCheck()) {
                Intrinsics.checkExpressionValueIsNotNull(isAdultUser, "isAdultUser");
                if (!isAdultUser.booleanValue()) {
                    return false;
                }
            }
            Intrinsics.checkExpressionValueIsNotNull(restaurantAvailable, "restaurantAvailable");
            if (restaurantAvailable) {
                return true;
            }
        }
        return false;
    }
}
