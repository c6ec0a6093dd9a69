/*
 * Builds an RxBleClient bound to the application context and sets the library's logging: verbose
 * on debug builds and errors only otherwise, always with full MAC addresses, full UUIDs and
 * attribute values.
 */
package com.dranoza.dranoza.ble2

import android.content.Context
import com.polidea.rxandroidble2.DaggerClientComponent
import com.polidea.rxandroidble2.LogConstants
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import javax.inject.Inject

class RxBleClientFactory @Inject constructor(
    val featureSwitch: FeatureSwitch
) {

    fun create(context: Context): RxBleClient {
        return DaggerClientComponent
            .builder()
            .applicationContext(context.applicationContext)
            .build()
            .rxBleClient()
            .apply {
                // updateLogOptions is static, so each create call resets logging for every client
                // in the process.
                RxBleClient.updateLogOptions(
                    LogOptions.Builder()
                        .setLogLevel(if (featureSwitch.isDebugBuild) LogConstants.VERBOSE else LogConstants.ERROR)
                        .setMacAddressLogSetting(LogConstants.MAC_ADDRESS_FULL)
                        .setUuidsLogSetting(LogConstants.UUIDS_FULL)
                        .setShouldLogAttributeValues(true)
                        .build()
                )
            }
    }
}
