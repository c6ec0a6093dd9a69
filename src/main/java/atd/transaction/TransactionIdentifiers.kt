/*
 * Keeps four optional transaction identifiers, each wrapped in its own SecureValue, and routes
 * every public call through the companion's dispatch. dispatch turns a fixed constant pair plus
 * per-call noise into an operation number and runs a read, copy or clear routine, and those
 * routines pass the wrapped values on to SecureValue.dispatch. The companion also holds
 * checkEnvironment, which runs staged checks and returns a four-slot array. The stages are
 * reflective boolean calls, a reflected long value, and comparisons of first lines of files
 * against decoded strings. Every routine updates the shared static counters counter, stateB,
 * decodeCounter and decodeState modulo 128. The companion init fills the key arrays before any
 * decode helper reads them.
 */
package atd.transaction

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherState
import atd.config.`BuildConfig$$ExternalSyntheticOutline0`
import atd.filler.FillerSource
import atd.mixing.`Mixer$$ExternalSyntheticOutline0`
import atd.noise.NoiseSource
import atd.reflect.MethodCache
import atd.secure.SecureValue
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method

// Holds four transaction identifiers, each wrapped in a SecureValue.
class TransactionIdentifiers(
    sdkTransactionId: String?,
    serverTransactionId: String?,
    acsTransactionId: String?,
    acsReferenceNumber: String?
) {
    /**
     * Null input stays null here rather than being wrapped. readSdkTransactionId and clearFields
     * test this field for null before passing it to SecureValue.dispatch.
     */
    private val sdkTransactionIdParams = sdkTransactionId?.let {
        SecureValue(it)
    }

    /**
     * Read by readServerTransactionId and clearFields, each of which skips SecureValue.dispatch
     * when this is null.
     */
    private val serverTransactionIdParams = serverTransactionId?.let {
        SecureValue(it)
    }

    /**
     * Read by readAcsTransactionId and clearFields; null means the identifier was never supplied.
     */
    private val acsTransactionIdParams = acsTransactionId?.let {
        SecureValue(it)
    }

    /**
     * Read by dispatch branch 3 and by clearFields, both of which return or skip without touching
     * SecureValue when this is null.
     */
    private val acsReferenceNumberParams = acsReferenceNumber?.let {
        SecureValue(it)
    }

    /**
     * The byte argument is ignored; every field ends up null because all four constructor inputs
     * are null.
     */
    constructor(b: Byte) : this(null, null, null, null)

    /**
     * Delegates through the byte constructor with 0, so an instance made this way holds no
     * identifiers and every getter returns null.
     */
    constructor() : this(0.toByte())

    /**
     * The two fixed constants passed to dispatch add up to 0. That matches none of dispatch's
     * numbered branches, so it lines up with the else branch that runs clearFields.
     */
    fun clear() {
        val args = arrayOf<Any?>(this)
        // Each call draws four fresh NoiseSource values. In order they become bias, scale, salt
        // and mixIn (the inline fourth draw), so dispatch sees different arguments on every call
        // even though the two fixed constants never change.
        val first = NoiseSource.instance.nextInt()
        val second = NoiseSource.instance.nextInt()
        val third = NoiseSource.instance.nextInt()
        dispatch(first, 1724941056, NoiseSource.instance.nextInt(), third, -1724941056, second, args)
    }

    /**
     * The fixed constants add up to 5, the same number as dispatch's branch that builds a fresh
     * TransactionIdentifiers from the four getters.
     */
    fun copy(): TransactionIdentifiers? {
        val args = arrayOf<Any?>(this)
        val first = NoiseSource.instance.nextInt()
        val second = NoiseSource.instance.nextInt()
        val third = NoiseSource.instance.nextInt()
        return dispatch(first, -1663327888, NoiseSource.instance.nextInt(), third, 1663327893, second, args)
                as TransactionIdentifiers?
    }

    /**
     * The fixed constants add up to 3, the same number as dispatch's inline branch that reads
     * acsReferenceNumberParams.
     */
    fun acsReferenceNumber(): String? {
        val args = arrayOf<Any?>(this)
        val first = NoiseSource.instance.nextInt()
        val second = NoiseSource.instance.nextInt()
        val third = NoiseSource.instance.nextInt()
        return dispatch(first, -559760497, NoiseSource.instance.nextInt(), third, 559760500, second, args)
                as String?
    }

    /**
     * The fixed constants add up to 2, the same number as dispatch's branch that calls
     * readServerTransactionId.
     */
    fun serverTransactionId(): String? {
        val args = arrayOf<Any?>(this)
        val first = NoiseSource.instance.nextInt()
        val second = NoiseSource.instance.nextInt()
        val third = NoiseSource.instance.nextInt()
        return dispatch(first, -1801278926, NoiseSource.instance.nextInt(), third, 1801278928, second, args)
                as String?
    }

    /**
     * The fixed constants add up to 4, the same number as dispatch's branch that calls
     * readAcsTransactionId.
     */
    fun acsTransactionId(): String? {
        val args = arrayOf<Any?>(this)
        val first = NoiseSource.instance.nextInt()
        val second = NoiseSource.instance.nextInt()
        val third = NoiseSource.instance.nextInt()
        return dispatch(first, 284769600, NoiseSource.instance.nextInt(), third, -284769596, second, args)
                as String?
    }

    /**
     * The fixed constants add up to 1, the same number as dispatch's branch that calls
     * readSdkTransactionId.
     */
    fun sdkTransactionId(): String? {
        val args = arrayOf<Any?>(this)
        val first = NoiseSource.instance.nextInt()
        val second = NoiseSource.instance.nextInt()
        val third = NoiseSource.instance.nextInt()
        return dispatch(first, 2021838210, NoiseSource.instance.nextInt(), third, -2021838209, second, args)
                as String?
    }

    /**
     * Everything here is static and shared by every instance. The counters are read and rewritten
     * by each routine, so a call on one object changes the values seen by the next call on any
     * other.
     */
    companion object {
        /**
         * Filled by initKeyA and read only by decodeStringValue as its per-byte step table.
         */
        private var keyBytesA: ByteArray? = null
        private var keyOffsetA = 0
        /**
         * Filled by initKeyB and read only by decodeKeyString as its per-byte step table.
         */
        private var keyBytesB: ByteArray? = null
        private var keyOffsetB = 0
        /**
         * decodeCounter and decodeState are touched only inside decodeToArray; counter and stateB
         * are shared by every other routine.
         */
        private var decodeCounter = 0
        private var decodeState = 0
        private var counter = 0
        private var stateB = 0
        /**
         * decodeToArray passes this value unchanged to the resolved char method, and XORed with a
         * second constant to CipherState.prepare.
         */
        private var keyLong = 0L

        /**
         * The key arrays have to be in place before decodeKeyString or decodeStringValue runs.
         * Running both init helpers here, ahead of any other companion code, guarantees that
         * order.
         */
        init {
            initKeyB()
            decodeCounter = 0
            decodeState = 1
            initKeyA()
            counter = 0
            stateB = 1
            keyLong = 3418618998705522115L
        }

        /**
         * Builds an ISO-8859-1 string one byte at a time. It starts from 120 - 3 * base, and each
         * later byte is the previous value minus the next entry of keyBytesB.
         */
        private fun decodeKeyString(base: Short, size: Int, offset: Int): String {
            // Every unit of size adds four bytes plus one leading byte: size 0 gives 1 byte, size
            // 2 gives 9.
            val length = size * 4 + 1
            var value = 120 - base * 3
            val key = keyBytesB
            // Starting at 3 - 4 * offset and pre-incrementing before each read means the first key
            // byte used is at index 4 - 4 * offset.
            var keyIndex = 3 - offset * 4
            val bytes = ByteArray(length)
            var index = 0
            // When no key array is loaded, the starting value is shifted by minus the starting key
            // index.
            if (key == null) {
                value += -keyIndex
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // With size 0 the length is 1, so the first byte written is also the last and the
                // string returns before any key byte is read.
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                keyIndex++
                value += -key!![keyIndex]
                index = next
            }
        }

        /**
         * Returns the plain ACS transaction id, or null when none was supplied, after stepping
         * counter and stateB.
         */
        private fun readAcsTransactionId(args: Array<Any?>): Any? {
            val identifiers = args[0] as TransactionIdentifiers
            val current = counter
            val masked = current and 0x41
            // This sum equals current + 0x41 (the OR with the AND mask removed, plus the mask
            // doubled). For example, counter 10 gives 75, so stateB becomes 75 and parity is 1.
            val sum = ((current or 0x41) and masked.inv()) + (masked shl 1)
            val next = sum % 128
            stateB = next
            val parity = sum % 2
            // Null is checked on both parity paths and returns null without calling SecureValue.
            val params = identifiers.acsTransactionIdParams
            if (parity == 0) {
                val trap = 11 / 0
                if (params == null) {
                    // toggled + carry is next XOR 0x45 plus twice next AND 0x45, which equals next
                    // + 0x45 before the modulo.
                    val toggled = next xor 0x45
                    val carry = (next and 0x45) shl 1
                    counter = ((toggled and carry) + (toggled or carry)) % 128
                    return null
                }
            } else if (params == null) {
                val toggled = next xor 0x45
                val carry = (next and 0x45) shl 1
                counter = ((toggled and carry) + (toggled or carry)) % 128
                return null
            }
            // SecureValue.dispatch receives the wrapped value in a one-slot array together with
            // the constant pair -600043858 / 600043858. Every identifier read in this class uses
            // that same pair.
            val holder = arrayOf<Any?>(params)
            val first = FillerSource.instance.nextInt()
            val second = FillerSource.instance.nextInt()
            val value = SecureValue.dispatch(
                FillerSource.instance.nextInt(),
                -600043858,
                600043858,
                first,
                holder,
                FillerSource.instance.nextInt(),
                second
            ) as String?
            val latest = counter
            // Doubling the OR and subtracting the XOR gives latest + 0x3b, so counter 10 would
            // yield 69.
            val after = ((latest or 0x3b) shl 1) - (latest xor 0x3b)
            stateB = after % 128
            if (after % 2 == 0) {
                val trap = 17 / 0
            }
            return value
        }

        // Decodes an encrypted string into out[0].
        private fun decodeToArray(s: String?, i: Int, out: Array<Any?>) {
            // Runs a cipher state over the prepared data. Each entry from index 4 onward is
            // transformed by a reflectively resolved method, and the transformed tail is written
            // as a String into out[0].
            try {
                // Only decodeCounter feeds this, so decodeState ends up as decodeCounter + 99
                // modulo 128.
                val start = decodeCounter + 99
                decodeState = start % 128
                if (start % 2 == 0) {
                    throw NullPointerException()
                }
                val chars = s?.toCharArray()
                val state = CipherState()
                // The XOR of keyLong with the constant is the key CipherState.prepare uses to
                // expand the characters into the working array.
                val data = CipherState.prepare(keyLong xor 0x21d01e33a1d586d2L, chars, i)
                // Entries 0 to 3 are a prefix. They are never rewritten and serve as the rotating
                // XOR partner via position % 4.
                state.position = 4
                while (true) {
                    // The loop ends once state.position reaches the end of the prepared data.
                    val position = state.position
                    if (position >= data.size) {
                        break
                    }
                    decodeState = (decodeCounter + 57) % 128
                    // The index handed to the char method counts from 0 at the first entry after
                    // the four-entry prefix.
                    val offset = position - 4
                    state.index = offset
                    // Each entry is XORed with one of the four prefix entries, cycling through
                    // them as position advances: position 4 pairs with entry 0, position 7 with
                    // entry 3, position 8 with entry 0 again.
                    val mixed = (data[position].code xor data[position % 4].code).toLong()
                    val offsetLong = offset.toLong()
                    val key = keyLong
                    val decoded = try {
                        // MethodCache.cached returns null until the method is resolved. Only then
                        // are the resolve arguments computed, so later passes skip that work.
                        var charMethod = MethodCache.cached(2011691457)
                        if (charMethod == null) {
                            // View.resolveSize(0, 0) returns 0, making the selector 2774.
                            // Color.rgb(0, 0, 0) is -16777216, making the marker character 13060.
                            // AndroidCharacter.getMirror('0') returns '0' (48), making the variant
                            // 25.
                            val selector = 2774 - View.resolveSize(0, 0)
                            val marker = (-16764156 - Color.rgb(0, 0, 0)).toChar()
                            val variant = 73 - AndroidCharacter.getMirror('0').code
                            val name = decodeKeyString(0, 0, 0)
                            // Three long parameters match the three Long values passed at invoke:
                            // the mixed entry, its offset and keyLong.
                            val types = arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            charMethod = MethodCache.resolve(selector, marker, variant, -1416626223, false, name, types)
                        }
                        (charMethod as Method).invoke(null, mixed, offsetLong, key) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws, so the cause is rethrown
                        // when present. That way callers see the target's own exception rather
                        // than the reflective wrapper.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The decoded character replaces the entry in place, so the final String is
                    // built from the transformed array.
                    data[position] = decoded
                    try {
                        // state.position is read at the top of each pass and nothing else in the
                        // loop changes it. This call, given the state object twice, is what the
                        // loop depends on to move forward.
                        var advanceMethod = MethodCache.cached(-721583866)
                        if (advanceMethod == null) {
                            // elapsedRealtimeNanos counts up since boot, so the selector normally
                            // becomes 409 - 1 = 408. TextUtils.indexOf("", '0', 0) is -1, so the
                            // marker is character 0. The third argument works out to 30.
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            advanceMethod = MethodCache.resolve(
                                409 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                -16777186 - Color.rgb(0, 0, 0),
                                144017174,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Bookkeeping on the shared decode counters only; the decoded data is not
                    // affected.
                    decodeState = (decodeCounter + 33) % 128
                }
                // The four-entry prefix is dropped, so the result is data.size - 4 characters
                // long.
                out[0] = String(data, 4, data.size - 4)
            } catch (th: Throwable) {
                // rethrow throws the original Throwable itself, so the throw here is never reached
                // with a returned value.
                throw rethrow(th)
            }
        }

        /**
         * Public and static so it can be called apart from the companion init. It replaces
         * keyBytesA, which decodeStringValue reads on its next call.
         */
        @JvmStatic
        fun initKeyA() {
            keyBytesA = ByteArray(0)
            keyOffsetA = 19
        }

        /**
         * Public and static like initKeyA. It replaces keyBytesB, which decodeKeyString reads on
         * its next call.
         */
        @JvmStatic
        fun initKeyB() {
            keyBytesB = ByteArray(0)
            keyOffsetB = 192
        }

        /**
         * Produces a string of size * 2 + 4 bytes. Each byte after the first equals the previous
         * byte minus the current key step minus 2, and the first byte is base * 2 + 104.
         */
        private fun decodeStringValue(keyStart: Byte, size: Short, base: Byte, out: Array<Any?>) {
            // base 0 starts the sequence at 104; base 3 would start it at 110.
            var value = base * 2 + 104
            val key = keyBytesA
            val doubled = size * 2
            var keyIndex = keyStart * 2 + 4
            // last is the index of the final byte. For size 0 the buffer holds 4 bytes and the
            // loop stops after writing index 3.
            val bytes = ByteArray(doubled + 4)
            val last = doubled + 3
            var step: Int
            var index: Int
            // Without a key array, the starting value becomes the starting key index and the step
            // is taken from last, so the bytes still descend by a fixed amount.
            if (key == null) {
                value = keyIndex
                step = last
                index = 0
            } else {
                index = 0
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                step = key[keyIndex].toInt()
            }
            // keyIndex moves one slot per byte written, so byte n uses the key entry n slots past
            // keyStart * 2 + 4.
            while (true) {
                keyIndex++
                value = value + -step - 2
                bytes[index] = value.toByte()
                if (index == last) {
                    break
                }
                index++
                step = key!![keyIndex].toInt()
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Returns the plain SDK transaction id, or null when none was supplied, stepping the
         * shared counters on the way.
         */
        private fun readSdkTransactionId(args: Array<Any?>): Any? {
            val identifiers = args[0] as TransactionIdentifiers
            var current = counter
            // The second operand is just current XOR 0x5f, so next equals current + 0x5f. For
            // example, counter 20 becomes 115.
            val next = ((current or 0x5f) shl 1) - ((current and 0x5f.inv()) or (current.inv() and 0x5f))
            stateB = next % 128
            val parity = next % 2
            // Both parity paths return null early when no SDK id was supplied. On that path only
            // stateB advances, to current + 1 modulo 128.
            val params = identifiers.sdkTransactionIdParams
            if (parity == 0) {
                val trap = 64 / 0
                if (params == null) {
                    current++
                    stateB = current % 128
                    return null
                }
            } else if (params == null) {
                current++
                stateB = current % 128
                return null
            }
            // AND plus OR of the same two values equals their sum, so stateB becomes current + 63
            // modulo 128.
            stateB = ((current and 0x3f) + (current or 0x3f)) % 128
            val holder = arrayOf<Any?>(params)
            val first = FillerSource.instance.nextInt()
            val second = FillerSource.instance.nextInt()
            val value = SecureValue.dispatch(
                FillerSource.instance.nextInt(),
                -600043858,
                600043858,
                first,
                holder,
                FillerSource.instance.nextInt(),
                second
            ) as String?
            val previous = stateB
            val masked = previous and 0x11
            // masked + ((previous XOR 0x11) OR masked) is previous AND 0x11 plus previous OR 0x11,
            // which equals previous + 17.
            val sum = masked + ((previous xor 0x11) or masked)
            counter = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        // Runs reflective and file based checks. Returns {token}, a hash, {token, xor-flagged when a check hit}
        // and an optional line read from a file.
        @JvmStatic
        fun checkEnvironment(token: Int, seed: Int): Array<Any?> {
            // The outer catch sends any Throwable through rethrow, so whatever a stage throws
            // outside its own inner catch reaches the caller unchanged.
            try {
                // AND plus OR of a value with itself collapses to a plain sum everywhere in this
                // method; here counter becomes stateB + 9 modulo 128.
                counter = (stateB + 9) % 128
                var result: Array<Any?>? = null
                // Any Exception raised while decoding names, loading the class or invoking the
                // checks leaves result null. The fallback branch below then marks the token with
                // XOR 2.
                try {
                    // Two method names are decoded up front and then tried in order against the
                    // same decoded class.
                    val names = arrayOfNulls<String>(2)
                    val firstName = arrayOfNulls<Any>(1)
                    decodeToArray("", -KeyEvent.getModifierMetaStateMask().toByte(), firstName)
                    names[0] = firstName[0] as String?
                    val green = -Color.green(0)
                    val secondName = arrayOfNulls<Any>(1)
                    // Color.green(0) is 0, so the index expression becomes (0 XOR 1) + 0 = 1.
                    decodeToArray("", (green xor 1) + ((green and 1) shl 1), secondName)
                    names[1] = secondName[0] as String?
                    var index = 0
                    // Each pass tries one name. After both names return false, the loop builds the
                    // unflagged result and leaves.
                    while (true) {
                        if (index >= 2) {
                            // Every result array has the same shape. Slot 0 holds the original
                            // token, slot 1 a one-int hash, slot 2 the token (XORed when a stage
                            // flags) and slot 3 an optional string.
                            val computed = arrayOf<Any?>(intArrayOf(token), IntArray(1), intArrayOf(token), null)
                            // The hash for this outcome is derived from the JVM's maximum heap
                            // size, the token, a NoiseSource draw and the seed.
                            val memory = Runtime.getRuntime().maxMemory().toInt()
                            val notMemory = memory.inv()
                            val base = ((memory or 0xfebffedc.toInt()).inv() or
                                    ((notMemory or 0x1fe9f73f).inv() or (0xf3dedbe7.toInt() or memory).inv())) * 192 +
                                    (((0x13c8d327 or notMemory).inv() or 0xc212418) * -384 +
                                            ((0x1288d204 or notMemory) * -192 + 867916276))
                            val alpha = ((base.inv() and token) or (base.inv() xor token)).inv()
                            val notToken = token.inv()
                            val beta = ((notToken xor base) or (notToken and base)).inv()
                            val gamma = base * 407 - (-(-(((alpha and beta) or (alpha xor beta)) * -406))).inv() - 1
                            val delta = -(-(((base.inv() and notToken) or (base.inv() xor notToken)).inv() * -406))
                            val mixed = ((base and notToken) or (notToken xor base)).inv() * 406 +
                                    ((gamma and delta) + (gamma or delta))
                            // A fresh NoiseSource value is mixed into the hash, so the exact slot
                            // 1 value can change between calls with the same token and seed.
                            val noise = NoiseSource.instance.nextInt()
                            val epsilon = mixed * 659 - (seed * -657).inv() - 1
                            val zeta = ((mixed.inv() and seed) or (mixed.inv() xor seed)).inv()
                            val notSeed = seed.inv()
                            val eta = (notSeed xor mixed) or (notSeed and mixed)
                            val theta = (zeta and eta.inv()) or (zeta xor eta.inv())
                            val iota = (mixed or noise).inv()
                            val kappa = ((theta and iota) or (theta xor iota)) * -658
                            val lambda = ((notSeed xor mixed) or (notSeed and mixed)).inv()
                            val mu = ((mixed and noise) or (mixed xor noise)).inv()
                            val hash = ((mu and lambda) or (lambda xor mu)) * 658 +
                                    (((epsilon or kappa) shl 1) - (epsilon xor kappa) -
                                            (-(-(eta.inv() * 658))).inv() - 1)
                            // The final three steps apply the 13, 17 and 5 shift-and-XOR steps of
                            // a 32-bit xorshift. (a OR b) AND NOT(a AND b) is written here in
                            // place of a plain XOR.
                            val left13 = hash shl 13
                            val after13 = (hash or left13) and (hash and left13).inv()
                            val right17 = after13 ushr 17
                            val after17 = (after13.inv() and right17) or (right17.inv() and after13)
                            val left5 = after17 shl 5
                            (computed[1] as IntArray)[0] = (after17.inv() and left5) or (left5.inv() and after17)
                            result = computed
                            // AND plus OR gives stateB + 5 modulo 128.
                            counter = ((stateB and 5) + (stateB or 5)) % 128
                            break
                        }
                        stateB = (((counter or 0x69) shl 1) - (counter xor 0x69)) % 128
                        // names[index] selects the first decoded name on pass 0 and the second on
                        // pass 1.
                        val methodName = names[index]
                        val className = arrayOfNulls<Any>(1)
                        // The class name is decoded again on every pass. TextUtils.indexOf("",
                        // '0') is -1, so the index argument is 1.
                        decodeToArray("", -TextUtils.indexOf("", '0'), className)
                        val checkClass = Class.forName(className[0] as String?)
                        // The Class object is passed as the receiver, which the reflection API
                        // ignores for a static method. A result that is not a Boolean raises
                        // ClassCastException, which the catch below turns into the XOR 2 fallback.
                        val flagged = checkClass.getMethod(methodName).invoke(checkClass) as Boolean
                        // The first name that returns true ends the loop, so the second method is
                        // never called once the first one flags.
                        if (flagged) {
                            stateB = (counter + 31) % 128
                            // NOT(token AND 1) AND (token OR 1) is token XOR 1; token 6 becomes 7,
                            // marking the reflective stage as hit.
                            val flipped = (token and 1).inv() and (token or 1)
                            val computed = arrayOf<Any?>(intArrayOf(token), IntArray(1), intArrayOf(flipped), null)
                            val notToken = token.inv()
                            val base = ((0xff77bfdf.toInt() or notToken).inv() or 0xc05480d2.toInt()) * 521 +
                                    ((0xff77bfdf.toInt() or token).inv() * 521 - 1986234766)
                            val scaled = base * 713
                            val notBase = base.inv()
                            val alpha = ((notBase xor 0x10) or (notBase and 0x10)).inv()
                            val beta = (notToken xor 0x10) or (notToken and 0x10)
                            val gamma = beta.inv()
                            val delta = (((notBase xor notToken) or (notBase and notToken)) or 0x10).inv()
                            val epsilon = (base xor 0x10) or (base and 0x10)
                            val zeta = ((epsilon and token) or (epsilon xor token)).inv()
                            val mixed = ((delta and zeta) or (delta xor zeta)) * -712 +
                                    ((0x2c6f.inv() and scaled) + (scaled or 0xffffd390.toInt()) -
                                            (((alpha xor gamma) or (gamma and alpha)) * -712).inv() - 1) -
                                    (((base.inv() and beta.inv()) or (base.inv() xor beta.inv())) * 712).inv() - 1
                            val notMixed = mixed.inv()
                            val eta = (notMixed or notToken).inv()
                            val notSeed = seed.inv()
                            val theta = ((notSeed xor token) or (notSeed and token)).inv()
                            val iota = seed * -216 + mixed * -433 -
                                    (((eta and theta) or (eta xor theta)) * 217).inv() - 1
                            val kappa = ((notMixed and notSeed) or (notMixed xor notSeed)).inv()
                            val lambda = (mixed.inv() or token).inv()
                            val mu = ((kappa and lambda) or (kappa xor lambda)) * 217
                            val nu = (iota and mu) + (mu or iota)
                            val xi = (((token.inv() and notSeed) or (notSeed xor token.inv())).inv() or mixed) * 217
                            // Doubling the OR and subtracting the XOR gives nu + xi, which becomes
                            // the xorshift input.
                            val hash = ((nu or xi) shl 1) - (xi xor nu)
                            val left13 = hash shl 13
                            val after13 = (left13 and hash.inv()) or (left13.inv() and hash)
                            val right17 = after13 ushr 17
                            val after17 = (after13.inv() and right17) or (right17.inv() and after13)
                            val left5 = after17 shl 5
                            (computed[1] as IntArray)[0] = (after17.inv() and left5) or (left5.inv() and after17)
                            result = computed
                            break
                        }
                        // counter becomes stateB + 0x67 modulo 128 before the next name is tried.
                        index++
                        counter = ((stateB xor 0x67) + ((stateB and 0x67) shl 1)) % 128
                    }
                } catch (e: Exception) {
                    result = null
                }
                val reflectionResult: Array<Any?>
                // A non-null result means the reflective loop finished with or without a hit; null
                // means it threw.
                if (result != null) {
                    reflectionResult = result
                } else {
                    // Same bit trick as the hit case but with bit 2: token 6 becomes 4, so callers
                    // can tell a failed check from a positive one.
                    val flipped = (token and 2).inv() and (token or 2)
                    val fallback = arrayOf<Any?>(intArrayOf(token), IntArray(1), intArrayOf(flipped), null)
                    val outline = `BuildConfig$$ExternalSyntheticOutline0`.m_4()
                    val masked = (outline or 0x124739).inv()
                    val base = (masked or 0xaf36a2e) * 245 +
                            (masked * -245 +
                                    (((outline.inv() or 0x124739).inv() or 0xf50c90c0.toInt()) * -245 + 2121161324))
                    // AND plus OR with 0x10 is base + 16, and the double negation leaves it
                    // unchanged.
                    val offset = -(-((base and 0x10) + (base or 0x10)))
                    // hash is simply seed + offset, the input to the xorshift below.
                    val hash = (seed and offset) + (offset or seed)
                    val left13 = hash shl 13
                    val after13 = (left13 or hash) and (hash and left13).inv()
                    val after17 = after13 xor (after13 ushr 17)
                    val left5 = after17 shl 5
                    (fallback[1] as IntArray)[0] = (after17.inv() and left5) or (left5.inv() and after17)
                    reflectionResult = fallback
                }
                // Slot 2 differing from the token means the first stage flagged or failed, so
                // later stages are skipped and that result goes back as is.
                if (token != (reflectionResult[2] as IntArray)[0]) {
                    return reflectionResult
                }

                // A no-argument static method is resolved once, cached by MethodCache, and invoked
                // to produce the long value this stage tests.
                val reflectedValue: Long = try {
                    var valueMethod = MethodCache.cached(-1868852638)
                    if (valueMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        // AudioTrack.getMinVolume() returns 0.0f, so the selector is 1029.
                        // convertQuartSecToDecDegrees(0) is 0.0, so the variant is 36. For thread
                        // ids below 2^22 the shift yields 0, so the marker is character 19568.
                        val selector = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1029
                        val marker = (19568 - (Process.myTid() shr 22)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val variant = 36 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val methodName = arrayOfNulls<Any>(1)
                        // The method name comes from decodeStringValue with all-zero arguments
                        // rather than from decodeToArray.
                        decodeStringValue(0, 0, 0, methodName)
                        valueMethod = MethodCache.resolve(
                            selector,
                            marker,
                            variant,
                            1291031666,
                            false,
                            methodName[0] as String?,
                            arrayOf<Class<*>>()
                        )
                    }
                    (valueMethod as Method).invoke(null) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The reflected value and the token are combined through the shared Mixer helper
                // into a 64-bit value, which is then split into halves.
                val notValue = reflectedValue.inv()
                val tokenLong = token.toLong()
                val orValue = 0x2a837de1L or reflectedValue
                val mixedLong = `Mixer$$ExternalSyntheticOutline0`.m(
                    752L,
                    orValue.inv() or (notValue or 0x2a837de1L.inv()).inv(),
                    -1504L * (tokenLong or orValue).inv() +
                            (1504L * ((0x2a837de1L or notValue).inv() or (0x2a837de1L or tokenLong).inv()) +
                                    (-751L * reflectedValue + 535658646014L)),
                    -109456498L
                )
                val notToken = token.inv()
                // The high 32 bits are masked with a value derived from the token.
                val high = (mixedLong shr 32).toInt() and
                        ((notToken or 0xdc24383).inv() * 301 +
                                ((((0xb817edd8.toInt() or token).inv() or 0x5c00203) or
                                        (0x4fea53a7 or notToken).inv()) * -301 +
                                        (((0xb817edd8.toInt() or notToken).inv() or 0xdc24383) * -602 + 1012559763)))
                val timeOutline = `BuildConfig$$ExternalSyntheticOutline0`.m_4()
                val maskedOutline = (0x58a9f236 or timeOutline.inv()).inv()
                // The low 32 bits are masked with a value derived from the BuildConfig helper's
                // result.
                val low = mixedLong.toInt() and
                        (((timeOutline or 0xa7ff9dcd.toInt()).inv() or maskedOutline) * 338 +
                                (((0xa99004 or maskedOutline) or (0xa7560dc9.toInt() or timeOutline).inv()) * -338 -
                                        1976184931))
                val timingResult: Array<Any?>
                // (high AND low) OR (high XOR low) is high OR low, so this stage flags only when
                // the combined masked halves equal exactly 1.
                if (((high and low) or (high xor low)) == 1) {
                    // XOR with 0xa marks this stage; token 6 becomes 12.
                    timingResult = arrayOf<Any?>(intArrayOf(token), IntArray(1), intArrayOf(token xor 0xa), null)
                    val base = ((0xec8fdd0a.toInt() or notToken).inv() or (0xdfffeaf5.toInt() or token).inv() or
                            (0x3bff37ff or token).inv()) * 920 +
                            (((0xcc8fc800.toInt() or notToken).inv() or 0x137022f5) * 920 +
                                    (((0xec8fdd0a.toInt() or token).inv() or (notToken or 0x3bff37ff).inv()) * 920 -
                                            238320108))
                    // Two NoiseSource draws feed this hash, so slot 1 is not fixed for a given
                    // token and seed.
                    val noise = NoiseSource.instance.nextInt()
                    val alpha = -(-(base * -613))
                    val beta = (0x2670 xor alpha) + ((alpha and 0x2670) shl 1)
                    val gamma = ((0xffffffef.toInt() xor base) or (0x10.inv() and base)).inv()
                    val delta = (gamma and noise) or (noise xor gamma)
                    val notBase = base.inv()
                    val epsilon = ((notBase and 0x10) or (notBase xor 0x10)).inv()
                    val zeta = -(-(((delta and epsilon) or (delta xor epsilon)) * 614))
                    val eta = (noise.inv() or 0xffffffef.toInt()).inv() or (0xffffffef.toInt() or base).inv()
                    val notNoise = noise.inv()
                    val theta = ((notNoise xor base) or (notNoise and base)).inv()
                    val iota = ((eta and theta) or (eta xor theta)) * -1228 +
                            (((beta or zeta) shl 1) - (zeta xor beta))
                    val kappa = (notBase and 0x10.inv()) or (0xffffffef.toInt() xor notBase)
                    val lambda = ((kappa and notNoise) or (kappa xor notNoise)).inv()
                    val mu = (notNoise and 0x10) or (notNoise xor 0x10)
                    val nu = ((base and mu) or (mu xor base)).inv()
                    val xi = ((nu and lambda) or (lambda xor nu)) * 614
                    val mixed = (iota and xi) + (xi or iota)
                    val secondNoise = NoiseSource.instance.nextInt()
                    val scaled = mixed * 758
                    val seedScaled = seed * -756
                    val notSecond = secondNoise.inv()
                    val notSeed = seed.inv()
                    val omicron = (notSeed and mixed) or (notSeed xor mixed)
                    val pi = ((mixed xor notSecond) or (mixed and notSecond)) * -757 +
                            ((scaled xor seedScaled) + ((scaled and seedScaled) shl 1)) -
                            (-(-(((omicron and secondNoise) or (omicron xor secondNoise)).inv() * 1514))).inv() - 1
                    val notMixed = mixed.inv()
                    val rho = ((notMixed xor notSeed) or (notMixed and notSeed)).inv()
                    val sigma = ((notSeed xor notSecond) or (notSecond and notSeed)).inv()
                    val tau = -(-(((secondNoise or ((mixed and seed) or (mixed xor seed))).inv() or
                            ((sigma and rho) or (rho xor sigma))) * 757))
                    // The XOR plus doubled AND is the sum of pi and tau, which then goes through
                    // the same xorshift steps as every other branch.
                    val hash = (pi xor tau) + ((tau and pi) shl 1)
                    val left13 = hash shl 13
                    val after13 = (left13 or hash) and (hash and left13).inv()
                    val right17 = after13 ushr 17
                    val after17 = (after13 or right17) and (after13 and right17).inv()
                    (timingResult[1] as IntArray)[0] = after17 xor (after17 shl 5)
                    // Only the flagged branch advances counter here, to stateB + 65 modulo 128.
                    counter = (stateB + 65) % 128
                } else {
                    // Slot 2 keeps the original token, so the file checks below still run.
                    timingResult = arrayOf<Any?>(intArrayOf(token), IntArray(1), intArrayOf(token), null)
                    val outline = `BuildConfig$$ExternalSyntheticOutline0`.m(374841990)
                    val notOutline = outline.inv()
                    val base = ((outline or 0xced68d8d.toInt()).inv() or (notOutline or 0x37697f7f).inv()) * 765 +
                            ((0x11213002 or (0xced68d8d.toInt() or notOutline).inv()) * 1530 +
                                    (((0xeedecffd.toInt() or notOutline).inv() or (0xdff7bd8f.toInt() or outline).inv() or
                                            (0x37697f7f or outline).inv()) * 765 - 1623150298))
                    // Shifting left once and subtracting base leaves base itself, so the double
                    // negation changes nothing.
                    val doubled = -(-((base shl 1) - base))
                    // Doubled OR minus XOR again gives a plain sum: hash = seed + base.
                    val hash = ((seed or doubled) shl 1) - (doubled xor seed)
                    val left13 = hash shl 13
                    val after13 = (left13 or hash) and (hash and left13).inv()
                    val right17 = after13 ushr 17
                    val after17 = (after13.inv() and right17) or (right17.inv() and after13)
                    val left5 = after17 shl 5
                    (timingResult[1] as IntArray)[0] = (after17.inv() and left5) or (left5.inv() and after17)
                }
                // Returns the second-stage result as soon as it carries the 0xa mark.
                if (token != (timingResult[2] as IntArray)[0]) {
                    val next = stateB + 17
                    counter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return timingResult
                }

                // Ends up non-null only when the first file is readable and its first line differs
                // from the decoded expected string. Every other outcome, including exceptions,
                // leaves it null.
                var firstLine: String? = null
                try {
                    // CPU time of a running process is normally positive, making cpuSign 1.
                    val cpuTime = Process.getElapsedCpuTime()
                    val cpuSign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                    val path = arrayOfNulls<Any>(1)
                    decodeToArray("", cpuSign, path)
                    val file = File(path[0] as String?)
                    // An unreadable file skips the read entirely and clears firstLine.
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        // On a read or decode failure both readers are closed before the exception
                        // propagates to the outer catch.
                        val matches = try {
                            val line = bufferedReader.readLine()
                            firstLine = line
                            // ViewConfiguration.getScrollFriction() is positive, so the decode
                            // index is 1.
                            val friction = ViewConfiguration.getScrollFriction()
                            val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                            val expected = arrayOfNulls<Any>(1)
                            decodeToArray("", frictionSign, expected)
                            line.equals(expected[0] as String?)
                        } catch (e: Throwable) {
                            reader.close()
                            bufferedReader.close()
                            throw e
                        }
                        reader.close()
                        bufferedReader.close()
                        // A first line equal to the expected string counts as normal and is not
                        // kept.
                        if (matches) {
                            firstLine = null
                        }
                    } else {
                        firstLine = null
                    }
                } catch (e: Exception) {
                    // Any Exception from decoding the path, opening the file or reading it simply
                    // drops the line.
                    firstLine = null
                }

                // The second file is opened here but read below, so both readers are declared
                // outside the try to stay in scope.
                var reader: Reader? = null
                var bufferedReader: BufferedReader? = null
                var unreadable = false
                try {
                    // View.resolveSize(0, 0) returns 0, so sign is 1.
                    val sign = 1 - View.resolveSize(0, 0)
                    val path = arrayOfNulls<Any>(1)
                    decodeToArray("", sign, path)
                    val file = File(path[0] as String?)
                    if (!file.canRead()) {
                        unreadable = true
                    } else {
                        reader = FileReader(file)
                        bufferedReader = BufferedReader(reader)
                    }
                } catch (e: Exception) {
                    // an unopened file counts as no match below
                }
                var secondMatches = false
                if (unreadable) {
                    val next = stateB + 75
                    counter = next % 128
                    secondMatches = next % 2 != 0
                } else if (reader != null && bufferedReader != null) {
                    try {
                        try {
                            val line = bufferedReader.readLine()
                            // With getMode(0) returning 0, this whole expression reduces to 1 for
                            // any token. An odd token gives 169 + (-168) and an even token gives
                            // 337 + (-336), and the last step sums eta and iota.
                            val mode = -View.MeasureSpec.getMode(0)
                            val alpha = (mode.inv() or 0xfffffffe.toInt()).inv()
                            val beta = ((0xfffffffe.toInt() xor token) or (1.inv() and token)).inv()
                            val gamma = mode * -167 - 167 - (((alpha xor beta) or (alpha and beta)) * 336).inv() - 1
                            val delta = ((mode xor 1) or (mode and 1)).inv()
                            val epsilon = (mode or token).inv()
                            val zeta = ((delta xor epsilon) or (delta and epsilon)) * -168
                            val eta = (gamma xor zeta) + ((gamma and zeta) shl 1)
                            val theta = ((notToken xor mode) or (notToken and mode)).inv()
                            val iota = ((1.inv() and theta) or (0xfffffffe.toInt() xor theta)) * 168
                            val expected = arrayOfNulls<Any>(1)
                            decodeToArray("", ((eta or iota) shl 1) - (iota xor eta), expected)
                            secondMatches = line.equals(expected[0] as String?)
                        } catch (e: Throwable) {
                            reader.close()
                            bufferedReader.close()
                            throw e
                        }
                        // Both readers are closed on success too; the catch above closes them only
                        // on failure.
                        reader.close()
                        bufferedReader.close()
                        stateB = ((counter and 0x5d) + (counter or 0x5d)) % 128
                    } catch (e: Exception) {
                        // A failure while reading or decoding counts as no match, so the third
                        // file is never checked.
                        secondMatches = false
                    }
                }

                // The third file is consulted only after the second file's first line matched its
                // expected string.
                if (secondMatches) {
                    var thirdMatches = false
                    try {
                        // ViewConfiguration.getEdgeSlop() is a small pixel value, so shifting
                        // right 16 gives 0 and the index becomes (0 AND 1) + (0 OR 1) = 1.
                        val slop = ViewConfiguration.getEdgeSlop() shr 16
                        val path = arrayOfNulls<Any>(1)
                        decodeToArray("", (slop and 1) + (slop or 1), path)
                        val file = File(path[0] as String?)
                        if (file.canRead()) {
                            val thirdReader: Reader = FileReader(file)
                            val thirdBuffered = BufferedReader(thirdReader)
                            try {
                                val line = thirdBuffered.readLine()
                                // getPackedPositionType(0L) is 0. With that, the index expression
                                // reduces to (NOT noise + noise) * 495 + 496 = 1 whatever the
                                // noise value is.
                                val positionType = ExpandableListView.getPackedPositionType(0L)
                                val noise = NoiseSource.instance.nextInt()
                                val alpha = positionType * -494 - 494
                                val beta = -(-(((positionType xor 1) or (positionType and 1)).inv() * -495))
                                val notNoise = noise.inv()
                                val gamma = (positionType.inv() or 0xfffffffe.toInt()).inv()
                                val delta = ((positionType and noise.inv()) or (noise.inv() xor positionType)).inv()
                                val expected = arrayOfNulls<Any>(1)
                                decodeToArray(
                                    "",
                                    ((notNoise and positionType) or (positionType xor notNoise)) * 495 +
                                            ((alpha xor beta) + ((alpha and beta) shl 1)) -
                                            (((delta and gamma) or (gamma xor delta)) * 495).inv() - 1,
                                    expected
                                )
                                thirdMatches = line.equals(expected[0] as String?)
                            } finally {
                                thirdReader.close()
                                thirdBuffered.close()
                            }
                        } else {
                            stateB = ((counter xor 5) + ((counter and 5) shl 1)) % 128
                            thirdMatches = false
                        }
                    } catch (e: Exception) {
                        thirdMatches = false
                    }
                    if (thirdMatches) {
                        val next = (counter + 107) % 128
                        stateB = next
                        // A file-stage hit needs all three conditions: second file matched, third
                        // file matched, and firstLine kept because it differed. Otherwise control
                        // falls through to the default result.
                        if (firstLine != null) {
                            counter = (((next or 0x13) shl 1) - (next xor 0x13)) % 128
                            // XOR with 0x14 marks the file stage; token 6 becomes 18. Slot 3
                            // carries the first file's line to the caller.
                            val fileResult = arrayOf<Any?>(intArrayOf(token), IntArray(1), intArrayOf(token xor 0x14), firstLine)
                            // This branch's hash starts from the process uid combined with
                            // constants, then mixes in the token.
                            val uidMask = (Process.myUid() or 0x2db83991).inv()
                            val base = (uidMask or 0xd000c062.toInt()) * 658 +
                                    ((0xf090d0f2.toInt() or uidMask) * -658 - 1121209068)
                            val scaled = -(-(base * 971))
                            val notBase = base.inv()
                            val alpha = ((notBase xor 0x10) or (notBase and 0x10)).inv()
                            val beta = ((token.inv() and base) or (token.inv() xor base)).inv()
                            val gamma = ((beta and alpha) or (alpha xor beta)) * -970 +
                                    ((0x792f.inv() and scaled) + (scaled or 0xffff86d0.toInt()))
                            val delta = ((0xffffffef.toInt() xor base) or (0x10.inv() and base)).inv() * 1940
                            val epsilon = ((gamma or delta) shl 1) - (gamma xor delta)
                            val zeta = (0xffffffef.toInt() or notBase).inv()
                            val eta = ((base and notToken) or (notToken xor base)).inv()
                            val theta = -(-(((eta and zeta) or (zeta xor eta)) * 970))
                            val iota = -(-((epsilon xor theta) + ((theta and epsilon) shl 1)))
                            // AND plus OR gives seed + iota as the xorshift input.
                            val hash = (seed and iota) + (iota or seed)
                            val after13 = (hash shl 13) xor hash
                            val right17 = after13 ushr 17
                            val after17 = (after13 or right17) and (after13 and right17).inv()
                            (fileResult[1] as IntArray)[0] = after17 xor (after17 shl 5)
                            stateB = ((counter and 0xb) + (counter or 0xb)) % 128
                            return fileResult
                        }
                    }
                }

                // No stage flagged, so slot 2 equals the token and slot 3 is null.
                val defaultResult = arrayOf<Any?>(intArrayOf(token), IntArray(1), intArrayOf(token), null)
                // The default hash depends on the current heap size at call time, so it can differ
                // between calls with the same seed.
                val memoryMask = (Runtime.getRuntime().totalMemory().toInt() or 0xff3f2a10.toInt()).inv()
                val outline = `Mixer$$ExternalSyntheticOutline0`.m(
                    memoryMask or 0x40050b,
                    220,
                    (0xf45e071b.toInt() or memoryMask) * -220 - 1200864292,
                    473867480
                )
                // hash is seed + outline, followed by the same three xorshift steps.
                val hash = (seed and outline) + (outline or seed)
                val after13 = (hash shl 13) xor hash
                val right17 = after13 ushr 17
                val after17 = (after13 or right17) and (after13 and right17).inv()
                val left5 = after17 shl 5
                (defaultResult[1] as IntArray)[0] = (after17 or left5) and (after17 and left5).inv()
                // Reaching here means every slot 2 equals the token; the caller can compare slot 2
                // with its token to see that nothing flagged.
                return defaultResult
            } catch (th: Throwable) {
                throw rethrow(th)
            }
        }

        /**
         * Passes each non-null wrapped identifier to SecureValue.dispatch with the clearing
         * constant pair, in the order SDK, server, ACS, ACS reference, and returns null.
         */
        private fun clearFields(args: Array<Any?>): Any? {
            val identifiers = args[0] as TransactionIdentifiers
            val current = counter
            // XOR plus doubled AND is current + 63, so stateB moves even when the SDK id is
            // absent.
            stateB = ((current xor 0x3f) + ((current and 0x3f) shl 1)) % 128
            val sdkParams = identifiers.sdkTransactionIdParams
            if (sdkParams != null) {
                stateB = (((current or 0x6d) shl 1) - (current xor 0x6d)) % 128
                // Every clearing step in this class passes the pair 762869508 / -762869506 to
                // SecureValue.dispatch, unlike the read pair used by the getters.
                val holder = arrayOf<Any?>(sdkParams)
                val first = FillerSource.instance.nextInt()
                val second = FillerSource.instance.nextInt()
                SecureValue.dispatch(
                    FillerSource.instance.nextInt(),
                    762869508,
                    -762869506,
                    first,
                    holder,
                    FillerSource.instance.nextInt(),
                    second
                )
                val previous = stateB
                val doubled = (previous or 0x1f) shl 1
                // Doubled OR plus negated XOR gives previous + 31 before the modulo.
                val negated = -(previous xor 0x1f)
                counter = ((doubled and negated) + (negated or doubled)) % 128
            } else {
                stateB = (((current or 0x41) shl 1) - (current xor 0x41)) % 128
            }
            val serverParams = identifiers.serverTransactionIdParams
            if (serverParams != null) {
                val previous = stateB
                // AND plus OR gives previous + 101.
                counter = ((previous and 0x65) + (previous or 0x65)) % 128
                val holder = arrayOf<Any?>(serverParams)
                val first = FillerSource.instance.nextInt()
                val second = FillerSource.instance.nextInt()
                SecureValue.dispatch(
                    FillerSource.instance.nextInt(),
                    762869508,
                    -762869506,
                    first,
                    holder,
                    FillerSource.instance.nextInt(),
                    second
                )
                val latest = stateB
                val masked = latest and 0x49
                // cleared is latest XOR 0x49 and carry is twice latest AND 0x49, so the next line
                // computes latest + 73.
                val cleared = (latest or 0x49) and masked.inv()
                val carry = -(-(masked shl 1))
                counter = (((cleared or carry) shl 1) - (cleared xor carry)) % 128
            } else {
                val latest = counter
                // The doubled OR minus the XOR reduces to latest + 25.
                stateB = ((((latest xor 0x19) or (latest and 0x19)) shl 1) -
                        ((latest.inv() and 0x19) or (latest and 0x19.inv()))) % 128
            }
            val acsParams = identifiers.acsTransactionIdParams
            if (acsParams != null) {
                val latest = counter
                val masked = latest and 0x23
                // stateB here comes from the shared Mixer helper rather than from a plain sum.
                stateB = `Mixer$$ExternalSyntheticOutline0`.`m$3`(masked, ((latest xor 0x23) or masked).inv(), 1, 128)
                val holder = arrayOf<Any?>(acsParams)
                val first = FillerSource.instance.nextInt()
                val second = FillerSource.instance.nextInt()
                SecureValue.dispatch(
                    FillerSource.instance.nextInt(),
                    762869508,
                    -762869506,
                    first,
                    holder,
                    FillerSource.instance.nextInt(),
                    second
                )
                val after = counter
                val toggled = after xor 0x63
                // doubled is twice latest OR 0x63 and negated is minus latest XOR 0x63, so stateB
                // becomes after + 99 modulo 128.
                val doubled = ((after and 0x63) or toggled) shl 1
                val negated = -toggled
                stateB = ((doubled xor negated) + ((doubled and negated) shl 1)) % 128
            } else {
                val previous = stateB
                // The expression reduces to previous + 53.
                val doubled = ((previous xor 0x35) or (previous and 0x35)) shl 1
                val negated = -((previous.inv() and 0x35) or (previous and 0x35.inv()))
                counter = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
            }
            // The reference number is cleared last, and reaching this branch returns null right
            // after the SecureValue call.
            val referenceParams = identifiers.acsReferenceNumberParams
            if (referenceParams != null) {
                val previous = stateB
                // AND plus OR gives previous + 67, whose parity picks between the two paths below.
                // Both pass the same arguments to SecureValue.dispatch.
                val sum = (previous and 0x43) + (previous or 0x43)
                counter = sum % 128
                if (sum % 2 != 0) {
                    val holder = arrayOf<Any?>(referenceParams)
                    val first = FillerSource.instance.nextInt()
                    val second = FillerSource.instance.nextInt()
                    SecureValue.dispatch(
                        FillerSource.instance.nextInt(),
                        762869508,
                        -762869506,
                        first,
                        holder,
                        FillerSource.instance.nextInt(),
                        second
                    )
                    val trap = 90 / 0
                } else {
                    val holder = arrayOf<Any?>(referenceParams)
                    val first = FillerSource.instance.nextInt()
                    val second = FillerSource.instance.nextInt()
                    SecureValue.dispatch(
                        FillerSource.instance.nextInt(),
                        762869508,
                        -762869506,
                        first,
                        holder,
                        FillerSource.instance.nextInt(),
                        second
                    )
                }
                return null
            }
            // Reached only when no reference number was stored; the expression reduces to latest +
            // 33.
            val latest = counter
            val doubled = (latest or 0x21) shl 1
            val negated = -((latest.inv() and 0x21) or (latest and 0x21.inv()))
            val sum = (doubled xor negated) + ((negated and doubled) shl 1)
            stateB = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Returns the plain server transaction id, or null when none was supplied.
         */
        private fun readServerTransactionId(args: Array<Any?>): Any? {
            val identifiers = args[0] as TransactionIdentifiers
            val current = counter
            // next is current + 47 modulo 128; for example, counter 100 gives 147 % 128 = 19.
            val next = (((current or 0x2f) shl 1) - (current xor 0x2f)) % 128
            stateB = next
            val params = identifiers.serverTransactionIdParams
            if (params != null) {
                // low + high is next AND 0x6b plus next OR 0x6b, so counter becomes next + 107
                // modulo 128.
                val low = next and 0x6b
                val high = next or 0x6b
                val sum = (low xor high) + ((low and high) shl 1)
                counter = sum % 128
                val parity = sum % 2
                val holder = arrayOf<Any?>(params)
                // All four FillerSource values are drawn before the parity test, so both paths
                // make the same number of draws.
                val first = FillerSource.instance.nextInt()
                val second = FillerSource.instance.nextInt()
                val third = FillerSource.instance.nextInt()
                val fourth = FillerSource.instance.nextInt()
                if (parity != 0) {
                    val value = SecureValue.dispatch(third, -600043858, 600043858, first, holder, fourth, second)
                            as String?
                    throw NullPointerException()
                }
                return SecureValue.dispatch(third, -600043858, 600043858, first, holder, fourth, second) as String?
            }
            // stateB on the empty path comes from the shared Mixer helper, fed with current AND 1
            // and a value derived from current XOR 1.
            val masked = current and 1
            stateB = `Mixer$$ExternalSyntheticOutline0`.`m$3`(masked, (-(-((current xor 1) or masked))).inv(), 1, 128)
            return null
        }

        // Picks the operation from the obfuscated opcode arguments and runs it on args[0].
        @JvmStatic
        fun dispatch(
            salt: Int,
            opcode: Int,
            mixIn: Int,
            scale: Int,
            opcodeOffset: Int,
            bias: Int,
            args: Array<Any?>
        ): Any? {
            // Only the resulting operation number matters to the branch below. All six integer
            // arguments feed into it, first through the BuildConfig helper and then through the
            // Mixer helper.
            val notOffset = opcodeOffset.inv()
            val notOpcode = opcode.inv()
            // NOT(NOT salt OR NOT opcode) is salt AND opcode, and it always appears paired with
            // salt OR NOT opcode at opposite weights.
            val saltAndOpcode = (salt.inv() or notOpcode).inv()
            val saltOrNotOpcode = salt or notOpcode
            val outline = `BuildConfig$$ExternalSyntheticOutline0`.m(
                mixIn,
                -1809372279,
                -189913888 * scale + (opcode + opcodeOffset + bias)
            )
            val operation = `Mixer$$ExternalSyntheticOutline0`.m(
                outline,
                -2050686976,
                mixIn * -1872984789 + (scale * 1843362976 + (bias * 986544659 + (saltOrNotOpcode * 881 +
                        (saltAndOpcode * -881 + (notOffset * -881 + (opcodeOffset * 986543778 +
                                (opcode * 986545540 + 223666697))))))),
                1179713536,
                -70844416 * outline + (1092222976 * mixIn + (952107008 * scale + (-271974400 * bias +
                        (-282608405 * saltOrNotOpcode + (282608405 * saltAndOpcode + (notOffset * 282608405 +
                                (10634006 * opcodeOffset + (-554582804 * opcode - 1671495680))))))))
            )
            // Operations 1 to 4 return one identifier as a String or null. Operation 5 returns a
            // new copy, and any other value clears the stored values and returns null.
            when (operation) {
                1 -> return readSdkTransactionId(args)
                2 -> return readServerTransactionId(args)
                3 -> {
                    val identifiers = args[0] as TransactionIdentifiers
                    val previous = stateB
                    // Minus 2 minus the inverse of (previous + 76) equals previous + 75. For
                    // example, stateB 60 gives 135 % 128 = 7.
                    var next = (-2 - (((previous or 0x4c) shl 1) - (previous xor 0x4c)).inv()) % 128
                    counter = next
                    // When a reference number is stored, its plain value is read through the same
                    // SecureValue read pair as the other getters.
                    val reference = identifiers.acsReferenceNumberParams
                    if (reference != null) {
                        val masked = next and 0x51
                        // combined is next OR 0x51, so masked + combined equals next + 81.
                        val combined = -(-((next xor 0x51) or masked))
                        stateB = ((masked xor combined) + ((combined and masked) shl 1)) % 128
                        val holder = arrayOf<Any?>(reference)
                        val first = FillerSource.instance.nextInt()
                        val second = FillerSource.instance.nextInt()
                        val value = SecureValue.dispatch(
                            FillerSource.instance.nextInt(),
                            -600043858,
                            600043858,
                            first,
                            holder,
                            FillerSource.instance.nextInt(),
                            second
                        ) as String?
                        val latest = stateB
                        // counter comes from the Mixer helper, fed with latest XOR 0x58 and twice
                        // latest AND 0x58.
                        counter = `Mixer$$ExternalSyntheticOutline0`.`m$2`(latest xor 0x58, (latest and 0x58) shl 1, 1, 128)
                        return value
                    }
                    // With no reference number, only stateB moves, to next + 21 modulo 128, and
                    // null is returned.
                    next += 21
                    stateB = next % 128
                    return null
                }
                4 -> return readAcsTransactionId(args)
                5 -> {
                    // The copy is built from the plain strings returned by the four public
                    // getters, so each goes through dispatch again. The new object wraps them in
                    // new SecureValue instances rather than sharing the source's wrappers.
                    val identifiers = args[0] as TransactionIdentifiers
                    // Null getters pass null through, so absent identifiers stay absent in the
                    // copy.
                    val copy = TransactionIdentifiers(
                        identifiers.sdkTransactionId(),
                        identifiers.serverTransactionId(),
                        identifiers.acsTransactionId(),
                        identifiers.acsReferenceNumber()
                    )
                    val previous = stateB
                    // sum is previous + 62, and NOT sum + 2 * sum equals sum - 1, so counter
                    // becomes previous + 61.
                    val sum = (previous xor 0x3e) + ((previous and 0x3e) shl 1)
                    counter = (sum.inv() + (sum shl 1)) % 128
                    return copy
                }
                else -> return clearFields(args)
            }
        }

        /**
         * Always throws its argument, so it never returns. The RuntimeException return type lets
         * callers write throw rethrow(th) for any Throwable, checked ones included.
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
