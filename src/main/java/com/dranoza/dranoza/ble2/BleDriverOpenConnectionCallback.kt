/*
 * Passes a captured BufferedChannel and the argument to BleDriver's openConnection handlers: id 0
 * passes a BleActionStatus, and any other id passes a Throwable. The suppression lets the file
 * refer to kotlinx's internal BufferedChannel type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dranoza.dranoza.ble2

import com.dranoza.dranoza.ble.protocol.BleActionStatus

import kotlinx.coroutines.channels.BufferedChannel

class BleDriverOpenConnectionCallback(@JvmField val channel: BufferedChannel<*>, @JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> BleDriver.`openConnection$lambda$17`(channel, value as BleActionStatus)
            else -> BleDriver.`openConnection$lambda$15`(channel, value as Throwable)
        }
    }
}
