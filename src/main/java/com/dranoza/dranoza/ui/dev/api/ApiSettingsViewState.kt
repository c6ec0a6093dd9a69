/*
 * Holds the immutable UI state for choosing an API environment, and each change returns a new
 * copy. selectEnvironment clears every radio and visibility flag before turning on one
 * environment, so only one radio ends up checked. The dev namespace and custom URL fields become
 * visible only with their own environment. Text typed into those fields is kept when switching
 * between environments.
 */
package com.dranoza.dranoza.ui.dev.api

import com.dranoza.dranoza.ui.dev.ApiEnvironment

data class ApiSettingsViewState(
    val coreApiServer: String = "",

    // Dev Environment Layout
    val devNamespace: String = "",
    val devNamespaceVisible: Boolean = false,

    // Radio Button Layout
    val devRadioChecked: Boolean = false,
    val productionRadioChecked: Boolean = false,
    val dogfoodRadioChecked: Boolean = false,
    val trainingRadioChecked: Boolean = false,

    // Custom Environment Layout
    val customUrl: String = "",
    val customUrlVisible: Boolean = false,
    val customRadioChecked: Boolean = false
) {
    /**
     * Picks the branch for the environment, then sets coreApiServer from that environment. For
     * example, DEV yields devRadioChecked and devNamespaceVisible true and every other flag false.
     */
    fun selectEnvironment(environment: ApiEnvironment): ApiSettingsViewState {
        return when (environment) {
            ApiEnvironment.PRODUCTION -> resetLayout().copy(productionRadioChecked = true)
            ApiEnvironment.DOGFOOD -> resetLayout().copy(dogfoodRadioChecked = true)
            ApiEnvironment.TRAINING -> resetLayout().copy(trainingRadioChecked = true)
            ApiEnvironment.DEV -> resetLayout().copy(
                devRadioChecked = true,
                devNamespaceVisible = true
            )
            ApiEnvironment.CUSTOM -> resetLayout().copy(
                customRadioChecked = true,
                customUrlVisible = true
            )
        }.copy(coreApiServer = environment.coreApiServer)
    }

    fun withDevNamespace(devNamespace: String): ApiSettingsViewState {
        return copy(devNamespace = devNamespace)
    }

    fun withCustomUrl(customUrl: String): ApiSettingsViewState {
        return copy(customUrl = customUrl)
    }

    /**
     * Leaves devNamespace, customUrl and coreApiServer untouched, so switching away and back shows
     * the text that was entered earlier.
     */
    private fun resetLayout(): ApiSettingsViewState {
        return copy(
            devRadioChecked = false,
            productionRadioChecked = false,
            dogfoodRadioChecked = false,
            trainingRadioChecked = false,
            customRadioChecked = false,
            devNamespaceVisible = false,
            customUrlVisible = false
        )
    }
}
