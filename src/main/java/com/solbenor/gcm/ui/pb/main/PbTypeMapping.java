package com.solbenor.gcm.ui.pb.main;

import com.solbenor.gcm.model.link.LinkType;

/**
 * Maps a LinkType ordinal to a case number; unlisted types stay 0 and match no case.
 */
public final class PbTypeMapping {
    // Ordinal lookup table for switching on LinkType.
    public static final int[] $EnumSwitchMapping$0 = new int[LinkType.values().length];

    static {
        $EnumSwitchMapping$0[LinkType.WEB_VIEW.ordinal()] = 1;
    }
}
