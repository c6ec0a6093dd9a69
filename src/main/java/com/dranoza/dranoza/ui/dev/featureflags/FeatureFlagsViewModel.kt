/*
 * Supplies the feature flag screen with a view state built once from the static flag lists on
 * FeatureFlag, and turns user edits into overrides on FeatureSwitch. The state is computed in init
 * and never republished, so overrides change FeatureSwitch but leave viewState as it was.
 */
package com.dranoza.dranoza.ui.dev.featureflags

import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureFlagState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.featureflags.MultivariateTestFlagState
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

class FeatureFlagsViewModel @Inject constructor(
        tools: BaseViewModelTools,
        private val featureSwitch: FeatureSwitch,
        private val converter: FeatureFlagsViewStateConverter
) : BaseViewModel(tools) {

    val viewState = MutableLiveData<FeatureFlagsViewState>()

    private fun initialState(): FeatureFlagsViewState {
        return converter.toFeatureFlagsViewState(FeatureFlag.debugFlags(),
            FeatureFlag.optimizelyFlags(),
            FeatureFlag.optimizelyABTests(),
            FeatureFlag.optimizelyMultivariateTests())
    }

    init {
        // Assigned in init, so the first observer receives a complete state as soon as it
        // subscribes.
        viewState.value = initialState()
    }

    fun onDebugFlagChanged(flag: FeatureFlag, enabled: Boolean) {
        // The Boolean from a debug row is mapped to a FeatureFlagState, so debug and on/off
        // Optimizely flags share the same overrideFlag path.
        featureSwitch.overrideFlag(flag, FeatureFlagState.fromBoolean(enabled))
    }

    fun onOptimizelyFlagChanged(flag: FeatureFlag, optimizelyFlagState: FeatureFlagState) {
        featureSwitch.overrideFlag(flag, optimizelyFlagState)
    }

    /**
     * Kotlin picks between the two onOptimizelyFlagChanged overloads at compile time from the
     * static type of the state argument.
     */
    fun onOptimizelyFlagChanged(flag: FeatureFlag, multivariateTestFlagState: MultivariateTestFlagState) {
        featureSwitch.overrideFlag(flag, multivariateTestFlagState)
    }
}
