/*
 * Four constants. getEntries returns one list, built from values() when the class loads and shared
 * across calls, in declaration order.
 */
package com.dranoza.dranoza.ui.book.review.update;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TotalPriceModifierValue {
    CURRENT,
    PREVIOUS,
    NEW,
    UNAVAILABLE;

    private static final EnumEntries<TotalPriceModifierValue> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TotalPriceModifierValue> getEntries() {
        return ENTRIES;
    }
}
