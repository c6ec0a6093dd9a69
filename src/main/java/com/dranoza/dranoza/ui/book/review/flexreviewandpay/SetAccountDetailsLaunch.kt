/*
 * Loads account details, passing clearCache through, and copies the selected account and
 * multiple-accounts flag onto the model. Failures go to onError, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.api.repositories.AccountDetails

// Compiler-generated: coroutine body launched from setAccountDetails
class SetAccountDetailsLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: FloatingReviewAndReserveViewModel,
    private val clearCache: Boolean,
) {
    public suspend fun run() {
        try {
            val details: AccountDetails = this.model.accountRepository.getAccountDetails(clearCache)
            this.model.selectedAccount = details.selectedAccount
            this.model.hasMultipleAccounts = details.hasMultipleAccounts
            // Runs only after the fetch succeeded and both fields were assigned.
            this.model.showPaymentMethodDetails()
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally { onFinally?.invoke() }
    }
}
