package com.dranoza.dranoza.ui.book

import kotlinx.coroutines.delay

class ShowAccountBannerCoroutine(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: SearchViewModel
) {

    /**
     * If cancelled during the wait, the banner is not closed, but onError and onFinally still run.
     */
    suspend fun execute() {
        try {
            // Keep the account banner visible for six seconds before closing it
            delay(6_000L)
            viewModel.closeAccountBanner()
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}
