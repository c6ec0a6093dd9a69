/*
 * Loads account details, stores the selected account and the multiple-accounts flag on the view
 * model, then shows payment method details and starts the insurance purchase flow.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

internal suspend fun FlexReviewAndPayViewModel.setAccountDetails(
    clearCache: Boolean,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        accountRepository.getAccountDetails(clearCache).let {
            selectedAccount = it.selectedAccount
            hasMultipleAccounts = it.hasMultipleAccounts
            showPaymentMethodDetails()
            initializeInsurancePurchaseFlow()
        }
    } catch (throwable: Throwable) {
        // If loading fails, neither field is changed and the two follow-up calls are skipped;
        // onError, when present, receives the throwable.
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
