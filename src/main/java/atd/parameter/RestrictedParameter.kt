/*
 * Reports a device parameter that is always unavailable: getSDKReferenceNumber returns a Failure
 * with reason RESTRICTED, built by the companion's makeFailure. Calls also update a pair of
 * counters kept modulo 128, but no returned value depends on them. The nested Decoder keeps static
 * byte tables, an alphabet and more counters, all set in its companion init. Its verifyEntry
 * decodes a class name and a method name from those tables, calls that method by reflection, and
 * passes a BuildConfig field to a Set method whose name comes from decodeString. Constructing
 * Decoder in the outer companion init makes those tables ready before the outer class is used.
 */
package atd.parameter

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.cipher.ChallengeResultKt
import atd.config.BuildConfig
import atd.reflect.ChallengeResult
import atd.support.`BuildConfig$$ExternalSyntheticOutline0`

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

import java.lang.reflect.Method

/**
 * Device parameter that is always reported as restricted.
 */
class RestrictedParameter : getDeviceData() {

    /**
     * Updates resultState before the call and failureState after it, then returns makeFailure's
     * result unchanged.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // From the starting values (failureState 0), the first call sets resultState to 99.
        // makeFailure then sets failureState to (99+45)%128 = 16, and the next line overwrites
        // that with (99+11)%128 = 110.
        resultState = (failureState + 99) % 128
        val failure = makeFailure()
        failureState = (resultState + 11) % 128
        return failure
    }

    /** Reflective helpers that decode identifiers and strings from their tables. */
    class Decoder private constructor() {

        /**
         * The Byte is ignored. Its use in the outer companion init forces the companion below to
         * initialize.
         */
        constructor(marker: Byte) : this()

        companion object {
            // Filled by initClassTable and read by decodeIdentifier, which starts at index
            // 29-start*25.
            private var classNameTable: ByteArray? = null
            private var classNameSeed = 0
            // Filled by initNameTable and read by decodeMethodName, which starts at index
            // 4-start*4.
            private var nameTable: ByteArray? = null
            private var nameSeed = 0
            // stringRound and stringStep are a counter pair. decodeString updates them, and their
            // parity picks between its two transforms.
            private var stringRound = 0
            private var stringStep = 0
            // checkRound and checkStep are a counter pair. verifyEntry uses their parity to choose
            // between its two branches.
            private var checkRound = 0
            private var checkStep = 0
            // Grid of characters for decodeString. The character that alphabetKey maps to gives
            // the grid's row width.
            private var alphabet: CharArray? = null
            private var alphabetKey = '\u0000'

            // Sets up the tables first and then resets each counter pair. A parity choice
            // therefore starts from round 0 and step 1.
            init {
                initNameTable()
                stringRound = 0
                stringStep = 1
                initClassTable()
                checkRound = 0
                checkStep = 1
                alphabet = charArrayOf()
                alphabetKey = '\u4d5e'
            }

            // Builds size*3+1 bytes. The first byte is seed+65, and each later byte is the
            // previous one minus the next table byte. Every shown call passes size 0, so the loop
            // writes one byte and returns before the table is read.
            private fun decodeMethodName(start: Int, size: Byte, seed: Int): String {
                val table = nameTable
                var value = seed + 65
                var position = 4 - start * 4
                val last = size * 3
                val result = ByteArray(last + 1)
                var index = -1
                if (table == null) {
                    var next = position
                    next++
                    value = position + -last
                    position = next
                }
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == last) {
                        // With hibyte 0, this String constructor maps each byte to the character
                        // with the same value from 0 to 255.
                        return java.lang.String(result, 0).toString()
                    }
                    val current = table!![position]
                    position++
                    value += -current
                }
            }

            // Writes 26-size*15 bytes into out[0]: 26 for size 0, 11 for size 1. The first byte is
            // seed*6+97, and each later byte is the previous one minus the next table byte minus
            // 5.
            private fun decodeIdentifier(seed: Short, size: Short, start: Int, out: Array<Any?>) {
                var value = seed * 6 + 97
                val span = size * 15
                var position = 29 - start * 25
                val table = classNameTable
                val result = ByteArray(26 - span)
                val last = 25 - span
                var index: Int
                if (table == null) {
                    value = last + -value - 5
                    position++
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    if (index == last) {
                        // The result goes through the one-slot array because the method returns
                        // nothing.
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    index++
                    value = value + -table!![position] - 5
                    position++
                }
            }

            /**
             * Decodes [encoded] with a two-character substitution over [alphabet]; the cell positions
             * are worked out by methods resolved through [ChallengeResult].
             */
            private fun decodeString(encoded: String?, length: Int, key: Byte, out: Array<Any?>) {
                // The encoded characters are read two at a time below. An odd trailing character
                // is handled on its own.
                val input = encoded?.toCharArray()
                // State for the pair being read. The same object goes to each reflected method,
                // and its row and column fields are read back after each call.
                val state = ChallengeResultKt()
                var table = alphabet
                val intType = Int::class.java
                // Maps every alphabet character through a reflected one-int method. The mapped
                // copy replaces table for this call only, and the alphabet field itself is not
                // changed.
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    stringRound = (stringStep + 61) % 128
                    for (position in 0 until size) {
                        val original = table[position]
                        val decoded = try {
                            // The method is looked up in the cache first and resolved only on a
                            // miss. On constant inputs the Android calls give fixed values:
                            // argb(0,0,0,0) is 0, getAbsoluteGravity(0,0) is 0, and indexOf("",
                            // '0', 0) is -1. That gives the arguments 2158, char 0 and 36.
                            var method = ChallengeResult.getCached(-317146529)
                            if (method == null) {
                                method = ChallengeResult.resolve(
                                    2158 - Color.argb(0, 0, 0, 0),
                                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                                    35 - TextUtils.indexOf("", '0', 0),
                                    829471823, false, decodeMethodName(0, 0, 0), arrayOf<Class<*>>(intType)
                                )
                            }
                            (method as Method).invoke(null, original.code) as Char
                        } catch (e: Throwable) {
                            // Rethrows the cause, so callers see the reflected method's own
                            // exception rather than its reflection wrapper.
                            throw e.cause ?: e
                        }
                        mapped[position] = decoded
                    }
                    table = mapped
                }
                // Maps alphabetKey through the same cached method. keyChar.code then acts as the
                // grid width in every row*width+column index.
                val keyChar = try {
                    // These arguments come out the same as the ones above:
                    // resolveSizeAndState(0,0,0) is 0, the scroll delay shifted right by 16 is 0,
                    // and 84 minus the code of '0' (48) is 36.
                    val cached = ChallengeResult.getCached(-317146529)
                    ((if (cached == null) ChallengeResult.resolve(
                        2158 - View.resolveSizeAndState(0, 0, 0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        84 - AndroidCharacter.getMirror('0').code,
                        829471823, false, decodeMethodName(0, 0, 0), arrayOf<Class<*>>(intType)
                    ) else cached) as Method).invoke(null, alphabetKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // For an odd length the last character is shifted by key alone and kept out of the
                // pair loop. For example, length 5 gives limit 4, pairs (0,1) and (2,3), and
                // result[4] = input[4]-key.
                val result = CharArray(length)
                val limit: Int
                if (length % 2 != 0) {
                    val round = stringRound + 107
                    stringStep = round % 128
                    if (round % 2 == 0) {
                        limit = length + 127
                        result[limit] = (input!![limit].code - key).toChar()
                    } else {
                        limit = length - 1
                        result[limit] = (input!![limit].code - key).toChar()
                    }
                } else {
                    limit = length
                }
                // Fewer than two characters means there are no pairs, so only the final masking
                // pass runs.
                if (limit > 1) {
                    state.index = 0
                    while (true) {
                        val index = state.index
                        if (index >= limit) {
                            break
                        }
                        val first = input!![index]
                        state.firstChar = first
                        val second = input[index + 1]
                        state.secondChar = second
                        // When both characters of a pair are the same, the grid is skipped. The
                        // parity of the updated counter picks between shifting and adding, or
                        // subtracting key from both.
                        if (first == second) {
                            val round = stringStep + 9
                            stringRound = round % 128
                            if (round % 2 != 0) {
                                result[index] = (first.code ushr key.toInt()).toChar()
                                result[index + 1] = (second.code + key).toChar()
                            } else {
                                result[index] = (first.code - key).toChar()
                                result[index + 1] = (second.code - key).toChar()
                            }
                        } else {
                            // For a differing pair, a reflected method fills in the row and column
                            // fields of state and returns the first character's column. That
                            // column is compared with secondColumn.
                            val firstColumn = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyChar.code, state, state, keyChar.code, state,
                                    state, keyChar.code, state, state, keyChar.code, state
                                )
                                var method = ChallengeResult.getCached(835518319)
                                if (method == null) {
                                    method = ChallengeResult.resolve(
                                        1306 - AndroidCharacter.getMirror('0').code,
                                        (View.resolveSize(0, 0) + 34414).toChar(),
                                        ExpandableListView.getPackedPositionType(0L) + 41,
                                        -307955329, false, decodeMethodName(0, 0, 2),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, intType, Any::class.java,
                                            Any::class.java, intType, Any::class.java, Any::class.java,
                                            intType, Any::class.java, Any::class.java, intType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondColumn = state.secondColumn
                            // Same column: a second reflected method gives the first grid index,
                            // and the second index comes from the second character's row and
                            // column.
                            if (firstColumn == secondColumn) {
                                val target = try {
                                    val args = arrayOf<Any?>(
                                        state, state, keyChar.code, keyChar.code, state, state,
                                        keyChar.code, keyChar.code, state, keyChar.code, state
                                    )
                                    var method = ChallengeResult.getCached(-758961112)
                                    if (method == null) {
                                        method = ChallengeResult.resolve(
                                            2223 - TextUtils.getOffsetBefore("", 0),
                                            (53070 - TextUtils.indexOf("", "")).toChar(),
                                            21 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                            246098488, false, decodeMethodName(0, 0, 57),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, intType, intType,
                                                Any::class.java, Any::class.java, intType, intType,
                                                Any::class.java, intType, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val next = state.secondRow * keyChar.code + state.secondColumn
                                val position = state.index
                                result[position] = table!![target]
                                result[position + 1] = table[next]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                if (firstRow == secondRow) {
                                    stringStep = (stringRound + 65) % 128
                                    // Same row: both columns move one step back, wrapping around.
                                    state.firstColumn = (state.firstColumn + keyChar.code - 1) % keyChar.code
                                    val shiftedFirst = state.firstColumn
                                    // With width 5, column 0 becomes (0+4)%5 = 4, and column 3
                                    // becomes 2.
                                    state.secondColumn = (secondColumn + keyChar.code - 1) % keyChar.code
                                    val shiftedSecond = state.secondColumn
                                    val position = state.index
                                    result[position] = table!![firstRow * keyChar.code + shiftedFirst]
                                    result[position + 1] = table[secondRow * keyChar.code + shiftedSecond]
                                } else {
                                    // Different row and column: the characters swap columns. With
                                    // width 5, first (row 1, column 2) and second (row 3, column
                                    // 4) read cells 1*5+4 = 9 and 3*5+2 = 17.
                                    val next = secondRow * keyChar.code + state.firstColumn
                                    val position = state.index
                                    result[position] = table!![firstRow * keyChar.code + secondColumn]
                                    result[position + 1] = table[next]
                                }
                            }
                        }
                        // Moves to the next pair. The loop ends once index reaches limit.
                        state.index += 2
                    }
                }
                // XORs characters with one of two masks. When the counter's round is odd, the
                // cursor jumps ahead 17 and leaves the characters in between unmasked.
                var cursor = 0
                while (cursor < length) {
                    val round = stringStep + 91
                    stringRound = round % 128
                    if (round % 2 != 0) {
                        result[cursor] = (result[cursor].code xor 0x1f9e).toChar()
                        cursor += 17
                        continue
                    }
                    result[cursor] = (result[cursor].code xor 0x359a).toChar()
                    cursor++
                }
                // Returns the result through the one-slot array.
                out[0] = String(result)
            }

            @JvmStatic
            fun verifyEntry(first: Long, second: Long) {
                // With the starting counters, round is 0+91 = 91, which is odd, so the else branch
                // runs and checkStep becomes 91.
                val round = checkRound + 91
                checkStep = round % 128
                if (round % 2 == 0) {
                    val seed = classNameTable!![28]
                    val out = arrayOfNulls<Any>(1)
                    decodeIdentifier(seed.toShort(), seed.toShort(), (seed + 1).toByte().toInt(), out)
                    Class.forName(out[0] as String?).getField("AuthenticationRequestParameters").get(null)
                    29 / 0
                } else {
                    // Decodes a class name from classNameTable, using the byte at index 28 as
                    // seed, size and, plus one, start.
                    val seed = classNameTable!![28]
                    val out = arrayOfNulls<Any>(1)
                    decodeIdentifier(seed.toShort(), seed.toShort(), (seed + 1).toByte().toInt(), out)
                    `BuildConfig$$ExternalSyntheticOutline0`.m(out[0] as String?, null, "AuthenticationRequestParameters")
                }
                // Resolves the decoded class, decodes a method name with the seed and start
                // swapped, and calls that method statically with no arguments. Its result is the
                // receiver for the Set method below.
                val target = try {
                    val table = classNameTable
                    val seed = table!![28]
                    val out = arrayOfNulls<Any>(1)
                    decodeIdentifier(seed.toShort(), seed.toShort(), (seed + 1).toByte().toInt(), out)
                    val owner = Class.forName(out[0] as String?)
                    val base = table[28]
                    val next = (base + 1).toByte()
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeIdentifier(next.toShort(), next.toShort(), base.toInt(), methodOut)
                    val method = owner.getMethod(methodOut[0] as String?)
                    method.isAccessible = true
                    method.invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Reads the static field named getDeviceData on BuildConfig. It is the single
                // argument passed to the Set method.
                val entry = BuildConfig::class.java.getField("getDeviceData").get(null)
                try {
                    val args = arrayOf<Any?>(entry)
                    // Color.red(0) is 0 and MeasureSpec.getSize(0) is 0, so decodeString is asked
                    // for 3 characters with key 71.
                    val length = Color.red(0) + 3
                    val key = (View.MeasureSpec.getSize(0) + 71).toByte()
                    val out = arrayOfNulls<Any>(1)
                    decodeString("", length, key, out)
                    val name = (out[0] as String).intern()
                    val types = arrayOf<Class<*>>(Any::class.java)
                    // Looks up the decoded name on Set as a method with one Object parameter.
                    val method = Set::class.java.getMethod(name, *types)
                    method.isAccessible = true
                    val contained = method.invoke(target, *args) as Boolean?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // From the first call's checkStep of 91, next is 108. That is even, so the block
                // below is skipped and checkRound becomes 108.
                val next = checkStep + 17
                checkRound = next % 128
                if (next % 2 != 0) {
                    91 / 0
                }
            }

            @JvmStatic
            fun initClassTable() {
                classNameTable = byteArrayOf()
                classNameSeed = 80
            }

            @JvmStatic
            fun initNameTable() {
                nameTable = byteArrayOf()
                nameSeed = 125
            }
        }
    }

    companion object {
        /**
         * resultState and failureState are updated by getSDKReferenceNumber and makeFailure, each
         * from the other's current value.
         */
        private var resultState = 1
        private var failureState = 0
        private var seedState = 0
        private var keyTable: IntArray? = null
        private var initState = 0

        /**
         * Runs initTable, then constructs a Decoder so Decoder's own static tables are set.
         * initState ends as (0+5)%128 = 5.
         */
        init {
            initState = 1
            initTable()
            ViewConfiguration.getJumpTapTimeout()
            Decoder(0)
            initState = (seedState + 5) % 128
        }

        @JvmStatic
        fun initTable() {
            keyTable = intArrayOf()
        }

        /**
         * Every call builds a new Failure with reason RESTRICTED. The failureState it writes is
         * overwritten by getSDKReferenceNumber right after it returns.
         */
        private fun makeFailure(): DeviceParameterResult.Failure {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.RESTRICTED)
            failureState = (resultState + 45) % 128
            return failure
        }
    }
}
