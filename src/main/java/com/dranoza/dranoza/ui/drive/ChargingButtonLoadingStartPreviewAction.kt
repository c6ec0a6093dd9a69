/*
 * Does nothing when called, for use in previews.
 */
package com.dranoza.dranoza.ui.drive

private object ChargingButtonLoadingStartPreviewAction : () -> Unit {
    override fun invoke() {
        /* no-op for preview */
    }
}
