/*
 * Maps between the settings screen's view state and ApiSettings in both directions. fromViewState
 * reads which radio is checked and builds ApiSettings. It takes the production, dogfood and
 * training URLs from string resources and builds the dev and custom settings from the typed text.
 * toApiSettingsViewState goes the other way: it selects the stored environment and refills the
 * namespace or custom URL field.
 */
package com.dranoza.dranoza.ui.dev.api

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.dev.ApiEnvironment
import com.dranoza.dranoza.ui.dev.ApiSettings
import com.dranoza.dranoza.ui.dev.DEV_NAMESPACE_TEMPLATE

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiSettingsViewStateConverter @Inject constructor(
    val resourceHelper: ResourceHelper
) {

    fun fromViewState(viewState: ApiSettingsViewState): ApiSettings {
        // Flags are tested in a fixed order: dev, custom, dogfood, production, training. A state
        // with no radio checked, such as a default ApiSettingsViewState, throws
        // IllegalStateException.
        return when {
            viewState.devRadioChecked ->
                devSettings(viewState.devNamespace)
            viewState.customRadioChecked ->
                customSettings(viewState.customUrl)
            viewState.dogfoodRadioChecked ->
                getDogfoodSettings()
            viewState.productionRadioChecked ->
                getProductionSettings()
            viewState.trainingRadioChecked ->
                getTrainingSettings()
            else ->
                throw IllegalStateException("Invalid dev settings")
        }
    }

    fun toApiSettingsViewState(apiSettings: ApiSettings): ApiSettingsViewState {
        return ApiSettingsViewState()
            .selectEnvironment(apiSettings.environment)
            .run {
                when (apiSettings.environment) {
                    ApiEnvironment.DEV ->
                        withDevNamespace(apiSettings.bridgeApiDevNamespace.orEmpty())
                    ApiEnvironment.CUSTOM ->
                        withCustomUrl(apiSettings.bridgeApiServer)
                    else -> this
                }
            }
    }

    /**
     * Inserts the namespace into DEV_NAMESPACE_TEMPLATE with String.format.
     */
    private fun devSettings(devNamespace: String) = ApiSettings(
        String.format(DEV_NAMESPACE_TEMPLATE, devNamespace),
        ApiEnvironment.DEV
    )

    private fun customSettings(url: String) = ApiSettings(url, ApiEnvironment.CUSTOM)

    private fun getProductionSettings() = ApiSettings(
        resourceHelper.getString(R.string.bridge_api_production_url),
        ApiEnvironment.PRODUCTION
    )

    private fun getDogfoodSettings() = ApiSettings(
        resourceHelper.getString(R.string.bridge_api_dogfood_url),
        ApiEnvironment.DOGFOOD
    )

    private fun getTrainingSettings() = ApiSettings(
        resourceHelper.getString(R.string.bridge_api_training_url),
        ApiEnvironment.TRAINING
    )
}
