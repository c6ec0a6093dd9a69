package com.dranoza.dranoza.ui.drive

/**
 * Same empty behaviour as ZapmapPreviewMyLocationAction, kept as a separate object type.
 */
internal object ZapmapPreviewMyLocationAction2 : () -> Unit {
    override fun invoke() = Unit
}
