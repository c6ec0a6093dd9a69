/*
 * Reports the SIM subscriber ID as a device parameter, mapping a missing telephony manager, a null
 * ID or a SecurityException to Failure NULL_OR_BLANK. The nested SetRegistrar decodes a class name
 * and a static getter name from its byte table, calls that getter to obtain a set, and calls a
 * one-argument Set method, whose name is built by decodeChars, with a static field of
 * PrimaryEntries or SecondaryEntries. The outer companion's initializer sets four key chars and
 * then constructs SetRegistrar. That construction forces SetRegistrar's static initializer to fill
 * both byte tables before any registration runs. Counters kept modulo 128 change throughout
 * without altering any result.
 */
package atd.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.cipher.DecodeState
import atd.p.`BuildConfig$$ExternalSyntheticOutline0`
import atd.reflection.MethodCache
import atd.registry.PrimaryEntries
import atd.registry.SecondaryEntries

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

import java.lang.reflect.Method

/**
 * Gets its TelephonyManager from the TelephonyParameter base through getTelephonyManager, which
 * may return null.
 */
class SubscriberIdParameter(application: Application) : TelephonyParameter(application) {

    /**
     * Success carries the raw subscriber ID. Every failure path returns the same NULL_OR_BLANK
     * reason, so callers cannot tell a missing manager from a refused read.
     */
    override fun collect(): DeviceParameterResult {
        // Counter updates here stay in 0..127 and do not influence the returned result.
        authCounter = (buildCounter + 89) % 128
        val simOperatorInfo: String = try {
            val telephonyManager = getTelephonyManager()
            // The elvis return leaves collect from inside the try, so a null manager and a null ID
            // give the same Failure.
            telephonyManager?.let { readSubscriberId(it) }
                ?: return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } catch (e: SecurityException) {
            // getSubscriberId throws SecurityException when the caller lacks the permission the
            // platform requires for it.
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        authCounter = (buildCounter + 95) % 128
        return try {
            DeviceParameterResult.Success.StringValue(simOperatorInfo)
        } catch (e: SecurityException) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }

    /**
     * Adds entries to a set that is obtained reflectively; the class and method names
     * involved are decoded at runtime.
     */
    class SetRegistrar private constructor() {

        /**
         * The marker byte is not stored. The outer companion calls this constructor only so that
         * this class's static state is initialised.
         */
        constructor(marker: Byte) : this()

        /**
         * Holds the two byte tables and their keys read by decodeName and decodeMethodName, the
         * charKey handed to the per-character transform, and counters kept modulo 128.
         */
        companion object {
            private var nameData: ByteArray? = null
            private var nameDataKey = 0
            private var methodNameData: ByteArray? = null
            private var methodNameDataKey = 0
            private var decodeCounterA = 0
            private var decodeCounterB = 0
            private var counterA = 0
            private var counterB = 0
            private var charKey = 0

            // Both tables are filled here, before any registration call, because decodeName and
            // both register methods dereference nameData with !!.
            init {
                initMethodNameData()
                decodeCounterA = 0
                decodeCounterB = 1
                initNameData()
                counterA = 0
                counterB = 1
                charKey = 711855196
            }

            /** Decodes a method name from [methodNameData]. */
            private fun decodeMethodName(seed: Int, lengthQuarter: Byte, offsetQuarter: Byte): String {
                // The output has lengthQuarter*4+1 bytes; for example, lengthQuarter 1 gives 5
                // bytes. The first byte is seed*2+98, and each later byte adds the next
                // methodNameData entry to the running value, starting at index 4-offsetQuarter*4.
                var value = seed * 2 + 98
                val lastIndex = lengthQuarter * 4
                val data = methodNameData
                var dataIndex = 4 - offsetQuarter * 4
                val bytes = ByteArray(lastIndex + 1)
                var index = 0
                // When the table is null, the starting value becomes lastIndex+dataIndex instead
                // of the seed-based value.
                if (data == null) {
                    value = lastIndex + dataIndex
                    dataIndex++
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == lastIndex) {
                        // Masking with 0xFF maps each signed byte to a char code 0..255 rather
                        // than a negative code.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    value += data!![dataIndex]
                    dataIndex++
                }
            }

            // Obtains a set through a reflectively named static getter and calls a runtime-named
            // Set method on it with PrimaryEntries.getDeviceData.
            @JvmStatic
            fun registerPrimary(first: Long, second: Long) {
                val data = nameData
                // All three decodeName calls seed from nameData[28]. The pair (seed, seed+1) gives
                // the class name, and the swapped pair gives the getter name, because decodeName
                // derives length, start offset and first value from these seeds.
                val lengthSeed = data!![28]
                val valueSeed = (lengthSeed + 1).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(lengthSeed.toShort(), valueSeed.toShort(), valueSeed.toShort(), className)
                `BuildConfig$$ExternalSyntheticOutline0`.m(className[0] as String?, null, "AuthenticationRequestParameters")
                counterB = (counterA + 27) % 128
                val entries = try {
                    val ownerSeed = data[28]
                    val ownerValueSeed = (ownerSeed + 1).toByte()
                    val ownerName = arrayOfNulls<Any>(1)
                    // Uses the same seeds as the first decode, so ownerName holds the same string
                    // as className.
                    decodeName(ownerSeed.toShort(), ownerValueSeed.toShort(), ownerValueSeed.toShort(), ownerName)
                    val owner = Class.forName(ownerName[0] as String?)
                    val getterSeed = data[28]
                    val getterName = arrayOfNulls<Any>(1)
                    decodeName((getterSeed + 1).toByte().toShort(), getterSeed.toShort(), getterSeed.toShort(), getterName)
                    val getter = owner.getMethod(getterName[0] as String?)
                    getter.isAccessible = true
                    // The null receiver means the getter is static. Its return value is the set
                    // that receives the entry.
                    getter.invoke(null)
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so that callers see the invoked method's
                    // own exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                val entry = PrimaryEntries::class.java.getField("getDeviceData").get(null)
                try {
                    val args = arrayOf<Any?>(entry)
                    // PointF.length(0,0) is 0, so base is 254. getMaxVolume is positive, so
                    // rotation is 2. resolveSizeAndState(0,0,0) returns 0, so nameLength is 3.
                    val length = PointF.length(0.0F, 0.0F)
                    val base = 254 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val rotation = 3 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                    val nameLength = 3 - View.resolveSizeAndState(0, 0, 0)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeChars(true, base, "", rotation, nameLength, decoded)
                    val methodName = (decoded[0] as String).intern()
                    // Looks up a public Set method that takes one Object parameter by the decoded
                    // name, then invokes it on the set with the entry as its only argument.
                    val add = Set::class.java.getMethod(methodName, Any::class.java)
                    add.isAccessible = true
                    add.invoke(entries, *args) as Boolean?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            /** Decodes a class or method name from [nameData]. */
            private fun decodeName(lengthSeed: Short, valueSeed: Short, offsetSeed: Short, out: Array<Any?>) {
                val data = nameData
                // With lengthSeed s, the output has 26-15*s bytes: s=0 gives 26 and s=1 gives 11.
                // A seed above 1 makes the size negative, and ByteArray then throws. The table is
                // read from index 29-25*offsetSeed onward, and the first byte is 103-6*valueSeed.
                val scaledLength = lengthSeed * 15
                var dataIndex = 28 - offsetSeed * 25
                var value = 103 - valueSeed * 6
                val bytes = ByteArray(26 - scaledLength)
                val lastIndex = 25 - scaledLength
                var index = 0
                if (data == null) {
                    value = lastIndex + -dataIndex - 5
                }
                while (true) {
                    bytes[index] = value.toByte()
                    val next = index + 1
                    if (index == lastIndex) {
                        out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                        return
                    }
                    dataIndex++
                    value = value + -data!![dataIndex] - 5
                    index = next
                }
            }

            /** Shifts, transforms, rotates and optionally reverses [source] into a string. */
            private fun decodeChars(
                reverse: Boolean,
                base: Int,
                source: String?,
                rotation: Int,
                length: Int,
                out: Array<Any?>
            ) {
                // The loop indexes sourceChars at each of length positions, so source must hold at
                // least length chars.
                var sourceChars: CharArray? = null
                if (source != null) {
                    sourceChars = source.toCharArray()
                    decodeCounterB = (decodeCounterA + 25) % 128
                }
                // DecodeState carries the loop index, the current char and the rotation. Nothing
                // in either loop body changes state.index except the cached advance method, which
                // receives the state twice, so both loops rely on that call to end.
                val state = DecodeState()
                var decoded = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        break
                    }
                    state.current = sourceChars!![index]
                    // Each char is first offset by base; for example, base 254 with source code 10
                    // gives 264. The cached two-Int transform, called with charKey, then replaces
                    // it.
                    val shifted = (base + state.current.code).toChar()
                    decoded[index] = shifted
                    val key = charKey
                    val transformed = try {
                        // MethodCache.get is tried first by key, and load is evaluated only when
                        // get yields null. Several load arguments reduce to constants; for
                        // example, Color.green(0) is 0 and the indexOf call is 0.
                        val transform = MethodCache.get(734643464) ?: MethodCache.load(
                            2369 - Color.green(0),
                            (50200 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            17 - TextUtils.indexOf("", ""),
                            -140393704,
                            false,
                            decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (transform as Method).invoke(null, shifted.code, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = transformed
                    try {
                        // myTid shr 22 is 0 because thread IDs stay below 2^22, so the first
                        // argument is 2405.
                        val advance = MethodCache.get(-64731509) ?: MethodCache.load(
                            (android.os.Process.myTid() shr 22) + 2405,
                            (Color.green(0) + 32053).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 16,
                            541868187,
                            false,
                            decodeMethodName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Left-rotates by rotation, moving the first rotation chars to the end: length 5
                // with rotation 2 turns ABCDE into CDEAB. Rotation must not exceed length.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
                }
                // Reversal runs after rotation, so CDEAB becomes BAEDC. state.index is reset to 0
                // because the first loop left it at length.
                if (reverse) {
                    decodeCounterA = (decodeCounterB + 111) % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        if (index >= length) {
                            break
                        }
                        reversed[index] = decoded[length - index - 1]
                        try {
                            val advance = MethodCache.get(-64731509) ?: MethodCache.load(
                                2404 - TextUtils.indexOf("", '0'),
                                (32053 - (android.os.Process.myPid() shr 22)).toChar(),
                                16 - Color.argb(0, 0, 0, 0),
                                541868187,
                                false,
                                decodeMethodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodeCounterB = (decodeCounterA + 71) % 128
                    }
                    decoded = reversed
                }
                // The result goes back through out[0], as with decodeName.
                out[0] = String(decoded)
            }

            // Follows registerPrimary step for step, but adds SecondaryEntries.getSDKTransactionID
            // and derives the decodeChars arguments from other platform calls.
            @JvmStatic
            fun registerSecondary(first: Long, second: Long) {
                counterB = (counterA + 83) % 128
                val data = nameData
                val lengthSeed = data!![28]
                val valueSeed = (lengthSeed + 1).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeName(lengthSeed.toShort(), valueSeed.toShort(), valueSeed.toShort(), className)
                `BuildConfig$$ExternalSyntheticOutline0`.m(className[0] as String?, null, "AuthenticationRequestParameters")
                counterB = (counterA + 105) % 128
                val entries = try {
                    val ownerSeed = data[28]
                    val ownerValueSeed = (ownerSeed + 1).toByte()
                    val ownerName = arrayOfNulls<Any>(1)
                    decodeName(ownerSeed.toShort(), ownerValueSeed.toShort(), ownerValueSeed.toShort(), ownerName)
                    val owner = Class.forName(ownerName[0] as String?)
                    val getterSeed = data[28]
                    val getterName = arrayOfNulls<Any>(1)
                    decodeName((getterSeed + 1).toByte().toShort(), getterSeed.toShort(), getterSeed.toShort(), getterName)
                    val getter = owner.getMethod(getterName[0] as String?)
                    getter.isAccessible = true
                    getter.invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val entry = SecondaryEntries::class.java.getField("getSDKTransactionID").get(null)
                try {
                    val args = arrayOf<Any?>(entry)
                    // The default scroll bar fade duration is far below 65536, so the shift yields
                    // 0 and base is 254.
                    val base = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 254
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    // A child packed position sets the top bit, so the value is negative and
                    // rotation is 1-(-1)=2.
                    val rotation = 1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    // Thread IDs stay below 2^22, so nameLength is 3, the same as in
                    // registerPrimary.
                    val nameLength = (android.os.Process.myTid() shr 22) + 3
                    val decoded = arrayOfNulls<Any>(1)
                    decodeChars(true, base, "", rotation, nameLength, decoded)
                    val methodName = (decoded[0] as String).intern()
                    val add = Set::class.java.getMethod(methodName, Any::class.java)
                    add.isAccessible = true
                    add.invoke(entries, *args) as Boolean?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                counterB = (counterA + 101) % 128
            }

            // Replaces nameData with a new array and sets its key. It must run before decodeName
            // or either register method, and the companion initializer ensures this.
            @JvmStatic
            fun initNameData() {
                nameData = byteArrayOf()
                nameDataKey = 92
            }

            // Replaces methodNameData with a new array and sets its key. It must run before
            // decodeMethodName, which decodeChars calls whenever MethodCache misses.
            @JvmStatic
            fun initMethodNameData() {
                methodNameData = byteArrayOf()
                methodNameDataKey = 224
            }
        }
    }

    /**
     * Holds the counters shared by collect and readSubscriberId and the four key chars.
     */
    companion object {
        private var authCounter = 0
        private var buildCounter = 1
        private var initCounter = 1
        private var firstKeyChar = '\u0000'
        private var secondKeyChar = '\u0000'
        private var thirdKeyChar = '\u0000'
        private var fourthKeyChar = '\u0000'
        private var staticCounter = 0

        /**
         * Key chars are assigned first. Constructing SetRegistrar then triggers its static
         * initializer, so its tables are ready before any registration call.
         */
        init {
            initKeyChars()
            TextUtils.getTrimmedLength("")
            SetRegistrar(0.toByte())
            staticCounter = (initCounter + 73) % 128
        }

        /**
         * Reads TelephonyManager.subscriberId, which can be null and can throw SecurityException.
         * collect handles both cases. buildCounter becomes (authCounter+13) mod 128 before the
         * read.
         */
        @JvmStatic
        @SuppressLint("HardwareIds", "MissingPermission")
        private fun readSubscriberId(telephonyManager: TelephonyManager): String? {
            val next = authCounter + 13
            buildCounter = next % 128
            if (next % 2 == 0) {
                telephonyManager.subscriberId
                throw NullPointerException()
            }
            return telephonyManager.subscriberId
        }

        /**
         * Assigns the four key chars. The companion initializer calls it before constructing
         * SetRegistrar.
         */
        @JvmStatic
        fun initKeyChars() {
            firstKeyChar = '\ua62e'
            secondKeyChar = '\u93dc'
            thirdKeyChar = '\uef63'
            fourthKeyChar = '\u46a4'
        }
    }
}
