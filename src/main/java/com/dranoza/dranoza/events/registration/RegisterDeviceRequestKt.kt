@file:JvmName("RegisterDeviceRequestKt")

package com.dranoza.dranoza.events.registration

import com.dranoza.dranoza.api.bridge.ApiRegisterDeviceRequest

/**
 * apiLevel is sent as the "version" field; other fields, including a null birthdate, pass unchanged.
 */
fun RegisterDeviceRequest.toApi(): ApiRegisterDeviceRequest = this.run {
    ApiRegisterDeviceRequest(
        deviceId = deviceId,
        model = model,
        apiLevel = apiLevel,
        appType = appType,
        appVersion = appVersion,
        birthdate = birthdate,
    )
}
