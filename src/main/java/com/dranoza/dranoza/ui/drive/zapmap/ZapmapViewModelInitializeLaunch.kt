/*
 * Runs the suspending model.setCurrentLocation(false) once, passing any Throwable to onError and
 * then always calling onFinally.
 */
package com.dranoza.dranoza.ui.drive.zapmap

@Suppress("unused")
class ZapmapViewModelInitializeLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: ZapmapViewModel,
) {
    suspend fun run() {
        try {
            model.setCurrentLocation(false)
        } catch (e: Throwable) {
            // A null onError swallows the exception.
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
