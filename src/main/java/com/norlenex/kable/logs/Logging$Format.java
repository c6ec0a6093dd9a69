package com.norlenex.kable.logs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * Log entry layout. Logging uses Multiline unless changed.
 */
public enum Logging$Format {
    Compact,
    Multiline;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    Logging$Format() {
    }
}
