/*
 * Turns one of two bound targets into a single one-argument function. When classId is 0, the
 * receiver Connection starts service discovery as a suspending call, driven by the continuation
 * passed in. For any other classId, the passed ScrollCaptureCandidate is appended to the receiver
 * MutableVector.
 */
package com.juul.kable

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.AdaptedFunctionReference

/** Bound function reference whose target is selected by [classId]. */
class ConnectionFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int,
) : AdaptedFunctionReference(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val continuation = value as Continuation<Any?>
                val connection = receiver as Connection
                val discover: suspend () -> Any? = { connection.discoverServices(1) }
                // Runs the suspend lambda on the caller's continuation without dispatching, so the
                // return is either its result or COROUTINE_SUSPENDED.
                val result = discover.startCoroutineUninterceptedOrReturn(continuation)
                // A synchronous result is replaced by Unit, while COROUTINE_SUSPENDED passes
                // through so the caller waits for resumption.
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                val candidate = value as ScrollCaptureCandidate
                (receiver as MutableVector<ScrollCaptureCandidate>).add(candidate)
                return Unit
            }
        }
    }
}
