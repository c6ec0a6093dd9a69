/*
 * Reads a byte array as a stream of bits, most significant bit first. index is the current byte,
 * and offset is the number of bits of it already consumed. get assembles up to 64 bits across byte
 * boundaries, and the numeric properties are fixed-width reads built on it. getBytes and bytes
 * ignore offset and advance by whole bytes.
 */
package com.dranoza.dranoza.ble.helpers

import kotlin.math.min
import kotlin.math.pow

class BitReader(private val data: ByteArray) {
    private var index = 0
    private var offset = 0

    val float: Float
        get() = Float.fromBits(get(32).toInt())

    val uInt32: Long
        get() = get(32)
    val uInt16: Int
        get() = get(16).toInt()
    val uInt8: Int
        get() = get(8).toInt()

    fun hasRemaining(): Boolean {
        return index < data.size
    }

    fun reset() {
        index = 0
        offset = 0
    }

    fun skip(len: Int) {
        index += (offset + len) / 8
        offset = (offset + len) % 8
    }

    /**
     * Reading stops at the end of the data and returns only the bits it got. With offset 4, get(8)
     * on 0xAB 0xCD takes B and then C, giving 0xBC.
     */
    fun get(len: Int): Long {
        var remaining = len
        var res: Long = 0

        while (remaining > 0) {
            if (index >= data.size)
                break

            // Read bits from current byte
            val blockLen = min(remaining.toDouble(), (8 - offset).toDouble()).toInt()
            // The byte is sign-extended to Int; the mask on the line after the shift clears those
            // extra high bits.
            var one = data[index].toInt()
            one = one shr (8 - offset - blockLen)
            one = one and (2.0.pow(blockLen.toDouble()) - 1).toInt()
            res = res shl blockLen
            res = res or one.toLong()

            // Move to next byte if current is finished
            offset += blockLen
            if (offset >= 8) {
                offset = 0
                index++
            }

            remaining -= blockLen
        }

        return res
    }

    val boolean: Boolean
        get() = get(1) == 1.toLong()

    fun getBytes(len: Int): ByteArray {
        val res = data.copyOfRange(index, index + len)
        index += len
        return res
    }

    val bytes: ByteArray
        get() {
            val res = data.copyOfRange(index, data.size)
            index += res.size
            return res
        }
}
