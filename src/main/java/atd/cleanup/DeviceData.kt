/*
 * Empties nested JSON data in place: every key of a JSONObject is removed and every element of a
 * JSONArray is set to null, and each value is passed to dispatch first so nested containers are
 * emptied too. processObject is the public entry point. dispatch derives a route from its integer
 * arguments through helper calls, then sends the value to handleObject, handleArray, or a fallback
 * that dispatches again based on the value's runtime type. Every path updates the shared mod-128
 * counters stateA and stateB, and the parity of these counters decides whether a step throws.
 * Separately, nextReference caches free memory and refreshes it once every 6031423 reads.
 */
package atd.cleanup

import atd.ab.`getSDKAppID$$ExternalSyntheticOutline0`
import atd.noise.NoiseSource
import atd.p.`BuildConfig$$ExternalSyntheticOutline0`
import org.json.JSONArray
import org.json.JSONObject

object DeviceData {
    // Opaque counters, mixed on every call
    private var stateA = 0

    /**
     * Starts at 1, so the first fallback in dispatch computes i = (1 + 83) % 128 = 84.
     */
    private var stateB = 1

    // Cached free memory.
    // Updated every 6031423 cycles
    @JvmField
    var cachedMemory : Int = 0

    // Reference cycle number
    @JvmField
    var referenceNumber = 0

    /**
     * Only a read whose count is a multiple of the interval calls Runtime. For example, count 0
     * reads free memory, counts 1 to 6031422 return the cached value, and count 6031423 reads it
     * again.
     */
    @JvmStatic
    val nextReference : Int
        get() {
            val count = referenceNumber
            val interval = 6031423
            referenceNumber += 1
            if (count % interval == 0) {
                cachedMemory = Runtime.getRuntime().freeMemory().toInt()
            }
            return cachedMemory
        }

    // Routes args to the object, array or value handler chosen by the key pair
    @JvmStatic
    fun dispatch(
        seed: Int,
        offset: Int,
        factor: Int,
        mask: Int,
        key: Int,
        args: Array<Any?>,
        pairedKey: Int
    ): Any? {
        // These are De Morgan mixes of the key words. bothSet equals pairedKey and mask, and
        // mixedBits equals (pairedKey and not key) or bothSet.
        val notPaired = pairedKey.inv()
        val notMask = mask.inv()
        val bothSet = (notPaired or notMask).inv()
        val mixed = notPaired or key
        val mixedBits = mixed.inv() or bothSet
        val notKey = key.inv()
        val combined = (mask or mixed).inv() or ((notKey or pairedKey).inv() or (notMask or notKey).inv())
        // The route comes only from these two helper calls over the seed, offset, factor and the
        // bit mixes. The NoiseSource values that callers pass feed into it.
        val partial = `BuildConfig$$ExternalSyntheticOutline0`.m(factor, 461141949, -1017789379 * seed + (pairedKey + key + offset))
        val route = `getSDKAppID$$ExternalSyntheticOutline0`.m(
            partial,
            816250880,
            factor * -1548859681 + (seed * -90181537 + (offset * -1063000885 +
                    (bothSet * 489 + (combined * 489 + (mixedBits * -978 + (key * -1063001374 +
                    (pairedKey * -1063000396 - 360994079))))))),
            1493368832,
            -1005256704 * partial + (1912995840 * factor + (-1727660032 * seed + (1065222144 * offset +
                    (-1616703077 * bothSet + (combined * -1616703077 + (-1061561142 * mixedBits +
                    (-1613042074 * key + (-551480932 * pairedKey + 431816704))))))))
        )
        // Route 1 empties an object and route 2 empties an array. Any other route uses the
        // fallback, which dispatches again with a key pair chosen by the value's type.
        when (route) {
            1 -> return handleObject(args)
            2 -> return handleArray(args)
            else -> {
                val i = (stateB + 83) % 128
                stateA = i
                if (args[0] is JSONObject) {
                    // Because x xor y plus twice (x and y) equals x + y, this is i + 53. From i =
                    // 84, t = 137, so stateB becomes 9 and the odd branch is taken.
                    val t = (i xor 0x35) + ((i and 0x35) shl 1)
                    stateB = t % 128
                    if (t % 2 == 0) {
                        val os1 = arrayOf(args[0])
                        val maskNoise = NoiseSource.next()
                        val offsetNoise = NoiseSource.next()
                        // This re-dispatches with the same key pair that processObject uses. The
                        // throw follows only on the even branch.
                        dispatch(NoiseSource.next(), offsetNoise, NoiseSource.next(), maskNoise, -1676234569, os1, 1676234570)
                        throw ArithmeticException("divide by zero")
                    } else {
                        val os1 = arrayOf(args[0])
                        val maskNoise = NoiseSource.next()
                        val offsetNoise = NoiseSource.next()
                        dispatch(NoiseSource.next(), offsetNoise, NoiseSource.next(), maskNoise, -1676234569, os1, 1676234570)
                    }
                    // This is the same sum identity, so stateA becomes (stateB + 49) % 128.
                    val b = stateB
                    val low = b and 0x31
                    val high = (b or 0x31) and low.inv()
                    val doubled = -(-(low shl 1))
                    stateA = ((high and doubled) + (high or doubled)) % 128

                    return null
                }
                if (args[0] is JSONArray) {
                    // -2 - inv(x) equals x - 1, so this is (i + 115) % 128.
                    stateB = (-2 - (i + 116).inv()) % 128
                    val os1 = arrayOf(args[0])
                    val maskNoise = NoiseSource.next()
                    val offsetNoise = NoiseSource.next()
                    // This re-dispatches with the same key pair that processArray uses.
                    dispatch(NoiseSource.next(), offsetNoise, NoiseSource.next(), maskNoise, -1662235184, os1, 1662235186)
                    val a = stateA
                    val either = a or 0x51
                    val shifted = either shl 1
                    // negated equals -(a xor 0x51), and twice (a or 0x51) minus (a xor 0x51) is a
                    // + 0x51, so stateB becomes (a + 81) % 128.
                    val negated = -((a and 0x51).inv() and either)
                    stateB = ((shifted and negated) + (negated or shifted)) % 128
                }
                val d = stateA
                val low = d and 0x59
                // (d xor 0x59) or (d and 0x59) is d or 0x59, so sum is d + 89. An even sum throws.
                val sum = low + ((d xor 0x59) or low)
                stateB = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }
        }
    }

    // Removes every key of the object, passing each value to dispatch first
    private fun handleObject(args: Array<Any?>): Any? {
        val obj = args[0] as JSONObject?
        val a = stateA
        val low = a and 0x4d
        val high = (a or 0x4d) and low.inv()
        val doubled = -(-(low shl 1))
        // This equals a + 77. An even sum throws before the object is touched.
        val sum = (high xor doubled) + ((high and doubled) shl 1)
        val reduced = sum % 128
        stateB = reduced
        if (sum % 2 == 0) {
            throw ArithmeticException("divide by zero")
        }
        // Because sum was odd, reduced is odd too, so result = reduced + 17 is even. A null object
        // therefore returns null without throwing.
        if (obj == null) {
            val nullLow = reduced and 0x11
            val nullHigh = nullLow.inv() and (reduced or 0x11)
            val nullDoubled = -(-(nullLow shl 1))
            val result = ((nullHigh or nullDoubled) shl 1) - (nullDoubled xor nullHigh)
            stateA = result % 128
            if (result % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
        // Keys are collected first so that no key is removed while keys() is still being iterated.
        val arrayList = LinkedHashSet<String>()
        val it = obj.keys()
        stateB = (stateA + 111) % 128
        while (it.hasNext()) {
            val t = stateB
            // The inner expression is t + 16, and -2 - inv(x) is x - 1, so stateA becomes (t + 15)
            // % 128. stateB does not change inside this loop, so every pass gives the same value.
            stateA = (-2 - (((t or 0x10) shl 1) - (t xor 0x10)).inv()) % 128

            val key = it.next()
            arrayList.add(key)
            // These noise values are discarded.
            NoiseSource.next()
            NoiseSource.next()
        }

        val it2 = arrayList.iterator()
        val t = stateA
        val keyLow = t and 0x65
        val keyHigh = (t or 0x65) and keyLow.inv()
        val keyDoubled = keyLow shl 1
        // This equals (stateA + 101) % 128.
        stateB = ((keyHigh xor keyDoubled) + ((keyHigh and keyDoubled) shl 1)) % 128
        while (it2.hasNext()) {
            val s = stateB
            val mixed = s xor 0x43
            val carry = -(-((s and 0x43) shl 1))
            // This equals s + 67. Because stateB does not change in the loop, step is the same on
            // every pass, and an odd step throws after the first key is removed.
            val step = (mixed and carry) + (carry or mixed)
            stateA = step % 128
            val key = it2.next()
            val os1 = arrayOf<Any?>(obj.get(key))
            val maskNoise = NoiseSource.next()
            val offsetNoise = NoiseSource.next()
            // The value is dispatched before its key is removed, so a nested container is emptied
            // while it is still reachable from obj.
            dispatch(NoiseSource.next(), offsetNoise, NoiseSource.next(), maskNoise, -504907962, os1, 504907962)

            obj.remove(key)
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }
        arrayList.clear()

        val d = stateA
        val endLow = d and 0x71
        stateB = `getSDKAppID$$ExternalSyntheticOutline0`.`m$3`((d or 0x71) and endLow.inv(), (-(-(endLow shl 1))).inv(), 1, 128)
        return null
    }

    // Sets every element of the array to null, passing each non-null element to dispatch first
    private fun handleArray(args: Array<Any?>): Any? {
        var index = 0
        val array = args[0] as JSONArray?
        val a = stateA
        val sum = ((a or 0x36) shl 1) - (a xor 0x36)
        // inv(sum) is -sum - 1, so next is sum - 1, which is stateA + 53. An even result throws.
        val next = sum.inv() + (sum shl 1)
        val reduced = next % 128
        stateB = reduced
        if (next % 2 == 0) {
            throw ArithmeticException("divide by zero")
        }
        // reduced is odd here, so result = reduced + 61 is even and a null array returns null.
        if (array == null) {
            val low = reduced and 0x3d
            val result = (((reduced xor 0x3d) or low) shl 1) - (low.inv() and (reduced or 0x3d))
            stateA = result % 128
            if (result % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
        // The length is read once. Putting null at an index keeps that index in range, so the
        // bound stays valid for the whole loop.
        val length = array.length()
        stateB = (stateA + 9) % 128
        while (index < length) {
            val b = stateB
            stateA = `getSDKAppID$$ExternalSyntheticOutline0`.`m$3`((b and 0x5b.inv()) or (b.inv() and 0x5b), ((b and 0x5b) shl 1).inv(), 1, 128)
            val element = array.opt(index)
            val step: Int
            // Only non-null elements are dispatched. Every slot is nulled below either way.
            if (element != null) {
                val s = stateB
                val low = s and 1
                val high = -(-((s xor 1) or low))
                stateA = ((low and high) + (high or low)) % 128
                val os1 = arrayOf<Any?>(element)
                val maskNoise = NoiseSource.next()
                val offsetNoise = NoiseSource.next()
                dispatch(NoiseSource.next(), offsetNoise, NoiseSource.next(), maskNoise, -504907962, os1, 504907962)
                val s2 = stateB
                // Both branches compute stateB + 19, one through xor plus twice and, the other
                // through twice or minus xor.
                step = ((s2 and 0x13.inv()) or (s2.inv() and 0x13)) + ((s2 and 0x13) shl 1)
            } else {
                val s = stateB
                step = ((s or 0x13) shl 1) - ((s.inv() and 0x13) or (s and 0x13.inv()))
            }
            stateA = step % 128
            array.put(index, null)
            // This is index + 1 written as twice (index and 1) plus (index xor 1). For example,
            // index 1 gives 2 + 0 = 2.
            index = ((index and 1) shl 1) + ((index and 1.inv()) or (index.inv() and 1))
            val d = stateA
            stateB = `getSDKAppID$$ExternalSyntheticOutline0`.`m$3`(d and 0x6d, (-(-(d or 0x6d))).inv(), 1, 128)
        }
        val b = stateB
        val low = b and 0x75
        val high = -(-(b or 0x75))
        // This equals (stateB + 117) % 128.
        stateA = ((low and high) + (high or low)) % 128
        return null
    }

    @JvmStatic
    fun processObject(json: JSONObject) {
        // The three NoiseSource values become the mask, offset, seed and factor arguments. Only
        // the last key pair is fixed.
        val maskNoise = NoiseSource.next()
        val offsetNoise = NoiseSource.next()
        dispatch(NoiseSource.next(), offsetNoise, NoiseSource.next(), maskNoise, -1676234569, arrayOf<Any?>(json), 1676234570)
    }

    private fun processAny(obj: Any?) {
        val maskNoise = NoiseSource.next()
        val offsetNoise = NoiseSource.next()
        // This passes any single value with the same key pair that handleObject and handleArray
        // use for child values.
        dispatch(NoiseSource.next(), offsetNoise, NoiseSource.next(), maskNoise, -504907962, arrayOf(obj), 504907962)
    }

    private fun processArray(array: JSONArray) {
        val maskNoise = NoiseSource.next()
        val offsetNoise = NoiseSource.next()
        // This dispatches an array with the same key pair that the fallback uses for JSONArray
        // values.
        dispatch(NoiseSource.next(), offsetNoise, NoiseSource.next(), maskNoise, -1662235184, arrayOf<Any?>(array), 1662235186)
    }
}
