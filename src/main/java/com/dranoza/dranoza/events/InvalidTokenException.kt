/*
 * The message is fixed, so instances compare equal by the ignored flag alone.
 */
package com.dranoza.dranoza.events

data class InvalidTokenException(
    val ignored: Boolean = false
) : Exception("Invalid token")
