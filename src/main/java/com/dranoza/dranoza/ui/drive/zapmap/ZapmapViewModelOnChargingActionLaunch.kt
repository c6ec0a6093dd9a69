/*
 * Calls model.initiateCharging() from a plain function rather than a suspend one, passing any
 * Throwable to onError and then running onFinally.
 */
package com.dranoza.dranoza.ui.drive.zapmap

@Suppress("unused")
class ZapmapViewModelOnChargingActionLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: ZapmapViewModel,
) {
    fun run() {
        try {
            model.initiateCharging()
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}
