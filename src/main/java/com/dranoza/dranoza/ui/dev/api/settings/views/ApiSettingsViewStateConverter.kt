/*
 * Maps between the form state and ApiSettings in both directions. fromViewState picks the
 * environment from whichever radio is checked. It builds settings from typed text for DEV and
 * CUSTOM, or from string resources for the fixed servers. toApiSettingsViewState starts from a
 * blank state, selects the environment, and then restores the namespace or custom URL.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.dev.api.settings.ApiEnvironment
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettings
import com.dranoza.dranoza.ui.dev.api.settings.DEV_NAMESPACE_TEMPLATE
import java.util.Objects
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiSettingsViewStateConverter @Inject constructor(
    val resourceHelper: ResourceHelper
) {
    private fun customSettings(customUrl: String): ApiSettings {
        return ApiSettings(customUrl, ApiEnvironment.CUSTOM)
    }

    /**
     * Inserts the namespace into DEV_NAMESPACE_TEMPLATE to form the server address stored for DEV.
     */
    private fun devSettings(devNamespace: String?): ApiSettings {
        val coreApiServer = String.format(
            DEV_NAMESPACE_TEMPLATE,
            devNamespace
        )

        return ApiSettings(coreApiServer, ApiEnvironment.DEV)
    }

    /**
     * Built fresh from resources on each read, and requireNonNull throws if the resource lookup
     * returns null.
     */
    private val dogfoodSettings: ApiSettings
        get() = ApiSettings(
            Objects.requireNonNull(
                resourceHelper.getString(R.string.bridge_api_dogfood_url)
            ),
            ApiEnvironment.DOGFOOD
        )

    private val productionSettings: ApiSettings
        get() = ApiSettings(
            Objects.requireNonNull(
                resourceHelper.getString(R.string.bridge_api_production_url)
            ),
            ApiEnvironment.PRODUCTION
        )

    private val trainingSettings: ApiSettings
        get() = ApiSettings(
            Objects.requireNonNull(
                resourceHelper.getString(R.string.bridge_api_training_url)
            ),
            ApiEnvironment.TRAINING
        )

    fun fromViewState(viewState: ApiSettingsViewState): ApiSettings {
        // Radios are tested in the order DEV, CUSTOM, DOGFOOD, PRODUCTION, TRAINING, and the first
        // checked one wins. A state with none checked, such as a default ApiSettingsViewState,
        // reaches error and throws IllegalStateException.
        if (viewState.devRadioChecked) {
            return devSettings(viewState.devNamespace)
        } else if (viewState.customRadioChecked) {
            return customSettings(viewState.customUrl)
        } else if (viewState.dogfoodRadioChecked) {
            return dogfoodSettings
        } else if (viewState.productionRadioChecked) {
            return productionSettings
        } else if (viewState.trainingRadioChecked) {
            return trainingSettings
        }

        error("Invalid dev settings")
    }

    fun toApiSettingsViewState(apiSettings: ApiSettings): ApiSettingsViewState {
        val viewState = ApiSettingsViewState().selectEnvironment(apiSettings.environment)
        val environment = apiSettings.environment
        return when(environment) {
            ApiEnvironment.DEV -> {
                // A missing namespace becomes an empty text field rather than null.
                viewState.withDevNamespace(apiSettings.getBridgeApiDevNamespace().orEmpty())
            }
            ApiEnvironment.CUSTOM -> {
                viewState.withCustomUrl(apiSettings.bridgeApiServer)
            }
            else -> viewState
        }
    }
}
