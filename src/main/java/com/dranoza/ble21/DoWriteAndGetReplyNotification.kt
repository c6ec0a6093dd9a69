/*
 * Logs a payload as hex, writes it to a BLE characteristic either in one packet or through
 * writeLong by size, then logs completion.
 */
package com.dranoza.ble21

import com.juul.kable.BasePeripheral
import com.juul.kable.Characteristic
import kotlinx.coroutines.channels.Channel

suspend fun doWriteAndGetReplyNotification(
    controller: BrainController,
    data: ByteArray,
    logChannel: Channel<String>,
    logPrefix: String, peripheral: BasePeripheral, characteristic: Characteristic
) {
    val writeStr = data.toHexString()
    controller.logWithPrefix("Sending data: $writeStr", logChannel, logPrefix)

    // Payloads above 20 bytes go through writeLong, shorter ones are sent as a single packet
    if (data.size > 20) {
        // A 21-byte payload lands here, while exactly 20 bytes still goes to writePacket.
        controller.writeLong(peripheral, characteristic, data)
    } else {
        BrainController.writePacket(peripheral, characteristic, data)
    }
    // Logged only after the write call returns; an exception from either write skips it.
    controller.logWithPrefix("data sent", logChannel, logPrefix)
}
