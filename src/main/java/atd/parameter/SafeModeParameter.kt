/*
 * Reports whether the device runs in safe mode, taken from the application's package manager, as a
 * boolean Success. getSDKReferenceNumber calls checkSafeMode and updates counters kept modulo 128
 * around it. The nested Counter caches a value and refreshes it on the first call and then once
 * every 8556205 calls.
 */
package atd.parameter

import android.app.Application
import android.view.View
import android.view.ViewConfiguration

import atd.support.`BuildConfig$$ExternalSyntheticOutline0`

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

/**
 * Implementation used to check if a device is considered as running in safe-mode.
 */
class SafeModeParameter(
    private val application: Application
) : getDeviceData() {

    /**
     * Checks if the device is considered as running in safe-mode.
     */
    private fun checkSafeMode(): DeviceParameterResult.Success.BooleanValue {
        resultState = (safeModeState + 45) % 128
        val safeMode = DeviceParameterResult.Success.BooleanValue(
            application.getPackageManager().isSafeMode,
        )
        // safeModeState starts at 0 and only ever becomes an odd round plus 49, so it stays even.
        // That makes round always odd, and the throw below is never reached.
        val round = safeModeState + 9
        resultState = round % 128
        if (round % 2 == 0) {
            throw NullPointerException()
        }
        return safeMode
    }

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // On the first call resultState becomes 81, and safeModeState goes from 0 to (9+49)%128 =
        // 58.
        resultState = (safeModeState + 81) % 128
        val value = checkSafeMode()
        safeModeState = (resultState + 49) % 128
        return value
    }

    /**
     * Counter that takes a fresh value once every 8556205 calls and repeats the last one in between.
     */
    class Counter private constructor() {

        constructor(marker: Byte) : this()

        companion object {
            private const val next = 8556205

            @JvmField
            var value = 0

            @JvmField
            var cursor = 0

            @JvmStatic
            fun next(): Int {
                // cursor 0 gives 0, so the very first call refreshes the value. The following
                // 8556204 calls return the cached one.
                val value = cursor % next
                cursor++

                if (value == 0)
                    Counter.value = `BuildConfig$$ExternalSyntheticOutline0`.m_4()
                return Counter.value
            }
        }

    }

    companion object {
        private var alphabet: CharArray? = null
        private var seedState = 1
        private var safeModeState = 0
        private var resultState = 1
        private var alphabetKey = 0L
        private var initState = 0

        /**
         * initState becomes (1+5)%128 = 6. That is even, so the block below is skipped.
         */
        init {
            initTable()
            ViewConfiguration.getJumpTapTimeout()
            ViewConfiguration.getScrollDefaultDelay()
            View.resolveSize(0, 0)
            Counter(0)
            val round = seedState + 5
            initState = round % 128
            if (round % 2 != 0) {
                92 / 0
            }
        }

        @JvmStatic
        fun initTable() {
            alphabet = charArrayOf()
            alphabetKey = -1325971788906071603L
        }
    }
}
