/*
 * Reports the device manufacturer from Build.MANUFACTURER as a device-parameter result, and holds
 * a nested helper that runs a chain of runtime environment checks. The outer getSDKReferenceNumber
 * override delegates to a companion helper that wraps the manufacturer in a StringValue, while
 * both step shared companion counters modulo 128. The nested EnvironmentCheck companion sets its
 * tables and seed on first use; runChecks then decodes names with decryptString, calls a class
 * method by reflection, reads a reflectively resolved counter and up to three readable files. It
 * stops at the first step whose status code differs from the seed, and every result it returns is
 * a four-slot array of seed, finished hash, status code and an optional line.
 */
package atd.n

import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.ab.`getSDKAppID$$ExternalSyntheticOutline0`
import atd.bb.CipherState
import atd.e.MethodRegistry
import atd.p.`BuildConfig$$ExternalSyntheticOutline0`
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method

/**
 * Supplies one device parameter, the manufacturer string, through the getSDKReferenceNumber
 * override of the getDeviceData base.
 */
class ManufacturerParameter : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {
    companion object {
        private var stateDeviceData: Int = 0
        /**
         * transactionIdState, stateCancelled and challengeResultState are only reassigned as a
         * non-negative sum % 128, so after the first update they stay within 0..127.
         */
        private var transactionIdState: Int = 0
        private var messageVersionSeed: Int = 0
        private var keyA: Int = 0
        private var referenceNumberSeed: Int = 0
        private var stateCancelled: Int = 0
        private var challengeResultState: Int = 0
        private var sdkAppIdBytes: ByteArray? = null

        /**
         * Runs once, when the companion is first used; the counters must be set before any of the
         * % 128 steps read them.
         */
        init {
            challengeResultState = 1
            stateCancelled = 1
            initSeeds()
            AudioTrack.getMaxVolume()
            View.resolveSize(0, 0)
            Color.alpha(0)
            SystemClock.elapsedRealtimeNanos()
            MotionEvent.axisFromString("")
            // Creating an instance runs the nested class's static setup.
            EnvironmentCheck(0)
            // messageVersionSeed is never reassigned here, so i is 0 + 81 = 81,
            // challengeResultState becomes 81, and 81 is odd, so the throw is not reached.
            val i = messageVersionSeed + 81
            challengeResultState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initSeeds() {
            // Public and static, so a later call resets these fields to the same constants that
            // the companion init gave them.
            keyA = 1878169416
            referenceNumberSeed = 829166627
            stateDeviceData = 780127470
            sdkAppIdBytes = byteArrayOf()
        }

        /**
         * Example with the init values: stateCancelled 1 gives transactionIdState (1 + 101) % 128
         * = 102, then stateCancelled (102 + 79) % 128 = 53; the counters do not affect the
         * returned value.
         */
        private fun manufacturer(): DeviceParameterResult.Success.StringValue {
            transactionIdState = (stateCancelled + 101) % 128
            val stringVal = DeviceParameterResult.Success.StringValue(Build.MANUFACTURER)
            stateCancelled = (transactionIdState + 79) % 128
            return stringVal
        }
    }

    /**
     * Returns the manufacturer StringValue built by manufacturer(); the counter steps before and
     * after the call only change companion state.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        stateCancelled = (transactionIdState + 115) % 128
        val string = manufacturer()
        val i6 = stateCancelled + 87
        transactionIdState = i6 % 128
        if (i6 % 2 != 0) {
            76 / 0
        }
        // The StringValue from manufacturer() is passed through unchanged.
        return string
    }

    /**
     * The no-arg constructor is private, so outside code creates instances through the Byte
     * constructor, and the first creation runs the companion init below.
     */
    class EnvironmentCheck private constructor() {
        /**
         * The marker value is ignored; this constructor only delegates to the private one.
         */
        constructor(marker: Byte) : this()

        companion object {
            private var keyTableA: ByteArray? = null
            private var keyTableAMask: Int = 0
            private var keyTableC: ByteArray? = null
            private var keyTableCMask: Int = 0
            private var counterB: Int = 0
            private var counterA: Int = 0
            private var nestedState: Int = 0
            private var stateDeviceData: Int = 0
            private var seedLong: Long = 0

            // Sets keyTableC before keyTableA and the seed last; decodeString and decryptStringAlt
            // read these tables, and decryptString reads seedLong.
            init {
                initKeyTableC()
                counterB = 0
                counterA = 1
                initKeyTableA()
                nestedState = 0
                stateDeviceData = 1
                // seedLong is used twice in decryptString: xored with a constant to form the
                // CipherState.prepare key, and passed as the third argument of the per-character
                // method.
                seedLong = -9005271962927632389L
            }

            // Public and static, so a call resets keyTableA and its mask to these values at any
            // time.
            @JvmStatic
            fun initKeyTableA() {
                keyTableA = byteArrayOf()
                keyTableAMask = 161
            }

            // Public and static like initKeyTableA; it resets keyTableC, the table decodeString
            // walks.
            @JvmStatic
            fun initKeyTableC() {
                keyTableC = byteArrayOf()
                keyTableCMask = 254
            }

            // Builds a string from running sums over the byte table.
            private fun decodeString(offset: Byte, start: Byte, length: Short): String {
                // The start byte is 120 - 2*offset, the table cursor starts at 4 - 3*start, and
                // the output length is length*4 + 1 bytes.
                var value = 120 - offset * 2
                val table = keyTableC
                var index = 4 - start * 3
                val size = length * 4 + 1
                val bytes = ByteArray(size)
                var pos: Int
                // With a null table the start value becomes index + size and the cursor moves up
                // by one; any size above 1 then reaches table!! and throws.
                if (table == null) {
                    var next = index
                    pos = 0
                    next++
                    value = index + size
                    index = next
                } else {
                    pos = 0
                }
                while (true) {
                    // Each stored value is cut to its low 8 bits; with length 0 the size is 1, so
                    // the method returns after the first byte and never reads the table.
                    bytes[pos] = value.toByte()
                    if (++pos == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val delta = table!![index]
                    index++
                    value += delta
                }
            }

            // Decodes an obfuscated string into out[0].
            private fun decryptString(encoded: String?, offset: Int, out: Array<Any?>) {
                // A null encoded string passes a null array on to CipherState.prepare.
                val chars: CharArray?
                if (encoded != null) {
                    val step = counterB + 63
                    counterA = step % 128
                    if (step % 2 == 0) {
                        encoded.toCharArray()
                        throw NullPointerException()
                    }
                    chars = encoded.toCharArray()
                } else {
                    chars = null
                }
                val state = CipherState()
                val decoded = CipherState.prepare(seedLong xor 0x21d01e33a1d586d2L, chars, offset)
                state.index = 4
                counterB = (counterA + 77) % 128
                // Only the second reflective call can move state.index; the loop ends when that
                // call advances it past decoded.size or throws.
                while (state.index < decoded.size) {
                    val index = state.index
                    val position = index - 4
                    state.position = position
                    // Each char is xored with one of the four header chars, chosen by index % 4,
                    // before it goes to the resolved method with its position and seedLong.
                    val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                    try {
                        // Methods are looked up by id in MethodRegistry and resolved only on a
                        // cache miss, so later characters reuse the cached Method.
                        var method = MethodRegistry.cached(2011691457)
                        if (method == null) {
                            // Color.argb(0, 0, 0, 0) is 0, so id is 2774; the other framework
                            // calls feed the kind and length values in the same way.
                            val id = Color.argb(0, 0, 0, 0) + 2774
                            val kind = (13060 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val length = Gravity.getAbsoluteGravity(0, 0) + 25
                            val name = decodeString(0, 0, 0)
                            val types = arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                            method = MethodRegistry.resolve(id, kind, length, -1416626223, false, name, types)
                        }
                        // The method's return value, cast to Char, replaces the char at the
                        // current index.
                        decoded[index] = (method as Method).invoke(null, mixed, position.toLong(), seedLong) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown inside the invoked method, so the cause
                        // is rethrown to let callers see the original exception.
                        throw e.cause ?: e
                    }
                    try {
                        var method = MethodRegistry.cached(-721583866)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                408 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30, 144017174, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Builds the result from every char after the four-char header.
                out[0] = String(decoded, 4, decoded.size - 4)
            }

            // Writes length*4 + 4 bytes starting at 104 - 2*offset, each next byte being the
            // previous value minus the next table byte minus 2; with length 0 the loop stops when
            // pos reaches last = 3.
            private fun decryptStringAlt(offset: Int, start: Short, length: Short, out: Array<Any?>) {
                val table = keyTableA
                var value = 104 - offset * 2
                var index = start + 4
                val size = length * 4
                val bytes = ByteArray(size + 4)
                val last = size + 3
                var pos: Int
                // With a null table the start value first drops by index + 2, and reading the next
                // table byte then goes through table!!.
                if (table == null) {
                    value = value + -index - 2
                    pos = 0
                } else {
                    pos = 0
                }
                while (true) {
                    bytes[pos] = value.toByte()
                    if (pos == last) {
                        // ISO_8859_1 maps each byte to exactly one char, so the string length
                        // equals the byte count.
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    pos++
                    value = value + -table!![index] - 2
                }
            }

            /**
             * Each result holds the seed, a mixed hash, a status code and an optional
             * line read from a file.
             */
            @JvmStatic
            fun runChecks(seed: Int, salt: Int): Array<Any?> {
                // Starting with stateDeviceData 1, nestedState becomes (1 + 117) % 128 = 118.
                nestedState = (stateDeviceData + 117) % 128
                val first: Array<Any?> = run checks@{
                    try {
                        // getMaxKeyCode is below 65536, so the shift term is 0 and firstShift is
                        // 1.
                        val firstShift = 1 - (KeyEvent.getMaxKeyCode() shr 16)
                        val names = arrayOfNulls<String>(2)
                        val firstName = arrayOfNulls<Any>(1)
                        decryptString("", firstShift, firstName)
                        names[0] = (firstName[0] as String).intern()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // The sign of the scroll friction picks the shift: 1 for positive, 0 for
                        // zero, -1 for negative.
                        val secondShift = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                        val secondName = arrayOfNulls<Any>(1)
                        decryptString("", secondShift, secondName)
                        names[1] = (secondName[0] as String).intern()
                        var index = 0
                        while (true) {
                            if (index >= 2) {
                                val mixed = IntArray(1)
                                val result = arrayOf<Any?>(intArrayOf(seed), mixed, intArrayOf(seed), null)
                                // Only in this outcome is the hash input taken from the uptime
                                // clock, so its hash varies between calls.
                                val time = SystemClock.uptimeMillis().toInt()
                                val inverted = time.inv()
                                var hash = `getSDKAppID$$ExternalSyntheticOutline0`.m(
                                    (time or 0xf4fe7bf6.toInt()).inv()
                                            or ((inverted or 0xcb938e2b.toInt()).inv() or (0x3f4d94c9 or inverted).inv()),
                                    568,
                                    ((inverted or 0xffdf9eeb.toInt()).inv()
                                            or ((0xc0b26b36.toInt() or time).inv() or (0x346c71d4 or time).inv())) * -568
                                            + (((0x346c71d4 or inverted).inv()
                                            or ((0xc0b26b36.toInt() or inverted).inv() or 0xb018409)) * -1136 + 778481748),
                                    salt
                                )
                                // Three xorshift rounds (13 left, 17 right, 5 left); ushr keeps
                                // the right shift logical so the sign bit does not smear, and the
                                // same rounds finish every hash below.
                                hash = hash xor (hash shl 13)
                                hash = hash xor (hash ushr 17)
                                mixed[0] = hash xor (hash shl 5)
                                return@checks result
                            }
                            val name: String? = try {
                                names[index]
                            } catch (e: Exception) {
                                break
                            }
                            val lastIndex = try {
                                // TextUtils.lastIndexOf on an empty string gives -1, which makes
                                // the class-name shift -lastIndex equal to 1.
                                TextUtils.lastIndexOf("", '0', 0, 0)
                            } catch (e: Exception) {
                                break
                            }
                            val className = arrayOfNulls<Any>(1)
                            decryptString("", -lastIndex, className)
                            val cls = Class.forName((className[0] as String).intern())
                            if (cls.getMethod(name).invoke(cls) as Boolean) {
                                val mixed = IntArray(1)
                                // Returns at the first name whose method reports true, so the
                                // second name is not checked.
                                val result = arrayOf<Any?>(intArrayOf(seed), mixed, intArrayOf(seed xor 1), null)
                                val memory = Runtime.getRuntime().freeMemory().toInt().inv()
                                var hash = `BuildConfig$$ExternalSyntheticOutline0`.m(
                                    (0xebd3bc74.toInt() or memory).inv() or 0x14244309 or (0x94b2096 or memory).inv(),
                                    184,
                                    ((memory or 0x1d6f639f).inv() or (0xfff7ff7d.toInt() or memory).inv()) * -184 + 957350804,
                                    1472262392, salt
                                )
                                hash = hash xor (hash shl 13)
                                hash = hash xor (hash ushr 17)
                                mixed[0] = hash xor (hash shl 5)
                                return@checks result
                            }
                            index++
                        }
                    } catch (e: Exception) {
                    }
                    // Fallback for any failure above; its hash input comes only from seed and
                    // salt.
                    val code = seed xor 2
                    val mixed = IntArray(1)
                    val result = arrayOf<Any?>(intArrayOf(seed), mixed, intArrayOf(code), null)
                    val inverted = seed.inv()
                    var hash = `BuildConfig$$ExternalSyntheticOutline0`.m(
                        (inverted or 0xdf718866.toInt()).inv() or (0x2b6f9a8e or inverted).inv()
                                or (0xf49e77f9.toInt() or seed).inv(),
                        568,
                        ((0xd4906571.toInt() or seed).inv() or (0x208e7799 or seed).inv()
                                or (0xff7f9aee.toInt() or inverted).inv()) * -568
                                + (((0xd4906571.toInt() or inverted).inv() or 0xb618806
                                or (0x208e7799 or inverted).inv()) * -1136 + 778481748),
                        16, salt
                    )
                    hash = hash xor (hash shl 13)
                    hash = hash xor (hash ushr 17)
                    mixed[0] = hash xor (hash shl 5)
                    result
                }
                // Only the outcome with status equal to seed goes on to the next check.
                if (seed != (first[2] as IntArray)[0]) {
                    return first
                }

                // The counter comes from a reflectively resolved no-arg method returning Long; any
                // error from it is unwrapped and rethrown, so it is not turned into a status code.
                val counter: Long = try {
                    var method = MethodRegistry.cached(-1868852638)
                    if (method == null) {
                        val id = 1029 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val kind = (Color.rgb(0, 0, 0) + 16796784).toChar()
                        val length = 36 - TextUtils.indexOf("", "", 0, 0)
                        val name = arrayOfNulls<Any>(1)
                        decryptStringAlt(0, -1, 0, name)
                        method = MethodRegistry.resolve(id, kind, length, 1291031666, false,
                            name[0] as String, arrayOf<Class<*>>())
                    }
                    (method as Method).invoke(null) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mask = 0x108c2cf5L.inv() or Runtime.getRuntime().freeMemory().toInt().toLong().inv()
                val mixedCounter = `getSDKAppID$$ExternalSyntheticOutline0`.m(
                    495L, (counter.inv() or 0x108c2cf5L).inv() or mask.inv(),
                    495L * mask + (-495L * (0x108c2cf5L.inv() or counter).inv() + (-494L * counter + 137145270964L)),
                    -545095006L
                )
                val outlineSeed = `BuildConfig$$ExternalSyntheticOutline0`.m(372539576)
                val high = (mixedCounter shr 32).toInt() and `getSDKAppID$$ExternalSyntheticOutline0`.m(
                    (outlineSeed or 0xf026d4a8.toInt()).inv() or 0xa080104, 490,
                    (0xfa2ed5ac.toInt() or outlineSeed.inv()) * -490 - 1571265534, 1571093304
                )
                val myPid = android.os.Process.myPid()
                val second: Array<Any?>
                if (((mixedCounter.toInt() and ((myPid or 0xcf9ff367.toInt()) * 591
                            + (((myPid.inv() or 0xcf9ff367.toInt()).inv() or 0x860a6242.toInt()) * -591 - 905210390)))
                            or high) == 1
                ) {
                    val mixed = IntArray(1)
                    // Status seed xor 0xa, with a hash from elapsed CPU time.
                    second = arrayOf(intArrayOf(seed), mixed, intArrayOf(seed xor 0xa), null)
                    val cpu = android.os.Process.getElapsedCpuTime().toInt().inv()
                    var hash = `BuildConfig$$ExternalSyntheticOutline0`.m(
                        (cpu or 0x15b38482).inv() or 0x2094a777, 160,
                        ((cpu or 0x2094a777).inv() or 0x15230080) * -160 - 472332140, 16, salt
                    )
                    hash = hash xor (hash shl 13)
                    hash = hash xor (hash ushr 17)
                    mixed[0] = hash xor (hash shl 5)
                } else {
                    val mixed = IntArray(1)
                    second = arrayOf(intArrayOf(seed), mixed, intArrayOf(seed), null)
                    val inverted = seed.inv()
                    var hash = `getSDKAppID$$ExternalSyntheticOutline0`.m(
                        (0x3fbf677d or inverted).inv() or (0xe6e0dfbf.toInt() or seed).inv(), 318,
                        ((0x1bbf2448 or seed).inv() or (inverted or 0xe6e0dfbf.toInt()).inv()) * 318
                                + (((0xd95fb8c2.toInt() or seed).inv() or 0x1bbf2448) * -318 + 2104013672),
                        salt
                    )
                    hash = hash xor (hash shl 13)
                    hash = hash xor (hash ushr 17)
                    mixed[0] = hash xor (hash shl 5)
                }
                if (seed != (second[2] as IntArray)[0]) {
                    return second
                }

                // The first line is kept only when it differs from the expected value.
                var line: String? = null
                try {
                    // The file path is decoded at run time; an unreadable file leaves line null.
                    val shift = 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val path = arrayOfNulls<Any>(1)
                    decryptString("", shift, path)
                    val file = File((path[0] as String).intern())
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        val matches: Boolean
                        try {
                            line = bufferedReader.readLine()
                            val expectedShift = TextUtils.indexOf("", "", 0) + 1
                            val expected = arrayOfNulls<Any>(1)
                            decryptString("", expectedShift, expected)
                            matches = line!! == (expected[0] as String).intern()
                        } catch (e: Throwable) {
                            reader.close()
                            bufferedReader.close()
                            throw e
                        }
                        if (matches) {
                            reader.close()
                            bufferedReader.close()
                            nestedState = (stateDeviceData + 39) % 128
                            line = null
                        } else {
                            nestedState = (stateDeviceData + 83) % 128
                            reader.close()
                            bufferedReader.close()
                        }
                    }
                } catch (e: Exception) {
                    line = null
                }

                // A file whose first line equals its decoded expected value sets secondMatches;
                // any exception leaves it false.
                var secondMatches = false
                try {
                    val shift = 1 - View.getDefaultSize(0, 0)
                    val path = arrayOfNulls<Any>(1)
                    decryptString("", shift, path)
                    val file = File((path[0] as String).intern())
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        try {
                            val secondLine = bufferedReader.readLine()
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val expectedShift = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                            val expected = arrayOfNulls<Any>(1)
                            decryptString("", expectedShift, expected)
                            secondMatches = secondLine!! == (expected[0] as String).intern()
                        } finally {
                            reader.close()
                            bufferedReader.close()
                        }
                    } else {
                        // Trace from the first run: stateDeviceData 1 gives step 48, which is
                        // even, so secondMatches stays false when this file is unreadable.
                        val step = stateDeviceData + 47
                        nestedState = step % 128
                        secondMatches = step % 2 != 0
                    }
                } catch (e: Exception) {
                    secondMatches = false
                }

                // The third file is read only after the second matched; the line from the first
                // file is returned only if this third check matches too.
                if (secondMatches) {
                    var thirdMatches = false
                    try {
                        val shift = 1 - (KeyEvent.getMaxKeyCode() shr 16)
                        val path = arrayOfNulls<Any>(1)
                        decryptString("", shift, path)
                        val file = File((path[0] as String).intern())
                        if (file.canRead()) {
                            val reader: Reader = FileReader(file)
                            val bufferedReader = BufferedReader(reader)
                            try {
                                val thirdLine = bufferedReader.readLine()
                                val expectedShift = 1 - Color.argb(0, 0, 0, 0)
                                val expected = arrayOfNulls<Any>(1)
                                decryptString("", expectedShift, expected)
                                thirdMatches = thirdLine!! == (expected[0] as String).intern()
                            } finally {
                                reader.close()
                                bufferedReader.close()
                            }
                        } else {
                            // An unreadable third file only steps stateDeviceData; thirdMatches
                            // stays false.
                            stateDeviceData = (nestedState + 39) % 128
                        }
                    } catch (e: Exception) {
                        thirdMatches = false
                    }
                    if (thirdMatches && line != null) {
                        val mixed = IntArray(1)
                        // The only result whose fourth slot is not null; status seed xor 0x14.
                        val result = arrayOf<Any?>(intArrayOf(seed), mixed, intArrayOf(seed xor 0x14), line)
                        val time = SystemClock.elapsedRealtime().toInt().inv()
                        var hash = `BuildConfig$$ExternalSyntheticOutline0`.m(
                            (time or 0xfffeeb7f.toInt()).inv() or 0xc0d00800.toInt(), 241,
                            ((0xdaf6e845.toInt() or time).inv() or 0x2508033a) * -241 + 1670685838, 16, salt
                        )
                        hash = hash xor (hash shl 13)
                        hash = hash xor (hash ushr 17)
                        mixed[0] = hash xor (hash shl 5)
                        stateDeviceData = (nestedState + 11) % 128
                        return result
                    }
                }

                // Default when no check set a different status: status equals seed, slot four is
                // null, and the hash inputs are seed and salt only.
                val mixed = IntArray(1)
                val result = arrayOf<Any?>(intArrayOf(seed), mixed, intArrayOf(seed), null)
                var hash = `getSDKAppID$$ExternalSyntheticOutline0`.m(
                    (seed or 0x2332dce6).inv() or (seed.inv() or 0xe7ae460e.toInt()).inv(), 627,
                    ((0x1851b9f1 or seed).inv() or 0x2332dce6) * -627 + ((0xffef671f.toInt() or seed) * -627 - 1337344368),
                    salt
                )
                hash = hash xor (hash shl 13)
                hash = hash xor (hash ushr 17)
                mixed[0] = hash xor (hash shl 5)
                return result
            }
        }
    }
}
