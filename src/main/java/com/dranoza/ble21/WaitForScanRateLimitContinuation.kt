/*
 * Resumes BrainController.waitForScanRateLimit by keeping the delivered result, setting label's
 * top bit and calling the method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dranoza.ble21

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of BrainController.waitForScanRateLimit.
internal class WaitForScanRateLimitContinuation(
    val controller: BrainController,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE.toInt()
        return controller.waitForScanRateLimit(this)
    }
}
