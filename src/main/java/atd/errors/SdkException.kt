/*
 * An exception that carries a reference number, an ephemeral key and a transaction mode, each read
 * back through a getter. Each getter puts the exception into an args array and calls the static
 * dispatch with a key pair whose sum picks the field. The reader paths also rewrite counters in
 * the companion object before returning the stored value. Those counters are static, so every
 * SdkException instance shares them.
 */
package atd.errors

import atd.reference.ReferenceNumber
import atd.seed.SeedSource
import atd.transaction.EphemeralKey
import atd.transaction.TransactionMode

class SdkException(
    s: String,
    private val storedRefNumber: ReferenceNumber,
    private val storedEphemeralKey: EphemeralKey,
    private val storedTransactionMode: TransactionMode) : Exception(s) {

    /**
     * Both secondary constructors set the transaction mode to TransactionMode.NONE, and the marker
     * byte is not stored.
     */
    constructor(s: String, refNumber: ReferenceNumber, ephemeralKey: EphemeralKey,
                marker: Byte) : this(s, refNumber, ephemeralKey, TransactionMode.NONE)

    constructor(s: String, refNumber: ReferenceNumber, ephemeralKey: EphemeralKey) :
        this(s, refNumber, ephemeralKey, TransactionMode.NONE)

    val refNumber: ReferenceNumber
        get() {
            val args = arrayOf<Any?>(this)
            val firstSeed = SeedSource.Generator.next()
            val secondSeed = SeedSource.Generator.next()
            // -1765154184 + 1765154184 = 0, which falls to dispatch's else branch and returns
            // storedRefNumber.
            return dispatch(SeedSource.Generator.next(), args, -1765154184, secondSeed, firstSeed, 1765154184,
                SeedSource.Generator.next()) as ReferenceNumber
        }

    val transactionMode: TransactionMode
        get() {
            val args = arrayOf<Any?>(this)
            val firstSeed = SeedSource.Generator.next()
            val secondSeed = SeedSource.Generator.next()
            // -1231393214 + 1231393215 = 1, so dispatch calls readTransactionMode.
            return dispatch(SeedSource.Generator.next(), args, -1231393214, secondSeed, firstSeed, 1231393215,
                SeedSource.Generator.next()) as TransactionMode
        }

    val ephemeralKey: EphemeralKey
        get() {
            val args = arrayOf<Any?>(this)
            val firstSeed = SeedSource.Generator.next()
            val secondSeed = SeedSource.Generator.next()
            // -1410018444 + 1410018446 = 2, so dispatch calls readEphemeralKey.
            return dispatch(SeedSource.Generator.next(), args, -1410018444, secondSeed, firstSeed, 1410018446,
                SeedSource.Generator.next()) as EphemeralKey
        }

    companion object {
        // Counters of the control-flow scrambling; their parity checks never fail
        private var authIndex = 1

        private var deviceIndex = 0

        private var versionIndex = 1

        private var ephemeralIndex = 0

        init {
            val version = versionIndex
            val low = version and 0x2d
            // low + ((v xor 0x2d) or low) equals v + 0x2d, so with versionIndex 1 next is 1 + 45 =
            // 46, which is even and leaves ephemeralIndex at 46 without throwing.
            val next = low + ((version xor 0x2d) or low)
            ephemeralIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Picks the accessor by key + keyOffset; the seed arguments do not change the choice
        @JvmStatic
        fun dispatch(seed: Int, args: Array<Any?>, key: Int, seed2: Int, seed3: Int, keyOffset: Int, seed4: Int): Any? {
            return when (key + keyOffset) {
                1 -> readTransactionMode(args)
                2 -> readEphemeralKey(args)
                else -> {
                    val exception = args[0] as SdkException
                    val device = deviceIndex
                    val low = device and 0x63
                    val high = (device xor 0x63) or low
                    authIndex = ((low and high) + (low or high)) % 128
                    val value = exception.storedRefNumber
                    // ((d or k) shl 1) - (d xor k) equals d + k, so this overwrites the earlier
                    // assignment and leaves authIndex at deviceIndex + 23 modulo 128.
                    authIndex = (((device or 0x17) shl 1) - (device xor 0x17)) % 128
                    value
                }
            }
        }

        private fun readEphemeralKey(args: Array<Any?>): Any? {
            val exception = args[0] as SdkException
            val auth = authIndex
            val low = auth and 0x2d
            val high = (auth xor 0x2d) or low
            deviceIndex = (((low or high) shl 1) - (low xor high)) % 128
            val value = exception.storedEphemeralKey
            // This replaces the earlier deviceIndex write with authIndex + 39 modulo 128; starting
            // from authIndex 1 it gives 40, which is even, so the branch below is skipped.
            val next = auth + 39
            deviceIndex = next % 128
            if (next % 2 != 0) {
                val ignored = 49 / 0
            }
            return value
        }

        private fun readTransactionMode(args: Array<Any?>): Any? {
            val exception = args[0] as SdkException
            val auth = authIndex
            // (a xor 10) + ((a and 10) shl 1) equals a + 10, so next is authIndex + 9; from
            // authIndex 1 that is 10, which is even, and the stored mode is returned.
            val next = (auth xor 0xa) + ((auth and 0xa) shl 1) - 1
            deviceIndex = next % 128
            val parity = next % 2
            val value = exception.storedTransactionMode
            if (parity != 0) {
                throw NullPointerException()
            }
            return value
        }
    }
}
