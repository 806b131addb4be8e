/*
 * Maps integer link type codes to named kinds, with INVALID standing for any code not listed.
 * Because the codes -1, 1, 2 and 3 are distinct, the first-match scan in from() returns the single
 * match: 2 gives WEB_VIEW and 7 gives INVALID.
 */
package com.solbenor.gcm.model.link;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LinkType {

    /**
     * Because INVALID carries -1, from(-1) also returns INVALID, the same result as an unknown
     * code.
     */
    INVALID(-1),
    THEME_LIST(1),
    WEB_VIEW(2),
    URL_SCHEME(3);

    private final int intValue;

    public final int getIntValue() {
        return this.intValue;
    }

    public static final LinkTypeCompanion Companion = new LinkTypeCompanion(null);

    private LinkType(int intValue) {
        this.intValue = intValue;
    }

    public static final class LinkTypeCompanion {
        // first type with the given value, INVALID when none matches
        public final LinkType from(final int value) {
            for (LinkType linkType : LinkType.values()) {
                if (linkType.getIntValue() == value) {
                    return linkType;
                }
            }
            return LinkType.INVALID;
        }

        private LinkTypeCompanion() {
        }

        public LinkTypeCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
