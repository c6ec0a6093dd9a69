package com.dranoza.dranoza.ui.book.reviewandreserve

import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.model.DriverAccount
import kotlinx.coroutines.launch

/**
 * A callback to use with our insurance purchase flow.
 *
 * @param presenter our presenter class
 */
internal class InsurancePurchaseAccountHandler(
    private val presenter: ReviewAndPayPresenter
) : (DriverAccount) -> Unit {
    /**
     * Selects the current waiver and launches a coroutine to fetch updated insurance
     * rates.
     *
     * @param account the newly retrieved driver account
     */
    override fun invoke(account: DriverAccount) {
        // The waiver is selected before the coroutine starts, so handling of the rates result
        // already sees this account's waiver.
        presenter.selectedWaiver = account.getSelectedWaiver(presenter.driver)
        // viewModelScope cancels this rate request when the presenter is cleared.
        presenter.viewModelScope.launch {
            with(presenter) {
                handleInsuranceRatesResult(
                    insuranceRatesRepository.getInsuranceRates(details.vehicle.id)
                )
            }
        }
    }
}
