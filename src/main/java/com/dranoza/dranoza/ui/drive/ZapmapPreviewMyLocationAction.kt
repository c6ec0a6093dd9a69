/*
 * Zero-argument action callback whose invoke does nothing and returns Unit.
 */
package com.dranoza.dranoza.ui.drive

internal object ZapmapPreviewMyLocationAction : () -> Unit {
    override fun invoke() = Unit
}
