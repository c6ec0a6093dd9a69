/*
 * Carries the state of BrainController.writeAndObserveNotification across suspensions: the
 * command, characteristic, bytes, channel, peripheral and two numeric slots, with label marking
 * the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dranoza.ble21

import com.juul.kable.BluetoothDeviceAndroidPeripheral
import com.juul.kable.Characteristic
import com.juul.kable.NotConnectedException
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.Channel

// Holds the suspended state of BrainController.writeAndObserveNotification.
internal class WriteAndObserveNotificationContinuation(
    val controller: BrainController,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var i0 = 0
    var j0 = 0L
    var command: CommandRequest? = null
    var characteristic: Characteristic? = null
    var bytes: ByteArray? = null
    var channel: Channel<*>? = null
    var peripheral: BluetoothDeviceAndroidPeripheral? = null
    var label = 0
    var result: Result<Any?> = Result.success(null)

    @Throws(NotConnectedException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE.toInt()
        // Re-enters with null and 0L for the other arguments and this continuation last, after
        // storing the result and flagging label's top bit.
        return controller.writeAndObserveNotification(
            null, null, null, 0L, null, this
        )
    }
}
