/*
 * Holds the state of the API settings screen and turns each user edit into a new view state. The
 * state is loaded from ApiSettingsRepository and converted when the view model is created. Each
 * edit replaces viewState with the result of selectEnvironment, withDevNamespace or withCustomUrl.
 * On save, the current state is converted back into ApiSettings, checked, stored, and a restart is
 * signalled to the fragment.
 */
package com.dranoza.dranoza.ui.dev.api

import androidx.lifecycle.MutableLiveData

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.ui.dev.ApiEnvironment
import com.dranoza.dranoza.ui.dev.ApiSettings
import com.dranoza.dranoza.ui.dev.ApiSettingsRepository
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools

import javax.inject.Inject

class ApiSettingsViewModel @Inject constructor(tools: BaseViewModelTools,
                                               private val apiSettingsRepository: ApiSettingsRepository,
                                               private val converter: ApiSettingsViewStateConverter,
                                               private val loggingHelper: LoggingHelper
) : BaseViewModel(tools) {
    val viewState = MutableLiveData<ApiSettingsViewState>()
    val restartAction = SingleLiveAction()
    val requestDevNamespaceFocus = SingleLiveAction()
    val requestCustomUrlFocus = SingleLiveAction()
    val hideKeyboard = SingleLiveAction()

    /**
     * This is recomputed from the current view state on every read, so validation and saving see
     * the latest edits. It relies on init having set viewState.
     */
    private val selectedSettings: ApiSettings
        get() = converter.fromViewState(viewState.value!!)

    init {
        viewState.value = initialState()
    }

    fun onEnvironmentSelected(environment: ApiEnvironment) {
        viewState.value = viewState.value?.selectEnvironment(environment)

        // DEV and CUSTOM move focus to their own input field, while every other environment hides
        // the keyboard.
        when (environment) {
            ApiEnvironment.DEV -> requestDevNamespaceFocus.call()
            ApiEnvironment.CUSTOM -> requestCustomUrlFocus.call()
            else -> hideKeyboard.call()
        }
    }

    fun onDevNamespaceChanged(devNamespace: String) {
        viewState.value = viewState.value?.withDevNamespace(devNamespace)
    }

    fun onCustomUrlChanged(customUrl: String) {
        viewState.value = viewState.value?.withCustomUrl(customUrl)
    }

    /**
     * A restart is requested only after a successful save. A failed check leaves the stored
     * settings untouched.
     */
    fun onSaveSettingsClicked() {
        if (validateSettings()) {
            apiSettingsRepository.save(selectedSettings)
            restartAction.call()
        }
    }

    /**
     * Returns true only when no rule fails; each failing rule shows its message and then falls
     * through to return false. For example, CUSTOM with an empty bridgeApiServer shows "You need
     * to set the custom url" and nothing is saved.
     */
    private fun validateSettings(): Boolean {
        with(selectedSettings) {
            when {
                environment == ApiEnvironment.DEV && bridgeApiDevNamespace == null ->
                    showMessage("You need to set the dev namespace")
                environment == ApiEnvironment.CUSTOM && bridgeApiServer.isEmpty() ->
                    showMessage("You need to set the custom url")
                else -> return true
            }
            return false
        }
    }


    private fun initialState(): ApiSettingsViewState = with(apiSettingsRepository.getCurrentApiSettings()) {
        return converter.toApiSettingsViewState(this)
    }
}
