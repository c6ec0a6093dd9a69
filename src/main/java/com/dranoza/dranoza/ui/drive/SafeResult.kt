package com.dranoza.dranoza.ui.drive

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] and returns its result. A failure goes to [onError] and yields null; [onFinally]
 * runs either way. Used by the drive screen's coroutine work functions.
 */
internal suspend fun <T> safeResult(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    block: suspend () -> T,
): T? = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    onError?.invoke(e)
    null
} finally {
    onFinally?.invoke()
}
