package com.solbenor.gcm.pbmenu.viewmodel;

import com.solbenor.gcm.model.display.DisplayType;

/**
 * Maps each DisplayType ordinal to the case number used when switching over it.
 */
public final class DisplayTypeMapping {
    /**
     * Indexed by DisplayType ordinal; constants not assigned below keep 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[DisplayType.values().length];

    static {
        // Image maps to case 1 and List to case 2.
        $EnumSwitchMapping$0[DisplayType.Image.ordinal()] = 1;
        $EnumSwitchMapping$0[DisplayType.List.ordinal()] = 2;
    }
}
