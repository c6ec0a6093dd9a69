/*
 * Maps one-byte status codes to named outcomes with readable reasons, and builds a byte-keyed
 * lookup table once when the class initializes. Codes 0x00 to 0x0B sit at the bottom of the byte
 * range and the rest count down from 0xFF, so no two share a value.
 */
package com.dranoza.ble21;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResponseCode {
    /**
     * Cast to byte, 0xFF is stored as -1, and 0xFE to 0xFA below become -2 to -6; lookups in map
     * must use the same signed values.
     */
    UNKNOWN_STATUS((byte) 0xFF, "Unknown"),

    RESPONSE_ERROR((byte) 0x00, "Error"),
    RESPONSE_OK((byte) 0x01, "Success"),
    RESPONSE_ERR_LAST_SYNC_MORE_RECENT((byte) 0x02, "Last sync more recent"),
    RESPONSE_ERR_SIGNATURE_FAILED((byte) 0x03, "Sync packet signature verification failed"),
    RESPONSE_ERR_UNLOCKED((byte) 0x04, "End while unlocked"),
    RESPONSE_ERR_ZONE((byte) 0x05, "Out of homezone"),
    RESPONSE_ERR_TRAKA((byte) 0x06, "Keys not in vehicle"),
    RESPONSE_ERR_OPEN_DOOR((byte) 0x07, "Doors open"),
    RESPONSE_ERR_IGNITION_ON((byte) 0x08, "Ignition on"),
    RESPONSE_ERR_PKT_MISSING((byte) 0x09, "BLE Communication error: Packet missing"),
    RESPONSE_NO_VALID_RESERVATION((byte) 0x0A, "No valid reservation"),
    RESPONSE_ERR_PREV_IN_PROGRESS((byte) 0x0B, "Previous ride still in progress"),


    RESPONSE_TIMED_OUT((byte) 0xFE, "BLE response timed out"),
    RESPONSE_NO_SUCH_CHARACTERISTIC((byte) 0xFD, "BLE Characteristic not found"),
    RESPONSE_CONNECTION_FAILED((byte) 0xFC, "Connection failed"),
    RESPONSE_CAR_NOT_FOUND((byte) 0xFB, "Scan could not find car"),
    RESPONSE_UNRECOGNISED_PROTOCOL((byte) 0xFA, "Unrecognised protocol");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    // Lookup of codes by their byte value, in declaration order
    static final Map<Byte, ResponseCode> map;

    private final byte value;
    private final String reason;

    static {
        // Enum constants are built before this static block runs, so values() is complete here.
        // The LinkedHashMap keeps declaration order, and a repeated byte would replace the earlier
        // entry without warning.
        Map<Byte, ResponseCode> codes = new LinkedHashMap<>();
        for (ResponseCode code : values()) {
            codes.put(code.value, code);
        }
        map = codes;
    }

    ResponseCode(byte value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public final String getReason() {
        return reason;
    }

    public final byte getValue() {
        return value;
    }

    /**
     * Empty holder with a private constructor, reachable only through the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
