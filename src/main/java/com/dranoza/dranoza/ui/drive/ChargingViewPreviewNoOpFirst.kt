package com.dranoza.dranoza.ui.drive

/**
 * Does nothing, so previews can pass a callback without side effects.
 */
private object ChargingViewPreviewNoOpFirst : () -> Unit {
    override fun invoke() {
        /* no-op for preview */
    }
}
