/*
 * Holds the BLE service UUIDs for protocols V1 and V2 as strings and turns each into a Kotlin Uuid
 * on demand.
 */
package com.dranoza.ble21.io;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;
import kotlin.uuid.Uuid;

public enum ZipService {
    V1_SYNC_SERVICE("4556a630c6334d76b84025faf65dee16"),
    V1_KEY_SERVICE("9306178b5184458299bfcbe33e8c8381"),
    V1_CAR_STATUS_SERVICE("35f2fd5ad5844b769f2c7ce1c86c01cd"),
    V2_SYNC_SERVICE("4556a630-c633-4d76-b840-25faf65dee16"),
    V2_CONTROL_SERVICE("d725cd10-3029-4f81-afae-2dacfa49be80"),
    V2_INFO_SERVICE("e35cc48d-b36c-48db-aaa0-b99a52d07b17"),
    V2_AUTH_SERVICE("644d2b91-087e-4c0f-b8ba-2b83a167459e");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String uuidString;

    ZipService(String uuidString) {
        this.uuidString = uuidString;
    }

    public final Uuid getUuid () {
        Uuid.Companion companion = Uuid.Companion;
        // Stripping hyphens lets both spellings reach parseHex as 32 hex digits, so
        // V2_SYNC_SERVICE yields the same Uuid as V1_SYNC_SERVICE. The string is parsed again on
        // every call.
        String replace = StringsKt.replace(uuidString, "-", "", false);
        return companion.parseHex(replace);
    }
}
