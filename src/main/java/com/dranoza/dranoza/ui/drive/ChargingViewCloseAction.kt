/*
 * Calls the wrapped close listener each time this is called.
 */
package com.dranoza.dranoza.ui.drive

private class ChargingViewCloseAction(private val onCloseListener: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCloseListener()
    }
}
