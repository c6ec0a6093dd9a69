package com.dranoza.dranoza.ble2

/**
 * Constant string, not taken from any saved trip or reservation.
 */
private const val FAKE_RESERVATION_ID = "0x000000000000000000000000DEADBEEF"
