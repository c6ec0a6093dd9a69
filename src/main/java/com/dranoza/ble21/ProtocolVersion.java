package com.dranoza.ble21;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum ProtocolVersion {
    V1,
    V2,
    UNKNOWN;

    /**
     * Entries list in declaration order, built once when the enum loads.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
