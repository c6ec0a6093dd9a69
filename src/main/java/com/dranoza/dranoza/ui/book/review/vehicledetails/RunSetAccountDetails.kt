package com.dranoza.dranoza.ui.book.review.vehicledetails

private suspend fun VehicleDetailsViewModel.runSetAccountDetails(clearCache: Boolean) {
    val accountDetails = accountRepository.getAccountDetails(clearCache)
    setSelectedAccount(accountDetails.selectedAccount)
}
