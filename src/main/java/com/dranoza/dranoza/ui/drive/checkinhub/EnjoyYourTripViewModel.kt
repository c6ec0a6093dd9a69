/*
 * Holds the resources for an enjoy-your-trip view as observable Compose state and opens tapped
 * links in custom tabs. initialise must run before the state holds anything, and until then the
 * value is null. It derives its flags from the trip, the home country code, the feature switch and
 * the selected account, then passes them to getEnjoyYourDriveResources.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.helpers.EnjoyYourTripResources
import com.dranoza.dranoza.helpers.getEnjoyYourDriveResources
import com.dranoza.dranoza.model.Country
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.showEndTripReporting

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class EnjoyYourTripViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val featureSwitch: FeatureSwitch,
    private val accountRepository: AccountRepository
): BaseViewModel(tools) {

    /**
     * Null until initialise runs; each later call replaces the value, so Compose readers recompose
     * with the newest resources.
     */
    var enjoyYourTripData: MutableState<EnjoyYourTripResources?> = mutableStateOf(null)

    /**
     * isGB is false when homeCountryIso is null or is any code other than Country.GB's.
     */
    fun initialise(trip: Trip, homeCountryIso: String?) {
        // gasIncluded comes from the currently selected account, not from the trip, so switching
        // accounts can change the result.
        enjoyYourTripData.value = getEnjoyYourDriveResources(
            isElectric = trip.vehicle.electric,
            isFloating = trip.isFloating,
            isGB = homeCountryIso == Country.GB.countryCode,
            isEndOfTripPhotosEnabled = trip.showEndTripReporting(featureSwitch),
            gasIncluded = accountRepository.selectedAccount.gasIncluded
        )
    }

    fun onUrlClicked(url: String) {
        openCustomTabsUrl(url)
    }
}
