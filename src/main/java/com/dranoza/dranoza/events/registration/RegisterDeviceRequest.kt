/*
 * Device registration data: five required strings and a birthdate that may be null.
 */
package com.dranoza.dranoza.events.registration

import java.time.LocalDate

data class RegisterDeviceRequest(
    val deviceId: String,
    val model: String,
    val apiLevel: String,
    val appVersion: String,
    val appType: String,
    val birthdate: LocalDate?
)
