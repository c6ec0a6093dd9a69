package com.dranoza.dranoza.ui.drive

/**
 * Does nothing, so previews can pass a second callback without side effects.
 */
private object ChargingViewPreviewNoOpSecond : () -> Unit {
    override fun invoke() {
        /* no-op for preview */
    }
}
