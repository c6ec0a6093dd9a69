/*
 * Reports the frequencies of the usable Wi-Fi channels, in MHz and as decimal strings, on API 34
 * and later. getSDKReferenceNumber first runs the inherited hasPrimaryPermission check, then takes
 * the inherited wifiManager and lists channels through listUsableChannels. Below API 34 it returns
 * UNSUPPORTED_OR_DEPRECATED, a failed check gives MISSING_PERMISSION, and a missing manager gives
 * NULL_OR_BLANK. Companion counters are rewritten along the way, but none of them decides the
 * result.
 */
package threeds.deviceinfo

import android.annotation.SuppressLint
import android.app.Application
import android.net.wifi.WifiAvailableChannel
import android.net.wifi.WifiManager
import android.os.Build
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

class WifiUsableChannelsParameter private constructor(
    application: Application,
    parameters: AuthenticationRequestParameters
) : WifiParameter(application, parameters) {

    /**
     * Obtains the parameters from getSDKTransactionID and passes them to WifiParameter.
     */
    constructor(application: Application) : this(application, getSDKTransactionID(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        if (Build.VERSION.SDK_INT >= 34) {
            sdkRefCounter = (channelCounter + 43) % 128
            if (!hasPrimaryPermission()) {
                return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
            val channels = wifiManager()?.let { manager ->
                sdkRefCounter = (channelCounter + 73) % 128
                listUsableChannels(manager)
            }
            // A null manager leaves channels null; an empty channel list still succeeds, with an
            // empty list.
            if (channels != null) {
                channelCounter = (sdkRefCounter + 75) % 128
                // Frequencies keep the order in which getUsableChannels returned the channels.
                val frequencies = channels.map { channel ->
                    val frequency = channel.frequencyMhz.toString()
                    sdkRefCounter = (channelCounter + 1) % 128
                    frequency
                }
                return DeviceParameterResult.Success.StringsListValue(frequencies)
            }
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }

    /**
     * Called only after hasPrimaryPermission has returned true in getSDKReferenceNumber.
     */
    @SuppressLint("MissingPermission")
    private fun listUsableChannels(manager: WifiManager): List<WifiAvailableChannel> {
        sdkRefCounter = (channelCounter + 39) % 128
        // Passes 0 for both the band and the mode argument.
        val usableChannels: List<WifiAvailableChannel> = manager.getUsableChannels(0, 0)
        sdkRefCounter = (channelCounter + 123) % 128
        return usableChannels
    }

    class MemoryProbe private constructor() {
        constructor(b: Byte) : this()

        companion object {
            @JvmField
            var callCount: Int = 0

            @JvmField
            var cachedMaxMemory: Int = 0

            // Refreshes the cached heap limit only once every 7232780 calls.
            @JvmStatic
            fun maxMemory(): Int {
                // callCount starts at 0, so the first call refreshes; calls 2 through 7232780
                // return the cached value, and call 7232781 refreshes again.
                val count = callCount
                val remainder = count % 7232780
                callCount = count + 1
                if (remainder != 0) {
                    return cachedMaxMemory
                }
                cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
                return cachedMaxMemory
            }
        }
    }

    companion object {

        private var channelCounter: Int = 1
        private var charsHolder: CharArray? = null
        private var idSeed: Long = 0
        private var sdkEphemeralCounter: Int = 1
        private var sdkRefCounter: Int = 0
        private var sdkTxCounter: Int = 0

        init {
            initCharsAndSeed()
            ViewConfiguration.getScrollDefaultDelay()
            KeyEvent.getModifierMetaStateMask()
            ViewConfiguration.getScrollBarSize()
            MemoryProbe(0)
            // With sdkEphemeralCounter at 1, sdkTxCounter becomes 80.
            sdkTxCounter = (sdkEphemeralCounter + 79) % 128
        }

        @JvmStatic
        fun initCharsAndSeed() {
            charsHolder = CharArray(0)
            idSeed = -6697374642306556128L
        }
    }
}
