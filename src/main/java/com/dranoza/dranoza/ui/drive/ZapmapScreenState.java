/*
 * Three-constant enum whose values are also offered, in declaration order, as one EnumEntries list
 * built at class load.
 */
package com.dranoza.dranoza.ui.drive;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ZapmapScreenState {
    LOCATIONS,
    CHARGERS,
    CHARGING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
