/*
 * Starts the insurance purchase flow by loading the driver; on success it stores the driver and
 * account, then refreshes billing, insurance options, Google Pay availability and the view, while
 * any other result shows an error sheet that goes back.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.api.repositories.DriverResult
import kotlinx.coroutines.launch

fun ReviewAndUpdateViewModel.onInitializeInsurancePurchaseFlow(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    viewModelScope.launch {
        try {
            loadDriverForInsurancePurchase()
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}

private suspend fun ReviewAndUpdateViewModel.loadDriverForInsurancePurchase() {
    when (val result = driverRepository.getDriver(true)) {
        is DriverResult.Success -> {
            driver = result.driver
            // The driver's account for this trip wins; the repository's selected account is used
            // only when that lookup returns null.
            selectedAccount = result.driver.getTripAccount(this.trip)
                ?: accountRepository.getSelectedAccount()
            trip?.let { updateAccountBillingOption(it) }
            fetchInsuranceOptions()
            checkGPayAvailability(selectedAccount)
            updateView()
        }
        else -> {
            showErrorBottomSheet(goBackOnAction = true)
        }
    }
}
