/*
 * Drives a developer screen for choosing which API environment the app talks to. The screen's
 * state lives in viewState, seeded in init from the saved settings through the converter. Text
 * edits and radio choices replace it with updated copies, and single-fire actions ask the view to
 * move focus or hide the keyboard. On save, the state is converted back to ApiSettings, checked
 * and stored, and the saved driver and trip are cleared before a delayed restart action fires.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views

import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.dev.api.settings.ApiEnvironment
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettings
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository
import javax.inject.Inject

private const val RESTART_ACTION_DELAY = 300L

class ApiSettingsViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val apiSettingsRepository: ApiSettingsRepository,
    private val converter: ApiSettingsViewStateConverter,
    private val driverRepository: DriverRepository,
    private val reservationRepository: ReservationRepository
) : BaseViewModel(tools) {
    val viewState: MutableLiveData<ApiSettingsViewState> = MutableLiveData()
    val restartAction = SingleLiveAction()
    val requestDevNamespaceFocus = SingleLiveAction()
    val requestCustomUrlFocus = SingleLiveAction()
    val hideKeyboard = SingleLiveAction()

    init {
        viewState.value = initialState()
    }

    /**
     * Rebuilt from the current view state on every read, so it reflects the latest edits. The
     * non-null assertion holds because init sets viewState before any handler runs.
     */
    private val selectedSettings: ApiSettings
        get() = converter.fromViewState(viewState.value!!)

    private fun initialState(): ApiSettingsViewState {
        return converter.toApiSettingsViewState(
            apiSettingsRepository.getCurrentApiSettings()
        )
    }

    private fun validateSettings(): Boolean {
        val apiSettings = selectedSettings
        // DEV is rejected when the built settings report no namespace. CUSTOM is rejected only
        // when the server string is empty, so a URL made of spaces passes.
        if (apiSettings.environment == ApiEnvironment.DEV
            && apiSettings.getBridgeApiDevNamespace() == null
        ) {
            showMessage("You need to set the dev namespace")
            return false
        } else if (apiSettings.environment == ApiEnvironment.CUSTOM
            && apiSettings.bridgeApiServer.length == 0
        ) {
            showMessage("You need to set the custom url")
            return false
        }
        return true
    }

    fun onCustomUrlChanged(customUrl: String) {
        viewState.setValue(viewState.getValue()?.withCustomUrl(customUrl))
    }

    fun onDevNamespaceChanged(devNamespace: String) {
        viewState.setValue(viewState.getValue()?.withDevNamespace(devNamespace))
    }

    fun onEnvironmentSelected(environment: ApiEnvironment) {
        viewState.setValue(viewState.getValue()?.selectEnvironment(environment))

        // Focus moves to the text field that just became visible. DOGFOOD, PRODUCTION and TRAINING
        // have no text field, so the keyboard is hidden instead.
        when (environment) {
            ApiEnvironment.CUSTOM -> {
                requestCustomUrlFocus.call()
            }
            ApiEnvironment.DEV -> {
                requestDevNamespaceFocus.call()
            }
            else -> {
                hideKeyboard.call()
            }
        }
    }

    fun onSaveSettingsClicked() {
        if (validateSettings()) {
            apiSettingsRepository.save(selectedSettings)
            // The stored driver and saved trip are cleared only after the new settings are
            // written, so neither carries over into the chosen environment.
            driverRepository.clearDriver()
            reservationRepository.clearSavedTrip()
            // Restart only after a short delay
            restartAction.postDelayed(RESTART_ACTION_DELAY)
        }
    }
}
