/*
 * Holds a string that can be read until clear() drops it. Every accessor and clear() go through
 * the static dispatch, where the key pair sums to a case number. All reads end in case 1, which
 * throws ValueClearedException once the value has been cleared. The reader paths also rewrite two
 * companion counters, so all instances share that state.
 */
package atd.holder

import atd.scramble.ScrambleSource
import kotlin.reflect.KProperty

class ClearableString(value: String) {
    /**
     * Nullable so clear() can drop the reference, and null is the cleared state that case 1 of
     * dispatch reports as ValueClearedException.
     */
    private var storedValue: String? = value

    private val currentValue: String
        get() {
            val args = arrayOf<Any?>(this)
            val firstSeed = ScrambleSource.Generator.next()
            val secondSeed = ScrambleSource.Generator.next()
            // 11538006 - 11538005 = 1, the case that reads storedValue directly.
            return dispatch(ScrambleSource.Generator.next(), 11538006, -11538005, firstSeed, args,
                ScrambleSource.Generator.next(), secondSeed) as String
        }

    val androidDeviceAlternate: String
        get() {
            val args = arrayOf<Any?>(this)
            val firstSeed = ScrambleSource.Generator.next()
            val secondSeed = ScrambleSource.Generator.next()
            // The keys sum to 0, so dispatch goes to readValue, which in turn reads currentValue.
            return dispatch(ScrambleSource.Generator.next(), -600043858, 600043858, firstSeed, args,
                ScrambleSource.Generator.next(), secondSeed) as String
        }

    fun clear() {
        val args = arrayOf<Any?>(this)
        val firstSeed = ScrambleSource.Generator.next()
        val secondSeed = ScrambleSource.Generator.next()
        // The keys sum to 2, which routes to clearValue.
        dispatch(ScrambleSource.Generator.next(), 762869508, -762869506, firstSeed, args,
            ScrambleSource.Generator.next(), secondSeed)
    }

    fun getValue(property: KProperty<*>): String {
        val args = arrayOf<Any?>(this, property)
        val firstSeed = ScrambleSource.Generator.next()
        val secondSeed = ScrambleSource.Generator.next()
        // The keys sum to 3, so readForProperty runs. The property is only cast and does not
        // change the result, which is currentValue.
        return dispatch(ScrambleSource.Generator.next(), 889709166, -889709163, firstSeed, args,
            ScrambleSource.Generator.next(), secondSeed) as String
    }

    companion object {
        // Counters of the control-flow scrambling; their parity checks never fail
        private var authIndex = 0

        private var deviceIndex = 1

        // Picks the operation by key + keyOffset; the seed arguments do not change the choice
        @JvmStatic
        fun dispatch(seed: Int, key: Int, keyOffset: Int, seed2: Int, args: Array<Any?>, seed3: Int, seed4: Int): Any? {
            when (key + keyOffset) {
                1 -> {
                    val holder = args[0] as ClearableString
                    val device = deviceIndex
                    // ((d or 0x2f) shl 1) - (d xor 0x2f) equals d + 47, so authIndex becomes
                    // deviceIndex + 47 modulo 128, and deviceIndex then moves on by a further 67.
                    var next = (((device or 0x2f) shl 1) - (device xor 0x2f)) % 128
                    authIndex = next
                    val value = holder.storedValue ?: throw ValueClearedException()
                    next += 67
                    deviceIndex = next % 128
                    return value
                }
                2 -> return clearValue(args)
                3 -> return readForProperty(args)
                else -> return readValue(args)
            }
        }

        private fun readValue(args: Array<Any?>): Any? {
            val holder = args[0] as ClearableString
            val device = deviceIndex
            val mixed = device xor 0x1f
            val carry = -(-((device and 0x1f) shl 1))
            // mixed plus the shifted carry equals deviceIndex + 31. From the initial deviceIndex 1
            // that is 32, which is even, so the value is returned.
            val next = (mixed xor carry) + ((carry and mixed) shl 1)
            authIndex = next % 128
            if (next % 2 == 0) {
                return holder.currentValue
            }
            holder.currentValue
            throw NullPointerException()
        }

        private fun clearValue(args: Array<Any?>): Any? {
            val holder = args[0] as ClearableString
            val device = deviceIndex
            // This equals deviceIndex + 83. From deviceIndex 1 it is 84, which is even, so the
            // else branch clears storedValue.
            val next = ((device or 0x53) shl 1) - (device xor 0x53)
            val auth = next % 128
            authIndex = auth
            if (next % 2 != 0) {
                holder.storedValue = null
                val ignored = 43 / 0
            } else {
                holder.storedValue = null
            }
            // after is authIndex + 5; with 84 that gives 89, which is odd, so the method returns
            // null without throwing.
            val after = ((auth or 5) shl 1) - (auth xor 5)
            deviceIndex = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun readForProperty(args: Array<Any?>): Any? {
            val holder = args[0] as ClearableString
            val property = args[1] as KProperty<*>
            val auth = authIndex
            val low = auth and 0x2b
            val high = (auth or 0x2b) and low.inv()
            val carry = -(-(low shl 1))
            // high is auth xor 0x2b and carry is twice (auth and 0x2b), so next is authIndex + 43.
            // From authIndex 0 that is 43, which is odd, and the value is returned.
            val next = ((high or carry) shl 1) - (high xor carry)
            deviceIndex = next % 128
            if (next % 2 != 0) {
                return holder.currentValue
            }
            holder.currentValue
            throw NullPointerException()
        }
    }
}
