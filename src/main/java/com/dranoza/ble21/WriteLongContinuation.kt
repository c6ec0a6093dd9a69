/*
 * Keeps the state of BrainController.writeLong between suspensions: peripheral, characteristic,
 * two byte arrays and three integer slots beside label and the last result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dranoza.ble21

import com.juul.kable.BasePeripheral
import com.juul.kable.Characteristic
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of BrainController.writeLong.
internal class WriteLongContinuation(
    val controller: BrainController,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var i0 = 0
    var i1 = 0
    var i2 = 0
    var peripheral: BasePeripheral? = null
    var characteristic: Characteristic? = null
    var bytes: ByteArray? = null
    var bytes2: ByteArray? = null
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE.toInt()
        // On resume, stores the result, sets label's top bit and calls writeLong again with nulls
        // and this object third.
        return controller.writeLong(null, null, this, null)
    }
}
