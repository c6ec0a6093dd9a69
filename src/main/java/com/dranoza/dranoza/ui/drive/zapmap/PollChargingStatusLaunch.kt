/*
 * Repeatedly fetches charging status for as long as the view model's pollForChargingStatus flag
 * stays true, pausing statusPollRate between fetches.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import kotlinx.coroutines.delay

internal class PollChargingStatusLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: ZapmapViewModel
) {
    suspend fun run() {
        try {
            // The flag is read only after each delay, so clearing it ends the loop at most one
            // delay later.
            while (viewModel.pollForChargingStatus) {
                viewModel.getChargingStatus()
                delay(viewModel.statusPollRate)
            }
        } catch (throwable: Throwable) {
            onError?.invoke(throwable)
        } finally {
            onFinally?.invoke()
        }
    }
}
