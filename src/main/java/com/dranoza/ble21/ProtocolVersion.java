/*
 * Names the two protocol generations, V1 and V2, plus an UNKNOWN value.
 */
package com.dranoza.ble21;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProtocolVersion {
    V1,
    V2,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
