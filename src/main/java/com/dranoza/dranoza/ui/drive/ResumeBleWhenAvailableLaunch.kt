package com.dranoza.dranoza.ui.drive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Waits until BLE is available, then resumes it in [scope] after a short delay. */
data class ResumeBleWhenAvailableLaunch(
    val viewModel: DriveViewModel,
    val onError: ((Throwable) -> Unit)? = null,
    val onFinally: (() -> Unit)? = null
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // A failure while waiting goes to onError, and no resume is launched.
            viewModel.bleHelper.waitForBle()
            // launch returns at once, so onFinally runs before the delayed resume; errors inside
            // this job bypass onError.
            scope.launch {
                delay(1000)
                viewModel.resumeBle()
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
