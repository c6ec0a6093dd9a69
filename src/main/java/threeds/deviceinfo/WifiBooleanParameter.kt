/*
 * Reports a boolean Wi-Fi device parameter read from a BooleanSource, with no API-level gate: a
 * non-null read becomes a BooleanValue success and null becomes NULL_OR_BLANK.
 */
package threeds.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class WifiBooleanParameter private constructor(
    application: Application,
    private val transactionId: BooleanSource
) : WifiParameter(application) {

    /**
     * Supplies a WifiBooleanSource; the parent's one-argument constructor obtains the
     * AuthenticationRequestParameters.
     */
    constructor(application: Application) : this(application, WifiBooleanSource(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val deviceData = transactionId.read()
        if (deviceData != null) {
            sdkTxCounter = (sdkAppIdCounter + 71) % 128
            val value = DeviceParameterResult.Success.BooleanValue(deviceData)
            // Overwrites the value set two lines up, so only (sdkAppIdCounter + 89) % 128 is kept.
            sdkTxCounter = (sdkAppIdCounter + 89) % 128
            return value
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Marker private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {

        private var challengeResult: Int = 1
        private var sdkAppIdCounter: Int = 1
        private var sdkRefChars: CharArray? = null
        private var sdkTxCounter: Int = 0
        private var counterD: Int = 0

        init {
            initChars()
            Marker(0)
            // Starting from challengeResult 1 the sum is 24, which is even, so the branch below is
            // skipped and counterD becomes 24.
            val counter = challengeResult + 23
            counterD = counter % 128
            if (counter % 2 != 0) {
                44 / 0
            }
        }

        @JvmStatic
        fun initChars() {
            sdkRefChars = CharArray(0)
        }
    }
}
