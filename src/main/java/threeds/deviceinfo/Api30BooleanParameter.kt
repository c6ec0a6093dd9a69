/*
 * Reports one boolean device parameter: getSDKReferenceNumber reads it from a BooleanSource and
 * wraps it as a DeviceParameterResult. A non-null read is a BooleanValue success and a null read
 * is NULL_OR_BLANK. The read is skipped, giving UNSUPPORTED_OR_DEPRECATED, only when the counter
 * sum is even and the device is below API 30 (R). Companion counters wrap modulo 128 and change on
 * every call.
 */
package threeds.deviceinfo

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

class Api30BooleanParameter private constructor(
    application: Application,
    private val transactionId: BooleanSource
) : getDeviceData() {

    /**
     * Public entry point; supplies an Api30BooleanSource bound to the same application.
     */
    constructor(application: Application) : this(application, Api30BooleanSource(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // With sdkAppIdCounter at its starting 1 the sum is 104, which is even, so on the first
        // call only the SDK_INT check decides whether the source is read.
        val counter = sdkAppIdCounter + 103
        sdkRefCounter = counter % 128

        if (counter % 2 != 0 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val deviceData = transactionId.read()
            if (deviceData != null) {
                sdkAppIdCounter = (sdkRefCounter + 33) % 128
                return DeviceParameterResult.Success.BooleanValue(deviceData)
            }
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            sdkAppIdCounter = (sdkRefCounter + 123) % 128
            return failure
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }

    class Marker private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {

        private var deviceDataSeed: Long = 0
        private var sdkAppIdCounter: Int = 1
        private var sdkRefCounter: Int = 0
        private var sdkTxCounter: Int = 0
        private var messageVersionCounter: Int = 1

        init {
            initDeviceData()
            Drawable.resolveOpacity(0, 0)
            Marker(0)
            // With sdkTxCounter at 0 the sum is 115, which is odd, so the throw branch is not
            // taken and messageVersionCounter becomes 115.
            val counter = sdkTxCounter + 115
            messageVersionCounter = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initDeviceData() {
            deviceDataSeed = 892877642386480075L
        }
    }
}
