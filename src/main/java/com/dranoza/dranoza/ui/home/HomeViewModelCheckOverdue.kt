/*
 * Sets hasOverdueBalance from whether the selected account is delinquent, reporting exceptions to
 * the optional callbacks.
 */
package com.dranoza.dranoza.ui.home

private suspend fun HomeViewModel.checkOverdue(onError: ((Throwable) -> Unit)? = null, onFinally: (() -> Unit)? = null) {
    try {
        // If this throws, hasOverdueBalance keeps its previous value.
        hasOverdueBalance = accountRepository.selectedAccountIsDelinquent()
    } catch (t: Throwable) {
        onError?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
}
