/*
 * Maps three named services to fixed UUIDs; getUuid parses the string again on each call.
 */
package com.dranoza.dranoza.ble2

import java.util.UUID

enum class Service(private val uuidString: String) {
    SYNC("4556a630-c633-4d76-b840-25faf65dee16"),
    KEY("9306178b-5184-4582-99bf-cbe33e8c8381"),
    CAR_STATUS("35f2fd5a-d584-4b76-9f2c-7ce1c86c01cd");

    fun getUuid(): UUID {
        return UUID.fromString(uuidString)
    }
}
