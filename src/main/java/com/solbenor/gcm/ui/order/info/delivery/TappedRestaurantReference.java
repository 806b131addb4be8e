/*
 * A bound Kotlin function reference to RestaurantListener.onTappedRestaurant. Its receiver is the
 * listener passed to the constructor, so invoking it with a restaurant id calls that listener. The
 * name, owner and signature overrides describe the referenced member for Kotlin reflection and for
 * comparing references.
 */
package com.solbenor.gcm.ui.order.info.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class TappedRestaurantReference extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String restaurantId) {
        ((OrderInfoRestaurantHolder.RestaurantListener) receiver).onTappedRestaurant(restaurantId);
    }

    TappedRestaurantReference(OrderInfoRestaurantHolder.RestaurantListener restaurantListener) {
        // The arity of 1 matches the single String parameter, and the listener becomes the bound
        // receiver that the typed invoke uses.
        super(1, restaurantListener);
    }

    @Override
    public final String getName() {
        return "onTappedRestaurant";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(OrderInfoRestaurantHolder.RestaurantListener.class);
    }

    @Override
    public final String getSignature() {
        // This is a JVM method descriptor: one String parameter and a void return, matching
        // onTappedRestaurant.
        return "onTappedRestaurant(Ljava/lang/String;)V";
    }
}
