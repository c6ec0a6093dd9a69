/*
 * Picks between the Compact and Multiline log layouts; Logging defaults to Multiline.
 */
package com.juul.kable.logs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Logging$Format {
    Compact,
    Multiline;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    Logging$Format() {
    }
}
