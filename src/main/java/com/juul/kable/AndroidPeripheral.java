/*
 * An Android-specific extension of Peripheral declaring two enums: connection priority levels, and
 * the outcomes a write can report, such as a missing permission or a busy request.
 */
package com.juul.kable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface AndroidPeripheral extends Peripheral {

    public enum Priority {
        Low,
        Balanced,
        High;

        /**
         * $ENTRIES holds the constants as an EnumEntries list built once from values().
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public enum WriteResult {
        NotConnected,
        WriteNotAllowed,
        WriteRequestBusy,
        MissingBluetoothConnectPermission,
        ProfileServiceNotBound,
        Unknown;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
