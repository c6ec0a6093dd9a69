/*
 * Rejects the all-zero address with IllegalArgumentException, otherwise returns it unchanged.
 */
package com.juul.kable.bluetooth

@Throws(IllegalArgumentException::class)
internal fun requireNonZeroAddress(address: String): String {
    require(address != "00:00:00:00:00:00") {
        "Invalid address: $address"
    }
    return address
}
