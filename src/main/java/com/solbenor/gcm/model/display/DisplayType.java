/*
 * Maps the integer display category codes to enum constants, with Invalid (-1) as the fallback for
 * codes that match nothing. Lookups go through the static from, which forwards to the single
 * shared Companion instance.
 */
package com.solbenor.gcm.model.display;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 디스플레이 카테고리 타입
 */
public enum DisplayType {
    Invalid(-1),

    /**
     * 이미지형
     */
    Image(1),

    /**
     * 리스트형
     */
    List(2);

    private final int intValue;

    DisplayType(int intValue){
        this.intValue = intValue;
    }

    public final int getIntValue() {
        return intValue;
    }

    public static final DisplayType.Companion Companion = new DisplayType.Companion((DefaultConstructorMarker)null);

    /** As Kotlin callers call it: the companion's from. */
    public static DisplayType from(int value) {
        return Companion.from(value);
    }

    public static final class Companion {

        // 일치하는 값이 없으면 Invalid
        public final DisplayType from(int value) {
            // Scans the constants in declaration order and keeps the first whose code equals
            // value; for example from(2) returns List, while from(0) matches nothing and returns
            // the preset Invalid.
            final DisplayType[] types = DisplayType.values();
            Object result = Invalid;

            for (final DisplayType type : types) {
                final boolean matches = type.getIntValue() == value;
                if (matches) {
                    result = type;
                    break;
                }
            }

            return (DisplayType) result;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
