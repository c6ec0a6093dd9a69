/*
 * Holds the form state as an immutable value where each change returns a copy. After
 * selectEnvironment, exactly one radio is checked and only the matching text field is visible.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views

import com.dranoza.dranoza.ui.dev.api.settings.ApiEnvironment

/** Represents all the state needed to display the UI.  */
data class ApiSettingsViewState(
    val coreApiServer: String = "",
    val devNamespace: String = "",
    val devNamespaceVisible: Boolean = false,
    val devRadioChecked: Boolean = false,
    val productionRadioChecked: Boolean = false,
    val dogfoodRadioChecked: Boolean = false,
    val trainingRadioChecked: Boolean = false,
    val customUrl: String = "",
    val customUrlVisible: Boolean = false,
    val customRadioChecked: Boolean = false
) {

    /**
     * Clears every radio and visibility flag first, then sets the chosen ones, so switching from
     * DEV to PRODUCTION hides the namespace field. Typed namespace and URL text survive in the
     * copy, and coreApiServer is taken from the environment.
     */
    fun selectEnvironment(environment: ApiEnvironment): ApiSettingsViewState {
        val state = when(environment) {
            ApiEnvironment.CUSTOM -> {
                resetLayout().copy(
                    customUrlVisible = true,
                    customRadioChecked = true
                )
            }
            ApiEnvironment.DOGFOOD -> {
                resetLayout().copy(
                    dogfoodRadioChecked = true
                )
            }
            ApiEnvironment.DEV -> {
                resetLayout().copy(
                    devNamespaceVisible = true,
                    devRadioChecked = true
                )
            }
            ApiEnvironment.PRODUCTION -> {
                resetLayout().copy(
                    productionRadioChecked = true
                )
            }
            ApiEnvironment.TRAINING -> {
                resetLayout().copy(
                    trainingRadioChecked = true
                )
            }
        }

        return state.copy(coreApiServer = environment.coreApiServer)
    }

    /**
     * Only the text changes and the radios stay as they are, so edits to a hidden field are still
     * kept.
     */
    fun withCustomUrl(customUrl: String): ApiSettingsViewState {
        return copy(customUrl = customUrl)
    }

    fun withDevNamespace(devNamespace: String): ApiSettingsViewState {
        return copy(devNamespace = devNamespace)
    }

    /**
     * Leaves coreApiServer, devNamespace and customUrl untouched, so text entered earlier
     * reappears if the user switches back.
     */
    private fun resetLayout(): ApiSettingsViewState {
        return copy(
            devNamespaceVisible = false,
            devRadioChecked = false,
            productionRadioChecked = false,
            dogfoodRadioChecked = false,
            trainingRadioChecked = false,
            customUrlVisible = false,
            customRadioChecked = false
        )
    }
}
