/*
 * Gives a Uuid by converting the implementer's UUID string with UuidUtilsKt.toUuid.
 */
package com.dranoza.ble21;

import kotlin.uuid.Uuid;

public interface HasUuid {
    default Uuid getUuid() {
        return UuidUtilsKt.toUuid(getUuidString());
    }

    String getUuidString();
}
