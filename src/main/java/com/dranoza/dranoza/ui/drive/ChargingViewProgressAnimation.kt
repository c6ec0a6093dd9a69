/*
 * Starts a child coroutine and returns without waiting for it. Each second it adds 0.05 to the
 * progress until the value reaches 1, which takes about 20 seconds from 0.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableFloatState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.animateChargingProgress(progress: MutableFloatState) {
    launch {
        do {
            delay(1000L)
            progress.floatValue = progress.floatValue + 0.05f
        } while (progress.floatValue < 1f)
    }
}
