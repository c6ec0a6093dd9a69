/*
 * Reads the current progress value fresh on each call.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableFloatState

private class ChargingViewProgressReader(private val progress: MutableFloatState) : () -> Float {
    override fun invoke(): Float = progress.floatValue
}
