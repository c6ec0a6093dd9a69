/*
 * Log detail levels Warnings, Events and Data, in declaration order; Logging starts at Warnings.
 */
package com.juul.kable.logs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Logging$Level {
    Warnings,
    Events,
    Data;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    Logging$Level() {
    }
}
