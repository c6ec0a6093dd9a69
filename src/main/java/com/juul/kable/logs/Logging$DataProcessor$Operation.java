/*
 * Lists the three data operations a data processor can be given: Read, Write and Change.
 */
package com.juul.kable.logs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Logging$DataProcessor$Operation {
    Read,
    Write,
    Change;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    Logging$DataProcessor$Operation() {
    }
}
