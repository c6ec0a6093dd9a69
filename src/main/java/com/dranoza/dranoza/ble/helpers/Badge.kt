/*
 * Badge models an access-card identifier as a technology code, a badge number and an optional
 * facility code, each with its own bit width. readOne decodes one from a BitReader. export writes
 * it back as bytes in this order: technology, total bit length, big-endian id bytes, then a flags
 * byte. matches compares two badges and treats unset parts as wildcards. RawBadge carries BLE
 * payloads as plain bytes, and the no-argument constructor gives a null object whose code is
 * INVALID.
 */
package com.dranoza.dranoza.ble.helpers

import android.annotation.SuppressLint
import com.dranoza.dranoza.helpers.HexUtils
import kotlin.math.pow

open class Badge {
    enum class Technology(val description: String, val code: Int) {
        EM4102("EM4x02/CASI-RUSCO", 0x40),
        HITAG1S("HITAG 1/HITAG S", 0x41),
        HITAG2("HITAG 2", 0x42),
        EM4150("EM4x50", 0x43),
        AT5555("T55x7", 0x44),
        ISOFDX("ISO FDX-B", 0x45),
        EM4026("N/A", 0x46),
        HITAGU("N/A", 0x47),
        EM4305("N/A", 0x48),
        HIDPROX("HID Prox", 0x49),
        TIRIS("ISO HDX/TIRIS", 0x4A),
        COTAG("Cotag", 0x4B),
        IOPROX("ioProx", 0x4C),
        INDITAG("Indala", 0x4D),
        HONEYTAG("NexWatch", 0x4E),
        AWID("AWID", 0x4F),
        GPROX("G-Prox", 0x50),
        PYRAMID("Pyramid", 0x51),
        KERI("Keri", 0x52),
        DEISTER("N/A", 0x53),
        MIFARE("ISO14443A/MIFARE", 0x80),
        ISO14443B("ISO14443B", 0x81),
        ISO15693("ISO15693", 0x82),
        LEGIC("LEGIC", 0x83),
        HIDICLASS("HID iCLASS", 0x84),
        FELICA("FeliCa", 0x85),
        SRX("SRX", 0x86),
        NFCP2P("NFC Peer-to-Peer", 0x87),
        BLE("BLE Device", 0xBE),
        NOT_SET("Not set", 0x00),
        INVALID("Invalid tag", 0xFF);

        companion object {
            /**
             * Returns the enum constant name for a known code, otherwise two uppercase hex digits;
             * 0x99 gives "99", and 0x00 gives "NOT_SET", because NOT_SET owns that code.
             */
            fun toShortString(code: Int): String {
                return Technology.entries.find { it.code == code }?.toString() ?: String.format(
                    "%02X",
                    code
                )
            }
        }
    }

    var technologyCode: Int

    private var facilityId: Long = 0
    private var badgeId: Long = 0
    private var facilitySizeBits: Int = 0
    private var badgeSizeBits: Int = 0
    /**
     * Only the five-argument constructor sets this; it decides whether matches, export and
     * toString treat the facility as part of the badge.
     */
    private var hasFacilityField: Boolean = false


    /**
     * Badge with no facility field, so matches never compares facility ids for it.
     */
    constructor(technology: Int, badgeId: Long, badgeSizeBits: Int) {
        technologyCode = technology
        facilityId = 0
        this.badgeId = badgeId
        facilitySizeBits = 0
        this.badgeSizeBits = badgeSizeBits
        hasFacilityField = false
    }

    /**
     * Badge with a facility field; with facilitySizeBits 0 the facility counts as unknown and
     * matches treats it as a wildcard.
     */
    constructor(
        technology: Int,
        facilityId: Long,
        badgeId: Long,
        facilitySizeBits: Int,
        badgeSizeBits: Int
    ) {
        technologyCode = technology
        this.facilityId = facilityId
        this.badgeId = badgeId
        this.facilitySizeBits = facilitySizeBits
        this.badgeSizeBits = badgeSizeBits
        hasFacilityField = true

    }

    // null object badge
    constructor() {
        // Widths stay 0 and the facility flag stays false, so export writes a single zero byte and
        // toString gives "-".
        technologyCode = Technology.INVALID.code
    }

    private fun isBadgeSet(): Boolean {
        return badgeSizeBits > 0
    }

    private fun isFacilitySet(): Boolean {
        return hasFacilityField && facilitySizeBits > 0
    }

    private fun isFacilityUnknown(): Boolean {
        return hasFacilityField && facilitySizeBits == 0
    }

    open fun export(): ByteArray {
        if (technologyCode == Technology.INVALID.code)
            return byteArrayOf(0)

        // Holds the two header bytes, the id bytes and the flags byte; it is trimmed to the real
        // length before being returned.
        val res = ByteArray(13)
        var cur: Byte
        res[0] = technologyCode.toByte()
        res[1] = (badgeSizeBits + facilitySizeBits).toByte()
        // Packs the facility above the badge number, each masked to its width; facility 0x12 with
        // 8 bits and badge 0x3456 with 16 bits give 0x123456.
        var id = (facilityId.and((1L shl facilitySizeBits) - 1) shl badgeSizeBits)
            .or(badgeId.and((1L shl badgeSizeBits) - 1))
        // Rounds the bit total up to whole bytes, so 26 bits take 4 bytes.
        var len = res[1] / 8

        if (res[1] % 8 != 0)
            len++

        for (i in len - 1 downTo 0) {
            // Fills from the last id byte backwards while shifting id right, so the most
            // significant byte comes first.
            cur = id.and(0xFF).toByte()
            res[i + 2] = cur
            id = id shr 8
        }

        // The low six bits hold the facility width, and bit 6 is set when the facility field
        // exists; an 8-bit facility gives 0x48. readOne reads this byte back in the same layout.
        cur = (facilitySizeBits.and(0x3F)).toByte()
        if (hasFacilityField) cur = cur.toInt().or(1 shl 6).toByte()
        res[2 + len] = cur

        return res.copyOf(3 + len)
    }

    /**
     * Every clause must hold. Technology 0 matches any technology. Facility presence is compared
     * only when neither side has an unknown facility. Facility ids are compared only when both are
     * set, and badge ids only when both widths are nonzero. Badge(0x49, 5, 100, 8, 16) against
     * Badge(0, 100, 16) fails on facility presence.
     */
    fun matches(other: Badge): Boolean {
        return (technologyCode == 0 || other.technologyCode == 0 ||
                technologyCode == other.technologyCode) &&

                (isFacilityUnknown() ||
                        other.isFacilityUnknown() ||
                        hasFacilityField == other.hasFacilityField) &&

                (!isFacilitySet() ||
                        !other.isFacilitySet() ||
                        facilityId == other.facilityId) &&

                (!isBadgeSet() ||
                        !other.isBadgeSet() ||
                        badgeId == other.badgeId)
    }

    @SuppressLint("DefaultLocale")
    override fun toString(): String {
        // Output is quoted, and "*" stands for a facility or badge number whose width is 0.
        return if (technologyCode == Technology.INVALID.code) {
            "-"
        } else if (hasFacilityField && !isFacilitySet()) {
            String.format(
                "\"[%s] *:%X (%d/%d)\"",
                Technology.toShortString(technologyCode),
                badgeId,
                facilitySizeBits,
                badgeSizeBits
            )
        } else if (hasFacilityField && !isBadgeSet()) {
            String.format(
                "\"[%s] %X:* (%d/%d)\"",
                Technology.toShortString(technologyCode),
                facilityId,
                facilitySizeBits,
                badgeSizeBits
            )
        } else if (hasFacilityField) {
            String.format(
                "\"[%s] %X:%X (%d/%d)\"",
                Technology.toShortString(technologyCode),
                facilityId,
                badgeId,
                facilitySizeBits,
                badgeSizeBits
            )
        } else {
            String.format(
                "\"[%s] %X (%d)\"",
                Technology.toShortString(technologyCode),
                badgeId,
                badgeSizeBits
            )
        }
    }

    /**
     * Both widths are 0, so matches ignores the badge id and compares only the technology and
     * facility presence.
     */
    class RawBadge(technology: Int, val raw: ByteArray) : Badge(technology, 0, 0) {
        override fun export(): ByteArray {
            val res = ByteArray(2 + raw.size)
            res[0] = technologyCode.toByte()
            // The length byte counts bytes here, where Badge.export counts bits.
            res[1] = raw.size.toByte()
            System.arraycopy(raw, 0, res, 2, raw.size)
            return res
        }

        override fun toString(): String {
            return "\"[" + Technology.toShortString(technologyCode) + "] " + HexUtils.hexEncode(raw) + "\""
        }
    }

    companion object {
        /**
         * A BLE code must be followed by a length of exactly 20 bytes, otherwise error throws
         * IllegalStateException. A zero code returns the null object only when nullObjectWhenEmpty
         * is set; otherwise it is decoded like any other code.
         */
        fun readOne(wrapper: BitReader, nullObjectWhenEmpty: Boolean): Badge {
            // Read key type
            val technology = wrapper.uInt8
            if (technology == Technology.BLE.code) {
                val len = wrapper.uInt8
                return if (len == 20) {
                    RawBadge(technology, wrapper.getBytes(len))
                } else {
                    error("Invalid BLE badge: size must be 20 bytes, read $len")
                }
            } else if (technology <= 0 && nullObjectWhenEmpty) {
                return Badge() // null-object badge, represents missing badge
            }

            val facilitySizeBits: Int
            val badgeSizeBits: Int
            // The id is read as whole bytes; 26 bits take 4 bytes, which is 32 bits. The next byte
            // supplies one unused bit, the facility flag and a 6-bit facility width.
            var idLen = wrapper.uInt8
            var len = idLen / 8
            if (idLen % 8 != 0)
                len++
            val id = wrapper.get(len * 8)
            wrapper.get(1) // Unused
            val hasFacilityCode = wrapper.boolean
            facilitySizeBits = wrapper.get(6).toInt()
            // The badge gets the rest of the bits; 26 bits with an 8-bit facility leave 18.
            badgeSizeBits = idLen - facilitySizeBits

            // Split id into badge number (low bits) and facility code (high bits)
            val cardNumber = id and ((2.0.pow(badgeSizeBits.toDouble())).toLong() - 1)
            val facility = (id shr badgeSizeBits) and ((2.0.pow(facilitySizeBits.toDouble()) - 1).toLong())
            // Without the flag the facility bits are dropped, but the badge width still excludes
            // them.
            return if (hasFacilityCode)
                Badge(
                    technology,
                    facility,
                    cardNumber,
                    facilitySizeBits,
                    badgeSizeBits
                )
            else
                Badge(technology, cardNumber, badgeSizeBits)
        }
    }
}
