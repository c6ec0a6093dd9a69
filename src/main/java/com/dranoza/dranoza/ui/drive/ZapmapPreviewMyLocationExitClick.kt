/*
 * A click callback that does nothing; invoke only returns Unit.
 */
package com.dranoza.dranoza.ui.drive

internal object ZapmapPreviewMyLocationExitClick : () -> Unit {
    override fun invoke() = Unit
}
