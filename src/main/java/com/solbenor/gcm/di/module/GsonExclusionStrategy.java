/*
 * Gson exclusion rule that drops fields declared on RealmObject or Drawable and never skips a
 * whole class.
 */
package com.solbenor.gcm.di.module;

import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import io.realm.RealmObject;
import kotlin.jvm.internal.Intrinsics;

public final class GsonExclusionStrategy implements ExclusionStrategy {

    GsonExclusionStrategy() {
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        // Compares the declaring class exactly. A subclass's own fields still serialize, and only
        // the fields declared on these two base classes are dropped.
        return Intrinsics.areEqual(f.getDeclaringClass(), RealmObject.class) || Intrinsics.areEqual(f.getDeclaringClass(), Drawable.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        return false;
    }
}
