/*
 * Base for Wi-Fi device parameters: gives subclasses a WifiManager from the application's system
 * services and two permission checks answered by AuthenticationRequestParameters.getSDKAppID. Each
 * service or permission name is produced at runtime by the companion's decryptString. It runs a
 * 16-round cipher over two-char blocks. Its round function and its per-block step are methods
 * fetched through MethodCache, and their names are built by decodeName. Subclasses call these
 * helpers from their getSDKReferenceNumber. Companion counters are rewritten modulo 128 along the
 * way.
 */
package threeds.deviceinfo

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKTransactionID

import java.lang.reflect.Method

import threeds.cipher.DecryptState
import threeds.reflect.MethodCache

/**
 * parameters answers both permission checks below through getSDKAppID.
 */
abstract class WifiParameter(
    private val application: Application,
    private val parameters: AuthenticationRequestParameters
) : getDeviceData() {

    /**
     * Obtains the parameters from getSDKTransactionID for the same application.
     */
    constructor(application: Application) : this(application, getSDKTransactionID(application))

    fun wifiManager(): WifiManager? {
        lastCounter = (messageVersionCounter + 45) % 128
        val context: Context = application
        // getPackedPositionType(0L) yields the group type, 0, so the first 4 decrypted chars are
        // kept as the service name.
        val length = ExpandableListView.getPackedPositionType(0L) + 4
        val result = arrayOfNulls<Any>(1)
        decryptString("", length, result)
        // The name is interned before lookup; any result that is not a WifiManager, null included,
        // makes this return null.
        val systemService = context.getSystemService((result[0] as String).intern())
        if (systemService is WifiManager) {
            lastCounter = (messageVersionCounter + 41) % 128
            return systemService
        }
        return null
    }

    fun hasPrimaryPermission(): Boolean {
        val counter = messageVersionCounter + 123
        lastCounter = counter % 128
        val decoded: Any?
        if (counter % 2 != 0) {
            val length = ViewConfiguration.getScrollBarFadeDuration() + 113
            val result = arrayOfNulls<Any>(1)
            decryptString("", length, result)
            decoded = result[0]
        } else {
            val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 38
            val result = arrayOfNulls<Any>(1)
            decryptString("", length, result)
            decoded = result[0]
        }
        // The decoded name is interned and passed to getSDKAppID, whose boolean is returned as the
        // check's answer.
        return parameters.getSDKAppID((decoded as String).intern())
    }

    fun hasSecondaryPermission(): Boolean {
        // messageVersionCounter is taken from lastCounter here, which feeds the parity test of the
        // next hasPrimaryPermission call.
        messageVersionCounter = (lastCounter + 79) % 128
        // getPackedPositionType(0L) is 0, so 36 decrypted chars are kept.
        val length = 36 - ExpandableListView.getPackedPositionType(0L)
        val result = arrayOfNulls<Any>(1)
        decryptString("", length, result)
        val granted = parameters.getSDKAppID((result[0] as String).intern())
        lastCounter = (messageVersionCounter + 9) % 128
        return granted
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var keyOffset: Int = 0
        private var lastCounter: Int = 0
        private var messageVersionCounter: Int = 1
        /**
         * charA to charD are the round keys for decryptString: charA and charC are xored with a
         * fixed 64-bit constant and masked to 16 bits before being added, while charB and charD go
         * to the loaded round method unchanged.
         */
        private var charA = '\u77ab'
        private var charB = '\uf1b7'
        private var charC = '\u9f23'
        private var charD = '\u4269'

        init {
            initKeyBytes()
            // Re-assigns the starting values the declarations already give, after initKeyBytes has
            // run.
            counterA = 0
            counterB = 1
            lastCounter = 0
            messageVersionCounter = 1
        }

        @JvmStatic
        fun initKeyBytes() {
            // keyBytes starts empty and keyOffset starts at 100; decodeName reads keyBytes.
            keyBytes = ByteArray(0)
            keyOffset = 100
        }

        // Builds the name of a reflectively loaded helper from the key bytes.
        private fun decodeName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
            // Trace of decodeName(0, 0, 0): doubled is 0, value is 66, index is 3, the array holds
            // one byte and last is 0. Position 0 equals last at once, so byte 66 is written and
            // the string is returned without indexing key. decodeName(0, 1, 0) likewise returns
            // the single byte 69.
            val doubled = lengthSeed * 2
            val key = keyBytes
            var value = valueSeed * 3 + 66
            var index = 3 - indexSeed * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (key == null) {
                position = 0
                // With no key the start value is shifted by -last, which is 0 for lengthSeed 0.
                value += -last
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += -key!![index]
            }
        }

        // Decrypts the input two chars at a time, 16 rounds per block, through reflectively loaded helpers,
        // and stores the first `length` chars of the result in result[0].
        private fun decryptString(encrypted: String?, length: Int, result: Array<Any?>) {
            val source: CharArray?
            if (encrypted != null) {
                counterA = (counterB + 93) % 128
                source = encrypted.toCharArray()
            } else {
                source = null
            }
            val chars = source as CharArray
            val state = DecryptState()
            // Each pass reads two chars, so the input length must be even; output has the same
            // length as the input.
            val output = CharArray(chars.size)
            state.position = 0
            val block = CharArray(2)
            // Nothing in this loop changes state.position except the step call at the bottom,
            // which is given state, so the loop ends only once that call has moved position to or
            // past chars.size.
            while (state.position < chars.size) {
                counterB = (counterA + 85) % 128
                var index = state.position
                block[0] = chars[index]
                index++
                block[1] = chars[index]
                // sum starts at 58224 and drops by 40503 per round, so the rounds use 58224,
                // 17721, -22782 and so on, and it ends at -589824 after 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    counterA = (counterB + 29) % 128
                    val right = block[1]
                    val left = block[0]
                    // The left half's mix, the left half shifted right by 5, the right half and
                    // charD are passed to the loaded round method, and its Char result replaces
                    // the right half.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + ((charC.code.toLong() xor 0x49d5aee572815051L).toInt() and 0xFFFF))
                    val shiftedLeft = left.code ushr 5
                    val keyD = charD
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyD.code)
                        // Both halves look up the same cache key, so whichever loader runs first
                        // supplies the method for both; for a positive zoom timeout and uptime
                        // this loader passes 2828, char 0 and 27.
                        var method: Any? = MethodCache.cached(906025703)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodCache.load(
                                2829 - zoomControlsTimeout.compareTo(0L),
                                (uptimeMillis.compareTo(0L) - 1).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 27, -362226441, false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception, so its cause is rethrown when
                        // present, otherwise the caught throwable itself.
                        throw e.cause ?: e
                    }
                    // block[1] is replaced before the left side is mixed, because that mix uses
                    // the new right half; swapping the order would change every output pair.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((charA.code.toLong() xor 0x49d5aee572815051L).toInt() and 0xFFFF))
                    val shiftedRight = newRight.code ushr 5
                    val keyB = charB
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, keyB.code)
                        var method: Any? = MethodCache.cached(906025703)
                        if (method == null) {
                            method = MethodCache.load(
                                2828 - (ViewConfiguration.getTapTimeout() shr 16),
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                View.MeasureSpec.getSize(0) + 27, -362226441, false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val position = state.position
                // The finished pair is stored at the block's position before the step call runs on
                // state.
                output[position] = block[0]
                output[position + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The step method has its own cache key, a name from decodeName(0, 1, 0) and
                    // two Object parameters; state is passed as both.
                    var method: Any? = MethodCache.cached(-1859796622)
                    if (method == null) {
                        // getKeyRepeatDelay shifted right by 16 is 0 for any delay below 65536,
                        // giving 3156; TextUtils.indexOf over the empty range yields -1, so the
                        // third argument is 27.
                        val keyRepeatBase = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3156
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.load(
                            keyRepeatBase,
                            (zoomControlsTimeout.compareTo(0L) + 25796).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 28, 1296942946, false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed the decrypted length; any chars past it are dropped.
            result[0] = String(output, 0, length)
        }
    }

}
