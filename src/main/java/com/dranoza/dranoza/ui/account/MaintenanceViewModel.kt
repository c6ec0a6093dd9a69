/*
 * Drives a maintenance screen. initialize launches a coroutine on the main dispatcher that first
 * refreshes the stored driver and then publishes the title, description and drive-button
 * visibility into viewState. The texts come from configuration, with null turned into an empty
 * string, and the button shows only while a saved trip exists. goToDriveClicked checks for the
 * trip again before firing the one-shot navigation action, so a trip cleared since the last state
 * update is not followed.
 */
package com.dranoza.dranoza.ui.account

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.ApplicationConfigurationHelper
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MaintenanceViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val applicationConfigurationHelper: ApplicationConfigurationHelper,
    private val savedReservationHelper: SavedReservationHelper,
    private val driverRepository: DriverRepository
    ): BaseViewModel(tools) {

    /**
     * Until initialize completes, observers see the default state, in which showGoToDriveButton is
     * true.
     */
    private val _viewState = MutableStateFlow(MaintenanceViewState())
    val viewState: StateFlow<MaintenanceViewState> = _viewState.asStateFlow()
    val navigateToDriveAction: SingleLiveAction = SingleLiveAction()

    private suspend fun fetchDriver() {
        val driverResult = driverRepository.getDriver()
        // Any result other than success leaves the previously stored driver as it was.
        if (driverResult is DriverResult.Success) {
            applicationConfigurationHelper.setDriver(driverResult.driver)
        }
    }

    private fun updateMaintenanceMessage() {
        // The trip is read at update time, so a trip saved later is not reflected until this runs
        // again.
        _viewState.value = _viewState.value.copy(
            titleMessage = applicationConfigurationHelper.getOptimizelyApplicationMaintenanceTitle() ?: "",
            descriptionMessage = applicationConfigurationHelper.optimizelyApplicationMaintenanceSubTitle ?: "",
            showGoToDriveButton = savedReservationHelper.getTrip() != null)
    }

    fun goToDriveClicked() {
        if (savedReservationHelper.getTrip() != null) {
            navigateToDriveAction.call()
        }
    }

    fun initialize() {
        viewModelScope.launch(Dispatchers.Main) {
            // A failure to load the driver is swallowed; the message is shown all the same.
            try {
                fetchDriver()
            } catch (_: Throwable) { }
            updateMaintenanceMessage()
        }
    }
}
