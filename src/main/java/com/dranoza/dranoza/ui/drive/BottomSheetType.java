/*
 * Names two bottom sheet kinds, locations and chargers, and exposes them as a Kotlin EnumEntries
 * list in declaration order.
 */
package com.dranoza.dranoza.ui.drive;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomSheetType {
    LOCATIONS,
    CHARGERS;

    private static final EnumEntries<BottomSheetType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BottomSheetType> getEntries() {
        return $ENTRIES;
    }
}
