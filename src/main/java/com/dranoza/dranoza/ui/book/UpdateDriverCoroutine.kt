/*
 * Initialises the driver through the account-data use case, passing clearCache along, and hands
 * the result to handleDriverResult. Failures go to onError, and onFinally runs either way.
 */
package com.dranoza.dranoza.ui.book

class UpdateDriverCoroutine(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: SearchViewModel,
    private val clearCache: Boolean) {

    suspend fun execute() {
        try {
            val result = viewModel.searchAccountDataUseCase.initializeDriver(clearCache)
            viewModel.handleDriverResult(result)
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}
