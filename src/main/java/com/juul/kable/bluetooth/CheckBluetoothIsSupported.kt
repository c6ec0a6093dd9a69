/*
 * Throws IllegalStateException when isSupported reports no Bluetooth support.
 */
package com.juul.kable.bluetooth

@Throws(IllegalStateException::class)
internal suspend inline fun checkBluetoothIsSupported() {
    check(isSupported()) { "Bluetooth not supported" }
}
