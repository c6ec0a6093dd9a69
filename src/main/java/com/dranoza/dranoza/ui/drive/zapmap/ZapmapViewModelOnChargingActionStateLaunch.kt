/*
 * Sets showConfirmCharger to true on the model's view state, passing any Throwable to onError and
 * always running onFinally.
 */
package com.dranoza.dranoza.ui.drive.zapmap

@Suppress("unused")
class ZapmapViewModelOnChargingActionStateLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: ZapmapViewModel,
) {
    fun run() {
        try {
            // copy leaves every other view-state field unchanged.
            model._viewState.value =
                model._viewState.value.copy(showConfirmCharger = true)
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}
