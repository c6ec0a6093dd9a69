/*
 * Loads account details, stores the selected account and multiple-account flag on the view model,
 * then starts the insurance purchase flow.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

fun ReviewAndPayViewModel.reviewAndPayViewModelSetAccountDetails(clearCache: Boolean) {
    launch(
        onError = {
            showUserServiceErrorMessage()
        },
        onFinally = {
            _showViewLoadingIndicator.value = false

        },
        block = {
            accountRepository.getAccountDetails(clearCache).also {
                // GPay availability is checked only when clearCache is false.
                if (!clearCache) checkGPayAvailability(it.selectedAccount)
                selectedAccount = it.selectedAccount
                hasMultipleAccounts = it.hasMultipleAccounts
                // Called after both assignments, so it sees the freshly loaded account values.
                initializeInsurancePurchaseFlow()
            }
        }
    )
}
