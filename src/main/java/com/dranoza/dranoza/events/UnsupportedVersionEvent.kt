/*
 * Not a data class, so instances compare by identity, not by message.
 */
package com.dranoza.dranoza.events

class UnsupportedVersionEvent(
    val message: String? = ""
)
