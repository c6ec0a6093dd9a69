/*
 * Success event for device registration, holding a nullable message.
 */
package com.dranoza.dranoza.events.registration

data class RegisterDeviceSuccess(val message: String?)
