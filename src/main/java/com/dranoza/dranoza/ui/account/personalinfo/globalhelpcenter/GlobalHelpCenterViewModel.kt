/*
 * Backs the global help center screen. One method decides whether to open the electric vehicle
 * help center, and the other opens a help page URL in a custom tab. The decision runs on the main
 * dispatcher after the repository returns the electric vehicle sections.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalHelpCenterViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val networkHelper: NetworkHelper,
    private val helpCenterRepository: HelpCenterRepository,
) : BaseViewModel(tools) {

    val actionToElectricVehicleCenter = SingleLiveEvent<String>()

    fun goToElectricVehicleHelpCenter() {
        viewModelScope.launch(Dispatchers.Main) {
            val help = helpCenterRepository.getElectricVehicleSections()
            // The no-internet dialog appears only when no sections came back and the network is
            // down. Empty sections with a working connection still navigate.
            if (help.isEmpty() && !networkHelper.isNetworkAvailable()) {
                actionShowNoInternetDialog.call()
            } else {
                // Observers of actionToElectricVehicleCenter receive the tracking name along with
                // the navigation request.
                actionToElectricVehicleCenter.postValue(getLocalyticsTrackingName())
            }
        }
    }

    fun openGlobalHelpCenterPage(helpCenterUrl: String) {
        openCustomTabsUrl(helpCenterUrl)
    }
}
