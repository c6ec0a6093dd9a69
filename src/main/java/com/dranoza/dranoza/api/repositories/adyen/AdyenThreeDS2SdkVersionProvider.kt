/*
 * Supplies the 3DS2 SDK version by asking Adyen's ThreeDS2Service singleton; AdyenHelper copies it
 * into each parsed payment method.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.adyen.threeds2.ThreeDS2Service
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdyenThreeDS2SdkVersionProvider @Inject constructor() : ThreeDS2SdkVersionProvider {
    override fun getSdkVersion(): String =
        ThreeDS2Service.INSTANCE.getSDKVersion()
}
