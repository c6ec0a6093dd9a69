/*
 * Converts JSON between the kotlinx.serialization tree (JsonObject, JsonArray) and the org.json
 * types (JSONObject, JSONArray), and parses a string into a JsonObject. Each public or private
 * wrapper draws noise values from ChallengeResultError.getDeviceData.getSDKAppID() and calls
 * dispatch, which reduces its arguments to a route number and runs one of three converters. The
 * wrapper then casts the result to the type it expects. The converters recurse through dispatch
 * for nested objects and arrays. Along the way they keep rewriting the two shared fields, and the
 * parity of those fields decides whether a step goes on or throws.
 */
package atd.d

import atd.ab.`getSDKAppID$$ExternalSyntheticOutline0`
import atd.keys.ChallengeResultError
import atd.p.`BuildConfig$$ExternalSyntheticOutline0`

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateful singleton. Every conversion reads and rewrites the two fields below, so a call's path
 * depends on what earlier calls left there.
 */
object ChallengeResultCancelled {
    // Opaque control-flow state, rewritten along every branch.
    private var state = 1
    /**
     * Both fields are shared by every call on every thread, and dispatch runs under a lock. Each step rewrites
     * one field from the other and keeps only the remainder mod 128, and the parity checks read
     * whatever value is current at that moment.
     */
    private var checkState = 0

    /**
     * Turns a kotlinx JsonObject into an org.json JSONObject by routing to convertObject through
     * dispatch. Booleans stay booleans, other primitives become their string content, and nested
     * objects and arrays are converted recursively.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun toJsonObject(jsonObject: JsonObject): JSONObject {
        // Four separate getSDKAppID() calls feed seed, blend, jitter and salt. The salt value is
        // fetched while the argument list is being evaluated.
        val seed = ChallengeResultError.getDeviceData.getSDKAppID()
        val blend = ChallengeResultError.getDeviceData.getSDKAppID()
        val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
        // The cast to JSONObject holds only if dispatch routes this selector pair to
        // convertObject. Any other route gives a ClassCastException here.
        return dispatch(
            13061488,
            seed,
            arrayOf<Any?>(jsonObject),
            -13061488,
            ChallengeResultError.getDeviceData.getSDKAppID(),
            jitter,
            blend
        ) as JSONObject
    }

    /**
     * Parses the string in args[0] with the default Json instance into a JsonObject. Malformed
     * text throws SerializationException from decodeFromString before any parity check matters.
     */
    private fun decodeObject(objArr: Array<Any?>): Any {
        val source = objArr[0] as String
        val current = state
        val toggled = (current and 0x4d.inv()) or (current.inv() and 0x4d)
        val carry = -(-((current and 0x4d) shl 1))
        // The toggle/carry pair is an add written bitwise, so next equals state + 0x4d. For
        // example, state 1 gives next 78.
        val next = (toggled xor carry) + ((carry and toggled) shl 1)
        checkState = next % 128
        // With the example value 78 the parity is even and the parsed object is returned. An odd
        // value parses the string and then throws NullPointerException, so nothing is returned.
        if (next % 2 == 0) {
            return Json.decodeFromString(JsonObject.serializer(), source)
        }
        Json.decodeFromString(JsonObject.serializer(), source)
        throw NullPointerException()
    }

    /**
     * Builds a new JSONObject from the JsonObject in args[0], one key at a time. The value for
     * each entry is chosen by its kotlinx type, and nested containers are converted by re-entering
     * dispatch.
     */
    private fun convertObject(objArr: Array<Any?>): Any {
        val source = objArr[0] as JsonObject
        val jSONObject = JSONObject()
        val startState = state
        val startMask = startState and 0x55
        val startToggled = (startState or 0x55) and startMask.inv()
        val startCarry = startMask shl 1
        // Bitwise add again: checkState becomes (state + 0x55) % 128. It reads state but does not
        // change it.
        checkState = ((startToggled xor startCarry) + ((startToggled and startCarry) shl 1)) % 128
        // mapValues is used only to visit each entry. The map it builds is thrown away, and the
        // output comes from the puts into jSONObject.
        source.mapValues { entry ->
            val loopState = state
            val loopMask = loopState and 0x5f
            // loopNext is state + 0x5f. An odd result reaches the integer division by zero, which
            // throws ArithmeticException before the entry is read. For example, state 1 gives 96,
            // which is even, so the loop goes on.
            val loopNext = ((loopState or 0x5f) and loopMask.inv()) + (loopMask shl 1)
            checkState = loopNext % 128
            val element = entry.value
            if (loopNext % 2 != 0) {
                61 / 0
            }
            // JsonNull is itself a JsonPrimitive, so it takes this branch too. Its booleanOrNull
            // is null and its content is the text "null".
            val jsonPrimitive: JsonPrimitive?
            if (element is JsonPrimitive) {
                jsonPrimitive = element
                val current = state
                val sum = (current xor 0x16) + ((current and 0x16) shl 1)
                // sum.inv() + 2*sum equals sum - 1. With state 1, sum is 23 and checkState becomes
                // 22.
                checkState = (sum.inv() + (sum shl 1)) % 128
            } else {
                val current = state
                val toggled = (current and 0x27.inv()) or (current.inv() and 0x27)
                val carry = (current and 0x27) shl 1
                checkState = ((toggled and carry) + (carry or toggled)) % 128
                jsonPrimitive = null
            }
            // booleanOrNull yields a Boolean only when the primitive's content is a strict true or
            // false. Numbers and other text give null and fall through to the string branch.
            val booleanOrNull: Boolean? = if (jsonPrimitive != null) {
                val current = state
                val toggled = current xor 0x3b
                checkState = ((((current and 0x3b) or toggled) shl 1) - toggled) % 128
                jsonPrimitive.booleanOrNull
            } else {
                null
            }
            // Priority order: a Boolean first, then any other primitive as its string content,
            // then a nested object, then a nested array. Numbers are therefore stored as strings,
            // not as numeric values.
            val value: Any? = when {
                booleanOrNull != null -> booleanOrNull
                jsonPrimitive != null -> {
                    val current = checkState
                    val mask = current and 0x4f
                    val merged = -(-((current xor 0x4f) or mask))
                    // This reduces to checkState + 0x4f. After the boolean check with state 1,
                    // checkState is 60, so state becomes 139 % 128 = 11. Because 139 is odd, the
                    // string branch goes ahead.
                    val next = ((mask or merged) shl 1) - (merged xor mask)
                    state = next % 128
                    // An even sum throws before the content is read, so the string is never stored
                    // on that path.
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    val content = jsonPrimitive.content
                    val after = state
                    val afterMask = after and 0xd
                    val afterToggled = (after or 0xd) and afterMask.inv()
                    val afterCarry = -(-(afterMask shl 1))
                    checkState = ((afterToggled and afterCarry) + (afterToggled or afterCarry)) % 128
                    content
                }
                else -> {
                    // Reached only when the element is not a primitive. The element is then
                    // checked in turn as an object and as an array.
                    val nestedValue = entry.value
                    val jsonObjectValue: JsonObject?
                    if (nestedValue is JsonObject) {
                        val current = state
                        // 2*(c or k) - (c xor k) equals c + k, so next is state + 0x33. An odd sum
                        // throws.
                        val next = ((current or 0x33) shl 1) - (current xor 0x33)
                        val low = next % 128
                        checkState = low
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                        jsonObjectValue = nestedValue
                        val merged = low or 0x2d
                        val doubled = merged shl 1
                        val negated = -((low and 0x2d).inv() and merged)
                        state = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
                    } else {
                        val current = state
                        val mask = current and 0x5b
                        val merged = -(-(current or 0x5b))
                        checkState = ((mask and merged) + (merged or mask)) % 128
                        jsonObjectValue = null
                    }
                    val jSONObject2: JSONObject?
                    if (jsonObjectValue != null) {
                        val current = state
                        val next = (current xor 0x35) + ((0x35 and current) shl 1)
                        checkState = next % 128
                        if (next % 2 != 0) {
                            val seed = ChallengeResultError.getDeviceData.getSDKAppID()
                            val blend = ChallengeResultError.getDeviceData.getSDKAppID()
                            val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
                            // Recursive call. dispatch is @Synchronized on this object, and the
                            // monitor is re-entrant, so a nested call from the same thread does
                            // not block.
                            dispatch(
                                13061488,
                                seed,
                                arrayOf<Any?>(jsonObjectValue),
                                -13061488,
                                ChallengeResultError.getDeviceData.getSDKAppID(),
                                jitter,
                                blend
                            ) as JSONObject
                            throw NullPointerException()
                        }
                        val seed = ChallengeResultError.getDeviceData.getSDKAppID()
                        val blend = ChallengeResultError.getDeviceData.getSDKAppID()
                        val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
                        // Same routing as toJsonObject, so a nested JsonObject becomes a nested
                        // JSONObject.
                        jSONObject2 = dispatch(
                            13061488,
                            seed,
                            arrayOf<Any?>(jsonObjectValue),
                            -13061488,
                            ChallengeResultError.getDeviceData.getSDKAppID(),
                            jitter,
                            blend
                        ) as JSONObject
                    } else {
                        val current = checkState
                        val sum = (current xor 0x4c) + ((current and 0x4c) shl 1)
                        state = (sum.inv() + (sum shl 1)) % 128
                        jSONObject2 = null
                    }
                    // Reached only when the element was not an object. A null here means the array
                    // branch is tried next.
                    if (jSONObject2 == null) {
                        val current = state
                        val next = ((((current xor 0x79) or (current and 0x79)) shl 1)
                                - (-((current.inv() and 0x79) or (current and 0x79.inv()))).inv() - 1)
                        checkState = next % 128
                        // An odd next throws after reading the entry, so an array value is only
                        // converted on the even path.
                        if (next % 2 != 0) {
                            entry.value
                            throw NullPointerException()
                        }
                        val arrayCandidate = entry.value
                        val jsonArrayValue: JsonArray?
                        if (arrayCandidate is JsonArray) {
                            jsonArrayValue = arrayCandidate
                            val inner = state
                            val mask = inner and 0x4b
                            val merged = -(-((inner xor 0x4b) or mask))
                            checkState = (((mask or merged) shl 1) - (merged xor mask)) % 128
                        } else {
                            val inner = checkState
                            val toggled = inner xor 0xb
                            val carry = (inner and 0xb) shl 1
                            state = ((toggled and carry) + (carry or toggled)) % 128
                            jsonArrayValue = null
                        }
                        if (jsonArrayValue != null) {
                            val inner = checkState
                            state = ((inner xor 0x3b) + ((inner and 0x3b) shl 1)) % 128
                            val seed = ChallengeResultError.getDeviceData.getSDKAppID()
                            val blend = ChallengeResultError.getDeviceData.getSDKAppID()
                            val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
                            // Routes the nested JsonArray through the array selector pair, which
                            // is the same pair toJsonArray uses. The result is cast to JSONArray.
                            val jSONArray2 = dispatch(
                                -202086970,
                                seed,
                                arrayOf<Any?>(jsonArrayValue),
                                202086971,
                                ChallengeResultError.getDeviceData.getSDKAppID(),
                                jitter,
                                blend
                            ) as JSONArray
                            val after = checkState
                            val doubled = ((after xor 0x5d) or (after and 0x5d)) shl 1
                            val negated = -((after.inv() and 0x5d) or (after and 0x5d.inv()))
                            state = ((doubled and negated) + (negated or doubled)) % 128
                            jSONArray2
                        } else {
                            val inner = state
                            val doubled = ((inner xor 0x21) or (inner and 0x21)) shl 1
                            val negated = -((inner.inv() and 0x21) or (inner and 0x21.inv()))
                            checkState = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
                            null
                        }
                    } else {
                        jSONObject2
                    }
                }
            }
            // JSONObject.put returns the same JSONObject, not the old value, so previous is the
            // builder itself. A repeated key would overwrite the earlier value.
            val previous = jSONObject.put(entry.key, value)
            // Each entry ends by setting checkState to state + 11 mod 128, so the parity at the
            // next entry depends on how the previous entry changed state.
            checkState = (state + 11) % 128
            previous
        }
        val endState = state
        // Bitwise add giving (state + 0x35) % 128. It has no effect on the returned object.
        checkState = (((endState and 0x35.inv()) or (endState.inv() and 0x35)) + ((endState and 0x35) shl 1)) % 128
        return jSONObject
    }

    /**
     * Builds a JSONArray from the JsonArray in args[0], keeping element order. It uses the same
     * per-element rules as convertObject: Boolean, string content, nested object, nested array.
     */
    private fun convertArray(objArr: Array<Any?>): Any {
        val source = objArr[0] as JsonArray
        // var because JSONArray.put returns the array it was called on, and that return value is
        // reassigned each time.
        var jSONArray = JSONArray()
        val startState = state
        val startMask = startState and 0x49
        // The seed for checkState comes from an unshown helper, so its value is not derived here.
        checkState = `getSDKAppID$$ExternalSyntheticOutline0`.`m$3`(
            (startState or 0x49) and startMask.inv(),
            (startMask shl 1).inv(),
            1,
            128
        )
        for (jsonElement in source) {
            // Each element starts by setting checkState to state + 115 mod 128. The parity tests
            // below read from this.
            checkState = (state + 115) % 128
            val jsonPrimitive: JsonPrimitive?
            if (jsonElement is JsonPrimitive) {
                val current = checkState
                val low = (((current and 0x4f.inv()) or (current.inv() and 0x4f)) + ((current and 0x4f) shl 1)) % 128
                state = low
                jsonPrimitive = jsonElement
                // (low and 1) + (low or 1) equals low + 1, so checkState is one past state here.
                checkState = ((low and 1) + (low or 1)) % 128
            } else {
                val current = state
                checkState = `getSDKAppID$$ExternalSyntheticOutline0`.`m$2`(current and 0x60, current or 0x60, 1, 128)
                jsonPrimitive = null
            }
            val booleanOrNull: Boolean? = if (jsonPrimitive != null) {
                val current = checkState
                val mask = current and 0x63
                state = (mask + ((current xor 0x63) or mask)) % 128
                jsonPrimitive.booleanOrNull
            } else {
                null
            }
            val value: Any? = when {
                booleanOrNull != null -> booleanOrNull
                jsonPrimitive != null -> {
                    val current = checkState
                    // (c and k) + (c or k) - 1 equals c + k - 1, so next is checkState + 0x49. An
                    // even result throws before the string content is read.
                    val next = (current and 0x4a) + (current or 0x4a) - 1
                    state = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    val content = jsonPrimitive.content
                    val after = checkState
                    val doubled = ((after xor 0x27) or (after and 0x27)) shl 1
                    val negated = -((after.inv() and 0x27) or (after and 0x27.inv()))
                    state = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
                    content
                }
                else -> {
                    val jsonObjectValue: JsonObject?
                    if (jsonElement is JsonObject) {
                        val current = state
                        // next is state + 0x57. When it is odd, the division by zero throws
                        // ArithmeticException, so the object is kept only on even values.
                        val next = (current and 0x57) + (current or 0x57)
                        checkState = next % 128
                        if (next % 2 != 0) {
                            jsonObjectValue = jsonElement
                            30 / 0
                        } else {
                            jsonObjectValue = jsonElement
                        }
                        // Computed from the state captured before the branch, not from the new
                        // checkState.
                        val sum = ((current or 0x6a) shl 1) - (current xor 0x6a)
                        checkState = (sum.inv() + (sum shl 1)) % 128
                    } else {
                        val current = state
                        val mask = current and 0x1f
                        val toggled = (current or 0x1f) and mask.inv()
                        val carry = -(-(mask shl 1))
                        checkState = ((toggled and carry) + (toggled or carry)) % 128
                        jsonObjectValue = null
                    }
                    val jSONObject: JSONObject?
                    if (jsonObjectValue != null) {
                        val current = checkState
                        state = ((current and 0x6b) + (current or 0x6b)) % 128
                        val seed = ChallengeResultError.getDeviceData.getSDKAppID()
                        val blend = ChallengeResultError.getDeviceData.getSDKAppID()
                        val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
                        // A nested JsonObject becomes a JSONObject through the same routing that
                        // toJsonObject uses.
                        jSONObject = dispatch(
                            13061488,
                            seed,
                            arrayOf<Any?>(jsonObjectValue),
                            -13061488,
                            ChallengeResultError.getDeviceData.getSDKAppID(),
                            jitter,
                            blend
                        ) as JSONObject
                        val after = state
                        val toggled = after xor 0x67
                        val carry = -(-((after and 0x67) shl 1))
                        checkState = ((toggled and carry) + (carry or toggled)) % 128
                    } else {
                        val current = state
                        checkState = `getSDKAppID$$ExternalSyntheticOutline0`.`m$2`(current and 2, current or 2, 1, 128)
                        jSONObject = null
                    }
                    // Same fallback as in convertObject: the array test runs only when the element
                    // was not an object.
                    if (jSONObject == null) {
                        val current = checkState
                        val low = ((current xor 0x1f) + ((current and 0x1f) shl 1)) % 128
                        state = low
                        val jsonArrayValue: JsonArray?
                        if (jsonElement is JsonArray) {
                            // On this path state is set twice. checkState is derived from low, and
                            // state then becomes checkState + 53.
                            val inner = (-2 - ((low xor 0x7e) + ((low and 0x7e) shl 1)).inv()) % 128
                            checkState = inner
                            jsonArrayValue = jsonElement
                            state = (inner + 53) % 128
                        } else {
                            checkState = ((low and 0x77) + (low or 0x77)) % 128
                            jsonArrayValue = null
                        }
                        if (jsonArrayValue != null) {
                            val inner = state
                            val mask = inner and 0x2f
                            val merged = -(-((inner xor 0x2f) or mask))
                            val next = (mask and merged) + (merged or mask)
                            checkState = next % 128
                            val jSONArray2: JSONArray
                            // next is state + 0x2f. Both parities convert the nested array, but
                            // the odd path then divides by zero and throws, so only the even path
                            // keeps the result.
                            if (next % 2 != 0) {
                                val seed = ChallengeResultError.getDeviceData.getSDKAppID()
                                val blend = ChallengeResultError.getDeviceData.getSDKAppID()
                                val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
                                jSONArray2 = dispatch(
                                    -202086970,
                                    seed,
                                    arrayOf<Any?>(jsonArrayValue),
                                    202086971,
                                    ChallengeResultError.getDeviceData.getSDKAppID(),
                                    jitter,
                                    blend
                                ) as JSONArray
                                88 / 0
                            } else {
                                val seed = ChallengeResultError.getDeviceData.getSDKAppID()
                                val blend = ChallengeResultError.getDeviceData.getSDKAppID()
                                val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
                                jSONArray2 = dispatch(
                                    -202086970,
                                    seed,
                                    arrayOf<Any?>(jsonArrayValue),
                                    202086971,
                                    ChallengeResultError.getDeviceData.getSDKAppID(),
                                    jitter,
                                    blend
                                ) as JSONArray
                            }
                            jSONArray2
                        } else {
                            val inner = checkState
                            state = ((inner xor 0x1c) + ((inner and 0x1c) shl 1) - 1) % 128
                            null
                        }
                    } else {
                        jSONObject
                    }
                }
            }
            // A null value is passed straight to JSONArray.put. Every element that reaches this
            // point has already matched one of the four cases above.
            jSONArray = jSONArray.put(value)
            val after = checkState
            state = (((after or 0x2f) shl 1) - (after xor 0x2f)) % 128
        }
        // The final parity check applies to the whole array. An even value of checkState + 111
        // throws instead of returning the built JSONArray.
        val end = checkState + 111
        state = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
        return jSONArray
    }

    /**
     * Array counterpart of toJsonObject. It routes a JsonArray to convertArray and casts the
     * result to JSONArray, which succeeds only if dispatch picks that converter.
     */
    @Throws(JSONException::class)
    private fun toJsonArray(jsonArray: JsonArray): JSONArray {
        val seed = ChallengeResultError.getDeviceData.getSDKAppID()
        val blend = ChallengeResultError.getDeviceData.getSDKAppID()
        val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
        return dispatch(
            -202086970,
            seed,
            arrayOf<Any?>(jsonArray),
            202086971,
            ChallengeResultError.getDeviceData.getSDKAppID(),
            jitter,
            blend
        ) as JSONArray
    }

    /**
     * Parses a string into a JsonObject through decodeObject. Malformed input throws
     * SerializationException, and the parity in decodeObject can also throw NullPointerException.
     */
    @JvmStatic
    @Throws(SerializationException::class, IllegalArgumentException::class)
    fun decodeJson(str: String): JsonObject {
        val seed = ChallengeResultError.getDeviceData.getSDKAppID()
        val blend = ChallengeResultError.getDeviceData.getSDKAppID()
        val jitter = ChallengeResultError.getDeviceData.getSDKAppID()
        // This selector pair differs from the two converter pairs. The result is cast to
        // JsonObject, so it depends on dispatch choosing decodeObject.
        return dispatch(
            -526590508,
            seed,
            arrayOf<Any?>(str),
            526590510,
            ChallengeResultError.getDeviceData.getSDKAppID(),
            jitter,
            blend
        ) as JsonObject
    }

    // Mixes the selector pair with the noise arguments to pick which converter runs.
    @JvmStatic
    @Synchronized
    fun dispatch(
        selector: Int,
        seed: Int,
        args: Array<Any?>,
        selectorComplement: Int,
        salt: Int,
        jitter: Int,
        blend: Int
    ): Any? {
        // The three masks are combinations of selector, selectorComplement and seed. They enter
        // the route formula only through fixed multipliers.
        val invComplement = selectorComplement.inv()
        val invSeed = seed.inv()
        val selectorOnly = (invComplement or selector).inv()
        val mixedMask = (invComplement or invSeed).inv() or selectorOnly or (invSeed or selector).inv()
        val seedMask = seed or selectorOnly
        val invSelector = selector.inv()
        val crossMask = (seed or (invSelector or selectorComplement)).inv() or
                (invComplement or invSelector or invSeed).inv() or
                (invSeed or selectorComplement or selector).inv()
        // The unshown helper merges salt, jitter, blend and the selector pair. Its result feeds
        // the route computation both directly and multiplied.
        val partial = `BuildConfig$$ExternalSyntheticOutline0`.m(
            salt,
            -1277752516,
            -1329026341 * jitter + (selectorComplement + selector + blend)
        )
        // route is the only output of this arithmetic. Every other argument matters only through
        // its effect on this single value.
        val route = `getSDKAppID$$ExternalSyntheticOutline0`.m(
            partial,
            1869086720,
            salt * 731850196 + (jitter * -1341978823 + (blend * 595972219
                    + (crossMask * 252 + (seedMask * 252 + (mixedMask * -504 + (selector * 595971967
                    + (selectorComplement * 595972471 + 129777640))))))),
            -846725120,
            -1783103488 * partial + (1577058304 * salt + (494927872 * jitter + (276824064 * blend
                    + (935884852 * crossMask + (seedMask * 935884852 + (-1871769704 * mixedMask
                    + (-659060787 * selector + (1212708917 * selectorComplement - 1912602624))))))))
        )
        // Route 1 runs convertArray, route 2 runs decodeObject, and any other value runs
        // convertObject. There is no error path, so an unexpected route runs convertObject on
        // whatever args holds.
        if (route != 1) {
            if (route != 2) {
                return convertObject(args)
            }
            return decodeObject(args)
        }
        return convertArray(args)
    }
}
