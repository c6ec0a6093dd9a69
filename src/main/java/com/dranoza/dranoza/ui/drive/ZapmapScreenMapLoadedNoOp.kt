/*
 * Zero-argument map-loaded action whose invoke does nothing and returns Unit.
 */
package com.dranoza.dranoza.ui.drive

internal object ZapmapScreenMapLoadedNoOp : () -> Unit {
    override fun invoke() = Unit
}
