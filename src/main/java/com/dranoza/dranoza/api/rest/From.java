/*
 * Two-constant enum that caches its constants once as a Kotlin EnumEntries list, returned by
 * getEntries.
 */
package com.dranoza.dranoza.api.rest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum From {
    PAYMENT,
    BOOKING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
