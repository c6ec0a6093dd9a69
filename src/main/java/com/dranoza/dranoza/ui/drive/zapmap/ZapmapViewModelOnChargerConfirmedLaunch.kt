/*
 * Runs the suspending model.getChargingStatus() once, forwarding any Throwable to onError and
 * always calling onFinally afterwards, even when onError is null.
 */
package com.dranoza.dranoza.ui.drive.zapmap

@Suppress("unused")
class ZapmapViewModelOnChargerConfirmedLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: ZapmapViewModel,
) {
    suspend fun run() {
        try {
            model.getChargingStatus()
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}
