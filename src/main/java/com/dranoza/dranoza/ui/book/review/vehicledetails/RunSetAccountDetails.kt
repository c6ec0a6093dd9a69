/*
 * Fetches account details, optionally clearing the cache, and stores the selected driver account.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

internal suspend fun VehicleDetailsViewModel.runSetAccountDetails(clearCache: Boolean) {
    val accountDetails = accountRepository.getAccountDetails(clearCache)
    selectedAccount = accountDetails.selectedAccount
}
