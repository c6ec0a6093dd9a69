/*
 * Top-level constants for BLE responses, compiled into a class named BleStateResponseKt.
 */
@file:JvmName("BleStateResponseKt")

package com.dranoza.dranoza.ble.protocol

const val UNREAL_RSSI = 0x8008
const val RIDE_STARTED: Byte = 0x01
