/*
 * Three drag anchors, each paired with a float fraction: 0.02 for expanded, 0.58 for half expanded
 * and 0.83 for collapsed.
 */
package com.dranoza.dranoza.ui.drive;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DragAnchors {
    EXPANDED(0.02f),
    HALF_EXPANDED(0.58f),
    COLLAPSED(0.83f);

    private static final EnumEntries<DragAnchors> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The fraction rises from EXPANDED to COLLAPSED, so sorting by fraction gives the same order
     * as declaration.
     */
    private final float fraction;

    DragAnchors(float fraction) {
        this.fraction = fraction;
    }

    public static EnumEntries<DragAnchors> getEntries() {
        return $ENTRIES;
    }

    public final float getFraction() {
        return this.fraction;
    }
}
