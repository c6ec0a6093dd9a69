/*
 * Carries one command through the queue, along with its payload bytes, an optional deferred that
 * receives the Response, an optional serial number and an optional log channel. Equality and
 * hashing compare the payload by content rather than by array identity. The text form is the
 * command name, with the serial number in brackets when one is set.
 */
package com.dranoza.ble21

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel

data class CommandRequest(
    val command: Command,
    val additionalData: ByteArray = byteArrayOf(0.toByte()),
    val response: CompletableDeferred<Response>? = null,
    val serialNumber: Int? = null,
    val logChannel: Channel<String>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommandRequest

        if (serialNumber != other.serialNumber) return false
        if (command != other.command) return false
        if (!additionalData.contentEquals(other.additionalData)) return false
        if (response != other.response) return false
        if (logChannel != other.logChannel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serialNumber ?: 0
        result = 31 * result + command.hashCode()
        result = 31 * result + additionalData.contentHashCode()
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (logChannel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // For example, serial 5 yields the command name followed by [5]; a null serial yields the
        // bare name.
        return serialNumber?.let { "${command.name}[$it]" } ?: command.name
    }
}
