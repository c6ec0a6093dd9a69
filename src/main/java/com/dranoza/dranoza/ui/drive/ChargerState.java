/*
 * Lists three charger states: active, unavailable and selected. An EnumEntries view of them is
 * built once from values().
 */
package com.dranoza.dranoza.ui.drive;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChargerState {
    ACTIVE,
    UNAVAILABLE,
    SELECTED;

    private static final EnumEntries<ChargerState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChargerState> getEntries() {
        return $ENTRIES;
    }
}
